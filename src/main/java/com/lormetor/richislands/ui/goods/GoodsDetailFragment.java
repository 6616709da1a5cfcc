/*
 * Shows one product's detail screen and drives the actions a user can take on it. productInfo()
 * fetches the product by the id taken from the fragment arguments and fills every section: titles,
 * prices, manager and seller, free-claim area, banner, two web views, claim progress, claimer
 * avatars and a two-review preview. The same response sets the fields the click handler reads
 * later, above all mSelectSpecType and mStockNum, so purchase, cart and free-claim taps only act
 * once a load has succeeded. Items with a spec type of "2", "3" or "4" first fetch their specs
 * through spec_info and open a popup, whose choice leads to payment, the cart or a free claim. A
 * successful claim or collect calls productInfo() again so the screen shows the new server state.
 */
package com.lormetor.richislands.ui.goods;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.PhotoViewActivity;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.GlideImageLoader;
import com.company.common.util.UIUtil;
import com.company.common.widget.CircleImageView;
import com.company.common.widget.NineGridTestLayout;
import com.company.common.widget.PileLayout;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.ProductInfoBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.huanxin.DemoHelper;
import com.lormetor.richislands.huanxin.ui.ChatActivity;
import com.lormetor.richislands.ui.common.EvaluateListFragment;
import com.lormetor.richislands.ui.common.PayFragment;
import com.lormetor.richislands.ui.common.ShopFragment;
import com.lormetor.richislands.ui.mine.CollectionListFragment;
import com.lormetor.richislands.ui.specifications.dialog.SelectSpecificationFreePopView;
import com.lormetor.richislands.ui.specifications.dialog.SelectSpecificationPopView;
import com.lormetor.richislands.ui.specifications.inter.OnSlectSpecFreeListener;
import com.lormetor.richislands.ui.specifications.inter.OnSlectSpecListener;
import com.lormetor.richislands.ui.user.LoginActivity;
import com.lormetor.richislands.util.CheckLogin;
import com.lormetor.richislands.util.TextViewUtil;
import com.lormetor.richislands.widget.StarBar;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 商品详情
 */
public class GoodsDetailFragment extends BaseFragment {

    /**
     * Review preview list; the adapter reads mDataList, which productInfo() fills with at most two
     * entries.
     */
    @BindView(R.id.recycler_pj)
    RecyclerView mRecyclerPj;
    /**
     * Image carousel, set up by banner() and started and stopped with the fragment's onStart and
     * onStop.
     */
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Pull-to-refresh container; a pull calls productInfo(), and load-more is switched off in
     * initListener().
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;
    /**
     * Product manager name, or "暂无" when the response has none.
     */
    @BindView(R.id.tv_jl_value)
    TextView mTvJlValue;
    /**
     * Shows the same getSellers value that becomes mShopName.
     */
    @BindView(R.id.tv_jxs_value)
    TextView mTvJxsValue;
    /**
     * Filled from the put_shelf_count string with the category, sold count and stock count.
     */
    @BindView(R.id.tv_count)
    TextView mTvCount;
    /**
     * Progress bar and percent label both take getGetRatio, so they always show the same number.
     */
    @BindView(R.id.pb_count)
    ProgressBar mPbCount;
    @BindView(R.id.tv_count_p)
    TextView mTvCountP;
    @BindView(R.id.tv_ylq_count)
    TextView mTvYlqCount;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    /**
     * Number of participants, shown with the rank in mTvNo and the latest claimer below.
     */
    @BindView(R.id.tv_cy_count)
    TextView mTvCyCount;
    @BindView(R.id.civ_xglqr_logo)
    CircleImageView mCivXglqrLogo;
    @BindView(R.id.tv_xglqr_name)
    TextView mTvXglqrName;
    @BindView(R.id.tv_scan_pj)
    TextView mTvScanPj;
    /**
     * Loads the product recommendation URL, while mWebViewSp loads the product content URL.
     */
    @BindView(R.id.webView_cp)
    WebView mWebViewCp;
    @BindView(R.id.webView_sp)
    WebView mWebViewSp;
    /**
     * Holds the stacked claimer avatars that pile() rebuilds on each load.
     */
    @BindView(R.id.pile)
    PileLayout mPile;
    /**
     * The join status from the server shows either this joined row or the mTvWyymfl claim button,
     * never both.
     */
    @BindView(R.id.ll_ycy)
    LinearLayout mLlYcy;
    @BindView(R.id.tv_wyymfl)
    TextView mTvWyymfl;

    @BindView(R.id.tv_kf)
    TextView mTvKf;//客服
    @BindView(R.id.tv_dp)
    TextView mTvDp;//店铺
    @BindView(R.id.tv_sqsj)
    TextView mTvSqsj;//申请商机
    @BindView(R.id.tv_ljgm)
    TextView mTvLjgm;//立即购买
    @BindView(R.id.tv_cpjl)
    TextView mTvCpjl;//产品经理

    @BindView(R.id.ll_pj)
    LinearLayout mLlPj;
    /**
     * Free-claim area, shown together with view_divider_k6 only when the gift status is "1".
     */
    @BindView(R.id.cl_ywhd)
    ConstraintLayout cl_ywhd;
    @BindView(R.id.tv_specification_value)
    TextView tv_specification_value;//商品规格值
    @BindView(R.id.view_divider_k6)
    View view_divider_k6;


    /**
     * The adapter holds this same list instance, so productInfo() clears and refills it in place
     * and then notifies the adapter; swapping in a new list would leave the adapter on the old
     * one.
     */
    private List<ProductInfoBean.Evaluate> mDataList = new ArrayList<>();
    private ListAdapter mAdapter;

    /**
     * Product id from the "id" argument; it is sent with every request here and stays null if the
     * fragment had no arguments.
     */
    String mId;
    /**
     * Shop id and name come from the last successful load; the shop button does nothing while the
     * id is empty.
     */
    private String mShopId, mShopName;

    /**
     * Holds only the productInfo() request, so a new load can cancel the previous one and
     * onDestroyView() can end it.
     */
    private Disposable mDisposable;
    /**
     * Chat ids and names of the manager and the seller, compared with the current chat account
     * before a chat is opened.
     */
    private String mManagerUuid;
    private String mMaagerName;
    private String mSellerUuid;
    private String mSellerName;
    /**
     * Stock as a string; only an empty value or exactly "0" blocks actions on items with spec type
     * "1".
     */
    private String mStockNum;
    /**
     * Stays null until the first successful load; while null, every spec-dependent action falls to
     * the toast that says the price could not be loaded.
     */
    private String mSelectSpecType = null;

    /**
     * Builds the fragment with the product id stored under "id", the key getParams() reads back.
     */
    public static GoodsDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        GoodsDetailFragment fragment = new GoodsDetailFragment();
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

    /**
     * One handler for every bound button. Most branches send a logged-out user to LoginActivity
     * instead of acting; the back and shop buttons, and the spec value row, skip that check.
     */
    @OnClick({R.id.ll_back, R.id.tv_wyymfl, R.id.tv_kf, R.id.tv_dp, R.id.tv_sqsj, R.id.tv_ljgm, R.id.tv_cpjl, R.id.tv_scan_pj, R.id.tv_collection, R.id.tv_specification_value})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                _mActivity.finish();
                break;
            case R.id.tv_wyymfl:
                if (CheckLogin.isCheckLogin()) {
                    // Free claim by spec type: type "1" claims straight away with an empty spec id
                    // after the stock check, while "2", "3" and "4" open the free spec popup,
                    // which calls draws() with the chosen spec.
                    if ("1".equals(mSelectSpecType)) {//无规格商品
                        // Example: mStockNum "0" or "" shows the low-stock toast and returns; "5"
                        // passes to the claim.
                        if (TextUtils.isEmpty(mStockNum) || "0".equals(mStockNum)) {
                            UIUtil.toast("库存不足！");
                            return;
                        }
                        draws("");
                    } else if ("2".equals(mSelectSpecType) || "3".equals(mSelectSpecType)) {//非多规格商品
                        showSpecificationFreeDialog();
                    } else if ("4".equals(mSelectSpecType)) {//多规格商品
                        showSpecificationFreeDialog();
                    } else {//规格类型有误！
                        UIUtil.toast("未获取到该商品的价格，请您稍后再试！");
                    }

                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_kf:
                if (CheckLogin.isCheckLogin()) {

                    // With no seller chat id loaded the tap does nothing, and no message is shown.
                    if (!TextUtils.isEmpty(mSellerUuid)) {

                        // Compares with the logged-in chat account so the user cannot open a chat
                        // with themself.
                        if (mSellerUuid.equals(EMClient.getInstance().getCurrentUser())) {
                            UIUtil.toast("您就是该销售商哟！");
                            return;
                        }
                        Intent intent = new Intent(_mActivity, ChatActivity.class);
                        intent.putExtra("userId", mSellerUuid);//销售商的环信ID
                        intent.putExtra("user_nickname", mSellerName);
                        intent.putExtra("chatType", 1);
                        startActivity(intent);
                    }

                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_dp:
                // Opens the shop page only once a load has supplied the shop id; no login is
                // needed.
                if (!TextUtils.isEmpty(mShopId)) {
                    start(ShopFragment.newInstance(mShopId, mShopName));
                }
                break;
            case R.id.tv_cpjl:
                if (CheckLogin.isCheckLogin()) {

                    if (!TextUtils.isEmpty(mManagerUuid)) {

                        if (mManagerUuid.equals(EMClient.getInstance().getCurrentUser())) {
                            UIUtil.toast("您就是该产品经理哟！");
                            return;
                        }
                        Intent intent = new Intent(_mActivity, ChatActivity.class);
                        intent.putExtra("userId", mManagerUuid);//产品经理的环信ID
                        intent.putExtra("user_nickname", mMaagerName);//产品经理的昵称
                        intent.putExtra("chatType", 1);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            // Type "1" adds the product straight to the cart with an empty spec id and type "1".
            // Other valid types open the spec popup, whose cart choice calls addCart() with the
            // picked spec.
            case R.id.tv_sqsj://申请商机（加入购物车）
                if (CheckLogin.isCheckLogin()) {
                    if ("1".equals(mSelectSpecType)) {//无规格商品
                        if (TextUtils.isEmpty(mStockNum) || "0".equals(mStockNum)) {
                            UIUtil.toast("库存不足！");
                            return;
                        }
                        addCart("", "1");//执行：加入购物车接口
                    } else if ("2".equals(mSelectSpecType) || "3".equals(mSelectSpecType)) {//非多规格商品
                        showSpecificationDialog();
                    } else if ("4".equals(mSelectSpecType)) {//多规格商品
                        showSpecificationDialog();
                    } else {//规格类型有误！
                        UIUtil.toast("未获取到该商品的价格，请您稍后再试！");
                    }
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_ljgm://立即购买
                // Type "1" goes straight to payment for this product with an empty spec id and
                // type "1"; other types choose a spec in the popup first.
                if (CheckLogin.isCheckLogin()) {
                    if ("1".equals(mSelectSpecType)) {//无规格商品
                        if (TextUtils.isEmpty(mStockNum) || "0".equals(mStockNum)) {
                            UIUtil.toast("库存不足！");
                            return;
                        }
                        start(PayFragment.newInstance("", mId, "", "1"));
                    } else if ("2".equals(mSelectSpecType) || "3".equals(mSelectSpecType)) {//非多规格商品
                        showSpecificationDialog();
                    } else if ("4".equals(mSelectSpecType)) {//多规格商品
                        showSpecificationDialog();
                    } else {//规格类型有误！
                        UIUtil.toast("未获取到该商品的价格，请您稍后再试！");
                    }
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;

            case R.id.tv_scan_pj://查看评价
                if (CheckLogin.isCheckLogin()) {
                    start(EvaluateListFragment.newInstance(mId));
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_collection:
                if (CheckLogin.isCheckLogin()) {
                    addCollect();
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            // Acts like the buy-now branch, with the stock check for type "1" and the popup for
            // the others, but without the login check.
            case R.id.tv_specification_value://选择规格
                if ("1".equals(mSelectSpecType)) {//无规格商品
                    if (TextUtils.isEmpty(mStockNum) || "0".equals(mStockNum)) {
                        UIUtil.toast("库存不足！");
                        return;
                    }
                    start(PayFragment.newInstance("", mId, "", "1"));
                } else if ("2".equals(mSelectSpecType) || "3".equals(mSelectSpecType)) {//非多规格商品
                    showSpecificationDialog();
                } else if ("4".equals(mSelectSpecType)) {//多规格商品
                    showSpecificationDialog();
                } else {//规格类型有误！
                    UIUtil.toast("未获取到该商品的价格，请您稍后再试！");
                }
                break;
        }
    }


    /**
     * 展示 申请免费领取的选择规格弹窗
     */
    private void showSpecificationFreeDialog() {
        // Loads the product's specs with the saved token and shows the free-claim spec popup for
        // the current spec type. The subscription is not stored in mDisposable, so productInfo()
        // does not cancel it.
        showLoading();
        ApiUtil.getInstance().getApi()
                .spec_info(mId, MemoryData.getInstance().getVerifysBean().getToken(), "", "")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(specFreeInfoBeans -> {
                    dismissLoading();
                    // A null result shows the no-product-info toast and opens no popup.
                    if (specFreeInfoBeans != null) {
                        //选择规格大弹窗
                        XPopup.Builder builder = new XPopup.Builder(_mActivity);
                        SelectSpecificationFreePopView selectPop = new SelectSpecificationFreePopView(_mActivity, mSelectSpecType, specFreeInfoBeans, new OnSlectSpecFreeListener() {
                            @Override
                            public void onSlectedToFreeGet(String specId, String specType) {
                                draws(specId);
                            }
                        });

                        builder.asCustom(selectPop).show();

                    } else {
                        UIUtil.toast("没有商品信息！");
                    }
                }, throwable -> {
                    // Every failure path closes the loading dialog and shows the error's message.
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * 展示 选择规格 弹窗
     */
    private void showSpecificationDialog() {
        // Loads specs the same way as the free-claim popup, but opens the purchase popup with two
        // choices: pay now or add to the cart.
        showLoading();
        ApiUtil.getInstance().getApi()
                .spec_info(mId, MemoryData.getInstance().getVerifysBean().getToken(), "", "")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(specInfoBeans -> {
                    dismissLoading();
                    if (specInfoBeans != null) {
                        //选择规格大弹窗
                        XPopup.Builder builder = new XPopup.Builder(_mActivity);
                        SelectSpecificationPopView selectPop = new SelectSpecificationPopView(_mActivity, true, mSelectSpecType, specInfoBeans, new OnSlectSpecListener() {
                            @Override
                            public void onSlectedToPay(String specId, String specType) {
                                // The chosen spec id and type go to PayFragment, in place of the
                                // empty spec id and type "1" used for items without specs.
                                start(PayFragment.newInstance("", mId, specId, specType));
                            }

                            @Override
                            public void onSlectedToShoppingCar(String specId, String specType) {
                                addCart(specId, specType);
                            }
                        });
                        builder.asCustom(selectPop).show();

                    } else {
                        UIUtil.toast("没有商品信息！");
                    }
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * One-time view setup: the title, the same settings for both web views, and the review list
     * bound to mDataList.
     */
    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("商品详情");
        initWebSetting(mWebViewCp.getSettings());
        initWebSetting(mWebViewSp.getSettings());

        // The adapter must exist before the first load finishes, because productInfo() calls
        // notifyDataSetChanged on it.
        mAdapter = new ListAdapter();
        mRecyclerPj.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRecyclerPj.setAdapter(mAdapter);
    }

    /**
     * Pull-to-refresh reloads without the loading dialog, since the refresh header already shows
     * progress.
     */
    @Override
    public void initListener() {
        super.initListener();
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> productInfo());
    }

    /**
     * The first load shows the loading dialog; productInfo() closes it on success and on failure.
     */
    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        productInfo();
    }

    /**
     * Ends any running detail request so its callback does not update views that are being torn
     * down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Fetches the product detail and applies it to the whole screen. Any request still running is
     * cancelled first, so several quick refreshes or reloads leave only the newest response to
     * update the views.
     */
    private void productInfo() {
        //取消上一次未完成的请求
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = ApiUtil.getInstance().getApi()
                .productInfo(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(detailBean -> {
                    // Both paths stop the loading dialog and the refresh header, so neither is
                    // left spinning whichever way the request ends.
                    dismissLoading();
                    mRefresh.finishRefresh();
                    // Saved for the click handler, which picks the direct action, the spec popup
                    // or the error toast from this value.
                    mSelectSpecType = detailBean.getSpecType();//规格类型
                    //认领商品标题，价格
                    mTvGoodsTitle.setText(detailBean.getProductTitle());
                    mTvPrice.setText(detailBean.getRealPrice());
                    // The group price gets its label prefix and a strike-through line.
                    mTvOldPrice.setText("拼团价：" + detailBean.getPrice());
                    TextViewUtil.strikeThrough(mTvOldPrice);
                    //产品经理
                    mTvJlValue.setText(TextUtils.isEmpty(detailBean.getManager()) ? "暂无" : detailBean.getManager());
                    mTvJxsValue.setText(detailBean.getSellers());
                    //店铺
                    mShopName = detailBean.getSellers();
                    mShopId = detailBean.getShopId();

                    mManagerUuid = detailBean.getManagerUuid();
                    mMaagerName = detailBean.getManager();

                    mSellerUuid = detailBean.getSellerUuid();
                    mSellerName = detailBean.getSeller();

                    mStockNum = detailBean.getStockNum();

                    //保存产品经理数据到本地数据库
                    EaseUser easeUserProductManager = new EaseUser(detailBean.getManagerUuid());
                    easeUserProductManager.setAvatar(detailBean.getManagerHead());
                    easeUserProductManager.setNickname(detailBean.getManager());
                    DemoHelper.getInstance().getModel().saveContact(easeUserProductManager);

                    //保存销售商数据到本地数据库
                    EaseUser easeUserSalesman = new EaseUser(detailBean.getSellerUuid());
                    easeUserSalesman.setAvatar(detailBean.getSellerHead());
                    easeUserSalesman.setNickname(detailBean.getSeller());
                    DemoHelper.getInstance().getModel().saveContact(easeUserSalesman);

                    //根据免费领取状态 来判断是否显示免费领取区域
                    if ("1".equals(detailBean.getGiftStatus())) {//免费领取状态：1-是
                        cl_ywhd.setVisibility(View.VISIBLE);
                        view_divider_k6.setVisibility(View.VISIBLE);
                    } else {
                        cl_ywhd.setVisibility(View.GONE);
                        view_divider_k6.setVisibility(View.GONE);
                    }


                    //设置banner
                    banner(detailBean.getProductImgs());

                    //产品内容
                    mWebViewSp.loadUrl(detailBean.getProductContent());
                    //产品推荐
                    mWebViewCp.loadUrl(detailBean.getProductRecommend());

                    //设置领取进度
                    mPbCount.setProgress(detailBean.getGetRatio());
                    mTvCountP.setText(detailBean.getGetRatio() + "%");

                    //设置是否为收藏图标
                    if (detailBean.getCollect()) {
                        Drawable drawable = getResources().getDrawable(R.drawable.sqxq_ysc);
                        // setCompoundDrawables draws a drawable with the bounds it already has, so
                        // the bounds are set to its minimum size first; without this the icon
                        // would not show.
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

                    //产品分类/总量/库存
                    mTvCount.setText(getString(R.string.put_shelf_count, detailBean.getMailName(), detailBean.getSellNum(), detailBean.getStockNum()));
                    //已领取
                    if (detailBean.getGetNum() != null) {
                        SpannableString spannableString = new SpannableString(detailBean.getGetNum() + "人已领取");
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff8000"));
                        spannableString.setSpan(foregroundColorSpan, 0, detailBean.getGetNum().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvYlqCount.setText(spannableString);
                    }


                    //第几名
                    mTvNo.setText("第" + detailBean.getRank() + "名");
                    //n人参于
                    mTvCyCount.setText(detailBean.getAllJoin() + "人参与");
                    //领取人头像和昵称
                    Glide.with(_mActivity).load(detailBean.getGetUserImg()).into(mCivXglqrLogo);
                    mTvXglqrName.setText(detailBean.getGetUserNick());
                    //领取人头像叠放
                    pile(detailBean.getGetList());

                    // Join status 1 hides the claim button and shows the joined row; any other
                    // value does the reverse.
                    if (detailBean.getJoin_status() == 1) {
                        mTvWyymfl.setVisibility(View.GONE);
                        mLlYcy.setVisibility(View.VISIBLE);
                    } else {
                        mTvWyymfl.setVisibility(View.VISIBLE);
                        mLlYcy.setVisibility(View.GONE);
                    }
                    //评价
                    mDataList.clear();
                    if (detailBean.getEvaluate() != null) {
                        if (detailBean.getEvaluate().size() <= 2) {
                            mDataList.addAll(detailBean.getEvaluate());
                        } else {
                            mDataList.add(detailBean.getEvaluate().get(0));
                            mDataList.add(detailBean.getEvaluate().get(1));
                        }
                    }

                    mAdapter.notifyDataSetChanged();
                }, throwable -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    UIUtil.toast(throwable.getMessage());
                });
    }


    //申请免费领取
    final void draws(String specId) {
        showLoading();
        ApiUtil.getInstance().getApi()
                .draws(MemoryData.getInstance().getVerifysBean().getToken(), mId, specId)//商品ID/规格ID
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(s -> {
                    dismissLoading();
                    productInfo();
                    UIUtil.toast(s);
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    //加入购物车
    final void addCart(String specId, String specType) {
        showLoading();
        ApiUtil.getInstance().getApi()
                .addCart(MemoryData.getInstance().getVerifysBean().getToken(), mId, specId, specType)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(s -> {
                    dismissLoading();
                    UIUtil.toast(s);
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Sets up the carousel again on each load, with Glide images, a centered circle indicator, a
     * depth page animation and a 3000 ms auto-play delay. Tapping a slide opens the image viewer
     * on the same list at that position.
     */
    private void banner(List<String> list) {
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader(true));
        mBanner.setImages(list);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);

        //设置图片点击事件
        mBanner.setOnBannerListener(position -> PhotoViewActivity.gotoPhotoVIew(_mActivity, (ArrayList) list, position));
        mBanner.start();
    }

    /**
     * Restarts the carousel whenever the fragment becomes visible again; onStop() stops auto-play
     * so it does not run off screen.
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

    //加入收藏
    private void addCollect() {
        showLoading();
        ApiUtil.getInstance().getApi()
                .addCollect(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(s -> {
                    dismissLoading();
                    productInfo();
                    //收藏列表刷新
                    EventBus.getDefault().post(new CollectionListFragment.CollectionEvent());

                    UIUtil.toast(s);

                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Settings applied to both web views: JavaScript and scripted windows on, a wide viewport with
     * overview mode, single-column layout, file access, and pinch zoom without the on-screen zoom
     * buttons.
     */
    private void initWebSetting(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);

        settings.setJavaScriptEnabled(true);//支持与js交互
        settings.setAllowFileAccess(true);//允许访问本地文件
        settings.setBuiltInZoomControls(true);//缩放
        settings.setSupportZoom(true);//设置支持缩放
        settings.setLoadWithOverviewMode(true);//将图片调整到合适的webView
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_goods_detail;
    }

    /**
     * Review adapter built on the same mDataList instance, so refilling that list and calling
     * notifyDataSetChanged updates it.
     */
    private class ListAdapter extends BaseQuickAdapter<ProductInfoBean.Evaluate, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_pj2, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, @Nullable ProductInfoBean.Evaluate item) {
            Glide.with(mFragment).load(item.getUserImg()).into((ImageView) helper.getView(R.id.iv_logo));
            helper.setText(R.id.tv_name, item.getUserNick())
                    .setText(R.id.tv_date, item.getCreateTime())
                    .setText(R.id.tv_content, item.getContent());
            StarBar starBar = helper.getView(R.id.rating);
            starBar.setIntegerMark(true);
            starBar.setStarMark(item.getScore());
            starBar.setEnabled(false);
            NineGridTestLayout layout = helper.getView(R.id.nine_layout);
            layout.setIsShowAll(false);
            layout.setSpacing(5f);
            layout.setUrlList(item.getContentImg(), item.getContentImg());
        }
    }


    /**
     * 叠放展示领取人头像，超过5人时只显示前4个头像和一个更多图标
     */
    private void pile(List<ProductInfoBean.GetList> list) {
        mPile.removeAllViews();
        if (list.size() > 5) {
            for (int i = 0; i < 4; i++) {
                CircleImageView itemImage = (CircleImageView) getLayoutInflater().inflate(R.layout.item_receive_people, mPile, false);
                Glide.with(_mActivity).load(list.get(i).getUserImg()).into(itemImage);
                mPile.addView(itemImage);
            }
            CircleImageView itemImage = (CircleImageView) getLayoutInflater().inflate(R.layout.item_receive_people, mPile, false);
            Glide.with(_mActivity).load(R.drawable.ywxq_txgd).into(itemImage);
            mPile.addView(itemImage);
        } else {
            for (int i = 0; i < list.size(); i++) {
                CircleImageView itemImage = (CircleImageView) getLayoutInflater().inflate(R.layout.item_receive_people, mPile, false);
                Glide.with(_mActivity).load(list.get(i).getUserImg()).into(itemImage);
                mPile.addView(itemImage);
            }
        }

    }


}
