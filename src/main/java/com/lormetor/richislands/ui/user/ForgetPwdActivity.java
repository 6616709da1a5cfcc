/*
 * Resets a forgotten password, or changes the current one, from a form with phone, SMS code, new
 * password and confirmation. getParams_2 reads the mode from the intent and initData sets the
 * title from it. The same mode then picks the endpoint both for sending the code and for
 * submitting, and change mode also sends the stored session token. A sent code starts a countdown
 * on the get-code button, which onDestroy cancels.
 */
package com.lormetor.richislands.ui.user;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.common.base.BaseActivity;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.util.CodeTimer;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 忘记密码 / 修改密码。With the extra from=change (from the Mine tab) it changes the logged-in
 * user's password; otherwise it resets a forgotten one. Both need a code sent by SMS first.
 */
public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_confirm_password)
    EditText mEtConfirmPassword;

    /**
     * Fixed once from the intent; every later branch between change and reset reads it.
     */
    private boolean isChange;
    private CountDownTimer mTimer;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void getParams_2() {
        super.getParams_2();
        // Any value other than "change", including a missing extra, means reset mode. Calling
        // equals on the literal keeps a null extra from throwing.
        isChange = "change".equals(getIntent().getStringExtra("from"));
    }

    @Override
    public void initData() {
        super.initData();
        setStatus();
        // Runs after getParams_2 has set isChange, so the title matches the mode.
        mTvTitle.setText(isChange ? "修改密码" : "忘记密码");
    }

    @OnClick({R.id.ll_back, R.id.tv_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The field's hint doubles as the error message, so an empty phone shows what is
                // being asked for and no request is made.
                if (TextUtils.isEmpty(mEtPhone.getText())) {
                    UIUtil.toast(mEtPhone.getHint().toString());
                    return;
                }
                send();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void send() {
        String phone = mEtPhone.getText().toString();
        // Change mode requests the code through smsCode and reset mode through passSend, both with
        // just the phone. The loading dialog is dismissed in both the success and the error
        // branch.
        showLoading();
        (isChange ? ApiUtil.getInstance().getApi().smsCode(phone) : ApiUtil.getInstance().getApi().passSend(phone))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(str -> {
                    dismissLoading();
                    UIUtil.toast("验证码已发送，请注意查收");
                    // The timer is kept so onDestroy can stop the countdown if the screen closes
                    // first.
                    mTimer = new CodeTimer(mTvGetCode).start();
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    private void submit() {
        // The fields are checked in screen order and the check stops at the first empty one. For
        // example, with the phone filled and the code empty, only the code's hint is shown.
        for (EditText editText : new EditText[]{mEtPhone, mEtCode, mEtPassword, mEtConfirmPassword}) {
            if (TextUtils.isEmpty(editText.getText())) {
                UIUtil.toast(editText.getHint().toString());
                return;
            }
        }
        String password = mEtPassword.getText().toString();
        // This is an exact string comparison, so "abc" and "abc " count as different.
        if (!password.equals(mEtConfirmPassword.getText().toString())) {
            UIUtil.toast("两次密码输入不一致");
            return;
        }
        String phone = mEtPhone.getText().toString();
        String code = mEtCode.getText().toString();
        // Change mode sends the token from MemoryData's session along with phone, code and
        // password. Reset mode sends only those three.
        showLoading();
        (isChange ? ApiUtil.getInstance().getApi().savePass(MemoryData.getInstance().getVerifysBean().getToken(), phone, code, password)
                : ApiUtil.getInstance().getApi().forget(phone, code, password))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(str -> {
                    dismissLoading();
                    UIUtil.toast(isChange ? "密码修改成功" : "密码重置成功，请登录");
                    // The form closes only after the server accepts the request. On an error it
                    // stays open with its input, so the user can try again.
                    finish();
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTimer is still null if no code was ever sent.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
