/*
 * Shows one product, fetched by the id passed to newInstance, and lets the viewer claim it,
 * favourite it, change its listing status, call its manager or seller, chat with its seller and
 * open its reviews. Each action follows one shape: show a spinner, call the API with the stored
 * token, then dismiss the spinner and either reload through product() or leave the screen, or
 * toast the error message. product() alone fills the views and the fields the click handler reads
 * later, such as seller uuid, phones, spec type and stock. Those clicks therefore only work fully
 * after a successful load.
 */
package com.lormetor.richislands.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.lormetor.richislands.bean.ProductBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.huanxin.DemoHelper;
import com.lormetor.richislands.huanxin.ui.ChatActivity;
import com.lormetor.richislands.ui.common.EvaluateListFragment;
import com.lormetor.richislands.ui.specifications.dialog.SelectSpecificationFreePopView;
import com.lormetor.richislands.ui.specifications.inter.OnSlectSpecFreeListener;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PutShelfDetailFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_count_p)
    TextView mTvCountP;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;
    @BindView(R.id.tv_jl_key)
    TextView mTvJlKey;
    @BindView(R.id.tv_jl_value)
    TextView mTvJlValue;
    @BindView(R.id.tv_jl_phone)
    TextView mTvJlPhone;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.recycler_pj)
    RecyclerView mRecyclerPj;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.webView_sp)
    WebView mWebViewSp;
    @BindView(R.id.webView_cp)
    WebView mWebViewCp;
    @BindView(R.id.tv_cancel_dr)
    TextView mTvCancelDr;
    @BindView(R.id.tv_sqsj)
    TextView mTvSqsj;

    @BindView(R.id.tv_jxs_phone)
    TextView mTvJxsPhone;
    private ListAdapter mAdapter;
    @BindView(R.id.tv_jxs_value)
    TextView mTvJxsValue;

    @BindView(R.id.view_divider_k5)
    View mViewDividerK5;
    @BindView(R.id.tv_zlh_key)
    TextView mTvZlhKey;
    @BindView(R.id.tv_zlh_value)
    TextView mTvZlhValue;
    @BindView(R.id.view_divider6)
    View mViewDivider6;
    @BindView(R.id.tv_zlh_year)
    TextView mTvZlhYear;
    @BindView(R.id.tv_fmr_key)
    TextView mTvFmrKey;
    @BindView(R.id.tv_fmr_value)
    TextView mTvFmrValue;
    @BindView(R.id.view_divider7)
    View mViewDivider7;
    @BindView(R.id.tv_cencel_cx)
    TextView mTvCencelCx;
    @BindView(R.id.pb_count)
    ProgressBar mPbCount;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.tv_cy_count)
    TextView mTvCyCount;
    @BindView(R.id.pile)
    PileLayout mPile;
    @BindView(R.id.civ_xglqr_logo)
    CircleImageView mCivXglqrLogo;
    @BindView(R.id.tv_xglqr_name)
    TextView mTvXglqrName;
    @BindView(R.id.tv_wyymfl)
    TextView mTvWyymfl;
    @BindView(R.id.cl_ywhd)
    ConstraintLayout cl_ywhd;
    @BindView(R.id.view_divider_k3)
    View view_divider_k3;
    @BindView(R.id.tv_ylq_count)
    TextView mTvYlqCount;
    /**
     * Product id read from the "id" argument in getParams; it is sent with every request here and
     * passed to the review list.
     */
    private String mId;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    private String mShopId;
    private String mShopName;
    @BindView(R.id.ll_pj)
    LinearLayout mLlPj;
    @BindView(R.id.tv_scan_pj)
    TextView mTvScanPj;
    @BindView(R.id.ll_ycy)
    LinearLayout mLlYcy;
    /**
     * Spec type from the last load; it stays null until product() succeeds, and the claim button
     * then only shows a toast. "1" claims directly, while "2", "3" and "4" open the spec picker
     * first.
     */
    private String mSelectSpecType = null;
    /**
     * Same list object the adapter was built with, so product() refreshes the reviews by clearing
     * and refilling it in place and then calling notifyDataSetChanged; assigning a new list here
     * would leave the adapter on the old one.
     */
    private List<ProductBean.Evaluate> mDataList = new ArrayList<>();
    private String mManagerPhone;
    private String mSellerPhone;
    private String mSellerUuid;
    private String mSellerName;

    /**
     * Stock count kept as the server's string; the claim path treats an empty value and "0" as out
     * of stock.
     */
    private String mStockNum;

    /**
     * Stores the product id under "id"; getParams reads the same key, so the two must stay in
     * step.
     */
    public static PutShelfDetailFragment newInstance(String id) {
        PutShelfDetailFragment fragment = new PutShelfDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        // Without arguments mId stays null and every request sends a null id.
        if (getArguments() != null) {
            mId = getArguments().getString("id");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_put_shelf_detail;
    }

    /**
     * One handler for all the bound buttons. Claim, chat and reviews check login first and open
     * LoginActivity otherwise; the phone buttons do nothing while the matching phone field is
     * empty, which is also their state before the first load.
     */
    @OnClick({R.id.ll_back, R.id.tv_cancel_dr, R.id.tv_sqsj, R.id.tv_jxs_phone, R.id.tv_jxs, R.id.tv_jl_phone, R.id.tv_wyymfl, R.id.tv_cencel_cx, R.id.tv_collection, R.id.tv_scan_pj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                pop();
                break;
            case R.id.tv_cancel_dr:
                // Status "1" from tv_cancel_dr and "2" from tv_cencel_cx both go to saveStatus,
                // which reloads this screen on success.
                saveStatus("1");
                break;
            case R.id.tv_cencel_cx:
                saveStatus("2");
                break;
            case R.id.tv_sqsj:
                editStatus(mId);
                break;
            case R.id.tv_jxs_phone:
                if (!TextUtils.isEmpty(mSellerPhone)) {
                    // ACTION_VIEW with a tel: URI opens the dialer with the number filled in; it
                    // does not place the call.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + mSellerPhone)));
                }
                break;
            case R.id.tv_jxs:
                if (CheckLogin.isCheckLogin()) {
                    if (!TextUtils.isEmpty(mSellerUuid)) {
                        // Compares the seller uuid with the user logged into EMClient; when they
                        // match, the viewer is the seller, so only a toast is shown and no chat
                        // opens.
                        if (mSellerUuid.equals(EMClient.getInstance().getCurrentUser())) {
                            UIUtil.toast("您就是该销售商哟！");
                        } else {
                            Intent intent = new Intent(_mActivity, ChatActivity.class);
                            intent.putExtra("userId", mSellerUuid);
                            intent.putExtra("user_nickname", mSellerName);
                            // ChatActivity gets the seller uuid as userId, the seller name as
                            // user_nickname, and chatType 1.
                            intent.putExtra("chatType", 1);
                            startActivity(intent);
                        }
                    }
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_jl_phone:
                if (!TextUtils.isEmpty(mManagerPhone)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + mManagerPhone)));
                }
                break;
            case R.id.tv_collection:
                addCollect();
                break;
            case R.id.tv_scan_pj:
                //查看评价
                if (CheckLogin.isCheckLogin()) {
                    start(EvaluateListFragment.newInstance(mId));
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_wyymfl:
                if (CheckLogin.isCheckLogin()) {
                    // Claim routing by mSelectSpecType: for "1" with stock such as "12" it calls
                    // draws("") with no spec id, and with empty or "0" stock it toasts. "2", "3"
                    // and "4" fetch spec data and let the user pick. Any other value, including
                    // null before loading, toasts that the price is missing.
                    if ("1".equals(mSelectSpecType)) {
                        if (TextUtils.isEmpty(mStockNum) || "0".equals(mStockNum)) {
                            UIUtil.toast("库存不足！");
                        } else {
                            draws("");
                        }
                    } else {
                        if ("2".equals(mSelectSpecType) || "3".equals(mSelectSpecType)) {
                            showSpecificationFreeDialog();
                        } else if ("4".equals(mSelectSpecType)) {
                            showSpecificationFreeDialog();
                        } else {
                            UIUtil.toast("未获取到该商品的价格，请您稍后再试！");
                        }
                    }
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Fetches spec data for this product, with empty strings for the last two arguments, and shows
     * it in a SelectSpecificationFreePopView built with the current spec type. The popup's
     * callback passes the chosen spec id to draws, so claiming continues from there. A null result
     * shows a toast instead of the popup.
     */
    private void showSpecificationFreeDialog() {
        showLoading();
        ApiUtil.getInstance().getApi().spec_info(mId,
                MemoryData.getInstance().getVerifysBean().getToken(), "", "")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    if (bean != null) {
                        new XPopup.Builder(_mActivity)
                                .asCustom(new SelectSpecificationFreePopView(_mActivity, mSelectSpecType, bean, new OnSlectSpecFreeListener() {
                                    @Override
                                    public void onSlectedToFreeGet(String specId, String monkCount) {
                                        draws(specId);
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
        // Load-more is turned off. Pull-to-refresh re-runs product(), whose handlers call
        // finishRefresh on both success and failure, so the header stops spinning either way.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> {
            product();
        });
    }

    @Override
    public void loadData() {
        super.loadData();

        // Only the first load shows a spinner; product() dismisses it on both outcomes, and a
        // refresh simply dismisses nothing.
        showLoading();
        product();
    }

    /**
     * Runs on every product load with the image URLs: a centred circle indicator, a depth-page
     * animation and auto-play every 3000 ms. Tapping a slide opens PhotoViewActivity on the full
     * list at that position.
     */
    private void banner(List<String> bannerList) {
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader(true));
        mBanner.setImages(bannerList);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setOnBannerListener(position -> PhotoViewActivity.gotoPhotoVIew(_mActivity, (ArrayList<String>) bannerList, position));
        mBanner.start();
    }


    @Override
    public void onStart() {
        // Auto-play resumes here and stops in onStop, so the banner does not keep cycling while
        // the screen is not visible.
        super.onStart();
        mBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    /**
     * Sends status "2" for this goods id. On success the screen is popped, the role lists reload
     * through CancelSuccessEvent, and the result toast is shown.
     */
    private void editStatus(String goodsId) {//申请下架
        showLoading();
        ApiUtil.getInstance().getApi().editStatus(MemoryData.getInstance().getVerifysBean().getToken(), goodsId, "2")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> {
                    dismissLoading();

                    pop();
                    EventBus.getDefault().post(new NotShelfDetailFragment.CancelSuccessEvent());
                    UIUtil.toast(result);

                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    /**
     * Claims this product with an optional spec id, which is empty for spec type "1". On success
     * it reloads with product() so the claim counts, rank and join state redraw, then toasts the
     * server's message.
     */
    final void draws(String specId) {//领取
        showLoading();
        ApiUtil.getInstance().getApi().draws(MemoryData.getInstance().getVerifysBean().getToken(), mId, specId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> {
                    dismissLoading();
                    product();
                    UIUtil.toast(result);
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    /**
     * Loads the product and redraws the whole screen from it, also saving the values other methods
     * read later. It serves the first load, pull-to-refresh and the reload after a successful
     * claim, favourite or status save.
     */
    private void product() {
        ApiUtil.getInstance().getApi().product(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    mSellerUuid = bean.getSellerUuid();
                    mSellerName = bean.getSeller();
                    mSelectSpecType = bean.getSpecType();
                    mStockNum = bean.getStockNum();
                    // Saves the manager's uuid, head image and nickname as a contact through
                    // DemoHelper's model.
                    EaseUser sellerUser = new EaseUser(bean.getManagerUuid());
                    sellerUser.setAvatar(bean.getManagerHead());
                    sellerUser.setNickname(bean.getManager());
                    DemoHelper.getInstance().getModel().saveContact(sellerUser);

                    // Gift status "1" shows the cl_ywhd block and its divider; any other value
                    // hides both.
                    if ("1".equals(bean.getGiftStatus())) {
                        cl_ywhd.setVisibility(View.VISIBLE);
                        view_divider_k3.setVisibility(View.VISIBLE);
                    } else {
                        cl_ywhd.setVisibility(View.GONE);
                        view_divider_k3.setVisibility(View.GONE);
                    }

                    mTvGoodsTitle.setText(bean.getProductTitle());
                    mTvPrice.setText(bean.getRealPrice());
                    // tv_old_price shows the group price next to the real price, struck through by
                    // TextViewUtil.
                    mTvOldPrice.setText("拼团价：" + bean.getPrice());
                    TextViewUtil.strikeThrough(mTvOldPrice);
                    mTvJlValue.setText(TextUtils.isEmpty(bean.getManager()) ? "暂无" : bean.getManager());
                    mTvJlPhone.setText(bean.getManagerPhone());
                    mTvJxsValue.setText(!TextUtils.isEmpty(bean.getSeller()) ? bean.getSeller() : "暂无");
                    mTvJxsPhone.setText(bean.getSellerPhone());

                    mTvZlhValue.setText(bean.getPatentNo());
                    mTvZlhYear.setText(bean.getYears());
                    mTvFmrValue.setText(bean.getInventor());


                    mManagerPhone = bean.getManagerPhone();
                    mSellerPhone = bean.getSellerPhone();

                    mShopId = bean.getShopId();
                    mShopName = bean.getSeller();
                    banner(bean.getProductImgs());
                    mWebViewSp.loadUrl(bean.getProductContent());
                    mWebViewCp.loadUrl(bean.getProductRecommend());
                    if (bean.getCollect()) {
                        // setCompoundDrawables draws with the drawable's own bounds, so bounds are
                        // first set to its minimum size or the top icon would not appear. The text
                        // and colour switch with it between the collected and not-collected looks.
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

                    // Types 1 and 2 differ only in the manager label, and both hide the patent
                    // number, year and inventor rows with dividers 6 and 7; every other type shows
                    // them. Each branch sets all of these rows, so a refresh that changes type
                    // redraws correctly.
                    if (bean.getProductType() == 1) {
                        mTvJlKey.setText("产品经理");
                        mTvZlhKey.setVisibility(View.GONE);
                        mTvZlhValue.setVisibility(View.GONE);
                        mTvZlhYear.setVisibility(View.GONE);
                        mTvFmrKey.setVisibility(View.GONE);
                        mTvFmrValue.setVisibility(View.GONE);
                        mViewDivider6.setVisibility(View.GONE);
                        mViewDivider7.setVisibility(View.GONE);
                    } else if (bean.getProductType() == 2) {
                        mTvJlKey.setText("品牌经理");
                        mTvZlhKey.setVisibility(View.GONE);
                        mTvZlhValue.setVisibility(View.GONE);
                        mTvZlhYear.setVisibility(View.GONE);
                        mTvFmrKey.setVisibility(View.GONE);
                        mTvFmrValue.setVisibility(View.GONE);
                        mViewDivider6.setVisibility(View.GONE);
                        mViewDivider7.setVisibility(View.GONE);
                    } else {
                        mTvJlKey.setText("创新经理");
                        mTvZlhKey.setVisibility(View.VISIBLE);
                        mTvZlhValue.setVisibility(View.VISIBLE);
                        mTvZlhYear.setVisibility(View.VISIBLE);
                        mTvFmrKey.setVisibility(View.VISIBLE);
                        mTvFmrValue.setVisibility(View.VISIBLE);
                        mViewDivider6.setVisibility(View.VISIBLE);
                        mViewDivider7.setVisibility(View.VISIBLE);
                    }

                    // Status 2 enables tv_sqsj and status 3 disables it; any other status leaves
                    // its previous state. Role 1 then disables it and greys its background
                    // whatever the status.
                    if (bean.getStatus() == 2) {
                        mTvSqsj.setEnabled(true);
                    } else if (bean.getStatus() == 3) {
                        mTvSqsj.setEnabled(false);
                    }

                    if (bean.getSelfRole() == 1) {
                        mTvSqsj.setEnabled(false);
                        mTvSqsj.setBackgroundColor(getResources().getColor(R.color.color999999));
                    }

                    // The viewer's role decides which action and phone views appear. Phone views
                    // are only switched to VISIBLE when their number is non-empty and are not
                    // hidden otherwise, so an empty number keeps whatever visibility the layout or
                    // an earlier load left.
                    if (bean.getSelfRole() == 1) {
                        mTvCancelDr.setVisibility(View.VISIBLE);
                        mTvJlPhone.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(bean.getSellerPhone())) {
                            mTvJxsPhone.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(bean.getSeller())) {
                            mTvCencelCx.setVisibility(View.VISIBLE);
                        }
                        mTvCencelCx.setVisibility(View.GONE);
                    } else if (bean.getSelfRole() == 2) {

                        // Role 2 gets tv_cencel_cx and, if present, the manager phone, but never
                        // the seller phone.
                        mTvCancelDr.setVisibility(View.GONE);
                        mTvCencelCx.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(bean.getManagerPhone())) {
                            mTvJlPhone.setVisibility(View.VISIBLE);
                        }
                        mTvJxsPhone.setVisibility(View.GONE);

                    } else {
                        mTvCancelDr.setVisibility(View.GONE);
                        mTvCencelCx.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(bean.getSellerPhone())) {
                            mTvJxsPhone.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(bean.getManagerPhone())) {
                            mTvJlPhone.setVisibility(View.VISIBLE);
                        }
                    }

                    // The put_shelf_count string resource is filled with mail name, sold count and
                    // stock count, in that order.
                    mTvCount.setText(getString(R.string.put_shelf_count, bean.getMailName(), bean.getSellNum(), bean.getStockNum()));
                    // getGetRatio must be a whole-number string: "40" sets the progress bar to 40
                    // and the label to "40%". Integer.parseInt throws on anything else, including
                    // null.
                    mPbCount.setProgress(Integer.parseInt(bean.getGetRatio()));
                    mTvCountP.setText(bean.getGetRatio() + "%");

                    if (bean.getGetNum() != null) {
                        // Only the leading number is coloured: with getNum "12" the span covers
                        // indices 0 to 2, exactly the two digits, and the suffix keeps the default
                        // colour.
                        SpannableString spanString = new SpannableString(bean.getGetNum() + "人已领取");
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff8000"));
                        spanString.setSpan(span, 0, bean.getGetNum().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvYlqCount.setText(spanString);
                    }
                    mTvNo.setText("第" + bean.getRank() + "名");
                    mTvCyCount.setText(bean.getAllJoin() + "人参与");

                    // Shows the avatar and nickname from getGetUserImg and getGetUserNick. The
                    // avatar stack is only rebuilt when getGetList is non-null, so a null list
                    // keeps the previous avatars.
                    Glide.with(_mActivity).load(bean.getGetUserImg()).into(mCivXglqrLogo);
                    mTvXglqrName.setText(bean.getGetUserNick());
                    if (bean.getGetList() != null) {
                        pile(bean.getGetList());
                    }

                    // join_status 1 hides the claim button tv_wyymfl and shows ll_ycy; any other
                    // value does the reverse, so the claim click is reachable only while it is not
                    // 1.
                    if (bean.getJoin_status() == 1) {
                        mTvWyymfl.setVisibility(View.GONE);
                        mLlYcy.setVisibility(View.VISIBLE);
                    } else {
                        mTvWyymfl.setVisibility(View.VISIBLE);
                        mLlYcy.setVisibility(View.GONE);
                    }

                    // A null evaluate list leaves the reviews empty rather than keeping the
                    // previous ones.
                    mDataList.clear();
                    if (bean.getEvaluate() != null) {
                        mDataList.addAll(bean.getEvaluate());
                    }
                    mAdapter.notifyDataSetChanged();


                }, e -> {
                    // On failure the fields from the last good load are kept, so the click handler
                    // goes on using those values.
                    dismissLoading();
                    mRefresh.finishRefresh();
                    UIUtil.toast(e.getMessage());
                });

    }

    /**
     * Sends the favourite request for this product. On success it reloads with product(), so the
     * collection icon and text follow the server's getCollect value, and it toasts the server's
     * message.
     */
    private void addCollect() {
        showLoading();
        ApiUtil.getInstance().getApi().addCollect(
                MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> {
                    dismissLoading();
                    product();
                    UIUtil.toast(result);

                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    /**
     * Sends the given status for this product. On success it reloads this screen, posts
     * CancelSuccessEvent on the default EventBus for subscribers elsewhere, and toasts the
     * server's message.
     */
    private void saveStatus(String status) {
        showLoading();
        ApiUtil.getInstance().getApi().saveStatus(MemoryData.getInstance().getVerifysBean().getToken(), status, mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> {
                    dismissLoading();
                    product();
                    EventBus.getDefault().post(new NotShelfDetailFragment.CancelSuccessEvent());
                    UIUtil.toast(result);
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    /**
     * Applied to both WebViews. It turns on JavaScript and uses a wide viewport with overview mode
     * and a single-column layout so pages fit the screen width. Pinch zoom is allowed while the
     * on-screen zoom buttons stay hidden, and file access is allowed.
     */
    private void initWebSetting(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        // 让JS可以执行window.open
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    /**
     * Stacks at most five avatars. With 7 entries it adds the first 4 avatars plus one ywxq_txgd
     * image, giving 5 views; with 5 or fewer it adds one avatar per entry. Old children are
     * removed first, so an empty list clears the stack.
     */
    private void pile(List<ProductBean.GetList> processList) {
        mPile.removeAllViews();
        if (processList.size() > 5) {//堆叠模式最多显示5人员头像
            for (int i = 0; i < 4; i++) {
                CircleImageView child = (CircleImageView) getLayoutInflater()
                        .inflate(R.layout.item_receive_people, mPile, false);
                Glide.with(_mActivity).load(processList.get(i).getUserImg()).into(child);
                mPile.addView(child);
            }
            CircleImageView child = (CircleImageView) getLayoutInflater()
                    .inflate(R.layout.item_receive_people, mPile, false);
            Glide.with(_mActivity).load(R.drawable.ywxq_txgd).into(child);
            mPile.addView(child);
        } else {
            for (int i = 0; i < processList.size(); i++) {
                CircleImageView child = (CircleImageView) getLayoutInflater()
                        .inflate(R.layout.item_receive_people, mPile, false);
                Glide.with(_mActivity).load(processList.get(i).getUserImg()).into(child);
                mPile.addView(child);
            }
        }
    }

    /**
     * Review adapter backed by the fragment's mDataList, with one item_pj2 layout per row.
     */
    private class ListAdapter extends BaseQuickAdapter<ProductBean.Evaluate, BaseViewHolder> {


        public ListAdapter() {
            super(R.layout.item_pj2, mDataList);

        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable ProductBean.Evaluate bean) {
            // Binds one review: the avatar through Glide tied to the fragment, then name, date and
            // text, a read-only star bar in whole-star steps set to the score, and a nine-grid of
            // the review images.
            Glide.with(mFragment).load(bean.getUserImg()).into((ImageView) baseViewHolder.getView(R.id.iv_logo));

            baseViewHolder.setText(R.id.tv_name, bean.getUserNick())
                    .setText(R.id.tv_date, bean.getCreateTime())
                    .setText(R.id.tv_content, bean.getContent());
            StarBar rat = (StarBar) baseViewHolder.getView(R.id.rating);
            rat.setIntegerMark(true);
            rat.setStarMark(bean.getScore());
            rat.setEnabled(false);

            NineGridTestLayout nineLayout = baseViewHolder.getView(R.id.nine_layout);
            nineLayout.setIsShowAll(false);
            nineLayout.setSpacing(5);
            // The same image list is passed as both arguments, with spacing 5 and
            // setIsShowAll(false).
            nineLayout.setUrlList(bean.getContentImg(), bean.getContentImg());
        }
    }
}
