/*
 * Loads the user's collections of one type page by page from the collect API into a two-column
 * staggered grid. collect is the single request path. The first load starts at page 1, refresh and
 * the collection-changed event reset to it, and load-more asks for whatever page the last full
 * result left in page. Each response either replaces the list (page 1) or appends to it, and
 * decides whether load-more stays on. A tap maps the item's type to a detail screen chosen by the
 * list's own type.
 */
package com.lormetor.richislands.ui.mine;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.CollectBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.DistributeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One page of 我的收藏: type 1 the collections made on the apply side (申请), type 2 the products
 * (商品). Ten per page, with pull-to-refresh and load-more; a tap opens the product's detail page.
 */
public class CollectionListFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    /**
     * Read from the arguments in getParams; it is sent to the API and picks which detail screens a
     * tap opens.
     */
    private int type;
    /**
     * Shared by reference with the adapter, so changes here show after notifyDataSetChanged.
     */
    private final List<CollectBean.CollectList> mDataList = new ArrayList<>();
    private ListAdapter mAdapter;
    /**
     * The next page to request; it advances only after a full page arrives.
     */
    private int page = 1;
    private final int limit = 10;

    /**
     * The type travels in the arguments, so it survives the fragment being recreated.
     */
    public static CollectionListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        CollectionListFragment fragment = new CollectionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        type = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_collection_list;
    }

    @Override
    public void initData() {
        super.initData();
        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycler.setAdapter(mAdapter);
        // Shown by the adapter while mDataList is empty, for example after a page-1 response with
        // no items.
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: it asks for page, which the last full response has already
                // advanced.
                collect();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                collect();
            }
        });
        // The apply page opens the apply-side details, which carry the 申请 buttons.
        String[] details = type == 1 ? new String[]{"home_goods_detail", "home_brand_detail", "home_innovate_detail"}
                : new String[]{"goods_detail", "brand_detail", "innovate_detail"};
        // The item's type is used as a 1-based index into details. For example, type 2 on the
        // products page gives details[1], brand_detail.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mDataList.get(position).getProductId());
            DistributeActivity.distribute(_mActivity, details[mDataList.get(position).getItemType() - 1], bundle);
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        collect();
    }

    /**
     * A detail page added or removed a collection, so the list starts again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectionEvent(CollectionEvent event) {
        // Reset so that the reload replaces the list rather than extending it.
        page = 1;
        collect();
    }

    /**
     * Requests page with limit 10 for the current type, using the stored token. Both callbacks
     * stop the refresh and load-more spinners, whichever one started the call.
     */
    private void collect() {
        mDisposables.add(ApiUtil.getInstance().getApi()
                .collect(MemoryData.getInstance().getVerifysBean().getToken(), type, page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    // Only a page-1 response replaces the list; later pages append.
                    if (page == 1) {
                        mDataList.clear();
                    }
                    // A null list adds nothing and, below, turns load-more off.
                    if (bean.getList() != null) {
                        mDataList.addAll(bean.getList());
                    }
                    // A short page is the last one.
                    boolean more = bean.getList() != null && bean.getList().size() == limit;
                    // Example: page 1 returns 10 items, so load-more stays on and page becomes 2.
                    // Page 2 then returns 4, so load-more is switched off and page stays 2 until a
                    // refresh sets it back to 1.
                    mRefresh.setEnableLoadMore(more);
                    if (more) {
                        page++;
                    }
                    mAdapter.notifyDataSetChanged();
                }, e -> {
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    // On failure, page and the list are left as they were, so the next try asks
                    // for the same page.
                    UIUtil.toast(e.getMessage());
                }));
    }

    /**
     * Uses mDataList as its data and chooses the row layout from each item's type.
     */
    private class ListAdapter extends BaseMultiItemQuickAdapter<CollectBean.CollectList, BaseViewHolder> {

        ListAdapter() {
            super(mDataList);
            // Types 1 and 2 share the goods layout; type 3 uses the innovate layout.
            addItemType(1, R.layout.item_home_goods);
            addItemType(2, R.layout.item_home_goods);
            addItemType(3, R.layout.item_home_innovate);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CollectBean.CollectList data) {
            // Type 1 uses R.string.chanpinjingli, type 2 pinpaijingli and any other type
            // chuangxinjingli, each formatted with the item's manager.
            int manager = holder.getItemViewType() == 1 ? R.string.chanpinjingli
                    : holder.getItemViewType() == 2 ? R.string.pinpaijingli : R.string.chuangxinjingli;
            Glide.with(mFragment).load(data.getProductImg()).into((ImageView) holder.getView(R.id.iv_pic));
            // tv_apply is gone on every row of this list, whatever the type.
            holder.setGone(R.id.tv_apply, true)
                    .setText(R.id.tv_title, data.getProductTitle())
                    .setText(R.id.tv_cxjl, getString(manager, data.getManager()))
                    .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, data.getSeller()))
                    .setText(R.id.tv_price, data.getPrice())
                    .setText(R.id.tv_count, getString(R.string.yishou, data.getSellNum()));
            // Patent number, years and inventor are filled in only for type-3 rows.
            if (holder.getItemViewType() == 3) {
                holder.setText(R.id.tv_zlh, getString(R.string.zhuanlihao, data.getPatentNo(), data.getYears()))
                        .setText(R.id.tv_fmr, getString(R.string.famingren, data.getInventor()));
            }
        }
    }

    /**
     * Posted by the detail pages after a collection changes.
     */
    public static class CollectionEvent {
    }
}
