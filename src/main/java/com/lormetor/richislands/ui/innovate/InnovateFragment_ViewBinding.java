/*
 * Connects an InnovateFragment to its layout. The constructor looks up required views under the
 * given root, stores them in the fragment's fields, and routes clicks on five views to the
 * fragment's single onViewClicked method through debouncing listeners. It keeps its own references
 * to the clicked views so that unbind can detach their listeners later. unbind clears the
 * fragment's fields and the listeners, and a second call throws.
 */
package com.lormetor.richislands.ui.innovate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;
import com.google.android.material.tabs.TabLayout;

public class InnovateFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks this binding as cleared.
     */
    private InnovateFragment target;

    /**
     * Clickable views kept only so unbind can remove their listeners; each is assigned once in the
     * constructor.
     */
    private View view7f090154;
    private View view7f0904ab;
    private View view7f09062b;
    private View view7f09062f;
    private View view7f090318;

    @UiThread
    public InnovateFragment_ViewBinding(final InnovateFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing under source, naming the field in the
        // message, so a layout without these views fails here rather than later.
        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        // ll_select_year is both a field and a click target, so the view is found once, cast to
        // LinearLayout for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.ll_select_year, "field 'll_select_year' and method 'onViewClicked'");
        target.ll_select_year = Utils.castView(view, R.id.ll_select_year, "field 'll_select_year'", LinearLayout.class);
        view7f090154 = view;
        // The debouncing listener ignores clicks that arrive right after a handled one, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_select_year = Utils.findRequiredViewAsType(source, R.id.tv_select_year, "field 'tv_select_year'", TextView.class);
        // These four views are bound for clicks only; each passes itself to the same onViewClicked
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        view7f0904ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_car, "method 'onViewClicked'");
        view7f090318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view7f09062b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_key, "method 'onViewClicked'");
        view7f09062f = view;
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
        InnovateFragment target = this.target;
        // A second unbind throws here instead of calling setOnClickListener on views already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatus = null;
        target.mTab = null;
        target.mViewPager = null;
        target.ll_select_year = null;
        target.tv_select_year = null;

        // Removing the listeners drops the views' hold on the anonymous listeners, which capture
        // the fragment.
        view7f090154.setOnClickListener(null);
        view7f090154 = null;
        view7f0904ab.setOnClickListener(null);
        view7f0904ab = null;
        view7f090318.setOnClickListener(null);
        view7f090318 = null;
        view7f09062b.setOnClickListener(null);
        view7f09062b = null;
        view7f09062f.setOnClickListener(null);
        view7f09062f = null;
    }
}
