/*
 * Binds InformationFragment's views and clicks inside the given source view. The constructor finds
 * the title, name field and avatar by id. It also attaches a DebouncingOnClickListener to ll_logo,
 * ll_back, btn_submit and tv_auth, and each listener forwards to onViewClicked. The clicked views
 * are kept in fields so that unbind can remove their listeners. unbind clears the target and every
 * bound field and throws IllegalStateException if called a second time.
 */
package com.lormetor.richislands.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.common.widget.CircleImageView;
import com.lormetor.richislands.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  private View view7f0901c3;

  private View view7f0901a9;

  private View view7f09007e;

  private View view7f090322;

  @UiThread
  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", CircleImageView.class);
    // ll_logo is both a bound field and a click source, so it is found once as a plain View, then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_logo, "field 'llLogo' and method 'onViewClicked'");
    target.llLogo = Utils.castView(view, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f09007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth, "method 'onViewClicked'");
    view7f090322 = view;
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
    InformationFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtName = null;
    target.mIvLogo = null;
    target.llLogo = null;

    // Removing the listeners stops these views from holding the captured fragment reference.
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
  }
}
