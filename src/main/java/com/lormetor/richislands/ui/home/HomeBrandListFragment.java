/*
 * Shows one category's products as a two-column staggered grid with pull-to-refresh and paged
 * load-more, and opens a product's detail through DistributeActivity on tap. The category id comes
 * from the arguments. Every request goes through applyProductList, which cancels any request still
 * running so only the latest response changes the list. handleResult uses page to decide between
 * replacing and appending the list, and advances page only after a full page. An add-success event
 * for this category reloads the list from page 1.
 */
package com.lormetor.richislands.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.lormetor.richislands.bean.ApplyProductListBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.DistributeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//首页品牌列表碎片
public class HomeBrandListFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private List<ApplyProductListBean.ProductSearchList> mDataList = new ArrayList<>();
    /**
     * Stays null when no arguments were set.
     */
    private String mCategoryId;
    private ListAdapter mAdapter;
    /**
     * The request in flight; each new request disposes it, and so does onDestroyView.
     */
    private Disposable mDisposable;
    /**
     * The next page to request, starting at 1; handleResult increments it only after a full page
     * arrives.
     */
    private int page = 1;
    /**
     * Page size; a response shorter than this is treated as the last page.
     */
    private int limit = 10;

    public static HomeBrandListFragment newInstance(String id) {
        HomeBrandListFragment fragment = new HomeBrandListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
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
        // Position indexes mDataList, which is the adapter's own list, so it matches the tapped
        // item.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mDataList.get(position).getProductId());
            DistributeActivity.distribute(_mActivity, "home_brand_detail", bundle);
        });
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests the current page, which handleResult already moved past the
                // last full page.
                applyProductList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleResult clear the list before adding the new results.
                page = 1;
                applyProductList();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        mRecycler.setAdapter(mAdapter);
        // The empty layout shows whenever mDataList is empty, such as after a first page with no
        // results.
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        applyProductList();
    }

    // Reload from the first page when a brand was added to this category
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSuccess(AddBrandFragment.AddBrandSuccessEvent event) {
        // Pages for other categories ignore the event; only the matching one reloads from page 1.
        if (mCategoryId.equals(event.mTypeId)) {
            page = 1;
            applyProductList();
        }
    }

    private void applyProductList() {
        // Disposing the earlier request stops an older, slower response from appending to the list
        // after a refresh.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = ApiUtil.getInstance().getApi()
                .applyProductList(MemoryData.getInstance().getVerifysBean().getToken(),
                        "2",
                        mCategoryId,
                        page,
                        limit,
                        "")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    // Both indicators are finished, because the response does not say whether a
                    // refresh or a load-more started it.
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    handleResult(bean);
                }, throwable -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    private void handleResult(ApplyProductListBean bean) {
        // A page-1 result replaces the list: it clears old items and turns load-more back on.
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null list ends paging; on page 1 the list stays empty and shows the empty view.
        if (bean.getList() == null) {
            mRefresh.setEnableLoadMore(false);
            return;
        }
        // Example with limit 10: page 1 returns 10 items, so page becomes 2 and load-more stays
        // on; page 2 returns 4, so page stays 2 and load-more turns off.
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
        // Disposing the request stops its callbacks from touching mRefresh after the view is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_brand_list;
    }

    private class ListAdapter extends BaseQuickAdapter<ApplyProductListBean.ProductSearchList, BaseViewHolder> {
        public ListAdapter() {
            // The adapter is backed by mDataList itself, so handleResult's changes to that list
            // are what it shows.
            super(R.layout.item_home_goods, mDataList);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApplyProductListBean.ProductSearchList item) {
            Glide.with(mFragment)
                    .load(item.getProductImg())
                    .into((ImageView) helper.getView(R.id.iv_pic));
            // An empty manager shows "暂无", and only the first seller is shown, or "暂无" when the
            // seller list is empty.
            helper.setText(R.id.tv_title, item.getProductTitle())
                    .setText(R.id.tv_cxjl, getString(R.string.pinpaijingli, TextUtils.isEmpty(item.getManager()) ? "暂无" : item.getManager()))
                    .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller().size() > 0 ? item.getSeller().get(0) : "暂无"))
                    .setText(R.id.tv_price, item.getPrices())
                    .setText(R.id.tv_count, getString(R.string.yishou, item.getSaleNum()));
        }
    }
}
