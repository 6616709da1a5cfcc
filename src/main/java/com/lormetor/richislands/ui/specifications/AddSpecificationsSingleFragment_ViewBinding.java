/*
 * Binds the views of an AddSpecificationsSingleFragment layout, which has one specification group,
 * to the fragment's fields. Clicks on ll_back, ll_help_operation, btn_cancel and btn_sure are sent
 * to the fragment's onViewClicked. The constructor must run on the inflated layout, and unbind
 * undoes every binding in turn; the four clickable views are kept here so their listeners can be
 * detached.
 */
package com.lormetor.richislands.ui.specifications;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;
import com.google.android.flexbox.FlexboxLayout;

public class AddSpecificationsSingleFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. Null after unbind, which makes a repeated unbind throw.
   */
  private AddSpecificationsSingleFragment target;

  /**
   * Kept only so unbind can clear the listener on ll_back. The next three fields do the same for
   * ll_help_operation, btn_cancel and btn_sure.
   */
  private View view7f0901a9;

  private View view7f0901bc;

  private View view7f09006c;

  private View view7f09007f;

  /**
   * Each required lookup throws right away if its id is missing from source or has an unexpected
   * class, naming the field in the message.
   */
  @UiThread
  public AddSpecificationsSingleFragment_ViewBinding(final AddSpecificationsSingleFragment target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as View, stored, then cast, so that one reference serves both
    // the fragment field and later listener removal.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f0901a9 = view;
    // Debouncing ignores clicks arriving too soon after the previous one. The clicked view is
    // handed over so onViewClicked can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_help_operation, "field 'llHelpOperation' and method 'onViewClicked'");
    target.llHelpOperation = Utils.castView(view, R.id.ll_help_operation, "field 'llHelpOperation'", LinearLayout.class);
    view7f0901bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Cast to TextView, so the fragment field must accept a TextView.
    target.etSpecificationFirstName = Utils.findRequiredViewAsType(source, R.id.et_specification_firstName, "field 'etSpecificationFirstName'", TextView.class);
    target.ivSpecificationFirstTag = Utils.findRequiredViewAsType(source, R.id.iv_specification_firstTag, "field 'ivSpecificationFirstTag'", ImageView.class);
    target.llTilte = Utils.findRequiredViewAsType(source, R.id.ll_tilte, "field 'llTilte'", LinearLayout.class);
    target.flexboxLayoutFirstSpecification = Utils.findRequiredViewAsType(source, R.id.flexboxLayout_first_specification, "field 'flexboxLayoutFirstSpecification'", FlexboxLayout.class);
    target.recyclerViewDetailSpecification = Utils.findRequiredViewAsType(source, R.id.recyclerView_detail_specification, "field 'recyclerViewDetailSpecification'", RecyclerView.class);
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view7f09006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Throws IllegalStateException if called after bindings were already cleared. Subclasses
   * overriding it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddSpecificationsSingleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind hits the guard.
    this.target = null;

    // Drops the fragment's references to views of the old layout.
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llHelpOperation = null;
    target.etSpecificationFirstName = null;
    target.ivSpecificationFirstTag = null;
    target.llTilte = null;
    target.flexboxLayoutFirstSpecification = null;
    target.recyclerViewDetailSpecification = null;
    target.llThird = null;
    target.btnCancel = null;
    target.btnSure = null;

    // Removing each listener releases the fragment captured by it; then the stored view is
    // dropped.
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
  }
}
