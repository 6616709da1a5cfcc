/*
 * Connects an AddInnovateFragment to the views of its inflated layout and routes their clicks back
 * to it. The constructor looks up each required id in the source view, casts it to the fragment
 * field's declared type, and stores it straight into that field. Fourteen of the views also get a
 * click listener, and every one of those listeners calls the same target.onViewClicked. unbind
 * reverses this work: it nulls every fragment field, detaches each listener, and then refuses to
 * run a second time.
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

public class AddInnovateFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets this to null, and that null is how a repeated unbind
   * call is detected.
   */
  private AddInnovateFragment target;

  /**
   * Each View field like this one holds a view that was given a click listener, so unbind can
   * detach the listener later. For ll_back, tv_submit and ll_fmnf, these fields are the only
   * references, because the fragment has no field for them.
   */
  private View etFmnfView;

  private View etRoleView;

  private View etCategoryView;

  private View tvAddView;

  private View llCategoryView;

  private View llRoleView;

  private View llSpecificationsTypeView;

  private View tvSpecificationsView;

  private View llSpecificationsView;

  private View llSpecifications2View;

  private View llSpecifications3View;

  private View llBackView;

  private View tvSubmitView;

  private View llFmnfView;

  /**
   * Must run on the UI thread. findRequiredView throws if an id is missing from source, and
   * castView throws if the view's class does not match, so the layout and the fragment's field
   * types have to agree.
   */
  @UiThread
  public AddInnovateFragment_ViewBinding(final AddInnovateFragment target, View source) {
    this.target = target;

    // This is scratch space that is reused for each clickable view before that view is copied into
    // its own listener field.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted string only
    // names the field in the error message when the lookup fails.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerBanner = Utils.findRequiredViewAsType(source, R.id.recycler_banner, "field 'mRecyclerBanner'", RecyclerView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mEtPtPrice = Utils.findRequiredViewAsType(source, R.id.et_pt_price, "field 'mEtPtPrice'", EditText.class);
    target.mEtKc = Utils.findRequiredViewAsType(source, R.id.et_kc, "field 'mEtKc'", EditText.class);
    target.mEtFee = Utils.findRequiredViewAsType(source, R.id.et_fee, "field 'mEtFee'", EditText.class);
    target.mEtMj = Utils.findRequiredViewAsType(source, R.id.et_mj, "field 'mEtMj'", EditText.class);
    target.mEtFmr = Utils.findRequiredViewAsType(source, R.id.et_fmr, "field 'mEtFmr'", EditText.class);
    target.mEtZlh = Utils.findRequiredViewAsType(source, R.id.et_zlh, "field 'mEtZlh'", EditText.class);
    // For a view that is both a field and a click target, the lookup and the cast are split so the
    // uncast View can also be kept in etFmnfView for listener removal.
    view = Utils.findRequiredView(source, R.id.et_fmnf, "field 'mEtFmnf' and method 'onViewClicked'");
    target.mEtFmnf = Utils.castView(view, R.id.et_fmnf, "field 'mEtFmnf'", TextView.class);
    etFmnfView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself. All
    // fourteen listeners forward the clicked view to one onViewClicked, so that handler has to
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_role, "field 'mEtRole' and method 'onViewClicked'");
    target.mEtRole = Utils.castView(view, R.id.et_role, "field 'mEtRole'", EditText.class);
    etRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", EditText.class);
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mEtDescription'", EditText.class);
    target.mRecyclerDescription = Utils.findRequiredViewAsType(source, R.id.recycler_description, "field 'mRecyclerDescription'", RecyclerView.class);
    // This EditText is also registered as a click target, so taps on it reach onViewClicked as
    // well.
    view = Utils.findRequiredView(source, R.id.et_category, "field 'mEtCategory' and method 'onViewClicked'");
    target.mEtCategory = Utils.castView(view, R.id.et_category, "field 'mEtCategory'", EditText.class);
    etCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCpjltj = Utils.findRequiredViewAsType(source, R.id.et_cpjltj, "field 'mEtCpjltj'", EditText.class);
    target.mRecyclerCpjltj = Utils.findRequiredViewAsType(source, R.id.recycler_cpjltj, "field 'mRecyclerCpjltj'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The click target and the field share the same view here. The field name ll_category is used
    // exactly as written, without the m prefix.
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'll_category' and method 'onViewClicked'");
    target.ll_category = Utils.castView(view, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    llCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field and given no listener. The name Space_jl is kept exactly as the
    // fragment declares it.
    target.Space_jl = Utils.findRequiredViewAsType(source, R.id.Space_jl, "field 'Space_jl'", Space.class);
    target.mLlCpjltj = Utils.findRequiredViewAsType(source, R.id.ll_cpjltj, "field 'mLlCpjltj'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_role, "field 'll_role' and method 'onViewClicked'");
    target.ll_role = Utils.castView(view, R.id.ll_role, "field 'll_role'", LinearLayout.class);
    llRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_noAgree and tv_noagree_reason are bound as plain fields only, so clicks on them are not
    // forwarded to the fragment.
    target.ll_noAgree = Utils.findRequiredViewAsType(source, R.id.ll_noAgree, "field 'll_noAgree'", LinearLayout.class);
    target.tv_noagree_reason = Utils.findRequiredViewAsType(source, R.id.tv_noagree_reason, "field 'tv_noagree_reason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_specifications_type, "field 'll_specifications_type' and method 'onViewClicked'");
    target.ll_specifications_type = Utils.castView(view, R.id.ll_specifications_type, "field 'll_specifications_type'", LinearLayout.class);
    llSpecificationsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_specifications_type = Utils.findRequiredViewAsType(source, R.id.tv_specifications_type, "field 'tv_specifications_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_specifications, "field 'tv_specifications' and method 'onViewClicked'");
    target.tv_specifications = Utils.castView(view, R.id.tv_specifications, "field 'tv_specifications'", TextView.class);
    tvSpecificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_specifications, "field 'll_specifications' and method 'onViewClicked'");
    target.ll_specifications = Utils.castView(view, R.id.ll_specifications, "field 'll_specifications'", LinearLayout.class);
    llSpecificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_specifications2 = Utils.findRequiredViewAsType(source, R.id.tv_specifications2, "field 'tv_specifications2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_specifications2, "field 'll_specifications2' and method 'onViewClicked'");
    target.ll_specifications2 = Utils.castView(view, R.id.ll_specifications2, "field 'll_specifications2'", LinearLayout.class);
    llSpecifications2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_specifications3 = Utils.findRequiredViewAsType(source, R.id.tv_specifications3, "field 'tv_specifications3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_specifications3, "field 'll_specifications3' and method 'onViewClicked'");
    target.ll_specifications3 = Utils.castView(view, R.id.ll_specifications3, "field 'll_specifications3'", LinearLayout.class);
    llSpecifications3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike ll_specifications2 and ll_specifications3, this layout gets no click listener. It is
    // bound as a field only.
    target.ll_specifications4 = Utils.findRequiredViewAsType(source, R.id.ll_specifications4, "field 'll_specifications4'", LinearLayout.class);
    target.et_goodPrice = Utils.findRequiredViewAsType(source, R.id.et_goodPrice, "field 'et_goodPrice'", EditText.class);
    target.et_goodStockNum = Utils.findRequiredViewAsType(source, R.id.et_goodStockNum, "field 'et_goodStockNum'", EditText.class);
    target.et_goodCollagePrice = Utils.findRequiredViewAsType(source, R.id.et_goodCollagePrice, "field 'et_goodCollagePrice'", EditText.class);
    // ll_back is bound only for its click, because the fragment has no field for it. Its only
    // reference is llBackView.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_fmnf and et_fmnf each forward their own view to onViewClicked, so a click on either one
    // arrives with a different id.
    view = Utils.findRequiredView(source, R.id.ll_fmnf, "method 'onViewClicked'");
    llFmnfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is copied into a local and the field is nulled before any other work. Because of
   * this, a second call throws IllegalStateException instead of touching views that were already
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddInnovateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 38 view fields on the fragment so it stops referencing the layout. Any later
    // access to these fields sees null.
    target.mTvTitle = null;
    target.mRecyclerBanner = null;
    target.mEtName = null;
    target.mEtPrice = null;
    target.mEtPtPrice = null;
    target.mEtKc = null;
    target.mEtFee = null;
    target.mEtMj = null;
    target.mEtFmr = null;
    target.mEtZlh = null;
    target.mEtFmnf = null;
    target.mEtRole = null;
    target.mEtCompany = null;
    target.mLlCompany = null;
    target.mEtDescription = null;
    target.mRecyclerDescription = null;
    target.mEtCategory = null;
    target.mEtCpjltj = null;
    target.mRecyclerCpjltj = null;
    target.mTvAdd = null;
    target.ll_category = null;
    target.Space_jl = null;
    target.mLlCpjltj = null;
    target.ll_role = null;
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

    // Listeners are removed through the binding's own View fields. The fragment fields are already
    // null at this point, and three of the clickable views never had a fragment field. Removing
    // each listener also drops the path from the view back to the fragment through the anonymous
    // class.
    etFmnfView.setOnClickListener(null);
    etFmnfView = null;
    etRoleView.setOnClickListener(null);
    etRoleView = null;
    etCategoryView.setOnClickListener(null);
    etCategoryView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llCategoryView.setOnClickListener(null);
    llCategoryView = null;
    llRoleView.setOnClickListener(null);
    llRoleView = null;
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
    llFmnfView.setOnClickListener(null);
    llFmnfView = null;
  }
}
