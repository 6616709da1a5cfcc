/*
 * Binds the views and clicks of AddMillionsFragment's layout in the same way as the other
 * ViewBinding classes. The constructor fills four fragment fields and sends clicks on ll_back and
 * btn_submit to onViewClicked. unbind nulls the fields, detaches both listeners, and throws if it
 * is called again.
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

public class AddMillionsFragment_ViewBinding implements Unbinder {
  private AddMillionsFragment target;

  private View llBackView;

  private View btnSubmitView;

  @UiThread
  public AddMillionsFragment_ViewBinding(final AddMillionsFragment target, View source) {
    this.target = target;

    View view;
    // view_status is fetched as a plain View with no cast, which matches the untyped mViewStatus
    // field.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // ll_back and btn_submit have no fragment fields. They are kept only in llBackView and
    // btnSubmitView so that unbind can remove their listeners.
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
    // Nulling target first makes a repeated unbind call throw instead of releasing views twice.
    AddMillionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTvTitle = null;
    target.mEtName = null;
    target.mEtPhone = null;

    // Listener removal goes through the binding's own fields, because the fragment holds no
    // reference to these two views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
