/*
 * Binds ApplyProductManagerFragment's fields to views in the given root and routes five clickable
 * views to its onViewClicked. The constructor looks up each view by id and casts it to the field's
 * type. It keeps the clickable views in fields of its own, so unbind can detach their listeners
 * after clearing the fragment's fields.
 */
package com.lormetor.richislands.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;

public class ApplyProductManagerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which marks the binding as cleared.
   */
  private ApplyProductManagerFragment target;

  /**
   * Clickable views are held here so unbind can remove their listeners, even though some of them
   * have no matching fragment field.
   */
  private View mSfzzmView;

  private View mSfzfmView;

  private View mApplyInfoView;

  private View mSubmitView;

  private View mBackView;

  @UiThread
  public ApplyProductManagerFragment_ViewBinding(ApplyProductManagerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is the wrong
    // type. The quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdCode = Utils.findRequiredViewAsType(source, R.id.et_id_code, "field 'mEtIdCode'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_sfzzm, "field 'mIvSfzzm' and method 'onViewClicked'");
    target.mIvSfzzm = Utils.castView(view, R.id.iv_sfzzm, "field 'mIvSfzzm'", ImageView.class);
    mSfzzmView = view;
    // The debouncing listener drops a repeated tap that follows too soon, so a double tap opens
    // the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfzfm, "field 'mIvSfzfm' and method 'onViewClicked'");
    target.mIvSfzfm = Utils.castView(view, R.id.iv_sfzfm, "field 'mIvSfzfm'", ImageView.class);
    mSfzfmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_info, "field 'mTvApplyInfo' and method 'onViewClicked'");
    target.mTvApplyInfo = Utils.castView(view, R.id.tv_apply_info, "field 'mTvApplyInfo'", TextView.class);
    mApplyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is debounced like the others, which keeps one quick double tap from
    // starting two uploads.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", EditText.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    target.mEtRole = Utils.findRequiredViewAsType(source, R.id.et_role, "field 'mEtRole'", EditText.class);
    // ll_back has no field in the fragment; it is looked up only to attach the back-click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    mBackView = view;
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
    ApplyProductManagerFragment target = this.target;
    // A second unbind call throws instead of silently passing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvReason = null;
    target.mEtReason = null;
    target.mEtName = null;
    target.mEtIdCode = null;
    target.mEtPhone = null;
    target.mIvSfzzm = null;
    target.mIvSfzfm = null;
    target.mTvApplyInfo = null;
    target.mBtnSubmit = null;
    target.mViewDivider = null;
    target.mEtCompany = null;
    target.mLlCompany = null;
    target.mEtRole = null;

    // Listeners are removed before the view references are dropped, so the detached views no
    // longer call back into the fragment.
    mSfzzmView.setOnClickListener(null);
    mSfzzmView = null;
    mSfzfmView.setOnClickListener(null);
    mSfzfmView = null;
    mApplyInfoView.setOnClickListener(null);
    mApplyInfoView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
