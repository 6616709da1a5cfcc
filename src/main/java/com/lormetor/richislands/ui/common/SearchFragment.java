/*
 * Shows a paged two-column staggered grid of products that match a typed keyword, for one of three
 * listing types fixed when the fragment is created through the "type" argument. Pressing search
 * resets to page 1 and records the keyword. Pull-to-refresh and load-more reuse that keyword.
 * Every request goes through productLists, and handleResult then replaces or extends mDataList,
 * the list the adapter was built on. The type picks the item layout, the labels drawn on each item
 * and the detail screen a tap opens. Within this class a request starts only from the search
 * button or from the refresh layout's callbacks.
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
import com.lormetor.richislands.bean.ProductListBean;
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

public class SearchFragment extends BaseFragment {


    @BindView(R.id.et_key)
    EditText mEtKey;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    /**
     * Read once from the arguments in getParams; a value other than 1, 2 or 3 matches no branch in
     * initData, the click handler or convert.
     */
    private int mType; //1--商品，2--品牌，3--创新
    private ListAdapter mAdapter;
    /**
     * Shared with the adapter: ListAdapter passes this same list to its superclass, so
     * handleResult edits it in place and then calls notifyDataSetChanged instead of giving the
     * adapter a new list.
     */
    private List<ProductListBean.ProductList> mDataList = new ArrayList<>();
    private Disposable mDisposable;
    /**
     * Keyword sent with every request. It starts empty and changes only when the search button is
     * pressed, so typing without pressing search does not change what refresh or load-more ask
     * for.
     */
    private String mKey = "";

    /**
     * Next page number to request. Search and refresh set it back to 1, and only handleResult
     * moves it forward, after a full page arrives.
     */
    private int page = 1;
    /**
     * Page size; a reply with fewer items than this is taken as the last page.
     */
    private int limit = 10;

    /**
     * Stores the listing type under "type", the key getParams reads back.
     */
    public static SearchFragment newInstance(int type) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        // Without arguments mType keeps its default of 0.
        if (getArguments() != null)
            mType = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_search;
    }

    @OnClick({R.id.ll_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                _mActivity.finish();
                break;
            case R.id.tv_search:
                // Both the success and the error callback in productLists dismiss this loading
                // indicator.
                showLoading();

                // Starting again from page 1 makes handleResult clear the previous keyword's
                // results before it adds the new ones.
                page = 1;
                mKey = mEtKey.getText().toString();
                productLists();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();

        // Types 1 and 2 share the goods layout, while type 3 uses item_home_innovate, whose extra
        // patent and inventor lines are filled only for type 3 in convert.
        if (mType == 1 || mType == 2) {
            mAdapter = new ListAdapter(R.layout.item_home_goods);
        } else if (mType == 3) {
            mAdapter = new ListAdapter(R.layout.item_home_innovate);
        }

        mRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycler.setAdapter(mAdapter);
        // Shown by the adapter whenever mDataList is empty, for example after a first page comes
        // back null.
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Load-more asks for the current page, which handleResult already moved forward after the
        // last full page; refresh sets page back to 1 first so that the reply replaces the list.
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

        // The position indexes mDataList directly, the same list the adapter draws, and the
        // product id is passed under "id" to the detail route that matches the type.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mType == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataList.get(position).getProductId());
                DistributeActivity.distribute(_mActivity, "goods_detail", bundle);
            } else if (mType == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataList.get(position).getProductId());
                DistributeActivity.distribute(_mActivity, "brand_detail", bundle);
            } else if (mType == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataList.get(position).getProductId());
                DistributeActivity.distribute(_mActivity, "innovate_detail", bundle);
            }
        });
    }

    /**
     * Any request still in flight is disposed first, so an older response cannot land after a
     * newer one and mix two pages or two keywords. The keyword is the one taken when the search
     * button was last pressed, so load-more keeps paging the same search.
     */
    private void productLists() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // The type goes out as its decimal string, so type 2 is sent as "2", together with the
        // stored keyword and the paging values.
        mDisposable = ApiUtil.getInstance().getApi().productLists(String.valueOf(mType), "", mKey, page, limit, "")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    // Both refresh animations are finished, whichever gesture started the request,
                    // before handleResult runs and possibly turns load-more off.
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

    @Override
    public void onDestroyView() {
        // Cancels a pending request so that its callbacks do not touch views that are being torn
        // down.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Worked example with limit 10: after a search sets page to 1, a reply of 10 items clears the
     * list, adds the 10 and moves page to 2 with load-more on. A following reply of 4 items adds
     * them, so 14 are shown, turns load-more off and leaves page at 2.
     */
    private void handleResult(ProductListBean bean) {
        // Only a first-page reply clears the list. It also switches load-more back on, because an
        // earlier last page may have switched it off.
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }

        // A null list ends paging; on page 1 the list is already cleared at this point, so the
        // empty view appears.
        if (bean.getProductList() == null) {
            mRefresh.setEnableLoadMore(false);
            return;
        }

        // A reply of exactly limit items keeps paging open, so the end is only detected by a later
        // reply that is shorter or null.
        if (bean.getProductList().size() < limit) {
            mRefresh.setEnableLoadMore(false);
        } else {
            page++;
            mRefresh.setEnableLoadMore(true);
        }

        mDataList.addAll(bean.getProductList());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Inner class so that it can read mType, mDataList and the fragment's getString. It is built
     * on mDataList, so it shows whatever handleResult left there.
     */
    private class ListAdapter extends BaseQuickAdapter<ProductListBean.ProductList, BaseViewHolder> {

        public ListAdapter(int layoutResId) {
            super(layoutResId, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable ProductListBean.ProductList list) {
            // tv_apply is hidden on every item on this screen.
            holder.setGone(R.id.tv_apply, true);
            Glide.with(mFragment).load(list.getProductImg()).into((ImageView) holder.getView(R.id.iv_pic));
            holder.setText(R.id.tv_title, list.getProductTitle());

            // Each type formats tv_cxjl with its own label string, and only type 3 also sets
            // tv_zlh, from patent number and years, and tv_fmr, from the inventor.
            if (mType == 1) { //商品
                holder.setText(R.id.tv_cxjl, getString(R.string.chanpinjingli, list.getManager()))
                        .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, list.getSeller()))
                        .setText(R.id.tv_price, list.getPrices())
                        .setText(R.id.tv_count, getString(R.string.yishou, list.getSaleNum()));
            } else if (mType == 2) { //品牌
                holder.setText(R.id.tv_cxjl, getString(R.string.pinpaijingli, list.getManager()))
                        .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, list.getSeller()))
                        .setText(R.id.tv_price, list.getPrices())
                        .setText(R.id.tv_count, getString(R.string.yishou, list.getSaleNum()));
            } else if (mType == 3) { //创新
                holder.setText(R.id.tv_cxjl, getString(R.string.chuangxinjingli, list.getManager()))
                        .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, list.getSeller()))
                        .setText(R.id.tv_zlh, getString(R.string.zhuanlihao, list.getPatentNo(),list.getYears()))
                        .setText(R.id.tv_fmr, getString(R.string.famingren, list.getInventor()))
                        .setText(R.id.tv_price, list.getPrices())
                        .setText(R.id.tv_count, getString(R.string.yishou, list.getSaleNum()));
            }
        }
    }
}
