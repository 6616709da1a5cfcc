/*
 * Shows one paged list of tasks, pending for type 0 and completed for type 1, with pull-to-refresh
 * and load-more. Every fetch goes through taskIndex, which cancels any running request, asks the
 * server for the current page and hands the reply to handleResult. handleResult replaces or
 * extends mDataList and decides whether more pages can load. Tapping a row opens
 * WorkDetailFragment through the parent fragment, and a WordSuccessEvent reloads the pending list
 * from page one.
 */
package com.lormetor.richislands.ui.home;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.TaskIndexBean;
import com.lormetor.richislands.constant.MemoryData;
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

/**
 * 待处理  已处理
 */
public class WorkListFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private ListAdapter mAdapter;
    /**
     * Shared with ListAdapter as its data list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<TaskIndexBean.TaskIndexList> mDataList = new ArrayList<>();
    private Disposable mDisposable;
    private int mType;
    /**
     * Next page to request, starting at 1 and advanced only after a full page arrives.
     */
    private int page = 1;
    /**
     * Page size; a reply shorter than this ends paging.
     */
    private int limit = 10;

    public static WorkListFragment newInstance(int type) {
        WorkListFragment fragment = new WorkListFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        fragment.setArguments(b);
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
    protected int getLayoutRes() {
        return R.layout.fragment_work_list;
    }


    @Override
    public void initData() {
        super.initData();
        // Pending rows use a layout that also shows content text, matching the branch in
        // ListAdapter.convert.
        if (mType == 0) {
            mAdapter = new ListAdapter(R.layout.item_work_list_w);
        } else {
            mAdapter = new ListAdapter(R.layout.item_work_list);
        }

        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        taskIndex();
    }

    @Override
    public void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
                ((BaseFragment)getParentFragment())
                        .start(WorkDetailFragment.newInstance(mType,mDataList.get(i).getTaskId()));
        });
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses page as is, because handleResult already advanced it after the
                // last full page.
                taskIndex();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to the first page so handleResult clears the old rows.
                page = 1;
                taskIndex();
            }
        });
    }

    private void taskIndex() {
        // Disposing the running request first means that when a refresh overlaps a load-more, only
        // the newest reply is delivered.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // The server type is mType + 1, so tab 0 requests type 1 and tab 1 requests type 2.
        mDisposable = ApiUtil.getInstance().getApi()
                .taskIndex(MemoryData.getInstance().getVerifysBean().getToken(), mType + 1, page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.<TaskIndexBean>handleResult())
                .compose(SchedulerProvider.getInstance().<TaskIndexBean>applySchedulers())
                .subscribe(bean ->
                {
                    dismissLoading();
                    // Both indicators are finished on success and on failure, so neither spinner
                    // stays visible.
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    handleResult(bean);
                }, e ->
                {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    UIUtil.toast(e.getMessage());
                });
    }

    private void handleResult(TaskIndexBean bean) {
        // A first-page reply clears the old rows and turns load-more back on before anything is
        // added.
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null list ends paging; on page 1 the cleared list leaves the empty view showing.
        if (bean.getList() == null) {
            mRefresh.setEnableLoadMore(false);
            return;
        }
        // With limit 10, a reply of 10 rows moves page from 1 to 2 and keeps load-more on, while a
        // reply of 4 rows turns it off and leaves page unchanged.
        if (bean.getList().size() < limit) {
            mRefresh.setEnableLoadMore(false);
        } else {
            page++;
            mRefresh.setEnableLoadMore(true);
        }
        mDataList.addAll(bean.getList());
        mAdapter.notifyDataSetChanged();
    }

    private class ListAdapter extends BaseQuickAdapter<TaskIndexBean.TaskIndexList, BaseViewHolder> {

        public ListAdapter(@LayoutRes int layoutResId) {
            super(layoutResId, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, @Nullable TaskIndexBean.TaskIndexList item) {
            // Pending rows bind title, content and date; completed rows bind title and date only,
            // matching the two layouts.
            if (mType == 0) {
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_date, item.getCreateTime());
            } else {
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_date, item.getCreateTime());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels an in-flight request so its callbacks do not reach the destroyed views.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void workSuccess(WorkDetailFragment.WordSuccessEvent event) {
        // Only the pending list reacts: it resets to page 1 and fetches again.
        if(mType == 0){
            page = 1;
            taskIndex();
        }
    }
}
