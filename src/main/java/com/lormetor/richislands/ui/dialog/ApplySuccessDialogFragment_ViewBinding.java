/*
 * Finds the submit button in the dialog's view and makes a debounced tap call the dialog's
 * onViewClicked(). On unbind it removes that listener, and unbind may run only once.
 */
package com.lormetor.richislands.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;

public class ApplySuccessDialogFragment_ViewBinding implements Unbinder {
  private ApplySuccessDialogFragment target;

  /**
   * Kept only so that unbind can detach its listener.
   */
  private View btnSubmitView;

  @UiThread
  public ApplySuccessDialogFragment_ViewBinding(final ApplySuccessDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplySuccessDialogFragment target = this.target;
    // No fragment fields were set here, so releasing only checks for a repeat call and clears the
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
