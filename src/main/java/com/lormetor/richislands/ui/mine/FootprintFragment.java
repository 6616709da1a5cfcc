/*
 * Shows the user's viewing history as a two-column staggered grid, loaded from a paged
 * watch-record API ten records per request. initData builds the adapter over the shared mDataList,
 * and loadData fires the first request. Pull-to-refresh resets the page counter before calling
 * watchRecord again, while load-more calls it with the counter left as is. Each response goes to
 * handleResult, which clears the list on page 1, appends the new records and uses the batch size
 * to decide whether more pages exist. Tapping a record opens a detail screen chosen by its item
 * type and passes the record's product id.
 */
package com.lormetor.richislands.ui.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.WatchRecordBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.DistributeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FootprintFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * The fragment owns this list and hands it to the adapter in the adapter's constructor.
     * handleResult therefore changes it in place and then notifies the adapter; assigning a new
     * list here would leave the adapter showing the old one.
     */
    private List<WatchRecordBean.WatchRecord> mDataList = new ArrayList<>();
    private ListAdapter mAdapter;
    /**
     * The next page to request, starting at 1. handleResult advances it only after a full batch,
     * and refresh sets it back to 1.
     */
    private int page = 1;
    /**
     * The page size sent with each request. It is also the threshold in handleResult: a batch
     * shorter than this is treated as the last page.
     */
    private int limit = 10;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_footprint;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Back closes the whole host activity rather than popping this fragment.
        _mActivity.finish();
    }

    @Override
    public void initData() {
        super.initData();

        mTvTitle.setText("我的足迹");

        // The adapter is created here, and initListener sets its click listener, so this must run
        // before initListener.
        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycler.setAdapter(mAdapter);
        // The empty layout shows whenever mDataList has no rows, such as before the first response
        // or when the server returns none.
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void initListener() {
        super.initListener();

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the page value that handleResult already advanced, so it
                // requests the next page.
                watchRecord();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting the page back to 1 makes handleResult clear the old rows before adding
                // the fresh first page.
                page = 1;
                watchRecord();
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The position indexes mDataList directly because the adapter displays that same list.
            bundle.putString("id", mDataList.get(position).getProductId());

            // Item types 1, 2 and 3 map to the goods, brand and innovate detail routes. A record
            // of any other type does nothing when tapped.
            if (mDataList.get(position).getItemType() == 1) {
                //商品
                DistributeActivity.distribute(_mActivity, "goods_detail", bundle);
            } else if (mDataList.get(position).getItemType() == 2) {
                //品牌
                DistributeActivity.distribute(_mActivity, "brand_detail", bundle);
            } else if (mDataList.get(position).getItemType() == 3) {
                //创新
                DistributeActivity.distribute(_mActivity, "innovate_detail", bundle);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading indicator is dismissed in both the success and the error callback of
        // watchRecord.
        showLoading();
        watchRecord();
    }

    private Disposable mDisposable;

    private void watchRecord() {
        // Any request still in flight is disposed before a new one starts. Without this, a slow
        // older response could append rows after a refresh has reset the page and cleared the
        // list.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        // The token comes from the session bean held by MemoryData, so that bean must be present
        // before this runs.
        mDisposable = ApiUtil.getInstance().getApi()
                .watchRecord(MemoryData.getInstance().getVerifysBean().getToken(), page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(
                        bean -> {
                            dismissLoading();
                            // Both finish calls run on every response because the callback cannot
                            // tell whether a refresh or a load-more started the request.
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMore();
                            handleResult(bean);
                        }, throwable -> {
                            dismissLoading();
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMore();
                            // On failure, page and mDataList are left unchanged, so the next pull
                            // retries the same page.
                            UIUtil.toast(throwable.getMessage());
                        }
                );
    }

    private void handleResult(WatchRecordBean bean) {
        // Page 1 means a first load or a refresh. Load-more is re-enabled here, since an earlier
        // short batch may have disabled it, and the stale rows are cleared.
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // With limit 10, a batch of 10 records moves page from 1 to 2 and keeps load-more on. A
        // batch of 7 records, or a null list, turns load-more off and leaves page unchanged.
        if (bean.getList() == null || bean.getList().size() < limit) {
            mRefresh.setEnableLoadMore(false);
        } else {
            page++;
            mRefresh.setEnableLoadMore(true);
        }
        // A null list stops here, after load-more has been disabled, with nothing appended.
        if (bean.getList() == null) return;
        mDataList.addAll(bean.getList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a late response from touching mRefresh and mAdapter after the view
        // is torn down.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * The layout for each row is chosen by the record's item type. Types 1 and 2 share the goods
     * layout and type 3 uses the innovate layout.
     */
    private class ListAdapter extends BaseMultiItemQuickAdapter<WatchRecordBean.WatchRecord, BaseViewHolder> {

        public ListAdapter() {
            super(mDataList);
            addItemType(1, R.layout.item_home_goods);
            addItemType(2, R.layout.item_home_goods);
            addItemType(3, R.layout.item_home_innovate);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable WatchRecordBean.WatchRecord data) {
            // The apply button is hidden in every row type.
            holder.setGone(R.id.tv_apply, true);
            // Types 1 and 2 fill the same views and differ only in the string resource used for
            // the manager label.
            if (holder.getItemViewType() == 1) {
                Glide.with(mFragment)
                        .load(data.getProductImg())
                        .into((ImageView) holder.getView(R.id.iv_pic));
                holder.setText(R.id.tv_title, data.getProductTitle())
                        .setText(R.id.tv_cxjl, getString(R.string.chanpinjingli, data.getManager()))
                        .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, data.getSellers()))
                        .setText(R.id.tv_price, data.getPrice())
                        .setText(R.id.tv_count, getString(R.string.yishou, data.getSellNum()));
            } else if (holder.getItemViewType() == 2) {
                Glide.with(mFragment)
                        .load(data.getProductImg())
                        .into((ImageView) holder.getView(R.id.iv_pic));
                holder.setText(R.id.tv_title, data.getProductTitle())
                        .setText(R.id.tv_cxjl, getString(R.string.pinpaijingli, data.getManager()))
                        .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, data.getSellers()))
                        .setText(R.id.tv_price, data.getPrice())
                        .setText(R.id.tv_count, getString(R.string.yishou, data.getSellNum()));
            } else if (holder.getItemViewType() == 3) {
                Glide.with(mFragment)
                        .load(data.getProductImg())
                        .into((ImageView) holder.getView(R.id.iv_pic));
                // Type 3 also fills the patent number (formatted together with the years) and the
                // inventor, views that only the innovate layout has.
                holder.setText(R.id.tv_title, data.getProductTitle())
                        .setText(R.id.tv_cxjl, getString(R.string.chuangxinjingli, data.getManager()))
                        .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, data.getSellers()))
                        .setText(R.id.tv_zlh, getString(R.string.zhuanlihao, data.getPatentNo(), data.getYears()))
                        .setText(R.id.tv_fmr, getString(R.string.famingren, data.getInventor()))
                        .setText(R.id.tv_price, data.getPrice())
                        .setText(R.id.tv_count, getString(R.string.yishou, data.getSellNum()));
            }
        }
    }
}
