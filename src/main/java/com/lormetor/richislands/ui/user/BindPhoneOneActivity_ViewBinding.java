/*
 * Binds a BindPhoneOneActivity to its layout. Seven fields get their views, and clicks on
 * get-code, back and submit all go to the activity's single onViewClicked. The one-argument
 * constructor uses the window's decor view as the root, so the content view must already be set.
 * unbind clears the fields and detaches the three listeners, and a second unbind throws.
 */
package com.lormetor.richislands.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;

public class BindPhoneOneActivity_ViewBinding implements Unbinder {
  private BindPhoneOneActivity target;

  private View tvGetCodeView;

  private View llBackView;

  private View btnSubmitView;

  @UiThread
  public BindPhoneOneActivity_ViewBinding(BindPhoneOneActivity target) {
    // Searching from the decor view covers the whole window, so setContentView must have run
    // already or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneOneActivity_ViewBinding(final BindPhoneOneActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", EditText.class);
    // The get-code view is both a field and a click target. It is found once, cast for the field
    // and kept as tvGetCodeView for unbind. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mViewDivider is kept as a plain View, so no type check is made on it.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    BindPhoneOneActivity target = this.target;
    // A second unbind ends here with an exception instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPassword = null;
    target.mEtConfirmPassword = null;
    target.mTvGetCode = null;
    target.mViewDivider = null;

    // Removing the listeners breaks the link from these views back to the activity through the
    // anonymous click classes.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
