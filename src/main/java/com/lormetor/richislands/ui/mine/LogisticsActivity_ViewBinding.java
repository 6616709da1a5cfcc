/*
 * Binds LogisticsActivity's status spacer, header views, list and two click targets. The
 * one-argument constructor binds against the window's decor view. The two-argument constructor
 * finds each view by id, and for tv_log_phone and ll_back adds a DebouncingOnClickListener that
 * forwards to onViewClicked. Those two views are kept so that unbind can detach them. unbind nulls
 * the target and every bound field and throws IllegalStateException if called again.
 */
package com.lormetor.richislands.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  private View view7f090381;

  private View view7f0901a9;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mIvLogLogo = Utils.findRequiredViewAsType(source, R.id.iv_log_logo, "field 'mIvLogLogo'", ImageView.class);
    target.mTvLogName = Utils.findRequiredViewAsType(source, R.id.tv_log_name, "field 'mTvLogName'", TextView.class);
    target.mTvLogYdh = Utils.findRequiredViewAsType(source, R.id.tv_log_ydh, "field 'mTvLogYdh'", TextView.class);
    // tv_log_phone is both a bound field and a click source, so one lookup serves the cast field
    // and the stored listener view.
    view = Utils.findRequiredView(source, R.id.tv_log_phone, "field 'mTvLogPhone' and method 'onViewClicked'");
    target.mTvLogPhone = Utils.castView(view, R.id.tv_log_phone, "field 'mTvLogPhone'", TextView.class);
    view7f090381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlLog = Utils.findRequiredViewAsType(source, R.id.rl_log, "field 'mRlLog'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0901a9 = view;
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
    LogisticsActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mIvLogLogo = null;
    target.mTvLogName = null;
    target.mTvLogYdh = null;
    target.mTvLogPhone = null;
    target.mRlLog = null;
    target.mListView = null;

    // Detaching the listeners drops their captured references to the activity.
    view7f090381.setOnClickListener(null);
    view7f090381 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
  }
}
