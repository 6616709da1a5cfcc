/*
 * Binds the views of InnovateDetailFragment's layout into the fragment's fields with Butter Knife
 * lookups that require each id to exist and match its type. Ten views also get debounced click
 * listeners, and all of them forward to the fragment's single onViewClicked. The constructor keeps
 * those ten views in private fields so that unbind can later detach their listeners. unbind must
 * run at most once: it nulls the fragment's fields, removes every listener the constructor set and
 * clears its own reference to the fragment.
 */
package com.lormetor.richislands.ui.innovate;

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

public class InnovateDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind treats null as the marker that bindings
   * are already cleared.
   */
  private InnovateDetailFragment target;

  /**
   * This field and the nine below hold the clickable views themselves, apart from the fragment's
   * fields, so unbind can still reach them after those fields are nulled.
   */
  private View tvDpView;
  private View tvCpjlView;
  private View tvKfView;
  private View tvSqsjView;
  private View tvLjgmView;
  private View tvCollectionView;
  private View tvWyymflView;
  private View tvScanPjView;
  private View llBackView;
  private View tvSpecificationValueView;

  /**
   * Must run on the UI thread. Lookups run in source order, so the first missing id or wrong type
   * throws and leaves the fields assigned before it set on the fragment.
   */
  @UiThread
  public InnovateDetailFragment_ViewBinding(final InnovateDetailFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so the same object can be cast into a
    // field, saved for unbind and given a listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The description names both the field and the method so that a failed lookup's message points
    // at both bindings that depend on tv_dp.
    view = Utils.findRequiredView(source, R.id.tv_dp, "field 'mTvDp' and method 'onViewClicked'");
    // castView checks the found view against TextView, and a mismatch throws with the tv_dp id in
    // the message.
    target.mTvDp = Utils.castView(view, R.id.tv_dp, "field 'mTvDp'", TextView.class);
    tvDpView = view;
    // The anonymous listener captures the final target and passes the clicked view through, so
    // onViewClicked has to tell sources apart by their ids. Rapid repeat clicks are dropped by the
    // debouncing base class before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_cpjl follows the same find, cast, save and listen order as tv_dp, and so do tv_kf,
    // tv_sqsj and tv_ljgm below.
    view = Utils.findRequiredView(source, R.id.tv_cpjl, "field 'mTvCpjl' and method 'onViewClicked'");
    target.mTvCpjl = Utils.castView(view, R.id.tv_cpjl, "field 'mTvCpjl'", TextView.class);
    tvCpjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kf, "field 'mTvKf' and method 'onViewClicked'");
    target.mTvKf = Utils.castView(view, R.id.tv_kf, "field 'mTvKf'", TextView.class);
    tvKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqsj, "field 'mTvSqsj' and method 'onViewClicked'");
    target.mTvSqsj = Utils.castView(view, R.id.tv_sqsj, "field 'mTvSqsj'", TextView.class);
    tvSqsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ljgm, "field 'mTvLjgm' and method 'onViewClicked'");
    target.mTvLjgm = Utils.castView(view, R.id.tv_ljgm, "field 'mTvLjgm'", TextView.class);
    tvLjgmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which finds and type-checks in one
    // call, and no extra reference is kept because there is no listener to remove later.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    // tv_collection sits among the plain bindings but is clickable, so it goes through the
    // two-step path and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection' and method 'onViewClicked'");
    target.mTvCollection = Utils.castView(view, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvJlValue = Utils.findRequiredViewAsType(source, R.id.tv_jl_value, "field 'mTvJlValue'", TextView.class);
    target.mTvJxsValue = Utils.findRequiredViewAsType(source, R.id.tv_jxs_value, "field 'mTvJxsValue'", TextView.class);
    target.mTvXglqrName = Utils.findRequiredViewAsType(source, R.id.tv_xglqr_name, "field 'mTvXglqrName'", TextView.class);
    target.mCivXglqrLogo = Utils.findRequiredViewAsType(source, R.id.civ_xglqr_logo, "field 'mCivXglqrLogo'", CircleImageView.class);
    target.mPbCount = Utils.findRequiredViewAsType(source, R.id.pb_count, "field 'mPbCount'", ProgressBar.class);
    target.mTvCountP = Utils.findRequiredViewAsType(source, R.id.tv_count_p, "field 'mTvCountP'", TextView.class);
    target.mPile = Utils.findRequiredViewAsType(source, R.id.pile, "field 'mPile'", PileLayout.class);
    target.mTvYlqCount = Utils.findRequiredViewAsType(source, R.id.tv_ylq_count, "field 'mTvYlqCount'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvCyCount = Utils.findRequiredViewAsType(source, R.id.tv_cy_count, "field 'mTvCyCount'", TextView.class);
    target.mLlYcy = Utils.findRequiredViewAsType(source, R.id.ll_ycy, "field 'mLlYcy'", LinearLayout.class);
    // tv_wyymfl and tv_scan_pj below are the last clickable views that also have fields.
    view = Utils.findRequiredView(source, R.id.tv_wyymfl, "field 'mTvWyymfl' and method 'onViewClicked'");
    target.mTvWyymfl = Utils.castView(view, R.id.tv_wyymfl, "field 'mTvWyymfl'", TextView.class);
    tvWyymflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_pj, "field 'mTvScanPj' and method 'onViewClicked'");
    target.mTvScanPj = Utils.castView(view, R.id.tv_scan_pj, "field 'mTvScanPj'", TextView.class);
    tvScanPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerPj = Utils.findRequiredViewAsType(source, R.id.recycler_pj, "field 'mRecyclerPj'", RecyclerView.class);
    target.mLlPj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'mLlPj'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // Both WebViews are bound only as references, and unbind nulls them without calling any
    // WebView method.
    target.mWebViewCp = Utils.findRequiredViewAsType(source, R.id.webView_cp, "field 'mWebViewCp'", WebView.class);
    target.mWebViewSp = Utils.findRequiredViewAsType(source, R.id.webView_sp, "field 'mWebViewSp'", WebView.class);
    target.mTvZlhValue = Utils.findRequiredViewAsType(source, R.id.tv_zlh_value, "field 'mTvZlhValue'", TextView.class);
    target.mTvZlhYear = Utils.findRequiredViewAsType(source, R.id.tv_zlh_year, "field 'mTvZlhYear'", TextView.class);
    target.mTvFmrValue = Utils.findRequiredViewAsType(source, R.id.tv_fmr_value, "field 'mTvFmrValue'", TextView.class);
    target.mTvCancelDr = Utils.findRequiredViewAsType(source, R.id.tv_cancel_dr, "field 'mTvCancelDr'", TextView.class);
    target.mTvJxsPhone = Utils.findRequiredViewAsType(source, R.id.tv_jxs_phone, "field 'mTvJxsPhone'", TextView.class);
    target.mTvCencelCx = Utils.findRequiredViewAsType(source, R.id.tv_cencel_cx, "field 'mTvCencelCx'", TextView.class);
    // Bound as a plain View with no cast, so any view type at view_divider_k6 is accepted.
    target.view_divider_k6 = Utils.findRequiredView(source, R.id.view_divider_k6, "field 'view_divider_k6'");
    target.cl_ywhd = Utils.findRequiredViewAsType(source, R.id.cl_ywhd, "field 'cl_ywhd'", ConstraintLayout.class);
    // ll_back has a click binding but no field, so its message names only the method and
    // llBackView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_specification_value is the second click-only binding, handled like ll_back.
    view = Utils.findRequiredView(source, R.id.tv_specification_value, "method 'onViewClicked'");
    tvSpecificationValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Subclasses that override this must call it. A second call throws IllegalStateException because
   * the first call left this.target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    InnovateDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field the constructor assigned is nulled, so the fragment keeps no view
    // references once unbound.
    target.mTvTitle = null;
    target.mTvDp = null;
    target.mTvCpjl = null;
    target.mTvKf = null;
    target.mTvSqsj = null;
    target.mTvLjgm = null;
    target.mBanner = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
    target.mTvGoodsTitle = null;
    target.mTvCollection = null;
    target.mTvCount = null;
    target.mTvJlValue = null;
    target.mTvJxsValue = null;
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
    target.mRefresh = null;
    target.mWebViewCp = null;
    target.mWebViewSp = null;
    target.mTvZlhValue = null;
    target.mTvZlhYear = null;
    target.mTvFmrValue = null;
    target.mTvCancelDr = null;
    target.mTvJxsPhone = null;
    target.mTvCencelCx = null;
    target.view_divider_k6 = null;
    target.cl_ywhd = null;

    // The listeners must be removed through the saved views because the fragment's fields are
    // already null and two of the views never had fields. Each listener captures the fragment, so
    // a listener left in place would keep the fragment reachable from the view tree.
    tvDpView.setOnClickListener(null);
    tvDpView = null;
    tvCpjlView.setOnClickListener(null);
    tvCpjlView = null;
    tvKfView.setOnClickListener(null);
    tvKfView = null;
    tvSqsjView.setOnClickListener(null);
    tvSqsjView = null;
    tvLjgmView.setOnClickListener(null);
    tvLjgmView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvWyymflView.setOnClickListener(null);
    tvWyymflView = null;
    tvScanPjView.setOnClickListener(null);
    tvScanPjView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSpecificationValueView.setOnClickListener(null);
    tvSpecificationValueView = null;
  }
}
