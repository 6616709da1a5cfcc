/*
 * Searches products of one category by keyword and shows the results a page at a time in a
 * two-column staggered grid, with pull-to-refresh and load-more. The type given to newInstance
 * comes back through getParams and then picks the item layout, the type sent with the request, the
 * fields each row shows and the detail route opened on a tap. The search button, a refresh and a
 * load-more all go through productLists, which cancels any pending request; handleResult then
 * clears or extends mDataList, the same list the adapter draws from.
 */
package com.lormetor.richislands.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.ProductSearchBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.DistributeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeSearchFragment extends BaseFragment {

    @BindView(R.id.et_key)
    EditText mEtKey;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    // 1 = goods, 2 = brand, 3 = innovation
    private int mType;
    private ListAdapter mAdapter;
    private Disposable mDisposable;
    /**
     * The adapter is built around this very list, so changing it and calling notifyDataSetChanged
     * is what updates the grid; replacing the list object would leave the adapter showing the old
     * one.
     */
    private List<ProductSearchBean.ProductSearchList> mDataList = new ArrayList<>();
    /**
     * The next page to request; it starts at 1 and moves forward only after a full page arrives.
     */
    private int page = 1;
    /**
     * The page size sent to the server and also the threshold handleResult uses to spot the last
     * page.
     */
    private int limit = 10;

    /**
     * The type goes into the arguments Bundle rather than a field, so getParams can read it back
     * when the fragment is created again from its arguments.
     */
    public static HomeSearchFragment newInstance(int type) {
        HomeSearchFragment fragment = new HomeSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        // Without arguments mType stays 0, which picks the innovate layout in initData, ignores
        // taps and leaves convert filling only the image and title.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_search;
    }

    @Override
    public void onDestroyView() {
        // Disposing the pending request here stops its callbacks from reaching mRefresh and the
        // adapter after the view is gone.
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
        super.onDestroyView();
    }

    @OnClick({R.id.ll_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                hideSoftInput();
                pop();
                break;
            case R.id.tv_search:
                hideSoftInput();
                showLoading();
                // Going back to page 1 makes handleResult replace the list instead of appending to
                // it.
                page = 1;
                productLists();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Types 1 and 2 share the goods row layout and every other value gets the innovate layout;
        // mAdapter has to exist before initListener attaches its click listener.
        if (mType == 1 || mType == 2) {
            mAdapter = new ListAdapter(R.layout.item_home_goods);
        } else {
            mAdapter = new ListAdapter(R.layout.item_home_innovate);
        }
        mRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                productLists();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                productLists();
            }
        });
        // The position indexes mDataList directly because it is the adapter's data; a type other
        // than 1, 2 or 3 does nothing on a tap.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mType == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataList.get(position).getProductId());
                DistributeActivity.distribute(_mActivity, "home_goods_detail", bundle);
            } else if (mType == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataList.get(position).getProductId());
                DistributeActivity.distribute(_mActivity, "home_brand_detail", bundle);
            } else if (mType == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataList.get(position).getProductId());
                DistributeActivity.distribute(_mActivity, "home_innovate_detail", bundle);
            }
        });
    }

    /**
     * Sends the login token, the type as a string, the current search text, page and limit; if a
     * load-more is still running when search is tapped, its result is dropped and only the newer
     * request lands.
     */
    private void productLists() {
        // cancel a request that is still running
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
        mDisposable = ApiUtil.getInstance().getApi()
                .productSearch(MemoryData.getInstance().getVerifysBean().getToken(), String.valueOf(mType),
                        mEtKey.getText().toString(), page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    // Both outcomes close the loading dialog and stop both refresh indicators,
                    // because a request can start from the button, a refresh or a load-more.
                    dismissLoading();
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    handleResult(bean);
                }, e -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    // On failure page and the list stay as they were, so the next load-more asks
                    // for the same page again.
                    UIUtil.toast(e.getMessage());
                });
    }

    /**
     * With limit 10: page 1 returns 10 items, so the list holds 10, page becomes 2 and load-more
     * stays on; page 2 then returns 4, the list grows to 14, load-more turns off and page stays 2.
     */
    private void handleResult(ProductSearchBean bean) {
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null list turns load-more off; on page 1 the list was just cleared, so the empty view
        // shows.
        if (bean.getList() == null) {
            mRefresh.setEnableLoadMore(false);
        } else {
            // a short page means there is nothing more to load
            if (bean.getList().size() < limit) {
                mRefresh.setEnableLoadMore(false);
            } else {
                page++;
                mRefresh.setEnableLoadMore(true);
            }
            mDataList.addAll(bean.getList());
            mAdapter.notifyDataSetChanged();
        }
    }

    private class ListAdapter extends BaseQuickAdapter<ProductSearchBean.ProductSearchList, BaseViewHolder> {

        public ListAdapter(int layoutResId) {
            super(layoutResId, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, @Nullable ProductSearchBean.ProductSearchList item) {
            Glide.with(mFragment).load(item.getProductImg()).into((ImageView) helper.getView(R.id.iv_pic));
            helper.setText(R.id.tv_title, item.getProductTitle());
            if (mType == 1) {
                helper.setText(R.id.tv_cxjl, getString(R.string.chanpinjingli, item.getManager()))
                        .setText(R.id.tv_price, item.getPrices())
                        .setText(R.id.tv_count, getString(R.string.yishou, item.getSaleNum()));
                if (item.getSeller() != null && item.getSeller().size() > 0)
                    helper.setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller().get(0)));
            } else if (mType == 2) {
                // Types 2 and 3 first write the seller line with an empty name and then overwrite
                // it with the first seller when there is one; type 1 writes it only when a seller
                // exists.
                helper.setText(R.id.tv_cxjl, getString(R.string.pinpaijingli, item.getManager()))
                        .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, ""))
                        .setText(R.id.tv_price, item.getPrices())
                        .setText(R.id.tv_count, getString(R.string.yishou, item.getSaleNum()));
                if (item.getSeller() != null && item.getSeller().size() > 0)
                    helper.setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller().get(0)));
            } else if (mType == 3) {
                // Innovation rows also show the patent number together with its years, and the
                // inventor.
                helper.setText(R.id.tv_cxjl, getString(R.string.chuangxinjingli, item.getManager()))
                        .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, ""))
                        .setText(R.id.tv_zlh, getString(R.string.zhuanlihao, item.getPatentNo(), item.getYears()))
                        .setText(R.id.tv_fmr, getString(R.string.famingren, item.getInventor()))
                        .setText(R.id.tv_price, item.getPrices())
                        .setText(R.id.tv_count, getString(R.string.yishou, item.getSaleNum()));
                if (item.getSeller() != null && item.getSeller().size() > 0)
                    helper.setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller().get(0)));
            }
        }
    }
}
