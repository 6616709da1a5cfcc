/*
 * Connects AddMillionsListFragment to its layout: the constructor finds the status spacer, refresh
 * layout and list, and routes taps on the back area and the right-hand text to onViewClicked.
 * unbind clears those fields and listeners and may be called only once.
 */
package com.lormetor.richislands.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddMillionsListFragment_ViewBinding implements Unbinder {
  private AddMillionsListFragment target;

  /**
   * The two clicked views are kept so unbind can remove their listeners.
   */
  private View view7f0901a9;

  private View view7f0903ac;

  @UiThread
  public AddMillionsListFragment_ViewBinding(final AddMillionsListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, naming the field in the message.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0901a9 = view;
    // The debouncing listener swallows a second tap that lands in quick succession, so the
    // fragment is not pushed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view7f0903ac = view;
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
    AddMillionsListFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mRefresh = null;
    target.mRecycler = null;

    // Removing the listeners drops their references to the fragment.
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
  }
}
