/*
 * Connects the goods detail layout to GoodsDetailFragment. The constructor finds each required
 * view by id in source, casts it to the field's class and assigns it. Ten views also get a
 * debouncing click listener that hands the tapped view to the fragment's onViewClicked(View), and
 * those ten are kept in this object's fields. unbind, which may run only once, nulls every
 * assigned fragment field and then removes the ten listeners.
 */
package com.lormetor.richislands.ui.goods;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.common.widget.CircleImageView;
import com.company.common.widget.PileLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import com.lormetor.richislands.R;

/**
 * An Unbinder, so the fragment can release all of these references through one call without
 * knowing which views were bound.
 */
public class GoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null marks the binding as released.
   */
  private GoodsDetailFragment target;

  /**
   * Kept only for unbind, which must reach each view again to remove the listener it was given.
   */
  private View tvCollectionView;

  private View tvScanPjView;

  private View tvWyymflView;

  private View tvKfView;

  private View tvDpView;

  private View tvSqsjView;

  private View tvLjgmView;

  private View tvCpjlView;

  private View tvSpecificationValueView;

  private View llBackView;

  /**
   * Expects the inflated view for this fragment as source and must run on the main thread. A
   * missing id or a mismatched view class throws before later views are bound, leaving the earlier
   * fields already set.
   */
  @UiThread
  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    // The anonymous listeners below capture the final parameter, not this field, so clearing the
    // field in unbind does not stop them; only removing the listeners does.
    this.target = target;

    View view;
    // Each typed lookup both finds the view and checks its class; the string names the field only
    // for the error message.
    target.mRecyclerPj = Utils.findRequiredViewAsType(source, R.id.recycler_pj, "field 'mRecyclerPj'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Found as a plain View first, so the same reference can be cast into the fragment's field,
    // remembered below and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection' and method 'onViewClicked'");
    target.mTvCollection = Utils.castView(view, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    tvCollectionView = view;
    // Taps inside the debounce window are dropped, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onViewClicked must branch on its id, since all ten listeners call
        // the same method.
        target.onViewClicked(p0);
      }
    });
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
    target.mTvJlValue = Utils.findRequiredViewAsType(source, R.id.tv_jl_value, "field 'mTvJlValue'", TextView.class);
    target.mTvJxsValue = Utils.findRequiredViewAsType(source, R.id.tv_jxs_value, "field 'mTvJxsValue'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mPbCount = Utils.findRequiredViewAsType(source, R.id.pb_count, "field 'mPbCount'", ProgressBar.class);
    target.mTvCountP = Utils.findRequiredViewAsType(source, R.id.tv_count_p, "field 'mTvCountP'", TextView.class);
    target.mTvYlqCount = Utils.findRequiredViewAsType(source, R.id.tv_ylq_count, "field 'mTvYlqCount'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvCyCount = Utils.findRequiredViewAsType(source, R.id.tv_cy_count, "field 'mTvCyCount'", TextView.class);
    target.mCivXglqrLogo = Utils.findRequiredViewAsType(source, R.id.civ_xglqr_logo, "field 'mCivXglqrLogo'", CircleImageView.class);
    target.mTvXglqrName = Utils.findRequiredViewAsType(source, R.id.tv_xglqr_name, "field 'mTvXglqrName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_scan_pj, "field 'mTvScanPj' and method 'onViewClicked'");
    target.mTvScanPj = Utils.castView(view, R.id.tv_scan_pj, "field 'mTvScanPj'", TextView.class);
    tvScanPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two web views are only bound here; nothing in this binding loads content into them or
    // tears them down beyond nulling the fields.
    target.mWebViewCp = Utils.findRequiredViewAsType(source, R.id.webView_cp, "field 'mWebViewCp'", WebView.class);
    target.mWebViewSp = Utils.findRequiredViewAsType(source, R.id.webView_sp, "field 'mWebViewSp'", WebView.class);
    target.mPile = Utils.findRequiredViewAsType(source, R.id.pile, "field 'mPile'", PileLayout.class);
    target.mLlYcy = Utils.findRequiredViewAsType(source, R.id.ll_ycy, "field 'mLlYcy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wyymfl, "field 'mTvWyymfl' and method 'onViewClicked'");
    target.mTvWyymfl = Utils.castView(view, R.id.tv_wyymfl, "field 'mTvWyymfl'", TextView.class);
    tvWyymflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kf, "field 'mTvKf' and method 'onViewClicked'");
    target.mTvKf = Utils.castView(view, R.id.tv_kf, "field 'mTvKf'", TextView.class);
    tvKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dp, "field 'mTvDp' and method 'onViewClicked'");
    target.mTvDp = Utils.castView(view, R.id.tv_dp, "field 'mTvDp'", TextView.class);
    tvDpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqsj, "field 'mTvSqsj' and method 'onViewClicked'");
    target.mTvSqsj = Utils.castView(view, R.id.tv_sqsj, "field 'mTvSqsj'", TextView.class);
    tvSqsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ljgm, "field 'mTvLjgm' and method 'onViewClicked'");
    target.mTvLjgm = Utils.castView(view, R.id.tv_ljgm, "field 'mTvLjgm'", TextView.class);
    tvLjgmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cpjl, "field 'mTvCpjl' and method 'onViewClicked'");
    target.mTvCpjl = Utils.castView(view, R.id.tv_cpjl, "field 'mTvCpjl'", TextView.class);
    tvCpjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlPj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'mLlPj'", LinearLayout.class);
    target.cl_ywhd = Utils.findRequiredViewAsType(source, R.id.cl_ywhd, "field 'cl_ywhd'", ConstraintLayout.class);
    // Unlike the back view, this clickable view is also stored in a fragment field, so it can be
    // both updated and tapped.
    view = Utils.findRequiredView(source, R.id.tv_specification_value, "field 'tv_specification_value' and method 'onViewClicked'");
    target.tv_specification_value = Utils.castView(view, R.id.tv_specification_value, "field 'tv_specification_value'", TextView.class);
    tvSpecificationValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fetched untyped, so whatever view class sits under this id is accepted.
    target.view_divider_k6 = Utils.findRequiredView(source, R.id.view_divider_k6, "field 'view_divider_k6'");
    // The back view gets a listener but no fragment field; its description names only the method,
    // for the error text.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor, fragment fields first and then listeners; afterwards the fragment
   * must not use any field this binding set.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailFragment target = this.target;
    // Guards against a double release; the second call throws here instead of dereferencing the
    // already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup means the guard already holds even if anything below were
    // to throw.
    this.target = null;

    // With these set to null, the fragment no longer pins the old view tree after its view is
    // gone.
    target.mRecyclerPj = null;
    target.mBanner = null;
    target.mRefresh = null;
    target.mTvTitle = null;
    target.mTvCollection = null;
    target.mTvGoodsTitle = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
    target.mTvJlValue = null;
    target.mTvJxsValue = null;
    target.mTvCount = null;
    target.mPbCount = null;
    target.mTvCountP = null;
    target.mTvYlqCount = null;
    target.mTvNo = null;
    target.mTvCyCount = null;
    target.mCivXglqrLogo = null;
    target.mTvXglqrName = null;
    target.mTvScanPj = null;
    target.mWebViewCp = null;
    target.mWebViewSp = null;
    target.mPile = null;
    target.mLlYcy = null;
    target.mTvWyymfl = null;
    target.mTvKf = null;
    target.mTvDp = null;
    target.mTvSqsj = null;
    target.mTvLjgm = null;
    target.mTvCpjl = null;
    target.mLlPj = null;
    target.cl_ywhd = null;
    target.tv_specification_value = null;
    target.view_divider_k6 = null;

    // Removing each listener drops the anonymous instance that captured the fragment, so the views
    // no longer reach it; the fields are then cleared too.
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvScanPjView.setOnClickListener(null);
    tvScanPjView = null;
    tvWyymflView.setOnClickListener(null);
    tvWyymflView = null;
    tvKfView.setOnClickListener(null);
    tvKfView = null;
    tvDpView.setOnClickListener(null);
    tvDpView = null;
    tvSqsjView.setOnClickListener(null);
    tvSqsjView = null;
    tvLjgmView.setOnClickListener(null);
    tvLjgmView = null;
    tvCpjlView.setOnClickListener(null);
    tvCpjlView = null;
    tvSpecificationValueView.setOnClickListener(null);
    tvSpecificationValueView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
