/*
 * Links HomeTabFragment to its view. The status spacer goes into mViewStatus, and each of the five
 * home entries gets a click listener that calls onViewClicked with the clicked view. The entry
 * views are held in fields only so that unbind can detach their listeners; unbind also nulls
 * mViewStatus and throws if the bindings were already cleared.
 */
package com.lormetor.richislands.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;

public class HomeTabFragment_ViewBinding implements Unbinder {
  private HomeTabFragment target;

  private View tvHomeGoodsView;

  private View tvHomeBrandView;

  private View tvHomeInnovateView;

  private View tvHomeMillionsView;

  private View tvHomeRoleView;

  @UiThread
  public HomeTabFragment_ViewBinding(final HomeTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so every id bound here must exist in the
    // fragment's layout.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    view = Utils.findRequiredView(source, R.id.tv_home_goods, "method 'onViewClicked'");
    tvHomeGoodsView = view;
    // Each listener passes the clicked view itself, and onViewClicked tells the entries apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_brand, "method 'onViewClicked'");
    tvHomeBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_innovate, "method 'onViewClicked'");
    tvHomeInnovateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_millions, "method 'onViewClicked'");
    tvHomeMillionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_role, "method 'onViewClicked'");
    tvHomeRoleView = view;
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
    HomeTabFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so any later unbind reaches the check above.
    this.target = null;

    target.mViewStatus = null;

    // Each listener is removed before its field is nulled, so the detached views keep no path back
    // into the fragment.
    tvHomeGoodsView.setOnClickListener(null);
    tvHomeGoodsView = null;
    tvHomeBrandView.setOnClickListener(null);
    tvHomeBrandView = null;
    tvHomeInnovateView.setOnClickListener(null);
    tvHomeInnovateView = null;
    tvHomeMillionsView.setOnClickListener(null);
    tvHomeMillionsView = null;
    tvHomeRoleView.setOnClickListener(null);
    tvHomeRoleView = null;
  }
}
