/*
 * Connects RoleOrderListFragment's recycler and refresh fields to views in the inflated layout,
 * and clears them again in unbind.
 */
package com.lormetor.richislands.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoleOrderListFragment_ViewBinding implements Unbinder {
  private RoleOrderListFragment target;

  @UiThread
  public RoleOrderListFragment_ViewBinding(RoleOrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks the id or if the view has another type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleOrderListFragment target = this.target;
    // A second unbind fails at once, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
