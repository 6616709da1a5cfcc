// Stand-in for easypay's WeChat Pay channel (com.xgr.wechatpay). WeChat can't be reached here, so
// every payment ends unpaid: the callback's failed, on the caller's thread, before pay returns.
package com.xgr.wechatpay.wxpay;

import android.app.Activity;

import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class WXPay implements IPayStrategy<WXPayInfoImpli> {
    /** WeChat's general error code. */
    private static final int CODE_FAILED = -1;
    private static final WXPay INSTANCE = new WXPay();

    private WXPay() {
    }

    public static WXPay getInstance() {
        return INSTANCE;
    }

    @Override
    public void pay(Activity activity, WXPayInfoImpli payInfo, IPayCallback payCallback) {
        payCallback.failed(CODE_FAILED, "支付未完成");
    }
}
