/*
 * Connects HomeInnovateDetailFragment to its inflated layout: the constructor finds each annotated
 * view by id, stores it in the fragment's field, and gives each clickable id a debouncing listener
 * that forwards to onViewClicked. unbind reverses this by clearing the fragment's fields and
 * removing each listener, so no view reference remains after the fragment's view is gone. It must
 * be created with the root view after inflation and unbound at most once.
 */
package com.lormetor.richislands.ui.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeInnovateDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private HomeInnovateDetailFragment target;

  /**
   * Clickable views are kept in these fields only so unbind can remove their listeners.
   */
  private View mSqcpjlView;

  private View mSqjxsView;

  private View mCollectionView;

  private View mCancelDrView;

  private View mBackView;

  /**
   * Required lookups throw if an id is missing or has the wrong type, with the description string
   * naming the field or method, so a layout change fails at bind time instead of as a later null.
   */
  @UiThread
  public HomeInnovateDetailFragment_ViewBinding(HomeInnovateDetailFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One local is reused for each clickable view: found, cast into the fragment field,
    // remembered, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sqcpjl, "field 'mTvSqcpjl' and method 'onViewClicked'");
    target.mTvSqcpjl = Utils.castView(view, R.id.tv_sqcpjl, "field 'mTvSqcpjl'", TextView.class);
    mSqcpjlView = view;
    // The debouncing listener ignores further clicks until the pending one has been handled on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqjxs, "field 'mTvSqjxs' and method 'onViewClicked'");
    target.mTvSqjxs = Utils.castView(view, R.id.tv_sqjxs, "field 'mTvSqjxs'", TextView.class);
    mSqjxsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection' and method 'onViewClicked'");
    target.mTvCollection = Utils.castView(view, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    mCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvJlValue = Utils.findRequiredViewAsType(source, R.id.tv_jl_value, "field 'mTvJlValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_dr, "field 'mTvCancelDr' and method 'onViewClicked'");
    target.mTvCancelDr = Utils.castView(view, R.id.tv_cancel_dr, "field 'mTvCancelDr'", TextView.class);
    mCancelDrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mLlJxsContent = Utils.findRequiredViewAsType(source, R.id.ll_jxs_content, "field 'mLlJxsContent'", LinearLayout.class);
    target.mWebViewCp = Utils.findRequiredViewAsType(source, R.id.webView_cp, "field 'mWebViewCp'", WebView.class);
    target.mWebViewSp = Utils.findRequiredViewAsType(source, R.id.webView_sp, "field 'mWebViewSp'", WebView.class);
    target.mTvZlhValue = Utils.findRequiredViewAsType(source, R.id.tv_zlh_value, "field 'mTvZlhValue'", TextView.class);
    target.mTvZlhYear = Utils.findRequiredViewAsType(source, R.id.tv_zlh_year, "field 'mTvZlhYear'", TextView.class);
    target.mTvFmrValue = Utils.findRequiredViewAsType(source, R.id.tv_fmr_value, "field 'mTvFmrValue'", TextView.class);
    // The back row has no field, only a click binding, so it is found but never cast.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the fragment's fields first, then detaches each stored listener so none keeps the
   * fragment reachable through its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeInnovateDetailFragment target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSqcpjl = null;
    target.mTvSqjxs = null;
    target.mLlBottom = null;
    target.mBanner = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
    target.mTvGoodsTitle = null;
    target.mTvCollection = null;
    target.mTvJlValue = null;
    target.mTvCancelDr = null;
    target.mRefresh = null;
    target.mLlJxsContent = null;
    target.mWebViewCp = null;
    target.mWebViewSp = null;
    target.mTvZlhValue = null;
    target.mTvZlhYear = null;
    target.mTvFmrValue = null;

    mSqcpjlView.setOnClickListener(null);
    mSqcpjlView = null;
    mSqjxsView.setOnClickListener(null);
    mSqjxsView = null;
    mCollectionView.setOnClickListener(null);
    mCollectionView = null;
    mCancelDrView.setOnClickListener(null);
    mCancelDrView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
