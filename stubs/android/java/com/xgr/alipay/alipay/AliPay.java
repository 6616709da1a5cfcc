// Stand-in for easypay's Alipay channel (com.xgr.alipay). Alipay can't be reached here, so every
// payment ends unpaid: the callback's failed, on the caller's thread, before pay returns.
package com.xgr.alipay.alipay;

import android.app.Activity;

import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class AliPay implements IPayStrategy<AlipayInfoImpli> {
    /** Alipay's result status for a payment that did not go through. */
    private static final int CODE_FAILED = 4000;

    @Override
    public void pay(Activity activity, AlipayInfoImpli payInfo, IPayCallback payCallback) {
        payCallback.failed(CODE_FAILED, "支付未完成");
    }
}
