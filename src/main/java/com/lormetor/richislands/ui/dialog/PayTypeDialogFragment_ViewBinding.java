/*
 * Connects PayTypeDialogFragment's annotated fields and its click handler to the views of an
 * inflated layout. The constructor looks up each id, then casts and stores the three field views
 * in the target. Clicks on all five views go to the single onViewClicked, which tells them apart
 * by view id. unbind reverses this: it clears the target's fields, removes the listeners and drops
 * its own references, and it can succeed only once.
 */
package com.lormetor.richislands.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;

public class PayTypeDialogFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind finds null and throws.
   */
  private PayTypeDialogFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View cbZfbView;

  private View cbWxView;

  private View llZfbView;

  private View llWxView;

  private View btnSubmitView;

  @UiThread
  public PayTypeDialogFragment_ViewBinding(final PayTypeDialogFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with the quoted description when an id is absent from the layout,
    // so a missing view surfaces at bind time rather than at first use.
    target.mTvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'mTvJine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_zfb, "field 'mCbZfb' and method 'onViewClicked'");
    target.mCbZfb = Utils.castView(view, R.id.cb_zfb, "field 'mCbZfb'", CheckBox.class);
    cbZfbView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wx, "field 'mCbWx' and method 'onViewClicked'");
    target.mCbWx = Utils.castView(view, R.id.cb_wx, "field 'mCbWx'", CheckBox.class);
    cbWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "method 'onViewClicked'");
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    llWxView = view;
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
    PayTypeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated call hits the check above.
    this.target = null;

    target.mTvJine = null;
    target.mCbZfb = null;
    target.mCbWx = null;

    cbZfbView.setOnClickListener(null);
    cbZfbView = null;
    cbWxView.setOnClickListener(null);
    cbWxView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
