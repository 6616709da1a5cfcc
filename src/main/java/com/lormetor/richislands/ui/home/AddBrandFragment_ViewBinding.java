/*
 * Finds each view that AddBrandFragment uses in the inflated layout, assigns it to the fragment's
 * matching field, and wires twelve clickable views to the fragment's one onViewClicked method.
 * Every lookup is required, so a missing id or a view of the wrong class fails while binding, and
 * the quoted description names the field or method in the error. The clickable views are also kept
 * in this object's own fields, so that unbind can remove their listeners after it nulls the
 * fragment's fields. The constructor runs on the UI thread once the layout exists, and unbind can
 * succeed only once.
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

public class AddBrandFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats a null value as proof that the bindings are already
   * cleared.
   */
  private AddBrandFragment target;

  /**
   * These views are kept only so that unbind can remove their click listeners, because by then the
   * fragment's own fields have been nulled and no longer point at them.
   */
  private View tvAddView;
  private View etCategoryView;
  private View etRoleView;
  private View llRoleView;
  private View llCategoryView;
  private View llSpecificationsTypeView;
  private View tvSpecificationsView;
  private View llSpecificationsView;
  private View llSpecifications2View;
  private View llSpecifications3View;
  private View llBackView;
  private View tvSubmitView;

  /**
   * target is final so the anonymous listeners below can call it; each listener keeps the fragment
   * reachable until unbind removes that listener.
   */
  @UiThread
  public AddBrandFragment_ViewBinding(final AddBrandFragment target, View source) {
    this.target = target;

    // Views that are only read or filled, never clicked, are found and cast in one step with
    // findRequiredViewAsType.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // Each clickable view is first found untyped, because that same View is stored for unbind and
    // given a listener; it is then cast separately for the fragment's field.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    tvAddView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so onViewClicked runs once per
    // burst. Every listener here passes on the clicked view, so onViewClicked can tell the twelve
    // sources apart only by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerBanner = Utils.findRequiredViewAsType(source, R.id.recycler_banner, "field 'mRecyclerBanner'", RecyclerView.class);
    // Both et_category and ll_category get listeners, and so do et_role and ll_role, so
    // onViewClicked must handle both ids of each pair.
    view = Utils.findRequiredView(source, R.id.et_category, "field 'mEtCategory' and method 'onViewClicked'");
    target.mEtCategory = Utils.castView(view, R.id.et_category, "field 'mEtCategory'", EditText.class);
    etCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mEtFee = Utils.findRequiredViewAsType(source, R.id.et_fee, "field 'mEtFee'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_role, "field 'mEtRole' and method 'onViewClicked'");
    target.mEtRole = Utils.castView(view, R.id.et_role, "field 'mEtRole'", EditText.class);
    etRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtCpjltj = Utils.findRequiredViewAsType(source, R.id.et_cpjltj, "field 'mEtCpjltj'", EditText.class);
    target.mRecyclerCpjltj = Utils.findRequiredViewAsType(source, R.id.recycler_cpjltj, "field 'mRecyclerCpjltj'", RecyclerView.class);
    target.mLlCpjltj = Utils.findRequiredViewAsType(source, R.id.ll_cpjltj, "field 'mLlCpjltj'", LinearLayout.class);
    target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mEtDescription'", EditText.class);
    target.mRecyclerDescription = Utils.findRequiredViewAsType(source, R.id.recycler_description, "field 'mRecyclerDescription'", RecyclerView.class);
    target.mEtPtPrice = Utils.findRequiredViewAsType(source, R.id.et_pt_price, "field 'mEtPtPrice'", EditText.class);
    target.mEtKc = Utils.findRequiredViewAsType(source, R.id.et_kc, "field 'mEtKc'", EditText.class);
    target.mEtMj = Utils.findRequiredViewAsType(source, R.id.et_mj, "field 'mEtMj'", EditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_role, "field 'mLlRole' and method 'onViewClicked'");
    target.mLlRole = Utils.castView(view, R.id.ll_role, "field 'mLlRole'", LinearLayout.class);
    llRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'll_category' and method 'onViewClicked'");
    target.ll_category = Utils.castView(view, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    llCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The quoted descriptions copy each field name exactly, mixed naming included, so a binding
    // error points at the right field.
    target.Space_jl = Utils.findRequiredViewAsType(source, R.id.Space_jl, "field 'Space_jl'", Space.class);
    target.ll_noAgree = Utils.findRequiredViewAsType(source, R.id.ll_noAgree, "field 'll_noAgree'", LinearLayout.class);
    target.tv_noagree_reason = Utils.findRequiredViewAsType(source, R.id.tv_noagree_reason, "field 'tv_noagree_reason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_specifications_type, "field 'll_specifications_type' and method 'onViewClicked'");
    target.ll_specifications_type = Utils.castView(view, R.id.ll_specifications_type, "field 'll_specifications_type'", LinearLayout.class);
    llSpecificationsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_specifications_type = Utils.findRequiredViewAsType(source, R.id.tv_specifications_type, "field 'tv_specifications_type'", TextView.class);
    // tv_specifications is clickable, while tv_specifications2 and tv_specifications3 are
    // display-only; for those two, only their ll_specifications2 and ll_specifications3 rows get
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_specifications, "field 'tv_specifications' and method 'onViewClicked'");
    target.tv_specifications = Utils.castView(view, R.id.tv_specifications, "field 'tv_specifications'", TextView.class);
    tvSpecificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_specifications, "field 'll_specifications' and method 'onViewClicked'");
    target.ll_specifications = Utils.castView(view, R.id.ll_specifications, "field 'll_specifications'", LinearLayout.class);
    llSpecificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_specifications2 = Utils.findRequiredViewAsType(source, R.id.tv_specifications2, "field 'tv_specifications2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_specifications2, "field 'll_specifications2' and method 'onViewClicked'");
    target.ll_specifications2 = Utils.castView(view, R.id.ll_specifications2, "field 'll_specifications2'", LinearLayout.class);
    llSpecifications2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_specifications3 = Utils.findRequiredViewAsType(source, R.id.tv_specifications3, "field 'tv_specifications3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_specifications3, "field 'll_specifications3' and method 'onViewClicked'");
    target.ll_specifications3 = Utils.castView(view, R.id.ll_specifications3, "field 'll_specifications3'", LinearLayout.class);
    llSpecifications3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_specifications4 gets no click listener, unlike the three specification rows bound before
    // it.
    target.ll_specifications4 = Utils.findRequiredViewAsType(source, R.id.ll_specifications4, "field 'll_specifications4'", LinearLayout.class);
    target.et_goodPrice = Utils.findRequiredViewAsType(source, R.id.et_goodPrice, "field 'et_goodPrice'", EditText.class);
    target.et_goodStockNum = Utils.findRequiredViewAsType(source, R.id.et_goodStockNum, "field 'et_goodStockNum'", EditText.class);
    target.et_goodCollagePrice = Utils.findRequiredViewAsType(source, R.id.et_goodCollagePrice, "field 'et_goodCollagePrice'", EditText.class);
    // ll_back and tv_submit have no field in the fragment. They are bound only to carry the click
    // listener, which is why their descriptions name just the method.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * unbind first nulls every fragment field, then removes each stored view's listener and drops
   * the view, so this object ends up holding no views or fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddBrandFragment target = this.target;
    // Clearing target up front makes a repeat call fail fast instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mEtCompany = null;
    target.mLlRole = null;
    target.mLlCompany = null;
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

    // Removing each listener breaks the link from that view back to the fragment, so a view that
    // outlives the binding does not keep the fragment in memory.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    etCategoryView.setOnClickListener(null);
    etCategoryView = null;
    etRoleView.setOnClickListener(null);
    etRoleView = null;
    llRoleView.setOnClickListener(null);
    llRoleView = null;
    llCategoryView.setOnClickListener(null);
    llCategoryView = null;
    llSpecificationsTypeView.setOnClickListener(null);
    llSpecificationsTypeView = null;
    tvSpecificationsView.setOnClickListener(null);
    tvSpecificationsView = null;
    llSpecificationsView.setOnClickListener(null);
    llSpecificationsView = null;
    llSpecifications2View.setOnClickListener(null);
    llSpecifications2View = null;
    llSpecifications3View.setOnClickListener(null);
    llSpecifications3View = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
