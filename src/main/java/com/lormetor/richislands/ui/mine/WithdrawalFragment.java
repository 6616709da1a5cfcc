/*
 * Collects a withdrawal amount, bank card number and bank name, then submits them to the withdraw
 * API with the session token from MemoryData. The two bank fields are prefilled from SpUtil, and
 * check() must pass before anything is sent. On success the fragment shows the returned result,
 * posts a WithdrawSuccessEvent on the default EventBus so subscribers can react, and pops itself.
 * On failure it only shows the error message. The title bar's right-hand text opens
 * WithdrawalRecordFragment.
 */
package com.lormetor.richislands.ui.mine;

import android.text.TextUtils;
import android.view.View;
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
import com.lormetor.richislands.util.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalFragment extends BaseFragment {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * Amount input; its hint doubles as the prompt that check() shows when it is empty.
     */
    @BindView(R.id.et_je)
    EditText mEtJe;
    @BindView(R.id.et_bank_code)
    EditText mEtBankCode;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_withdrawal;
    }

    /**
     * Sizes the status-bar placeholder to the real status bar height so the title bar sits just
     * below it, then shows the right-hand text that onViewClicked routes to the record list.
     */
    @Override
    public void initData() {
        super.initData();
        // 沉浸式布局(设置状态栏高度)
        int statusBarHeight = ScreenUtil.getStatusBarHeight(_mActivity.getApplicationContext());
        LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        mViewStatus.setLayoutParams(layoutparam);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("提现记录");
        mTvTitle.setText("提现");

        SpUtil spUtil = new SpUtil();
        // Text is set only for non-empty saved values, so an unsaved field keeps showing its hint.
        if (!TextUtils.isEmpty(spUtil.getUser_bank_number())){
            mEtBankCode.setText(spUtil.getUser_bank_number());
        }
        if (!TextUtils.isEmpty(spUtil.getUser_bank_name())){
            mEtBankName.setText(spUtil.getUser_bank_name());
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_right,R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                pop();
                break;
            case R.id.tv_right:
                start(new WithdrawalRecordFragment());
                break;
            case R.id.btn_submit:
                // The keyboard is hidden and the request is sent only after all three fields pass
                // validation.
                if (check()){
                    hideSoftInput();
                    withdraw();
                }
                break;
            default:
        }
    }

    /**
     * Checks fields in the order amount, card number, bank name and stops at the first empty one,
     * toasting that field's hint, so one tap shows at most one prompt. Text is not trimmed, so a
     * field holding only a space passes.
     */
    private boolean check(){
        if (TextUtils.isEmpty(mEtJe.getText())){
            UIUtil.toast(mEtJe.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(mEtBankCode.getText())){
            UIUtil.toast(mEtBankCode.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(mEtBankName.getText())){
            UIUtil.toast(mEtBankName.getHint().toString());
            return false;
        }

        return true;
    }

    private void withdraw(){
        showLoading();
        // All three values are sent as raw strings; no number parsing or range check happens here.
        ApiUtil.getInstance().getApi()
                .withdraw(MemoryData.getInstance().getVerifysBean().getToken(), mEtJe.getText().toString(),mEtBankCode.getText().toString(),mEtBankName.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    // Loading is dismissed on both the success and error paths, so the spinner
                    // does not stay up after the call ends.
                    dismissLoading();
                    UIUtil.toast(bean);
                    // The event is posted before pop(), while this fragment is still on the stack.
                    EventBus.getDefault().post(new WithdrawSuccessEvent());
                    pop();
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    /**
     * Empty marker event: subscribers learn only that a withdrawal succeeded, not its amount or
     * result.
     */
    public static final class WithdrawSuccessEvent {

    }
}
