/*
 * Shows one category's goods in a two-column staggered grid with pull-to-refresh and paged
 * loading. newInstance stores the category id in the arguments and getParams reads it back.
 * initData creates the adapter, and initListener connects item clicks and the refresh layout to
 * applyProductList. Items are requested ten per page; handleResult replaces the list on page 1,
 * appends on later pages, and turns load-more on or off based on the size of each page. The page
 * counter, the single in-flight Disposable and mDataList are shared by the refresh, load-more,
 * initial-load and add-success paths.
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

public class HomeGoodsListFragment extends BaseFragment {
  @BindView(R.id.recycler)
  RecyclerView mRecycler;

  @BindView(R.id.refresh)
  SmartRefreshLayout mRefresh;

  private ListAdapter mAdapter;

  private Disposable mDisposable;

  private String mCategoryId;

  /**
   * The adapter holds this list by reference, so the grid updates by changing this list and then
   * notifying the adapter.
   */
  private List<ApplyProductListBean.ProductSearchList> mDataList = new ArrayList<>();

  public static final HomeGoodsListFragment newInstance(String id) {
    HomeGoodsListFragment fragment = new HomeGoodsListFragment();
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
  protected int getLayoutRes() {
    return R.layout.fragment_home_goods_list;
  }

  @Override
  public void initListener() {
    super.initListener();

    // Relies on initData having created mAdapter before this runs. The clicked product's id is
    // passed to DistributeActivity under the "home_goods_detail" key.
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      Bundle bundle = new Bundle();
      bundle.putString("id", mDataList.get(position).getProductId());
      DistributeActivity.distribute(_mActivity, "home_goods_detail", bundle);
    });


    mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more requests the current page, which handleResult already advanced after the last
        // full page.
        applyProductList();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts from the first page, so handleResult clears the old items.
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
    mAdapter.setEmptyView(R.layout.layout_empty);

  }

  @Override
  public void loadData() {
    super.loadData();
    showLoading();
    applyProductList();
  }


  /**
   * page is the next page to request and starts at 1; limit is both the page size and the
   * threshold for a full page.
   */
  private int page = 1;
  private int limit = 10;

  /**
   * 网络请求，获取列表数据
   */
  private void applyProductList() {
    // Cancels any request still in flight, so an older response cannot arrive after a newer one
    // and mix pages.
    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();
    }
    mDisposable = ApiUtil.getInstance()
        .getApi()
        .applyProductList(
            MemoryData.getInstance().getVerifysBean().getToken(),
            "1", mCategoryId, page, limit, ""
        )
        .observeOn(AndroidSchedulers.mainThread())
        .compose(ResponseTransformerT.handleResult())
        .compose(SchedulerProvider.getInstance().applySchedulers())
        .subscribe(applyProductListBean -> {
          dismissLoading();
          // Both the refresh and load-more states are ended, whichever action started the request.
          mRefresh.finishRefresh();
          mRefresh.finishLoadMore();

          handleResult(applyProductListBean);
        }, throwable -> {
          dismissLoading();
          mRefresh.finishRefresh();
          mRefresh.finishLoadMore();
          UIUtil.toast(throwable.getMessage());
        });
  }

  /**
   * 处理网络请求结果
   */
  private void handleResult(ApplyProductListBean bean) {
    // Example with limit 10: page 1 returns 10 items, so the list is cleared and filled, page
    // becomes 2 and load-more stays on. Page 2 then returns 4 items, which are appended; load-more
    // turns off and page stays 2.
    if (page == 1) {
      mRefresh.setEnableLoadMore(true);
      mDataList.clear();
      mAdapter.notifyDataSetChanged();
    }
    // A null list ends paging; on page 1 this leaves the grid empty, so the empty view shows.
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


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void addSuccess(AddGoodsFragment.AddGoodsSuccessEvent event) {
    // Reloads from page 1 only when the added goods belong to this fragment's category.
    if (mCategoryId.equals(event.mTypeId)) {
      page = 1;
      applyProductList();
    }
  }

  private class ListAdapter extends BaseQuickAdapter<ApplyProductListBean.ProductSearchList,
      BaseViewHolder> {

    public ListAdapter() {
      super(R.layout.item_home_goods, mDataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyProductListBean.ProductSearchList item) {
      Glide.with(mFragment)
          .load(item.getProductImg())
          .into((ImageView) helper.getView(R.id.iv_pic));
      // The manager falls back to the placeholder text when it is null or empty, and the seller
      // does the same when the seller list is empty; only the first seller is shown.
      helper.setText(R.id.tv_title, item.getProductTitle())
          .setText(R.id.tv_cxjl,
              getString(R.string.chanpinjingli,
                  TextUtils.isEmpty(item.getManager())
                      ? "暂无"
                      : item.getManager()))
          .setText(R.id.tv_jxs
              , getString(R.string.jingxiaoshang,
                  item.getSeller().size() > 0
                      ? item.getSeller().get(0)
                      : "暂无"))
          .setText(R.id.tv_price, item.getPrices())
          .setText(R.id.tv_count, getString(R.string.yishou, item.getSaleNum()));
    }
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Disposing here stops a late response from touching mRefresh or the adapter after the view is
    // gone.
    if (mDisposable != null) {
      mDisposable.dispose();
    }
  }
}
