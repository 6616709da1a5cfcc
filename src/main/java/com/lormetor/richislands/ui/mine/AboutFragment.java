/*
 * Shows an about page: fixed title and version text are set when data is initialised, then one
 * request fetches the about text and puts it into the content view. The back row closes the
 * hosting activity rather than popping the fragment.
 */
package com.lormetor.richislands.ui.mine;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AboutFragment extends BaseFragment {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_current_version)
    TextView mTvCurrentVersion;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        // Finishes the whole activity, so any other fragments it hosts close with it.
        _mActivity.finish();
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("关于我们");
        // The version shown is a literal, not read from package info, so it has to be edited by
        // hand whenever the release changes.
        mTvCurrentVersion.setText("当前版本：1.1.0");
    }

    @Override
    public void loadData() {
        super.loadData();
        // Each call to loadData sends a fresh request; the previous text is not kept anywhere.
        aboutUs();
    }

    /**
     * The response text is shown in tv_content. The loading indicator is hidden on both success
     * and failure, and a failure also shows its message.
     */
    private void aboutUs() {
        showLoading();
        ApiUtil.getInstance().getApi().aboutUs("")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(s -> {
                    dismissLoading();
                    mTvContent.setText(s);
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_about;
    }
}
