/*
 * Connects CategoryTabFragment to its inflated view. It fills the status, tab and pager fields and
 * sends clicks on the cart icon, the search text and the key field to onViewClicked. unbind nulls
 * those fields and removes the three listeners, and it throws if called a second time.
 */
package com.lormetor.richislands.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import com.lormetor.richislands.R;

public class CategoryTabFragment_ViewBinding implements Unbinder {
  private CategoryTabFragment target;

  /**
   * These three clickable views are kept only so that unbind can remove their listeners.
   */
  private View view7f090318;
  private View view7f09062b;
  private View view7f09062f;

  @UiThread
  public CategoryTabFragment_ViewBinding(final CategoryTabFragment target, View source) {
    this.target = target;

    View view;
    // view_status is bound as a plain View, so its type in the layout does not matter.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_car, "method 'onViewClicked'");
    view7f090318 = view;
    // Each listener hands the clicked view to onViewClicked, which tells the three apart by id;
    // et_key and tv_search take the same path there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f09062b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_key, "method 'onViewClicked'");
    view7f09062f = view;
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
    CategoryTabFragment target = this.target;
    // target is cleared before the field resets, so a second unbind fails the null check above
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTab = null;
    target.mViewPager = null;

    // The listeners are removed so the detached views keep no path back into the fragment.
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f09062b.setOnClickListener(null);
    view7f09062b = null;
    view7f09062f.setOnClickListener(null);
    view7f09062f = null;
  }
}
