/*
 * Connects ApplyRecordFragment's title, list and refresh layout fields to the views in its layout.
 * It sends clicks on the back area to the fragment's no-argument onViewClicked. unbind clears
 * those fields and removes the back listener, and it throws if called a second time.
 */
package com.lormetor.richislands.ui.mine;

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

public class ApplyRecordFragment_ViewBinding implements Unbinder {
    private ApplyRecordFragment target;

    /**
     * Held only so unbind can detach the back area's listener, since the back area has no field in
     * the fragment.
     */
    private View view7f0901a9;

    @UiThread
    public ApplyRecordFragment_ViewBinding(final ApplyRecordFragment target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view7f0901a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyRecordFragment target = this.target;
        // target doubles as the bound flag: once it is cleared, another unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecycler = null;
        target.mRefresh = null;

        view7f0901a9.setOnClickListener(null);
        view7f0901a9 = null;
    }
}
