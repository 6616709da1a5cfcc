/*
 * Shows a two-field form, a name and a phone number, and submits it as an invite through the API.
 * initData sizes a placeholder view to the status bar height and sets the title. onViewClicked
 * either closes the screen or calls invitSubmit. invitSubmit checks the inputs, sends the request
 * with the stored token, and on success posts AddMillionsSuccessEvent, pops the fragment and hides
 * the keyboard.
 */
package com.lormetor.richislands.ui.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.ScreenUtil;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.constant.MemoryData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class AddMillionsFragment extends BaseFragment {


    /**
     * A placeholder view whose height initData sets to the status bar height, so the content below
     * it clears the status bar.
     */
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_add_millions;
    }

    @OnClick({R.id.ll_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Pending requests are cleared before pop, so a response that arrives late cannot
                // toast or pop again after the screen is gone.
                mDisposables.clear();
                pop();
                hideSoftInputByActivity(_mActivity);
                break;
            case R.id.btn_submit:
                invitSubmit();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        int statusBarHeight = ScreenUtil.getStatusBarHeight(_mActivity.getApplicationContext());
        mTvTitle.setText("添加");
        // The placeholder is given full width and exactly statusBarHeight pixels of height.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);

        mViewStatus.setLayoutParams(linearParams);
    }

    /**
     * The checks run in order and stop at the first failure. An empty name shows the name field's
     * hint as a toast, an empty phone shows the phone field's hint, and any other length shows the
     * 11-digit message.
     */
    private void invitSubmit() {
        if (TextUtils.isEmpty(mEtName.getText())) {
            UIUtil.toast(mEtName.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            UIUtil.toast(mEtPhone.getHint().toString());
            return;
        }
        // The length is checked after trimming. For example, " 12345678901 " trims to 11
        // characters and passes, while "1234567890" has 10 and is rejected.
        if (mEtPhone.getText().toString().trim().length()!=11){
            UIUtil.toast("请输入11位手机号！");
            return;
        }

        // The token comes from MemoryData's verifys bean. The name is sent as typed, while the
        // phone number is sent trimmed, the same value that passed the length check.
        mDisposables.add(ApiUtil.getInstance().getApi()
                .inviteSubmit(MemoryData.getInstance().getVerifysBean().getToken(),
                        mEtName.getText().toString(),
                        mEtPhone.getText().toString().trim())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(s -> {
                    // On success the server's string is shown as a toast. The event lets
                    // subscribers elsewhere react to the new entry before this screen is popped.
                    dismissLoading();
                    UIUtil.toast(s);
                    EventBus.getDefault().post(new AddMillionsSuccessEvent());
                    pop();
                    hideSoftInputByActivity(_mActivity);
                }, e -> {
                    // On failure the form stays open and only the exception's message is shown as
                    // a toast.
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                }));
    }

    /**
     * Hides the soft keyboard for the window of whichever view has focus. If nothing is focused,
     * it uses the decor view's window token instead, and it returns quietly if no
     * InputMethodManager is available.
     */
    public static void hideSoftInputByActivity(Activity activity) {
        View currentFocus = activity.getCurrentFocus();

        if (currentFocus == null) {
            currentFocus = activity.getWindow().getDecorView();
        } else {
            if (currentFocus.isFocused()) {

            }

        }

        InputMethodManager systemService = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService == null) {
            return;
        }

        systemService.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);

    }


    /**
     * Carries no data and is posted through the default EventBus. Subscribers match on this type
     * alone.
     */
    public static class AddMillionsSuccessEvent {

    }
}
