/*
 * Binds MainActivity's five bottom tabs. Each tab view is found once, cast to TextView for its
 * field and given a click listener that hands the view to onViewClicked. The same view objects are
 * kept so unbind can clear the fields and remove every listener; unbind throws if called twice.
 */
package com.lormetor.richislands.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvHomeView;

  private View tvGoodsView;

  private View tvBrandView;

  private View tvInnovateView;

  private View tvMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the activity's decor view, so the tab ids are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; the description names both, for the error
    // raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'mTvHome' and method 'onViewClicked'");
    // castView throws if the tab view is not a TextView.
    target.mTvHome = Utils.castView(view, R.id.tv_home, "field 'mTvHome'", TextView.class);
    tvHomeView = view;
    // onViewClicked compares the clicked view with the tab fields by identity, so the field and
    // the listener's view must be the same object, as they are here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'mTvGoods' and method 'onViewClicked'");
    target.mTvGoods = Utils.castView(view, R.id.tv_goods, "field 'mTvGoods'", TextView.class);
    tvGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'mTvBrand' and method 'onViewClicked'");
    target.mTvBrand = Utils.castView(view, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
    tvBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_innovate, "field 'mTvInnovate' and method 'onViewClicked'");
    target.mTvInnovate = Utils.castView(view, R.id.tv_innovate, "field 'mTvInnovate'", TextView.class);
    tvInnovateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'mTvMine' and method 'onViewClicked'");
    target.mTvMine = Utils.castView(view, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    tvMineView = view;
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
    MainActivity target = this.target;
    // A null target means the bindings were cleared already, so a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled after target is cleared, so the activity no longer holds the tab views
    // through them.
    target.mTvHome = null;
    target.mTvGoods = null;
    target.mTvBrand = null;
    target.mTvInnovate = null;
    target.mTvMine = null;

    // Each listener is removed before its field is nulled, so the views stop calling into the
    // activity.
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvGoodsView.setOnClickListener(null);
    tvGoodsView = null;
    tvBrandView.setOnClickListener(null);
    tvBrandView = null;
    tvInnovateView.setOnClickListener(null);
    tvInnovateView = null;
    tvMineView.setOnClickListener(null);
    tvMineView = null;
  }
}
