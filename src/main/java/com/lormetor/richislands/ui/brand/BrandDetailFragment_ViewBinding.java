/*
 * Wires the brand detail screen's layout to BrandDetailFragment. The constructor looks up each
 * needed view by id in the inflated source and stores it in the fragment's field. For the
 * clickable views it also installs a debouncing listener that forwards the tapped view to the
 * fragment's onViewClicked(View). References to those clickable views are kept here as well,
 * because unbind needs them to detach the listeners. unbind then nulls every field it filled and
 * every listener it set, and it may run only once per binding.
 */
package com.lormetor.richislands.ui.brand;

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
 * Implements Unbinder so the fragment can hold this object and release all of its view references
 * with one unbind call.
 */
public class BrandDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private BrandDetailFragment target;

  /**
   * Each of these fields keeps one clicked view only so that unbind can clear its listener; the
   * fragment's own fields are nulled separately.
   */
  private View tvDpView;

  private View tvCpjlView;

  private View tvScanPjView;

  private View tvLjgmView;

  private View tvSqsjView;

  private View tvCollectionView;

  private View tvKfView;

  private View tvWyymflView;

  private View llBackView;

  private View tvSpecificationValueView;

  /**
   * Runs on the main thread after the layout is inflated. If any id below is absent from source,
   * or its view has the wrong class, the lookup throws, so the layout must contain every one of
   * them.
   */
  @UiThread
  public BrandDetailFragment_ViewBinding(final BrandDetailFragment target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a listener, so the same object can
    // be cast, kept and given its listener in three steps.
    View view;
    // The quoted text is used only in the exception message when the lookup fails; it does not
    // affect which view is found.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mPile = Utils.findRequiredViewAsType(source, R.id.pile, "field 'mPile'", PileLayout.class);
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
    target.mPbCount = Utils.findRequiredViewAsType(source, R.id.pb_count, "field 'mPbCount'", ProgressBar.class);
    target.mTvCountP = Utils.findRequiredViewAsType(source, R.id.tv_count_p, "field 'mTvCountP'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvYlqCount = Utils.findRequiredViewAsType(source, R.id.tv_ylq_count, "field 'mTvYlqCount'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvCyCount = Utils.findRequiredViewAsType(source, R.id.tv_cy_count, "field 'mTvCyCount'", TextView.class);
    target.mCivXglqrLogo = Utils.findRequiredViewAsType(source, R.id.civ_xglqr_logo, "field 'mCivXglqrLogo'", CircleImageView.class);
    target.mTvXglqrName = Utils.findRequiredViewAsType(source, R.id.tv_xglqr_name, "field 'mTvXglqrName'", TextView.class);
    target.mWebViewCp = Utils.findRequiredViewAsType(source, R.id.webView_cp, "field 'mWebViewCp'", WebView.class);
    target.mWebViewSp = Utils.findRequiredViewAsType(source, R.id.webView_sp, "field 'mWebViewSp'", WebView.class);
    target.mLlPj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'mLlPj'", LinearLayout.class);
    target.mRecyclerPj = Utils.findRequiredViewAsType(source, R.id.recycler_pj, "field 'mRecyclerPj'", RecyclerView.class);
    // Clickable views are found untyped first, because the same View is both cast into the
    // fragment's field and kept here for its listener.
    view = Utils.findRequiredView(source, R.id.tv_dp, "field 'mTvDp' and method 'onViewClicked'");
    target.mTvDp = Utils.castView(view, R.id.tv_dp, "field 'mTvDp'", TextView.class);
    tvDpView = view;
    // The debouncing listener drops a tap that arrives before the reset posted after the last
    // accepted tap has run, so a rapid double tap reaches the fragment once. That reset state is
    // shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final parameter rather than the field, so every
        // clickable view calls the same onViewClicked with itself, and the fragment tells the taps
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mTvJlValue = Utils.findRequiredViewAsType(source, R.id.tv_jl_value, "field 'mTvJlValue'", TextView.class);
    target.mTvJxsValue = Utils.findRequiredViewAsType(source, R.id.tv_jxs_value, "field 'mTvJxsValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cpjl, "field 'mTvCpjl' and method 'onViewClicked'");
    target.mTvCpjl = Utils.castView(view, R.id.tv_cpjl, "field 'mTvCpjl'", TextView.class);
    tvCpjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_pj, "field 'mTvScanPj' and method 'onViewClicked'");
    target.mTvScanPj = Utils.castView(view, R.id.tv_scan_pj, "field 'mTvScanPj'", TextView.class);
    tvScanPjView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_sqsj, "field 'mTvSqsj' and method 'onViewClicked'");
    target.mTvSqsj = Utils.castView(view, R.id.tv_sqsj, "field 'mTvSqsj'", TextView.class);
    tvSqsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection' and method 'onViewClicked'");
    target.mTvCollection = Utils.castView(view, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    tvCollectionView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_wyymfl, "field 'mTvWyymfl' and method 'onViewClicked'");
    target.mTvWyymfl = Utils.castView(view, R.id.tv_wyymfl, "field 'mTvWyymfl'", TextView.class);
    tvWyymflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlYcy = Utils.findRequiredViewAsType(source, R.id.ll_ycy, "field 'mLlYcy'", LinearLayout.class);
    target.cl_ywhd = Utils.findRequiredViewAsType(source, R.id.cl_ywhd, "field 'cl_ywhd'", ConstraintLayout.class);
    // Looked up without a class check, so any view type under this id is accepted.
    target.view_divider_k6 = Utils.findRequiredView(source, R.id.view_divider_k6, "field 'view_divider_k6'");
    // Only a listener is set here, with no fragment field, so the view is reachable afterwards
    // only through llBackView.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with the back view, tapping the specification value goes to onViewClicked without the
    // fragment keeping the view.
    view = Utils.findRequiredView(source, R.id.tv_specification_value, "method 'onViewClicked'");
    tvSpecificationValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call this once; afterwards each field this binding set on the fragment is null and each
   * listener it installed is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    BrandDetailFragment target = this.target;
    // A second call ends here with an exception rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above fails for any later call even though this call carries on
    // with the local copy.
    this.target = null;

    // The fragment's fields are nulled so that a fragment which outlives its view does not keep
    // the old view tree reachable.
    target.mTvTitle = null;
    target.mRefresh = null;
    target.mBanner = null;
    target.mPile = null;
    target.mTvGoodsTitle = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
    target.mPbCount = null;
    target.mTvCountP = null;
    target.mTvCount = null;
    target.mTvYlqCount = null;
    target.mTvNo = null;
    target.mTvCyCount = null;
    target.mCivXglqrLogo = null;
    target.mTvXglqrName = null;
    target.mWebViewCp = null;
    target.mWebViewSp = null;
    target.mLlPj = null;
    target.mRecyclerPj = null;
    target.mTvDp = null;
    target.mTvJlValue = null;
    target.mTvJxsValue = null;
    target.mTvCpjl = null;
    target.mTvScanPj = null;
    target.mTvLjgm = null;
    target.mTvSqsj = null;
    target.mTvCollection = null;
    target.mTvKf = null;
    target.mTvWyymfl = null;
    target.mLlYcy = null;
    target.cl_ywhd = null;
    target.view_divider_k6 = null;

    // Each retained view loses its listener, and the anonymous listeners captured the fragment, so
    // clearing both breaks the link from the views back to the fragment.
    tvDpView.setOnClickListener(null);
    tvDpView = null;
    tvCpjlView.setOnClickListener(null);
    tvCpjlView = null;
    tvScanPjView.setOnClickListener(null);
    tvScanPjView = null;
    tvLjgmView.setOnClickListener(null);
    tvLjgmView = null;
    tvSqsjView.setOnClickListener(null);
    tvSqsjView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvKfView.setOnClickListener(null);
    tvKfView = null;
    tvWyymflView.setOnClickListener(null);
    tvWyymflView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSpecificationValueView.setOnClickListener(null);
    tvSpecificationValueView = null;
  }
}
