/*
 * Shows one order, fetched from the server by the id in the launching intent, for the seller to
 * act on. orderIndex is the single loader: the first load, pull-to-refresh and the delivered-goods
 * event all call it. It fills the address, totals, remark and the product list, then sets the
 * order-type texts and the two bottom buttons according to the order's numeric status. mId must be
 * set from the intent before orderIndex runs. mDataList is the one list that the activity refills
 * and ListAdapter draws from.
 */
package com.lormetor.richislands.ui.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.mine.LogisticsActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RoleOrderDetailActivity extends BaseActivity {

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
    /**
     * Order id taken from the "id" extra; sent with the fetch and refund requests and passed on to
     * the shipping screen.
     */
    private String mId;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * The same instance is handed to ListAdapter's constructor, so refilling this list and calling
     * notifyDataSetChanged is how the rows get updated.
     */
    private List<OrderIndexBean.OrderList> mDataList = new ArrayList<>();
    private ListAdapter mAdapter;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_detail;
    }


    /**
     * 初始化View和Data
     */
    @Override
    public void initData() {
        super.initData();
        // 状态栏使用深色文字
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();

        // 获取状态栏高度
        int statusBarHeight = ScreenUtil.getStatusBarHeight(mActivity.getApplicationContext());
        // 设置View占位
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        // Gives the placeholder exactly the status bar's height, so the title area starts below
        // the status bar.
        mViewStatus.setLayoutParams(viewParams);

        // Created after mDataList has been initialised, because the adapter's constructor reads
        // that field.
        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void getParams_2() {
        super.getParams_2();
        // Must run before orderIndex, which sends this id with the request.
        mId = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.ll_back, R.id.tv_order_no})
    public void onViewClicked(View view) {
        // tv_order_no clicks also reach this method, but they match no case and do nothing; only
        // ll_back closes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }


    @Override
    public void initListener() {
        super.initListener();
        // The detail is one object rather than a page of results, so only pull-to-refresh is
        // enabled, and it reloads the whole order.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> orderIndex());
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        super.loadData();
        // Only the first load shows the loading dialog; a refresh goes straight to orderIndex and
        // relies on the pull spinner instead.
        showLoading();
        orderIndex();
    }

    /**
     * 获取数据
     */
    private void orderIndex() {
        // The request carries the session token held in MemoryData and mId; both callbacks touch
        // views, so results must be delivered on the main thread.
        ApiUtil.getInstance().getApi().orderIndex(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    // Both the success and error callbacks close the dialog and the refresh
                    // spinner, so neither stays up after a failure.
                    dismissLoading();
                    mRefresh.finishRefresh();
                    OrderIndexBean.Address address = bean.getAddress();
                    if (address != null) {
                        mTvAddress.setText(address.getAddress());
                        // A sex value of "1" appends 先生 (Mr.) and any other value, including null,
                        // appends 女士 (Ms.); for example, name "Li" with sex "1" shows "Li先生".
                        mTvName.setText(address.getName() + ("1".equals(address.getSex()) ? "先生" : "女士"));
                        mTvPhone.setText(address.getPhone());
                        // An address status of "2" puts the tjdd_mr drawable under the name.
                        // setCompoundDrawables draws nothing unless bounds are set, hence
                        // setBounds. The else branch clears the drawable so it does not linger
                        // after a refresh.
                        if ("2".equals(address.getStatus())) {
                            Drawable drawable = getResources().getDrawable(R.drawable.tjdd_mr);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mTvName.setCompoundDrawables(null, null, null, drawable);
                        } else {
                            mTvName.setCompoundDrawables(null, null, null, null);
                        }
                    }
                    OrderIndexBean.OrderInfo orderInfo = bean.getOrderInfo();
                    if (orderInfo != null) {
                        mTvShopName.setText(orderInfo.getShopName());
                        // Server amounts are shown as received with a ￥ prefix: total from
                        // allMuch, the paid amount from allMoney and freight from freight.
                        mTvTotal.setText("￥" + orderInfo.getAllMuch());
                        mTvOrderNo.setText(orderInfo.getOrderNo());
                        mTvOrderTime.setText(orderInfo.getOrderCreateTime());
                        mTvSf.setText("￥" + orderInfo.getAllMoney());
                        mTvYf.setText("￥" + orderInfo.getFreight());
                        mEtLy.setText(orderInfo.getRemarks());

                        // Clearing before addAll makes a refresh replace the rows instead of
                        // appending a second copy.
                        mDataList.clear();
                        mDataList.addAll(orderInfo.getOrderList());
                        mAdapter.notifyDataSetChanged();

                        // 待付款订单
                        if (orderInfo.getStatus() == 0) {
                            mTvOrderType.setText("待付款订单");
                            mTvOrderStatus.setText("等待买家付款...");
                            // Only the status-0 branch makes the remark field focusable; the other
                            // branches leave its focusability unchanged.
                            mEtLy.setFocusable(true);
                            mEtLy.setFocusableInTouchMode(true);
                            mTvLeft.setText("待付款");
                            mTvRight.setVisibility(View.GONE);
                            mTvLeft.setVisibility(View.VISIBLE);
                            //已付款订单
                        } else if (orderInfo.getStatus() == 1) {
                            mTvOrderType.setText("已付款订单");
                            mTvOrderStatus.setText("等待卖家发货...");
                            mTvLeft.setVisibility(View.GONE);
                            mTvRight.setText("去发货");
                            mTvRight.setVisibility(View.VISIBLE);
                            // The listener is replaced on every load, so a tap always opens
                            // DistributeActivity's "send_goods" page with the current mId.
                            mTvRight.setOnClickListener(v -> {
                                // 发货
                                Bundle bundle = new Bundle();
                                bundle.putString("id", mId);
                                DistributeActivity.distribute(mActivity, "send_goods", bundle);
                            });
                            //待收货订单
                        } else if (orderInfo.getStatus() == 2) {
                            mTvOrderType.setText("待收货订单");
                            mTvOrderStatus.setText("等待买家收货...");
                            mTvRight.setText("查看物流");
                            mTvRight.setVisibility(View.VISIBLE);
                            mTvLeft.setVisibility(View.GONE);
                            // The logistics screen gets the order id from this response
                            // (getOrderId), not mId.
                            mTvRight.setOnClickListener(v -> {
                                Intent intent = new Intent(mActivity, LogisticsActivity.class);
                                intent.putExtra("id", orderInfo.getOrderId());
                                startActivity(intent);
                            });
                            //待评价订单
                        } else if (orderInfo.getStatus() == 3) {
                            mTvOrderType.setText("待评价订单");
                            mTvOrderStatus.setText("等待买家评价...");
                            mTvRight.setVisibility(View.GONE);
                            mTvLeft.setText("评价");
                            mTvLeft.setVisibility(View.VISIBLE);
                            //已完成
                        } else if (orderInfo.getStatus() == 4) {
                            mTvOrderType.setText("订单已完成");
                            mTvOrderStatus.setText("购物愉快...");
                            mTvLeft.setVisibility(View.GONE);
                            mTvRight.setVisibility(View.GONE);
                            //退款成功
                        } else if (orderInfo.getStatus() == 5) {
                            mTvOrderType.setText("退款成功");
                            mTvOrderStatus.setText("钱款将退回您的账户，请注意查收...");
                            mTvLeft.setVisibility(View.GONE);
                            mTvRight.setVisibility(View.GONE);
                        } else if (orderInfo.getStatus() == 6) {
                            // 交易关闭
                            mTvOrderType.setText("交易关闭");
                            mTvOrderStatus.setText("祝您购物愉快...");
                            mTvLeft.setText("订单关闭");
                            mTvLeft.setVisibility(View.VISIBLE);
                            mTvRight.setVisibility(View.GONE);
                        }
                    }
                }, throwable -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Sends the refund text tx with the token and mId, then toasts and closes the screen on
     * success. On failure it only closes the dialog and toasts.
     */
    private void refund(String tx) {
        showLoading();
        ApiUtil.getInstance().getApi().refund(MemoryData.getInstance().getVerifysBean().getToken(), mId, tx)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(reFundDetailBean -> {
                    dismissLoading();
                    UIUtil.toast("退款申请成功！");
                    finish();
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });

    }


    /**
     * 发货成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deliverGoodsSuccess(SendGoodsFragment.DeliverGoodsSuccessEvent event) {
        //刷新 界面
        orderIndex();
    }

    /**
     * Binds each OrderList entry to item_order_detail; rows are recycled, so every branch below
     * sets visibility both ways.
     */
    private class ListAdapter extends BaseQuickAdapter<OrderIndexBean.OrderList, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_order_detail, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, @Nullable OrderIndexBean.OrderList item) {
            helper.setText(R.id.tv_goods_title, item.getProductTitle())
                    .setText(R.id.tv_price, item.getPrices())
                    .setText(R.id.tv_count, "X" + item.getNums())
                    .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller()));
            // Glide is tied to the activity, so image loads follow the activity's lifecycle.
            Glide.with(mActivity).load(item.getProductImg()).into((ImageView) helper.getView(R.id.iv_pic));

            TextView tv_goods_title = helper.getView(R.id.tv_goods_title);
            // 判断商品类型： 1.产品，2.品牌，其他.创新成果
            if (item.getProductType() == 1) {
                helper.setText(R.id.tv_jl, getString(R.string.chanpinjingli, item.getManager()))
                        .setText(R.id.tv_price, item.getPrices())
                        .setGone(R.id.tv_zlh, true)
                        .setGone(R.id.tv_fmr, true);
                tv_goods_title.setMaxLines(2);
            } else if (item.getProductType() == 2) {
                helper.setText(R.id.tv_jl, getString(R.string.pinpaijingli, item.getManager()))
                        .setText(R.id.tv_price, item.getPrices())
                        .setGone(R.id.tv_zlh, true)
                        .setGone(R.id.tv_fmr, true);
                tv_goods_title.setMaxLines(2);
            } else {
                helper.setText(R.id.tv_jl, getString(R.string.chuangxinjingli, item.getManager()))
                        .setText(R.id.tv_zlh, getString(R.string.zhuanlihao, item.getPatentNo(), item.getYears()))
                        .setText(R.id.tv_fmr, getString(R.string.famingren, item.getInventor()))
                        .setText(R.id.tv_price, item.getPrices())
                        .setGone(R.id.tv_zlh, false)
                        .setGone(R.id.tv_fmr, false);
                tv_goods_title.setMaxLines(1);
            }

            // 规格名称
            if (item.getSpecData() != null && item.getSpecData().size() > 0) {
                helper.setVisible(R.id.tv_specification_names, true);
                String specification_name = "";
                for (int i = 0; i < item.getSpecData().size(); i++) {
                    specification_name = specification_name + item.getSpecData().get(i) + "；";
                }
                helper.setText(R.id.tv_specification_names, specification_name);
            } else {
                helper.setGone(R.id.tv_specification_names, true);
            }
        }
    }
}
