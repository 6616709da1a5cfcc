/*
 * Connects FootprintFragment to its inflated layout. The constructor looks up the title text, the
 * recycler and the refresh layout by id and stores them in the fragment's fields. It also wires
 * the back button to onViewClicked through a debouncing click listener. unbind reverses all of
 * this and may run only once.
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

public class FootprintFragment_ViewBinding implements Unbinder {
  private FootprintFragment target;

  /**
   * The back view is kept so that unbind can detach its click listener.
   */
  private View llBackView;

  @UiThread
  public FootprintFragment_ViewBinding(final FootprintFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // requested type.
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
    FootprintFragment target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, which marks the bindings as released before the fragment's
    // fields are nulled.
    this.target = null;

    target.mTvTitle = null;
    target.mRecycler = null;
    target.mRefresh = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
