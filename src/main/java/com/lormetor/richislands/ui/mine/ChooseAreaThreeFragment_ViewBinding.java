/*
 * Connects a ChooseAreaThreeFragment to its layout. The constructor looks up the title, list and
 * refresh views into the fragment's fields and sends back-row taps to onViewClicked, which pops
 * the fragment. unbind undoes this exactly once, nulling those fields and removing the back
 * listener.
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

public class ChooseAreaThreeFragment_ViewBinding implements Unbinder {
  private ChooseAreaThreeFragment target;

  /**
   * Held so unbind can detach the listener it set.
   */
  private View llBack;

  @UiThread
  public ChooseAreaThreeFragment_ViewBinding(final ChooseAreaThreeFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // Throws with the given description if the layout has no ll_back view.
    View view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBack = view;
    // Repeated quick taps are collapsed into one, so the fragment is popped only once.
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
    ChooseAreaThreeFragment target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecycler = null;
    target.mRefresh = null;

    llBack.setOnClickListener(null);
    llBack = null;
  }
}
