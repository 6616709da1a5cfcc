/*
 * Lists the wallet income entries of one type in a vertical list, loaded from the walletLists API
 * ten entries per request. newInstance stores the type in the arguments, and getParams reads it
 * back into mType. initData then uses mType to pick the title and sizes a spacer view to the
 * system status-bar height. Loading, refresh and load-more all go through walletList, and
 * handleResult merges each response: page 1 clears the list and a short batch stops paging.
 */
package com.lormetor.richislands.ui.mine;

import android.os.Bundle;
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
import com.lormetor.richislands.bean.WalletListsBean;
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

public class IncomeFragment extends BaseFragment {
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * The income type code, sent with every request. It stays 0 when no arguments were set.
     */
    private int mType;
    private List<WalletListsBean.WalletList> mDataList = new ArrayList<>();
    private ListAdapter mAdapter;
    private int page = 1;
    private int limit = 10;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_income;
    }

    /**
     * The type must be supplied through this factory, because getParams reads it only from the
     * arguments bundle.
     */
    public static IncomeFragment newInstance(int type) {
        IncomeFragment fragment = new IncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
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

        // The spacer is made as tall as the status bar and as wide as its parent, which pushes the
        // title bar below the status bar. These layout params assume the spacer's parent is a
        // LinearLayout.
        int statusBarHeight = ScreenUtil.getStatusBarHeight(_mActivity.getApplicationContext());
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        mViewStatus.setLayoutParams(llParams);

        // Values outside 1 to 4 leave the title as the layout defines it.
        switch (mType) {
            case 1:
                mTvTitle.setText("产品经理收入");
                break;
            case 2:
                mTvTitle.setText("品牌经理收入");
                break;
            case 3:
                mTvTitle.setText("创新经理收入");
                break;
            case 4:
                mTvTitle.setText("销售商收入");
                break;
        }

        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Back pops this fragment and returns to the previous screen, unlike closing the activity.
        pop();
    }

    @Override
    public void initListener() {
        super.initListener();

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                walletList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting the page back to 1 makes handleResult replace the list instead of
                // appending to it.
                page = 1;
                walletList();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        walletList();
    }

    private Disposable mDisposable;

    private void walletList() {
        // Any pending request is disposed first, so an older page cannot land after a refresh has
        // reset the list.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        // The same mType is sent on every page, so all pages belong to one income category.
        mDisposable = ApiUtil.getInstance().getApi()
                .walletLists(MemoryData.getInstance().getVerifysBean().getToken(), page, limit, mType)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(
                        bean -> {
                            dismissLoading();
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMore();
                            handleResult(bean);
                        }, throwable -> {
                            dismissLoading();
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMore();
                            UIUtil.toast(throwable.getMessage());
                        }
                );
    }

    private void handleResult(WalletListsBean bean) {
        // Page 1 re-enables load-more, which an earlier last page may have switched off, and drops
        // the old rows.
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // With limit 10, a batch of 10 entries moves page from 1 to 2 and keeps load-more on. A
        // batch of 4 entries, or a null list, disables load-more and leaves page unchanged.
        if (bean.getList() == null || bean.getList().size() < limit) {
            mRefresh.setEnableLoadMore(false);
        } else {
            page++;
            mRefresh.setEnableLoadMore(true);
        }
        if (bean.getList() == null) return;
        mDataList.addAll(bean.getList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a late response from touching the refresh layout or the adapter
        // after the view is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Single-layout adapter that displays the fragment's own mDataList.
     */
    private class ListAdapter extends BaseQuickAdapter<WalletListsBean.WalletList, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_income, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable WalletListsBean.WalletList data) {
            // The amount is shown with a leading plus sign, so a value of 12.5 displays as +12.5.
            holder.setText(R.id.tv_content, data.getRemark())
                    .setText(R.id.tv_date, data.getCreateTime())
                    .setText(R.id.tv_income, "+" + data.getMuch());
        }
    }
}
