/*
 * Connects ReceiveDetailFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id in source, checks its type, and assigns it to the target's
 * field. Clicks on rl_address and ll_back are sent to onViewClicked through debouncing listeners.
 * unbind reverses this: it nulls every field, detaches both listeners, and throws if called a
 * second time.
 */
package com.lormetor.richislands.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.common.widget.CustomRoundAngleImageView;
import com.lormetor.richislands.R;

public class ReceiveDetailFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null to mark the bindings as cleared.
     */
    private ReceiveDetailFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View rlAddressView;
    private View llBackView;

    @UiThread
    public ReceiveDetailFragment_ViewBinding(final ReceiveDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the layout has no view with this
        // id, and the AsType variants also check the view's class.
        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right, "field 'mTvRight'", TextView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mIvAddressRight = Utils.findRequiredViewAsType(source, R.id.iv_address_right, "field 'mIvAddressRight'", ImageView.class);
        target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", CustomRoundAngleImageView.class);
        target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
        target.mTvZlh = Utils.findRequiredViewAsType(source, R.id.tv_zlh, "field 'mTvZlh'", TextView.class);
        target.mTvFmr = Utils.findRequiredViewAsType(source, R.id.tv_fmr, "field 'mTvFmr'", TextView.class);
        target.mTvJl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'mTvJl'", TextView.class);
        target.mTvJxs = Utils.findRequiredViewAsType(source, R.id.tv_jxs, "field 'mTvJxs'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mTvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'mTvYf'", TextView.class);
        target.mEtLy = Utils.findRequiredViewAsType(source, R.id.et_ly, "field 'mEtLy'", EditText.class);
        target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        // rl_address is both a field and a click target, so it is looked up once, cast for the
        // field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onViewClicked'");
        target.rl_address = Utils.castView(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
        rlAddressView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not open the
        // address picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_back has no field and is bound only for its click, which onViewClicked handles by
        // popping the fragment.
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
        ReceiveDetailFragment target = this.target;
        // A second call to unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatus = null;
        target.mTvLeft = null;
        target.mTvRight = null;
        target.mLlBottom = null;
        target.mTvTitle = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvAddress = null;
        target.mIvAddressRight = null;
        target.mIvPic = null;
        target.mTvGoodsTitle = null;
        target.mTvZlh = null;
        target.mTvFmr = null;
        target.mTvJl = null;
        target.mTvJxs = null;
        target.mTvPrice = null;
        target.mTvCount = null;
        target.mTvTotal = null;
        target.mTvYf = null;
        target.mEtLy = null;
        target.mTvOrderTime = null;
        target.mTvOrderNo = null;
        target.mTvShopName = null;
        target.rl_address = null;

        // Detaching the listeners stops the two views from holding references to the fragment
        // after unbinding.
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
