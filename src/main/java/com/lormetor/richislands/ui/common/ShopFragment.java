/*
 * Shows one shop's products in a paged two-column staggered grid, titled with the shop name passed
 * in the arguments. loadData starts the first request, and pull-to-refresh and load-more repeat it
 * through shop. handleResult then replaces or extends mDataList, the list the multi-type adapter
 * was built on. Every request carries the token from MemoryData's verify bean and the shop id.
 * Each item's own product type, 1, 2 or 3, picks its layout, its manager label and the detail
 * screen a tap opens.
 */
package com.lormetor.richislands.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.ShopBean;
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

public class ShopFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    /**
     * Both are read from the arguments in getParams. mShopName only sets the title, while mShopId
     * is sent with every request.
     */
    private String mShopId;
    private String mShopName;
    private ListAdapter mAdapter;
    /**
     * Shared with the adapter, which passes this same list to its superclass, so handleResult
     * edits it in place and then notifies the adapter.
     */
    private List<ShopBean.ShopList> mDataList = new ArrayList<>();
    private Disposable mDisposable;

    /**
     * Next page to request. Refresh sets it back to 1, and handleResult moves it forward only
     * after a full page of limit items.
     */
    private int page = 1;
    private int limit = 10;

    /**
     * The keys "id" and "name" must match the ones getParams reads.
     */
    public static ShopFragment newInstance(String shopId, String shopName) {
        ShopFragment fragment = new ShopFragment();
        Bundle args = new Bundle();
        args.putString("id", shopId);
        args.putString("name", shopName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        if (getArguments() != null) {
            mShopId = getArguments().getString("id");
            mShopName = getArguments().getString("name");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        if (getPreFragment() != null) pop();
        else _mActivity.finish();
    }

    @Override
    public void initData() {
        super.initData();
        // mShopName is null when the arguments carried no "name"; setText then shows empty text.
        mTvTitle.setText(mShopName);

        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Routing uses each item's own product type, not one type for the whole screen; a type
        // other than 1, 2 or 3 opens nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mDataList.get(position).getProductId());
            if (mDataList.get(position).getProductType() == 1) {
                DistributeActivity.distribute(_mActivity, "goods_detail", bundle);
            } else if (mDataList.get(position).getProductType() == 2) {
                DistributeActivity.distribute(_mActivity, "brand_detail", bundle);
            } else if (mDataList.get(position).getProductType() == 3) {
                DistributeActivity.distribute(_mActivity, "innovate_detail", bundle);
            }
        });

        // Load-more asks for the page handleResult already moved forward, and refresh sets page
        // back to 1 first so that the reply replaces the list.
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                shop();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                shop();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first request shows the loading indicator, which both callbacks in shop dismiss.
        showLoading();
        shop();
    }

    /**
     * Disposes any request still running first, so a slow earlier reply cannot arrive after a
     * newer one and mix pages or undo a refresh.
     */
    private void shop() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // The token is fetched from MemoryData on each call instead of being stored in this
        // fragment.
        mDisposable = ApiUtil.getInstance().getApi().shop(MemoryData.getInstance().getVerifysBean().getToken(), mShopId, page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    // Both animations are finished before handleResult runs, whichever gesture
                    // started the request.
                    dismissLoading();
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();

                    handleResult(bean);
                }, throwable -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    // On failure page is left unchanged, so the next load-more or refresh asks for
                    // the same page again.
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * With limit 10 and replies of 10, 10 and 3 items, page goes from 1 to 2 to 3 and then stays
     * at 3. The list grows to 10, then 20, then 23, and the third reply turns load-more off.
     */
    private void handleResult(ShopBean bean) {
        // Only a first-page reply clears the list; it also switches load-more back on in case an
        // earlier last page switched it off.
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }

        // A null list ends paging; on page 1 the list is already cleared, so the empty view
        // appears.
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

    @Override
    public void onDestroyView() {
        // Disposes whether or not the request has finished; disposing an already disposed
        // Disposable has no further effect.
        super.onDestroyView();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Multi-type adapter that uses the layout registered with addItemType for each item's view
     * type. Types 1 and 2 share the goods layout, and type 3 uses item_home_innovate.
     */
    private class ListAdapter extends BaseMultiItemQuickAdapter<ShopBean.ShopList, BaseViewHolder> {

        public ListAdapter() {
            super(mDataList);
            addItemType(1, R.layout.item_home_goods);
            addItemType(2, R.layout.item_home_goods);
            addItemType(3, R.layout.item_home_innovate);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable ShopBean.ShopList list) {
            // tv_apply is hidden on every item on this screen.
            holder.setGone(R.id.tv_apply, true);

            // Branches on the holder's view type, so each branch sets only the views of the layout
            // registered for that type.
            if (holder.getItemViewType() == 1) { //商品
                Glide.with(mFragment).load(list.getProductImg()).into((ImageView) holder.getView(R.id.iv_pic));
                // An empty or null manager or seller is replaced with a fixed placeholder string
                // before formatting, because TextUtils.isEmpty is true for both.
                holder.setText(R.id.tv_title, list.getProductTitle())
                        .setText(R.id.tv_cxjl, getString(R.string.chanpinjingli, TextUtils.isEmpty(list.getManager()) ? "暂无" : list.getManager()))
                        .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, TextUtils.isEmpty(list.getSeller()) ? "暂无" : list.getSeller()))
                        .setText(R.id.tv_price, list.getPrices())
                        .setText(R.id.tv_count, getString(R.string.yishou, list.getSaleNum()));
            } else if (holder.getItemViewType() == 2) { //品牌
                Glide.with(mFragment).load(list.getProductImg()).into((ImageView) holder.getView(R.id.iv_pic));
                holder.setText(R.id.tv_title, list.getProductTitle())
                        .setText(R.id.tv_cxjl, getString(R.string.pinpaijingli, TextUtils.isEmpty(list.getManager()) ? "暂无" : list.getManager()))
                        .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, TextUtils.isEmpty(list.getSeller()) ? "暂无" : list.getSeller()))
                        .setText(R.id.tv_price, list.getPrices())
                        .setText(R.id.tv_count, getString(R.string.yishou, list.getSaleNum()));
            } else if (holder.getItemViewType() == 3) {
                // Type 3 also fills the patent and inventor lines, and these values are formatted
                // as they come, with no placeholder for empty input.
                Glide.with(mFragment).load(list.getProductImg()).into((ImageView) holder.getView(R.id.iv_pic));
                holder.setText(R.id.tv_title, list.getProductTitle())
                        .setText(R.id.tv_cxjl, getString(R.string.chuangxinjingli, TextUtils.isEmpty(list.getManager()) ? "暂无" : list.getManager()))
                        .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, TextUtils.isEmpty(list.getSeller()) ? "暂无" : list.getSeller()))
                        .setText(R.id.tv_zlh, getString(R.string.zhuanlihao, list.getPatentNo(),list.getYears()))
                        .setText(R.id.tv_fmr, getString(R.string.famingren,  list.getInventor()))
                        .setText(R.id.tv_price, list.getPrices())
                        .setText(R.id.tv_count, getString(R.string.yishou, list.getSaleNum()));
            }
        }
    }
}
