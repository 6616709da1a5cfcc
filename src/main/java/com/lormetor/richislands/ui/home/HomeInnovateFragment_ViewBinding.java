/*
 * Connects HomeInnovateFragment to its inflated layout. The constructor looks up each required
 * view, stores the typed ones in the fragment's fields, and sends clicks from seven views to
 * onViewClicked through debouncing listeners. The view fields here keep those clickable views so
 * unbind can remove their listeners. unbind may run only once per binding.
 */
package com.lormetor.richislands.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;
import com.google.android.material.tabs.TabLayout;

public class HomeInnovateFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private HomeInnovateFragment target;

  private View view7f0900f9;

  private View view7f0901ca;

  private View view7f090271;

  private View view7f0903b2;

  private View view7f0901a9;

  private View view7f090283;

  private View view7f090272;

  @UiThread
  public HomeInnovateFragment_ViewBinding(final HomeInnovateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is not in the layout, so every
    // listed view must exist there.
    view = Utils.findRequiredView(source, R.id.et_key, "field 'mEtKey' and method 'onViewClicked'");
    target.mEtKey = Utils.castView(view, R.id.et_key, "field 'mEtKey'", EditText.class);
    view7f0900f9 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap does not enter onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and pager are only stored; they get no click listener.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_select_year, "field 'll_select_year' and method 'onViewClicked'");
    target.ll_select_year = Utils.castView(view, R.id.ll_select_year, "field 'll_select_year'", LinearLayout.class);
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_select_year = Utils.findRequiredViewAsType(source, R.id.tv_select_year, "field 'tv_select_year'", TextView.class);
    // These views are bound only for their clicks and are not kept in any fragment field.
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
    view = Utils.findRequiredView(source, R.id.rl_add_sj, "method 'onViewClicked'");
    view7f090271 = view;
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
    view = Utils.findRequiredView(source, R.id.rl_add_user, "method 'onViewClicked'");
    view7f090272 = view;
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
    HomeInnovateFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references lets the view tree be released while the fragment
    // object stays alive.
    target.mEtKey = null;
    target.mTab = null;
    target.mViewPager = null;
    target.ll_select_year = null;
    target.tv_select_year = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // back into the fragment.
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
  }
}
