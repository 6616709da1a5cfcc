/*
 * Connects WithdrawalFragment's annotated fields and click handler to the views of a given layout.
 * The constructor looks up each required view by id, assigns it to the fragment, and gives
 * tv_right, ll_back and btn_submit debouncing listeners. All three listeners forward to
 * onViewClicked with the clicked view, and that method switches on its id. unbind undoes this
 * exactly once: it clears the fields, detaches the listeners, and throws if called again.
 */
package com.lormetor.richislands.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;

public class WithdrawalFragment_ViewBinding implements Unbinder {
  private WithdrawalFragment target;

  /**
   * These view fields keep the clickable views so unbind can detach their listeners after the
   * fragment's own fields are cleared.
   */
  private View view2131297196;

  private View view2131296382;

  private View view2131296681;

  @UiThread
  public WithdrawalFragment_ViewBinding(final WithdrawalFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the source layout; the quoted text names
    // the field in that error.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_right is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131297196 = view;
    // The debouncing listener suppresses a repeat click that arrives before the first one is
    // handled, so onViewClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtJe = Utils.findRequiredViewAsType(source, R.id.et_je, "field 'mEtJe'", EditText.class);
    target.mEtBankCode = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'mEtBankCode'", EditText.class);
    target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296382 = view;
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
    WithdrawalFragment target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mEtJe = null;
    target.mEtBankCode = null;
    target.mEtBankName = null;

    // Removing the listeners drops the anonymous classes that reference the fragment.
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
