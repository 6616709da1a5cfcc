/*
 * Connects WorkDetailFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type, and routes clicks
 * on the submit button and the back area to onViewClicked. The two clickable views are kept so
 * unbind can detach their listeners after clearing every bound field.
 */
package com.lormetor.richislands.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.common.widget.NoScrollWebView;
import com.lormetor.richislands.R;

public class WorkDetailFragment_ViewBinding implements Unbinder {
  private WorkDetailFragment target;

  private View btnSubmitView;

  private View llBackView;

  /**
   * Each lookup throws with a message naming the field if the id is missing or the view has the
   * wrong type, so a layout change to these ids fails as soon as binding runs.
   */
  @UiThread
  public WorkDetailFragment_ViewBinding(final WorkDetailFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    // Clicks pass through butterknife's debouncing listener before reaching onViewClicked with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebViewTask = Utils.findRequiredViewAsType(source, R.id.webView_task, "field 'mWebViewTask'", NoScrollWebView.class);
    target.mWebViewUser = Utils.findRequiredViewAsType(source, R.id.webView_user, "field 'mWebViewUser'", NoScrollWebView.class);
    target.mLlUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'mLlUser'", LinearLayout.class);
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
    WorkDetailFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtContent = null;
    target.mRecycler = null;
    target.mBtnSubmit = null;
    target.mWebViewTask = null;
    target.mWebViewUser = null;
    target.mLlUser = null;

    // Detaching the listeners drops the views' references back to this binding and its target.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
