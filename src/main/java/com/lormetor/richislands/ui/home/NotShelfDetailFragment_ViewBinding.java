/*
 * Wires a NotShelfDetailFragment to the views of an inflated layout and later lets go of them. The
 * constructor finds each required id under source and stores the view in the fragment's field. For
 * each clickable id, it also keeps its own reference and installs a debounced listener that
 * forwards to the fragment's single onViewClicked(View). unbind must follow the constructor, and
 * only once: it clears the fragment's view fields, then removes every listener it added.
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

/**
 * Holds the fragment and one View per click source. The fragment itself only ever sees its
 * annotated fields.
 */
public class NotShelfDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind. unbind treats null as the sign that the bindings
   * are already cleared.
   */
  private NotShelfDetailFragment target;

  /**
   * This field and the View fields below exist only so unbind can detach the click listeners. The
   * fragment's matching fields are cleared separately.
   */
  private View mTvJxsView;

  private View mTvSqsjView;

  private View mTvCollectionView;

  private View mTvJlPhoneView;

  private View mTvCancelDrView;

  private View mTvJxsPhoneView;

  private View mTvCencelCxView;

  private View mLlBackView;

  /**
   * Must be called on the main thread with a view tree that contains every id used here.
   * findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is missing,
   * using the quoted description to name the field. A view of the wrong class also fails during
   * the cast, so binding stops at the first bad id.
   */
  @UiThread
  public NotShelfDetailFragment_ViewBinding(final NotShelfDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // For clickable fields, the view is looked up once as a plain View and then cast for the
    // field. That same View object then gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_jxs, "field 'mTvJxs' and method 'onViewClicked'");
    target.mTvJxs = Utils.castView(view, R.id.tv_jxs, "field 'mTvJxs'", TextView.class);
    mTvJxsView = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable task has run on
    // the main thread, so a quick double tap reaches onViewClicked once. The listener captures the
    // constructor parameter target, not the field, so it keeps the fragment reachable until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method with itself. onViewClicked must therefore
        // tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqsj, "field 'mTvSqsj' and method 'onViewClicked'");
    target.mTvSqsj = Utils.castView(view, R.id.tv_sqsj, "field 'mTvSqsj'", TextView.class);
    mTvSqsjView = view;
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
    mTvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvZlhKey = Utils.findRequiredViewAsType(source, R.id.tv_zlh_key, "field 'mTvZlhKey'", TextView.class);
    target.mTvZlhValue = Utils.findRequiredViewAsType(source, R.id.tv_zlh_value, "field 'mTvZlhValue'", TextView.class);
    target.mTvZlhYear = Utils.findRequiredViewAsType(source, R.id.tv_zlh_year, "field 'mTvZlhYear'", TextView.class);
    // Dividers are bound as plain View with no cast, so any view class with that id is accepted.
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
    target.mTvJxsKey = Utils.findRequiredViewAsType(source, R.id.tv_jxs_key, "field 'mTvJxsKey'", TextView.class);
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
    target.mWebViewCp = Utils.findRequiredViewAsType(source, R.id.webView_cp, "field 'mWebViewCp'", WebView.class);
    target.mWebViewSp = Utils.findRequiredViewAsType(source, R.id.webView_sp, "field 'mWebViewSp'", WebView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // ll_back has no field on the fragment. It is looked up only to attach the handler, and
    // mLlBackView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    mLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * An override must call this method. A second call throws IllegalStateException, because the
   * first call already set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy allows the field to be cleared before any other work, so a later call sees
    // the bindings as cleared.
    NotShelfDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field set by the constructor, so the fragment holds no views after unbind.
    target.mTvTitle = null;
    target.mTvJxs = null;
    target.mTvSqsj = null;
    target.mLlBottom = null;
    target.mBanner = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
    target.mTvGoodsTitle = null;
    target.mTvCollection = null;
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
    target.mTvJxsKey = null;
    target.mTvJxsValue = null;
    target.mTvJxsPhone = null;
    target.mTvCencelCx = null;
    target.mWebViewCp = null;
    target.mWebViewSp = null;
    target.mRefresh = null;

    // Clearing each listener drops the anonymous listener that captured the fragment. Afterwards
    // the views no longer refer back to it.
    mTvJxsView.setOnClickListener(null);
    mTvJxsView = null;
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
    mLlBackView.setOnClickListener(null);
    mLlBackView = null;
  }
}
