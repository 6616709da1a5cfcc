/*
 * Shows one product's detail page and runs its actions: buy, add to cart, claim for free, collect,
 * and chat with the product manager or the seller. loadData and pull-to-refresh both go through
 * productInfo, which fills the views and caches the shop, manager, seller, stock and spec-type
 * fields. The click handlers read those cached fields, so until the first load succeeds most
 * actions stop early or show a toast. Buying, cart and free-claim actions either act at once or
 * first fetch spec data and open a popup whose callback calls draws, addCart or PayFragment.
 */
package com.lormetor.richislands.ui.brand;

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
 * Fragment for the product detail screen. The product id comes from the fragment arguments, and
 * every request is keyed on it together with the session token held by MemoryData.
 */
public class BrandDetailFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.pile)
    PileLayout mPile;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;
    @BindView(R.id.pb_count)
    ProgressBar mPbCount;
    @BindView(R.id.tv_count_p)
    TextView mTvCountP;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_ylq_count)
    TextView mTvYlqCount;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.tv_cy_count)
    TextView mTvCyCount;
    @BindView(R.id.civ_xglqr_logo)
    CircleImageView mCivXglqrLogo;
    @BindView(R.id.tv_xglqr_name)
    TextView mTvXglqrName;
    @BindView(R.id.webView_cp)
    WebView mWebViewCp;
    @BindView(R.id.webView_sp)
    WebView mWebViewSp;
    @BindView(R.id.ll_pj)
    LinearLayout mLlPj;
    @BindView(R.id.recycler_pj)
    RecyclerView mRecyclerPj;

    /**
     * Backing list shared with mAdapter. productInfo clears and refills this same instance, then
     * notifies the adapter, so the list must never be replaced with a new object.
     */
    private List<ProductInfoBean.Evaluate> mDataList = new ArrayList<>();
    private ListAdapter mAdapter;
    @BindView(R.id.tv_dp)
    TextView mTvDp;
    @BindView(R.id.tv_jl_value)
    TextView mTvJlValue;
    @BindView(R.id.tv_jxs_value)
    TextView mTvJxsValue;
    @BindView(R.id.tv_cpjl)
    TextView mTvCpjl;
    @BindView(R.id.tv_scan_pj)
    TextView mTvScanPj;
    @BindView(R.id.tv_ljgm)
    TextView mTvLjgm;
    @BindView(R.id.tv_sqsj)
    TextView mTvSqsj;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;
    @BindView(R.id.tv_kf)
    TextView mTvKf;
    @BindView(R.id.tv_wyymfl)
    TextView mTvWyymfl;
    @BindView(R.id.ll_ycy)
    LinearLayout mLlYcy;
    @BindView(R.id.cl_ywhd)
    ConstraintLayout cl_ywhd;
    @BindView(R.id.view_divider_k6)
    View view_divider_k6;

    /**
     * Tracks only the product-info request. draws, addCart, addCollect and the spec dialogs add
     * their requests to mDisposables instead.
     */
    private Disposable mDisposable;
    /**
     * These cached fields are written only by a successful productInfo and read by the click
     * handlers. They stay null before the first load.
     */
    private String mShopName;
    private String mShopId;
    private String mManagerUuid;
    private String mMaagerName;
    private String mStockNum;
    /**
     * Product id read from the "id" argument in getParams. It is passed to every API call on this
     * screen.
     */
    String mId;

    private String mSellerUuid;
    private String mSellerName;

    /**
     * Stores the id under the "id" key. getParams reads it back with the same key.
     */
    public static final BrandDetailFragment newInstance(String id) {
        BrandDetailFragment fragment = new BrandDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        // With no arguments mId stays null and each request is sent with a null id.
        if (getArguments() != null) {
            mId = getArguments().getString("id");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_brand_detail;
    }

    /**
     * Both web views get the same settings before productInfo loads URLs into them. The review
     * list is bound to the shared mDataList.
     */
    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("商品详情");
        initWebSetting(mWebViewCp.getSettings());
        initWebSetting(mWebViewSp.getSettings());
        mAdapter = new ListAdapter();
        mRecyclerPj.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRecyclerPj.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only pull-to-refresh is enabled. Each refresh reruns productInfo, which cancels a load
        // that is still running.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> productInfo());
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading indicator shown here is dismissed in productInfo's success or error
        // callback.
        showLoading();
        productInfo();
    }

    @OnClick({R.id.ll_back, R.id.tv_dp, R.id.tv_cpjl, R.id.tv_scan_pj, R.id.tv_ljgm, R.id.tv_sqsj, R.id.tv_collection,
            R.id.tv_kf, R.id.tv_wyymfl, R.id.tv_specification_value})
    public void onViewClicked(View view) {
        // The buy, cart and free-claim cases branch on mSelectSpecType from the last load. "1"
        // means a single item that is handled directly after a stock check. "2", "3" and "4" open
        // a spec popup. Any other value, including null before the first successful load, shows a
        // toast that the price is not available yet.
        switch (view.getId()) {
            case R.id.ll_back:
                _mActivity.finish();
                break;
            case R.id.tv_dp:
                if (!TextUtils.isEmpty(mShopId)) {
                    start(ShopFragment.newInstance(mShopId, mShopName));
                }
                break;
            case R.id.tv_cpjl:
                // Login is checked before anything else. If it fails, the user goes to
                // LoginActivity and the action is not retried afterwards.
                if (CheckLogin.isCheckLogin()) {
                    // An empty manager uuid does nothing, with no toast. Comparing it with the
                    // current chat user stops a user from opening a chat with themselves.
                    if (!TextUtils.isEmpty(mManagerUuid)) {
                        if (mManagerUuid.equals(EMClient.getInstance().getCurrentUser())) {
                            UIUtil.toast("您就是该产品经理哟！");
                        } else {
                            Intent intent = new Intent(_mActivity, ChatActivity.class);
                            intent.putExtra("userId", mManagerUuid);
                            intent.putExtra("user_nickname", mMaagerName);
                            // The chat screen is opened with the cached uuid and nickname, and
                            // chatType 1.
                            intent.putExtra("chatType", 1);
                            startActivity(intent);
                        }
                    }
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_scan_pj:
                if (CheckLogin.isCheckLogin()) {
                    start(EvaluateListFragment.newInstance(mId));
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_ljgm:
            case R.id.tv_specification_value:
                if (CheckLogin.isCheckLogin()) {
                    if ("1".equals(mSelectSpecType)) {//该产品只有 一件商品
                        // Stock is compared as a string, so an empty value and "0" both count as
                        // out of stock.
                        if (TextUtils.isEmpty(mStockNum) || "0".equals(mStockNum)) {
                            UIUtil.toast("库存不足！");
                        } else {
                            // For a single-item product the order starts with an empty spec id and
                            // spec type "1".
                            start(PayFragment.newInstance("", mId, "", "1"));
                        }
                    } else if ("2".equals(mSelectSpecType) || "3".equals(mSelectSpecType)) {//该产品是只有 规则商品
                        showSpecificationDialog();
                    } else if ("4".equals(mSelectSpecType)) {//该产品有 多个商品
                        showSpecificationDialog();
                    } else {
                        UIUtil.toast("未获取到该商品的价格，请您稍后再试！");
                    }
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_sqsj:
                if (CheckLogin.isCheckLogin()) {
                    if ("1".equals(mSelectSpecType)) {//该产品只有 一件商品
                        if (TextUtils.isEmpty(mStockNum) || "0".equals(mStockNum)) {
                            UIUtil.toast("库存不足！");
                        } else {
                            // Adds the single item to the cart with an empty spec id and spec type
                            // "1". Unlike a free claim, this does not reload the page.
                            addCart("", "1");
                        }
                    } else if ("2".equals(mSelectSpecType) || "3".equals(mSelectSpecType)) {//该产品是只有 规则商品
                        showSpecificationDialog();
                    } else if ("4".equals(mSelectSpecType)) {//该产品有 多个商品
                        showSpecificationDialog();
                    } else {
                        UIUtil.toast("未获取到该商品的价格，请您稍后再试！");
                    }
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
            case R.id.tv_kf:
                if (CheckLogin.isCheckLogin()) {
                    // Same flow as the manager chat, but for the seller cached from the last load.
                    if (!TextUtils.isEmpty(mSellerUuid)) {
                        if (mSellerUuid.equals(EMClient.getInstance().getCurrentUser())) {
                            UIUtil.toast("您就是该销售商哟！");
                        } else {
                            Intent intent = new Intent(_mActivity, ChatActivity.class);
                            intent.putExtra("userId", mSellerUuid);
                            intent.putExtra("user_nickname", mSellerName);
                            intent.putExtra("chatType", 1);
                            startActivity(intent);
                        }
                    }
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_wyymfl:
                if (CheckLogin.isCheckLogin()) {
                    if ("1".equals(mSelectSpecType)) {//该产品只有 一件商品
                        if (TextUtils.isEmpty(mStockNum) || "0".equals(mStockNum)) {
                            UIUtil.toast("库存不足！");
                        } else {
                            // A free claim of a single-item product sends an empty spec id. draws
                            // reloads the page when it succeeds.
                            draws("");
                        }
                    } else if ("2".equals(mSelectSpecType) || "3".equals(mSelectSpecType)) {//该产品是只有 规则商品
                        showSpecificationFreeDialog();
                    } else if ("4".equals(mSelectSpecType)) {//该产品有 多个商品
                        showSpecificationFreeDialog();
                    } else {
                        UIUtil.toast("未获取到该商品的价格，请您稍后再试！");
                    }
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Fetches spec data for mId, then shows the free-claim popup. The spec id the user picks goes
     * to draws, and the spec type from the popup is not used. A null spec result shows a toast
     * instead of the popup.
     */
    private void showSpecificationFreeDialog() {
        showLoading();
        mDisposables.add(ApiUtil.getInstance().getApi().spec_info(mId, MemoryData.getInstance().getVerifysBean().getToken(), "", "")
                .observeOn(AndroidSchedulers.mainThread()).compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(spec -> {
                    // Loading is dismissed in both callbacks so the indicator cannot stay on
                    // screen after the request ends.
                    dismissLoading();
                    if (spec != null) {
                        new XPopup.Builder(_mActivity)
                                .asCustom(new SelectSpecificationFreePopView(_mActivity, mSelectSpecType, spec, new OnSlectSpecFreeListener() {
                                    @Override
                                    public void onSlectedToFreeGet(String specId, String specType) {
                                        draws(specId);
                                    }
                                }))
                                .show();
                    } else {
                        UIUtil.toast("没有商品信息！");
                    }
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                }));

    }

    //规格
    private void showSpecificationDialog() {
        showLoading();
        mDisposables.add(ApiUtil.getInstance().getApi().spec_info(mId, MemoryData.getInstance().getVerifysBean().getToken(), "", "")
                .observeOn(AndroidSchedulers.mainThread()).compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(spec -> {
                    dismissLoading();
                    if (spec != null) {
                        new XPopup.Builder(_mActivity)
                                .asCustom(new SelectSpecificationPopView(_mActivity, true, mSelectSpecType, spec, new OnSlectSpecListener() {
                                    @Override
                                    public void onSlectedToPay(String specId, String specType) {
                                        start(PayFragment.newInstance("", mId, specId, specType));
                                    }

                                    @Override
                                    public void onSlectedToShoppingCar(String specId, String specType) {
                                        addCart(specId, specType);
                                    }
                                }))
                                .show();
                    } else {
                        UIUtil.toast("没有商品信息！");
                    }
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                }));
    }

    /**
     * Spec type from the last successful productInfo. It stays null until then, which sends every
     * purchase action to the "price not available" toast.
     */
    private String mSelectSpecType =null;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the product-info request is disposed here. The requests kept in mDisposables are
        // not touched in this method.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    private void productInfo() {
        // A refresh can start while an earlier load is still in flight. The earlier one is
        // disposed first so its late result cannot overwrite the newer one. Only this request is
        // tracked in mDisposable; the other calls are tracked in mDisposables.
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
        mDisposable = ApiUtil.getInstance().getApi()
                .productInfo(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread()).compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(productInfoBean -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    // The spec type is cached first, because the click handlers use it to decide
                    // how buy, cart and free-claim behave.
                    mSelectSpecType = productInfoBean.getSpecType();

                    mTvGoodsTitle.setText(productInfoBean.getProductTitle());
                    mTvPrice.setText(productInfoBean.getRealPrice());
                    // The list price is shown with a prefix and struck through, so it reads as the
                    // old price next to the real price.
                    mTvOldPrice.setText("拼团价：" + productInfoBean.getPrice());
                    TextViewUtil.strikeThrough(mTvOldPrice);
                    // An empty manager name is shown as a placeholder text. The seller name has no
                    // such fallback.
                    mTvJlValue.setText(TextUtils.isEmpty(productInfoBean.getManager()) ? "暂无" : productInfoBean.getManager());
                    mTvJxsValue.setText(productInfoBean.getSellers());

                    mShopName = productInfoBean.getSellers();
                    mShopId = productInfoBean.getShopId();
                    mManagerUuid = productInfoBean.getManagerUuid();
                    mMaagerName = productInfoBean.getManager();
                    mStockNum = productInfoBean.getStockNum();

                    mSellerUuid = productInfoBean.getSellerUuid();
                    mSellerName = productInfoBean.getSeller();

                    //准备环信数据
                    EaseUser easeUser = new EaseUser(productInfoBean.getManagerUuid());
                    easeUser.setAvatar(productInfoBean.getManagerHead());
                    easeUser.setNickname(productInfoBean.getManager());
                    DemoHelper.getInstance().getModel().saveContact(easeUser);
                    EaseUser easeUser1 = new EaseUser(productInfoBean.getSellerUuid());
                    easeUser1.setAvatar(productInfoBean.getSellerHead());
                    easeUser1.setNickname(productInfoBean.getSeller());
                    DemoHelper.getInstance().getModel().saveContact(easeUser1);

                    // The activity block and its divider are shown only when the gift status is
                    // exactly "1". Any other value, including null, hides both.
                    if ("1".equals(productInfoBean.getGiftStatus())) {
                        cl_ywhd.setVisibility(View.VISIBLE);
                        view_divider_k6.setVisibility(View.VISIBLE);
                    } else {
                        cl_ywhd.setVisibility(View.GONE);
                        view_divider_k6.setVisibility(View.GONE);
                    }

                    banner(productInfoBean.getProductImgs());
                    // The product content goes to the lower web view and the recommendation text
                    // to the upper one. Both values are loaded as URLs.
                    mWebViewSp.loadUrl(productInfoBean.getProductContent());
                    mWebViewCp.loadUrl(productInfoBean.getProductRecommend());
                    // The same ratio sets the progress bar and the percent label. For example, 35
                    // fills the bar to 35 and shows "35%".
                    mPbCount.setProgress(productInfoBean.getGetRatio());
                    mTvCountP.setText(productInfoBean.getGetRatio() + "%");
                    if (productInfoBean.getCollect()) {//已收藏
                        // setCompoundDrawables draws a drawable using its own bounds. The bounds
                        // are therefore set to the minimum size first, or the icon may not appear.
                        Drawable drawable = getResources().getDrawable(R.drawable.sqxq_ysc);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTvCollection.setCompoundDrawables(null, drawable, null, null);
                        mTvCollection.setText("已收藏");
                        mTvCollection.setTextColor(getResources().getColor(R.color.colorFb5600));
                    } else {//未收藏
                        Drawable drawable = getResources().getDrawable(R.drawable.sqxq_sc);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTvCollection.setCompoundDrawables(null, drawable, null, null);
                        mTvCollection.setText("收藏");
                        mTvCollection.setTextColor(getResources().getColor(R.color.color999999));
                    }
                    mTvCount.setText(getString(R.string.put_shelf_count, productInfoBean.getMailName(),
                            productInfoBean.getSellNum(), productInfoBean.getStockNum()));
                    // Only the count at the start of the label is colored. For example, a count of
                    // "12" gives "12人已领取" with a span from 0 to 2. If the count is empty, the
                    // label keeps its previous text.
                    if (!TextUtils.isEmpty(productInfoBean.getGetNum())) {
                        SpannableString spannableString = new SpannableString(productInfoBean.getGetNum() + "人已领取");
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8000")), 0, productInfoBean.getGetNum().length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvYlqCount.setText(spannableString);
                    }
                    mTvNo.setText("第" + productInfoBean.getRank() + "名");
                    mTvCyCount.setText(productInfoBean.getAllJoin() + "人参与");
                    Glide.with(_mActivity).load(productInfoBean.getGetUserImg()).into(mCivXglqrLogo);
                    mTvXglqrName.setText(productInfoBean.getGetUserNick());

                    // Rebuilds the avatar stack of users who have already claimed.
                    pile(productInfoBean.getGetList());

                    // Joined users see the joined block instead of the free-claim button. Any
                    // status other than 1 shows the button.
                    if (productInfoBean.getJoin_status() == 1) {
                        //已参与
                        mTvWyymfl.setVisibility(View.GONE);
                        mLlYcy.setVisibility(View.VISIBLE);
                    } else {
                        mTvWyymfl.setVisibility(View.VISIBLE);
                        mLlYcy.setVisibility(View.GONE);
                    }

                    // The list is cleared even when the new result has no reviews, so old reviews
                    // do not stay after a refresh. At most the first two reviews are kept. With
                    // five reviews, only items 0 and 1 are shown.
                    mDataList.clear();
                    if (productInfoBean.getEvaluate() != null) {
                        if (productInfoBean.getEvaluate().size() <= 2)
                            mDataList.addAll(productInfoBean.getEvaluate());
                        else {
                            mDataList.add(productInfoBean.getEvaluate().get(0));
                            mDataList.add(productInfoBean.getEvaluate().get(1));
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                }, throwable -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Sends a free-claim request for the given spec. An empty string means the product has no
     * specs. On success the whole page is reloaded, so the join status and claim counts update,
     * and then the server message is shown.
     */
    final void draws(String specId) {
        showLoading();
        mDisposables.add(ApiUtil.getInstance().getApi().draws(MemoryData.getInstance().getVerifysBean().getToken(), mId, specId)
                .observeOn(AndroidSchedulers.mainThread()).compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(message -> {
                    dismissLoading();
                    productInfo();
                    UIUtil.toast(message);
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                }));
    }

    /**
     * Adds the product, with an optional spec id and type, to the cart. It shows the server
     * message but does not reload the page, because nothing shown here depends on the cart.
     */
    final void addCart(String specId, String spec_type) {
        showLoading();
        mDisposables.add(ApiUtil.getInstance().getApi().addCart(MemoryData.getInstance().getVerifysBean().getToken(), mId, specId, spec_type)
                .observeOn(AndroidSchedulers.mainThread()).compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(message -> {
                    dismissLoading();
                    UIUtil.toast(message);
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                }));
    }


    /**
     * Sets up the carousel with a circle indicator, depth-page animation and a 3000 ms autoplay
     * delay. Tapping a slide opens the full list in the photo viewer at that position. This runs
     * on every load, so a refresh replaces the images.
     */
    private void banner(List<String> list) {
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader(true));
        mBanner.setImages(list);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setOnBannerListener(position -> PhotoViewActivity.gotoPhotoVIew(_mActivity, (ArrayList<String>) list, position));
        mBanner.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay starts again when the fragment returns to the foreground, after onStop stopped
        // it.
        mBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    /**
     * The server handles the collect action. On success the page is reloaded so the collect icon
     * and text match the new state, and an event is posted so a collection list can refresh.
     */
    private void addCollect() {
        showLoading();
        mDisposables.add(ApiUtil.getInstance().getApi().addCollect(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread()).compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(message -> {
                    dismissLoading();
                    productInfo();
                    EventBus.getDefault().post(new CollectionListFragment.CollectionEvent());
                    UIUtil.toast(message);
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                }));
    }

    /**
     * Turns on JavaScript, file access and zoom without the on-screen zoom buttons. Wide viewport
     * and overview mode together fit pages to the view's width.
     */
    private void initWebSetting(WebSettings webSettings) {

        //支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);    //将图片调整到适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //支持内容自适应大小屏幕

        //缩放
        webSettings.setDisplayZoomControls(false);//不显示webview缩放按钮
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setBuiltInZoomControls(true); //设置支持缩放
        //是否缩放
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setLoadWithOverviewMode(true);//充满全屏会自动缩放
    }


    /**
     * Views are removed first so that a refresh does not stack new avatars on top of old ones.
     * With more than five entries, the first four avatars are followed by a "more" image. For
     * example, 8 entries give 4 avatars plus the icon, and 5 entries give all 5 avatars.
     */
    private void pile(List<ProductInfoBean.GetList> list) {
        mPile.removeAllViews();
        if (list.size() > 5) {
            for (int i = 0; i < 4; i++) {
                CircleImageView civ = (CircleImageView) getLayoutInflater().inflate(R.layout.item_receive_people, mPile, false);
                Glide.with(_mActivity).load(list.get(i).getUserImg()).into(civ);
                mPile.addView(civ);
            }
            CircleImageView civ = (CircleImageView) getLayoutInflater().inflate(R.layout.item_receive_people, mPile, false);
            Glide.with(_mActivity).load(R.drawable.ywxq_txgd).into(civ);
            mPile.addView(civ);
        } else {
            for (int i = 0; i < list.size(); i++) {
                CircleImageView civ = (CircleImageView) getLayoutInflater().inflate(R.layout.item_receive_people, mPile, false);
                Glide.with(_mActivity).load(list.get(i).getUserImg()).into(civ);
                mPile.addView(civ);
            }
        }
    }

    /**
     * Review row adapter backed by the fragment's mDataList, which means it shows at most two
     * reviews.
     */
    private class ListAdapter extends BaseQuickAdapter<ProductInfoBean.Evaluate, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_pj2, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, @Nullable ProductInfoBean.Evaluate item) {
            // Images are loaded through the fragment so Glide ties the request to the fragment's
            // lifecycle.
            Glide.with(mFragment).load(item.getUserImg()).into((ImageView) helper.getView(R.id.iv_logo));
            helper.setText(R.id.tv_name, item.getUserNick())
                    .setText(R.id.tv_date, item.getCreateTime())
                    .setText(R.id.tv_content, item.getContent());
            // The star bar shows the score as whole stars and is disabled so that it only displays
            // the score and cannot be changed.
            StarBar starBar = helper.getView(R.id.rating);
            starBar.setIntegerMark(true);
            starBar.setStarMark(item.getScore());
            starBar.setEnabled(false);
            NineGridTestLayout nineGridTestLayout = helper.getView(R.id.nine_layout);
            // The review images are passed as both arguments of setUrlList. When there are fewer
            // than nine, the grid does not show them all.
            nineGridTestLayout.setIsShowAll(false); //设置九宫格中少于九张图时是否显示全部
            nineGridTestLayout.setSpacing(5.0f); //设置图片的间距
            nineGridTestLayout.setUrlList(item.getContentImg(), item.getContentImg());
        }
    }
}
