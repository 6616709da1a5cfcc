/*
 * Binds the views of a MillionsFragment layout to its fields and routes clicks on four views to
 * its onViewClicked. The constructor looks up each id in the source view and assigns the result,
 * failing if a required view is missing or has the wrong type. It keeps its own references to the
 * four clickable views so that unbind can detach their listeners. unbind nulls every field it
 * assigned and may run only once.
 */
package com.lormetor.richislands.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MillionsFragment_ViewBinding implements Unbinder {
  private MillionsFragment target;

  /**
   * These references exist only so unbind can clear the listeners; ll_back, rl_add and tv_add have
   * no field in the fragment.
   */
  private View mTvRightView;

  private View mLlBackView;

  private View mRlAddView;

  private View mTvAddView;

  @UiThread
  public MillionsFragment_ViewBinding(MillionsFragment target, View source) {
    this.target = target;

    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    View view;
    // tv_right is both stored in a fragment field and given a click listener; castView checks that
    // it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    mTvRightView = view;
    // Every listener forwards the clicked view to the same onViewClicked, which tells them apart
    // by id; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvYlqjz = Utils.findRequiredViewAsType(source, R.id.tv_ylqjz, "field 'mTvYlqjz'", TextView.class);
    target.mTvYlqjzCount = Utils.findRequiredViewAsType(source, R.id.tv_ylqjz_count, "field 'mTvYlqjzCount'", TextView.class);
    target.mTvZjz = Utils.findRequiredViewAsType(source, R.id.tv_zjz, "field 'mTvZjz'", TextView.class);
    target.mTvZjzCount = Utils.findRequiredViewAsType(source, R.id.tv_zjz_count, "field 'mTvZjzCount'", TextView.class);
    target.mTvDlqjz = Utils.findRequiredViewAsType(source, R.id.tv_dlqjz, "field 'mTvDlqjz'", TextView.class);
    target.mTvDlqjzCount = Utils.findRequiredViewAsType(source, R.id.tv_dlqjz_count, "field 'mTvDlqjzCount'", TextView.class);
    target.mTvSyksqslCount = Utils.findRequiredViewAsType(source, R.id.tv_syksqsl_count, "field 'mTvSyksqslCount'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    mLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onViewClicked'");
    mRlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    mTvAddView = view;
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
    MillionsFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mTvRight = null;
    target.mTvYlqjz = null;
    target.mTvYlqjzCount = null;
    target.mTvZjz = null;
    target.mTvZjzCount = null;
    target.mTvDlqjz = null;
    target.mTvDlqjzCount = null;
    target.mTvSyksqslCount = null;
    target.mRecycler = null;
    target.mRefresh = null;

    // Detaching the listeners stops these views from keeping a reference to the fragment through
    // the anonymous listener classes.
    mTvRightView.setOnClickListener(null);
    mTvRightView = null;
    mLlBackView.setOnClickListener(null);
    mLlBackView = null;
    mRlAddView.setOnClickListener(null);
    mRlAddView = null;
    mTvAddView.setOnClickListener(null);
    mTvAddView = null;
  }
}
