/*
 * Wires ReceiptAddressFragment's views and clicks against a given root view and later undoes that
 * wiring. The title, the right-hand action, the list and the refresh layout are required, and a
 * missing one fails at bind time. Clicks on tv_right and ll_back go to onViewClicked through a
 * debouncing listener that drops rapid repeat clicks. The clickable views are kept so that unbind
 * can detach their listeners.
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

public class ReceiptAddressFragment_ViewBinding implements Unbinder {
  private ReceiptAddressFragment target;

  private View tvRightView;

  private View llBackView;

  /**
   * Unlike the activity form there is no single-argument constructor, so the caller must supply
   * the fragment's root view.
   */
  @UiThread
  public ReceiptAddressFragment_ViewBinding(final ReceiptAddressFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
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
    ReceiptAddressFragment target = this.target;
    // Unbinding twice throws instead of failing on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRecycler = null;
    target.mRefresh = null;

    // Detaching the listeners drops the views' references to the fragment once its view is
    // released.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
