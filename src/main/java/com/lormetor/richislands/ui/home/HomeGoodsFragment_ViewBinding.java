/*
 * Binds HomeGoodsFragment's views from an inflated layout and routes its clickable views to
 * onViewClicked. The constructor looks up each required view by id and stores the edit text, tab
 * layout and pager in the fragment's fields. It also attaches a debouncing click listener to each
 * of the five clickable views, and keeps each of those views in a field here so unbind can detach
 * it. unbind reverses all of this and can run only once.
 */
package com.lormetor.richislands.ui.home;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;
import com.google.android.material.tabs.TabLayout;

public class HomeGoodsFragment_ViewBinding implements Unbinder {
  private HomeGoodsFragment target;

  private View view7f0900f9;

  private View view7f0901a9;

  private View view7f0903b2;

  private View view7f090270;

  private View view7f090283;

  @UiThread
  public HomeGoodsFragment_ViewBinding(final HomeGoodsFragment target, View source) {
    this.target = target;

    View view;
    // The key field is both a bound field and a click target, so one lookup serves both.
    // findRequiredView throws with the quoted description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.et_key, "field 'mEtKey' and method 'onViewClicked'");
    target.mEtKey = Utils.castView(view, R.id.et_key, "field 'mEtKey'", EditText.class);
    view7f0900f9 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, which guards against opening two screens or sending two requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0903b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onViewClicked'");
    view7f090270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    view7f090283 = view;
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
    HomeGoodsFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKey = null;
    target.mTab = null;
    target.mViewPager = null;

    // Listeners are cleared before the view references are dropped, so the views no longer reach
    // the fragment through the anonymous listeners that capture it.
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;
    view7f090270.setOnClickListener(null);
    view7f090270 = null;
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
  }
}
