/*
 * Shows one paged list of the user's orders, filtered by status, and lets the user act on each
 * order from its row. newInstance stores a tab index in the arguments, getParams reads it back,
 * and initData turns it into the status code that the order-list request expects. loadData then
 * sends the first request. Each response passes from orderList into handleResult, which replaces
 * or appends rows in mDataList, the list the adapter is built on, and decides whether load-more
 * stays enabled. Row buttons call refund, changeOrder or payOrder, and a successful change posts
 * an OrderStatusEvent. The subscriber methods then fetch page one again, but only when the change
 * can affect this fragment's filter.
 */
package com.lormetor.richislands.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.OrderListsBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.event.OrderStatusEvent;
import com.lormetor.richislands.event.PaySuccessEvent;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.dialog.PayTypeDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OrderListFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    /**
     * Holds the tab index until initData runs, and after that the status filter sent to the
     * server: 5 for all orders, or 0 to 3 for a single status.
     */
    private int mType;
    //适配器数据源
    private List<OrderListsBean.OrderList> mDataList = new ArrayList<>();
    private ListAdapter mAdapter;

    /**
     * Next page to request, starting at 1. It moves forward only when a full page arrives, so
     * load-more asks for the page after the last full one.
     */
    private int page = 1;
    /**
     * Page size. A response shorter than this is taken as the last page.
     */
    private int limit = 10;

    /**
     * The order-list request in flight, kept so that a new fetch or the teardown of the view can
     * cancel it.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_list;
    }

    /**
     * Stores the tab index under the key "type", which getParams reads back.
     */
    public static OrderListFragment newInstance(int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        // Without arguments mType stays 0, and initData then treats it as the all-orders tab.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
    }

    @Override
    public void initData() {
        super.initData();
        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        // The empty layout shows whenever mDataList has no rows, including after a refresh clears
        // it.
        mAdapter.setEmptyView(R.layout.layout_empty);

        // Tab indices do not match the server's status codes, so they are remapped once here. For
        // example, tab 2 becomes status 1 and tab 0 becomes 5 for all orders. Any value above 4
        // passes through unchanged. The mapped values overlap the tab range, so this must run only
        // once.
        if (mType == 0) {
            //全部
            mType = 5;
        } else if (mType == 1) {
            //待付款
            mType = 0;
        } else if (mType == 2) {
            //待发货
            mType = 1;
        } else if (mType == 3) {
            //待收货
            mType = 2;
        } else if (mType == 4) {
            //待评价
            mType = 3;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // position indexes mDataList directly, which works because the adapter was built on that
        // same list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //订单详情
            Intent intent = new Intent(_mActivity, OrderDetailActivity.class);
            intent.putExtra("id", mDataList.get(position).getOrderId());
            startActivity(intent);
        });

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more uses page as handleResult already advanced it, so no increment is
                // needed here.
                orderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from page 1, and handleResult clears the old rows
                // when page is 1.
                page = 1;
                orderList();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The spinner shows only for the first load. Refresh and load-more rely on the refresh
        // layout's own indicator.
        showLoading();
        orderList();
    }

    /**
     * 订单列表
     */
    private void orderList() {
        // Cancels any earlier request that is still running, so only the latest response reaches
        // handleResult. Without this, a slow older page could arrive after a refresh and be added
        // to the new rows.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // The token comes from the stored login data, and mType is the remapped status filter.
        // Both callbacks stop the spinner and both refresh indicators, so a failed request does
        // not leave the list stuck refreshing. Errors appear as a toast with the exception
        // message.
        mDisposable = ApiUtil.getInstance().getApi().orderLists(MemoryData.getInstance().getVerifysBean().getToken(), mType, page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    handleResult(bean);
                }, e -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    UIUtil.toast(e.getMessage());
                });
    }

    private void handleResult(OrderListsBean bean) {
        // On the first page the old rows are dropped and load-more is switched back on before the
        // new rows are added.
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }

        // A null list means there is no more data. On page 1 the list then stays empty and the
        // empty view shows.
        if (null == bean.getList()) {
            mRefresh.setEnableLoadMore(false);
            return;
        }

        // Example with limit 10: 10 rows on page 1 move page to 2 and keep load-more on, while 4
        // rows leave page at 1 and turn load-more off.
        if (bean.getList().size() < limit) {
            mRefresh.setEnableLoadMore(false);
        } else {
            page++;
            mRefresh.setEnableLoadMore(true);
        }

        // Rows are appended to the shared list, so the adapter picks them up after the notify
        // call.
        mDataList.addAll(bean.getList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending list request, so its callbacks do not touch the refresh layout or
        // the loading state after the view is gone.
        if (null != mDisposable) {
            mDisposable.dispose();
        }
    }

    /**
     * 退款申请
     */
    private void refund(String orderId, String reason) {
        // The refund reason is sent as given. The refund button in each row passes an empty
        // string.
        showLoading();
        ApiUtil.getInstance().getApi().refund(MemoryData.getInstance().getVerifysBean().getToken(), orderId, reason)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    UIUtil.toast("退款申请成功！");
                    //发出通知
                    OrderStatusEvent event = new OrderStatusEvent(3);
                    EventBus.getDefault().post(event);
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }


    //适配器
    private class ListAdapter extends BaseQuickAdapter<OrderListsBean.OrderList, BaseViewHolder> {
        public ListAdapter() {
            // Built on mDataList itself, so handleResult only has to change that list and call
            // notify.
            super(R.layout.item_order_list, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable OrderListsBean.OrderList item) {
            holder.setText(R.id.tv_shop_name, item.getShopName())
                    .setText(R.id.tv_total, String.format("共%s件商品  合计：￥%s", item.getAllNum(), item.getAllMuch()));

            // Rows are recycled, so each bind first resets the status colour and makes the button
            // row, the cancel button and the divider visible. Each status branch below then hides
            // or relabels whatever it does not use.
            holder.setVisible(R.id.tv_status, true)
                    .setTextColorRes(R.id.tv_status, R.color.colorFb5600)
                    .setVisible(R.id.ll_btn, true)
                    .setVisible(R.id.tv_cancel, true)
                    .setVisible(R.id.view_divider, true);

            // Status codes match the filter values. 0 (awaiting payment) offers pay and cancel, 1
            // offers a refund, 2 offers tracking and confirm receipt, and 3 offers a review.
            // Statuses 4 to 6 and any unknown code offer only deletion.
            if (item.getStatus() == 0) {
                //等待买家付款
                holder.setText(R.id.tv_status, "等待买家付款")
                        .setText(R.id.tv_cancel, "取消订单")
                        .setVisible(R.id.tv_cancel, true)
                        .setVisible(R.id.tv_status_btn, true)
                        .setText(R.id.tv_status_btn, "付款");
                holder.getView(R.id.tv_status_btn).setOnClickListener(v -> {
                    payOrder(item.getOrderId(), item.getAllMuch());
                });
                holder.getView(R.id.tv_cancel).setOnClickListener(v -> {
                    // Action "1" cancels the order, and changeOrder turns it into event type 1.
                    changeOrder(item.getOrderId(), "1");
                });
            } else if (item.getStatus() == 1) {
                //等待卖家发货
                holder.setText(R.id.tv_status, "等待卖家发货")
                        .setGone(R.id.tv_status_btn, true)
                        .setText(R.id.tv_cancel, "退款")
                        .setVisible(R.id.tv_cancel, true);
                holder.getView(R.id.tv_cancel).setOnClickListener(v -> {
                    refund(item.getOrderId(), "");
                });
            } else if (item.getStatus() == 2) {
                //等待买家收货
                holder.setText(R.id.tv_status, "等待买家收货")
                        .setText(R.id.tv_cancel, "查看物流")
                        .setVisible(R.id.tv_cancel, true)
                        .setVisible(R.id.tv_status_btn, true)
                        .setText(R.id.tv_status_btn, "确认收货");
                holder.getView(R.id.tv_cancel).setOnClickListener(v -> {
                    Intent intent = new Intent(_mActivity, LogisticsActivity.class);
                    intent.putExtra("id", item.getOrderId());
                    startActivity(intent);
                });
                holder.getView(R.id.tv_status_btn).setOnClickListener(v -> {
                    // Action "2" confirms receipt, and changeOrder turns it into event type 4.
                    changeOrder(item.getOrderId(), "2");
                });
            } else if (item.getStatus() == 3) {
                //等待买家评价
                holder.setText(R.id.tv_status, "等待买家评价")
                        .setGone(R.id.tv_cancel, true)
                        .setVisible(R.id.tv_status_btn, true)
                        .setText(R.id.tv_status_btn, "评价");
                holder.getView(R.id.tv_status_btn).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getOrderId());
                    // Opens the review screen through DistributeActivity under the "evaluate" key,
                    // with the order id in the bundle.
                    DistributeActivity.distribute(_mActivity, "evaluate", bundle);
                });
            } else if (item.getStatus() == 4) {
                //订单完成
                holder.setText(R.id.tv_status, "订单完成")
                        .setTextColorRes(R.id.tv_status, R.color.color999999)
                        .setGone(R.id.tv_status_btn, true)
                        .setVisible(R.id.tv_cancel, true)
                        .setText(R.id.tv_cancel, "删除订单");
                holder.getView(R.id.tv_cancel).setOnClickListener(v -> {
                    // Action "0" deletes the order and leads to event type 5, which only the
                    // all-orders list reacts to.
                    changeOrder(item.getOrderId(), "0");
                });
            } else if (item.getStatus() == 5) {
                //订单关闭
                holder.setText(R.id.tv_status, "订单关闭")
                        .setTextColorRes(R.id.tv_status, R.color.color999999)
                        .setGone(R.id.tv_status_btn, true)
                        .setVisible(R.id.tv_cancel, true)
                        .setText(R.id.tv_cancel, "删除订单");
                // Status 5 replaces the item-count line with the refunded amount. Status 6 keeps
                // the count and total.
                holder.setText(R.id.tv_total, String.format("退款成功  金额：￥%s", item.getAllMuch()));
                holder.getView(R.id.tv_cancel).setOnClickListener(v -> {
                    changeOrder(item.getOrderId(), "0");
                });
            } else if (item.getStatus() == 6) {
                //订单关闭
                holder.setText(R.id.tv_status, "订单关闭")
                        .setTextColorRes(R.id.tv_status, R.color.color999999)
                        .setGone(R.id.tv_status_btn, true)
                        .setVisible(R.id.tv_cancel, true)
                        .setText(R.id.tv_cancel, "删除订单");
                holder.getView(R.id.tv_cancel).setOnClickListener(v -> {
                    changeOrder(item.getOrderId(), "0");
                });
            } else {
                //未知状态
                holder.setVisible(R.id.tv_status, false)
                        .setGone(R.id.tv_status_btn, true)
                        .setVisible(R.id.tv_cancel, true)
                        .setText(R.id.tv_cancel, "删除订单");
                holder.getView(R.id.tv_cancel).setOnClickListener(v -> {
                    changeOrder(item.getOrderId(), "0");
                });
            }

            //商品列表
            RecyclerView recyclerView = holder.getView(R.id.recycler);
            // Each bind creates a fresh layout manager and adapter for the nested product list, so
            // a recycled row never shows the previous order's products.
            recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
            ListGoodsAdapter mAdapter = new ListGoodsAdapter(item.getProductList());
            // Tapping any product opens the detail screen of the whole order, the same screen a
            // tap on the row opens.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                //订单详情
                Intent intent = new Intent(_mActivity, OrderDetailActivity.class);
                intent.putExtra("id", item.getOrderId());
                startActivity(intent);
            });
            recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * 支付订单
     */
    private void payOrder(String orderId, String money) {
        // The dialog receives the order id and the displayed total as the amount.
        PayTypeDialogFragment fragment = PayTypeDialogFragment.newInstance(orderId, money);
        fragment.setListener(new PayTypeDialogFragment.OnClickListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                if (fragment != null) {
                    fragment.dismiss();
                }
            }
        });
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        fragment.show(getChildFragmentManager(), null);
    }

    //修改订单状态
    private void changeOrder(String orderId, String type) {
        // type is the action code "1", "2" or "0". The success value is the server's message,
        // shown as a toast before the matching event is posted. Any other code posts no event.
        ApiUtil.getInstance().getApi().changeOrder(MemoryData.getInstance().getVerifysBean().getToken(), orderId, type)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(msg -> {
                    dismissLoading();
                    UIUtil.toast(msg);
                    if ("1".equals(type)) {
                        //取消订单
                        EventBus.getDefault().post(new OrderStatusEvent(1));
                    } else if ("2".equals(type)) {
                        //确认收货
                        EventBus.getDefault().post(new OrderStatusEvent(4));
                    } else if ("0".equals(type)) {
                        //删除订单
                        EventBus.getDefault().post(new OrderStatusEvent(5));
                    }
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }


    //订单状态变更
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderStatus(OrderStatusEvent event) {
        // Each event reloads page one only for the filters whose contents the change can alter.
        // For example, a cancel (type 1) reloads the all list (5) and the awaiting-payment list
        // (0), and other tabs ignore it.
        if (event.type == 1) {
            if (mType == 5 || mType == 0) {
                page = 1;
                orderList();
            }
            return;
        }

        if (event.type == 3) {
            if (mType == 5 || mType == 1) {
                page = 1;
                orderList();
            }
            return;
        }

        if (event.type == 4) {
            // Type 4 follows a confirmed receipt, so the all list, the awaiting-receipt list (2)
            // and the awaiting-review list (3) reload.
            if (mType == 5 || mType == 2 || mType == 3) {
                page = 1;
                orderList();
            }
            return;
        }

        // Deleted orders are fetched again only in the all list. The single-status tabs ignore
        // event type 5.
        if (event.type == 5) {
            //删除订单
            if (mType == 5) {
                page = 1;
                orderList();
            }
        }
    }

    //评价成功刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void evaluateSuccessEvent(EvaluateFragment.EvaluateSuccessEvent event) {
        // After a review, only the all list and the awaiting-review list (3) reload.
        if (mType == 5 || mType == 3) {
            page = 1;
            orderList();
        }
    }

    //支付成功刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent event) {
        // A payment can change the all list, awaiting payment (0) and awaiting shipment (1), so
        // those three reload.
        if (mType == 5 || mType == 0 || mType == 1) {
            page = 1;
            orderList();
        }
    }

    /**
     * Binds one product row of an order. Item types 1 and 2 share the plain goods layout, and type
     * 3 uses a layout with patent and inventor fields.
     */
    private class ListGoodsAdapter extends BaseMultiItemQuickAdapter<OrderListsBean.ProductList, BaseViewHolder> {

        public ListGoodsAdapter(@Nullable List<OrderListsBean.ProductList> data) {
            super(data);
            addItemType(1, R.layout.item_pay_goods);
            addItemType(2, R.layout.item_pay_goods);
            addItemType(3, R.layout.item_pay_innovate);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable OrderListsBean.ProductList item) {
            // The types differ only in the manager caption string, plus the patent number, years
            // and inventor for type 3. Any other type sets no text here, only the spec line below.
            switch (item.getItemType()) {
                case 1:
                    //普通商品
                    Glide.with(mFragment).load(item.getProductImg()).into((ImageView) holder.getView(R.id.iv_pic));
                    holder.setText(R.id.tv_title, item.getProductTitle())
                            .setText(R.id.tv_cxjl, getString(R.string.chanpinjingli, item.getManager()))
                            .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller()))
                            .setText(R.id.tv_price, item.getPrice())
                            .setText(R.id.tv_count, "X" + item.getNums());
                    break;

                case 2:
                    //品牌商品
                    Glide.with(mFragment).load(item.getProductImg()).into((ImageView) holder.getView(R.id.iv_pic));
                    holder.setText(R.id.tv_title, item.getProductTitle())
                            .setText(R.id.tv_cxjl, getString(R.string.pinpaijingli, item.getManager()))
                            .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller()))
                            .setText(R.id.tv_price, item.getPrice())
                            .setText(R.id.tv_count, "X" + item.getNums());
                    break;

                case 3:
                    //创新创意
                    Glide.with(mFragment).load(item.getProductImg()).into((ImageView) holder.getView(R.id.iv_pic));
                    holder.setText(R.id.tv_title, item.getProductTitle())
                            .setText(R.id.tv_cxjl, getString(R.string.chuangxinjingli, item.getManager()))
                            .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller()))
                            .setText(R.id.tv_zlh, getString(R.string.zhuanlihao, item.getPatentNo(), item.getYears()))
                            .setText(R.id.tv_fmr, getString(R.string.famingren, item.getInventor()))
                            .setText(R.id.tv_price, item.getPrice())
                            .setText(R.id.tv_count, "X" + item.getNums());
                    break;
            }

            // Spec values are joined with a full-width semicolon after each one, so ["Red", "XL"]
            // gives "Red；XL；". An empty or null spec list hides the line.
            if (item.getSpecData() != null && item.getSpecData().size() > 0) {
                //商品规格
                holder.setVisible(R.id.tv_specification_names, true);
                String sprc = "";
                for (int i = 0; i < item.getSpecData().size(); i++) {
                    sprc = sprc + item.getSpecData().get(i) + "；";
                }
                holder.setText(R.id.tv_specification_names, sprc);
            } else {
                //没有商品规格
                holder.setGone(R.id.tv_specification_names, true);
            }
        }
    }

}
