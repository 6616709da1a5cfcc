/*
 * Binds the list's RecyclerView and SmartRefreshLayout from the inflated view into
 * CollectionListFragment's fields. It throws if either id is missing or has another class, and
 * nulls both fields on unbind, which may be called only once.
 */
package com.lormetor.richislands.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.lormetor.richislands.R;

public class CollectionListFragment_ViewBinding implements Unbinder {
  private CollectionListFragment target;

  @UiThread
  public CollectionListFragment_ViewBinding(final CollectionListFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionListFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
