/*
 * Displays the user's authentication details, loaded once with the stored token: name, ID number,
 * phone, role and the two images from getCardImage and getBackImage. loadData shows a loading
 * indicator and calls authInfo. authInfo's success handler fills the bound views and hands the
 * image URLs to Glide. The back area pops this fragment when one sits below it and otherwise
 * finishes the activity.
 */
package com.lormetor.richislands.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.constant.MemoryData;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AuthenticationFragment extends BaseFragment {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id_code)
    TextView mTvIdCode;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_role)
    TextView mTvRole;
    @BindView(R.id.iv_sfzzm)
    ImageView mTvSfzzm;
    @BindView(R.id.iv_sfzfm)
    ImageView mTvSfzfm;

    /**
     * One handler serves three views and branches on the clicked view's id.
     */
    @OnClick({R.id.ll_back, R.id.iv_sfzzm, R.id.iv_sfzfm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Popping keeps the user inside the fragment stack when a previous fragment
                // exists. With none below, finishing the activity is the only way back.
                if (getPreFragment() != null) pop();
                else _mActivity.finish();
                break;
            case R.id.iv_sfzzm:

                break;
            case R.id.iv_sfzfm:

                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("认证信息");
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        authInfo();
    }

    private void authInfo() {
        // The subscription goes into mDisposables from BaseFragment rather than a field of its
        // own, so repeated calls do not cancel one another.
        mDisposables.add(ApiUtil.getInstance()
                .getApi()
                .authInfo(MemoryData.getInstance().getVerifysBean().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(
                        bean -> {
                            dismissLoading();
                            mTvName.setText(bean.getName());
                            mTvIdCode.setText(bean.getIdCard());
                            mTvPhone.setText(bean.getPhone());
                            Glide.with(mFragment).load(bean.getCardImage()).into(mTvSfzzm);
                            Glide.with(mFragment).load(bean.getBackImage()).into(mTvSfzfm);
                            // Role type "1" gets one label, and any other value, including null,
                            // gets the other, since "1".equals tolerates null.
                            mTvRole.setText("1".equals(bean.getRoleType()) ? "经理" : "销售商");
                        },
                        e -> {
                            dismissLoading();
                            // On failure the views keep whatever the layout set, and only a toast
                            // shows the error message.
                            UIUtil.toast(e.getMessage());
                        }
                ));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_authentication;
    }
}
