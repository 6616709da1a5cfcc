/*
 * Binds RoleOrderFragment's title, tab and viewPager fields to views under the given source view.
 * It routes ll_back clicks to onViewClicked(). unbind clears target, the fields and the click
 * listener.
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

public class RoleOrderFragment_ViewBinding implements Unbinder {
    private RoleOrderFragment target;

    private View llBackView;

    @UiThread
    public RoleOrderFragment_ViewBinding(final RoleOrderFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description if the id is missing or has the wrong
        // type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument, so the clicked view is dropped.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoleOrderFragment target = this.target;
        // A second unbind throws, because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTab = null;
        target.mViewPager = null;

        // Removing the listener drops its reference to the target from the view.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
