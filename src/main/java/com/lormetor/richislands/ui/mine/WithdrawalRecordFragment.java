/*
 * Shows the user's withdrawal history as a paged list. loadData shows a loading indicator and
 * fetches the current page, and pull-to-refresh resets the page to 1 first. Load-more fetches
 * whatever page handleResult last advanced to. Every response passes through handleResult, which
 * clears the list on page 1, appends the new rows, and advances the page or turns off load-more.
 * mDisposable tracks the one request in flight; a new request disposes the previous one, and
 * onDestroyView disposes the last.
 */
package com.lormetor.richislands.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.ScreenUtil;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.WithdrawListBean;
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

public class WithdrawalRecordFragment extends BaseFragment {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private ListAdapter mAdapter;
    private List<WithdrawListBean.WithdrawList> mDataList = new ArrayList<>();
    /**
     * One-based number of the next page to request; handleResult advances it only after a full
     * page arrives.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * The single in-flight list request, kept so it can be cancelled by a newer request or when
     * the view is destroyed.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_withdrawal_record;
    }

    @Override
    public void initData() {
        super.initData();
        // 沉浸式布局(设置状态栏高度)
        int statusBarHeight = ScreenUtil.getStatusBarHeight(_mActivity.getApplicationContext());
        LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        mViewStatus.setLayoutParams(layoutparam);
        mTvTitle.setText("提现记录");

        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        // The empty layout appears whenever the adapter holds no rows, including after a refresh
        // returns nothing.
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        pop();
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is left unchanged here because handleResult already advanced it after the
                // last full page.
                withdrawList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleResult clear the old rows before adding fresh ones.
                page = 1;
                withdrawList();
            }
        });

    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        withdrawList();
    }

    private void withdrawList() {
        // Cancelling the earlier request means only the latest response can reach handleResult, so
        // a stale load-more cannot append after a refresh.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = ApiUtil.getInstance().getApi()
                .withdrawList(MemoryData.getInstance().getVerifysBean().getToken(), page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    // Both finish calls are made because this one callback serves both the refresh
                    // and the load-more gesture.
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
     * Example with limit 10: page 1 returns 10 rows, so the list holds 10, page becomes 2 and
     * load-more stays on. Page 2 then returns 4 rows, giving 14 in total; page stays 2 and
     * load-more turns off. A null list disables load-more and appends nothing, after the page-1
     * clear if that applies.
     */
    private void handleResult(WithdrawListBean bean) {
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            // Notifying right after the clear refreshes the display even when the null-list branch
            // returns early.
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

    private class ListAdapter extends BaseQuickAdapter<WithdrawListBean.WithdrawList, BaseViewHolder> {

        public ListAdapter() {
            // Built on mDataList; handleResult changes that list and then calls
            // notifyDataSetChanged.
            super(R.layout.item_income, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, @Nullable WithdrawListBean.WithdrawList item) {
            // The amount is prefixed with "-" to display each withdrawal as money going out.
            helper.setText(R.id.tv_content, item.getTitle())
                    .setText(R.id.tv_date, item.getCreateTime())
                    .setText(R.id.tv_income, "-"+item.getMuch());
        }
    }


    /**
     * Disposing here keeps a late response from calling into views that are no longer there.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
