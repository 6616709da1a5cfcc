/*
 * Connects HomeSearchFragment to its layout: the constructor looks up the three required views
 * into the fragment's fields and puts debouncing click listeners on the back and search views,
 * both calling onViewClicked. unbind undoes this by clearing the fields and detaching the
 * listeners, and it can run only once.
 */
package com.lormetor.richislands.ui.common;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeSearchFragment_ViewBinding implements Unbinder {
  private HomeSearchFragment target;

  /**
   * Keeps the back view so unbind can remove its listener; the field below does the same for the
   * search view.
   */
  private View view7f0901a9;

  private View view7f0903b2;

  @UiThread
  public HomeSearchFragment_ViewBinding(final HomeSearchFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes this throw with a message naming the field.
    target.mEtKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'mEtKey'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0903b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchFragment target = this.target;
    // The first call sets target to null, so any later call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKey = null;
    target.mRecycler = null;
    target.mRefresh = null;

    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;
  }
}
