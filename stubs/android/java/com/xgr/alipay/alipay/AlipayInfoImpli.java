// Stand-in for easypay's Alipay channel (com.xgr.alipay): the signed order. Holds only what the
// project calls.
package com.xgr.alipay.alipay;

import com.xgr.easypay.base.IPayInfo;

public class AlipayInfoImpli implements IPayInfo {
    private String orderInfo;

    /** The signed order string from the server. */
    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
