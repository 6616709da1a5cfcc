/*
 * Binds HomeBrandFragment's key field, tab bar and pager into its fields, and sends clicks on five
 * views to its onViewClicked method. Views with only a click binding are kept only in this object,
 * so that unbind can remove their listeners. unbind clears everything once, and a second call
 * throws.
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

public class HomeBrandFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to reject a second call.
   */
  private HomeBrandFragment target;

  private View mEtKeyView;

  private View mLlBackView;

  private View mTvSearchView;

  private View mRlAddView;

  private View mRlSearchView;

  @UiThread
  public HomeBrandFragment_ViewBinding(final HomeBrandFragment target, View source) {
    this.target = target;

    View view;
    // The key field is both a bound field and a click source, so a tap opens search instead of
    // only focusing the field.
    view = Utils.findRequiredView(source, R.id.et_key, "field 'mEtKey' and method 'onViewClicked'");
    target.mEtKey = Utils.castView(view, R.id.et_key, "field 'mEtKey'", EditText.class);
    mEtKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // Back, search text, add and search bar have no fragment field; the references below exist
    // only to remove their listeners in unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    mLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    mTvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onViewClicked'");
    mRlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    mRlSearchView = view;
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
    HomeBrandFragment target = this.target;
    // The target field is cleared before anything else, so any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKey = null;
    target.mTab = null;
    target.mViewPager = null;

    // Each listener captures the fragment, so it is removed before the view reference is dropped.
    mEtKeyView.setOnClickListener(null);
    mEtKeyView = null;
    mLlBackView.setOnClickListener(null);
    mLlBackView = null;
    mTvSearchView.setOnClickListener(null);
    mTvSearchView = null;
    mRlAddView.setOnClickListener(null);
    mRlAddView = null;
    mRlSearchView.setOnClickListener(null);
    mRlSearchView = null;
  }
}
