/*
 * Shows a paged, refreshable list of orders of one type and lets each row act on its order
 * according to its status: open shipping, open logistics, or accept or refuse a refund. The tab
 * index passed to newInstance is read in getParams and remapped to the request's order type in
 * initData. initData also builds the adapter that initListener uses, so initData must run before
 * initListener. orderList sends the request with the user's token, and handleResult writes each
 * page into mDataList, the same list the adapter shows and the row click indexes. A
 * DeliverGoodsSuccessEvent or a finished refund resets page to 1 and reloads.
 */
package com.lormetor.richislands.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.lormetor.richislands.bean.ShopOrderListBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.DistributeActivity;
import com.lormetor.richislands.ui.mine.LogisticsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RoleOrderListFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    
    private ListAdapter mAdapter;
    /**
     * The adapter was built over this same list, and row clicks index it by position. It is
     * therefore changed in place with clear and addAll, each followed by notifyDataSetChanged.
     */
    private List<ShopOrderListBean.ShopOrderList> mDataList = new ArrayList<>();
    /**
     * The next page to request, starting at 1. handleResult advances it only after a full page,
     * and every refresh or reload resets it to 1.
     */
    private int page = 1;
    /**
     * The page size sent with every request; a page shorter than this marks the end of the list.
     */
    private int limit = 10;
    
    /**
     * Holds the tab index until initData runs, then the order type sent to orderList.
     */
    private int mType;
    
    /**
     * The list request in flight, kept so that a newer request or onDestroyView can cancel it.
     */
    private Disposable mDisposable;
    
    /**
     * Stores the tab index under "type", where getParams reads it back.
     */
    public static RoleOrderListFragment newInstance(int type) {
        RoleOrderListFragment fragment = new RoleOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void getParams() {
        super.getParams();
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
    }
    
    @Override
    public void initData() {
        super.initData();
        
        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        // The placeholder layout shows whenever mDataList is empty, including before the first
        // response arrives.
        mAdapter.setEmptyView(R.layout.layout_empty);
        //将页签序号换成接口的订单类型
        if (mType == 0) {
            // Tab 0 becomes type 5, and tabs 1 to 4 become types 0 to 3. Any other value is sent
            // unchanged.
            mType = 5;
        } else if (mType == 1) {
            mType = 0;
        } else if (mType == 2) {
            mType = 1;
        } else if (mType == 3) {
            mType = 2;
        } else if (mType == 4) {
            mType = 3;
        }
    }
    
    //发货成功以后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deliverGoodsSuccess(SendGoodsFragment.DeliverGoodsSuccessEvent event) {
        // This compares against the remapped type, so only tab 0 (type 5) and tab 2 (type 1)
        // reload after shipping. page is reset first so that the reload replaces the rows instead
        // of appending to them.
        if (mType == 5 || mType == 1) {
            page = 1;
            orderList();
        }
    }
    
    @Override
    public void initListener() {
        super.initListener();
        // The clicked position indexes mDataList directly, which matches the adapter's rows
        // because both share that list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(_mActivity, RoleOrderDetailActivity.class);
            intent.putExtra("id", mDataList.get(position).getOrderId());
            startActivity(intent);
        });
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current page value, which handleResult has already moved past the
                // last full page.
                orderList();
            }
            
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page makes handleResult clear the old rows before adding the first
                // page.
                page = 1;
                orderList();
            }
        });
    }
    
    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        orderList();
    }
    
    private void orderList() {
        // Any earlier request is cancelled first, so a slow older page cannot arrive after a newer
        // one and be appended to the wrong list.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Both outcomes stop the refresh and load-more indicators and hide the loading dialog.
        // Only success touches the list, so after a failure page and mDataList are unchanged and
        // the same page is requested again next time.
        mDisposable = ApiUtil.getInstance().getApi().orderList(MemoryData.getInstance().getVerifysBean().getToken(),
                        mType, page, limit)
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
    
    private void handleResult(ShopOrderListBean bean) {
        // Page 1 means a fresh load: the old rows are cleared, and load-more is turned back on in
        // case an earlier short page turned it off.
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null list ends paging. If this was page 1, the list stays empty.
        if (bean.getList() == null) {
            mRefresh.setEnableLoadMore(false);
            return;
        }
        // With limit 10, say page 1 returns 10 rows: page becomes 2 and load-more stays on. If
        // page 2 then returns 4 rows, page stays 2, load-more turns off, and the list holds 14
        // rows. A last page that is exactly full leaves load-more on until a later request returns
        // fewer rows.
        if (bean.getList().size() < limit) {
            mRefresh.setEnableLoadMore(false);
        } else {
            page++;
            mRefresh.setEnableLoadMore(true);
        }
        mDataList.addAll(bean.getList());
        mAdapter.notifyDataSetChanged();
    }
    
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_list;
    }
    
    @Override
    public void onDestroyView() {
        // Cancels the pending list request so that its callbacks no longer reach this view.
        super.onDestroyView();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
    
    /**
     * Binds one order row: the user's avatar and nick, the item count and total, a status label
     * with buttons chosen by status, and a nested list of the order's products.
     */
    private class ListAdapter extends BaseQuickAdapter<ShopOrderListBean.ShopOrderList, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_role_order_list, mDataList);
        }
        
        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable ShopOrderListBean.ShopOrderList item) {
            Glide.with(mFragment).load(item.getUserImg()).into((ImageView) holder.getView(R.id.iv_logo));
            holder.setText(R.id.tv_shop_name, item.getUserNick())
                    .setText(R.id.tv_total, String.format("共%s件商品  合计：￥%s", item.getAllNum(), item.getAllMuch()));
            
            //设置默认属性
            holder.setVisible(R.id.tv_status, true)
                    .setVisible(R.id.tv_cancel, true)
                    .setVisible(R.id.tv_status_btn, true)
                    .setTextColorRes(R.id.tv_status, R.color.colorFb5600)
                    .setVisible(R.id.ll_btn, true)
                    .setVisible(R.id.view_divider, true);
            
            // Rows are recycled, so the defaults above make every view visible again and restore
            // the label color before each status branch hides or relabels what it does not use.
            // Without that reset, one order's hidden buttons or grey label would carry over to
            // another row.
            if (item.getStatus() == 0) {
                holder.setText(R.id.tv_status, "等待买家付款")
                        .setGone(R.id.ll_btn, true)
                        .setGone(R.id.view_divider, true);
            } else if (item.getStatus() == 1) {
                holder.setText(R.id.tv_status, "等待卖家发货")
                        .setGone(R.id.tv_cancel, true)
                        .setVisible(R.id.tv_status_btn, true)
                        .setText(R.id.tv_status_btn, "去发货");
                // Listeners are set on every bind, which replaces any listener left on the
                // recycled button by an earlier order.
                holder.getView(R.id.tv_status_btn).setOnClickListener(v -> {
                    Bundle args = new Bundle();
                    args.putString("id", item.getOrderId());
                    // Opens the "send_goods" destination of DistributeActivity with the order id
                    // under "id".
                    DistributeActivity.distribute(_mActivity, "send_goods", args);
                });
            } else if (item.getStatus() == 2) {
                holder.setText(R.id.tv_status, "等待买家收货")
                        .setVisible(R.id.ll_btn, true)
                        .setGone(R.id.tv_cancel, true)
                        .setVisible(R.id.tv_status_btn, true)
                        .setText(R.id.tv_status_btn, "查看物流")
                        .setVisible(R.id.view_divider, true);
                holder.getView(R.id.tv_status_btn).setOnClickListener(v -> {
                    Intent intent = new Intent(_mActivity, LogisticsActivity.class);
                    intent.putExtra("id", item.getOrderId());
                    startActivity(intent);
                });
            } else if (item.getStatus() == 3) {
                holder.setText(R.id.tv_status, "等待买家评价")
                        .setGone(R.id.ll_btn, true)
                        .setGone(R.id.view_divider, true);
            } else if (item.getStatus() == 4) {
                holder.setText(R.id.tv_status, "订单完成")
                        .setTextColorRes(R.id.tv_status, R.color.color999999)
                        .setGone(R.id.ll_btn, true)
                        .setGone(R.id.view_divider, true);
            } else if (item.getStatus() == 5) {
                holder.setText(R.id.tv_status, "退款中")
                        .setVisible(R.id.tv_cancel, true)
                        .setVisible(R.id.tv_status_btn, true)
                        .setText(R.id.tv_cancel, "拒绝")
                        .setText(R.id.tv_status_btn, "退款");
                // For this status the cancel button is relabelled and sends action "2", and the
                // status button sends action "1". Both send an empty remark, and either one
                // reloads the list on success.
                holder.getView(R.id.tv_cancel).setOnClickListener(v -> {
                    roleRefund(item.getOrderId(), "", "2");
                });
                holder.getView(R.id.tv_status_btn).setOnClickListener(v -> {
                    roleRefund(item.getOrderId(), "", "1");
                });
            } else if (item.getStatus() == 6) {
                holder.setText(R.id.tv_status, "已关闭")
                        .setGone(R.id.ll_btn, true)
                        .setGone(R.id.view_divider, true);
            } else {
                //没有订单状态
                holder.setVisible(R.id.tv_status, false)
                        .setGone(R.id.ll_btn, true)
                        .setGone(R.id.view_divider, true);
            }
            
            // Each bind gives the nested list a new layout manager and a new adapter built over
            // this order's product list.
            RecyclerView view = holder.getView(R.id.recycler);
            view.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
            ListGoodsAdapter adapter = new ListGoodsAdapter(item.getProductList());
            view.setAdapter(adapter);
            //点击商品进入订单详情
            adapter.setOnItemClickListener((adapter1, view1, pos) -> {
                Intent intent = new Intent(_mActivity, RoleOrderDetailActivity.class);
                intent.putExtra("id", item.getOrderId());
                startActivity(intent);
            });
        }
    }
    
    /**
     * Chooses a layout per product from its item type. Types 1 and 2 share the goods layout and
     * differ only in the string used for tv_cxjl. Type 3 uses a layout that also shows the patent
     * number, years and inventor.
     */
    private class ListGoodsAdapter extends BaseMultiItemQuickAdapter<ShopOrderListBean.ProductList, BaseViewHolder> {
        public ListGoodsAdapter(@Nullable List<ShopOrderListBean.ProductList> data) {
            super(data);
            addItemType(1, R.layout.item_pay_goods);
            addItemType(2, R.layout.item_pay_goods);
            addItemType(3, R.layout.item_pay_innovate);
        }
        
        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable ShopOrderListBean.ProductList item) {
            switch (item.getItemType()) {
                case 1:
                    //普通
                    Glide.with(mFragment).load(item.getProductImg()).into((ImageView) holder.getView(R.id.iv_pic));
                    holder.setText(R.id.tv_title, item.getProductTitle())
                            .setText(R.id.tv_cxjl, getString(R.string.chanpinjingli, item.getManager()))
                            .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller()))
                            .setText(R.id.tv_price, item.getPrice())
                            .setText(R.id.tv_count, "X" + item.getNums());
                    break;
                case 2:
                    //品牌
                    Glide.with(mFragment).load(item.getProductImg()).into((ImageView) holder.getView(R.id.iv_pic));
                    holder.setText(R.id.tv_title, item.getProductTitle())
                            .setText(R.id.tv_cxjl, getString(R.string.pinpaijingli, item.getManager()))
                            .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller()))
                            .setText(R.id.tv_price, item.getPrice())
                            .setText(R.id.tv_count, "X" + item.getNums());
                    
                    break;
                case 3:
                    //专利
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
            //添加规格名
            if (item.getSpecData() != null && item.getSpecData().size() > 0) {
                holder.setVisible(R.id.tv_specification_names, true);
                String names = "";
                for (int i = 0; i < item.getSpecData().size(); i++) {
                    names += item.getSpecData().get(i) + "；";
                }
                holder.setText(R.id.tv_specification_names, names);
            } else {
                holder.setGone(R.id.tv_specification_names, true);
            }
        }
    }
    
    /**
     * Sends a refund decision for one order and, on success, shows the returned message and
     * reloads from page 1. The request is held in mDisposables rather than mDisposable, so a list
     * reload started by orderList never cancels it.
     */
    private void roleRefund(String orderId,  String remark, String action) {
        showLoading();
        mDisposables.add(ApiUtil.getInstance().getApi().roleRefund(MemoryData.getInstance().getVerifysBean().getToken(),
                        orderId, remark, action, "")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(s -> {
                    dismissLoading();
                    UIUtil.toast(s);
                    page = 1;
                    orderList();
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                }));
    }
}
