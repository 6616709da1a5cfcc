/*
 * Shows a paged list of reward orders from the API, with pull-to-refresh and load-more. initData
 * sets up the status-bar spacer, the title and a RecyclerView whose adapter is built over
 * mDataList. initListener wires row clicks to ReceiveDetailFragment and both gestures to
 * rewardOrderList, and loadData makes the first request. rewardOrderList cancels any running list
 * request, and handleResult then replaces the rows (page 1) or appends them and advances page.
 * Status-2 rows can call changeOrder, which marks the row status 4, or open LogisticsActivity.
 */
package com.lormetor.richislands.ui.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.ScreenUtil;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.RewardOrderListBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.mine.LogisticsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ReceiveRecordFragment extends BaseFragment {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * The adapter is built over this same list, so changes here followed by a notify call are what
     * the RecyclerView shows; row click positions index it directly.
     */
    private List<RewardOrderListBean.RewardOrderList> mDataList = new ArrayList<>();
    private ListAdapter mAdapter;
    /**
     * Next page to request; it starts at 1, pull-to-refresh sets it back to 1, and handleResult
     * raises it only after a full page arrives.
     */
    private int page = 1;
    /**
     * Page size; a response with fewer rows than this turns load-more off.
     */
    private int limit = 10;
    /**
     * Holds only the latest list request so a new one can cancel it; changeOrder requests go into
     * mDisposables instead.
     */
    private Disposable mDisposable;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_receive_record;
    }

    @Override
    public void initData() {
        super.initData();
        // Sizes the spacer view to the status bar height so the title row sits below the status
        // bar.
        int statusBarHeight = ScreenUtil.getStatusBarHeight(_mActivity.getApplicationContext());
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        mViewStatus.setLayoutParams(linearParams);
        mTvTitle.setText("领取记录");
        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        // The empty layout shows whenever mDataList has no rows.
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The position indexes mDataList directly, because the adapter shows that list; the order
        // id and 2 go to ReceiveDetailFragment.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                start(ReceiveDetailFragment.newInstance(mDataList.get(position).getOrderId(), 2)));
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With page at 1, handleResult clears the old rows before adding the fresh first
                // page.
                page = 1;
                rewardOrderList();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current page, which handleResult already advanced after the last
                // full page.
                rewardOrderList();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading overlay is dismissed in both callbacks of rewardOrderList.
        showLoading();
        rewardOrderList();
    }

    private void rewardOrderList() {
        // Cancels a request still running, so a refresh and a load-more can't both deliver into
        // the list.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        // Sends the stored token with the current page and limit; ResponseTransformerT unwraps the
        // result and SchedulerProvider sets the threads before subscribe.
        mDisposable = ApiUtil.getInstance().getApi()
                .rewardOrderList(MemoryData.getInstance().getVerifysBean().getToken(), page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    // Both finish calls run whichever gesture started the request, so neither
                    // indicator is left spinning.
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    handleResult(bean);
                }, e -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    // On failure page is unchanged, so the next load-more asks for the same page
                    // again.
                    UIUtil.toast(e.getMessage());
                });

    }

    private void handleResult(RewardOrderListBean bean) {
        // Page 1 means a fresh load: load-more is turned back on and old rows are dropped.
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null list ends paging; on page 1 the list then stays empty and shows the empty layout.
        if (bean.getList() == null) {
            mRefresh.setEnableLoadMore(false);
            return;
        }
        // With limit 10, a response of 10 rows moves page from 1 to 2 and keeps load-more on; 7
        // rows leave page as it is and turn load-more off.
        if (bean.getList().size() < limit) {
            mRefresh.setEnableLoadMore(false);
        } else {
            page++;
            mRefresh.setEnableLoadMore(true);
        }
        mDataList.addAll(bean.getList());
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        pop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending list request so its callbacks don't touch views after the view is
        // destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Sends orderId and the status string to the server; on success the local row is set to status
     * 4 and only that row is redrawn.
     */
    private void changeOrder(String orderId , String status , int position) {
        showLoading();
        mDisposables.add(ApiUtil.getInstance().getApi()
                .changeOrder(MemoryData.getInstance().getVerifysBean().getToken(), orderId , status )
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(msg -> {
                    dismissLoading();
                    UIUtil.toast(msg);
                    mDataList.get(position).setStatus(4);
                    mAdapter.notifyItemChanged(position);
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                }));
    }

    /**
     * Each item type 1 to 3, from item.getItemType(), has its own row layout; convert fills the
     * shared fields first, then the fields of that type.
     */
    private class ListAdapter extends BaseMultiItemQuickAdapter<RewardOrderListBean.RewardOrderList, BaseViewHolder> {

        public ListAdapter() {
            super(mDataList);
            addItemType(1, R.layout.item_receive_record_goods);
            addItemType(2, R.layout.item_receive_record_brand);
            addItemType(3, R.layout.item_receive_record_innovate);
        }

        @Override
        protected void convert(BaseViewHolder holder, RewardOrderListBean.RewardOrderList item) {
            // Loads the product image into iv_pic, center-cropped.
            Glide.with(mFragment)
                    .load(item.getProductImg())
                    .centerCrop()
                    .into((ImageView) holder.getView(R.id.iv_pic));
            // tv_sure starts hidden; only the status-2 branch shows it.
            holder.setGone(R.id.tv_sure , true);
            holder.setText(R.id.tv_title, item.getProductTitle())
                    .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller()))
                    .setText(R.id.tv_number, "领取编号：" + item.getRewardNo())
                    .setText(R.id.tv_date, item.getRewardTime())
                    .setText(R.id.tv_price, item.getPrices());
            // Type 3 rows also fill the patent and inventor lines; a type outside 1 to 3 sets no
            // tv_cxjl text.
            switch (item.getItemType()) {
                case 1:
                    holder.setText(R.id.tv_cxjl, getString(R.string.chanpinjingli, item.getManager()));
                    break;
                case 2:
                    holder.setText(R.id.tv_cxjl, getString(R.string.pinpaijingli, item.getManager()));
                    break;
                case 3:
                    holder.setText(R.id.tv_cxjl, getString(R.string.chuangxinjingli, item.getManager()))
                            .setText(R.id.tv_zlh, getString(R.string.zhuanlihao, item.getPatentNo(), item.getYears()))
                            .setText(R.id.tv_fmr, getString(R.string.famingren, item.getInventor()));
                    break;
            }
            // The status text is always shown; its text and click action depend on getStatus().
            holder.setVisible(R.id.tv_status, true);
            // A recycled row may hold a status-2 row's listeners; only status 2 sets them again.
            holder.getView(R.id.tv_status).setOnClickListener(null);
            holder.getView(R.id.tv_status).setClickable(false);
            holder.getView(R.id.tv_sure).setOnClickListener(null);
            if (item.getStatus() == 1) {
                holder.setText(R.id.tv_status, "等待发货");
                holder.setGone(R.id.tv_sure , true);
            } else if (item.getStatus() == 2 ) {
                // Status 2 is the only case that shows the confirm button and makes the status
                // text open logistics.
                holder.setVisible(R.id.tv_sure, true);
                holder.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, so it matches the row's current
                        // place in mDataList.
                        changeOrder(item.getOrderId() , "2" , holder.getAdapterPosition());
                    }
                });
                holder.setText(R.id.tv_status, "查看物流");
                holder.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(_mActivity, LogisticsActivity.class);
                        // The order id goes to LogisticsActivity under the "id" extra.
                        intent.putExtra("id", item.getOrderId());
                        startActivity(intent);
                    }
                });
            } else if (item.getStatus() == 3) {
                holder.setText(R.id.tv_status, "评价");
                holder.setGone(R.id.tv_sure , true);
            } else {
                // Any status other than 1 to 3, including the 4 set by changeOrder, lands here.
                holder.setText(R.id.tv_status, "已完成");
                holder.setGone(R.id.tv_sure , true);
            }
        }
    }
}
