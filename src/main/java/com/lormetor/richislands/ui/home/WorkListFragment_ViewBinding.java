/*
 * Binds WorkListFragment's recycler and refresh views from the source layout using Butter Knife
 * lookups, which throw if an id is missing or has the wrong type. unbind nulls both fields once,
 * and a second call throws.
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

public class WorkListFragment_ViewBinding implements Unbinder {
  private WorkListFragment target;

  @UiThread
  public WorkListFragment_ViewBinding(WorkListFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference before the fields are nulled makes any repeat call fail at the null
    // check above instead of nulling the fields again.
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
