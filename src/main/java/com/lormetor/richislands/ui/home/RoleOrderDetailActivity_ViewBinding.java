/*
 * Connects RoleOrderDetailActivity's annotated fields to views looked up by id under a source
 * view. It routes clicks on tv_order_no and ll_back to onViewClicked(View). unbind reverses this:
 * it clears target, every bound field and both click listeners.
 */
package com.lormetor.richislands.ui.home;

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

public class RoleOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses null to detect a second call.
     */
    private RoleOrderDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View tvOrderNoView;
    private View llBackView;

    @UiThread
    public RoleOrderDetailActivity_ViewBinding(RoleOrderDetailActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoleOrderDetailActivity_ViewBinding(final RoleOrderDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description if the id is missing or the view has the
        // wrong type, so a layout change surfaces here at bind time.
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
        View view;
        // tv_order_no is both a field and a click target, so it is found once, cast for the field
        // and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'mTvOrderNo' and method 'onViewClicked'");
        target.mTvOrderNo = Utils.castView(view, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        tvOrderNoView = view;
        // The debouncing listener ignores clicks that arrive in quick succession before passing
        // the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        // ll_back has no field; it is looked up only to attach the click handler.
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
        RoleOrderDetailActivity target = this.target;
        // A second unbind throws, because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding no longer refers to the activity even though the fields
        // are nulled afterwards.
        this.target = null;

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

        // Detaching the listeners removes their reference to the target from the views.
        tvOrderNoView.setOnClickListener(null);
        tvOrderNoView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
