/*
 * Connects an EvaluateFragment to the views under a given root. The constructor fills the
 * fragment's star bar, content field and recycler fields, and sends clicks on the back row and the
 * submit button to the fragment's onViewClicked. unbind undoes all of this, and it can run only
 * once. The two click views are kept here only so unbind can detach their listeners.
 */
package com.lormetor.richislands.ui.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.widget.StarBar;

import com.lormetor.richislands.R;

public class EvaluateFragment_ViewBinding implements Unbinder {
  private EvaluateFragment target;

  private View llBackView;

  private View btnSubmitView;

  @UiThread
  public EvaluateFragment_ViewBinding(final EvaluateFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // source or the view has another type. A layout change therefore fails at bind time instead of
    // later.
    target.mStarBar = Utils.findRequiredViewAsType(source, R.id.star_bar, "field 'mStarBar'", StarBar.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // Both listeners pass their view to the same handler, which tells back from submit by the
    // view's id. The debouncing listener drops a repeat click that arrives before the first one
    // has been handled.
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
    EvaluateFragment target = this.target;
    // Clearing target first makes a second call fail here, before any field or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStarBar = null;
    target.mEtContent = null;
    target.mRecycler = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reach it.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
