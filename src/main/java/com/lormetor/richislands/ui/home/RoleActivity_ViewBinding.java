/*
 * Sets RoleActivity's three view fields from a view tree, throwing if an id is missing. unbind
 * nulls them, and a second call throws.
 */
package com.lormetor.richislands.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;

public class RoleActivity_ViewBinding implements Unbinder {
    private RoleActivity target;

    @UiThread
    public RoleActivity_ViewBinding(RoleActivity target) {
        // With no view given, lookup runs over the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoleActivity_ViewBinding(RoleActivity target, View view) {
        this.target = target;
        target.iv_rw = Utils.findRequiredViewAsType(view, R.id.iv_rw, "field 'iv_rw'", ImageView.class);
        target.iv_ddgl = Utils.findRequiredViewAsType(view, R.id.iv_ddgl, "field 'iv_ddgl'", ImageView.class);
        target.ll_back = Utils.findRequiredViewAsType(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_rw = null;
        target.iv_ddgl = null;
        target.ll_back = null;
    }
}
