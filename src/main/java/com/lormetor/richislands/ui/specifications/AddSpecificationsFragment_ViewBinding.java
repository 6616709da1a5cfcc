/*
 * Binds the views of an AddSpecificationsFragment layout to that fragment's fields. Clicks on
 * ll_help_operation, ll_back, btn_cancel and btn_sure all go to the fragment's single
 * onViewClicked method. The constructor has to run on an already inflated layout, because every
 * lookup fails when its id is absent. unbind reverses each step, and it relies on the four
 * clickable views being kept in this object's own fields so it can detach their listeners.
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

public class AddSpecificationsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views. It becomes null in unbind, which is how a second unbind call
   * is detected.
   */
  private AddSpecificationsFragment target;

  /**
   * Holds the ll_help_operation view so unbind can remove its click listener. The other three View
   * fields do the same for ll_back, btn_cancel and btn_sure.
   */
  private View view7f0901bc;

  private View view7f0901a9;

  private View view7f09006c;

  private View view7f09007f;

  /**
   * Runs on the UI thread with the inflated root as source. Every lookup is required: a missing id
   * or a view of the wrong class throws at once, and the quoted field description appears in the
   * message. The layout and the fragment's fields must therefore stay in step.
   */
  @UiThread
  public AddSpecificationsFragment_ViewBinding(final AddSpecificationsFragment target, View source) {
    this.target = target;

    View view;
    // A clickable view is found as a plain View, stored and then cast, so the same reference can
    // carry the listener and be cleared later.
    view = Utils.findRequiredView(source, R.id.ll_help_operation, "field 'll_help_operation' and method 'onViewClicked'");
    target.ll_help_operation = Utils.castView(view, R.id.ll_help_operation, "field 'll_help_operation'", LinearLayout.class);
    view7f0901bc = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked once. The clicked view is passed so the fragment can tell the four
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are looked up and cast in one step and are not tracked here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Both et_specification views are cast to TextView, so the matching fragment fields must be
    // declared as TextView or a supertype of it.
    target.etSpecificationFirstName = Utils.findRequiredViewAsType(source, R.id.et_specification_firstName, "field 'etSpecificationFirstName'", TextView.class);
    target.ivSpecificationFirstTag = Utils.findRequiredViewAsType(source, R.id.iv_specification_firstTag, "field 'ivSpecificationFirstTag'", ImageView.class);
    target.etSpecificationSecondName = Utils.findRequiredViewAsType(source, R.id.et_specification_secondName, "field 'etSpecificationSecondName'", TextView.class);
    target.ivSpecificationSecondTag = Utils.findRequiredViewAsType(source, R.id.iv_specification_secondTag, "field 'ivSpecificationSecondTag'", ImageView.class);
    target.recyclerViewDetailSpecification = Utils.findRequiredViewAsType(source, R.id.recyclerView_detail_specification, "field 'recyclerViewDetailSpecification'", RecyclerView.class);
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
    target.flexboxLayout_first_specification = Utils.findRequiredViewAsType(source, R.id.flexboxLayout_first_specification, "field 'flexboxLayout_first_specification'", FlexboxLayout.class);
    target.flexboxLayout_second_specification = Utils.findRequiredViewAsType(source, R.id.flexboxLayout_second_specification, "field 'flexboxLayout_second_specification'", FlexboxLayout.class);
    target.ll_second = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'll_second'", LinearLayout.class);
    target.ll_third = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'll_third'", LinearLayout.class);
    target.tv_first_name = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tv_first_name'", TextView.class);
    target.ll_tilte = Utils.findRequiredViewAsType(source, R.id.ll_tilte, "field 'll_tilte'", LinearLayout.class);
    target.ll_tilte2 = Utils.findRequiredViewAsType(source, R.id.ll_tilte2, "field 'll_tilte2'", LinearLayout.class);
    target.ll_flexboxLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_flexboxLayout2, "field 'll_flexboxLayout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSpecificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the guard above trips on any later call.
    this.target = null;

    // Nulling each bound field stops the fragment from holding views of a discarded layout.
    target.ll_help_operation = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etSpecificationFirstName = null;
    target.ivSpecificationFirstTag = null;
    target.etSpecificationSecondName = null;
    target.ivSpecificationSecondTag = null;
    target.recyclerViewDetailSpecification = null;
    target.btnCancel = null;
    target.btnSure = null;
    target.flexboxLayout_first_specification = null;
    target.flexboxLayout_second_specification = null;
    target.ll_second = null;
    target.ll_third = null;
    target.tv_first_name = null;
    target.ll_tilte = null;
    target.ll_tilte2 = null;
    target.ll_flexboxLayout2 = null;

    // Each listener captures the fragment, so removing it breaks the link from the view back to
    // the fragment. The stored reference is dropped afterwards.
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
  }
}
