/*
 * Connects MineFragment to its inflated layout. The constructor looks up each view by id, stores
 * the views the fragment needs in its fields, and sets click listeners that all forward to
 * onViewClicked. Views that only carry a click are also kept in private fields here, so unbind can
 * remove their listeners later. unbind clears the fragment's fields and every listener, and may
 * run only once per binding. Every listed view must already exist in source when the constructor
 * runs.
 */
package com.lormetor.richislands.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.common.widget.CircleImageView;
import com.lormetor.richislands.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Each click view is kept only so unbind can call setOnClickListener(null) on it and then drop
   * the reference.
   */
  private View rlInfoView;

  private View tvAllView;

  private View rlDfkView;

  private View rlYfkView;

  private View rlDshView;

  private View rlDpjView;

  private View rlTkshView;

  private View tvWdqbView;

  private View tvWdscView;

  private View tvShdzView;

  private View tvSqjlView;

  private View tvWdzjView;

  private View tvXgmmView;

  private View tvGywmView;

  private View btnSubmitView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local is reused for each click view in turn, and its value is copied into the matching
    // private field before the next lookup overwrites it.
    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvFmr = Utils.findRequiredViewAsType(source, R.id.iv_fmr, "field 'mIvFmr'", ImageView.class);
    target.mIvJl = Utils.findRequiredViewAsType(source, R.id.iv_jl, "field 'mIvJl'", ImageView.class);
    target.mIvJxs = Utils.findRequiredViewAsType(source, R.id.iv_jxs, "field 'mIvJxs'", ImageView.class);
    // rl_info is both a field and a click target, so it is found once and then cast to
    // RelativeLayout for mRlInfo.
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'mRlInfo' and method 'onViewClicked'");
    target.mRlInfo = Utils.castView(view, R.id.rl_info, "field 'mRlInfo'", RelativeLayout.class);
    rlInfoView = view;
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until
    // the main thread has run a posted reset. A quick double tap therefore cannot open a screen
    // twice or start logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDfkCount = Utils.findRequiredViewAsType(source, R.id.tv_dfk_count, "field 'mTvDfkCount'", TextView.class);
    target.mTvYfkCount = Utils.findRequiredViewAsType(source, R.id.tv_yfk_count, "field 'mTvYfkCount'", TextView.class);
    target.mTvDshCount = Utils.findRequiredViewAsType(source, R.id.tv_dsh_count, "field 'mTvDshCount'", TextView.class);
    target.mTvDpjCount = Utils.findRequiredViewAsType(source, R.id.tv_dpj_count, "field 'mTvDpjCount'", TextView.class);
    target.mTvTkshCount = Utils.findRequiredViewAsType(source, R.id.tv_tksh_count, "field 'mTvTkshCount'", TextView.class);
    // The views from here on are click-only: the fragment has no field for them, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dfk, "method 'onViewClicked'");
    rlDfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yfk, "method 'onViewClicked'");
    rlYfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dsh, "method 'onViewClicked'");
    rlDshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dpj, "method 'onViewClicked'");
    rlDpjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tksh, "method 'onViewClicked'");
    rlTkshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdqb, "method 'onViewClicked'");
    tvWdqbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdsc, "method 'onViewClicked'");
    tvWdscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shdz, "method 'onViewClicked'");
    tvShdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqjl, "method 'onViewClicked'");
    tvSqjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdzj, "method 'onViewClicked'");
    tvWdzjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xgmm, "method 'onViewClicked'");
    tvXgmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gywm, "method 'onViewClicked'");
    tvGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_submit is the logout entry in onViewClicked, wired the same way as the others.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Any subclass that overrides unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field cleared first, so a second call fails with
    // IllegalStateException instead of running the clearing twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields return to null, so the fragment no longer holds on to the old
    // layout.
    target.mViewStatus = null;
    target.mIvLogo = null;
    target.mTvName = null;
    target.mIvFmr = null;
    target.mIvJl = null;
    target.mIvJxs = null;
    target.mRlInfo = null;
    target.mTvDfkCount = null;
    target.mTvYfkCount = null;
    target.mTvDshCount = null;
    target.mTvDpjCount = null;
    target.mTvTkshCount = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back at the fragment through the anonymous listener classes.
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    rlDfkView.setOnClickListener(null);
    rlDfkView = null;
    rlYfkView.setOnClickListener(null);
    rlYfkView = null;
    rlDshView.setOnClickListener(null);
    rlDshView = null;
    rlDpjView.setOnClickListener(null);
    rlDpjView = null;
    rlTkshView.setOnClickListener(null);
    rlTkshView = null;
    tvWdqbView.setOnClickListener(null);
    tvWdqbView = null;
    tvWdscView.setOnClickListener(null);
    tvWdscView = null;
    tvShdzView.setOnClickListener(null);
    tvShdzView = null;
    tvSqjlView.setOnClickListener(null);
    tvSqjlView = null;
    tvWdzjView.setOnClickListener(null);
    tvWdzjView = null;
    tvXgmmView.setOnClickListener(null);
    tvXgmmView = null;
    tvGywmView.setOnClickListener(null);
    tvGywmView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
