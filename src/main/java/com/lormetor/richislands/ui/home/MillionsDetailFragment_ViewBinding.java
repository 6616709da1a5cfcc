/*
 * Looks up views in a fragment's layout root and assigns them to fields of MillionsDetailFragment,
 * then routes clicks on fourteen of them to the fragment's single onViewClicked(View) handler. The
 * constructor does all lookups and listener wiring in one pass, and any missing or wrongly typed
 * view stops construction with an exception. Each clickable view is also kept in a field here so
 * that unbind can later detach its listener. unbind must be called once, after which the
 * fragment's bound fields are null again and a second call throws.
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

public class MillionsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; its being null is how unbind detects
   * a repeated call.
   */
  private MillionsDetailFragment target;

  /**
   * Each of the fourteen View fields from here down holds a view that received a click listener,
   * kept only so unbind can reset that listener to null.
   */
  private View tvDpView;

  private View tvCpjlView;

  private View tvKfView;

  private View tvSqsjView;

  private View tvLjgmView;

  private View tvCollectionView;

  private View tvJlPhoneView;

  private View tvCancelDrView;

  private View tvJxsPhoneView;

  private View tvCencelCxView;

  private View tvWyymflView;

  private View tvScanPjView;

  /**
   * The back view and the specification view (next field) get listeners but have no matching field
   * on the fragment, so this class holds their only reference.
   */
  private View llBackView;

  private View tvSpecificationValueView;

  /**
   * Must run on the main thread because it reads and changes views; source is the root view whose
   * descendants are searched by id.
   */
  @UiThread
  public MillionsDetailFragment_ViewBinding(MillionsDetailFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent from source, so a layout
    // change that removes a required view fails here rather than later as a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Reused for every view that is both assigned to a field and given a listener, so it is looked
    // up once and then cast.
    View view;
    // The description names both the field and the method, so a missing-view error reports both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_dp, "field 'mTvDp' and method 'onViewClicked'");
    // castView checks the view against TextView and fails with the field name if the layout
    // declares another type.
    target.mTvDp = Utils.castView(view, R.id.tv_dp, "field 'mTvDp'", TextView.class);
    tvDpView = view;
    // The debouncing listener drops a click that arrives before the main thread has processed the
    // previous one, so a quick double tap reaches onViewClicked only once; the same reset covers
    // every DebouncingOnClickListener, so taps on two different bound views in that window also
    // collapse.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method with the clicked view, so onViewClicked must tell
        // the fourteen sources apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cpjl, "field 'mTvCpjl' and method 'onViewClicked'");
    target.mTvCpjl = Utils.castView(view, R.id.tv_cpjl, "field 'mTvCpjl'", TextView.class);
    tvCpjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kf, "field 'mTvKf' and method 'onViewClicked'");
    target.mTvKf = Utils.castView(view, R.id.tv_kf, "field 'mTvKf'", TextView.class);
    tvKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqsj, "field 'mTvSqsj' and method 'onViewClicked'");
    target.mTvSqsj = Utils.castView(view, R.id.tv_sqsj, "field 'mTvSqsj'", TextView.class);
    tvSqsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ljgm, "field 'mTvLjgm' and method 'onViewClicked'");
    target.mTvLjgm = Utils.castView(view, R.id.tv_ljgm, "field 'mTvLjgm'", TextView.class);
    tvLjgmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views needing no listener are fetched and cast in one step with findRequiredViewAsType.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection' and method 'onViewClicked'");
    target.mTvCollection = Utils.castView(view, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvZlhKey = Utils.findRequiredViewAsType(source, R.id.tv_zlh_key, "field 'mTvZlhKey'", TextView.class);
    target.mTvZlhValue = Utils.findRequiredViewAsType(source, R.id.tv_zlh_value, "field 'mTvZlhValue'", TextView.class);
    target.mTvZlhYear = Utils.findRequiredViewAsType(source, R.id.tv_zlh_year, "field 'mTvZlhYear'", TextView.class);
    // Divider views are bound as plain View with no type check.
    target.mViewDivider6 = Utils.findRequiredView(source, R.id.view_divider6, "field 'mViewDivider6'");
    target.mTvFmrKey = Utils.findRequiredViewAsType(source, R.id.tv_fmr_key, "field 'mTvFmrKey'", TextView.class);
    target.mTvFmrValue = Utils.findRequiredViewAsType(source, R.id.tv_fmr_value, "field 'mTvFmrValue'", TextView.class);
    target.mViewDivider7 = Utils.findRequiredView(source, R.id.view_divider7, "field 'mViewDivider7'");
    target.mTvJlKey = Utils.findRequiredViewAsType(source, R.id.tv_jl_key, "field 'mTvJlKey'", TextView.class);
    target.mTvJlValue = Utils.findRequiredViewAsType(source, R.id.tv_jl_value, "field 'mTvJlValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jl_phone, "field 'mTvJlPhone' and method 'onViewClicked'");
    target.mTvJlPhone = Utils.castView(view, R.id.tv_jl_phone, "field 'mTvJlPhone'", TextView.class);
    tvJlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_dr, "field 'mTvCancelDr' and method 'onViewClicked'");
    target.mTvCancelDr = Utils.castView(view, R.id.tv_cancel_dr, "field 'mTvCancelDr'", TextView.class);
    tvCancelDrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvJxsValue = Utils.findRequiredViewAsType(source, R.id.tv_jxs_value, "field 'mTvJxsValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jxs_phone, "field 'mTvJxsPhone' and method 'onViewClicked'");
    target.mTvJxsPhone = Utils.castView(view, R.id.tv_jxs_phone, "field 'mTvJxsPhone'", TextView.class);
    tvJxsPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cencel_cx, "field 'mTvCencelCx' and method 'onViewClicked'");
    target.mTvCencelCx = Utils.castView(view, R.id.tv_cencel_cx, "field 'mTvCencelCx'", TextView.class);
    tvCencelCxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvXglqrName = Utils.findRequiredViewAsType(source, R.id.tv_xglqr_name, "field 'mTvXglqrName'", TextView.class);
    target.mCivXglqrLogo = Utils.findRequiredViewAsType(source, R.id.civ_xglqr_logo, "field 'mCivXglqrLogo'", CircleImageView.class);
    target.mPbCount = Utils.findRequiredViewAsType(source, R.id.pb_count, "field 'mPbCount'", ProgressBar.class);
    target.mTvCountP = Utils.findRequiredViewAsType(source, R.id.tv_count_p, "field 'mTvCountP'", TextView.class);
    target.mPile = Utils.findRequiredViewAsType(source, R.id.pile, "field 'mPile'", PileLayout.class);
    target.mTvYlqCount = Utils.findRequiredViewAsType(source, R.id.tv_ylq_count, "field 'mTvYlqCount'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvCyCount = Utils.findRequiredViewAsType(source, R.id.tv_cy_count, "field 'mTvCyCount'", TextView.class);
    target.mLlYcy = Utils.findRequiredViewAsType(source, R.id.ll_ycy, "field 'mLlYcy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wyymfl, "field 'mTvWyymfl' and method 'onViewClicked'");
    target.mTvWyymfl = Utils.castView(view, R.id.tv_wyymfl, "field 'mTvWyymfl'", TextView.class);
    tvWyymflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_pj, "field 'mTvScanPj' and method 'onViewClicked'");
    target.mTvScanPj = Utils.castView(view, R.id.tv_scan_pj, "field 'mTvScanPj'", TextView.class);
    tvScanPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerPj = Utils.findRequiredViewAsType(source, R.id.recycler_pj, "field 'mRecyclerPj'", RecyclerView.class);
    target.mLlPj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'mLlPj'", LinearLayout.class);
    target.mViewDividerK5 = Utils.findRequiredView(source, R.id.view_divider_k5, "field 'mViewDividerK5'");
    target.mWebViewCp = Utils.findRequiredViewAsType(source, R.id.webView_cp, "field 'mWebViewCp'", WebView.class);
    target.mWebViewSp = Utils.findRequiredViewAsType(source, R.id.webView_sp, "field 'mWebViewSp'", WebView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // These two fields break the mXxx naming used above but are bound and cleared the same way.
    target.cl_ywhd = Utils.findRequiredViewAsType(source, R.id.cl_ywhd, "field 'cl_ywhd'", ConstraintLayout.class);
    target.view_divider_k3 = Utils.findRequiredView(source, R.id.view_divider_k3, "field 'view_divider_k3'");
    // Bound for the listener only; the description mentions just the method because no fragment
    // field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the back view, found only to attach the shared click handler, and it still fails
    // construction if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_specification_value, "method 'onViewClicked'");
    tvSpecificationValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared so the rest of the method can still reach
    // the fragment.
    MillionsDetailFragment target = this.target;
    // A second unbind finds null here and throws, so callers must invoke it exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment's fields, so if a later step throws, a retry still fails at the
    // check above instead of running half the cleanup again.
    this.target = null;

    // Nulling each bound field lets the fragment drop its references to the old view tree, for
    // example after its view is destroyed while the fragment itself lives on.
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

    // Removing listeners matters because each anonymous listener captured the constructor's target
    // parameter, not this.target, so clearing this.target alone would leave the fragment reachable
    // from every clickable view.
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
    tvJlPhoneView.setOnClickListener(null);
    tvJlPhoneView = null;
    tvCancelDrView.setOnClickListener(null);
    tvCancelDrView = null;
    tvJxsPhoneView.setOnClickListener(null);
    tvJxsPhoneView = null;
    tvCencelCxView.setOnClickListener(null);
    tvCencelCxView = null;
    tvWyymflView.setOnClickListener(null);
    tvWyymflView = null;
    tvScanPjView.setOnClickListener(null);
    tvScanPjView = null;
    // The back and specification views are released the same way even though the fragment never
    // had fields for them.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSpecificationValueView.setOnClickListener(null);
    tvSpecificationValueView = null;
  }
}
