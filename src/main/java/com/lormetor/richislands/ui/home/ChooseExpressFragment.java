/*
 * Shows a pull-to-refresh list of express companies fetched from the API, and hands the tapped
 * company back to the fragment that opened this one. initData builds the adapter over mDataList
 * and loadData shows the loading indicator and makes the first request. A pull-to-refresh repeats
 * the same request, and each success replaces the list's contents in place. Tapping a row puts
 * that company's id and name in a Bundle, sets it as the fragment result with code -1, and pops
 * this fragment.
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
import com.lormetor.richislands.bean.ExpressCompanyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChooseExpressFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    /**
     * Created in initData, so initListener can only attach its click listener if initData has
     * already run.
     */
    private ListAdapter mAdapter;
    /**
     * The adapter is built over this same list object, so it must be changed in place with
     * clear/addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<ExpressCompanyBean> mDataList = new ArrayList<>();

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        pop();
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("选择快递");

        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        // The empty layout appears whenever the list has no items, both before the first response
        // and after a response with zero companies.
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        expressCompany();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only refresh is used, so each request reloads the whole list.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> {
            expressCompany();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // position indexes mDataList directly, and that is the list the adapter renders, so
            // the tapped row and the data always match.
            bundle.putString("id", mDataList.get(position).getId());
            bundle.putString("name", mDataList.get(position).getName());
            // The caller reads the result keys "id" and "name" under result code -1.
            setFragmentResult(-1, bundle);
            pop();
        });
    }

    private void expressCompany() {
        // The subscription goes into the base class's mDisposables container; the API call is made
        // with an empty string argument.
        mDisposables.add(ApiUtil.getInstance().getApi().expressCompany("")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                    // Both the success and the error branch dismiss the loading indicator and
                    // finish the refresh, so whichever one started the request, its indicator is
                    // cleared.
                    dismissLoading();
                    mRefresh.finishRefresh();
                    // Clearing before addAll replaces the previous contents instead of appending
                    // duplicates on each refresh.
                    mDataList.clear();
                    mDataList.addAll(data);
                    mAdapter.notifyDataSetChanged();
                }, throwable -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    // On failure the current list stays as it was, and only the error message is
                    // shown as a toast.
                    UIUtil.toast(throwable.getMessage());
                }));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_choose_express;
    }

    private class ListAdapter extends BaseQuickAdapter<ExpressCompanyBean, BaseViewHolder> {

        public ListAdapter() {
            // Passes mDataList in as the adapter's backing data, which is what makes the in-place
            // updates above visible.
            super(R.layout.item_category, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable ExpressCompanyBean item) {
            // Each row shows only the company name, in the shared item_category row layout.
            holder.setText(R.id.tv_type, item.getName());
        }
    }
}
