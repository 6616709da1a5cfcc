/*
 * Binds SendGoodsFragment's title, courier and tracking-number views, and routes clicks on the
 * courier label, the back area and the submit button to onViewClicked. Each clickable view is kept
 * in a field so that unbind can remove its listener. The target reference is cleared, so a second
 * unbind throws.
 */
package com.lormetor.richislands.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;

public class SendGoodsFragment_ViewBinding implements Unbinder {
  private SendGoodsFragment target;

  private View tvCompanyView;

  private View llBackView;

  private View btnSubmitView;

  @UiThread
  public SendGoodsFragment_ViewBinding(final SendGoodsFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // The courier label is both a field and a click source. It is looked up once and then cast,
    // and the message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'mTvCompany' and method 'onViewClicked'");
    target.mTvCompany = Utils.castView(view, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    tvCompanyView = view;
    // The debouncing listener ignores a click that arrives before the re-enable posted by the
    // previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'mEtNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCompany = null;
    target.mEtNo = null;

    // Listeners are removed before the view references are dropped, so these views stop calling
    // into the fragment.
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
