/*
 * Shows one category's products in a two-column staggered grid with pull-to-refresh and paging.
 * newInstance passes in the category id, tab position and starting year. applyProductList requests
 * page number page with limit items, and handleResult clears the rows on page 1, appends new rows,
 * and advances page only after a full page. On a year change, the page whose position matches
 * reloads at once; the others store the year and set shouldRefresh, so setUserVisibleHint reloads
 * them once they become visible after their first load. A successful add in the same category also
 * reloads from page 1.
 */
package com.lormetor.richislands.ui.home;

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
import com.lormetor.richislands.bean.ApplyProductListBean;
import com.lormetor.richislands.bean.SelectYearHomeEvent;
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

public class HomeInnovateListFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private String mCategoryId;
    private ListAdapter mAdapter;
    /**
     * Holds the current list request. Each new request disposes the previous one, so a slow old
     * response cannot overwrite newer results.
     */
    private Disposable mDisposable;
    private List<ApplyProductListBean.ProductSearchList> mDataList = new ArrayList<>();
    /**
     * Next page to request. It is reset to 1 for any fresh load and advanced only in handleResult.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Tab index, compared with the event's position to tell whether this page is the one on
     * screen.
     */
    private int mPosition;
    private String mYear = "";
    /**
     * Set when a new year arrives while this page is not shown. Cleared by the next successful
     * load.
     */
    private boolean shouldRefresh = false;
    /**
     * Becomes true in loadData, so becoming visible before the first load does not start an extra
     * request.
     */
    private boolean hasLazyLoad = false;

    public static HomeInnovateListFragment newInstance(String id, int position, String year) {
        HomeInnovateListFragment fragment = new HomeInnovateListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("position", position);
        bundle.putString("year", year);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        if (getArguments() != null) {
            mCategoryId = getArguments().getString("id");
            mPosition = getArguments().getInt("position", 0);
            // Empty when the host's label still showed the placeholder at creation time.
            mYear = getArguments().getString("year");
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // Opens the detail screen through DistributeActivity, passing the tapped product's id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mDataList.get(position).getProductId());
            DistributeActivity.distribute(_mActivity, "home_innovate_detail", bundle);
        });
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more uses the page number that handleResult already advanced.
                applyProductList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from page 1, and handleResult then clears the old
                // rows.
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
        // BaseQuickAdapter shows this empty layout whenever mDataList has no items.
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        applyProductList();
        // Set right after the request starts, not when it completes.
        hasLazyLoad = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: a year is picked while tab 0 is shown, so tab 2 stores the year and sets
        // shouldRefresh. When the user swipes to tab 2, this reloads page 1 with the new year.
        if (isVisibleToUser && hasLazyLoad && shouldRefresh) {
            page = 1;
            showLoading();
            applyProductList();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_innovate_list;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSuccess(AddInnovateFragment.AddInnovateSuccessEvent event) {
        // Only the page whose category matches the added item reloads.
        if (mCategoryId.equals(event.mTypeId)) {
            page = 1;
            applyProductList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectYearHomeEvent(SelectYearHomeEvent event) {

        // In both branches, an event with an empty year or the year already in use does nothing.
        if (event != null) {

            if (mPosition == event.getCurrentPosition()) {
                //当前展示的fragment
                if (!TextUtils.isEmpty(event.getYear()) && !event.getYear().equals(mYear)) {
                    mYear = event.getYear();
                    page = 1;
                    showLoading();
                    applyProductList();
                }
            } else {
                //重新查询
                if (!TextUtils.isEmpty(event.getYear()) && !event.getYear().equals(mYear)) {
                    mYear = event.getYear();
                    shouldRefresh = true;
                }

            }

        }

    }

    private void applyProductList() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Sends the token, the fixed type "3", the category, the paging values and the year. The
        // year is sent as it is, even when empty.
        mDisposable = ApiUtil.getInstance().getApi()
                .applyProductList(MemoryData.getInstance().getVerifysBean().getToken(), "3", mCategoryId, page, limit, mYear)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();

                    // Only a successful load clears shouldRefresh. After an error, the page tries
                    // again the next time it becomes visible.
                    shouldRefresh = false;
                    // Both finish calls run on every response because the same request serves
                    // refresh and load more.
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

    //处理数据加载的结果
    private void handleResult(ApplyProductListBean bean) {
        // A fresh load turns load more back on, since an earlier short page may have switched it
        // off.
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }

        // A null list stops paging. Rows cleared for page 1 stay cleared.
        if (bean.getList() == null) {
            mRefresh.setEnableLoadMore(false);
            return;
        }
        // Example with limit 10: if 10 items come back, page moves from 1 to 2 and load more stays
        // on. If 7 come back, page stays at 1 and load more is switched off.
        if (bean.getList().size() < limit) {
            mRefresh.setEnableLoadMore(false);
        } else {
            page++;
            mRefresh.setEnableLoadMore(true);
        }
        mDataList.addAll(bean.getList());
        mAdapter.notifyDataSetChanged();
    }

    private class ListAdapter extends BaseQuickAdapter<ApplyProductListBean.ProductSearchList, BaseViewHolder> {

        public ListAdapter() {
            // The adapter shares mDataList itself, so changing the list and then calling
            // notifyDataSetChanged is enough to update the grid.
            super(R.layout.item_home_innovate2, mDataList);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApplyProductListBean.ProductSearchList item) {
            Glide.with(mFragment)
                    .load(item.getProductImg())
                    .into((ImageView) helper.getView(R.id.iv_pic));
            helper.setText(R.id.tv_title, item.getProductTitle())
                    .setText(R.id.tv_cxjl, getString(R.string.chuangxinjingli, TextUtils.isEmpty(item.getManager()) ? "暂无" : item.getManager()))
                    .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller() != null && item.getSeller().size() > 0 ? item.getSeller().get(0) : "暂无"))
                    .setText(R.id.tv_zlh, getString(R.string.zhuanlihao, item.getPatentNo(), ""))
                    .setText(R.id.tv_zlnf, item.getYears() + "年")
                    .setText(R.id.tv_fmr, getString(R.string.famingren, item.getInventor()))
                    .setText(R.id.tv_price, item.getPrices())//价格
                    .setText(R.id.tv_count, getString(R.string.yishou, item.getSaleNum()));//售出数量

            // 经销商为空，或者经销商为暂无时显示提示
            if (item.getSeller() != null && item.getSeller().size() > 0) {
                // With a non-empty seller list, the tip is hidden unless the first seller is the
                // literal 暂无.
                helper.setGone(R.id.tv_nogoods_tip, true);
                if ("暂无".equals(item.getSeller().get(0))) {
                    helper.setVisible(R.id.tv_nogoods_tip, true);
                }
            } else {
                helper.setVisible(R.id.tv_nogoods_tip, true);
            }


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending list request so its callback does not touch views that no longer
        // exist.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
