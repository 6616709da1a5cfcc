/*
 * Shows the detail page for one product whose id arrives in the fragment arguments. getParams
 * stores the id, and both loadData and pull-to-refresh call product(), which fetches the record
 * and fills the banner, the two web views, the contact rows and the action buttons. product() also
 * caches the manager and seller phones and the seller uuid and name, which the click handler later
 * reads to dial or open a chat. The collect, cancel and apply actions each send a request with the
 * session token and then call product() again, so the screen shows the server state; cancel and
 * apply also post a CancelSuccessEvent on the EventBus.
 */
package com.lormetor.richislands.ui.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lormetor.richislands.huanxin.DemoHelper;
import com.lormetor.richislands.huanxin.ui.ChatActivity;
import com.lormetor.richislands.util.TextViewUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotShelfDetailFragment extends BaseFragment {


    @BindView(R.id.webView_sp)
    WebView mWebViewSp;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.webView_cp)
    WebView mWebViewCp;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;
    @BindView(R.id.tv_jl_key)
    TextView mTvJlKey;
    @BindView(R.id.tv_jl_value)
    TextView mTvJlValue;
    @BindView(R.id.tv_jl_phone)
    TextView mTvJlPhone;
    @BindView(R.id.tv_jxs_key)
    TextView mTvJxsKey;
    @BindView(R.id.tv_jxs_value)
    TextView mTvJxsValue;
    @BindView(R.id.tv_jxs_phone)
    TextView mTvJxsPhone;
    @BindView(R.id.tv_jxs)
    TextView mTvJxs;
    @BindView(R.id.tv_sqsj)
    TextView mTvSqsj;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_zlh_key)
    TextView mTvZlhKey;
    @BindView(R.id.tv_zlh_value)
    TextView mTvZlhValue;
    @BindView(R.id.tv_zlh_year)
    TextView mTvZlhYear;
    @BindView(R.id.view_divider6)
    View mViewDivider6;
    @BindView(R.id.tv_fmr_key)
    TextView mTvFmrKey;
    @BindView(R.id.tv_fmr_value)
    TextView mTvFmrValue;
    @BindView(R.id.view_divider7)
    View mViewDivider7;
    @BindView(R.id.tv_cancel_dr)
    TextView mTvCancelDr;
    @BindView(R.id.tv_cencel_cx)
    TextView mTvCencelCx;

    /**
     * Id read from the "id" argument and sent unchanged in every request; it stays null if the
     * fragment was built without arguments.
     */
    private String mId;
    /**
     * Set only by a successful product() call; until the first load finishes it is null, so a tap
     * on the phone row does nothing.
     */
    private String mManagerPhone;
    private String mSellerPhone;
    /**
     * Seller's chat id, used both as the chat target and to check whether the current chat user is
     * the seller.
     */
    private String mSellerUuid;
    private String mSellerName;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;

    /**
     * 创建带商品id参数的实例
     */
    public static NotShelfDetailFragment newInstance(String id) {
        // The "id" key written here must match the key getParams reads back, or mId stays null and
        // every request goes out without an id.
        NotShelfDetailFragment fragment = new NotShelfDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        // getArguments returns null when the fragment is created with the constructor instead of
        // newInstance; mId is then left unset.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mId = arguments.getString("id");
        }
    }

    @OnClick({R.id.tv_jl_phone, R.id.ll_back, R.id.tv_jxs_phone, R.id.tv_collection, R.id.tv_cancel_dr,
            R.id.tv_cencel_cx, R.id.tv_sqsj, R.id.tv_jxs})
    public void onViewClicked(View view) {
        // One handler for all bound clicks. Each phone case does nothing when the cached number is
        // empty, so taps before the first load or on records without that contact are ignored.
        switch (view.getId()) {
            case R.id.ll_back:
                pop();
                break;
            case R.id.tv_jl_phone:
                if (!TextUtils.isEmpty(mManagerPhone)) {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + mManagerPhone));//跳转到拨号界面，同时传递电话号码
                    startActivity(intent2);
                }
                break;
            case R.id.tv_jxs_phone:
                if (!TextUtils.isEmpty(mSellerPhone)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + mSellerPhone));//跳转到拨号界面，同时传递电话号码
                    startActivity(intent);
                }
                break;
            case R.id.tv_collection:
                addCollect();
                break;
            // The two cancel buttons share saveStatus and differ only in the type sent: "1" for
            // tv_cancel_dr and "2" for tv_cencel_cx.
            case R.id.tv_cancel_dr:
                saveStatus("1");
                break;
            case R.id.tv_cencel_cx:
                saveStatus("2");
                break;
            case R.id.tv_sqsj:
                editStatus(mId);
                break;
            case R.id.tv_jxs:
                // An empty uuid means no seller is known yet, so the tap is ignored.
                if (!TextUtils.isEmpty(mSellerUuid)) {
                    // Compares against the logged-in chat user so a seller cannot open a chat with
                    // themselves; the return leaves the whole handler, not just the switch.
                    if (mSellerUuid.equals(EMClient.getInstance().getCurrentUser())) {
                        UIUtil.toast("您就是该销售商哟！");
                        return;
                    }
                    Intent intent = new Intent(_mActivity, ChatActivity.class);
                    intent.putExtra("user_nickname", mSellerName);
                    intent.putExtra("userId", mSellerUuid);
                    // chatType 1 is passed through as is; ChatActivity decides what it means.
                    intent.putExtra("chatType", 1);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_not_shelf_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // Both web views get the same settings here, before product() loads any URL into them.
        mTvTitle.setText("商品详情");
        WebSettings settings = mWebViewCp.getSettings();
        initWebSetting(settings);
        WebSettings webSettings = mWebViewSp.getSettings();
        initWebSetting(webSettings);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The page holds a single record, so only pull-down refresh is enabled.
        mRefresh.setEnableLoadMore(false);
        // A refresh calls product() without showLoading; both product callbacks call
        // finishRefresh, so the spinner stops on success and on failure.
        mRefresh.setOnRefreshListener(refreshLayout -> {
            product();
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // This showLoading is matched by the dismissLoading in each product() callback.
        showLoading();
        product();
    }

    /**
     * Called on every successful load, so the loader, listener and images are set again and the
     * banner restarts with the new list. A tap opens the photo viewer with the full image list at
     * the tapped position; slides change every 3000 ms.
     */
    private void banner(List<String> images) {
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader(true));
        mBanner.setImages(images);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //设置点击事件
        mBanner.setOnBannerListener(position -> {
            PhotoViewActivity.gotoPhotoVIew(_mActivity, (ArrayList) images, position);
        });
        mBanner.start();
    }

    /**
     * 开始轮播
     */
    @Override
    public void onStart() {
        // Together with onStop, this runs autoplay only while the fragment is visible. onStart
        // uses the images already set on the banner.
        super.onStart();
        //开始轮播
        mBanner.start();
    }

    /**
     * 停止轮播
     */
    @Override
    public void onStop() {
        // Stops only the autoplay; the images stay set, so onStart can resume the banner.
        super.onStop();
        //结束轮播
        mBanner.stopAutoPlay();
    }

    //修改状态
    private void editStatus(String id) {
        // The status argument is always "1" here. On success the product is reloaded, which
        // re-evaluates whether the apply button stays enabled, and the role lists reload.
        showLoading();
        ApiUtil.getInstance().getApi()
                .editStatus(MemoryData.getInstance().getVerifysBean().getToken(), id, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(msg -> {
                    dismissLoading();
                    product();
                    // Posted like the one in saveStatus, so subscribers react to an apply as well
                    // as to a cancel.
                    EventBus.getDefault().post(new CancelSuccessEvent());
                    UIUtil.toast(msg);
                }, throwable -> {
                    // On failure nothing is reloaded; the toast shows the throwable's message.
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }


    private void product() {
        // Shows no loading dialog itself; callers that want one call showLoading first, and both
        // callbacks here dismiss it.
        ApiUtil.getInstance().getApi()
                .product(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    mTvGoodsTitle.setText(bean.getProductTitle());
                    mTvPrice.setText(bean.getRealPrice());
                    mTvOldPrice.setText("拼团价：" + bean.getPrice());
                    TextViewUtil.strikeThrough(mTvOldPrice);
                    // An empty manager or seller name is shown as "暂无", but the phone numbers are
                    // shown as received, even when empty.
                    mTvJlValue.setText(TextUtils.isEmpty(bean.getManager()) ? "暂无" : bean.getManager());
                    mTvJlPhone.setText(bean.getManagerPhone());
                    mTvJxsValue.setText(!TextUtils.isEmpty(bean.getSeller()) ? bean.getSeller() : "暂无");
                    mTvJxsPhone.setText(bean.getSellerPhone());
                    mTvZlhValue.setText(bean.getPatentNo());
                    mTvZlhYear.setText(bean.getYears());
                    mTvFmrValue.setText(bean.getInventor());
                    // Cached after the views are filled, so that onViewClicked dials or chats with
                    // the values from the latest load.
                    mManagerPhone = bean.getManagerPhone();
                    mSellerPhone = bean.getSellerPhone();
                    mSellerUuid = bean.getSellerUuid();
                    mSellerName = bean.getSeller();
                    //保存经理的聊天联系人信息
                    EaseUser chatUser = new EaseUser(bean.getManagerUuid());
                    // The contact is saved again on every successful load, so the stored avatar
                    // and nickname follow the latest response.
                    chatUser.setAvatar(bean.getManagerHead());
                    chatUser.setNickname(bean.getManager());
                    DemoHelper.getInstance().getModel().saveContact(chatUser);
                    List<String> productImgs = bean.getProductImgs();
                    banner(productImgs);
                    // Both content fields are loaded as URLs: the product content into mWebViewSp
                    // and the recommendation into mWebViewCp.
                    mWebViewSp.loadUrl(bean.getProductContent());
                    mWebViewCp.loadUrl(bean.getProductRecommend());
                    // The icon, label and color all follow the server's collect flag. addCollect
                    // changes nothing locally and reloads, so this branch is what updates the
                    // button after a collect.
                    if (bean.getCollect()) {
                        Drawable drawable = getResources().getDrawable(R.drawable.sqxq_ysc);
                        // 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTvCollection.setCompoundDrawables(null, drawable, null, null);
                        mTvCollection.setText("已收藏");
                        mTvCollection.setTextColor(getResources().getColor(R.color.colorFb5600));
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.sqxq_sc);
                        // 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTvCollection.setCompoundDrawables(null, drawable, null, null);
                        mTvCollection.setText("收藏");
                        mTvCollection.setTextColor(getResources().getColor(R.color.color999999));
                    }
                    // Types 1 and 2 differ only in the manager label. Any other value, for example
                    // 3, shows "创新经理" together with the patent number, years and inventor rows and
                    // both dividers.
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
                    // Appending "" turns am_status into a string, so the check matches whether the
                    // field holds the number 1 or the string "1"; that case greys out and disables
                    // the apply button.
                    if ("1".equals(bean.getAm_status() + "")) {
                        mTvSqsj.setEnabled(false);
                        mTvSqsj.setBackgroundColor(getResources().getColor(R.color.color999999));
                    } else {
                        // Status 2 or 4 enables apply and 3 disables it. Any other status, for
                        // example 1, leaves the button as the layout or the previous load left it.
                        if (bean.getStatus() == 2 || bean.getStatus() == 4) {
                            mTvSqsj.setEnabled(true);
                            mTvSqsj.setBackground(getResources().getDrawable(R.drawable.sq_bg));
                        } else if (bean.getStatus() == 3) {
                            mTvSqsj.setEnabled(false);
                            mTvSqsj.setBackgroundColor(getResources().getColor(R.color.color999999));
                        }
                    }
                    // Role 1 disables apply after the status checks, so it wins over status 2 or
                    // 4.
                    if (bean.getSelfRole() == 1) {
                        mTvSqsj.setEnabled(false);
                        mTvSqsj.setBackgroundColor(getResources().getColor(R.color.color999999));
                    }
                    // The role picks which cancel button and which phone links appear. Role 1
                    // shows tv_cancel_dr and hides the manager phone; role 2 shows tv_cencel_cx
                    // and hides the seller phone; any other role hides both cancel buttons.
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
                        mTvCancelDr.setVisibility(View.GONE);
                        mTvCencelCx.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(bean.getManagerPhone())) {
                            mTvJlPhone.setVisibility(View.VISIBLE);
                        }
                        mTvJxsPhone.setVisibility(View.GONE);
                    } else {
                        mTvCancelDr.setVisibility(View.GONE);
                        mTvCencelCx.setVisibility(View.GONE);
                        // A phone link is made visible only when its number is non-empty, and an
                        // empty number does not hide it. The view keeps the visibility it had from
                        // the layout or an earlier load.
                        if (!TextUtils.isEmpty(bean.getSellerPhone())) {
                            mTvJxsPhone.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(bean.getManagerPhone())) {
                            mTvJlPhone.setVisibility(View.VISIBLE);
                        }
                    }
                }, throwable -> {
                    // Even on failure, the loading dialog and the refresh spinner are both cleared
                    // so the UI does not stay blocked.
                    dismissLoading();
                    mRefresh.finishRefresh();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Sends only the product id with the token. The icon and label are updated by the product()
     * reload on success, not here.
     */
    private void addCollect() {
        showLoading();
        ApiUtil.getInstance().getApi()
                .addCollect(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(msg -> {
                    dismissLoading();
                    // Reloads before the toast, so the collect button shows the server's new
                    // state.
                    product();
                    UIUtil.toast(msg);
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    //未上架商品取消
    private void saveStatus(String type) {
        // The request sends the type before the id; type is "1" or "2" from the two cancel
        // buttons.
        showLoading();
        ApiUtil.getInstance().getApi()
                .saveStatus(MemoryData.getInstance().getVerifysBean().getToken(), type, mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(msg -> {
                    dismissLoading();
                    product();
                    //发送取消事件
                    EventBus.getDefault().post(new CancelSuccessEvent());
                    UIUtil.toast(msg);
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    //取消成功事件
    public static class CancelSuccessEvent {
    }

    /**
     * Used for both web views. Wide viewport with overview mode fits the page to the screen width,
     * and pinch zoom is on while the on-screen zoom buttons are hidden.
     */
    private void initWebSetting(WebSettings settings) {
        //支持js交互
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //不显示webview缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        //设置可以访问文件
        settings.setAllowFileAccess(true);
        //设置支持缩放
        settings.setBuiltInZoomControls(true);
        //支持缩放
        settings.setSupportZoom(true);
        //以概览模式加载页面
        settings.setLoadWithOverviewMode(true);
    }

}
