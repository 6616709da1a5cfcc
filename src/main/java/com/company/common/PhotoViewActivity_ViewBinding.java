/*
 * Looks up PhotoViewActivity's photo pager, index label and back button under a root view and
 * stores them in the activity's fields, then clears them again in unbind. The one-argument
 * constructor uses the window's decor view as that root, so the activity's content must already be
 * set when it runs. unbind is meant to be called once.
 */
package com.company.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.common.widget.HackyViewPager;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    // A required view that is missing under the decor view, or of another type, makes the lookup
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.photo_viewpager, "field 'mViewPager'", HackyViewPager.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw instead of running twice.
    this.target = null;

    target.mViewPager = null;
    target.mTvIndex = null;
    target.mLlBack = null;
  }
}
