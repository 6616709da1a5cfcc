/*
 * Product detail screen that loads one product by id and lets the user collect it or apply for one
 * of two roles on it. product() fetches the data with the session token and mId, then fills
 * prices, titles, the manager text, one row per seller, the image banner, two web views and the
 * collect button. It also enables the two apply buttons according to selfRole. A pull-to-refresh,
 * a successful collect and an ApplySuccessEvent all call product() again, so the screen reflects
 * the server after each change. The apply buttons first ask the server for the user's application
 * status, then show a dialog, show a toast or open ApplyFragment.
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

public class HomeBrandDetailFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_jl_value)
    TextView mTvJlValue;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;
    @BindView(R.id.tv_sqjxs)
    TextView mTvSqjxs;
    @BindView(R.id.tv_sqcpjl)
    TextView mTvSqcpjl;
    @BindView(R.id.ll_jxs_content)
    LinearLayout mLlJxsContent;
    @BindView(R.id.webView_sp)
    WebView mWebViewSp;
    @BindView(R.id.webView_cp)
    WebView mWebViewCp;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_cancel_dr)
    TextView mTvCancelDr;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;

    /**
     * Read from the arguments. It is sent with the product and collect requests and passed on to
     * ApplyFragment.
     */
    private String mId;

    public static HomeBrandDetailFragment newInstance(String id) {
        HomeBrandDetailFragment fragment = new HomeBrandDetailFragment();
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

    @OnClick({R.id.ll_back, R.id.tv_collection, R.id.tv_sqcpjl, R.id.tv_sqjxs, R.id.tv_cancel_dr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                _mActivity.finish();
                break;
            case R.id.tv_collection:
                addCollect();
                break;
            case R.id.tv_sqcpjl:
                // tv_sqcpjl passes "1" and tv_sqjxs passes "2". applyRole uses this value only to
                // choose between a toast and the type argument given to ApplyFragment.
                applyRole("1");
                break;
            case R.id.tv_sqjxs:
                applyRole("2");
                break;
            case R.id.tv_cancel_dr:
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("商品详情");

        // Both web views are configured here, before product() loads any URL into them.
        initWebSetting(mWebViewCp.getSettings());
        initWebSetting(mWebViewSp.getSettings());
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> {
            product();
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        product();
    }

    private void product() {
        // Uses the token from MemoryData's verifys bean and the product id; the subscription goes
        // into the base class's mDisposables.
        mDisposables.add(ApiUtil.getInstance().getApi().applyProduct(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                    dismissLoading();
                    mRefresh.finishRefresh();

                    mTvGoodsTitle.setText(data.getProductTitle());
                    mTvPrice.setText(data.getRealPrice());
                    // The old price gets a text prefix and is then struck through by TextViewUtil.
                    mTvOldPrice.setText("拼团价：" + data.getPrice());
                    TextViewUtil.strikeThrough(mTvOldPrice);
                    // TextUtils.isEmpty treats null and "" alike, so a missing manager shows the
                    // placeholder text.
                    mTvJlValue.setText(TextUtils.isEmpty(data.getManager()) ? "暂无" : data.getManager());
                    // Old seller rows are removed first, so a refresh doesn't append a second
                    // copy.
                    mLlJxsContent.removeAllViews();
                    // Adds one layout_jxs row per seller; for example, sellers ["A", "B"] give two
                    // rows. An empty list gives one placeholder row instead.
                    if (data.getSeller().size() > 0) {
                        for (int i = 0; i < data.getSeller().size(); i++) {
                            View view = LayoutInflater.from(_mActivity).inflate(R.layout.layout_jxs, null);
                            TextView textView = view.findViewById(R.id.tv_jxs_value);
                            textView.setText(data.getSeller().get(i));
                            mLlJxsContent.addView(view);
                        }
                    } else {
                        View view = LayoutInflater.from(_mActivity).inflate(R.layout.layout_jxs, null);
                        TextView textView = view.findViewById(R.id.tv_jxs_value);
                        textView.setText("暂无");
                        mLlJxsContent.addView(view);
                    }

                    // The banner is fully reconfigured on every refresh with the new image list.
                    banner(data.getProductImgs());
                    // The product content and recommendation fields are loaded as URLs, not as
                    // HTML strings.
                    mWebViewSp.loadUrl(data.getProductContent());
                    mWebViewCp.loadUrl(data.getProductRecommend());
                    if (data.getCollect()) {
                        Drawable img_on = getResources().getDrawable(R.drawable.sqxq_ysc);
                        // setCompoundDrawables draws nothing unless the drawable has bounds, so
                        // they are set to its minimum size first.
                        img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
                        mTvCollection.setCompoundDrawables(null, img_on, null, null);
                        mTvCollection.setText("已收藏");
                        mTvCollection.setTextColor(getResources().getColor(R.color.colorFb5600));
                    } else {
                        Drawable img_on = getResources().getDrawable(R.drawable.sqxq_sc);
                        img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
                        mTvCollection.setCompoundDrawables(null, img_on, null, null);
                        mTvCollection.setText("收藏");
                        mTvCollection.setTextColor(getResources().getColor(R.color.color999999));
                    }

                    // 0没有1品经2经销商3都有

                    if (data.getSelfRole() == 0) {
                        // Role 1 enables only tv_sqcpjl, role 2 only tv_sqjxs, and role 3 both.
                        // Any value outside 0–3 leaves both buttons in their previous state.
                        mTvSqcpjl.setEnabled(false);
                        mTvSqjxs.setEnabled(false);
                    } else if (data.getSelfRole() == 1) {
                        mTvSqcpjl.setEnabled(true);
                        mTvSqjxs.setEnabled(false);
                    } else if (data.getSelfRole() == 2) {
                        mTvSqcpjl.setEnabled(false);
                        mTvSqjxs.setEnabled(true);
                    } else if (data.getSelfRole() == 3) {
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
     * Applies style, loader, images, animation, a 3000 ms interval and indicator position. start()
     * comes last, so it runs with every setting in place.
     */
    private void banner(List<String> images) {
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader(true));
        //设置图片集合
        mBanner.setImages(images);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setOnBannerListener(position -> {
            // Opens the full-screen photo viewer at the tapped banner position, over the same
            // image list.
            PhotoViewActivity.gotoPhotoVIew(_mActivity, (ArrayList<String>) images, position);
        });
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    @Override
    public void onStart() {
        // Together with onStop, auto-play runs only while the fragment is started.
        super.onStart();
        //开始轮播
        mBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        mBanner.stopAutoPlay();
    }

    /**
     * On success, reloads the product so the collect icon and text match the server. It also posts
     * CollectionEvent so a collection list can reload, and toasts the returned message.
     */
    private void addCollect() {
        showLoading();
        ApiUtil.getInstance().getApi().addCollect(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                    dismissLoading();
                    product();
                    EventBus.getDefault().post(new CollectionListFragment.CollectionEvent());
                    UIUtil.toast(data);
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Branches first on the application status (type) and then on roleType. Status 0 or 3 opens a
     * dialog that leads to ApplyProductManagerFragment, and status 1 only shows a toast. Under
     * status 2, roleType 0 or 2 opens ApplyFragment with "1" or "2" from the button. For example,
     * roleType 2 with button "1" gives third argument "1".
     */
    private void applyRole(String type) {
        showLoading();
        ApiUtil.getInstance().getApi().applyRole(MemoryData.getInstance().getVerifysBean().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                    dismissLoading();
                    if (data.getType() == 0) {
                        // 未申请 去申请
                        showDialog("请先申请认证", dialogInterface -> {
                            start(new ApplyProductManagerFragment());
                        });
                    } else if (data.getType() == 1) {
                        // 申请中
                        UIUtil.toast("认证信息审核中，请耐心等待");
                    } else if (data.getType() == 2) {
                        // 申请通过
                        if (data.getRoleType() == 0) {
                            // 未开通
                            start(ApplyFragment.newInstance(mId, "2", "1".equals(type) ? "1" : "2", false));
                        } else if (data.getRoleType() == 1) {
                            // 品经
                            if ("1".equals(type)) {
                                // roleType 1 and 3 both refuse button "1" with a toast, and open
                                // ApplyFragment with "2" only for button "2".
                                UIUtil.toast("您已经是产品经理或品牌经理");
                            } else if ("2".equals(type)) {
                                start(ApplyFragment.newInstance(mId, "2", "2", false));
                            }
                        } else if (data.getRoleType() == 2) {
                            // 经销商
                            start(ApplyFragment.newInstance(mId, "2", "1".equals(type) ? "1" : "2", false));
                        } else if (data.getRoleType() == 3) {
                            // 同时拥有
                            if ("1".equals(type)) {
                                UIUtil.toast("您已经是产品经理或品牌经理");
                            } else if ("2".equals(type)) {
                                start(ApplyFragment.newInstance(mId, "2", "2", false));
                            }
                        }
                    } else if (data.getType() == 3) {
                        // 申请失败
                        showDialog("认证失败，请重新认证", dialogInterface -> {
                            start(new ApplyProductManagerFragment());
                        });
                    }
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applySuccess(ApplyFragment.ApplySuccessEvent event) {
        product();
    }

    /**
     * Enables JavaScript and pinch zoom with the on-screen zoom buttons hidden. A wide viewport
     * combined with overview mode fits each page to the screen width.
     */
    private void initWebSetting(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        //支持放大缩小
        settings.setSupportZoom(true);
        //宽视点并缩小内容以适应屏幕宽度
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    protected int getLayoutRes() {
        // Layout inflated by the base fragment; it must contain every id bound above.
        return R.layout.fragment_home_brand_detail;
    }
}
