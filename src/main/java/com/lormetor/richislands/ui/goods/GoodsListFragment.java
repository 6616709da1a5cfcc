/*
 * Shows one category's products in a two-column staggered grid, loading them from the API page by
 * page with pull-to-refresh and load-more. The category id goes from newInstance into the fragment
 * arguments, then into mCategoryId, and every request sends it. productLists requests the current
 * page; handleResult replaces the list on page 1 or appends to it otherwise, and advances page
 * only after a full page arrives. Tapping an item opens the goods detail screen with that
 * product's id.
 */
package com.lormetor.richislands.ui.goods;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.ProductListBean;
import com.lormetor.richislands.ui.DistributeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GoodsListFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private ListAdapter mAdapter;
    /**
     * This list is passed to ListAdapter's constructor as its data, so it and the adapter's items
     * are the same list and click positions index straight into it.
     */
    private List<ProductListBean.ProductList> mDataList = new ArrayList<>();
    private String mCategoryId;
    /**
     * One-based number of the next page to request; it resets to 1 on refresh and moves forward
     * only when a response fills a whole page.
     */
    private int page = 1;
    private int limit = 10;
    private Disposable mDisposable;

    public static final GoodsListFragment newInstance(String id) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_goods_list2;
    }

    @Override
    public void getParams() {
        super.getParams();
        if (getArguments() != null) {
            mCategoryId = getArguments().getString("id");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // mAdapter is created in initData, so this method must run after initData or this line
        // throws NullPointerException.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mDataList.get(position).getProductId());
            DistributeActivity.distribute(_mActivity, "goods_detail", bundle);
        });
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                productLists();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to the first page makes handleResult clear the old items before it
                // adds the fresh ones.
                page = 1;
                productLists();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        productLists();
    }

    private void productLists() {
        // Cancelling the previous request keeps only the newest response, so a stale load-more
        // page cannot be appended after a refresh has started.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = ApiUtil.getInstance().getApi()
                .productLists("1", mCategoryId, "", page, limit, "")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(
                        bean -> {
                            dismissLoading();
                            // This method serves both gestures, so both indicators are stopped on
                            // success and on failure.
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMore();
                            handleResult(bean);
                        },
                        e -> {
                            dismissLoading();
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMore();
                            // On failure page is left as it was, so the next load-more asks for
                            // the same page again.
                            UIUtil.toast(e.getMessage());
                        }
                );
    }

    private void handleResult(ProductListBean bean) {
        // A page-1 result replaces everything, so the list is emptied and load-more is turned back
        // on before the new items are checked.
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null list ends paging; on page 1 the grid stays empty and the adapter's empty view
        // shows.
        if (bean.getProductList() == null) {
            mRefresh.setEnableLoadMore(false);
            return;
        }
        // With limit 10, a page of 10 items moves page from 1 to 2 and keeps load-more on. A page
        // of 7 leaves page unchanged and turns load-more off.
        if (bean.getProductList().size() < limit) {
            mRefresh.setEnableLoadMore(false);
        } else {
            page++;
            mRefresh.setEnableLoadMore(true);
        }
        mDataList.addAll(bean.getProductList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a late response from touching mRefresh or the adapter after the
        // views are gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    private class ListAdapter extends BaseQuickAdapter<ProductListBean.ProductList, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_home_goods, mDataList);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductListBean.ProductList item) {
            helper.setGone(R.id.tv_apply, true);
            Glide.with(mFragment)
                    .load(item.getProductImg())
                    .into((ImageView) helper.getView(R.id.iv_pic));
            helper.setText(R.id.tv_title, item.getProductTitle())
                    .setText(R.id.tv_cxjl, getString(R.string.chanpinjingli, item.getManager()))
                    .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller()))
                    .setText(R.id.tv_price, item.getPrices())
                    .setText(R.id.tv_count, getString(R.string.yishou, item.getSaleNum()));
        }
    }
}
