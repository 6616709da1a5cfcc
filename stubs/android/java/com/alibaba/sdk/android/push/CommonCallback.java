// Stand-in for Aliyun push (com.alibaba.sdk.android.push): the answer to register. Holds only what
// the project calls.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
