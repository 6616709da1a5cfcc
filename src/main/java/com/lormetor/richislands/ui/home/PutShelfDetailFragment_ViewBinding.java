/*
 * Binds a PutShelfDetailFragment to its layout's views and later clears them. The constructor
 * resolves each required id under source, assigns the fragment's fields, and gives ten click
 * sources a debounced listener. Every listener calls the fragment's one onViewClicked(View). The
 * View references held in this class exist only so unbind can remove those listeners after nulling
 * the fragment's fields. Construction happens once on the main thread; unbind may then run once.
 */
package com.lormetor.richislands.ui.home;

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
import com.lormetor.richislands.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Keeps the fragment plus one View per click source. Of those click sources, ll_back and tv_jxs
 * are kept only here, not in fragment fields.
 */
public class PutShelfDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind, which uses that null to reject a repeated
   * call.
   */
  private PutShelfDetailFragment target;

  /**
   * This field and the other View fields below are used only by unbind, to remove the listener
   * that the constructor attached.
   */
  private View mTvSqsjView;

  private View mTvCollectionView;

  private View mTvJlPhoneView;

  private View mTvCancelDrView;

  private View mTvJxsPhoneView;

  private View mTvCencelCxView;

  private View mTvWyymflView;

  private View mTvScanPjView;

  private View mLlBackView;

  private View mTvJxsView;

  /**
   * Must run on the main thread. source must contain every id below, because each required lookup
   * throws IllegalStateException naming the field when an id is missing, and a view of the wrong
   * class also fails. Lookups run in order, so the first bad id stops binding before the later
   * fields are set.
   */
  @UiThread
  public PutShelfDetailFragment_ViewBinding(final PutShelfDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Each clickable field is found once as a View, cast into the fragment field, kept locally,
    // and then given its listener. All four steps use the same object.
    view = Utils.findRequiredView(source, R.id.tv_sqsj, "field 'mTvSqsj' and method 'onViewClicked'");
    target.mTvSqsj = Utils.castView(view, R.id.tv_sqsj, "field 'mTvSqsj'", TextView.class);
    mTvSqsjView = view;
    // The debouncing listener drops a click that comes before its re-enable task runs on the main
    // thread, so a rapid double tap triggers onViewClicked once. It captures the final parameter
    // target, so the fragment stays referenced until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself here. onViewClicked has to branch on p0's id to know
        // which one was tapped.
        target.onViewClicked(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection' and method 'onViewClicked'");
    target.mTvCollection = Utils.castView(view, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    mTvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvZlhKey = Utils.findRequiredViewAsType(source, R.id.tv_zlh_key, "field 'mTvZlhKey'", TextView.class);
    target.mTvZlhValue = Utils.findRequiredViewAsType(source, R.id.tv_zlh_value, "field 'mTvZlhValue'", TextView.class);
    target.mTvZlhYear = Utils.findRequiredViewAsType(source, R.id.tv_zlh_year, "field 'mTvZlhYear'", TextView.class);
    // Divider views are stored as plain View without a type check.
    target.mViewDivider6 = Utils.findRequiredView(source, R.id.view_divider6, "field 'mViewDivider6'");
    target.mTvFmrKey = Utils.findRequiredViewAsType(source, R.id.tv_fmr_key, "field 'mTvFmrKey'", TextView.class);
    target.mTvFmrValue = Utils.findRequiredViewAsType(source, R.id.tv_fmr_value, "field 'mTvFmrValue'", TextView.class);
    target.mViewDivider7 = Utils.findRequiredView(source, R.id.view_divider7, "field 'mViewDivider7'");
    target.mTvJlKey = Utils.findRequiredViewAsType(source, R.id.tv_jl_key, "field 'mTvJlKey'", TextView.class);
    target.mTvJlValue = Utils.findRequiredViewAsType(source, R.id.tv_jl_value, "field 'mTvJlValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jl_phone, "field 'mTvJlPhone' and method 'onViewClicked'");
    target.mTvJlPhone = Utils.castView(view, R.id.tv_jl_phone, "field 'mTvJlPhone'", TextView.class);
    mTvJlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_dr, "field 'mTvCancelDr' and method 'onViewClicked'");
    target.mTvCancelDr = Utils.castView(view, R.id.tv_cancel_dr, "field 'mTvCancelDr'", TextView.class);
    mTvCancelDrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the value view of this pair is bound; no tv_jxs_key lookup is made, so the layout need
    // not contain that id.
    target.mTvJxsValue = Utils.findRequiredViewAsType(source, R.id.tv_jxs_value, "field 'mTvJxsValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jxs_phone, "field 'mTvJxsPhone' and method 'onViewClicked'");
    target.mTvJxsPhone = Utils.castView(view, R.id.tv_jxs_phone, "field 'mTvJxsPhone'", TextView.class);
    mTvJxsPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cencel_cx, "field 'mTvCencelCx' and method 'onViewClicked'");
    target.mTvCencelCx = Utils.castView(view, R.id.tv_cencel_cx, "field 'mTvCencelCx'", TextView.class);
    mTvCencelCxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvXglqrName = Utils.findRequiredViewAsType(source, R.id.tv_xglqr_name, "field 'mTvXglqrName'", TextView.class);
    // CircleImageView and PileLayout come from the common widget package. The cast requires the
    // layout to use those exact classes or subclasses of them.
    target.mCivXglqrLogo = Utils.findRequiredViewAsType(source, R.id.civ_xglqr_logo, "field 'mCivXglqrLogo'", CircleImageView.class);
    // Stored as ProgressBar, so the view at pb_count must be a ProgressBar or a subclass of it.
    target.mPbCount = Utils.findRequiredViewAsType(source, R.id.pb_count, "field 'mPbCount'", ProgressBar.class);
    target.mTvCountP = Utils.findRequiredViewAsType(source, R.id.tv_count_p, "field 'mTvCountP'", TextView.class);
    target.mPile = Utils.findRequiredViewAsType(source, R.id.pile, "field 'mPile'", PileLayout.class);
    target.mTvYlqCount = Utils.findRequiredViewAsType(source, R.id.tv_ylq_count, "field 'mTvYlqCount'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvCyCount = Utils.findRequiredViewAsType(source, R.id.tv_cy_count, "field 'mTvCyCount'", TextView.class);
    target.mLlYcy = Utils.findRequiredViewAsType(source, R.id.ll_ycy, "field 'mLlYcy'", LinearLayout.class);
    // Like the other click sources, this view shares the fragment's single onViewClicked entry
    // point.
    view = Utils.findRequiredView(source, R.id.tv_wyymfl, "field 'mTvWyymfl' and method 'onViewClicked'");
    target.mTvWyymfl = Utils.castView(view, R.id.tv_wyymfl, "field 'mTvWyymfl'", TextView.class);
    mTvWyymflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_pj, "field 'mTvScanPj' and method 'onViewClicked'");
    target.mTvScanPj = Utils.castView(view, R.id.tv_scan_pj, "field 'mTvScanPj'", TextView.class);
    mTvScanPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is only located here. No adapter or layout manager is set in this class.
    target.mRecyclerPj = Utils.findRequiredViewAsType(source, R.id.recycler_pj, "field 'mRecyclerPj'", RecyclerView.class);
    target.mLlPj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'mLlPj'", LinearLayout.class);
    target.mViewDividerK5 = Utils.findRequiredView(source, R.id.view_divider_k5, "field 'mViewDividerK5'");
    target.mWebViewCp = Utils.findRequiredViewAsType(source, R.id.webView_cp, "field 'mWebViewCp'", WebView.class);
    target.mWebViewSp = Utils.findRequiredViewAsType(source, R.id.webView_sp, "field 'mWebViewSp'", WebView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // These two fields use a different naming style from the m-prefixed fields but are bound and
    // cleared the same way.
    target.cl_ywhd = Utils.findRequiredViewAsType(source, R.id.cl_ywhd, "field 'cl_ywhd'", ConstraintLayout.class);
    target.view_divider_k3 = Utils.findRequiredView(source, R.id.view_divider_k3, "field 'view_divider_k3'");
    // ll_back is looked up only for its click listener. No fragment field receives it, so
    // mLlBackView is the sole stored reference.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    mLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_jxs is bound last and for clicks only. The fragment gets no field for this view; only
    // mTvJxsView keeps it.
    view = Utils.findRequiredView(source, R.id.tv_jxs, "method 'onViewClicked'");
    mTvJxsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * An override must call this method. It can succeed only once; a second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Working on a local copy lets this.target be cleared straight away, which marks the bindings
    // as released.
    PutShelfDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each fragment field the constructor set, so the fragment holds no views after unbind.
    target.mTvTitle = null;
    target.mTvSqsj = null;
    target.mBanner = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
    target.mTvGoodsTitle = null;
    target.mTvCollection = null;
    target.mTvCount = null;
    target.mTvZlhKey = null;
    target.mTvZlhValue = null;
    target.mTvZlhYear = null;
    target.mViewDivider6 = null;
    target.mTvFmrKey = null;
    target.mTvFmrValue = null;
    target.mViewDivider7 = null;
    target.mTvJlKey = null;
    target.mTvJlValue = null;
    target.mTvJlPhone = null;
    target.mTvCancelDr = null;
    target.mTvJxsValue = null;
    target.mTvJxsPhone = null;
    target.mTvCencelCx = null;
    target.mTvXglqrName = null;
    target.mCivXglqrLogo = null;
    target.mPbCount = null;
    target.mTvCountP = null;
    target.mPile = null;
    target.mTvYlqCount = null;
    target.mTvNo = null;
    target.mTvCyCount = null;
    target.mLlYcy = null;
    target.mTvWyymfl = null;
    target.mTvScanPj = null;
    target.mRecyclerPj = null;
    target.mLlPj = null;
    target.mViewDividerK5 = null;
    target.mWebViewCp = null;
    target.mWebViewSp = null;
    target.mRefresh = null;
    target.cl_ywhd = null;
    target.view_divider_k3 = null;

    // Removing each listener releases the anonymous listener that captured the fragment. The views
    // are also dropped from this binding.
    mTvSqsjView.setOnClickListener(null);
    mTvSqsjView = null;
    mTvCollectionView.setOnClickListener(null);
    mTvCollectionView = null;
    mTvJlPhoneView.setOnClickListener(null);
    mTvJlPhoneView = null;
    mTvCancelDrView.setOnClickListener(null);
    mTvCancelDrView = null;
    mTvJxsPhoneView.setOnClickListener(null);
    mTvJxsPhoneView = null;
    mTvCencelCxView.setOnClickListener(null);
    mTvCencelCxView = null;
    mTvWyymflView.setOnClickListener(null);
    mTvWyymflView = null;
    mTvScanPjView.setOnClickListener(null);
    mTvScanPjView = null;
    mLlBackView.setOnClickListener(null);
    mLlBackView = null;
    // tv_jxs is released last, matching the order in which it was bound.
    mTvJxsView.setOnClickListener(null);
    mTvJxsView = null;
  }
}
