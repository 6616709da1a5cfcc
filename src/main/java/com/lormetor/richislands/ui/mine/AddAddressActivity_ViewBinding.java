/*
 * Binds AddAddressActivity's fields and three clickable views to the inflated layout and releases
 * them on unbind. The one-argument constructor uses the window's decor view as the search root.
 * All three click routes forward the tapped view to the single onViewClicked, which dispatches on
 * its id.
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

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View etAddressView;

  private View btnSubmitView;

  private View llBackView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // et_address is both a bound field and a click target, so the view is looked up once and then
    // cast, and that one reference is also kept for the listener.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'mEtAddress' and method 'onViewClicked'");
    target.mEtAddress = Utils.castView(view, R.id.et_address, "field 'mEtAddress'", EditText.class);
    etAddressView = view;
    // Each listener is a debouncing wrapper, so a quick double tap on submit does not send the
    // form twice within the debounce window.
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
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back has no field; only the view reference is kept, so that unbind can detach its
    // listener.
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
    AddAddressActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity lives on; touching them
    // after this gives a NullPointerException.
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

    // Detaching the listeners drops each anonymous class's hold on the activity.
    etAddressView.setOnClickListener(null);
    etAddressView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
