/*
 * Looks up the recycler and the refresh layout by id in the inflated view and assigns them to
 * HomeGoodsListFragment's fields, throwing a descriptive exception if either is missing. unbind
 * sets both fields to null and may be called only once.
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

public class HomeGoodsListFragment_ViewBinding implements Unbinder {
  private HomeGoodsListFragment target;

  @UiThread
  public HomeGoodsListFragment_ViewBinding(HomeGoodsListFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodsListFragment target = this.target;
    // Throws on a repeat call because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
