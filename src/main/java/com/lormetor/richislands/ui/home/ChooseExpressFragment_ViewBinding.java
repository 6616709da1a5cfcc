/*
 * Connects ChooseExpressFragment to its inflated layout. The constructor looks up the title, list
 * and refresh views by id and stores them in the fragment's fields. It also wires the back row's
 * click to onViewClicked. unbind undoes both, so the fragment and the back view stop referencing
 * each other.
 */
package com.lormetor.richislands.ui.home;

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

public class ChooseExpressFragment_ViewBinding implements Unbinder {
  private ChooseExpressFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View llBackView;

  @UiThread
  public ChooseExpressFragment_ViewBinding(ChooseExpressFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or has the wrong view
    // type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so one burst of taps calls pop only
    // once.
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
    ChooseExpressFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecycler = null;
    target.mRefresh = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the back
    // view.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
