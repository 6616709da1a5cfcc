/*
 * Connects OrderDetailActivity's fields to the views of its layout and sends clicks on the
 * order-number view and the back area to its onViewClicked. The single-argument constructor
 * searches the activity's whole window, while the two-argument one searches a given root view.
 * Each lookup is a required one, so a missing view or a view of another type makes construction
 * throw. unbind later clears every field and click listener set here, and it may run only once.
 */
package com.lormetor.richislands.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Holds the order-number view so unbind can remove the listener attached to it.
   */
  private View view7f090398;

  /**
   * Holds the back view for the same reason; that view has no field in the activity.
   */
  private View view7f0901a9;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Using the decor view as the root lets the lookups find any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mTvOrderType'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvAddressRight = Utils.findRequiredViewAsType(source, R.id.iv_address_right, "field 'mIvAddressRight'", ImageView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'mTvYf'", TextView.class);
    target.mTvSf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'mTvSf'", TextView.class);
    target.mEtLy = Utils.findRequiredViewAsType(source, R.id.et_ly, "field 'mEtLy'", EditText.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    // This view both fills a field and receives a click listener. It is found once and then cast,
    // and the description names both uses so an error message points at either.
    view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'mTvOrderNo' and method 'onViewClicked'");
    target.mTvOrderNo = Utils.castView(view, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    view7f090398 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    // The back area gets only a listener and no field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object stays referenced.
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mLlBottom = null;
    target.mViewStatus = null;
    target.mTvTitle = null;
    target.mTvOrderType = null;
    target.mTvOrderStatus = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mIvAddressRight = null;
    target.mTvTotal = null;
    target.mTvYf = null;
    target.mTvSf = null;
    target.mEtLy = null;
    target.mTvOrderTime = null;
    target.mTvOrderNo = null;
    target.mRefresh = null;
    target.mRecycler = null;
    target.mTvShopName = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
  }
}
