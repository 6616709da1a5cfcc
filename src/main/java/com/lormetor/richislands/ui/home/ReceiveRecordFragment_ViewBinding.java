/*
 * Binds ReceiveRecordFragment's annotated fields to views in the source layout and sends ll_back
 * clicks to onViewClicked through a debouncing listener. unbind clears those fields and that
 * listener, and it works only once: a second call throws.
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

public class ReceiveRecordFragment_ViewBinding implements Unbinder {
    private ReceiveRecordFragment target;

    /**
     * Kept so unbind can take its click listener off.
     */
    private View llBackView;

    @UiThread
    public ReceiveRecordFragment_ViewBinding(ReceiveRecordFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from the layout; the quoted text names the
        // field in that error.
        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        llBackView = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        // The debouncing listener drops a second click that comes in quick succession, so one tap
        // pops only once.
        llBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveRecordFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatus = null;
        target.mTvTitle = null;
        target.mRecycler = null;
        target.mRefresh = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
