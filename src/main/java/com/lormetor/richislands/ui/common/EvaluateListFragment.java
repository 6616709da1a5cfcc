/*
 * Shows one product's reviews in a vertical list titled "评价", paged ten at a time with
 * pull-to-refresh and load-more, and a back button that pops this fragment or finishes the
 * activity. The product id comes from the arguments under "id". loadData starts the first request,
 * loadEvaluate fetches the current page, and handleResult resets or appends mDataList, which is
 * the adapter's backing list. Each review row shows the avatar, nickname, date, text and a
 * read-only star rating. When the review has images, the row adds a three-column image grid, and
 * tapping an image opens a full-screen viewer at that picture.
 */
package com.lormetor.richislands.ui.common;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.PhotoViewActivity;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.company.common.widget.CustomRoundAngleImageView;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.ProductEvaluateBean;
import com.lormetor.richislands.widget.StarBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 商品评价列表
 */
public class EvaluateListFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private ListAdapter mAdapter;
    private List<ProductEvaluateBean.EvaluateList> mDataList = new ArrayList<>();
    private Disposable mDisposable;
    private String mProductId;
    private int page = 1;
    private int limit = 10;

    /**
     * Binds one review's images. The data list feeds the grid, and mUrlList is the full list
     * handed to the viewer, so the viewer can page through every image of that review.
     */
    public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        ArrayList<String> mUrlList;

        public ImageAdapter(int layoutResId, @Nullable List<String> data, ArrayList<String> allList) {
            super(layoutResId, data);
            this.mUrlList = allList;
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, @Nullable String imgUrl) {
            CustomRoundAngleImageView image = holder.getView(R.id.iv_show);

            RequestBuilder<Drawable> builder = Glide.with(_mActivity).load(imgUrl).centerCrop();
            builder.into(image);

            // The listener is set again on every bind because holders are recycled. Reading
            // getAdapterPosition when the click happens gives the image's current index in
            // mUrlList.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //放大显示图片
                    PhotoViewActivity.gotoPhotoVIew(_mActivity, mUrlList, holder.getAdapterPosition());
                }
            });
        }
    }


    public static EvaluateListFragment newInstance(String productId) {
        EvaluateListFragment fragment = new EvaluateListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        if (getArguments() != null) {
            mProductId = getArguments().getString("id");
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Pops back to the previous fragment if one exists; if this is the first fragment, the
        // whole activity is closed.
        if (getPreFragment() != null) pop();
        else _mActivity.finish();
    }

    @Override
    public void initData() {
        super.initData();

        mTvTitle.setText("评价");

        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载
                loadEvaluate();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                page = 1;
                loadEvaluate();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        loadEvaluate();
    }

    /**
     * 拉评价数据
     */
    private void loadEvaluate() {
        // Drops any request still running, so a stale page can't land after a refresh.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = ApiUtil.getInstance().getApi().evaluate(mProductId, page, limit)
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

    private void handleResult(ProductEvaluateBean bean) {
        if (page == 1) {
            mRefresh.setEnableLoadMore(true);
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }

        // A null list ends paging; after a refresh it leaves the list empty, so the empty view
        // shows.
        if (bean.getList() == null) {
            mRefresh.setEnableLoadMore(false);
            return;
        }

        // With limit 10, 10 reviews advance page to the next number. Fewer than 10, for example 4,
        // mark the last page and disable load-more.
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
        // Disposing here prevents callbacks from touching views after they are destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_evaluate_list;
    }


    /**
     * 评价列表
     */
    private class ListAdapter extends BaseQuickAdapter<ProductEvaluateBean.EvaluateList, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_pj_rv, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, @Nullable ProductEvaluateBean.EvaluateList item) {
            //logo
            Glide.with(mFragment)
                    .load(item.getUserImg())
                    .into((ImageView) helper.getView(R.id.iv_logo));
            helper.setText(R.id.tv_name, item.getUserNick())
                    .setText(R.id.tv_date, item.getCreateTime())
                    .setText(R.id.tv_content, item.getContent());

            // The rating is filled from the item's score on every bind and disabled, so the list
            // only displays it.
            StarBar rating = helper.getView(R.id.rating);
            rating.setIntegerMark(true);
            rating.setStarMark(item.getScore());
            rating.setEnabled(false);


            //图片
            if (item.getContentImg() != null && item.getContentImg().size() > 0) {
                helper.setVisible(R.id.nine_layout, true);
                RecyclerView picRecycler = helper.getView(R.id.nine_layout);
                // A fresh layout manager and ImageAdapter are built on every bind of a review that
                // has images.
                GridLayoutManager manager = new GridLayoutManager(_mActivity, 3);
                picRecycler.setLayoutManager(manager);
                // allList is a separate copy of the review's images, passed to the viewer.
                ArrayList<String> allList = new ArrayList<>();
                allList.addAll(item.getContentImg());
                ImageAdapter adapter = new ImageAdapter(R.layout.item_image, item.getContentImg(), allList);
                picRecycler.setAdapter(adapter);
            } else {
                helper.setGone(R.id.nine_layout, true);
            }

        }
    }
}
