/*
 * Binds WalletFragment's status-bar spacer, four amount labels, refresh layout and list from the
 * inflated layout into its fields through Butter Knife. The back area and the withdraw button each
 * get a DebouncingOnClickListener that forwards the clicked view to onViewClicked, which tells the
 * two apart by id. unbind nulls every field and detaches both listeners. A second call to unbind
 * throws IllegalStateException because target is already null.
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

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * The back view is kept here so that unbind can remove its click listener.
   */
  private View view2131296681;

  /**
   * The withdraw button view is kept for the same reason, so its listener can be removed in
   * unbind.
   */
  private View view2131297247;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    // This view is looked up without a type check because the field is declared as a plain View.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTvKtxje = Utils.findRequiredViewAsType(source, R.id.tv_ktxje, "field 'mTvKtxje'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvWdz = Utils.findRequiredViewAsType(source, R.id.tv_wdz, "field 'mTvWdz'", TextView.class);
    target.mTvYtx = Utils.findRequiredViewAsType(source, R.id.tv_ytx, "field 'mTvYtx'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tx, "method 'onViewClicked'");
    view2131297247 = view;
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
    WalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call fails at the null check
    // instead of clearing a second time.
    this.target = null;

    target.mViewStatus = null;
    target.mTvKtxje = null;
    target.mTvTotal = null;
    target.mTvWdz = null;
    target.mTvYtx = null;
    target.mRefresh = null;
    target.mRecycler = null;

    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
  }
}
