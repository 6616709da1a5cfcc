/*
 * Shows one product's detail page. It fetches the product by the id from its arguments and fills
 * the banner, prices, patent data, campaign block, claimer avatars, reviews and two web views from
 * the response. It also copies the spec type, stock, shop, manager and seller values into fields
 * that the click handler reads later. Buy, cart and free-claim taps branch on that spec type: type
 * 1 acts at once, while types 2 to 4 open a spec picker first. Claim and collect reload the
 * product on success, and only the product request is kept in a disposable.
 */
package com.lormetor.richislands.ui.innovate;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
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
import com.lormetor.richislands.ui.specifications.bean.EditSpecificationBean;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fragment laid out by getLayoutRes; the annotated fields below are view references injected by
 * ButterKnife for that layout's ids.
 */
public class InnovateDetailFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;
    @BindView(R.id.webView_cp)
    WebView mWebViewCp;
    @BindView(R.id.webView_sp)
    WebView mWebViewSp;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_wyymfl)
    TextView mTvWyymfl;
    @BindView(R.id.tv_ljgm)
    TextView mTvLjgm;
    @BindView(R.id.tv_cancel_dr)
    TextView mTvCancelDr;
    @BindView(R.id.tv_sqsj)
    TextView mTvSqsj;
    @BindView(R.id.tv_cencel_cx)
    TextView mTvCencelCx;
    @BindView(R.id.tv_cpjl)
    TextView mTvCpjl;
    @BindView(R.id.tv_kf)
    TextView mTvKf;
    @BindView(R.id.tv_dp)
    TextView mTvDp;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.civ_xglqr_logo)
    CircleImageView mCivXglqrLogo;
    @BindView(R.id.tv_xglqr_name)
    TextView mTvXglqrName;
    @BindView(R.id.pile)
    PileLayout mPile;
    @BindView(R.id.tv_jl_value)
    TextView mTvJlValue;
    @BindView(R.id.tv_jxs_value)
    TextView mTvJxsValue;
    @BindView(R.id.tv_zlh_value)
    TextView mTvZlhValue;
    @BindView(R.id.tv_zlh_year)
    TextView mTvZlhYear;
    @BindView(R.id.tv_fmr_value)
    TextView mTvFmrValue;
    @BindView(R.id.tv_jxs_phone)
    TextView mTvJxsPhone;
    @BindView(R.id.recycler_pj)
    RecyclerView mRecyclerPj;
    @BindView(R.id.tv_scan_pj)
    TextView mTvScanPj;
    @BindView(R.id.pb_count)
    ProgressBar mPbCount;
    @BindView(R.id.tv_count_p)
    TextView mTvCountP;
    @BindView(R.id.tv_ylq_count)
    TextView mTvYlqCount;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.tv_cy_count)
    TextView mTvCyCount;
    @BindView(R.id.cl_ywhd)
    ConstraintLayout cl_ywhd;
    @BindView(R.id.view_divider_k6)
    View view_divider_k6;
    @BindView(R.id.ll_pj)
    LinearLayout mLlPj;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.ll_ycy)
    LinearLayout mLlYcy;

    /**
     * Product id read from the "id" argument in getParams. It is sent with every product, spec,
     * claim, cart and collect request, and passed on to the evaluation, shop-free pay screens.
     */
    String mId;

    /**
     * Holds only the current productInfo subscription, so a new load can cancel one still running
     * and onDestroyView can cancel it. The claim, cart, collect and spec requests are not stored
     * here.
     */
    private Disposable mDisposable;

    private ListAdapter mAdapter;
    /**
     * Backing list shared by reference with mAdapter. productInfo clears and refills it with at
     * most two reviews, then notifies the adapter, so the field must keep pointing at this same
     * list.
     */
    private List<ProductInfoBean.Evaluate> mDataList = new ArrayList<>();
    /**
     * These values are copied from the last product response and stay null until the first load
     * succeeds. While they are null, the shop and chat taps do nothing.
     */
    private String mShopName;
    private String mShopId;
    private String mManagerUuid;
    private String mMaagerName;
    /**
     * Stock count kept as text. The type 1 paths treat null, an empty value or exactly "0" as out
     * of stock.
     */
    private String mStockNum;
    private String mSellerUuid;
    private String mSellerName;

    /**
     * Factory that stores the id under the "id" key, the same key getParams reads back into mId.
     */
    public static final InnovateDetailFragment newInstance(String id) {
        InnovateDetailFragment fragment = new InnovateDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        // With no arguments set, mId stays null.
        if (null != getArguments()) {
            mId = getArguments().getString("id");
        }
    }

    /**
     * Handles every bound tap. Most actions require CheckLogin.isCheckLogin() and otherwise open
     * LoginActivity instead of acting; the shop tap and the spec value tap do not check login.
     */
    @OnClick({R.id.ll_back, R.id.tv_collection, R.id.tv_cpjl, R.id.tv_dp, R.id.tv_kf, R.id.tv_ljgm, R.id.tv_wyymfl, R.id.tv_sqsj, R.id.tv_specification_value, R.id.tv_scan_pj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                _mActivity.finish();
                break;
            // Opens the full review list for this product through start, inside the fragment
            // stack.
            case R.id.tv_scan_pj:
                if (CheckLogin.isCheckLogin()) {
                    start(EvaluateListFragment.newInstance(mId));
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_wyymfl:
                if (CheckLogin.isCheckLogin()) {
                    // Free claim branches on the spec type from the last load. Type 1 claims
                    // directly with an empty spec id, and types 2 to 4 open the free spec picker
                    // first. A null type (no successful load yet) or any other value only shows a
                    // toast.
                    if ("1".equals(mSelectSpecType)) {
                        // Worked case: mStockNum "5" passes and claims at once, while null, "" or
                        // "0" shows the stock toast instead.
                        if (!TextUtils.isEmpty(mStockNum) && !"0".equals(mStockNum)) {
                            draws("");
                        } else {
                            UIUtil.toast("库存不足！");
                        }
                    } else if ("2".equals(mSelectSpecType) || "3".equals(mSelectSpecType)) {
                        showSpecificationFreeDialog();
                    } else if ("4".equals(mSelectSpecType)) {
                        showSpecificationFreeDialog();
                    } else {
                        UIUtil.toast("未获取到该商品的价格，请您稍后再试！");
                    }
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            // The collected state is not set here; addCollect reloads the product on success, and
            // the icon and label are redrawn from that response.
            case R.id.tv_collection:
                if (CheckLogin.isCheckLogin()) {
                    addCollect();
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_cpjl:
                if (CheckLogin.isCheckLogin()) {
                    if (!TextUtils.isEmpty(mManagerUuid)) {
                        // Compares the manager's chat id with the logged-in chat user, so the user
                        // cannot open a chat with themselves. The early return ends the handler,
                        // and nothing follows the switch anyway.
                        if (mManagerUuid.equals(EMClient.getInstance().getCurrentUser())) {
                            UIUtil.toast("您就是该产品经理哟！");
                            return;
                        }
                        // The chat screen gets the peer id, the display name and chatType 1 as
                        // extras. Nothing happens when the manager id is empty.
                        Intent intent = new Intent(_mActivity, ChatActivity.class);
                        intent.putExtra("userId", mManagerUuid);
                        intent.putExtra("user_nickname", mMaagerName);
                        intent.putExtra("chatType", 1);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            // Needs no login. mShopName holds the seller text from the response and is passed
            // along with the shop id.
            case R.id.tv_dp:
                if (!TextUtils.isEmpty(mShopId)) {
                    start(ShopFragment.newInstance(mShopId, mShopName));
                }
                break;
            // Same chat flow as the manager button, using the seller's id and name instead.
            case R.id.tv_kf:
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
            // Buy now: after the stock check, type 1 goes straight to PayFragment with an empty
            // spec id and quantity "1". Types 2 to 4 go through the spec picker, whose pay
            // callback passes the chosen spec and quantity in those same argument slots.
            case R.id.tv_ljgm:
                if (CheckLogin.isCheckLogin()) {
                    if ("1".equals(mSelectSpecType)) {
                        if (!TextUtils.isEmpty(mStockNum) && !"0".equals(mStockNum)) {
                            start(PayFragment.newInstance("", mId, "", "1"));
                        } else {
                            UIUtil.toast("库存不足！");
                        }
                    } else if ("2".equals(mSelectSpecType) || "3".equals(mSelectSpecType)) {
                        //商品的规格
                        showSpecificationDialog();
                    } else if ("4".equals(mSelectSpecType)) {
                        showSpecificationDialog();
                    } else {
                        UIUtil.toast("未获取到该商品的价格，请您稍后再试！");
                    }
                } else {
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                }
                break;
            // Same branching as buy now, but without the login check.
            case R.id.tv_specification_value:
                if ("1".equals(mSelectSpecType)) {
                    if (!TextUtils.isEmpty(mStockNum) && !"0".equals(mStockNum)) {
                        start(PayFragment.newInstance("", mId, "", "1"));
                    } else {
                        UIUtil.toast("库存不足！");
                    }
                } else if ("2".equals(mSelectSpecType) || "3".equals(mSelectSpecType)) {
                    showSpecificationDialog();
                } else if ("4".equals(mSelectSpecType)) {
                    showSpecificationDialog();
                } else {
                    UIUtil.toast("未获取到该商品的价格，请您稍后再试！");
                }
                break;
            // Add to cart: type 1 adds one unit with an empty spec id. Types 2 to 4 pick the spec
            // first, and the popup's cart callback then calls addCart with the chosen values.
            case R.id.tv_sqsj:
                if (CheckLogin.isCheckLogin()) {
                    if ("1".equals(mSelectSpecType)) {
                        if (!TextUtils.isEmpty(mStockNum) && !"0".equals(mStockNum)) {
                            addCart("", "1");
                        } else {
                            UIUtil.toast("库存不足！");
                        }
                    } else if ("2".equals(mSelectSpecType) || "3".equals(mSelectSpecType)) {
                        showSpecificationDialog();
                    } else if ("4".equals(mSelectSpecType)) {
                        showSpecificationDialog();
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
     * Spec type copied from each product response. It is null until the first successful load and
     * decides which branch every purchase or claim tap takes.
     */
    private String mSelectSpecType = null;

    //免费领取商品的规格
    private void showSpecificationFreeDialog() {
        // Fetches the product's spec info and shows the free-claim picker. The chosen spec id is
        // passed to draws and the chosen quantity is dropped. A null body only toasts, and a
        // failure dismisses the loading state and toasts the error message.
        showLoading();
        ApiUtil.getInstance().getApi().spec_info(mId, MemoryData.getInstance().getVerifysBean().getToken(), "", "")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe((Consumer<EditSpecificationBean>) bean -> {
                    dismissLoading();
                    if (null != bean) {
                        new XPopup.Builder(_mActivity)
                                .asCustom(new SelectSpecificationFreePopView(_mActivity, mSelectSpecType, bean, new OnSlectSpecFreeListener() {
                                    @Override
                                    public void onSlectedToFreeGet(String specId, String num) {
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
                });
    }

    private void showSpecificationDialog() {
        // Sends the same spec request as the free picker but opens the purchase picker. Its two
        // callbacks either open PayFragment or call addCart with the chosen spec id and quantity.
        showLoading();
        ApiUtil.getInstance().getApi().spec_info(mId, MemoryData.getInstance().getVerifysBean().getToken(), "", "")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe((Consumer<EditSpecificationBean>) bean -> {
                    dismissLoading();
                    dismissLoading();
                    if (null != bean) {
                        new XPopup.Builder(_mActivity)
                                .asCustom(new SelectSpecificationPopView(_mActivity, true, mSelectSpecType, bean, new OnSlectSpecListener() {
                                    @Override
                                    public void onSlectedToPay(String specId, String num) {
                                        start(PayFragment.newInstance("", mId, specId, num));
                                    }

                                    @Override
                                    public void onSlectedToShoppingCar(String specId, String num) {
                                        addCart(specId, num);
                                    }
                                }))
                                .show();
                    } else {
                        UIUtil.toast("没有商品信息！");
                    }
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    @Override
    public void initData() {
        // Sets up both web views and the review list. mAdapter must exist before any productInfo
        // response arrives, because the success callback calls notifyDataSetChanged on it.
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
        // Only pull-to-refresh is used. It reruns productInfo, which cancels any load still in
        // flight before starting a new one.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                productInfo();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Shows the loading state for the first load. productInfo's success and error callbacks
        // both dismiss it and also end any refresh animation.
        showLoading();
        productInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the product request so its callback does not touch views after they are
        // released. The claim, cart, collect and spec requests are not tracked and so are not
        // cancelled here.
        if (null != mDisposable) {
            mDisposable.dispose();
        }
    }

    private void productInfo() {
        // Disposing an unfinished request first keeps at most one product load in flight, so an
        // older response cannot overwrite a newer one.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = ApiUtil.getInstance().getApi().productInfo(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe((Consumer<ProductInfoBean>) bean -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    // The spec type and the ids and names below are read later by the click
                    // handler, so they are refreshed on every load.
                    mSelectSpecType = bean.getSpecType();
                    mTvGoodsTitle.setText(bean.getProductTitle());
                    mTvPrice.setText(bean.getRealPrice());
                    mTvOldPrice.setText("拼团价：" + bean.getPrice());
                    TextViewUtil.strikeThrough(mTvOldPrice);
                    // An empty manager name falls back to a placeholder text; the other text
                    // fields are set exactly as returned.
                    mTvJlValue.setText(TextUtils.isEmpty(bean.getManager()) ? "暂无" : bean.getManager());
                    mTvJxsValue.setText(bean.getSellers());
                    mTvZlhValue.setText(bean.getPatentNo());
                    mTvZlhYear.setText(bean.getYears());
                    mTvFmrValue.setText(bean.getInventor());
                    mShopName = bean.getSellers();
                    mShopId = bean.getShopId();
                    mManagerUuid = bean.getManagerUuid();
                    mMaagerName = bean.getManager();
                    mStockNum = bean.getStockNum();
                    mSellerUuid = bean.getSellerUuid();
                    mSellerName = bean.getSeller();
                    //保存环信用户信息
                    EaseUser cpjlUser = new EaseUser(bean.getManagerUuid());
                    // Stores the manager and the seller as contacts in the chat helper's model,
                    // each with avatar and nickname. They are keyed by the same uuids that the
                    // chat buttons pass as userId.
                    cpjlUser.setAvatar(bean.getManagerHead());
                    cpjlUser.setNickname(bean.getManager());
                    DemoHelper.getInstance().getModel().saveContact(cpjlUser);

                    EaseUser xsUser = new EaseUser(bean.getSellerUuid());
                    xsUser.setAvatar(bean.getSellerHead());
                    xsUser.setNickname(bean.getSeller());
                    DemoHelper.getInstance().getModel().saveContact(xsUser);

                    banner(bean.getProductImgs());
                    // Gift status "1" shows the campaign block and its divider; any other value,
                    // including null, hides both.
                    if ("1".equals(bean.getGiftStatus())) {
                        cl_ywhd.setVisibility(View.VISIBLE);
                        view_divider_k6.setVisibility(View.VISIBLE);
                    } else {
                        cl_ywhd.setVisibility(View.GONE);
                        view_divider_k6.setVisibility(View.GONE);
                    }
                    // Both web views load the URL fields directly: the content URL goes to
                    // webView_sp and the recommend URL to webView_cp.
                    mWebViewSp.loadUrl(bean.getProductContent());
                    mWebViewCp.loadUrl(bean.getProductRecommend());
                    // The same ratio drives both the bar and its label, so a ratio of 45 sets
                    // progress 45 and shows "45%".
                    mPbCount.setProgress(bean.getGetRatio());
                    mTvCountP.setText(bean.getGetRatio() + "%");
                    // Swaps the top compound drawable, label and text color to match the collected
                    // flag. setBounds is needed because setCompoundDrawables, unlike its
                    // intrinsic-bounds variant, draws nothing for a drawable with empty bounds.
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

                    // Fills the put_shelf_count format string with the mail name, the sold count
                    // and the stock count, in that order.
                    mTvCount.setText(getString(R.string.put_shelf_count, bean.getMailName(), bean.getSellNum(), bean.getStockNum()));
                    // Colors only the leading count. With getNum "12", the text is "12" plus the
                    // suffix and the span covers characters 0 to 2. When getNum is null, the
                    // previous text is left in place.
                    if (null != bean.getGetNum()) {
                        SpannableString ss = new SpannableString(bean.getGetNum() + "人已领取");
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8000")), 0, bean.getGetNum().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvYlqCount.setText(ss);
                    }
                    mTvNo.setText("第" + bean.getRank() + "名");
                    mTvCyCount.setText(bean.getAllJoin() + "人参与");
                    Glide.with(_mActivity).load(bean.getGetUserImg()).into(mCivXglqrLogo);
                    mTvXglqrName.setText(bean.getGetUserNick());
                    pile(bean.getGetList());
                    // Join status 1 hides the free-claim button and shows the joined layout
                    // instead; any other value does the opposite.
                    if (bean.getJoin_status() == 1) {
                        mTvWyymfl.setVisibility(View.GONE);
                        mLlYcy.setVisibility(View.VISIBLE);
                    } else {
                        mTvWyymfl.setVisibility(View.VISIBLE);
                        mLlYcy.setVisibility(View.GONE);
                    }

                    // Keeps at most the first two reviews. A list of five adds items 0 and 1, a
                    // list of two or fewer is added whole, and a null list leaves the review list
                    // empty.
                    mDataList.clear();
                    if (null != bean.getEvaluate()) {
                        if (bean.getEvaluate().size() <= 2) {
                            mDataList.addAll(bean.getEvaluate());
                        } else {
                            mDataList.add(bean.getEvaluate().get(0));
                            mDataList.add(bean.getEvaluate().get(1));
                        }
                    }

                    mAdapter.notifyDataSetChanged();
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        mRefresh.finishRefresh();
                        UIUtil.toast(throwable.getMessage());
                    }
                });
    }

    /**
     * 领取
     */
    final void draws(String specId) {
        // Sends the free-claim request for mId with the given spec id, which is empty for type 1.
        // On success it reloads the product so the join status, counts and claimer list update,
        // then toasts the server message.
        showLoading();
        ApiUtil.getInstance().getApi().draws(MemoryData.getInstance().getVerifysBean().getToken(), mId, specId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe((Consumer<String>) s -> {
                    dismissLoading();
                    productInfo();
                    UIUtil.toast(s);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        UIUtil.toast(throwable.getMessage());
                    }
                });
    }

    /**
     * Adds mId to the cart with the given spec id and quantity as strings; direct type 1 taps pass
     * an empty spec and "1". Success only toasts the returned message and does not reload the
     * page.
     */
    final void addCart(String specId, String buyNum) {
        showLoading();
        ApiUtil.getInstance().getApi().addCart(MemoryData.getInstance().getVerifysBean().getToken(), mId, specId, buyNum)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe((Consumer<String>) s -> {
                    dismissLoading();
                    UIUtil.toast(s);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        UIUtil.toast(throwable.getMessage());
                    }
                });
    }

    /**
     * 轮播
     */
    private void banner(List<String> mBannerList) {
        // Configures and starts the image banner with a 3000 ms autoplay delay and a centered
        // circle indicator. It runs on every product load, with that load's image list.
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader(true));
        mBanner.setImages(mBannerList);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The cast holds only when the list from the response is an ArrayList at runtime.
                // The photo viewer opens at the tapped position.
                PhotoViewActivity.gotoPhotoVIew(_mActivity, (ArrayList<String>) mBannerList, position);
            }
        });
        mBanner.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the banner each time the fragment starts again; onStop stops autoplay so it
        // does not keep cycling while the fragment is stopped.
        mBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_innovate_detail;
    }

    /**
     * Sends the collect request. On success it reloads the product so the collect icon follows the
     * server state, and posts a CollectionEvent on the default EventBus for that event's
     * subscribers.
     */
    private void addCollect() {
        showLoading();
        ApiUtil.getInstance()
                .getApi()
                .addCollect(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe((Consumer<String>) s -> {
                    dismissLoading();
                    productInfo();
                    EventBus.getDefault().post(new CollectionListFragment.CollectionEvent());
                    UIUtil.toast(s);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        UIUtil.toast(throwable.getMessage());
                    }
                });
    }

    /**
     * Applies the same settings to both web views: JavaScript on, wide viewport with overview mode
     * so pages are scaled to the view width, and a single-column layout. Pinch zoom is on, but the
     * on-screen zoom buttons are hidden.
     */
    private void initWebSetting(WebSettings settings) {
        settings.setJavaScriptEnabled(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置默认加载的可视范围是大视野范围

        settings.setUseWideViewPort(true);

        // 设置默认的排版算法

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);

        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Review list adapter bound to mDataList. Each row shows the reviewer's avatar, name, date and
     * text, a read-only star rating and a grid of review images.
     */
    private class ListAdapter extends BaseQuickAdapter<ProductInfoBean.Evaluate, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_pj2, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable ProductInfoBean.Evaluate bean) {
            Glide.with(mFragment).load(bean.getUserImg()).into((ImageView) holder.getView(R.id.iv_logo));
            holder.setText(R.id.tv_name, bean.getUserNick())
                    .setText(R.id.tv_date, bean.getCreateTime())
                    .setText(R.id.tv_content, bean.getContent());
            // Whole-star marks are used, and the bar is disabled so it only displays the score
            // rather than taking input.
            StarBar starBar = holder.getView(R.id.rating);
            starBar.setIntegerMark(true);
            starBar.setStarMark(bean.getScore());
            starBar.setEnabled(false);

            NineGridTestLayout nineLayout = holder.getView(R.id.nine_layout);
            nineLayout.setIsShowAll(false);
            nineLayout.setSpacing(5);
            // The same image list is passed for both arguments of setUrlList, after show-all is
            // turned off and spacing is set to 5.
            nineLayout.setUrlList(bean.getContentImg(), bean.getContentImg());
        }
    }

    /**
     * Rebuilds the stacked avatar row of claimers from scratch on each load. More than five
     * entries shows the first four avatars plus a fixed "more" icon, so 8 claimers give five
     * faces. Five or fewer show one face each, so exactly five claimers show all five.
     */
    private void pile(List<ProductInfoBean.GetList> dataList) {
        mPile.removeAllViews();
        if (dataList.size() > 5) {
            for (int i = 0; i < 4; i++) {
                CircleImageView face = (CircleImageView) getLayoutInflater().inflate(R.layout.item_receive_people, mPile, false);
                Glide.with(_mActivity)
                        .load(dataList.get(i).getUserImg())
                        .into(face);
                mPile.addView(face);
            }
            CircleImageView face = (CircleImageView) getLayoutInflater().inflate(R.layout.item_receive_people, mPile, false);
            Glide.with(_mActivity)
                    .load(R.drawable.ywxq_txgd)
                    .into(face);

            mPile.addView(face);
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                CircleImageView face = (CircleImageView) getLayoutInflater().inflate(R.layout.item_receive_people, mPile, false);
                Glide.with(_mActivity)
                        .load(dataList.get(i).getUserImg())
                        .into(face);
                mPile.addView(face);
            }
        }
    }
}
