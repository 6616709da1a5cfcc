/*
 * Startup screen that asks for storage permissions and then routes the user. Either answer leads
 * to loginOrToMianPage. With saved user info, it uploads any stored device id, restores the
 * VerifysBean into MemoryData and logs into the chat SDK, going to MainActivity on success or to
 * LoginActivity after a toast on failure. Without saved info, it opens MainActivity after two
 * seconds. Each route closes this activity after its delay.
 */
package com.lormetor.richislands.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.company.common.base.BaseActivity;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.VerifysBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.user.LoginActivity;
import com.lormetor.richislands.util.SpUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SplashActivity extends BaseActivity {

    /**
     * Tied to this activity when the instance is built; initData uses it for its single permission
     * request.
     */
    final RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarDarkFont(true, 0.2f).init();

        // granted is true only when both permissions were given, but both branches carry on the
        // same way, so a denial never blocks startup.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) { // 权限已全部授予
                        loginOrToMianPage();

                    } else { // 至少一个权限被拒绝
                        loginOrToMianPage();
                    }
                });


    }

    /**
     * Delays: one second after a chat login result, and two seconds when there is no saved user or
     * login throws IllegalArgumentException.
     */
    public void loginOrToMianPage() {
        SpUtil spUtil = new SpUtil();
        // A null or empty saved user string counts as no session, and the else branch then opens
        // MainActivity, not the login screen.
        if (!TextUtils.isEmpty(spUtil.getUserInfo())) {
            String deviceId = spUtil.getUser_deviceid();
            // The upload runs asynchronously, and startup does not wait for it.
            if (!TextUtils.isEmpty(deviceId)) {
                //提交设备号
                saveAliDeviceId(deviceId);
            }

            //去登录环信
            VerifysBean verifysBean = new Gson().fromJson(spUtil.getUserInfo(), VerifysBean.class);
            MemoryData.getInstance().setVerifysBean(verifysBean);
            try {
                // The SDK callbacks may arrive off the main thread, which is why each handler
                // posts its UI work with runOnUiThread.
                EMClient.getInstance().login(verifysBean.getUuid(), "YOUR_IM_PASSWORD", new EMCallBack() {//回调
                    @Override
                    public void onSuccess() {

                        runOnUiThread(new Runnable() {
                            public void run() {
                                Log.e("环信登录成功", "-----------------");
                                // This Handler is created on the UI thread, so the delayed
                                // navigation runs there too, one second later.
                                new Handler().postDelayed(() -> {
                                    Intent intent = new Intent(mActivity, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }, 1000);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                        Log.e("环信登录中", "-----------------");
                    }

                    @Override
                    public void onError(int code, final String message) {
                        Log.e("环信登录错误，错误码为", code + "");
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Shows the localized failure text followed by the SDK's message,
                                // then opens LoginActivity one second later.
                                Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
                                new Handler().postDelayed(() -> {
                                    Intent intent = new Intent(mActivity, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }, 1000);
                            }
                        });
                    }
                });
            } catch (IllegalArgumentException e) {

                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(mActivity, MainActivity.class);
                    startActivity(intent);
                    finish();
                }, 2000);

            }

        } else {
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(mActivity, MainActivity.class);
                startActivity(intent);
                finish();
            }, 2000);


        }

    }

    // 保存阿里的设备号到后台
    private void saveAliDeviceId(String deviceId) {
        ApiUtil.getInstance()
                .getApi()
                .add_client_key(MemoryData.getInstance().getVerifysBean().getToken(), deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                }, throwable -> {
                });
    }
}
