// Stand-in for easypay (com.xgr.easypay): the payment result callback. Holds only what the project
// calls.
package com.xgr.easypay.callback;

public interface IPayCallback {
    void success();

    void failed(int code, String message);

    void cancel();
}
