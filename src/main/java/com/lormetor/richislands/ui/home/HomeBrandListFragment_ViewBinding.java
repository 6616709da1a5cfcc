/*
 * Binds HomeBrandListFragment's recycler and refresh layout into its fields and clears them in
 * unbind. It has no click bindings, so unbind only nulls the two fields.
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

public class HomeBrandListFragment_ViewBinding implements Unbinder {
  private HomeBrandListFragment target;

  @UiThread
  public HomeBrandListFragment_ViewBinding(HomeBrandListFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBrandListFragment target = this.target;
    // The target is cleared first, so a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
