/*
 * Shows a two-column staggered grid of the products in one category and pages through them from
 * the server ten at a time, with pull-to-refresh and load-more. The category id comes from the
 * arguments under "id" and is read in getParams. initData creates mAdapter, and initListener
 * dereferences it, so initData has to run before initListener. loadData starts the first fetch
 * through productLists, and handleResult either replaces the list (page 1) or appends to it,
 * moving page forward only after a full page arrives. mDataList is the adapter's backing list, and
 * tapping an item opens "brand_detail" with that product's id.
 */
package com.lormetor.richislands.ui.brand;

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

/**
 * 品类下的商品列表
 */
public class BrandListFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private ListAdapter mAdapter;
    private Disposable mDisposable;
    private String mCategoryId;
    /**
     * This same list instance is handed to ListAdapter's constructor, so changing it and then
     * calling notifyDataSetChanged is what updates the grid.
     */
    private List<ProductListBean.ProductList> mDataList = new ArrayList<>();
    /**
     * Next page to request, counting from 1: refresh resets it to 1, and handleResult increments
     * it only when a full page of limit items came back.
     */
    private int page = 1;
    private int limit = 10;

    public static BrandListFragment newInstance(String categoryId) {
        BrandListFragment fragment = new BrandListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", categoryId);
        fragment.setArguments(bundle);
        return fragment;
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
        // position indexes mDataList directly, which assumes the adapter has no header rows ahead
        // of the data.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id",mDataList.get(position).getProductId());
            DistributeActivity.distribute(_mActivity,"brand_detail", bundle);
        });

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                productLists();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleResult clear the old items and re-enable load-more
                // instead of appending.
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

    /**
     * 商品列表
     */
    private void productLists() {
        // Cancels any request still in flight, so an older response can't arrive after a newer
        // refresh or page and append out of order.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Requests page `page` of size `limit` for mCategoryId, with the other arguments fixed.
        // Both the success and error paths close the loading dialog and both refresh indicators,
        // because either gesture may have started the call.
        mDisposable = ApiUtil.getInstance().getApi().
                productLists("2", mCategoryId,"",page,limit,"")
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

    private void handleResult(ProductListBean productListBean) {
        // On the first page or a refresh, old items are dropped and load-more is switched back on
        // before the new page is applied.
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }

        // A null list disables load-more and adds nothing. On page 1 the list stays empty, so the
        // adapter's empty view shows.
        if (productListBean.getProductList() == null) {
            mRefresh.setEnableLoadMore(false);
            return;
        }

        // With limit 10, a response of 10 items moves page from 1 to 2 and keeps load-more on. A
        // response of 7 is treated as the last page: page stays and load-more is turned off.
        if (productListBean.getProductList().size() < limit) {
            mRefresh.setEnableLoadMore(false);
        } else {
            page++;
            mRefresh.setEnableLoadMore(true);
        }
        mDataList.addAll(productListBean.getProductList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a pending response from calling back into views that have just been
        // destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_brand_list2;
    }


    /**
     * Inner (non-static) class, so it can share mDataList and call the fragment's getString and
     * mFragment.
     */
    private class ListAdapter extends BaseQuickAdapter<ProductListBean.ProductList, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_home_goods, mDataList);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductListBean.ProductList item) {
            // Hides the tv_apply view in every product cell this grid binds.
            helper.setGone(R.id.tv_apply, true);
            //图片
            Glide.with(mFragment)
                    .load(item.getProductImg())
                    .into((ImageView) helper.getView(R.id.iv_pic));
            helper.setText(R.id.tv_title, item.getProductTitle())
                    .setText(R.id.tv_cxjl, getString(R.string.pinpaijingli, item.getManager()))
                    .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller()))
                    .setText(R.id.tv_price, item.getPrices())
                    .setText(R.id.tv_count, getString(R.string.yishou, item.getSaleNum()));


        }
    }
}
