/*
 * Binds AuthenticationFragment's five text fields and two image fields to views in the source
 * layout. It forwards clicks on both images and the back area to onViewClicked(View). The three
 * clickable views are kept in fields so unbind can remove their listeners. unbind nulls the
 * fragment's fields and its own listener fields, and throws IllegalStateException on a second
 * call.
 */
package com.lormetor.richislands.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;

public class AuthenticationFragment_ViewBinding implements Unbinder {
    private AuthenticationFragment target;

    /**
     * view7f09017f and view7f09017e hold the two image views and view7f0901a9 the back area, kept
     * only so unbind can clear their listeners.
     */
    private View view7f09017f;

    private View view7f09017e;

    private View view7f0901a9;

    @UiThread
    public AuthenticationFragment_ViewBinding(final AuthenticationFragment target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvIdCode = Utils.findRequiredViewAsType(source, R.id.tv_id_code, "field 'mTvIdCode'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
        // Each image is fetched as a plain view, cast into its ImageView field and given a click
        // listener, because it serves both as a field and as a click source.
        view = Utils.findRequiredView(source, R.id.iv_sfzzm, "field 'mTvSfzzm' and method 'onViewClicked'");
        target.mTvSfzzm = Utils.castView(view, R.id.iv_sfzzm, "field 'mTvSfzzm'", ImageView.class);
        view7f09017f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sfzfm, "field 'mTvSfzfm' and method 'onViewClicked'");
        target.mTvSfzfm = Utils.castView(view, R.id.iv_sfzfm, "field 'mTvSfzfm'", ImageView.class);
        view7f09017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view7f0901a9 = view;
        // All three listeners pass the clicked view through, since the fragment's single handler
        // picks its branch from that view's id.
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
        AuthenticationFragment target = this.target;
        // Guards against a second unbind, which would otherwise dereference listener fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvName = null;
        target.mTvIdCode = null;
        target.mTvPhone = null;
        target.mTvRole = null;
        target.mTvSfzzm = null;
        target.mTvSfzfm = null;

        // Removing the listeners drops the views' references to the anonymous listeners, each of
        // which captures the fragment.
        view7f09017f.setOnClickListener(null);
        view7f09017f = null;
        view7f09017e.setOnClickListener(null);
        view7f09017e = null;
        view7f0901a9.setOnClickListener(null);
        view7f0901a9 = null;
    }
}
