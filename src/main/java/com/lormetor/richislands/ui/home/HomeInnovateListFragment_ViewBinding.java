/*
 * Binds HomeInnovateListFragment's recycler and refresh layout from the inflated view and clears
 * both fields on unbind. Neither view gets a click listener, and a second unbind throws
 * IllegalStateException.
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

public class HomeInnovateListFragment_ViewBinding implements Unbinder {
  private HomeInnovateListFragment target;

  @UiThread
  public HomeInnovateListFragment_ViewBinding(HomeInnovateListFragment target, View source) {
    this.target = target;

    // A missing id fails here with the field name in the message, so the layout must contain both
    // views.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInnovateListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
