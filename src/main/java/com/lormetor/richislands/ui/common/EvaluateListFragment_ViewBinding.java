/*
 * Fills EvaluateListFragment's title, list and refresh fields from views found by id, and sends
 * clicks on ll_back to onViewClicked. unbind clears the fields and removes that click listener.
 */
package com.lormetor.richislands.ui.common;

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

public class EvaluateListFragment_ViewBinding implements Unbinder {
  private EvaluateListFragment target;

  /**
   * The back view is kept so unbind can detach its click listener.
   */
  private View view7f0901a9;

  @UiThread
  public EvaluateListFragment_ViewBinding(final EvaluateListFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0901a9 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateListFragment target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecycler = null;
    target.mRefresh = null;

    // Removing the listener means the back view no longer holds the anonymous listener and,
    // through it, the fragment.
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
  }
}
