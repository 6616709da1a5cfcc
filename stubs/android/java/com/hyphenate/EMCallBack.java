// Stand-in for the Easemob IM SDK (com.hyphenate): the result callback of login and logout. Holds
// only what the project calls.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
