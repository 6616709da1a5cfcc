/*
 * Screen that binds a phone number to an account started with an openId, nickname and head image
 * passed in the intent. The user requests a code via send. The response decides whether the
 * password fields are shown and required, and a 60-second countdown locks the get-code button.
 * bindPhones validates the inputs, calls the bind API, then logs the returned uuid into the chat
 * client. Only after that login succeeds does it store the session in MemoryData, register any
 * saved device id, post LoginEvent and BindSuccessEvent, and finish.
 */
package com.lormetor.richislands.ui.user;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.common.base.BaseActivity;
import com.company.common.event.LoginEvent;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.VerifysBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.util.SpUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件描述：微信绑定手机第一步
 */
public class BindPhoneOneActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_confirm_password)
    EditText mEtConfirmPassword;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.view_divider)
    View mViewDivider;
    /**
     * Set by send from its response: true when the server returned "2", which makes the password
     * pair visible and required by bindPhones. Stays false until a code has been requested.
     */
    private boolean isPwd;
    /**
     * 微信openid
     */
    private String openId;
    /**
     * 微信昵称
     */
    private String nick;
    /**
     * 微信头像
     */
    private String headImage;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bind_phone_one;
    }

    @Override
    public void getParams_2() {
        super.getParams_2();
        // Extras read here are passed straight to the bind API; any that are missing arrive there
        // as null.
        openId = getIntent().getStringExtra("openId");
        nick = getIntent().getStringExtra("nick");
        headImage = getIntent().getStringExtra("head");
    }

    @Override
    public void initData() {
        super.initData();
        setStatus();
    }

    @OnClick({R.id.ll_back, R.id.tv_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Only the phone number is checked before requesting a code; the empty-field toast
                // reuses the input's hint as its message.
                if (TextUtils.isEmpty(mEtPhone.getText())) {
                    UIUtil.toast(mEtPhone.getHint().toString());
                    return;
                }
                send();
                break;
            case R.id.btn_submit:
                bindPhones();
                break;
        }
    }

    /**
     * @Description: 绑定手机
     */
    private void bindPhones() {
        // Each failing check shows a toast and returns before any network call. The password
        // checks apply only when send has set isPwd; otherwise an empty password field passes.
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            UIUtil.toast(mEtPhone.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mEtCode.getText().toString())) {
            UIUtil.toast(mEtCode.getHint().toString());
            return;
        }
        if (isPwd && TextUtils.isEmpty(mEtPassword.getText().toString())) {
            UIUtil.toast(mEtPassword.getHint().toString());
            return;
        }
        if (isPwd && TextUtils.isEmpty(mEtConfirmPassword.getText().toString())) {
            UIUtil.toast(mEtConfirmPassword.getHint().toString());
            return;
        }
        if (isPwd && !mEtPassword.getText().toString().equals(mEtConfirmPassword.getText().toString())) {
            UIUtil.toast("两次密码输入不一致");
            return;
        }
        // A loading dialog is shown before the request; each path below (success, chat login error
        // or request error) dismisses it.
        showLoading();
        ApiUtil.getInstance().getApi()
                .bindPhones(mEtPhone.getText().toString(), openId, mEtCode.getText().toString(), headImage, nick, mEtPassword.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    // The bind only counts as finished after this chat login succeeds; if it
                    // fails, the session is not stored, no events are posted and the screen stays
                    // open with a toast.
                    EMClient.getInstance().login(bean.getUuid(), "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {//回调
                        @Override
                        public void onSuccess() {
                            // Posted to the UI thread because the success path touches the loading
                            // dialog, the views and the activity lifecycle.
                            runOnUiThread((new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("环信登录成功", "-----------------");
                                    dismissLoading();

                                    VerifysBean verifysBean = new VerifysBean();
                                    verifysBean.setToken(bean.getToken());
                                    verifysBean.setNick(bean.getNick());
                                    verifysBean.setHeadimage(bean.getHead());
                                    verifysBean.setPhone(bean.getPhone());
                                    verifysBean.setOpenid(bean.getOpenId());
                                    verifysBean.setUuid(bean.getUuid());
                                    MemoryData.getInstance().setVerifysBean(verifysBean);
                                    // Device-id registration runs only if an id is stored, after the
                                    // new session, so it is bound with the new token. Its outcome
                                    // is ignored.
                                    SpUtil spUtil = new SpUtil();
                                    if (!TextUtils.isEmpty(spUtil.getUser_deviceid())) {
                                        saveAliDeviceId(spUtil.getUser_deviceid());
                                    }
                                    // LoginEvent(1) and BindSuccessEvent are posted after
                                    // MemoryData holds the new session, so subscribers reading it
                                    // see the bound account.
                                    EventBus.getDefault().post(new LoginEvent(1));
                                    EventBus.getDefault().post(new BindSuccessEvent());
                                    finish();
                                }
                            }));
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                            Log.e("环信登录中", "-----------------");
                        }

                        @Override
                        public void onError(int code, String message) {
                            Log.e("环信登录错误，错误码为", code+"");
                            // The error message from the chat client is appended to the localized
                            // login-failed text.
                            runOnUiThread((new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoading();
                                    Toast.makeText(getApplicationContext(), getString(R.string.Login_failed)+message, Toast.LENGTH_SHORT).show();

                                }
                            }));
                        }
                    });
                }, e -> {
                    // A failed bind request shows the throwable's message and leaves the form as
                    // it is for another try.
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    private Handler mHandler = new Handler();
    /**
     * Seconds left in the get-code countdown; send resets it to 60 on each successful request.
     */
    private long second = 60;
    private Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // Each tick decrements first, then shows the value padded to two digits: from 60 the
            // button reads 59, 58 and so on down to 00. The next tick sees 0, restores the label
            // and re-enables the button, about 60 seconds after the start.
            if (second <= 0) {
                mTvGetCode.setText("获取验证码");
                mTvGetCode.setEnabled(true);
                return;
            }
            second--;
            mTvGetCode.setText("剩余" + (second < 10 ? "0" + second : second) + "秒");
            // The button stays disabled while counting, which keeps a second request from being
            // sent before the countdown ends.
            mTvGetCode.setEnabled(false);
            //每一秒执行一次
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * @Description: 发送验证码
     */
    private void send() {
        showLoading();
        ApiUtil.getInstance().getApi()
                .wxLoginSend(mEtPhone.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(str -> {
                    dismissLoading();
                    UIUtil.toast("验证码已发送，请注意查收");
                    second = 60;
                    // The countdown starts only after the server confirms the code was sent, so a
                    // failed request leaves the button enabled.
                    mHandler.postDelayed(countDown, 0);
                    // The response string picks the form: "2" shows both password inputs and their
                    // divider and makes them required; any other value hides them again and drops
                    // the requirement.
                    if ("2".equals(str)) {
                        mEtConfirmPassword.setVisibility(View.VISIBLE);
                        mEtPassword.setVisibility(View.VISIBLE);
                        mViewDivider.setVisibility(View.VISIBLE);
                        isPwd = true;
                    } else {
                        mEtConfirmPassword.setVisibility(View.GONE);
                        mEtPassword.setVisibility(View.GONE);
                        mViewDivider.setVisibility(View.GONE);
                        isPwd = false;
                    }
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the countdown from touching views after the activity is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacks(countDown);
        }
    }

    /**
     * Sends the session token, read from MemoryData at call time, together with the given device
     * id to add_client_key.
     */
    private void saveAliDeviceId(String deviceId) {
        ApiUtil.getInstance().getApi()
                .add_client_key(MemoryData.getInstance().getVerifysBean().getToken(), deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> {
                }, e -> {

                });
    }

    /**
     * Empty marker event posted on EventBus once a bind and the chat login have both succeeded,
     * just before this screen finishes.
     */
    public static final class BindSuccessEvent {
    }
}
