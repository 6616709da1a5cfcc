/*
 * Shows the user's refund and after-sales orders as a paged list with pull-to-refresh and
 * load-more. loadData and both refresh gestures call refundOrderList, which fetches one page of
 * limit rows with the stored token. handleResult then either replaces or extends mDataList and
 * decides whether load-more stays enabled. ListAdapter renders each order from mDataList with a
 * status label and a nested product list built by ListGoodsAdapter, and tapping an order or any of
 * its products opens OrderDetailActivity with the order id. changeOrder posts a status change for
 * one row and removes that row locally on success.
 */
package com.lormetor.richislands.ui.mine;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.lormetor.richislands.bean.RefundOrderListBean;
import com.lormetor.richislands.constant.MemoryData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RefundFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_refund;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        _mActivity.finish();
    }

    /**
     * Created in initData. initListener dereferences it, so it relies on initData having run
     * before initListener.
     */
    private ListAdapter mAdapter;
    /**
     * Rows shown by ListAdapter, which is constructed over this list. The item-click lookup by
     * position and changeOrder's removal both index into it, so it must stay in step with what the
     * adapter displays.
     */
    private List<RefundOrderListBean.RefundOrderList> mDataList = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It is reset to 1 on pull-to-refresh and advanced by
     * handleResult only after a full page arrives, so load-more asks for the page after the last
     * full one.
     */
    private int page = 1;
    /**
     * Page size sent with each request; a reply with fewer rows than this ends paging.
     */
    private int limit = 10;

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("退款/售后");

        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        // The adapter shows layout_empty in place of rows while it has no data, including after a
        // refresh that returns nothing.
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void initListener() {
        super.initListener();
        // i is used to index mDataList directly, so it matches the tapped order only while the two
        // lists hold the same rows.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(_mActivity, OrderDetailActivity.class);
            intent.putExtra("id",mDataList.get(i).getOrderId());
            startActivity(intent);
        });
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // page is not changed here: handleResult has already advanced it past the last full
            // page, so this request fetches the next one.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载更多数据
                refundOrderList();
            }

            // Resetting page to 1 makes handleResult clear the old rows and re-enable load-more
            // before it adds the new first page.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新数据
                page = 1;
                refundOrderList();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading dialog is dismissed by whichever callback of refundOrderList runs.
        showLoading();
        refundOrderList();
    }

    private Disposable mDisposable;

    /**
     * Any request still in flight is disposed first, so a late reply from an earlier refresh or
     * load-more cannot be applied after a newer one. Both callbacks stop the loading dialog and
     * both refresh indicators, because either gesture may have started the call. An error only
     * shows a toast and leaves the list and page unchanged.
     */
    private void refundOrderList() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = ApiUtil.getInstance().getApi().refundOrderList(MemoryData.getInstance().getVerifysBean().getToken(), page, limit).
                observeOn(AndroidSchedulers.mainThread()).
                compose(ResponseTransformerT.handleResult()).
                compose(SchedulerProvider.getInstance().applySchedulers()).
                subscribe(bean -> {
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

    /**
     * With limit 10, a first page of 10 rows clears the list, adds them, moves page to 2 and
     * leaves load-more on. A following page of 4 rows is appended (14 shown), load-more is turned
     * off, and page stays at 2. A null list after a refresh leaves the list cleared and load-more
     * off.
     */
    private void handleResult(RefundOrderListBean bean) {
        if (page == 1) {
            // Re-enabled on every first page because an earlier short page may have turned it off.
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            // Notified at once so the cleared state shows even when the reply's list is null and
            // the method returns below.
            mAdapter.notifyDataSetChanged();
        }
        if (bean.getList() == null) {
            mRefresh.setEnableLoadMore(false);
            return;
        }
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
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the pending request so that its callbacks do not run against this fragment's
        // views after the view is destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Binds one order row from item_refund_list; the adapter is built over mDataList.
     */
    private class ListAdapter extends BaseQuickAdapter<RefundOrderListBean.RefundOrderList, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_refund_list, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable RefundOrderListBean.RefundOrderList list) {

            holder.setText(R.id.tv_shop_name, list.getShopName());
            // Each bind first restores the default look: the status is shown in the highlight
            // color, and the button bar and divider are visible. Rows are recycled and the
            // branches below hide or recolor these views, so without this reset a row could keep
            // another order's state.
            holder.setVisible(R.id.tv_status, true).
                    setTextColorRes(R.id.tv_status, R.color.colorFb5600).
                    setVisible(R.id.ll_btn, true).
                    setVisible(R.id.view_divider, true);
            // Statuses 2 and 4 hide the button bar and divider. Status 3 and any other value keep
            // the bar and wire tv_cancel to changeOrder with status "0". Any value other than 2, 3
            // or 4 shows the closed label in grey.
            if (list.getStatus() == 2) {
                holder.setText(R.id.tv_status, "退款中").
                        setGone(R.id.ll_btn, true).
                        setGone(R.id.view_divider, true).
                        setText(R.id.tv_total, String.format("退款中  金额：￥%s", list.getAllMuch()));
            } else if (list.getStatus() == 3) {
                holder.setText(R.id.tv_status, "退款完成").
                        setText(R.id.tv_total, String.format("退款完成  金额：￥%s", list.getAllMuch()));
                // The position is read when the button is clicked, not at bind time, so it
                // reflects rows removed after this bind.
                holder.getView(R.id.tv_cancel).setOnClickListener(view -> changeOrder(list.getOrderId(), "0", holder.getAdapterPosition()));
            } else if (list.getStatus() == 4) {
                holder.setText(R.id.tv_status, "退款驳回").
                        setGone(R.id.ll_btn, true).
                        setGone(R.id.view_divider, true).
                        setText(R.id.tv_total, String.format("退款驳回  金额：￥%s", list.getAllMuch()));
            } else {
                holder.setText(R.id.tv_status, "订单关闭").
                        setTextColorRes(R.id.tv_status, R.color.color999999);
                holder.getView(R.id.tv_cancel).setOnClickListener(view -> changeOrder(list.getOrderId(), "0", holder.getAdapterPosition()));

            }

            // A new layout manager and ListGoodsAdapter are created on every bind, so a recycled
            // row never shows products from the order it held before.
            RecyclerView view = holder.getView(R.id.recycler);
            view.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
            ListGoodsAdapter adapter = new ListGoodsAdapter(list.getProductList());

            // Tapping any product opens the same detail screen as tapping the order, keyed by this
            // order's id rather than by the product.
            adapter.setOnItemClickListener((adapter1, view1, i) -> {
                Intent intent = new Intent(_mActivity, OrderDetailActivity.class);
                intent.putExtra("id",list.getOrderId());
                startActivity(intent);
            });

            view.setAdapter(adapter);
        }
    }

    /**
     * Shows the product rows of one order, choosing a layout by each item's getItemType. Types 1
     * and 2 share item_pay_goods and differ only in the manager label string. Type 3 uses
     * item_pay_innovate and also fills tv_zlh and tv_fmr.
     */
    private class ListGoodsAdapter extends BaseMultiItemQuickAdapter<RefundOrderListBean.ProductList, BaseViewHolder> {

        public ListGoodsAdapter(@Nullable List<RefundOrderListBean.ProductList> list) {
            super(list);

            addItemType(1, R.layout.item_pay_goods);
            addItemType(2, R.layout.item_pay_goods);
            addItemType(3, R.layout.item_pay_innovate);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable RefundOrderListBean.ProductList list) {
            int itemType = list.getItemType();
            switch (itemType) {
                case 1:
                    Glide.with(mFragment).load(list.getProductImg()).into((ImageView) holder.getView(R.id.iv_pic));
                    holder.setText(R.id.tv_title, list.getProductTitle()).
                            setText(R.id.tv_cxjl, getString(R.string.chanpinjingli, list.getManager())).
                            setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, list.getSeller())).
                            setText(R.id.tv_price, list.getPrice()).
                            setText(R.id.tv_count, "X" + list.getNums());

                    break;
                case 2:
                    Glide.with(mFragment).load(list.getProductImg()).into((ImageView) holder.getView(R.id.iv_pic));
                    holder.setText(R.id.tv_title, list.getProductTitle()).
                            setText(R.id.tv_cxjl, getString(R.string.pinpaijingli, list.getManager())).
                            setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, list.getSeller())).
                            setText(R.id.tv_price, list.getPrice()).
                            setText(R.id.tv_count, "X" + list.getNums());
                    break;
                // Case 3 runs on into default, which only breaks, so the result is the same as
                // ending here.
                case 3:
                    Glide.with(mFragment).load(list.getProductImg()).into((ImageView) holder.getView(R.id.iv_pic));
                    holder.setText(R.id.tv_title, list.getProductTitle()).
                            setText(R.id.tv_cxjl, getString(R.string.chuangxinjingli, list.getManager())).
                            setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, list.getSeller())).
                            setText(R.id.tv_zlh, getString(R.string.zhuanlihao, list.getPatentNo(), list.getYears())).
                            setText(R.id.tv_fmr, getString(R.string.famingren, list.getInventor())).
                            setText(R.id.tv_price, list.getPrice()).
                            setText(R.id.tv_count, "X" + list.getNums());

                default:
                    break;
            }
        }
    }

    /**
     * On success, shows the server message and removes the row at position from mDataList with an
     * item-removal notification. On failure it only shows a toast and keeps the row. position is
     * the one read at click time, so the removal relies on the list not shifting while the request
     * is pending.
     */
    private void changeOrder(String orderId, String status, int position) {
        showLoading();
        ApiUtil.getInstance().getApi().changeOrder(MemoryData.getInstance().getVerifysBean().getToken(), orderId, status)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(msg -> {
                    dismissLoading();
                    UIUtil.toast(msg);
                    mDataList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }
}
