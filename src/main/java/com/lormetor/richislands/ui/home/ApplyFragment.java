/*
 * Form for applying for a role, or for resubmitting an application that was turned down, chosen by
 * the arguments built in newInstance. getParams reads them; initData sets the title and role text
 * from roleType and type, and for roleType "2" also shows the company field and fills it from
 * applyRole. loadData fetches the earlier application when isEditList is set or roleType is empty,
 * and submit goes to editApplySubmit in those same cases, otherwise to applySubmit. Either submit,
 * on success, toasts the server's message, posts ApplySuccessEvent and pops this screen.
 */
package com.lormetor.richislands.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.constant.MemoryData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请产品经理、品牌经理、创新经理、销售商
 */
public class ApplyFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.et_reason)
    EditText mEtReason;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.et_company)
    EditText mEtCompany;
    @BindView(R.id.et_role)
    EditText mEtRole;
    /**
     * Identifier sent with every request; roleType "1" picks a manager role by type, "2" the
     * seller role.
     */
    private String mId;
    private String mType;
    private String mRoleType;

    /**
     * When true the screen always works on the earlier application, whatever roleType holds.
     */
    private boolean isEditList = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_apply;
    }

    @Override
    public void getParams() {
        super.getParams();
        if (getArguments() != null) {
            mId = getArguments().getString("id");
            mType = getArguments().getString("type");
            mRoleType = getArguments().getString("roleType");
            isEditList = getArguments().getBoolean("isEditList", false);
        }
    }

    /**
     * Packs the four values under the keys that getParams reads back.
     */
    public static ApplyFragment newInstance(String id, String type, String roleType, boolean isEditList) {
        ApplyFragment fragment = new ApplyFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        args.putString("roleType", roleType);
        args.putBoolean("isEditList", isEditList);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.ll_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                pop();
                break;
            case R.id.btn_submit:
                // Same rule as loadData: resubmit when isEditList is set or roleType is empty,
                // otherwise send a first application.
                if (isEditList) {
                    editApplySubmit();
                } else {
                    if (TextUtils.isEmpty(mRoleType)) {
                        editApplySubmit();
                    } else {
                        applySubmit();
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();

        // roleType "1" with type "1", "2" or "3" chooses the manager title; other values leave the
        // layout's own title and role text.
        if ("1".equals(mRoleType)) {
            if ("1".equals(mType)) {
                mTvTitle.setText("申请产品经理");
                mEtRole.setText("产品经理");
            } else if ("2".equals(mType)) {
                mTvTitle.setText("申请品牌经理");
                mEtRole.setText("品牌经理");
            } else if ("3".equals(mType)) {
                mTvTitle.setText("申请创新经理");
                mEtRole.setText("创新经理");
            }
        } else if ("2".equals(mRoleType)) {
            mTvTitle.setText("申请销售商");
            mEtRole.setText("销售商");
            mLlCompany.setVisibility(View.VISIBLE);
            // Company is prefilled only for the seller role, the only case where its field is
            // visible.
            applyRole();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // An empty role or the re-apply entry (isEditList) loads the earlier application.
        if (isEditList || TextUtils.isEmpty(mRoleType)) {
            editApply();
        }
    }

    /**
     * Fetches the company stored for this user and puts it into the company field; a failure only
     * toasts, leaving the field for the user to fill.
     */
    private void applyRole() {
        showLoading();

        ApiUtil.getInstance().getApi().applyRole(MemoryData.getInstance().getVerifysBean().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    mEtCompany.setText(bean.getCompany());
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * 未通过用户编辑提交
     */
    private void editApplySubmit() {
        if (TextUtils.isEmpty(mEtReason.getText())) {
            // The field's hint doubles as the error message, so the layout's hint text must read
            // as a prompt.
            UIUtil.toast(mEtReason.getHint().toString());
            return;
        }

        showLoading();
        ApiUtil.getInstance().getApi().editApplySubmit(MemoryData.getInstance().getVerifysBean().getToken(), mId, mEtReason.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(s -> {
                    dismissLoading();
                    UIUtil.toast(s);
                    // Posted before pop so screens further back can refresh while this one closes.
                    EventBus.getDefault().post(new ApplySuccessEvent());
                    pop();
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * 未申请用户申请
     */
    private void applySubmit() {
        if ("2".equals(mRoleType)) {
            // Company is required only for the seller role; other roles send whatever the hidden
            // field holds.
            if (TextUtils.isEmpty(mEtCompany.getText())) {
                UIUtil.toast(mEtCompany.getHint().toString());
                return;
            }
        }

        if (TextUtils.isEmpty(mEtReason.getText())) {
            UIUtil.toast(mEtReason.getHint().toString());
            return;
        }

        showLoading();
        ApiUtil.getInstance().getApi().applySubmit(MemoryData.getInstance().getVerifysBean().getToken(), mId, mEtReason.getText().toString(), mRoleType, mEtCompany.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(s -> {
                    dismissLoading();
                    UIUtil.toast(s);
                    EventBus.getDefault().post(new ApplySuccessEvent());
                    pop();
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    private void editApply() {
        showLoading();

        ApiUtil.getInstance().getApi().editApply(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    mEtReason.setText(bean.getApplyReason());
                    // Shows the server's reason for turning the application down, with a fixed
                    // label in front.
                    mTvReason.setText("未通过原因：" + bean.getReason());
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Carries no data; receivers only learn that an application was sent.
     */
    public static class ApplySuccessEvent {
    }
}
