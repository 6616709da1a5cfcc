/*
 * Binds an AddGoodsFragment to its inflated layout: the constructor finds each required child view
 * in the source by resource id, stores it in a field of the fragment, and attaches a debouncing
 * click listener to twelve of those views that forwards every click to the fragment's single
 * onViewClicked method. The same instance later undoes this in unbind, which clears the fragment's
 * view fields and detaches the listeners, so the binding is meant to be created once per layout
 * and unbound once when that layout goes away.
 */
package com.lormetor.richislands.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetor.richislands.R;

public class AddGoodsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; it is non-null from construction until unbind, and
   * unbind uses a null value to detect a second call.
   */
  private AddGoodsFragment target;

  /**
   * Each ...ClickView field keeps the view that received a listener, including ll_back and
   * tv_submit, which get no fragment field, so unbind can remove the listener even though the
   * fragment no longer holds the view.
   */
  private View tvAddClickView;

  private View etCategoryClickView;

  private View etRoleClickView;

  private View llRoleClickView;

  private View llCategoryClickView;

  private View llSpecificationsTypeClickView;

  private View tvSpecificationsClickView;

  private View llSpecificationsClickView;

  private View llSpecifications2ClickView;

  private View llSpecifications3ClickView;

  private View llBackClickView;

  private View tvSubmitClickView;

  /**
   * Must run on the UI thread after the layout containing every id below has been inflated into
   * source; a missing id or a view of the wrong class throws at once, so a layout change that
   * drops or retypes one of these views fails here rather than later.
   */
  @UiThread
  public AddGoodsFragment_ViewBinding(final AddGoodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up the view and checks its class; the quoted text only
    // feeds the exception message that names the field when the lookup fails.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Clickable views are found untyped first so the same View object can be both cast into the
    // field and kept for the listener; the message names the method as well because a missing view
    // breaks both.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    // Kept so unbind can reach this view after the fragment's mTvAdd field has been cleared.
    tvAddClickView = view;
    // The debouncing listener drops further clicks that arrive before its re-enable, posted to the
    // main thread, has run, so a fast double tap on add does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same method with the clicked view, so onViewClicked has to tell
        // the sources apart, typically by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerBanner = Utils.findRequiredViewAsType(source, R.id.recycler_banner, "field 'mRecyclerBanner'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_category, "field 'mEtCategory' and method 'onViewClicked'");
    target.mEtCategory = Utils.castView(view, R.id.et_category, "field 'mEtCategory'", EditText.class);
    etCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mEtFee = Utils.findRequiredViewAsType(source, R.id.et_fee, "field 'mEtFee'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_role, "field 'mEtRole' and method 'onViewClicked'");
    target.mEtRole = Utils.castView(view, R.id.et_role, "field 'mEtRole'", EditText.class);
    etRoleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored, not listened to; any behaviour they have is set up by the
    // fragment itself.
    target.mEtCpjltj = Utils.findRequiredViewAsType(source, R.id.et_cpjltj, "field 'mEtCpjltj'", EditText.class);
    target.mRecyclerCpjltj = Utils.findRequiredViewAsType(source, R.id.recycler_cpjltj, "field 'mRecyclerCpjltj'", RecyclerView.class);
    target.mLlCpjltj = Utils.findRequiredViewAsType(source, R.id.ll_cpjltj, "field 'mLlCpjltj'", LinearLayout.class);
    target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mEtDescription'", EditText.class);
    target.mRecyclerDescription = Utils.findRequiredViewAsType(source, R.id.recycler_description, "field 'mRecyclerDescription'", RecyclerView.class);
    target.mEtPtPrice = Utils.findRequiredViewAsType(source, R.id.et_pt_price, "field 'mEtPtPrice'", EditText.class);
    target.mEtKc = Utils.findRequiredViewAsType(source, R.id.et_kc, "field 'mEtKc'", EditText.class);
    target.mEtMj = Utils.findRequiredViewAsType(source, R.id.et_mj, "field 'mEtMj'", EditText.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_role, "field 'mLlRole' and method 'onViewClicked'");
    target.mLlRole = Utils.castView(view, R.id.ll_role, "field 'mLlRole'", LinearLayout.class);
    llRoleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", EditText.class);
    // The error text uses the field's own name ll_category, matching the underscore-style fields
    // that follow rather than the mXxx ones above.
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'll_category' and method 'onViewClicked'");
    target.ll_category = Utils.castView(view, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    llCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Space_jl = Utils.findRequiredViewAsType(source, R.id.Space_jl, "field 'Space_jl'", Space.class);
    target.ll_noAgree = Utils.findRequiredViewAsType(source, R.id.ll_noAgree, "field 'll_noAgree'", LinearLayout.class);
    target.tv_noagree_reason = Utils.findRequiredViewAsType(source, R.id.tv_noagree_reason, "field 'tv_noagree_reason'", TextView.class);
    // The specification rows and their texts are bound in pairs; the rows at
    // ll_specifications_type, tv_specifications, ll_specifications, ll_specifications2 and
    // ll_specifications3 are clickable, while ll_specifications4 is stored without a listener.
    view = Utils.findRequiredView(source, R.id.ll_specifications_type, "field 'll_specifications_type' and method 'onViewClicked'");
    target.ll_specifications_type = Utils.castView(view, R.id.ll_specifications_type, "field 'll_specifications_type'", LinearLayout.class);
    llSpecificationsTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_specifications_type = Utils.findRequiredViewAsType(source, R.id.tv_specifications_type, "field 'tv_specifications_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_specifications, "field 'tv_specifications' and method 'onViewClicked'");
    target.tv_specifications = Utils.castView(view, R.id.tv_specifications, "field 'tv_specifications'", TextView.class);
    tvSpecificationsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_specifications, "field 'll_specifications' and method 'onViewClicked'");
    target.ll_specifications = Utils.castView(view, R.id.ll_specifications, "field 'll_specifications'", LinearLayout.class);
    llSpecificationsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_specifications2 = Utils.findRequiredViewAsType(source, R.id.tv_specifications2, "field 'tv_specifications2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_specifications2, "field 'll_specifications2' and method 'onViewClicked'");
    target.ll_specifications2 = Utils.castView(view, R.id.ll_specifications2, "field 'll_specifications2'", LinearLayout.class);
    llSpecifications2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_specifications3 = Utils.findRequiredViewAsType(source, R.id.tv_specifications3, "field 'tv_specifications3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_specifications3, "field 'll_specifications3' and method 'onViewClicked'");
    target.ll_specifications3 = Utils.castView(view, R.id.ll_specifications3, "field 'll_specifications3'", LinearLayout.class);
    llSpecifications3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_specifications4 = Utils.findRequiredViewAsType(source, R.id.ll_specifications4, "field 'll_specifications4'", LinearLayout.class);
    target.et_goodPrice = Utils.findRequiredViewAsType(source, R.id.et_goodPrice, "field 'et_goodPrice'", EditText.class);
    target.et_goodStockNum = Utils.findRequiredViewAsType(source, R.id.et_goodStockNum, "field 'et_goodStockNum'", EditText.class);
    target.et_goodCollagePrice = Utils.findRequiredViewAsType(source, R.id.et_goodCollagePrice, "field 'et_goodCollagePrice'", EditText.class);
    // The back control is required only for its click handler, so it is stored in no fragment
    // field and the message mentions just the method.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit is bound the same way as back: no fragment field, only a kept view and a listener
    // routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Callers overriding this must call super so the fragment's references and listeners are
   * actually released.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddGoodsFragment target = this.target;
    // Makes a second unbind fail loudly instead of silently touching views from a layout already
    // torn down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the binding itself no longer points at the fragment once
    // unbind completes.
    this.target = null;

    // Every field assigned in the constructor is reset here in the same order, so any view field
    // added there must also be nulled here or the fragment keeps a stale view after its layout is
    // gone.
    target.mTvTitle = null;
    target.mTvAdd = null;
    target.mRecyclerBanner = null;
    target.mEtCategory = null;
    target.mEtName = null;
    target.mEtPrice = null;
    target.mEtFee = null;
    target.mEtRole = null;
    target.mEtCpjltj = null;
    target.mRecyclerCpjltj = null;
    target.mLlCpjltj = null;
    target.mEtDescription = null;
    target.mRecyclerDescription = null;
    target.mEtPtPrice = null;
    target.mEtKc = null;
    target.mEtMj = null;
    target.mLlCompany = null;
    target.mLlRole = null;
    target.mEtCompany = null;
    target.ll_category = null;
    target.Space_jl = null;
    target.ll_noAgree = null;
    target.tv_noagree_reason = null;
    target.ll_specifications_type = null;
    target.tv_specifications_type = null;
    target.tv_specifications = null;
    target.ll_specifications = null;
    target.tv_specifications2 = null;
    target.ll_specifications2 = null;
    target.tv_specifications3 = null;
    target.ll_specifications3 = null;
    target.ll_specifications4 = null;
    target.et_goodPrice = null;
    target.et_goodStockNum = null;
    target.et_goodCollagePrice = null;

    // Removing each listener matters because every listener captures the fragment; a view that
    // outlives the fragment would otherwise keep it reachable and could still call onViewClicked
    // on it.
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    etCategoryClickView.setOnClickListener(null);
    etCategoryClickView = null;
    etRoleClickView.setOnClickListener(null);
    etRoleClickView = null;
    llRoleClickView.setOnClickListener(null);
    llRoleClickView = null;
    llCategoryClickView.setOnClickListener(null);
    llCategoryClickView = null;
    llSpecificationsTypeClickView.setOnClickListener(null);
    llSpecificationsTypeClickView = null;
    tvSpecificationsClickView.setOnClickListener(null);
    tvSpecificationsClickView = null;
    llSpecificationsClickView.setOnClickListener(null);
    llSpecificationsClickView = null;
    llSpecifications2ClickView.setOnClickListener(null);
    llSpecifications2ClickView = null;
    llSpecifications3ClickView.setOnClickListener(null);
    llSpecifications3ClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    // The kept views are nulled last, after their listeners are detached, so this binding holds no
    // view references once unbind returns.
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
