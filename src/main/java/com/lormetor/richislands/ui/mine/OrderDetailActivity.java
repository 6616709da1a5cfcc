/*
 * Shows one order, fetched by the id from the launching intent, and offers the actions its status
 * allows. initData sets up the status-bar spacer and the goods list, and loadData shows a loading
 * indicator before calling orderIndex. Pull-to-refresh and the evaluation-success and
 * payment-success handlers call orderIndex as well. orderIndex fills the address, amounts, goods
 * list and the two bottom buttons from the response. Those buttons lead to changeOrder, refund,
 * the payment dialog, the logistics screen or the evaluation screen, and refund and changeOrder
 * post an OrderStatusEvent and close the activity on success.
 */
package com.lormetor.richislands.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.base.BaseActivity;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.ScreenUtil;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.OrderIndexBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.event.OrderStatusEvent;
import com.lormetor.richislands.event.PaySuccessEvent;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.dialog.PayTypeDialogFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_order_type)
    TextView mTvOrderType;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_address_right)
    ImageView mIvAddressRight;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_yf)
    TextView mTvYf;
    @BindView(R.id.tv_sf)
    TextView mTvSf;
    @BindView(R.id.et_ly)
    EditText mEtLy;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;

    /**
     * Created once in initData, and orderIndex calls notifyDataSetChanged on it after each reload
     * replaces the contents of mDataList.
     */
    private ListAdapter mAdapter;
    /**
     * Order id taken from the "id" intent extra in getParams_2 and sent with every orderIndex,
     * refund and changeOrder request; it is null when the extra is absent.
     */
    private String mId;

    /**
     * ListAdapter receives this exact list in its constructor, so orderIndex must clear and refill
     * it in place; assigning a new list here would leave the adapter showing the old rows.
     */
    private List<OrderIndexBean.OrderList> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData() {
        super.initData();

        // keyboardEnable(true) lets the layout react to the soft keyboard, which matters for the
        // editable remark field mEtLy.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();

        // The spacer view is resized to the device's status bar height so the page content starts
        // below the bar, with full width through MATCH_PARENT.
        int statusBarHeight1 = ScreenUtil.getStatusBarHeight(mActivity.getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight1);
        mViewStatus.setLayoutParams(params);

        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void getParams_2() {
        super.getParams_2();

        // Runs before loadData issues the first request, which needs mId.
        mId = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.ll_back, R.id.tv_order_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_order_no:
                break;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The page shows a single order, so only pull-to-refresh is enabled; orderIndex ends the
        // refresh in both its success and error callbacks.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> orderIndex());
    }

    @Override
    public void loadData() {
        super.loadData();
        // Only the first load shows the loading indicator, while refreshes rely on the refresh
        // header, and both orderIndex callbacks call dismissLoading either way.
        showLoading();
        orderIndex();
    }

    //评价成功，刷新当前页面状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void evaluateSuccessEvent(EvaluateFragment.EvaluateSuccessEvent event) {
        orderIndex();
    }

    //支付成功，刷新当前页面状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent event) {
        orderIndex();
    }

    private void orderIndex() {
        // Sends the stored login token and mId, switches the result through
        // ResponseTransformerT.handleResult and the shared schedulers, and then renders it. Any
        // error goes to the second lambda, which shows the throwable's message as a toast.
        ApiUtil.getInstance().getApi().orderIndex(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    // Stops both the loading indicator and the refresh header before any
                    // rendering, so neither stays visible if a later line throws.
                    dismissLoading();
                    mRefresh.finishRefresh();

                    // When the response has no address, the address views keep whatever the
                    // previous load put there.
                    OrderIndexBean.Address address = bean.getAddress();
                    if (address != null) {
                        mTvAddress.setText(address.getAddress());
                        // A sex of "1" appends the male title and any other value, null included,
                        // appends the female one; for example a name "Li" with sex "1" shows
                        // "Li先生".
                        mTvName.setText(address.getName() + ("1".equals(address.getSex()) ? "先生" : "女士"));
                        mTvPhone.setText(address.getPhone());
                        // A status of "2" marks the default address, and its badge is drawn below
                        // the name. setCompoundDrawables does not size the drawable itself, so
                        // setBounds must run first or the badge would not appear.
                        if ("2".equals(address.getStatus())) { //默认地址
                            Drawable drawable = getResources().getDrawable(R.drawable.tjdd_mr);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mTvName.setCompoundDrawables(null, null, null, drawable);
                        } else {
                            // Clears the badge so a reload that returns a non-default address does
                            // not keep it.
                            mTvName.setCompoundDrawables(null, null, null, null);
                        }
                    }

                    OrderIndexBean.OrderInfo orderInfo = bean.getOrderInfo();
                    if (orderInfo != null) {
                        mTvShopName.setText(orderInfo.getShopName());
                        // Three amounts are shown, each prefixed with "￥": getAllMuch as the
                        // total, getFreight as freight and getAllMoney in tv_sf. getAllMuch is
                        // also the amount the payment dialog receives.
                        mTvTotal.setText("￥" + orderInfo.getAllMuch());
                        mTvOrderNo.setText(orderInfo.getOrderNo());
                        mTvOrderTime.setText(orderInfo.getOrderCreateTime());
                        mTvSf.setText("￥" + orderInfo.getAllMoney());
                        mTvYf.setText("￥" + orderInfo.getFreight());
                        mEtLy.setText(orderInfo.getRemarks());

                        // The list is cleared and refilled before notifying the adapter, so rows
                        // from an earlier load never stay mixed in.
                        mDataList.clear();
                        mDataList.addAll(orderInfo.getOrderList());
                        mAdapter.notifyDataSetChanged();

                        // Status codes 0 to 6 each set the labels and rebind the bottom buttons. A
                        // value outside that range leaves the texts, visibility and click handlers
                        // from the previous render unchanged.
                        if (orderInfo.getStatus() == 0) {//待付款订单
                            mTvOrderType.setText("待付款订单");
                            mTvOrderStatus.setText("等待买家付款...");
                            mEtLy.setFocusable(true);
                            mEtLy.setFocusableInTouchMode(true);

                            mTvLeft.setText("取消订单");
                            mTvRight.setText("立即支付");
                            // Status 0: the left button cancels through changeOrder(1), and the
                            // right one opens the payment dialog with mId and the total. A payment
                            // success then arrives as PaySuccessEvent and reloads this page.
                            mTvLeft.setOnClickListener(view -> changeOrder(1));
                            mTvRight.setOnClickListener(view -> PayTypeDialogFragment.newInstance(mId, orderInfo.getAllMuch()).show(getSupportFragmentManager(), null));
                        } else if (orderInfo.getStatus() == 1) {//已付款订单
                            mTvOrderType.setText("已付款订单");
                            mTvOrderStatus.setText("等待卖家发货...");
                            // Status 1: only a refund button is offered, and it calls refund with
                            // an empty message.
                            mTvLeft.setVisibility(View.GONE);
                            mTvRight.setText("退款");
                            mTvRight.setOnClickListener(view -> refund(""));
                        } else if (orderInfo.getStatus() == 2) {  //待收货订单
                            mTvOrderType.setText("待收货订单");
                            mTvOrderStatus.setText("等待买家收货...");
                            // The same views are reused across reloads, so this branch makes the
                            // left button visible again after an earlier status-1 or status-3
                            // render hid it.
                            mTvLeft.setVisibility(View.VISIBLE);
                            mTvLeft.setText("查看物流");
                            mTvRight.setText("确认收货");
                            mTvLeft.setOnClickListener(view -> {
                                Intent intent = new Intent(mActivity, LogisticsActivity.class);
                                // The logistics screen receives the order id from the response,
                                // not mId.
                                intent.putExtra("id", orderInfo.getOrderId());
                                startActivity(intent);
                            });
                            // Confirming receipt is changeOrder(2).
                            mTvRight.setOnClickListener(view -> changeOrder(2));
                        } else if (orderInfo.getStatus() == 3) {  //待评价订单
                            mTvOrderType.setText("待评价订单");
                            mTvOrderStatus.setText("等待买家评价...");
                            mTvLeft.setVisibility(View.GONE);
                            mTvRight.setText("评价");
                            // The evaluation screen opens through DistributeActivity under the key
                            // "evaluate". A successful evaluation comes back as
                            // EvaluateFragment.EvaluateSuccessEvent, which reloads this page.
                            mTvRight.setOnClickListener(view -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", orderInfo.getOrderId());
                                DistributeActivity.distribute(mActivity, "evaluate", bundle);
                            });
                        } else if (orderInfo.getStatus() == 4) {  //订单已完成
                            // Statuses 4, 5 and 6 are final: the left button becomes a plain
                            // status label and the right button is hidden.
                            mTvOrderType.setText("订单已完成");
                            mTvOrderStatus.setText("购物愉快...");
                            mTvLeft.setVisibility(View.VISIBLE);
                            mTvLeft.setText("订单已完成");
                            mTvRight.setVisibility(View.GONE);
                        } else if (orderInfo.getStatus() == 5) { //退款成功
                            mTvOrderType.setText("退款成功");
                            mTvOrderStatus.setText("钱款将退回您的账户，请注意查收...");
                            mTvLeft.setVisibility(View.VISIBLE);
                            mTvLeft.setText("退款成功");
                            mTvRight.setVisibility(View.GONE);
                        } else if (orderInfo.getStatus() == 6) { //交易关闭
                            mTvOrderType.setText("交易关闭");
                            mTvOrderStatus.setText("祝您购物愉快...");
                            mTvLeft.setVisibility(View.VISIBLE);
                            mTvLeft.setBackgroundColor(Color.WHITE);
                            mTvLeft.setText("订单关闭");
                            mTvRight.setVisibility(View.GONE);
                        }
                    }
                }, throwable -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    //申请退款
    private void refund(String message) {
        // On success it shows a toast, posts OrderStatusEvent(3) and closes this screen. On
        // failure it only shows the error message and the screen stays open.
        showLoading();
        ApiUtil.getInstance().getApi().refund(MemoryData.getInstance().getVerifysBean().getToken(), mId, message)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    UIUtil.toast("退款申请成功！");
                    EventBus.getDefault().post(new OrderStatusEvent(3));
                    finish();
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    //修改订单状态
    private void changeOrder(int type) {
        // type is sent as a string, for example 2 becomes "2". On success the response value
        // itself is shown as the toast. Subscribers then get OrderStatusEvent(type) followed by a
        // mapped event (1→1, 2→4, 0→5); type 2, for example, posts 2 and then 4. The activity
        // closes after that.
        ApiUtil.getInstance().getApi().changeOrder(MemoryData.getInstance().getVerifysBean().getToken(), mId, type + "")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    UIUtil.toast(bean);
                    EventBus.getDefault().post(new OrderStatusEvent(type));

                    if ("1".equals(type + "")) { //取消订单
                        EventBus.getDefault().post(new OrderStatusEvent(1));
                    } else if ("2".equals(type + "")) { //确认收货
                        EventBus.getDefault().post(new OrderStatusEvent(4));
                    } else if ("0".equals(type + "")) {
                        EventBus.getDefault().post(new OrderStatusEvent(5));
                    }

                    finish();
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * One row per entry of mDataList, inflated from item_order_detail.
     */
    private class ListAdapter extends BaseQuickAdapter<OrderIndexBean.OrderList, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_order_detail, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable OrderIndexBean.OrderList item) {
            baseViewHolder
                    .setText(R.id.tv_goods_title, item.getProductTitle())
                    .setText(R.id.tv_price, item.getPrices())
                    .setText(R.id.tv_count, "X" + item.getNums())
                    .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller()));
            // Glide loads the product image with the activity's lifecycle, so the request is tied
            // to this screen.
            Glide.with(mActivity).load(item.getProductImg()).into((ImageView) baseViewHolder.getView(R.id.iv_pic));
            TextView title = baseViewHolder.getView(R.id.tv_goods_title);
            if (item.getProductType() == 1) {
                baseViewHolder.setText(R.id.tv_jl, getString(R.string.chanpinjingli, item.getManager()))
                        .setText(R.id.tv_price, item.getPrices())
                        .setGone(R.id.tv_zlh, true)
                        .setGone(R.id.tv_fmr, true);
                title.setMaxLines(2);
            } else if (item.getProductType() == 2) {
                baseViewHolder.setText(R.id.tv_jl, getString(R.string.pinpaijingli, item.getManager()))
                        .setText(R.id.tv_price, item.getPrices())
                        .setGone(R.id.tv_zlh, true)
                        .setGone(R.id.tv_fmr, true);
                title.setMaxLines(2);
            } else {  //专利
                baseViewHolder.setText(R.id.tv_jl, getString(R.string.chuangxinjingli, item.getManager()))
                        .setText(R.id.tv_zlh, getString(R.string.zhuanlihao, item.getPatentNo(), item.getYears()))
                        .setText(R.id.tv_fmr, getString(R.string.famingren, item.getInventor()))
                        .setText(R.id.tv_price, item.getPrices())
                        .setGone(R.id.tv_zlh, false)
                        .setGone(R.id.tv_fmr, false);
                title.setMaxLines(1);
            }

            // Each spec entry is followed by a full-width semicolon, so ["Red", "L"] becomes
            // "Red；L；". A null or empty list removes the line from the layout.
            if (item.getSpecData() != null && item.getSpecData().size() > 0) {
                baseViewHolder.setVisible(R.id.tv_specification_names, true);
                String nameStr = "";
                for (int i = 0; i < item.getSpecData().size(); i++) {
                    nameStr = nameStr + item.getSpecData().get(i) + "；";
                }
                baseViewHolder.setText(R.id.tv_specification_names, nameStr);
            } else {
                baseViewHolder.setGone(R.id.tv_specification_names, true);
            }
        }
    }
}
