/*
 * ButterKnife view binding for HomeGoodsDetailFragment. The constructor finds each view in source,
 * casts it and writes it into the fragment's fields, and gives five views click listeners that all
 * forward to onViewClicked. unbind reverses this exactly once, clearing every field and listener.
 */
package com.lormetor.richislands.ui.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeGoodsDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call fails the check there.
     */
    private HomeGoodsDetailFragment target;

    /**
     * References to the clickable views are kept only so unbind can detach their listeners.
     */
    private View sqcpjlView;
    private View sqjxsView;
    private View collectionView;
    private View cancelDrView;
    private View backView;

    @UiThread
    public HomeGoodsDetailFragment_ViewBinding(final HomeGoodsDetailFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has the wrong type. The quoted
        // text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sqcpjl, "field 'mTvSqcpjl' and method 'onViewClicked'");
        target.mTvSqcpjl = Utils.castView(view, R.id.tv_sqcpjl, "field 'mTvSqcpjl'", TextView.class);
        sqcpjlView = view;
        // The debouncing listener suppresses rapid repeat taps before handing the view to
        // onViewClicked, which tells buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sqjxs, "field 'mTvSqjxs' and method 'onViewClicked'");
        target.mTvSqjxs = Utils.castView(view, R.id.tv_sqjxs, "field 'mTvSqjxs'", TextView.class);
        sqjxsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
        target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection' and method 'onViewClicked'");
        target.mTvCollection = Utils.castView(view, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
        collectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvJlValue = Utils.findRequiredViewAsType(source, R.id.tv_jl_value, "field 'mTvJlValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel_dr, "field 'mTvCancelDr' and method 'onViewClicked'");
        target.mTvCancelDr = Utils.castView(view, R.id.tv_cancel_dr, "field 'mTvCancelDr'", TextView.class);
        cancelDrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mLlJxsContent = Utils.findRequiredViewAsType(source, R.id.ll_jxs_content, "field 'mLlJxsContent'", LinearLayout.class);
        target.mWebViewCp = Utils.findRequiredViewAsType(source, R.id.webView_cp, "field 'mWebViewCp'", WebView.class);
        target.mWebViewSp = Utils.findRequiredViewAsType(source, R.id.webView_sp, "field 'mWebViewSp'", WebView.class);
        // ll_back has no field in the fragment, only a click method, so only the view reference is
        // kept here.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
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
        HomeGoodsDetailFragment target = this.target;
        // Guards against unbinding twice: the first call clears target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the fragment from holding views after its layout is destroyed.
        target.mTvTitle = null;
        target.mTvSqcpjl = null;
        target.mTvSqjxs = null;
        target.mLlBottom = null;
        target.mBanner = null;
        target.mTvPrice = null;
        target.mTvOldPrice = null;
        target.mTvGoodsTitle = null;
        target.mTvCollection = null;
        target.mTvJlValue = null;
        target.mTvCancelDr = null;
        target.mRefresh = null;
        target.mLlJxsContent = null;
        target.mWebViewCp = null;
        target.mWebViewSp = null;

        // Removing each listener breaks the reference from the view back to the fragment that the
        // anonymous listener captured.
        sqcpjlView.setOnClickListener(null);
        sqcpjlView = null;
        sqjxsView.setOnClickListener(null);
        sqjxsView = null;
        collectionView.setOnClickListener(null);
        collectionView = null;
        cancelDrView.setOnClickListener(null);
        cancelDrView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
