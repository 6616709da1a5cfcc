/*
 * Lets the user pick a year from a server-provided list and returns the chosen year to the caller.
 * newInstance stores the currently selected year in the arguments, getParams reads it into mYear,
 * and the adapter marks the row whose text equals it. Requests go through years(), which keeps
 * only one live subscription in mDisposable. That subscription is cancelled before each new
 * request and again in onDestroyView. Tapping a row returns its year string under result code -1
 * and pops this fragment.
 */
package com.lormetor.richislands.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChooseYearFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private ListAdapter mAdapter;
    /**
     * Shared with the adapter as its backing list, so it is only changed in place.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Holds only the most recent years() subscription; each call replaces it.
     */
    private Disposable mDisposable;
    /**
     * Stays null when there are no arguments or no "year" key. In that case item.equals(mYear) is
     * false for every row and no tick is shown.
     */
    private String mYear;

    public static ChooseYearFragment newInstance(String year) {
        ChooseYearFragment fragment = new ChooseYearFragment();
        Bundle bundle = new Bundle();
        bundle.putString("year", year);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        // Arguments are missing when the fragment is created without newInstance; the guard keeps
        // mYear null instead of throwing.
        if (getArguments() != null) {
            mYear = getArguments().getString("year");
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        pop();
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("选择年份");

        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> {
            years();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The result key is "year", holding the row's text exactly as the server sent it.
            bundle.putString("year", mDataList.get(position));
            setFragmentResult(-1, bundle);
            pop();
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        years();
    }

    private void years() {
        // Cancels an in-flight request before starting a new one. Without this, a pull-to-refresh
        // during the initial load would leave two subscriptions both writing into mDataList.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Called with an empty string argument; the response is a list of year strings.
        mDisposable = ApiUtil.getInstance().getApi().years("")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    // The list is replaced rather than appended, so repeated refreshes don't
                    // duplicate years.
                    mDataList.clear();
                    mDataList.addAll(data);
                    mAdapter.notifyDataSetChanged();
                }, throwable -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    // On error the previous list and selection stay on screen.
                    UIUtil.toast(throwable.getMessage());
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a late response from touching mRefresh or mAdapter after the view
        // is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_choose_year;
    }

    private class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_category, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable String item) {
            holder.setText(R.id.tv_type, item);
            // Both branches set visibility explicitly because rows are recycled; a reused row
            // would otherwise keep the previous tick. For example, with mYear "2020" and rows
            // "2019", "2020", only the second row shows iv_selected.
            if (item.equals(mYear)) {
                holder.setVisible(R.id.iv_selected, true);
            } else {
                holder.setVisible(R.id.iv_selected, false);
            }
        }
    }
}
