/*
 * Binds the detail fragment's layout views into the fragment's fields and sends clicks on five
 * views to its single onViewClicked method, then undoes both in unbind. The constructor looks up
 * each view by id in source, and a missing id or a wrong view type makes the lookup fail straight
 * away. The clickable views are also kept in this object so that unbind can remove their
 * listeners. unbind may run only once; a second call throws.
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

public class HomeBrandDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings were already cleared, which unbind
   * checks before doing anything.
   */
  private HomeBrandDetailFragment target;

  /**
   * These view references exist only so unbind can remove the click listeners; the fragment keeps
   * its own copies in its fields.
   */
  private View mSqcpjlView;

  private View mSqjxsView;

  private View mCollectionView;

  private View mCancelDrView;

  /**
   * ll_back has no fragment field, so this is the only reference that lets unbind remove its
   * listener.
   */
  private View mLlBackView;

  @UiThread
  public HomeBrandDetailFragment_ViewBinding(final HomeBrandDetailFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // The description string is only used in the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_sqcpjl, "field 'mTvSqcpjl' and method 'onViewClicked'");
    target.mTvSqcpjl = Utils.castView(view, R.id.tv_sqcpjl, "field 'mTvSqcpjl'", TextView.class);
    mSqcpjlView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked and passes itself, so the fragment
        // tells the sources apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqjxs, "field 'mTvSqjxs' and method 'onViewClicked'");
    target.mTvSqjxs = Utils.castView(view, R.id.tv_sqjxs, "field 'mTvSqjxs'", TextView.class);
    mSqjxsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvJlValue = Utils.findRequiredViewAsType(source, R.id.tv_jl_value, "field 'mTvJlValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_dr, "field 'mTvCancelDr' and method 'onViewClicked'");
    target.mTvCancelDr = Utils.castView(view, R.id.tv_cancel_dr, "field 'mTvCancelDr'", TextView.class);
    mCancelDrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mLlJxsContent = Utils.findRequiredViewAsType(source, R.id.ll_jxs_content, "field 'mLlJxsContent'", LinearLayout.class);
    target.mWebViewCp = Utils.findRequiredViewAsType(source, R.id.webView_cp, "field 'mWebViewCp'", WebView.class);
    target.mWebViewSp = Utils.findRequiredViewAsType(source, R.id.webView_sp, "field 'mWebViewSp'", WebView.class);
    // Back is bound for clicks only; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    mLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBrandDetailFragment target = this.target;
    // Reading target into a local and clearing the field first means a repeated unbind fails here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding on to a view hierarchy that has been
    // destroyed.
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

    // The anonymous listeners capture target, so each one is detached before its view reference is
    // dropped.
    mSqcpjlView.setOnClickListener(null);
    mSqcpjlView = null;
    mSqjxsView.setOnClickListener(null);
    mSqjxsView = null;
    mCollectionView.setOnClickListener(null);
    mCollectionView = null;
    mCancelDrView.setOnClickListener(null);
    mCancelDrView = null;
    mLlBackView.setOnClickListener(null);
    mLlBackView = null;
  }
}
