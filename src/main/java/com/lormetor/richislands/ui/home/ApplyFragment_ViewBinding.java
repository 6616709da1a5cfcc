/*
 * Connects ApplyFragment to its layout: the constructor finds the title, reason, company and role
 * views and the submit button, and routes taps on submit and the back area to onViewClicked.
 * unbind clears every bound field and removes both listeners, and a second call throws.
 */
package com.lormetor.richislands.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;

public class ApplyFragment_ViewBinding implements Unbinder {
  private ApplyFragment target;

  /**
   * The two clicked views are kept so unbind can remove their listeners.
   */
  private View view7f09007e;

  private View view7f0901a9;

  @UiThread
  public ApplyFragment_ViewBinding(final ApplyFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
    // The submit button is found once and used both as a field and as a click target; castView
    // then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view7f09007e = view;
    // The debouncing listener ignores a second tap in quick succession, so one press cannot send
    // the application twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", EditText.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    target.mEtRole = Utils.findRequiredViewAsType(source, R.id.et_role, "field 'mEtRole'", EditText.class);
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
    ApplyFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvReason = null;
    target.mEtReason = null;
    target.mBtnSubmit = null;
    target.mEtCompany = null;
    target.mLlCompany = null;
    target.mEtRole = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
  }
}
