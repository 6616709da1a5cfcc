/*
 * Binds ChooseCategoryFragment's fields to views in the given root, sends clicks on the back and
 * search views to its onViewClicked, and undoes all of this in unbind. The two clickable views are
 * kept in fields here because the fragment has no fields for them, and unbind needs them to detach
 * their listeners.
 */
package com.lormetor.richislands.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseCategoryFragment_ViewBinding implements Unbinder {
  private ChooseCategoryFragment target;

  private View mBackView;

  private View mSearchView;

  @UiThread
  public ChooseCategoryFragment_ViewBinding(ChooseCategoryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'mEtKey'", EditText.class);
    target.mRlKey = Utils.findRequiredViewAsType(source, R.id.rl_key, "field 'mRlKey'", RelativeLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // Back and search are bound only for clicks, so they are not assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    mSearchView = view;
    // Search taps are debounced, so a quick double tap starts one request instead of cancelling
    // and restarting it.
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
    ChooseCategoryFragment target = this.target;
    // Calling unbind twice throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtKey = null;
    target.mRlKey = null;
    target.mRecycler = null;
    target.mRefresh = null;

    // Listeners are cleared before the references are dropped, so these views stop calling into
    // the fragment.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
  }
}
