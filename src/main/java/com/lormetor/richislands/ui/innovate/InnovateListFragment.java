/*
 * Shows one category's products for a chosen year as a two-column staggered grid with
 * pull-to-refresh and paged load-more, and opens a product's detail screen on tap. The page
 * number, year and refresh flags are shared state: loadData, pull-to-refresh, load-more, a
 * SelectYearEvent and becoming visible after a pending year change each set page and call
 * productLists, which cancels any request still in flight. handleResult then replaces or appends
 * the list and advances page. initListener uses the adapter that initData creates, so initData
 * must run first.
 */
package com.lormetor.richislands.ui.innovate;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.lormetor.richislands.event.SelectYearEvent;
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

public class InnovateListFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    /**
     * The adapter is constructed with this list; the code changes only this list and then notifies
     * the adapter.
     */
    private List<ProductListBean.ProductList> mDataList = new ArrayList<>();

    private ListAdapter mAdapter;

    /**
     * Latest product request; disposed before a new one starts and when the view is destroyed.
     */
    private Disposable mDisposable;

    private String mCategoryId;

    /**
     * Tab index of this page, compared with the event's current position to decide whether to
     * reload now or later.
     */
    private int mPosition;

    /**
     * Next page to request, starting at 1; reset to 1 for a fresh list and incremented only after
     * a full page arrives.
     */
    private int page = 1;
    private int limit = 10;

    private String mYear = "";

    /**
     * Set when the year changed while another tab was current; cleared after a successful load.
     */
    private boolean shouldRefresh = false;

    /**
     * True once loadData has run, so visibility changes before the first load start no request.
     */
    private boolean hasLazyLoad = false;

    /**
     * The keys used here are the ones getParams reads back.
     */
    public static InnovateListFragment newInstance(String categoryId, int position, String year) {
        InnovateListFragment fragment = new InnovateListFragment();
        Bundle args = new Bundle();
        args.putString("id", categoryId);
        args.putInt("position", position);
        args.putString("year", year);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_innovate_list2;
    }

    @Override
    public void getParams() {
        super.getParams();
        if (getArguments() != null) {
            mCategoryId = getArguments().getString("id");
            mPosition = getArguments().getInt("position", 0);
            // Replaces the empty-string default with the year the caller passed.
            mYear = getArguments().getString("year");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // position is taken as an index into mDataList, the list the adapter was built with.
            bundle.putString("id", mDataList.get(position).getProductId());
            DistributeActivity.distribute(_mActivity, "innovate_detail", bundle);
        });

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps page as handleResult left it, so it asks for the next page;
                // after three full pages of 10, page is 4.
                productLists();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes handleResult clear the list before adding.
                page = 1;
                productLists();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mAdapter = new ListAdapter();
        // Two columns of items of varying height, scrolling vertically.
        mRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        productLists();
        // From here on, setUserVisibleHint may reload when a year change is pending.
        hasLazyLoad = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the tab becomes visible, its first load has happened, and a year
        // change arrived while it was hidden.
        if (isVisibleToUser && hasLazyLoad && shouldRefresh) {
            page = 1;
            showLoading();
            productLists();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectYearEvent(SelectYearEvent event) {
        if (event != null) {
            if (mPosition == event.getCurrentPosition()) {
                // An empty year or the same year is ignored, so repeated events do not refetch.
                if (!TextUtils.isEmpty(event.getYear()) && !event.getYear().equals(mYear)) {
                    mYear = event.getYear();
                    page = 1;
                    showLoading();
                    productLists();
                }
            } else {
                // Other pages only remember the year and reload once they become visible
                if (!TextUtils.isEmpty(event.getYear()) && !event.getYear().equals(mYear)) {
                    mYear = event.getYear();
                    shouldRefresh = true;
                }
            }
        }
    }


    private void productLists() {

        // Disposing the previous request drops its result, so a slower older response cannot
        // overwrite a newer page or year.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        // Each call sends the current page, limit and mYear, so callers set those before calling.
        mDisposable = ApiUtil.getInstance()
                .getApi()
                .productLists("3", mCategoryId, "", page, limit, mYear)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    // Both refresh and load-more indicators are finished, whichever one started
                    // the request.
                    dismissLoading();
                    shouldRefresh = false;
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

    private void handleResult(ProductListBean bean) {
        // A first page replaces the list and re-enables load-more, which a short earlier page may
        // have turned off.
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null list ends paging; on page 1 the list stays cleared, so the empty view shows.
        if (bean.getProductList() == null) {
            mRefresh.setEnableLoadMore(false);
            return;
        }
        // Fewer than limit items means the last page: with limit 10, 7 items disable load-more and
        // leave page as is, while exactly 10 move page from 1 to 2 and keep load-more on.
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
        // Disposing here stops the callbacks from touching mRefresh and the adapter after the view
        // is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Inner class so it can read mDataList and the fragment's string resources.
     */
    private class ListAdapter extends BaseQuickAdapter<ProductListBean.ProductList, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_home_innovate2, mDataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ProductListBean.ProductList bean) {
            // tv_apply is hidden for every item.
            holder.setGone(R.id.tv_apply, true);
            Glide.with(mFragment)
                    .load(bean.getProductImg())
                    .into((ImageView) holder.getView(R.id.iv_pic));

            holder.setText(R.id.tv_title, bean.getProductTitle())
                    .setText(R.id.tv_cxjl, getString(R.string.chuangxinjingli, bean.getManager()))
                    .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, bean.getSeller()))
                    .setText(R.id.tv_zlh, getString(R.string.zhuanlihao, bean.getPatentNo(),""))
                    .setText(R.id.tv_zlnf, bean.getYears() + "年")
                    .setText(R.id.tv_fmr, getString(R.string.famingren, bean.getInventor()))
                    .setText(R.id.tv_price, bean.getPrices())
                    .setText(R.id.tv_count, getString(R.string.yishou, bean.getSaleNum()));

            // The tip is shown only when the item has no seller and is hidden otherwise, since a
            // reused holder may still be showing it from an earlier item.
            if (TextUtils.isEmpty(bean.getSeller())) {
                holder.setVisible(R.id.tv_nogoods_tip, true);
            } else {
                holder.setGone(R.id.tv_nogoods_tip, true);
            }
        }
    }
}
