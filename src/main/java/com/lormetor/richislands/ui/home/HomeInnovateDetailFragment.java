/*
 * Shows one product's detail page: it reads a product id from its arguments, requests the product
 * with the stored login token, and fills the title, prices, patent data, inventor, manager, seller
 * rows, image banner, two web views, collect button and role buttons from that single response.
 * product() is the one refresh path; it runs on first load, on pull-to-refresh, after a successful
 * collect and when an apply-success event arrives. The collect and role buttons call the server
 * first and refresh or navigate only from its reply. getParams has to run before loadData because
 * mId is sent with every request.
 */
package com.lormetor.richislands.ui.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.common.PhotoViewActivity;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.GlideImageLoader;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.mine.CollectionListFragment;
import com.lormetor.richislands.util.TextViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创新产品详情
 */
public class HomeInnovateDetailFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sqcpjl)
    TextView mTvSqcpjl;
    @BindView(R.id.tv_sqjxs)
    TextView mTvSqjxs;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;
    @BindView(R.id.tv_jl_value)
    TextView mTvJlValue;
    @BindView(R.id.tv_cancel_dr)
    TextView mTvCancelDr;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.ll_jxs_content)
    LinearLayout mLlJxsContent;
    @BindView(R.id.webView_cp)
    WebView mWebViewCp;
    @BindView(R.id.webView_sp)
    WebView mWebViewSp;
    @BindView(R.id.tv_zlh_value)
    TextView mTvZlhValue;
    @BindView(R.id.tv_zlh_year)
    TextView mTvZlhYear;
    @BindView(R.id.tv_fmr_value)
    TextView mTvFmrValue;
    /**
     * Product id read from the "id" argument; stays null when the fragment has no arguments, and
     * null is then what the product and collect requests send.
     */
    private String mId;

    /**
     * Stores the id under the "id" key, the same key getParams reads, so the two must change
     * together.
     */
    public static HomeInnovateDetailFragment newInstance(String id) {
        HomeInnovateDetailFragment fragment = new HomeInnovateDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        if (getArguments() != null) {
            mId = getArguments().getString("id");
        }
    }

    /**
     * Dispatches every bound click by view id; the back row finishes the whole hosting activity
     * instead of popping this fragment, and the two role buttons pass "1" (product manager) or "2"
     * (dealer) to applyRole.
     */
    @OnClick({R.id.ll_back, R.id.tv_collection, R.id.tv_cancel_dr, R.id.tv_sqcpjl, R.id.tv_sqjxs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                _mActivity.finish();
                break;
            case R.id.tv_collection:
                addCollect();
                break;
            case R.id.tv_sqcpjl:
                applyRole("1");
                break;
            case R.id.tv_sqjxs:
                applyRole("2");
                break;
        }
    }

    /**
     * Both web views are configured here, before loadData can load any URL into them.
     */
    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("商品详情");
        initWebSetting(mWebViewCp.getSettings());
        initWebSetting(mWebViewSp.getSettings());
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only pull-to-refresh is active; load-more is off since one request fills the whole page.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> product());
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading indicator shown here is dismissed in both the success and the error callback
        // of product(); pull-to-refresh calls product() without showing it.
        showLoading();
        product();
    }

    /**
     * Fetches the product for the current token and mId and overwrites every field from the reply,
     * so repeated calls show the latest server state. Both callbacks finish the refresh animation
     * so a pull gesture is always released.
     */
    private void product() {
        ApiUtil.getInstance().getApi().applyProduct(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(applyProductBean -> {
                    dismissLoading();
                    mRefresh.finishRefresh();

                    mTvGoodsTitle.setText(applyProductBean.getProductTitle());
                    mTvPrice.setText(applyProductBean.getRealPrice());
                    mTvOldPrice.setText("拼团价：" + applyProductBean.getPrice());
                    // Strikes through the group price so it reads as the former price next to the
                    // real price.
                    TextViewUtil.strikeThrough(mTvOldPrice);

                    //专利证
                    mTvZlhValue.setText(applyProductBean.getPatentNo());
                    mTvZlhYear.setText(applyProductBean.getYears());
                    //发明人
                    mTvFmrValue.setText(applyProductBean.getInventor());
                    //经理
                    mTvJlValue.setText(TextUtils.isEmpty(applyProductBean.getManager()) ? "暂无" : applyProductBean.getManager());

                    //经销商
                    mLlJxsContent.removeAllViews();
                    if (applyProductBean.getSeller().size() > 0) {
                        for (int i = 0; i < applyProductBean.getSeller().size(); i++) {
                            // Inflating with a null parent means the row root's XML layout params
                            // are ignored; addView then gives it the container's default params.
                            View view = LayoutInflater.from(_mActivity).inflate(R.layout.layout_jxs, null);
                            ((TextView) view.findViewById(R.id.tv_jxs_value)).setText("   " + applyProductBean.getSeller().get(i));
                            mLlJxsContent.addView(view);
                        }
                    } else {
                        View view = LayoutInflater.from(_mActivity).inflate(R.layout.layout_jxs, null);
                        ((TextView) view.findViewById(R.id.tv_jxs_value)).setText("   暂无");
                        mLlJxsContent.addView(view);
                    }


                    //banner
                    banner(applyProductBean.getProductImgs());

                    // Product content goes to the sp web view and the recommendation to the cp web
                    // view; both values are loaded as URLs.
                    mWebViewSp.loadUrl(applyProductBean.getProductContent());
                    mWebViewCp.loadUrl(applyProductBean.getProductRecommend());

                    // setBounds is needed because setCompoundDrawables, unlike the
                    // WithIntrinsicBounds variant, draws nothing without bounds. The collected
                    // branch sets the collected icon, the "已收藏" label and the highlight color; the
                    // other branch sets the plain icon, label and grey.
                    if (applyProductBean.getCollect()) {
                        Drawable drawable = getResources().getDrawable(R.drawable.sqxq_ysc);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTvCollection.setCompoundDrawables(null, drawable, null, null);
                        mTvCollection.setText("已收藏");
                        mTvCollection.setTextColor(getResources().getColor(R.color.colorFb5600));
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.sqxq_sc);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTvCollection.setCompoundDrawables(null, drawable, null, null);
                        mTvCollection.setText("收藏");
                        mTvCollection.setTextColor(getResources().getColor(R.color.color999999));
                    }

                    //0不走认证,1产品经理,2经销商,3产品经理+经销商
                    if (applyProductBean.getSelfRole() == 0) {
                        mTvSqcpjl.setEnabled(false);
                        mTvSqjxs.setEnabled(false);
                    } else if (applyProductBean.getSelfRole() == 1) {
                        mTvSqcpjl.setEnabled(true);
                        mTvSqjxs.setEnabled(false);
                    } else if (applyProductBean.getSelfRole() == 2) {
                        mTvSqcpjl.setEnabled(false);
                        mTvSqjxs.setEnabled(true);
                    } else if (applyProductBean.getSelfRole() == 3) {
                        mTvSqcpjl.setEnabled(true);
                        mTvSqjxs.setEnabled(true);
                    }

                }, throwable -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Images load through Glide and rotate every 3000 ms with a depth-page animation and a
     * centered circle indicator; tapping one opens the photo viewer at that position with the
     * whole list.
     */
    private void banner(List<String> stringList) {
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader(true));
        mBanner.setImages(stringList);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setOnBannerListener(position -> PhotoViewActivity.gotoPhotoVIew(_mActivity, (ArrayList) stringList, position));
        mBanner.start();
    }

    /**
     * Together with onStop this keeps the banner rotating only while the fragment is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        mBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    /**
     * 添加收藏
     */
    private void addCollect() {
        showLoading();
        ApiUtil.getInstance().getApi().addCollect(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(s -> {
                    dismissLoading();
                    product();

                    EventBus.getDefault().post(new CollectionListFragment.CollectionEvent());

                    UIUtil.toast(s);
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * 申请角色
     *
     * @param role role:角色类型,1产品经理,2经销商
     */
    private void applyRole(String role) {
        showLoading();
        ApiUtil.getInstance().getApi().applyRole(MemoryData.getInstance().getVerifysBean().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(addRoleBean -> {
                    dismissLoading();
                    //0未认证，1审核中，2审核通过,3认证失败
                    if (addRoleBean.getType() == 0) {
                        showDialog("请先申请认证", dialog -> start(new ApplyProductManagerFragment()));
                    } else if (addRoleBean.getType() == 1) {
                        UIUtil.toast("认证信息审核中，请耐心等待");
                    } else if (addRoleBean.getType() == 2) {
                        start(ApplyFragment.newInstance(mId, "3", "1".equals(role) ? "1" : "2", false));
                    } else if (addRoleBean.getType() == 3) {
                        showDialog("认证失败，请重新认证", dialog -> start(new ApplyProductManagerFragment()));
                    }
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    //订阅方法,当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applySuccess(ApplyFragment.ApplySuccessEvent applyEvent) {
        product();
    }

    /**
     * Shared setup for both web views: wide viewport with overview mode fits the page to the
     * screen width, single-column layout, pinch zoom on with on-screen controls hidden, JavaScript
     * on and allowed to open windows, and file access allowed.
     */
    private void initWebSetting(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        //支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setBuiltInZoomControls(true); // 启用内置缩放
        settings.setSupportZoom(true); // 支持缩放
        settings.setLoadWithOverviewMode(true);    // 缩放至屏幕的大小
    }

    /**
     * This layout must contain every id the view binding looks up, or binding throws.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_innovate_detail;
    }

}
