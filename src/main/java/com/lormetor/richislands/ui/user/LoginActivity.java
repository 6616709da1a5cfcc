/*
 * Logs a user in by phone and password, registers a new account with an SMS code, or hands off to
 * WeChat authorisation, all from one form. A toggle switches the form between login and register,
 * and submit picks the verifys or registers endpoint by that mode. A returned VerifysBean goes
 * through loginSuccess. It stores the session, binds any saved device id to the token, then logs
 * in to the IM client. The screen posts a LoginEvent and closes only when that IM login succeeds.
 * A phone binding that succeeds after WeChat login, announced on EventBus, also closes it.
 */
package com.lormetor.richislands.ui.user;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.common.base.BaseActivity;
import com.company.common.event.LoginEvent;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.VerifysBean;
import com.lormetor.richislands.constant.Constants;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.util.CodeTimer;
import com.lormetor.richislands.util.SpUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录 / 注册。Opened with no extras wherever a screen needs a user; it finishes once logged in,
 * so the caller is shown again.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.ll_code)
    LinearLayout mLlCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_register)
    TextView mTvRegister;

    /**
     * True while the form registers a new account; the code row is shown then.
     */
    private boolean isRegister;
    /**
     * Set only when a code is sent, hence the null check in onDestroy.
     */
    private CountDownTimer mTimer;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        super.initData();
        setStatus();
    }

    @OnClick({R.id.ll_back, R.id.tv_get_code, R.id.btn_submit, R.id.tv_register, R.id.tv_forget, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Only the phone must be filled to request a register code.
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(mEtPhone.getText())) {
                    UIUtil.toast(mEtPhone.getHint().toString());
                    return;
                }
                registerSend();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.tv_register:
                // Each tap flips the mode and updates four views together. Text already typed in
                // the fields is kept across the switch.
                isRegister = !isRegister;
                mLlCode.setVisibility(isRegister ? View.VISIBLE : View.GONE);
                mTvTitle.setText(isRegister ? "注册" : "登录");
                mBtnSubmit.setText(isRegister ? "注册" : "登录");
                mTvRegister.setText(isRegister ? "已有账号？去登录" : "没有账号？去注册");
                break;
            case R.id.tv_forget:
                // ForgetPwdActivity is opened without the from extra, so it runs in reset mode.
                startActivity(new Intent(mActivity, ForgetPwdActivity.class));
                break;
            case R.id.ll_wechat:
                wxLogin();
                break;
        }
    }

    private void submit() {
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            UIUtil.toast(mEtPhone.getHint().toString());
            return;
        }
        // The code is required only in register mode. A code typed before switching back to login
        // is ignored.
        if (isRegister && TextUtils.isEmpty(mEtCode.getText())) {
            UIUtil.toast(mEtCode.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mEtPassword.getText())) {
            UIUtil.toast(mEtPassword.getHint().toString());
            return;
        }
        String phone = mEtPhone.getText().toString();
        String password = mEtPassword.getText().toString();
        // On an error the loading dialog is dismissed at once. On success it stays up until the IM
        // login answers in loginSuccess.
        showLoading();
        (isRegister ? ApiUtil.getInstance().getApi().registers(phone, password, mEtCode.getText().toString())
                : ApiUtil.getInstance().getApi().verifys(phone, password, "1"))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::loginSuccess, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    /**
     * Stores the session first, so the device id is bound with the new token, then logs in to IM.
     */
    private void loginSuccess(VerifysBean bean) {
        MemoryData.getInstance().setVerifysBean(bean);
        // The device-id binding is fire-and-forget: its result and its error are both ignored. It
        // also runs alongside the IM login instead of before it.
        String deviceId = new SpUtil().getUser_deviceid();
        if (!TextUtils.isEmpty(deviceId)) {
            ApiUtil.getInstance().getApi()
                    .add_client_key(bean.getToken(), deviceId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(ResponseTransformerT.handleResult())
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(result -> {
                    }, e -> {
                    });
        }
        // Each IM callback moves to the UI thread with runOnUiThread before touching the dialog,
        // the toast or finish.
        EMClient.getInstance().login(bean.getUuid(), "YOUR_IM_PASSWORD", new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    dismissLoading();
                    // The event is posted before finishing, so screens waiting on login are told
                    // while this one closes.
                    EventBus.getDefault().post(new LoginEvent(1));
                    finish();
                });
            }

            @Override
            public void onError(int code, String message) {
                runOnUiThread(() -> {
                    // A failed IM login discards the stored session, so the app stays logged out
                    // even though the server accepted the credentials.
                    MemoryData.getInstance().setVerifysBean(null);
                    dismissLoading();
                    UIUtil.toast(getString(R.string.Login_failed) + message);
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private void registerSend() {
        showLoading();
        ApiUtil.getInstance().getApi()
                .registerSend(mEtPhone.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(str -> {
                    dismissLoading();
                    UIUtil.toast("验证码已发送，请注意查收");
                    mTimer = new CodeTimer(mTvGetCode).start();
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    /**
     * Asks WeChat's own app for an authorisation; its answer reaches the app's WeChat entry screen.
     */
    private void wxLogin() {
        // The third argument asks the WeChat SDK to check the app's signature. Without WeChat
        // installed, the method stops after the toast.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.WX_APPID, true);
        if (!api.isWXAppInstalled()) {
            UIUtil.toast("您还未安装微信客户端");
            return;
        }
        // The app id is registered with WeChat before the request is sent.
        api.registerApp(Constants.WX_APPID);
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks for access to the user's profile, not only their
        // identity.
        req.scope = "snsapi_userinfo";
        // WeChat returns state with its answer, which lets the receiving screen match the reply to
        // this login request.
        req.state = "login";
        api.sendReq(req);
    }

    /**
     * A WeChat user who bound a phone is logged in, so this screen is done too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindSuccess(BindPhoneOneActivity.BindSuccessEvent event) {
        // Delivered on the main thread, so finish is called there.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running, so it does not keep updating mTvGetCode after
        // the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
