/*
 * Wires the views of the add-address layout into an AddAddressFragment's fields and routes clicks
 * on the address field, the submit button and the back area to that fragment's
 * onViewClicked(View). The constructor looks up each required view in the given source view. It
 * keeps the three clickable views in its own fields so unbind can detach their listeners later.
 * unbind must run at most once, after construction. It clears the fragment's view fields and the
 * listeners so the fragment no longer holds the view tree.
 */
package com.lormetor.richislands.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;

public class AddAddressFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value marks the bindings as already
     * cleared.
     */
    private AddAddressFragment target;

    /**
     * Kept only so unbind can remove the address field's click listener. The next two View fields
     * play the same role for the submit button and the back area.
     */
    private View view7f0900e3;

    private View view7f09007e;

    private View view7f0901a9;

    @UiThread
    public AddAddressFragment_ViewBinding(final AddAddressFragment target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The address field is both a bound field and a click source. It is fetched as a plain
        // View first, cast for the field, and then given a listener. The description string is
        // what ButterKnife reports if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.et_address, "field 'mEtAddress' and method 'onViewClicked'");
        target.mEtAddress = Utils.castView(view, R.id.et_address, "field 'mEtAddress'", EditText.class);
        view7f0900e3 = view;
        // DebouncingOnClickListener passes a click on to doClick and drops rapid repeats. All
        // three listeners call the same onViewClicked(View), so the fragment must tell them apart
        // by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtXxdz = Utils.findRequiredViewAsType(source, R.id.et_xxdz, "field 'mEtXxdz'", EditText.class);
        target.mEtLxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'mEtLxr'", EditText.class);
        target.mRbNan = Utils.findRequiredViewAsType(source, R.id.rb_nan, "field 'mRbNan'", RadioButton.class);
        target.mRbNv = Utils.findRequiredViewAsType(source, R.id.rb_nv, "field 'mRbNv'", RadioButton.class);
        target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mCbMr = Utils.findRequiredViewAsType(source, R.id.cb_mr, "field 'mCbMr'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        view7f09007e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back area has no field in the fragment. It is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view7f0901a9 = view;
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
        AddAddressFragment target = this.target;
        // A second unbind call fails here instead of dereferencing the stored views that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEtAddress = null;
        target.mEtXxdz = null;
        target.mEtLxr = null;
        target.mRbNan = null;
        target.mRbNv = null;
        target.mRg = null;
        target.mEtPhone = null;
        target.mCbMr = null;
        target.mBtnSubmit = null;

        // Listeners are removed before the references are dropped. After that the views no longer
        // reach the anonymous listeners, which capture the fragment.
        view7f0900e3.setOnClickListener(null);
        view7f0900e3 = null;
        view7f09007e.setOnClickListener(null);
        view7f09007e = null;
        view7f0901a9.setOnClickListener(null);
        view7f0901a9 = null;
    }
}
