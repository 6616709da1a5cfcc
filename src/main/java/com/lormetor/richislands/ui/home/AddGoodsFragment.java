/*
 * Fragment screen that creates a new goods listing or edits an existing one: it collects text
 * fields, a category, a role, a specification type and three image groups, then posts them as a
 * multipart form. Edit mode applies when an "id" argument is present: loadData fetches the
 * product, fills the form and records the server image lists, so that submission can separate kept
 * images from newly picked local files. Each image group is a mutable list of paths that an
 * ImageAdapter draws, where an empty string marks the trailing "add" tile; picking, deleting and
 * loading add or remove that placeholder against the group's cap of 5, 5 or 9. The category, role
 * and specification pages return through onFragmentResult with request codes 100, 200 and 300. The
 * submit button runs check first, then addProduct or editProductSubmit, and on success posts
 * AddGoodsSuccessEvent and closes the screen.
 */
package com.lormetor.richislands.ui.home;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.PhotoViewActivity;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.specifications.AddSpecificationsFragment;
import com.lormetor.richislands.ui.specifications.AddSpecificationsSingleFragment;
import com.lormetor.richislands.ui.specifications.dialog.SelectSpecificationTypePopView;
import com.lormetor.richislands.ui.specifications.inter.OnSelectSpecTypeListener;
import com.lormetor.richislands.util.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加/编辑商品
 **/
public class AddGoodsFragment extends BaseFragment {

    /**
     * Rows for the specification type picker and its entries; at most one of ll_specifications,
     * ll_specifications2, ll_specifications3 or ll_specifications4 is made visible at a time,
     * chosen by mSelectSpecType.
     */
    @BindView(R.id.Space_jl)
    Space Space_jl;
    @BindView(R.id.ll_specifications_type)
    LinearLayout ll_specifications_type;
    @BindView(R.id.tv_specifications_type)
    TextView tv_specifications_type;
    @BindView(R.id.ll_specifications)
    LinearLayout ll_specifications;
    @BindView(R.id.ll_specifications2)
    LinearLayout ll_specifications2;
    @BindView(R.id.ll_specifications3)
    LinearLayout ll_specifications3;
    @BindView(R.id.tv_specifications)
    TextView tv_specifications;
    @BindView(R.id.tv_specifications2)
    TextView tv_specifications2;
    @BindView(R.id.tv_specifications3)
    TextView tv_specifications3;
    /**
     * Price, group price and stock inputs; editProduct fills them only for specification type "1",
     * and both submit methods send them as realPrice, price and stockNum, with an empty string
     * when blank.
     */
    @BindView(R.id.et_goodPrice)
    EditText et_goodPrice;
    @BindView(R.id.et_goodCollagePrice)
    EditText et_goodCollagePrice;
    @BindView(R.id.et_goodStockNum)
    EditText et_goodStockNum;
    @BindView(R.id.ll_specifications4)
    LinearLayout ll_specifications4;
    /**
     * Shown only when a loaded product has status "6", with tv_noagree_reason holding the server
     * remarks.
     */
    @BindView(R.id.ll_noAgree)
    LinearLayout ll_noAgree;
    @BindView(R.id.tv_noagree_reason)
    TextView tv_noagree_reason;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_category)
    EditText mEtCategory;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.et_pt_price)
    EditText mEtPtPrice;
    @BindView(R.id.et_fee)
    EditText mEtFee;
    @BindView(R.id.et_mj)
    EditText mEtMj;
    /**
     * The role row and input are locked or unlocked by initData and editProduct; when unlocked, a
     * tap opens the role page under request code 200.
     */
    @BindView(R.id.et_role)
    EditText mEtRole;
    @BindView(R.id.ll_role)
    LinearLayout mLlRole;
    @BindView(R.id.et_company)
    EditText mEtCompany;
    /**
     * Company row visibility follows the role: initData, editProduct and the role result each
     * toggle it, and check requires company text only when the role id is "2".
     */
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.et_description)
    EditText mEtDescription;
    @BindView(R.id.recycler_description)
    RecyclerView mRecyclerDescription;
    @BindView(R.id.et_cpjltj)
    EditText mEtCpjltj;
    @BindView(R.id.recycler_cpjltj)
    RecyclerView mRecyclerCpjltj;
    /**
     * Recommendation section, text plus images; check requires it and editProductSubmit sends its
     * images only when the role id is not "2".
     */
    @BindView(R.id.ll_cpjltj)
    LinearLayout mLlCpjltj;
    @BindView(R.id.et_kc)
    EditText mEtKc;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;


    /**
     * Hidden while the banner list holds only the placeholder, with mTvAdd shown in its place; the
     * two views are swapped whenever the list size crosses 1.
     */
    @BindView(R.id.recycler_banner)
    RecyclerView mRecyclerBanner;
    @BindView(R.id.tv_add)
    TextView mTvAdd;

    /**
     * One adapter per image group, each built in initData over the matching list below, with
     * category 1, 2 or 3 so that a tap on its add tile calls chooseImage for that group.
     */
    private ImageAdapter mBannerAdapter;
    private ImageAdapter mCpjltjAdapter;
    private ImageAdapter mDescriptionAdapter;

    /**
     * Server image lists captured by editProduct; editProductSubmit treats any current entry found
     * here as an unchanged image and lists it in the matching old* form field instead of uploading
     * it.
     */
    private List<String> mDataListBannerOld = new ArrayList<>();
    private List<String> mDataListCpjltjOld = new ArrayList<>();
    private List<String> mDataListDescriptionOld = new ArrayList<>();

    /**
     * Live image lists behind the adapters. An empty string is the placeholder for the "add" tile
     * and, when present, sits last; real entries are server paths or local file paths from the
     * picker. The code mutates these lists and then calls notifyDataSetChanged on the matching
     * adapter.
     */
    private List<String> mDataListBanner = new ArrayList<>();
    private List<String> mDataListCpjltj = new ArrayList<>();
    private List<String> mDataListDescription = new ArrayList<>();

    /**
     * mCategoryId comes from the category page or the loaded product; mRoleId from the role page,
     * initData's role type branch or the product's selfRole. A role id of "2" turns on the company
     * field and turns off the recommendation part.
     */
    private String mCategoryId, mRoleId;

    private String mId;//商品id
    private String mCompany;//公司名称
    /**
     * Read with getInt, so it is 0 when the edit factory was used, which sends initData down its
     * first role branch.
     */
    private int  mRoleType;//角色类型

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_add_goods;
    }

    /**
     * Edit-mode factory: a non-empty id makes loadData fetch the product and makes submit call
     * editProductSubmit.
     */
    public static AddGoodsFragment newInstance(String id) {
        AddGoodsFragment addGoodsFragment = new AddGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        addGoodsFragment.setArguments(bundle);
        return addGoodsFragment;
    }

    /**
     * Add-mode factory: roleType selects the role branch in initData and company prefills
     * mEtCompany; no id is stored, so submit calls addProduct.
     */
    public static AddGoodsFragment newInstance(int roleType,String company) {
        AddGoodsFragment addGoodsFragment = new AddGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roleType", roleType);
        bundle.putString("company", company);
        addGoodsFragment.setArguments(bundle);
        return addGoodsFragment;
    }
    @Override
    public void getParams() {
        super.getParams();
        // Each key is read on its own; a missing string gives null and the missing int gives 0, so
        // in add mode mId stays null, which TextUtils.isEmpty reads as add mode everywhere.
        if (getArguments() != null) {
            mId = getArguments().getString("id");
            mCompany = getArguments().getString("company");
            mRoleType = getArguments().getInt("roleType");

        }
    }

    /**
     * Central click handler; the soft keyboard is hidden first so it does not stay over the pages
     * or pop-ups that most branches open.
     */
    @OnClick({R.id.ll_back,R.id.ll_specifications_type, R.id.ll_specifications,R.id.ll_specifications2,R.id.ll_specifications3,R.id.ll_category, R.id.ll_role, R.id.et_role, R.id.et_category, R.id.tv_add, R.id.tv_submit,
            R.id.tv_specifications})
    public void onViewClicked(View view) {
        hideSoftInput();
        switch (view.getId()) {
            case R.id.ll_back:
                pop();
                break;

            // Color and size open the single-spec page with a type string, and the double-spec
            // entry opens AddSpecificationsFragment; all three pass mProductId and the spec ids
            // from the last code-300 result, and all return under request code 300.
            case R.id.ll_specifications://颜色规格
            case R.id.tv_specifications://颜色规格
                startForResult(AddSpecificationsSingleFragment.newInstance("color",mProductId, productSpec, productSpecValue), 300);
                break;
            case R.id.ll_specifications2://大小规格
                startForResult(AddSpecificationsSingleFragment.newInstance("size",mProductId, productSpec, productSpecValue), 300);
                break;
            case R.id.ll_specifications3://双规格
                startForResult(AddSpecificationsFragment.newInstance(mProductId, productSpec, productSpecValue), 300);
                break;
            // Category and role both open ChooseCategoryFragment with the current selection; they
            // differ in the second argument and in request codes 100 and 200, which
            // onFragmentResult uses to tell the results apart.
            case R.id.ll_category:
            case R.id.et_category:
                    startForResult(ChooseCategoryFragment.newInstance(1, 1, mCategoryId), 100);

                break;
            case R.id.ll_role:
            case R.id.et_role:
                startForResult(ChooseCategoryFragment.newInstance(1, 2, mRoleId), 200);
                break;

            case R.id.tv_add:
                //添加图片
                chooseImage(1);
                break;
            case R.id.tv_submit:

                // check toasts the first failing rule and returns false, so nothing is sent until
                // every rule passes.
                boolean checkSuccess = check();
                if (checkSuccess) {
                    // An empty or null mId means add mode; otherwise the product loaded by
                    // editProduct is updated.
                    if (TextUtils.isEmpty(mId)) {
                        addProduct();
                    } else {
                        editProductSubmit();
                    }
                }

                break;

            // The pop-up stores the chosen key in mSelectSpecType and shows only the row for it,
            // with "nothing" showing ll_specifications4 instead of a specification row. A string
            // outside the four known keys is still stored but leaves the views as they were.
            case R.id.ll_specifications_type:
                      new XPopup.Builder(_mActivity)
                              .asCustom(new SelectSpecificationTypePopView(_mActivity, new OnSelectSpecTypeListener() {
                                  @Override
                                  public void onSelect(String s) {
                                      mSelectSpecType = s;
                                      if ("nothing".equals(mSelectSpecType)){
                                          tv_specifications_type.setText("无规格");
                                          ll_specifications.setVisibility(View.GONE);
                                          ll_specifications2.setVisibility(View.GONE);
                                          ll_specifications3.setVisibility(View.GONE);
                                          ll_specifications4.setVisibility(View.VISIBLE);
                                      }else if ("color".equals(mSelectSpecType)){
                                          tv_specifications_type.setText("颜色");
                                          ll_specifications.setVisibility(View.VISIBLE);
                                          ll_specifications2.setVisibility(View.GONE);
                                          ll_specifications3.setVisibility(View.GONE);
                                          ll_specifications4.setVisibility(View.GONE);
                                      }else if ("size".equals(mSelectSpecType)){
                                          tv_specifications_type.setText("大小");
                                          ll_specifications.setVisibility(View.GONE);
                                          ll_specifications2.setVisibility(View.VISIBLE);
                                          ll_specifications3.setVisibility(View.GONE);
                                          ll_specifications4.setVisibility(View.GONE);
                                      }else if ("colorAndSize".equals(mSelectSpecType)){
                                          tv_specifications_type.setText("颜色大小");
                                          ll_specifications.setVisibility(View.GONE);
                                          ll_specifications2.setVisibility(View.GONE);
                                          ll_specifications3.setVisibility(View.VISIBLE);
                                          ll_specifications4.setVisibility(View.GONE);
                                      }
                                  }
                              }))
                              .show();
                    break;



        }
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("添加商品");

        // In edit mode the role starts locked, but the role type branch below runs afterwards and
        // can unlock it. For example, the edit factory leaves mRoleType at 0, so the role is
        // re-enabled here and only locked again when editProduct succeeds.
        if (!TextUtils.isEmpty(mId)){
            mLlRole.setEnabled(false);
            mEtRole.setEnabled(false);
        }

        // Role type 0 or 2 lets the user pick the role and clears the role id, so check will
        // demand one; the recommendation section stays hidden until a role result or a loaded
        // product shows it.
        if (mRoleType==0||2==mRoleType){
            mLlRole.setEnabled(true);
            mEtRole.setEnabled(true);
            mLlCompany.setVisibility(View.GONE);
            mEtCompany.setText(mCompany);
            mEtRole.setText("");
            mRoleId = "";
            mLlCpjltj.setVisibility(View.GONE);
        }else if (1==mRoleType||3==mRoleType){
            mLlRole.setEnabled(false);
            mEtRole.setEnabled(false);
            mLlCompany.setVisibility(View.VISIBLE);
            mEtCompany.setText(mCompany);
            mEtRole.setText("销售商");
            mRoleId = "2";
            mLlCpjltj.setVisibility(View.GONE);
        }
        // The description and recommendation lists start with the placeholder so their grids show
        // an add tile at once; the banner list starts empty because its first pick goes through
        // mTvAdd, and chooseImage then allows 5 images.
        mDataListDescription.add("");
        mDataListCpjltj.add("");
        mRecyclerBanner.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mBannerAdapter = new ImageAdapter(1, mDataListBanner);
        mRecyclerBanner.setAdapter(mBannerAdapter);
        // Hidden until the banner list holds more than the placeholder.
        mRecyclerBanner.setVisibility(View.GONE);

        mRecyclerCpjltj.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mCpjltjAdapter = new ImageAdapter(2, mDataListCpjltj);
        mRecyclerCpjltj.setAdapter(mCpjltjAdapter);

        mRecyclerDescription.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mDescriptionAdapter = new ImageAdapter(3, mDataListDescription);
        mRecyclerDescription.setAdapter(mDescriptionAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Edit mode fetches the product; the color entry label is set at once, before the fetch
        // returns, and editProduct may set it again for type "2".
        if (!TextUtils.isEmpty(mId)) {
            editProduct();
            tv_specifications.setText("查看商品规格");

        }else {
            tv_specifications.setText("");
        }
    }

    /**
     * Spec type key shared by the pop-up, editProduct, check and both submit methods, which map
     * the four keys to specType codes 1 to 4. It is null until a type is chosen or loaded, and
     * check rejects null.
     */
    private String mSelectSpecType = null;//无规格：nothing  颜色：color       大小：size         颜色+大小：colorAndSize
    /**
     * 编辑商品
     */
    private void editProduct() {
        // Fetches the product for mId with the stored token and fills every section; the loading
        // dialog stays until either callback runs, and on failure only the error message is
        // toasted, so the form stays empty.
        showLoading();
        ApiUtil.getInstance().getApi().editProduct(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    // The specification pages receive mProductId; it is only set here, so in add
                    // mode they receive null.
                    mProductId = bean.getProductId();
                    mLlRole.setEnabled(false);
                    mEtRole.setEnabled(false);
                    mEtCategory.setText(bean.getTypeName());
                    mCategoryId = bean.getTypeId();
                    mEtName.setText(bean.getProductTitle());
                    mEtFee.setText(bean.getMailPrice());
                    mEtMj.setText(bean.getGiftNum());


                    // selfRole "1" is shown with one role label and any other value with the
                    // other, while the raw value becomes mRoleId for check and submission.
                    mEtRole.setText("1".equals(bean.getSelfRole()) ? "经理" : "销售商");
                    mRoleId = bean.getSelfRole();
                    mEtCompany.setText(bean.getCompany());
                    // The company row is hidden for role "1" and shown for any other value, so
                    // role "2" shows it just as initData does for role types 1 and 3.
                    if ("1".equals(bean.getSelfRole())) {//1经理
                        mLlCompany.setVisibility(View.GONE);
                    } else {
                        mLlCompany.setVisibility(View.VISIBLE);
                    }
                    // The recommendation section is hidden only for role "2", the same rule check
                    // and editProductSubmit apply.
                    if ("2".equals(bean.getSelfRole())) {
                        mLlCpjltj.setVisibility(View.GONE);
                    } else {
                        mLlCpjltj.setVisibility(View.VISIBLE);
                    }
                    // Status "7" locks the name and category inputs; any other status unlocks
                    // them.
                    if ("7".equals(bean.getStatus())) {
                        //不可编辑
                        mEtName.setEnabled(false);
                        mEtCategory.setEnabled(false);
                        ll_category.setClickable(false);
                    } else {
                        //可编辑
                        mEtName.setEnabled(true);
                        mEtCategory.setEnabled(true);
                        ll_category.setClickable(true);
                    }


                    // Status "6" shows the rejection panel, with a fixed "none" text when the
                    // remarks are empty.
                    if ("6".equals(bean.getStatus())) {
                        ll_noAgree.setVisibility(View.VISIBLE);
                        if(TextUtils.isEmpty(bean.getRemarks())){
                            tv_noagree_reason.setText("未通过原因：暂无");
                        }else {
                            tv_noagree_reason.setText("未通过原因："+bean.getRemarks());
                        }
                    } else {
                        ll_noAgree.setVisibility(View.GONE);
                    }


                    mEtCpjltj.setText(bean.getRecommend());

                    mEtDescription.setText(bean.getProductContent());


                    //规格类型 1无规格 2颜色 3大小  4颜色大小
                    if ("1".equals(bean.getSpecType())){
                        // Server specType codes 1 to 4 are turned back into the same keys the
                        // pop-up produces, so editProductSubmit sends the same code back unless
                        // the user picks another type. Only type 1 fills the price and stock
                        // inputs; the others relabel their own entry.
                        mSelectSpecType = "nothing";
                        //不可选规格，有价格，库存
                        tv_specifications_type.setText("无规格");
                        ll_specifications.setVisibility(View.GONE);
                        ll_specifications2.setVisibility(View.GONE);
                        ll_specifications3.setVisibility(View.GONE);
                        ll_specifications4.setVisibility(View.VISIBLE);

                        et_goodPrice.setText(bean.getRealPrice());

                        et_goodCollagePrice.setText(bean.getPrice());
                        et_goodStockNum.setText(bean.getStockNum());

                    }else if ( "2".equals(bean.getSpecType())){
                        mSelectSpecType = "color";
                        //可选规格
                        tv_specifications_type.setText("颜色");
                        ll_specifications.setVisibility(View.VISIBLE);
                        ll_specifications2.setVisibility(View.GONE);
                        ll_specifications3.setVisibility(View.GONE);
                        ll_specifications4.setVisibility(View.GONE);

                        tv_specifications.setText("查看商品规格");



                    }else  if ( "3".equals(bean.getSpecType())){
                        mSelectSpecType = "size";
                        //可选规格
                        tv_specifications_type.setText("大小");
                        ll_specifications.setVisibility(View.GONE);
                        ll_specifications2.setVisibility(View.VISIBLE);
                        ll_specifications3.setVisibility(View.GONE);
                        ll_specifications4.setVisibility(View.GONE);
                        tv_specifications2.setText("查看商品规格");

                    }else  if ( "4".equals(bean.getSpecType())){
                        mSelectSpecType = "colorAndSize";
                        //可选规格
                        tv_specifications_type.setText("颜色大小");
                        ll_specifications.setVisibility(View.GONE);
                        ll_specifications2.setVisibility(View.GONE);
                        ll_specifications3.setVisibility(View.VISIBLE);
                        ll_specifications4.setVisibility(View.GONE);
                        tv_specifications3.setText("查看商品规格");

                    }


                    // remove("") drops only the first empty string from each server list, so such
                    // an entry is not taken for the add placeholder.
                    if (bean.getProductImgs() != null && bean.getProductImgs().size() > 0) {
                        bean.getProductImgs().remove("");
                    }

                    if (bean.getRecommendImgs() != null && bean.getRecommendImgs().size() > 0) {
                        bean.getRecommendImgs().remove("");
                    }
                    if (bean.getContentImgs() != null && bean.getContentImgs().size() > 0) {
                        bean.getContentImgs().remove("");
                    }
                    // Null lists become empty ones, so the copies and caps below need no null
                    // checks.
                    List<String> oldProductImgs = bean.getProductImgs() != null ? bean.getProductImgs() : new ArrayList<>();
                    List<String> oldRecommendImgs = bean.getRecommendImgs() != null ? bean.getRecommendImgs() : new ArrayList<>();
                    List<String> oldContentImgs = bean.getContentImgs() != null ? bean.getContentImgs() : new ArrayList<>();
                    // Baseline for editProductSubmit's kept/new split of each image group.
                    mDataListBannerOld.addAll(oldProductImgs);
                    mDataListCpjltjOld.addAll(oldRecommendImgs);
                    mDataListDescriptionOld.addAll(oldContentImgs);

                    // Inserting at index 0 keeps any placeholder already in the list at the end,
                    // after the server images.
                    mDataListBanner.addAll(0, oldProductImgs);
                    mDataListCpjltj.addAll(0, oldRecommendImgs);
                    mDataListDescription.addAll(0, oldContentImgs);

                    // Banner cap of 5: with 5 or more server images the placeholder is dropped,
                    // and with fewer one is added, because the banner list started without one.
                    // Example: 3 images give [a, b, c, ""], size 4.
                    if (oldProductImgs.size() >= 5) {//最多5张
                        mDataListBanner.remove("");
                    } else {
                        if (!mDataListBanner.contains("")) {
                            mDataListBanner.add("");
                        }
                    }
                    // The recommendation and description lists already hold the placeholder from
                    // initData, so only the full case needs handling: 5 and 9 images respectively
                    // remove it.
                    if (oldRecommendImgs.size() >= 5) {//最多5张
                        mDataListCpjltj.remove("");
                    }
                    if (oldContentImgs.size() >= 9) {//最多9张
                        mDataListDescription.remove("");
                    }
                    // Example: one server image gives [a, ""], size 2, so the grid shows; no image
                    // gives [""], size 1, so mTvAdd shows.
                    if (mDataListBanner.size() > 1) {//有图片外加一张添加图，切换到recyclerView
                        mTvAdd.setVisibility(View.GONE);
                        mRecyclerBanner.setVisibility(View.VISIBLE);
                    } else {//只有一个添加图
                        mTvAdd.setVisibility(View.VISIBLE);
                        mRecyclerBanner.setVisibility(View.GONE);
                    }
                    // All three adapters redraw from the lists changed above.
                    mBannerAdapter.notifyDataSetChanged();
                    mCpjltjAdapter.notifyDataSetChanged();
                    mDescriptionAdapter.notifyDataSetChanged();


                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Builds the update form from the current inputs and from each image group split against the
     * lists loaded by editProduct, then posts it. Unlike addProduct, it sends id and the old*
     * fields and adds the spec ids only when they are set.
     */
    private void editProductSubmit() {
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Spec key to server code; with no key no specType part is added, though check has already
        // rejected that case.
        if ("nothing".equals(mSelectSpecType)){
            builder.addFormDataPart("specType", "1");
        }else if ("color".equals(mSelectSpecType)){
            builder.addFormDataPart("specType", "2");
        }else if ("size".equals(mSelectSpecType)){
            builder.addFormDataPart("specType", "3");
        }else if ("colorAndSize".equals(mSelectSpecType)){
            builder.addFormDataPart("specType", "4");
        }
        // Blank inputs go as empty strings; typeId and roleType come from fields that check has
        // already found non-empty.
        builder
                .addFormDataPart("token", MemoryData.getInstance().getVerifysBean().getToken())
                .addFormDataPart("title", TextUtils.isEmpty(mEtName.getText().toString()) ? "" : mEtName.getText().toString())
                .addFormDataPart("id", mId)
                .addFormDataPart("price", TextUtils.isEmpty(et_goodCollagePrice.getText().toString()) ? "" : et_goodCollagePrice.getText().toString())
                .addFormDataPart("realPrice", TextUtils.isEmpty(et_goodPrice.getText().toString()) ? "" : et_goodPrice.getText().toString())
                .addFormDataPart("mailPrice", TextUtils.isEmpty(mEtFee.getText().toString()) ? "" : mEtFee.getText().toString())
                .addFormDataPart("typeId", mCategoryId)
                .addFormDataPart("roleType", mRoleId)
                .addFormDataPart("content", TextUtils.isEmpty(mEtDescription.getText().toString()) ? "" : mEtDescription.getText().toString())
                .addFormDataPart("recommend", TextUtils.isEmpty(mEtCpjltj.getText().toString()) ? "" : mEtCpjltj.getText().toString())

                .addFormDataPart("productType", "1")
                .addFormDataPart("stockNum", TextUtils.isEmpty(et_goodStockNum.getText().toString()) ? "" : et_goodStockNum.getText().toString())
                .addFormDataPart("giftNum", TextUtils.isEmpty(mEtMj.getText().toString()) ? "" : mEtMj.getText().toString())
                .addFormDataPart("company", TextUtils.isEmpty(mEtCompany.getText().toString()) ? "" : mEtCompany.getText().toString());
        // The spec ids are added only when a code-300 result has set them; otherwise these parts
        // are left out entirely.
        if (!TextUtils.isEmpty(productSpec)) {
            builder.addFormDataPart("productSpecId", productSpec);
        }
        if (!TextUtils.isEmpty(productSpecValue)) {
            builder.addFormDataPart("productSpecValueId", productSpecValue);
        }

        // An entry counts as unchanged if it is in the loaded baseline or starts with "http";
        // every other non-empty entry is a local file picked on this screen. Placeholders are
        // skipped.
        List<String> mDataListBannerTemp = new ArrayList<>();
        List<String> mDataListBannerNew = new ArrayList<>();
        for (int i = 0; i < mDataListBanner.size(); i++) {
            if (!TextUtils.isEmpty(mDataListBanner.get(i))) {
                if ((mDataListBannerOld != null && mDataListBannerOld.contains(mDataListBanner.get(i))) || mDataListBanner.get(i).startsWith("http")) {//不变的图片
                    mDataListBannerTemp.add(mDataListBanner.get(i));
                } else {//新增的图片
                    mDataListBannerNew.add(mDataListBanner.get(i));
                }
            }
        }
        // Unchanged entries are joined with commas and no trailing comma: [A, B] gives "A,B", and
        // no entries give "". The part is added even when it is empty.
        String oldImgsStr = "";
        if (mDataListBannerTemp.size() > 0) {
            for (int i = 0; i < mDataListBannerTemp.size(); i++) {
                if (i == mDataListBannerTemp.size() - 1) {
                    oldImgsStr += mDataListBannerTemp.get(i);
                } else {
                    oldImgsStr += mDataListBannerTemp.get(i) + ",";
                }

            }
        }
        builder.addFormDataPart("oldImgs", oldImgsStr);
        // Each new local path is uploaded as a file part named imgs[], using the file's own name;
        // the "http" test repeats the split above, so remote entries are never uploaded.
        if (mDataListBannerNew.size() > 0) {
            for (int i = 0; i < mDataListBannerNew.size(); i++) {
                if (!TextUtils.isEmpty(mDataListBannerNew.get(i)) && !mDataListBannerNew.get(i).startsWith("http")) {
                    builder.addFormDataPart("imgs[]", new File(mDataListBannerNew.get(i)).getName(), RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(mDataListBannerNew.get(i))));
                }
            }
        }

        // Description images go through the same kept/new split, into oldContentImgs and
        // contentImgs[].
        List<String> mDataListDescriptionTemp = new ArrayList<>();
        List<String> mDataListDescriptionNew = new ArrayList<>();
        for (int i = 0; i < mDataListDescription.size(); i++) {
            if (!TextUtils.isEmpty(mDataListDescription.get(i))) {
                if ((mDataListDescriptionOld != null && mDataListDescriptionOld.contains(mDataListDescription.get(i))) || mDataListDescription.get(i).startsWith("http")) {//不变的图片
                    mDataListDescriptionTemp.add(mDataListDescription.get(i));
                } else {//新增的图片
                    mDataListDescriptionNew.add(mDataListDescription.get(i));
                }
            }
        }
        String oldContentImgsStr = "";
        if (mDataListDescriptionTemp.size() > 0) {
            for (int i = 0; i < mDataListDescriptionTemp.size(); i++) {
                if (i == mDataListDescriptionTemp.size() - 1) {
                    oldContentImgsStr += mDataListDescriptionTemp.get(i);
                } else {
                    oldContentImgsStr += mDataListDescriptionTemp.get(i) + ",";
                }

            }
        }
        builder.addFormDataPart("oldContentImgs", oldContentImgsStr);
        if (mDataListDescriptionNew.size() > 0) {
            for (int i = 0; i < mDataListDescriptionNew.size(); i++) {
                if (!TextUtils.isEmpty(mDataListDescriptionNew.get(i)) && !mDataListDescriptionNew.get(i).startsWith("http")) {
                    builder.addFormDataPart("contentImgs[]", new File(mDataListDescriptionNew.get(i)).getName(), RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(mDataListDescriptionNew.get(i))));
                }
            }
        }
        if (!"2".equals(mRoleId)) {//推荐图只在角色不为2时提交
            // Same split for the recommendation images, into oldRecommendImgs and recommendImgs[].
            List<String> mDataListCpjltjTemp = new ArrayList<>();
            List<String> mDataListCpjltjNew = new ArrayList<>();
            for (int i = 0; i < mDataListCpjltj.size(); i++) {
                if (!TextUtils.isEmpty(mDataListCpjltj.get(i))) {
                    if ((mDataListCpjltjOld != null && mDataListCpjltjOld.contains(mDataListCpjltj.get(i))) || mDataListCpjltj.get(i).startsWith("http")) {//不变的图片
                        mDataListCpjltjTemp.add(mDataListCpjltj.get(i));
                    } else {//新增的图片
                        mDataListCpjltjNew.add(mDataListCpjltj.get(i));
                    }
                }
            }
            String oldRecommendImgsStr = "";
            if (mDataListCpjltjTemp.size() > 0) {
                for (int i = 0; i < mDataListCpjltjTemp.size(); i++) {
                    if (i == mDataListCpjltjTemp.size() - 1) {
                        oldRecommendImgsStr += mDataListCpjltjTemp.get(i);
                    } else {
                        oldRecommendImgsStr += mDataListCpjltjTemp.get(i) + ",";
                    }
                }
            }
            builder.addFormDataPart("oldRecommendImgs", oldRecommendImgsStr);
            if (mDataListCpjltjNew.size() > 0) {
                for (int i = 0; i < mDataListCpjltjNew.size(); i++) {
                    if (!TextUtils.isEmpty(mDataListCpjltjNew.get(i)) && !mDataListCpjltjNew.get(i).startsWith("http")) {
                        builder.addFormDataPart("recommendImgs[]", new File(mDataListCpjltjNew.get(i)).getName(), RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(mDataListCpjltjNew.get(i))));
                    }
                }
            }
        }

        // Success closes the loading dialog, posts AddGoodsSuccessEvent with the category id and
        // pops back; failure toasts the message and leaves the form filled for another try.
        ApiUtil.getInstance().getApi().editProductSubmit(builder.build())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(aVoid -> {
                    dismissLoading();
                    EventBus.getDefault().post(new AddGoodsSuccessEvent(mCategoryId));
                    pop();
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Specification ids from the last code-300 result; both are passed to the next specification
     * page opened and sent in the submitted form.
     */
    private String productSpec, productSpecValue;
    private String mProductId;

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so backing out of a page changes nothing here.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) { //产品分类拿到categoryId
                mCategoryId = data.getString("id");
                mEtCategory.setText(data.getString("name"));
            } else if (requestCode == 200) {//角色
                mEtRole.setText(data.getString("name"));
                mRoleId = data.getString("id");
                // Role "2" shows the company row and hides the recommendation section, and any
                // other role does the reverse, matching the rules in check.
                if ("2".equals(mRoleId)) {
                    mLlCompany.setVisibility(View.VISIBLE);
                    mLlCpjltj.setVisibility(View.GONE);
                } else {
                    mLlCompany.setVisibility(View.GONE);
                    mLlCpjltj.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 300) {
                productSpec = data.getString("productSpec");
                productSpecValue = data.getString("productSpecValue");
                if ("color".equals(mSelectSpecType)){
                    tv_specifications.setText("查看商品规格");
                }else if ("size".equals(mSelectSpecType)){
                    tv_specifications2.setText("查看商品规格");
                }else if ("colorAndSize".equals(mSelectSpecType)){
                    tv_specifications3.setText("查看商品规格");
                }


            }
        }
    }

    //category类别 1商品展示图 2推荐图 3商品详情图 5视频
    private void chooseImage(int category) {
        // Picker limit: 9 by default. For a group that holds the placeholder it is the cap minus
        // the real images; for example, banner [a, b, ""] gives 5 - 3 + 1 = 3. An empty banner
        // list, the first pick through mTvAdd, gets 5.
        int maxSelectNum = 9;
        if (category == 1) {
            if (mDataListBanner.isEmpty()) {
                maxSelectNum = 5;
            } else if (mDataListBanner.contains("")) {
                maxSelectNum = 5 - mDataListBanner.size() + 1;
            }
        } else if (category == 2) {
            if (mDataListCpjltj.contains("")) {
                maxSelectNum = 5 - mDataListCpjltj.size() + 1;
            }
        } else if (category == 3) {
            if (mDataListDescription.contains("")) {
                maxSelectNum = 9 - mDataListDescription.size() + 1;
            }
        }
        // Opens the gallery in multiple-selection mode with camera and preview, compressing images
        // at quality 60 with a minimum compress size of 100. Category 5 uses the video picker
        // without compression, but onResult only handles categories 1 to 3.
        PictureSelector.create(_mActivity)
                .openGallery(category == 5 ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isWithVideoImage(true)
                .maxSelectNum(maxSelectNum)
                .isReturnEmpty(false)
                .isAndroidQTransform(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .minimumCompressSize(100)
                .isCompress(category == 5 ? false : true)
                .compressQuality(60)
                .synOrAsy(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Each branch drops the placeholder, appends the picked paths and adds the
                        // placeholder back only while the group is under its cap. For example,
                        // banner [a, ""] plus 4 picks gives [a, p1, p2, p3, p4] with no add tile.
                        if (category == 1) {//1商品展示图
                            mDataListBanner.remove("");
                            for (int i = 0; i < result.size(); i++) {
                                String path = getPath(result.get(i));
                                mDataListBanner.add(path);
                            }
                            if (mDataListBanner.size() < 5) {
                                mDataListBanner.add("");
                            }
                            // The banner swaps between mTvAdd and the grid on the same size rule
                            // used in editProduct.
                            if (mDataListBanner.size() > 1) {
                                mRecyclerBanner.setVisibility(View.VISIBLE);
                                mTvAdd.setVisibility(View.GONE);
                            } else {
                                mRecyclerBanner.setVisibility(View.GONE);
                                mTvAdd.setVisibility(View.VISIBLE);
                            }
                            mBannerAdapter.notifyDataSetChanged();
                        } else if (category == 2) {//2推荐图
                            mDataListCpjltj.remove("");
                            for (int i = 0; i < result.size(); i++) {
                                String path = getPath(result.get(i));
                                mDataListCpjltj.add(path);
                            }
                            if (mDataListCpjltj.size() < 5) {
                                mDataListCpjltj.add("");
                            }
                            mCpjltjAdapter.notifyDataSetChanged();
                        } else if (category == 3) {//3商品详情图
                            mDataListDescription.remove("");
                            for (int i = 0; i < result.size(); i++) {
                                String path = getPath(result.get(i));
                                mDataListDescription.add(path);
                            }
                            if (mDataListDescription.size() < 9) {
                                mDataListDescription.add("");
                            }
                            mDescriptionAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Returns the first non-empty of the compressed path, the Android Q copy path, the real path
     * and the raw path, so uploads use the compressed file when compression ran; if all four are
     * empty, the raw path is returned as it is.
     */
    public String getPath(LocalMedia media) {
        String path = media.getCompressPath();
        if (TextUtils.isEmpty(path)) {
            path = media.getAndroidQToPath();
        }
        if (TextUtils.isEmpty(path)) {
            path = media.getRealPath();
        }
        if (TextUtils.isEmpty(path)) {
            path = media.getPath();
        }
        return path;
    }


    /**
     * Returns true at the first non-empty entry, so an empty list or one holding only the
     * placeholder counts as having no image.
     */
    private boolean hasImage(List<String> list) {
        for (String s : list) {
            if (!TextUtils.isEmpty(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rules in order: banner image, category, fee, mj input, role, company for role "2",
     * recommendation text and images for other roles, description text and images, then spec type.
     * Each failure toasts a message, often the field's hint, and returns false.
     */
    private boolean check() {
        if (!hasImage(mDataListBanner)) {
            UIUtil.toast("请上传商品图片");
            return false;
        } else if (TextUtils.isEmpty(mCategoryId)) {
            UIUtil.toast("请选择商品分类");
            return false;
        } else if (TextUtils.isEmpty(mEtFee.getText())) {
            UIUtil.toast(mEtFee.getHint().toString());
            return false;
        } else if (TextUtils.isEmpty(mEtMj.getText())) {
            UIUtil.toast(mEtMj.getHint().toString());
            return false;
        } else if (TextUtils.isEmpty(mRoleId)) {
            UIUtil.toast("请选择担任角色");
            return false;
        } else if (TextUtils.isEmpty(mEtCompany.getText()) && "2".equals(mRoleId)) {
            UIUtil.toast(mEtCompany.getHint().toString());
            return false;
        } else if (!"2".equals(mRoleId)) {
            if (TextUtils.isEmpty(mEtCpjltj.getText())) {
                UIUtil.toast(mEtCpjltj.getHint().toString());
                return false;
            } else if (!hasImage(mDataListCpjltj)) {
                UIUtil.toast("请上传产品经理推荐图片");
                return false;
            }
        }
        // Runs for every role once the branches above pass.
        if (TextUtils.isEmpty(mEtDescription.getText())) {
            UIUtil.toast(mEtDescription.getHint().toString());
            return false;
        } else if (!hasImage(mDataListDescription)) {
            UIUtil.toast("请上传商品详情图片");
            return false;
        }

        // "nothing" needs no specification; the other types need at least one spec id, but only in
        // add mode, so an edited product passes without new ids.
        if (TextUtils.isEmpty(mSelectSpecType)){
            UIUtil.toast("请选择规格类型！");
            return  false;
        }else {
            if (("nothing".equals(mSelectSpecType) )){
                //无规格不需要设置规格

            }else if (TextUtils.isEmpty(mId)&&TextUtils.isEmpty(productSpec)&&TextUtils.isEmpty(productSpecValue)){
                UIUtil.toast("请先设置商品规格！");
                return  false;
            }
        }

        return true;
    }


    /**
     * Builds the create form: the same text fields as editProductSubmit without id, the spec ids
     * always sent (empty when unset), and every local image in each group uploaded; entries
     * starting with "http" and placeholders are skipped.
     */
    public void addProduct() {
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if ("nothing".equals(mSelectSpecType)){
            builder.addFormDataPart("specType", "1");
        }else if ("color".equals(mSelectSpecType)){
            builder.addFormDataPart("specType", "2");
        }else if ("size".equals(mSelectSpecType)){
            builder.addFormDataPart("specType", "3");
        }else if ("colorAndSize".equals(mSelectSpecType)){
            builder.addFormDataPart("specType", "4");
        }
        builder.addFormDataPart("token", MemoryData.getInstance().getVerifysBean().getToken())
                .addFormDataPart("title", TextUtils.isEmpty(mEtName.getText().toString()) ? "" : mEtName.getText().toString())
                .addFormDataPart("price", TextUtils.isEmpty(et_goodCollagePrice.getText().toString()) ? "" : et_goodCollagePrice.getText().toString())
                .addFormDataPart("realPrice", TextUtils.isEmpty(et_goodPrice.getText().toString()) ? "" : et_goodPrice.getText().toString())
                .addFormDataPart("mailPrice", TextUtils.isEmpty(mEtFee.getText().toString()) ? "" : mEtFee.getText().toString())
                .addFormDataPart("typeId", mCategoryId)
                .addFormDataPart("roleType", mRoleId)
                .addFormDataPart("content", TextUtils.isEmpty(mEtDescription.getText().toString()) ? "" : mEtDescription.getText().toString())
                .addFormDataPart("recommend", TextUtils.isEmpty(mEtCpjltj.getText().toString()) ? "" : mEtCpjltj.getText().toString())
                .addFormDataPart("productType", "1")
                .addFormDataPart("stockNum", TextUtils.isEmpty(et_goodStockNum.getText().toString()) ? "" : et_goodStockNum.getText().toString())
                .addFormDataPart("giftNum", TextUtils.isEmpty(mEtMj.getText().toString()) ? "" : mEtMj.getText().toString())
                .addFormDataPart("company", TextUtils.isEmpty(mEtCompany.getText().toString()) ? "" : mEtCompany.getText().toString())
                .addFormDataPart("productSpecId", TextUtils.isEmpty(productSpec) ? "" : productSpec)
                .addFormDataPart("productSpecValueId", TextUtils.isEmpty(productSpecValue) ? "" : productSpecValue);

        for (int i = 0; i < mDataListBanner.size(); i++) {
            if (!TextUtils.isEmpty(mDataListBanner.get(i)) && !mDataListBanner.get(i).startsWith("http")) {
                builder.addFormDataPart("imgs[]", new File(mDataListBanner.get(i)).getName(), RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(mDataListBanner.get(i))));
            }
        }

        for (int i = 0; i < mDataListDescription.size(); i++) {
            if (!TextUtils.isEmpty(mDataListDescription.get(i)) && !mDataListDescription.get(i).startsWith("http")) {
                builder.addFormDataPart("contentImgs[]", new File(mDataListDescription.get(i)).getName(), RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(mDataListDescription.get(i))));
            }
        }
        for (int i = 0; i < mDataListCpjltj.size(); i++) {
            if (!TextUtils.isEmpty(mDataListCpjltj.get(i)) && !mDataListCpjltj.get(i).startsWith("http")) {
                builder.addFormDataPart("recommendImgs[]", new File(mDataListCpjltj.get(i)).getName(), RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(mDataListCpjltj.get(i))));
            }
        }

        // Same result handling as editProductSubmit: event and pop on success, toast on failure.
        ApiUtil.getInstance().getApi().addProduct(builder.build())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(aVoid -> {
                    dismissLoading();
                    EventBus.getDefault().post(new AddGoodsSuccessEvent(mCategoryId));
                    pop();
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * 商品提交成功后发送的事件，携带分类id
     */
    public static class AddGoodsSuccessEvent {
        /**
         * Set from mCategoryId when a submit succeeds.
         */
        public String mTypeId;

        public AddGoodsSuccessEvent(String typeId) {
            this.mTypeId = typeId;
        }
    }

    /**
     * Grid adapter for one image group; the category decides which list and adapter a deletion
     * changes and which limit chooseImage applies.
     */
    private class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private int category;//类别 1商品展示图2推荐图3商品详情图

        public ImageAdapter(int category, List<String> data) {
            super(R.layout.item_img, data);
            this.category = category;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Placeholder entry: draws the add icon stretched to the cell, hides the delete icon
            // and opens the picker for this group.
            if (TextUtils.isEmpty(item)) {
                ((ImageView) helper.getView(R.id.iv_src)).setScaleType(ImageView.ScaleType.FIT_XY);
                helper.setImageResource(R.id.iv_src, R.drawable.tjsp_tj_jh);
                helper.setVisible(R.id.iv_del, false);
                helper.getView(R.id.iv_src).setOnClickListener(view -> {
                    chooseImage(category);
                });
            } else {
                ((ImageView) helper.getView(R.id.iv_src)).setScaleType(ImageView.ScaleType.CENTER_CROP);
                helper.setVisible(R.id.iv_del, true);
                // Deleting removes the first entry equal to this path, then restores the
                // placeholder if the group was full; for example, a full banner of 5 becomes 4
                // images plus "".
                helper.getView(R.id.iv_del).setOnClickListener(view -> {
                    if (category == 1) {
                        mDataListBanner.remove(item);
                        if (!mDataListBanner.contains("")) {
                            mDataListBanner.add("");
                        }
                        // The banner also swaps back to mTvAdd when only the placeholder remains.
                        if (mDataListBanner.size() > 1) {
                            mRecyclerBanner.setVisibility(View.VISIBLE);
                            mTvAdd.setVisibility(View.GONE);
                        } else {
                            mRecyclerBanner.setVisibility(View.GONE);
                            mTvAdd.setVisibility(View.VISIBLE);
                        }
                        mBannerAdapter.notifyDataSetChanged();
                    } else if (category == 2) {
                        mDataListCpjltj.remove(item);
                        if (!mDataListCpjltj.contains("")) {
                            mDataListCpjltj.add("");
                        }
                        mCpjltjAdapter.notifyDataSetChanged();
                    } else if (category == 3) {
                        mDataListDescription.remove(item);
                        if (!mDataListDescription.contains("")) {
                            mDataListDescription.add("");
                        }
                        mDescriptionAdapter.notifyDataSetChanged();
                    }
                });
                // Real entries load through Glide from either a server path or a local path; a tap
                // opens PhotoViewActivity with a one-item list at index 0.
                Glide.with(_mActivity).load(item).dontAnimate().into((ImageView) helper.getView(R.id.iv_src));
                helper.getView(R.id.iv_src).setOnClickListener(view -> {
                    ArrayList<String> images = new ArrayList<>();
                    images.add(item);
                    PhotoViewActivity.gotoPhotoVIew(_mActivity, images, 0);
                });
            }
        }
    }


}
