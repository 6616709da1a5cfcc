/*
 * Connects PayFragment's annotated fields to views found by id in the given root view. It routes
 * clicks on the bottom-right text, the address area and the back button to onViewClicked. The
 * constructor fills every field and fails if a required view is missing or has the wrong type. It
 * keeps the three clickable views so that unbind can detach their listeners. unbind clears all of
 * these references and may be called only once.
 */
package com.lormetor.richislands.ui.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which marks the binding as released.
	 */
	private PayFragment target;

	/**
	 * These three hold the clickable views only so that unbind can remove their listeners.
	 */
	private View view7f090326;
	private View view7f09011b;
	private View view7f0901a9;

	@UiThread
	public PayFragment_ViewBinding(final PayFragment target, View source) {
		this.target = target;

		View view;
		target.mTvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'mTvJine'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_bottom_right, "field 'mTvBottomRight' and method 'onViewClicked'");
		target.mTvBottomRight = Utils.castView(view, R.id.tv_bottom_right, "field 'mTvBottomRight'", TextView.class);
		view7f090326 = view;
		// DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does
		// not call onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
		target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
		target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
		target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
		target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
		target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
		target.mRlShouldAddAdress = Utils.findRequiredViewAsType(source, R.id.rl_should_add_adress, "field 'mRlShouldAddAdress'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.fl_address, "field 'mFlAddress' and method 'onViewClicked'");
		target.mFlAddress = Utils.castView(view, R.id.fl_address, "field 'mFlAddress'", FrameLayout.class);
		view7f09011b = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// ll_back has no field and is bound only for its click handler.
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
		PayFragment target = this.target;
		// A second call throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvJine = null;
		target.mTvBottomRight = null;
		target.mLlBottom = null;
		target.mViewStatus = null;
		target.mTvTitle = null;
		target.mTvName = null;
		target.mTvPhone = null;
		target.mTvAddress = null;
		target.mRecycler = null;
		target.mRefresh = null;
		target.mRlShouldAddAdress = null;
		target.mFlAddress = null;

		// Removing the listeners stops these views from keeping a reference to the fragment.
		view7f090326.setOnClickListener(null);
		view7f090326 = null;
		view7f09011b.setOnClickListener(null);
		view7f09011b = null;
		view7f0901a9.setOnClickListener(null);
		view7f0901a9 = null;
	}
}
