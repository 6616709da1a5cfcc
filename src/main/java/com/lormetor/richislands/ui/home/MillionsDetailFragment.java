/*
 * Shows one product's detail screen and turns its buttons into buy, cart, free-claim, favourite,
 * chat, call and shelf-status requests. The id from the fragment arguments keys every request, and
 * product() is the one loader: it fills the views and caches contacts, stock and spec type in
 * fields that the click handlers read later. Each action request shows a loading state and hides
 * it when it ends, and on success most call product() again so the screen matches the server. The
 * favourite, claim and shelf-status actions do this; adding to the cart does not. Spec type "1"
 * goes straight to payment, cart or claim, while "2", "3" and "4" first fetch spec data and open a
 * selection popup whose callbacks finish the action.
 */
package com.lormetor.richislands.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.lormetor.richislands.huanxin.ui.ChatActivity;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.common.EvaluateListFragment;
import com.lormetor.richislands.ui.common.PayFragment;
import com.lormetor.richislands.ui.specifications.dialog.SelectSpecificationFreePopView;
import com.lormetor.richislands.ui.specifications.dialog.SelectSpecificationPopView;
import com.lormetor.richislands.ui.specifications.inter.OnSlectSpecFreeListener;
import com.lormetor.richislands.ui.specifications.inter.OnSlectSpecListener;
import com.lormetor.richislands.ui.user.LoginActivity;
import com.lormetor.richislands.util.CheckLogin;
import com.lormetor.richislands.util.TextViewUtil;
import com.lormetor.richislands.widget.StarBar;
import com.hyphenate.chat.EMClient;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ButterKnife fills the annotated view fields below from R.layout.fragment_millions_detail, so
 * each id must exist in that layout.
 */
public class MillionsDetailFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.pb_count)
    ProgressBar mPbCount;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_scan_pj)
    TextView mTvScanPj;
    @BindView(R.id.tv_kf)
    TextView mTvKf;
    @BindView(R.id.tv_dp)
    TextView mTvDp;
    @BindView(R.id.tv_cencel_cx)
    TextView mTvCencelCx;
    @BindView(R.id.tv_sqsj)
    TextView mTvSqsj;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;
    @BindView(R.id.tv_cpjl)
    TextView mTvCpjl;
    @BindView(R.id.tv_ljgm)
    TextView mTvLjgm;
    @BindView(R.id.tv_wyymfl)
    TextView mTvWyymfl;
    @BindView(R.id.tv_cancel_dr)
    TextView mTvCancelDr;
    @BindView(R.id.civ_xglqr_logo)
    CircleImageView mCivXglqrLogo;
    @BindView(R.id.pile)
    PileLayout mPile;
    @BindView(R.id.view_divider6)
    View mViewDivider6;
    @BindView(R.id.view_divider7)
    View mViewDivider7;
    @BindView(R.id.tv_zlh_key)
    TextView mTvZlhKey;
    @BindView(R.id.tv_zlh_value)
    TextView mTvZlhValue;
    @BindView(R.id.view_divider_k5)
    View mViewDividerK5;
    @BindView(R.id.tv_zlh_year)
    TextView mTvZlhYear;
    @BindView(R.id.tv_fmr_key)
    TextView mTvFmrKey;
    @BindView(R.id.tv_fmr_value)
    TextView mTvFmrValue;
    @BindView(R.id.ll_ycy)
    LinearLayout mLlYcy;
    @BindView(R.id.tv_jl_phone)
    TextView mTvJlPhone;
    @BindView(R.id.tv_ylq_count)
    TextView mTvYlqCount;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.tv_count_p)
    TextView mTvCountP;
    @BindView(R.id.tv_cy_count)
    TextView mTvCyCount;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_jxs_phone)
    TextView mTvJxsPhone;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;
    @BindView(R.id.recycler_pj)
    RecyclerView mRecyclerPj;
    @BindView(R.id.webView_cp)
    WebView mWebViewCp;
    @BindView(R.id.webView_sp)
    WebView mWebViewSp;
    @BindView(R.id.tv_jl_value)
    TextView mTvJlValue;
    @BindView(R.id.tv_jl_key)
    TextView mTvJlKey;
    @BindView(R.id.tv_xglqr_name)
    TextView mTvXglqrName;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.cl_ywhd)
    ConstraintLayout cl_ywhd;
    @BindView(R.id.view_divider_k3)
    View view_divider_k3;

    /**
     * The same list instance is handed to ListAdapter's constructor, so product() changes the
     * reviews by clearing and refilling this list and then notifying the adapter; replacing the
     * reference would break that link.
     */
    private List<ProductInfoBean.Evaluate> mDataList = new ArrayList<>();
    private ListAdapter mAdapter;

    /**
     * Product id read in getParams(). It is sent with the product, spec, cart, claim, favourite
     * and status requests and passed to the payment and review screens.
     */
    String mId;
    @BindView(R.id.ll_pj)
    LinearLayout mLlPj;
    @BindView(R.id.tv_jxs_value)
    TextView mTvJxsValue;

    /**
     * Stores the id under the "id" key, which getParams() reads back; the two keys must match.
     */
    public static MillionsDetailFragment newInstance(String id) {
        MillionsDetailFragment fragment = new MillionsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These contact and stock fields stay null until product() succeeds, so the chat, call and
     * shop handlers test for empty values and do nothing when the data has not loaded yet.
     */
    private String mManagerUuid, mMaagerName, mManagerPhone,mStockNum;
    private String mShopId;
    private String mShopName;
    private String mSellerUuid;
    private String mSellerName;
    private String mSellerPhone;
    /**
     * Set from the product's spec type. Null before the first load, and then the buy, cart and
     * claim handlers fall through to the "price not loaded" toast.
     */
    private String mSelectSpecType = null;

    @Override
    public void getParams() {
        super.getParams();
        if (getArguments() != null) {
            mId = getArguments().getString("id");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_millions_detail;
    }

    /**
     * One handler for every clickable view, chosen by view id; each case checks login or loaded
     * data before starting any screen or request.
     */
    @OnClick({R.id.ll_back, R.id.tv_collection, R.id.tv_cpjl, R.id.tv_dp,
            R.id.tv_jl_phone, R.id.tv_jxs_phone, R.id.tv_kf, R.id.tv_ljgm,
            R.id.tv_scan_pj,R.id.tv_sqsj,R.id.tv_wyymfl,R.id.tv_cencel_cx,R.id.tv_cancel_dr,
            R.id.tv_specification_value})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                _mActivity.finish();
                break;
            case R.id.tv_collection:
                //添加收藏
                addCollect();
                break;
            case R.id.tv_cpjl:
                //产品经理聊天
                if (CheckLogin.isCheckLogin()) {
                    if (!TextUtils.isEmpty(mManagerUuid)) {
                        // Compares the manager id with the current chat account, so a user cannot
                        // open a chat with themselves and sees a toast instead.
                        if (mManagerUuid.equals(EMClient.getInstance().getCurrentUser())) {
                            UIUtil.toast("您就是该产品经理哟！");
                            return;
                        }
                        Intent intent = new Intent(_mActivity, ChatActivity.class);
                        intent.putExtra("userId", mManagerUuid);
                        intent.putExtra("user_nickname", mMaagerName);
                        // The chat screen receives the peer id, the display name and chatType 1;
                        // the seller chat case below sends the same three extras.
                        intent.putExtra("chatType", 1);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_dp:
                //进入店铺
                if (!TextUtils.isEmpty(mShopId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mShopId);
                    bundle.putString("name", mShopName);
                    DistributeActivity.distribute(_mActivity, "shop", bundle);
                }
                break;
            case R.id.tv_jl_phone:
                //拨打产品经理电话
                if (!TextUtils.isEmpty(mManagerPhone)) {
                    // An ACTION_VIEW intent with a tel: URI opens the dialer with the number
                    // filled in; it does not place the call.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("tel:" + mManagerPhone)));
                }
                break;
            case R.id.tv_jxs_phone:
                //拨打经销商电话
                if (!TextUtils.isEmpty(mSellerPhone)) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("tel:" + mSellerPhone)));
                }
                break;
            case R.id.tv_kf:
                //联系经销商
                if (CheckLogin.isCheckLogin()) {
                    if (!TextUtils.isEmpty(mSellerUuid)) {
                        if (mSellerUuid.equals(EMClient.getInstance().getCurrentUser())) {
                            UIUtil.toast("您就是该销售商哟！");
                            return;
                        }
                        Intent intent = new Intent(_mActivity, ChatActivity.class);
                        intent.putExtra("userId", mSellerUuid);
                        intent.putExtra("user_nickname", mSellerName);
                        intent.putExtra("chatType", 1);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_ljgm:
                //立即购买
                if (CheckLogin.isCheckLogin()) {
                    if ("1".equals(mSelectSpecType)) {
                        if (!TextUtils.isEmpty(mStockNum) && !"0".equals(mStockNum)) {
                            start(PayFragment.newInstance("",mId,"","1"));
                        }else{
                            UIUtil.toast("库存不足！");
                        }
                    }else if ("2".equals(mSelectSpecType) || "3".equals(mSelectSpecType)) {
                        showSpecificationDialog();
                    }else if("4".equals(mSelectSpecType)){
                        //规格
                        showSpecificationDialog();
                    }else{
                        UIUtil.toast("未获取到该商品的价格，请您稍后再试！");
                    }
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_scan_pj:
                //查看评价
                if (CheckLogin.isCheckLogin()) {
                    start(EvaluateListFragment.newInstance(mId));
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_sqsj:
                //加入购物车
                if (CheckLogin.isCheckLogin()) {
                    if ("1".equals(mSelectSpecType)) {
                        if (!TextUtils.isEmpty(mStockNum) && !"0".equals(mStockNum)) {
                            addCart("","1");
                        }else{
                            UIUtil.toast("库存不足！");
                        }
                    }else if ("2".equals(mSelectSpecType) || "3".equals(mSelectSpecType)) {
                        showSpecificationDialog();
                    }else if("4".equals(mSelectSpecType)){
                        //规格
                        showSpecificationDialog();
                    }else{
                        UIUtil.toast("未获取到该商品的价格，请您稍后再试！");
                    }
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_wyymfl:
                //我要预约免费领取
                if (CheckLogin.isCheckLogin()) {
                    if ("1".equals(mSelectSpecType)) {
                        if (!TextUtils.isEmpty(mStockNum) && !"0".equals(mStockNum)) {
                            draws("");
                        }else{
                            UIUtil.toast("库存不足！");
                        }
                    }else if ("2".equals(mSelectSpecType) || "3".equals(mSelectSpecType)) {
                        showSpecificationFreeDialog();
                    }else if("4".equals(mSelectSpecType)){
                        //规格
                        showSpecificationFreeDialog();
                    }else{
                        UIUtil.toast("未获取到该商品的价格，请您稍后再试！");
                    }
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_cencel_cx:// 撤销
                // saveStatus sends "2" for this revoke button and "1" for cancelling the import;
                // the server gives each type its meaning.
                saveStatus("2");
                break;
            case R.id.tv_cancel_dr://取消导入
                saveStatus("1");
                break;
            case R.id.tv_specification_value:
                //购买选择规格
                if ("1".equals(mSelectSpecType)) {
                    if (!TextUtils.isEmpty(mStockNum) && !"0".equals(mStockNum)) {
                        start(PayFragment.newInstance("", mId, "", "1"));
                    } else {
                        UIUtil.toast("库存不足！");
                    }
                } else if ("2".equals(mSelectSpecType) || "3".equals(mSelectSpecType)) {
                    showSpecificationDialog();
                } else if ("4".equals(mSelectSpecType)) {
                    //规格
                    showSpecificationDialog();
                } else {
                    UIUtil.toast("未获取到该商品的价格，请您稍后再试！");
                }

                break;
        }
    }

    /**
     * Fetches spec data for the product and shows the free-claim popup; only after a spec is
     * picked does draws() run with that spec id.
     */
    private void showSpecificationFreeDialog() {
        showLoading();
        showLoading();
        ApiUtil.getInstance().getApi()
                .spec_info(mId, MemoryData.getInstance().getVerifysBean().getToken(), "", "")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                        dismissLoading();
                        if (data != null) {
                            // The popup gets the current spec type and the fetched data, and its
                            // callback passes the chosen spec id on to draws(). The buy type it
                            // also reports is not used here.
                            new XPopup.Builder(_mActivity).
                                    asCustom(new SelectSpecificationFreePopView(_mActivity, mSelectSpecType, data, new OnSlectSpecFreeListener() {
                                        @Override
                                        public void onSlectedToFreeGet(String spec_id, String buy_type) {
                                            draws(spec_id);
                                        }
                                    })).show();
                        } else {
                            // This toast shows when the request succeeds but returns null data, so
                            // no popup opens.
                            UIUtil.toast("没有商品信息！");
                        }
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    /**
     * Fetches the same spec data as the free-claim popup, but opens the purchase popup; the false
     * flag is passed to its constructor unchanged.
     */
    private void showSpecificationDialog() {
        showLoading();
        ApiUtil.getInstance().getApi()
                .spec_info(mId, MemoryData.getInstance().getVerifysBean().getToken(), "", "")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                    dismissLoading();
                    dismissLoading();
                    if (data != null) {
                        new XPopup.Builder(_mActivity)
                                .asCustom(new SelectSpecificationPopView(_mActivity, false, mSelectSpecType, data, new OnSlectSpecListener() {
                                    @Override
                                    public void onSlectedToPay(String spec_id, String buy_type) {
                                        // Payment gets the product id with the chosen spec and buy
                                        // type, so unlike type "1" products the spec id here is
                                        // non-empty.
                                        start(PayFragment.newInstance("",mId,spec_id,buy_type));
                                    }

                                    @Override
                                    public void onSlectedToShoppingCar(String spec_id, String buy_type) {
                                        // The cart path reuses addCart with the popup's spec id
                                        // and buy type.
                                        addCart(spec_id, buy_type);
                                    }
                                }))
                                .show();
                    } else {
                        UIUtil.toast("没有商品信息！");
                    }

                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    @Override
    public void initData() {
        super.initData();
        // Sets up both web views once here; product() later only loads their URLs.
        mTvTitle.setText("商品详情");
        initWebSetting(mWebViewCp.getSettings());
        initWebSetting(mWebViewSp.getSettings());

        // The adapter must exist before product() can call notifyDataSetChanged on it, and this
        // assumes initData runs before loadData.
        mAdapter = new ListAdapter();
        mRecyclerPj.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerPj.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only pull-to-refresh is used, and it reloads the whole product through product(), which
        // ends the refresh on success or failure.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> product());
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading state is turned off in product()'s success or error callback.
        showLoading();
        product();
    }

    /**
     * The server's result is shown as a toast and the screen is not reloaded, since being in the
     * cart is not shown on this page.
     */
    final void addCart(String spec_id,String buy_type) {
        showLoading();
        ApiUtil.getInstance().getApi()
                .addCart(MemoryData.getInstance().getVerifysBean().getToken(), mId, spec_id, buy_type)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                    dismissLoading();
                    UIUtil.toast(data);
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    /**
     * Sets up the carousel with circle indicators, depth-page animation and a 3000 ms autoplay
     * delay, and restarts it with the new image list on each product() success.
     */
    private void banner(List<String> list) {
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader(true));
        mBanner.setImages(list);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        // Tapping a slide opens the full-screen photo viewer at that index. The list is cast to
        // ArrayList because the viewer takes that type.
        mBanner.setOnBannerListener(position ->
                PhotoViewActivity.gotoPhotoVIew(_mActivity, (ArrayList<String>) list, position));
        mBanner.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the carousel each time the fragment becomes visible, which pairs with stopping
        // autoplay in onStop.
        mBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    /**
     * Submits a free claim for the product, where the spec id is empty for type "1" products or
     * the popup choice otherwise.
     */
    final void draws(String specId) {
        showLoading();
        ApiUtil.getInstance().getApi()
                .draws(MemoryData.getInstance().getVerifysBean().getToken(), mId, specId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                    dismissLoading();
                    // Reloads the product so the participation block, rank and claim progress show
                    // the new claim.
                    product();
                    UIUtil.toast(data);
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    /**
     * Loads the product with the stored token and mId and fills the whole screen. It is called
     * from loadData, pull-to-refresh and after a successful claim, favourite or status change, so
     * every view must be set on each run, not only on the first.
     */
    private void product() {
        ApiUtil.getInstance().getApi()
                .productInfo(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                    dismissLoading();
                    // Success and error both end the refresh animation; without this the
                    // pull-to-refresh spinner would keep spinning.
                    mRefresh.finishRefresh();
                    mManagerUuid = data.getManagerUuid();
                    mMaagerName = data.getManager();
                    mManagerPhone = data.getManagerPhone();
                    mSellerUuid = data.getSellerUuid();
                    mSellerName = data.getSeller();
                    mSellerPhone = data.getSellerPhone();
                    mStockNum = data.getStockNum();
                    // These cached values are what the click handlers check later, so the buttons
                    // behave correctly only after this point.
                    mSelectSpecType = data.getSpecType();

                    // A gift status of "1" shows the gift section and its divider; any other
                    // value, including null, hides both.
                    if ("1".equals(data.getGiftStatus())){
                        cl_ywhd.setVisibility(View.VISIBLE);
                        view_divider_k3.setVisibility(View.VISIBLE);
                    }else{
                        cl_ywhd.setVisibility(View.GONE);
                        view_divider_k3.setVisibility(View.GONE);
                    }

                    //商品名称
                    mTvGoodsTitle.setText(data.getProductTitle());
                    //商品价格
                    mTvPrice.setText(data.getRealPrice());
                    // The group price goes in the secondary price view, which TextViewUtil then
                    // strikes through beside the real price.
                    mTvOldPrice.setText("拼团价："+data.getPrice());
                    TextViewUtil.strikeThrough(mTvOldPrice);
                    //产品经理
                    mTvJlValue.setText(TextUtils.isEmpty(data.getManager()) ? "暂无" : data.getManager());
                    //经销商
                    mTvJxsValue.setText(!TextUtils.isEmpty(data.getSellers()) ? data.getSellers() : "暂无");
                    //专利号
                    mTvZlhValue.setText(data.getPatentNo());
                    //年限
                    mTvZlhYear.setText(data.getYears());
                    //发明人
                    mTvFmrValue.setText(data.getInventor());

                    mShopId = data.getShopId();
                    // The shop name sent when opening the shop comes from the seller list text,
                    // not from the seller name.
                    mShopName = data.getSellers();
                    //设置产品轮播图
                    List<String> list = data.getProductImgs();
                    banner(list);
                    //进度条
                    mPbCount.setProgress(data.getGetRatio());
                    mTvCountP.setText(data.getGetRatio() + "%");
                    //图文详情
                    mWebViewSp.loadUrl(data.getProductContent());
                    //产品详情
                    mWebViewCp.loadUrl(data.getProductRecommend());
                    //是否收藏
                    if (data.getCollect()) {//已经收藏
                        // setCompoundDrawables uses the drawable's current bounds, so setBounds to
                        // its minimum size must come first or the icon would not draw. The icon
                        // goes in the top slot.
                        Drawable left = getResources().getDrawable(R.drawable.sqxq_ysc);
                        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                        mTvCollection.setCompoundDrawables(null, left, null, null);
                        mTvCollection.setText("已收藏");
                        mTvCollection.setTextColor(getResources().getColor(R.color.colorFb5600));
                    } else {
                        Drawable left = getResources().getDrawable(R.drawable.sqxq_sc);
                        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                        mTvCollection.setCompoundDrawables(null, left, null, null);
                        mTvCollection.setText("收藏");
                        mTvCollection.setTextColor(getResources().getColor(R.color.color999999));
                    }

                    //产品还是品牌
                    if (data.getProductType() == 1) {
                        mTvJlKey.setText("产品经理");
                        mTvCpjl.setText("产品经理");
                        //专利号
                        mTvZlhKey.setVisibility(View.GONE);
                        mTvZlhValue.setVisibility(View.GONE);
                        mTvZlhYear.setVisibility(View.GONE);
                        //发明人
                        mTvFmrKey.setVisibility(View.GONE);
                        mTvFmrValue.setVisibility(View.GONE);

                        mViewDivider6.setVisibility(View.GONE);
                        mViewDivider7.setVisibility(View.GONE);
                    } else if (data.getProductType() == 2) {
                        mTvJlKey.setText("品牌经理");
                        mTvCpjl.setText("品牌经理");
                        //专利号
                        mTvZlhKey.setVisibility(View.GONE);
                        mTvZlhValue.setVisibility(View.GONE);
                        mTvZlhYear.setVisibility(View.GONE);
                        //发明人
                        mTvFmrKey.setVisibility(View.GONE);
                        mTvFmrValue.setVisibility(View.GONE);

                        mViewDivider6.setVisibility(View.GONE);
                        mViewDivider7.setVisibility(View.GONE);
                    } else {
                        mTvJlKey.setText("创新经理");
                        mTvCpjl.setText("创新经理");
                        //专利号
                        mTvZlhKey.setVisibility(View.VISIBLE);
                        mTvZlhValue.setVisibility(View.VISIBLE);
                        mTvZlhYear.setVisibility(View.VISIBLE);
                        //发明人
                        mTvFmrKey.setVisibility(View.VISIBLE);
                        mTvFmrValue.setVisibility(View.VISIBLE);

                        mViewDivider6.setVisibility(View.VISIBLE);
                        mViewDivider7.setVisibility(View.VISIBLE);
                    }
                    // Status 2 enables the add-to-cart button and 3 disables it; any other status
                    // leaves it as it was.
                    if (data.getStatus() == 2) {
                        mTvSqsj.setEnabled(true);
                    } else if (data.getStatus() == 3) {
                        mTvSqsj.setEnabled(false);
                    }
                    //这里显示邮费，销量，库存
                    mTvCount.setText(getString(R.string.put_shelf_count, data.getMailName(), data.getSellNum(), data.getStockNum()));
                    //已领取
                    if (!TextUtils.isEmpty(data.getGetNum())) {
                        SpannableString span = new SpannableString(data.getGetNum() + "人已领取");
                        span.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8000")), 0, data.getGetNum().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvYlqCount.setText(span);
                    }

                    mTvNo.setText("第" + data.getRank() + "名");
                    mTvCyCount.setText(data.getAllJoin() + "人参与");
                    // Shows the avatar and nickname of the user linked to this claim, with the
                    // image loaded through Glide into the circle view.
                    Glide.with(_mActivity).load(data.getGetUserImg()).into(mCivXglqrLogo);
                    mTvXglqrName.setText(data.getGetUserNick());
                    //设置头像
                    pile(data.getGetList());

                    // Join status 1 hides the claim button and shows the joined block; any other
                    // value does the opposite.
                    if (data.getJoin_status() == 1) {//已参与
                        mTvWyymfl.setVisibility(View.GONE);
                        mLlYcy.setVisibility(View.VISIBLE);
                    } else {
                        mTvWyymfl.setVisibility(View.VISIBLE);
                        mLlYcy.setVisibility(View.GONE);
                    }
                    // Shows at most the first two reviews: 1 or 2 are copied whole, and with 5
                    // only indexes 0 and 1 are kept. A null list leaves the reviews empty.
                    mDataList.clear();
                    if (data.getEvaluate() != null) {
                        if (data.getEvaluate().size() <= 2) {
                            mDataList.addAll(data.getEvaluate());
                        } else {
                            mDataList.add(data.getEvaluate().get(0));
                            mDataList.add(data.getEvaluate().get(1));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }, e -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    UIUtil.toast(e.getMessage());
                });
    }

    /**
     * Binds review rows from mDataList to R.layout.item_pj2; the full review list opens from
     * EvaluateListFragment.
     */
    private class ListAdapter extends BaseQuickAdapter<ProductInfoBean.Evaluate, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_pj2, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, @Nullable ProductInfoBean.Evaluate item) {
            // Fills the avatar, nickname, time and text of each review.
            Glide.with(mFragment).load(item.getUserImg()).into((ImageView) helper.getView(R.id.iv_logo));
            helper.setText(R.id.tv_name, item.getUserNick())
                    .setText(R.id.tv_date, item.getCreateTime())
                    .setText(R.id.tv_content, item.getContent());
            StarBar bar = helper.getView(R.id.rating);
            // The star bar is set to whole-star marks and disabled, so it only shows the score and
            // cannot be tapped.
            bar.setIntegerMark(true);
            bar.setStarMark(item.getScore());
            bar.setEnabled(false);

            NineGridTestLayout gridImg = helper.getView(R.id.nine_layout);
            gridImg.setIsShowAll(false);
            gridImg.setSpacing(5.0f);
            // The grid gets the same image list twice, once for the thumbnails and once for the
            // large images.
            gridImg.setUrlList(item.getContentImg(), item.getContentImg());
        }
    }

    /**
     * The server toggles or adds the favourite, and the reload that follows redraws the favourite
     * icon and its label from the new state.
     */
    private void addCollect() {
        showLoading();
        ApiUtil.getInstance().getApi()
                .addCollect(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                    dismissLoading();
                    product();
                    UIUtil.toast(data);
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    /**
     * After a status change it reloads this product and posts CancelSuccessEvent on the default
     * EventBus, so any subscriber, such as the not-shelved detail list, can react.
     */
    private void saveStatus(String type) {
        showLoading();
        ApiUtil.getInstance().getApi()
                .saveStatus(MemoryData.getInstance().getVerifysBean().getToken(), type, mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                    dismissLoading();
                    product();
                    EventBus.getDefault().post(new NotShelfDetailFragment.CancelSuccessEvent());
                    UIUtil.toast(data);
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    /**
     * 初始化WebView配置
     */
    private void initWebSetting(WebSettings webSettings) {
        //支持js
        webSettings.setJavaScriptEnabled(true);
        // 设置自适应屏幕，两者合用
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持JS打开新窗口
        // Wide viewport, overview mode and single-column layout make the page fit the screen
        // width, and zoom is supported with the on-screen zoom buttons hidden.
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 支持内容重新布局
        // 缩放操作
        webSettings.setDisplayZoomControls(false); // 隐藏原生的缩放控件


        /**
         *打开页面时， 自适应屏幕：
         */
        //支持js
        webSettings.setJavaScriptEnabled(true);
        // File access is turned on for these web views, which load URLs taken from the product
        // response.
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setBuiltInZoomControls(true);//支持缩放
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setLoadWithOverviewMode(true);// 自适应屏幕
    }

    /**
     * Draws up to five avatars of users who made claims, and clears the old ones first because
     * product() runs again on each refresh.
     */
    private void pile(List<ProductInfoBean.GetList> list) {
        //避免重复添加
        mPile.removeAllViews();

        // With more than five entries only the first four avatars are shown and a fifth "more"
        // icon is added, so 8 users give 4 avatars plus the icon. With five or fewer, all are
        // shown, and an empty list leaves the row empty.
        if (list.size() > 5) {
            for (int i = 0; i < 4; i++) {
                CircleImageView imageView = (CircleImageView) getLayoutInflater().inflate(R.layout.item_receive_people, mPile, false);
                Glide.with(_mActivity).load(list.get(i).getUserImg()).into(imageView);
                mPile.addView(imageView);
            }
            CircleImageView imageView1 = (CircleImageView) getLayoutInflater().inflate(R.layout.item_receive_people, mPile, false);
            Glide.with(_mActivity).load(R.drawable.ywxq_txgd).into(imageView1);
            mPile.addView(imageView1);
        } else {
            for (int i = 0; i < list.size(); i++) {
                CircleImageView imageView = (CircleImageView) getLayoutInflater().inflate(R.layout.item_receive_people, mPile, false);
                Glide.with(_mActivity).load(list.get(i).getUserImg()).into(imageView);
                mPile.addView(imageView);
            }
        }
    }

}
