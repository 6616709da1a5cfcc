/*
 * Shows the detail page of one product, identified by the id passed through newInstance. getParams
 * reads that id, initData sets the title and configures both WebViews, and both the first load and
 * pull-to-refresh call product(), which fills in the prices, text, seller rows, banner, two web
 * pages, the collect button and the enabled state of the two apply buttons. Taps on the collect
 * button and the two apply buttons go through onViewClicked to addCollect or applyRole. A
 * successful collect, and any ApplySuccessEvent received over EventBus, reload the page through
 * product(). Every request sends the token held by MemoryData.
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

public class HomeGoodsDetailFragment extends BaseFragment {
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

    /**
     * Product id, set only in getParams from the "id" argument. It is sent with applyProduct and
     * addCollect and forwarded to ApplyFragment. It stays null when the fragment has no arguments.
     */
    private String mId;

    /**
     * Stores the id under key "id", the same key getParams reads, so the two must stay in step.
     */
    public static HomeGoodsDetailFragment newInstance(String id) {
        HomeGoodsDetailFragment fragment = new HomeGoodsDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        if (getArguments() != null) {
            mId = getArguments().getString("id");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_goods_detail;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("商品详情");
        // Both WebViews get identical settings so that the URLs product() later loads into them
        // render the same way.
        initWebSetting(mWebViewCp.getSettings());
        initWebSetting(mWebViewSp.getSettings());
    }

    @Override
    public void initListener() {
        super.initListener();
        // The page is a single item, so load-more is turned off. Pulling down simply re-runs
        // product(), whose success and error callbacks both call finishRefresh.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> product());
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading dialog is shown only on the first load. Refreshes rely on the refresh
        // header, although both callbacks still call dismissLoading.
        showLoading();
        product();
    }

    private void product() {
        // The request is added to mDisposables from the base class. It sends the stored token and
        // mId, and its result passes through handleResult and the shared schedulers before either
        // callback runs.
        mDisposables.add(ApiUtil.getInstance().getApi()
                .applyProduct(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    // Both callbacks first clear the loading dialog and the refresh header, so
                    // neither indicator stays on after a reply.
                    dismissLoading();
                    mRefresh.finishRefresh();
                    mTvGoodsTitle.setText(bean.getProductTitle());
                    mTvPrice.setText(bean.getRealPrice());
                    // The second price gets the "拼团价：" prefix and a strike-through, which sets it
                    // apart from the real price above.
                    mTvOldPrice.setText("拼团价：" + bean.getPrice());
                    TextViewUtil.strikeThrough(mTvOldPrice);
                    // TextUtils.isEmpty treats both null and "" as empty, so a missing manager
                    // shows the "暂无" placeholder.
                    mTvJlValue.setText(TextUtils.isEmpty(bean.getManager()) ? "暂无" : bean.getManager());
                    // The old rows are cleared before new ones are added, so each refresh rebuilds
                    // the list. For example, two sellers refreshed three times still give two
                    // rows.
                    mLlJxsContent.removeAllViews();
                    // getSeller() must not be null. An empty list produces one placeholder row
                    // reading "暂无" instead of leaving the section blank.
                    if (bean.getSeller().size() > 0) {
                        for (int i = 0; i < bean.getSeller().size(); i++) {
                            // The row is inflated with a null parent, so the root layout
                            // attributes of layout_jxs are dropped and addView applies
                            // LinearLayout defaults.
                            View view = LayoutInflater.from(_mActivity).inflate(R.layout.layout_jxs, null);
                            TextView mTvJxsValue = view.findViewById(R.id.tv_jxs_value);
                            mTvJxsValue.setText(bean.getSeller().get(i));
                            mLlJxsContent.addView(view);
                        }

                    } else {
                        View view = LayoutInflater.from(_mActivity).inflate(R.layout.layout_jxs, null);
                        TextView mTvJxsValue = view.findViewById(R.id.tv_jxs_value);
                        mTvJxsValue.setText("暂无");
                        mLlJxsContent.addView(view);
                    }
                    banner(bean.getProductImgs());
                    // The productContent value goes to webView_sp and productRecommend to
                    // webView_cp, and each is loaded as a URL.
                    mWebViewSp.loadUrl(bean.getProductContent());
                    mWebViewCp.loadUrl(bean.getProductRecommend());
                    //收藏
                    if (bean.getCollect()) {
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
                    //显示申请身份
                    if (bean.getSelfRole() == 0) {
                        mTvSqcpjl.setEnabled(false);
                        mTvSqjxs.setEnabled(false);
                    } else if (bean.getSelfRole() == 1) {
                        mTvSqcpjl.setEnabled(true);
                        mTvSqjxs.setEnabled(false);
                    } else if (bean.getSelfRole() == 2) {
                        mTvSqcpjl.setEnabled(false);
                        mTvSqjxs.setEnabled(true);
                    } else if (bean.getSelfRole() == 3) {
                        mTvSqcpjl.setEnabled(true);
                        mTvSqjxs.setEnabled(true);
                    }
                }, throwable -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    UIUtil.toast(throwable.getMessage());
                }));
    }

    /**
     * The banner autoplays every 3000 ms with a depth-page animation and a centred circle
     * indicator. A tap opens PhotoViewActivity at the tapped index. The cast requires the list
     * from getProductImgs to actually be an ArrayList, or the tap throws ClassCastException.
     */
    private void banner(List<String> mDataList) {
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader(true));
        mBanner.setImages(mDataList);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setOnBannerListener(position -> PhotoViewActivity.gotoPhotoVIew(_mActivity, (ArrayList<String>) mDataList, position));
        mBanner.start();
    }

    /**
     * Restarts the banner each time the fragment becomes visible, pairing with stopAutoPlay in
     * onStop so the banner does not rotate while hidden.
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
     * Back finishes the host activity. The two apply buttons pass the type "1" or "2" to
     * applyRole, and the collect button calls addCollect.
     */
    @OnClick({R.id.ll_back, R.id.tv_sqcpjl, R.id.tv_sqjxs, R.id.tv_collection, R.id.tv_cancel_dr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                _mActivity.finish();
                break;
            case R.id.tv_sqcpjl:
                applyRole("1");
                break;
            case R.id.tv_sqjxs:
                applyRole("2");
                break;
            case R.id.tv_collection:
                addCollect();
                break;
            case R.id.tv_cancel_dr:
                break;
        }
    }

    /**
     * On success, product() is called again so the collect icon reflects the server state. A
     * CollectionEvent is posted so a subscribed collection list can refresh, and the returned
     * string is shown as a toast.
     */
    private void addCollect() {
        showLoading();
        ApiUtil.getInstance().getApi()
                .addCollect(MemoryData.getInstance().getVerifysBean().getToken(), mId)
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
     * Checks the user's certification status, which needs no product id. type 0 or 3 offers a
     * dialog leading to ApplyProductManagerFragment, 1 only shows a toast, and 2 then branches on
     * roleType. For example, type "2" with roleType 1 opens ApplyFragment(mId, "1", "2", false),
     * while type "1" with roleType 1 or 3 only shows a toast.
     */
    private void applyRole(String type) {
        showLoading();
        ApiUtil.getInstance().getApi()
                .applyRole(MemoryData.getInstance().getVerifysBean().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    if (bean.getType() == 0) {//未上传过申请信息；
                        showDialog("请先申请认证", dialog -> start(new ApplyProductManagerFragment()));
                    } else if (bean.getType() == 1) {//审核中
                        UIUtil.toast("认证信息审核中，请耐心等待");
                    } else if (bean.getType() == 2) {//审核通过
                        if (bean.getRoleType() == 0) {//未申请过任何信息
                            // The ternary maps "1" to "1" and anything else to "2", so for the two
                            // callers it forwards type unchanged.
                            start(ApplyFragment.newInstance(mId, "1", "1".equals(type) ? "1" : "2", false));
                        } else if (bean.getRoleType() == 1) {//已申请产品经理
                            if ("1".equals(type)) {
                                UIUtil.toast("您已经是产品经理或品牌经理");
                            } else if ("2".equals(type)) {
                                start(ApplyFragment.newInstance(mId, "1", "2", false));
                            }
                        } else if (bean.getRoleType() == 2) {//已申请跟进经销商
                            start(ApplyFragment.newInstance(mId, "1", "1".equals(type) ? "1" : "2", false));
                        } else if (bean.getRoleType() == 3) {//已申请跟进经销商和产品经理
                            if ("1".equals(type)) {
                                UIUtil.toast("您已经是产品经理或品牌经理");
                            } else if ("2".equals(type)) {
                                start(ApplyFragment.newInstance(mId, "1", "2", false));
                            }
                        }
                    } else if (bean.getType() == 3) {//3:审核未通过；
                        showDialog("认证失败，请重新认证", dialog -> start(new ApplyProductManagerFragment()));
                    }
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Delivered on the main thread, so product() may touch views directly. The page is reloaded so
     * that selfRole reflects a completed application.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applySuccess(ApplyFragment.ApplySuccessEvent event) {
        product();
    }

    /**
     * setUseWideViewPort together with setLoadWithOverviewMode zooms the page out to fit its
     * width. Pinch zoom stays available through the built-in controls while the on-screen zoom
     * buttons are hidden. SINGLE_COLUMN reflows content into the view's width.
     */
    private void initWebSetting(WebSettings webSetting) {
        webSetting.setJavaScriptEnabled(true);
        // 允许JS弹窗
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setDisplayZoomControls(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);
        // 设置支持缩放
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        webSetting.setLoadWithOverviewMode(true);
    }
}
