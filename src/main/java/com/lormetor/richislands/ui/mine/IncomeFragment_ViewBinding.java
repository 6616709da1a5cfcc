/*
 * Connects IncomeFragment to its inflated layout. The constructor binds the status-bar spacer as a
 * plain View, binds the title, recycler and refresh layout by type, and routes back-button taps
 * through a debouncing listener to onViewClicked. unbind nulls those four fields and detaches the
 * listener, and may be called only once.
 */
package com.lormetor.richislands.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeFragment_ViewBinding implements Unbinder {
  private IncomeFragment target;

  /**
   * Held so that unbind can remove the back button's click listener.
   */
  private View llBackView;

  @UiThread
  public IncomeFragment_ViewBinding(final IncomeFragment target, View source) {
    this.target = target;

    // The spacer is bound without a type check because the fragment only sets its layout params.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeFragment target = this.target;
    // A repeated unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTvTitle = null;
    target.mRecycler = null;
    target.mRefresh = null;

    // Clearing the listener releases the fragment that the anonymous listener captured.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
