/*
 * Binds RoleFragment's title, tab and pager fields, and hooks ll_back, iv_rw and iv_ddgl to
 * onViewClicked through debouncing listeners. Each listener passes the clicked view, so the switch
 * in onViewClicked picks the action by id. unbind clears the fields and the listeners once; a
 * second call throws.
 */
package com.lormetor.richislands.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;
import com.google.android.material.tabs.TabLayout;

public class RoleFragment_ViewBinding implements Unbinder {
    private RoleFragment target;

    /**
     * These three views are kept only so unbind can take their listeners off.
     */
    private View llBackView;

    private View ivRwView;

    private View ivDdglView;

    @UiThread
    public RoleFragment_ViewBinding(RoleFragment target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        llBackView = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        ivRwView = Utils.findRequiredView(source, R.id.iv_rw, "method 'onViewClicked'");
        ivRwView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ivDdglView = Utils.findRequiredView(source, R.id.iv_ddgl, "method 'onViewClicked'");
        ivDdglView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoleFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTab = null;
        target.mViewPager = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
        ivRwView.setOnClickListener(null);
        ivRwView = null;
        ivDdglView.setOnClickListener(null);
        ivDdglView = null;
    }
}
