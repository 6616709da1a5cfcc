/*
 * A product create-or-edit form: it collects text fields, three image lists and a spec type,
 * checks them, and posts a multipart form to addProduct or, when an id was passed in, to
 * editProductSubmit. In edit mode, loadData calls editProduct, which fills the views and records
 * the server's image URLs in the *Old lists. Submit later compares against those lists to tell
 * kept images from new uploads. Each live image list may end in an empty-string entry that
 * ImageAdapter draws as an add tile. The spec type and the spec ids come back through
 * onFragmentResult and feed check and both submit builders. On success an AddBrandSuccessEvent
 * carrying the category id is posted and the fragment pops itself.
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
 * Edit mode depends only on mId being non-empty: loadData, check and the submit branch all test
 * it. The role type argument sets up the role and company fields in initData. Child pickers report
 * back through onFragmentResult, using request codes 100 (category), 200 (role) and 300 (specs).
 */
public class AddBrandFragment extends BaseFragment {


    @BindView(R.id.et_company)
    EditText mEtCompany;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_category)
    EditText mEtCategory;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.et_fee)
    EditText mEtFee;
    @BindView(R.id.et_mj)
    EditText mEtMj;
    @BindView(R.id.et_role)
    EditText mEtRole;
    @BindView(R.id.ll_role)
    LinearLayout mLlRole;
    @BindView(R.id.et_cpjltj)
    EditText mEtCpjltj;
    @BindView(R.id.ll_cpjltj)
    LinearLayout mLlCpjltj;
    @BindView(R.id.et_description)
    EditText mEtDescription;
    @BindView(R.id.recycler_banner)
    RecyclerView mRecyclerBanner;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.recycler_cpjltj)
    RecyclerView mRecyclerCpjltj;
    @BindView(R.id.recycler_description)
    RecyclerView mRecyclerDescription;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_kc)
    EditText mEtKc;
    @BindView(R.id.et_pt_price)
    EditText mEtPtPrice;
    /**
     * Shown by editProduct only when the loaded product's status is "6", together with
     * tv_noagree_reason.
     */
    @BindView(R.id.ll_noAgree)
    LinearLayout ll_noAgree;
    @BindView(R.id.tv_noagree_reason)
    TextView tv_noagree_reason;

    /**
     * One adapter per live image list. The category passed to each (1, 2 or 3) decides which list
     * chooseImage and the delete button act on.
     */
    private ImageAdapter mBannerAdapter;
    private ImageAdapter mCpjltjAdapter;
    private ImageAdapter mDescriptionAdapter;

    /**
     * mCategoryId and mRoleId hold the ids chosen in ChooseCategoryFragment or loaded by
     * editProduct, and check requires both before submit. mId comes from the "id" argument and
     * marks edit mode. mProductId is set only by editProduct and is passed to the spec pickers.
     */
    private String mCategoryId, mRoleId, mCompany, mId,mProductId;
    /**
     * Spec ids returned under request code 300. Both stay null until a spec picker returns a
     * result.
     */
    private String productSpec, productSpecValue;
    @BindView(R.id.ll_specifications)
    LinearLayout ll_specifications;
    @BindView(R.id.ll_specifications2)
    LinearLayout ll_specifications2;
    @BindView(R.id.ll_specifications3)
    LinearLayout ll_specifications3;
    /**
     * Visible only for the "nothing" spec type, both after a popup choice and after editProduct
     * maps specType "1". editProduct then fills et_goodPrice, et_goodCollagePrice and
     * et_goodStockNum, which both submit methods send as realPrice, price and stockNum.
     */
    @BindView(R.id.ll_specifications4)
    LinearLayout ll_specifications4;
    @BindView(R.id.ll_specifications_type)
    LinearLayout ll_specifications_type;
    @BindView(R.id.Space_jl)
    Space Space_jl;
    @BindView(R.id.tv_specifications)
    TextView tv_specifications;
    @BindView(R.id.tv_specifications2)
    TextView tv_specifications2;
    @BindView(R.id.tv_specifications3)
    TextView tv_specifications3;
    @BindView(R.id.et_goodPrice)
    EditText et_goodPrice;
    @BindView(R.id.et_goodCollagePrice)
    EditText et_goodCollagePrice;
    @BindView(R.id.et_goodStockNum)
    EditText et_goodStockNum;
    @BindView(R.id.tv_specifications_type)
    TextView tv_specifications_type;

    /**
     * Read from the "roleType" argument; it is 0 when the fragment was built with the id-only
     * factory.
     */
    private int mRoleType;

    /**
     * Edit-mode factory: only "id" is stored, so getParams leaves mCompany null and mRoleType 0.
     */
    public static AddBrandFragment newInstance(String id) {
        AddBrandFragment addBrandFragment = new AddBrandFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        addBrandFragment.setArguments(bundle);
        return addBrandFragment;
    }

    /**
     * Add-mode factory: there is no "id" argument, so mId stays null and submit goes to
     * addProduct.
     */
    public static AddBrandFragment newInstance(int role,String company) {
        AddBrandFragment addBrandFragment = new AddBrandFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roleType",role);
        bundle.putString("company",company);
        addBrandFragment.setArguments(bundle);
        return addBrandFragment;
    }


    /**
     * Copies the arguments into fields. Missing keys give null strings and a role type of 0, which
     * initData treats the same as role type 2.
     */
    @Override
    public void getParams() {
        super.getParams();
        if(getArguments()!=null){
            mId = getArguments().getString("id");
            mCompany = getArguments().getString("company");
            mRoleType = getArguments().getInt("roleType");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_add_brand;
    }

    /**
     * Image URLs the server returned for the product being edited, filled once by editProduct.
     * editProductSubmit treats any live entry found here as an existing image and sends it in the
     * old* string instead of uploading it. In add mode these lists stay empty.
     */
    private List<String> mDataListBannerOld = new ArrayList<>();
    private List<String> mDataListCpjltjOld = new ArrayList<>();
    private List<String> mDataListDescriptionOld = new ArrayList<>();

    /**
     * Live lists that back the adapters by reference, so every change is followed by
     * notifyDataSetChanged. Entries are server URLs, local file paths, or "" for the add tile.
     */
    private List<String> mDataListBanner = new ArrayList<>();
    private List<String> mDataListCpjltj = new ArrayList<>();
    private List<String> mDataListDescription = new ArrayList<>();

    /**
     * One handler for all bound clicks. Pickers are opened with startForResult, and their answers
     * arrive in onFragmentResult, keyed by the request code given here.
     */
    @OnClick({R.id.ll_specifications,R.id.ll_specifications3,R.id.et_category, R.id.ll_category, R.id.et_role, R.id.ll_role, R.id.ll_back, R.id.tv_add,R.id.ll_specifications2,R.id.ll_specifications_type,R.id.tv_submit,R.id.tv_specifications})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_category:
            case R.id.ll_category:
                // The first argument is 2 for both the category and role pickers; the second
                // argument (1 for category, 2 for role) and the current id differ. The result
                // comes back as request code 100.
                startForResult(ChooseCategoryFragment.newInstance(2, 1, mCategoryId), 100);
                break;
            case R.id.et_role:
            case R.id.ll_role:
                // Role picker; its result (code 200) also toggles the company and recommendation
                // sections.
                startForResult(ChooseCategoryFragment.newInstance(2, 2, mRoleId), 200);
                break;
            case R.id.ll_back:
                pop();
                break;
            case R.id.tv_specifications:
            case R.id.ll_specifications:
                // The color and size spec pickers and the combined picker all report back as code
                // 300. They receive the current spec ids, so a second visit starts from the
                // earlier choice.
                startForResult(AddSpecificationsSingleFragment.newInstance("color",mProductId,productSpec,productSpecValue),300);
                break;
            case R.id.ll_specifications2:
                startForResult(AddSpecificationsSingleFragment.newInstance("size",mProductId,productSpec,productSpecValue),300);
                break;
            case R.id.ll_specifications3:
                startForResult(AddSpecificationsFragment.newInstance(mProductId,productSpec,productSpecValue),300);
                break;
            case R.id.ll_specifications_type:
                // The popup only sets mSelectSpecType and switches which of the four spec rows is
                // visible. It does not clear productSpec or productSpecValue, so ids picked under
                // an earlier type stay in place and are submitted.
                new XPopup.Builder(_mActivity).asCustom(new SelectSpecificationTypePopView(_mActivity, new OnSelectSpecTypeListener() {
                    @Override
                    public void onSelect(String type) {
                        mSelectSpecType = type;
                        if ("nothing".equals(mSelectSpecType)) {
                            tv_specifications_type.setText("无规格");

                            ll_specifications.setVisibility(View.GONE);
                            ll_specifications2.setVisibility(View.GONE);
                            ll_specifications3.setVisibility(View.GONE);
                            ll_specifications4.setVisibility(View.VISIBLE);
                        } else if ("color".equals(mSelectSpecType)) {
                            tv_specifications_type.setText("颜色");

                            ll_specifications.setVisibility(View.VISIBLE);
                            ll_specifications2.setVisibility(View.GONE);
                            ll_specifications3.setVisibility(View.GONE);
                            ll_specifications4.setVisibility(View.GONE);
                        } else if ("size".equals(mSelectSpecType)) {
                            tv_specifications_type.setText("大小");

                            ll_specifications.setVisibility(View.GONE);
                            ll_specifications2.setVisibility(View.VISIBLE);
                            ll_specifications3.setVisibility(View.GONE);
                            ll_specifications4.setVisibility(View.GONE);
                        }else if ("colorAndSize".equals(mSelectSpecType)) {
                            tv_specifications_type.setText("颜色大小");

                            ll_specifications.setVisibility(View.GONE);
                            ll_specifications2.setVisibility(View.GONE);
                            ll_specifications3.setVisibility(View.VISIBLE);
                            ll_specifications4.setVisibility(View.GONE);
                        }
                    }
                })).show();
                break;
            case R.id.tv_add:
                // The single add button opens the picker for the banner list (category 1). It is
                // visible only while that list has at most one entry.
                chooseImage(1);
                break;
            case R.id.tv_submit:
                // check shows a toast and returns false at the first rule that fails. The request
                // is sent only when every rule passes, and mId chooses between create and update.
                if (check()) {
                    if (TextUtils.isEmpty(mId)) {
                        addProduct();
                    }else {
                        editProductSubmit();
                    }
                }
                break;
        }
    }

    /**
     * Sets up the role and company fields from mRoleType, then builds the three grids of four
     * columns. The recommendation and description lists are seeded with "" so their add tile shows
     * at once. The banner list is not seeded: its grid stays hidden and mTvAdd acts as its add
     * button until an image exists.
     */
    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("添加品牌");

        // Locks the role picker in edit mode, since the role comes from the loaded product.
        if (!TextUtils.isEmpty(mId)){
            mLlRole.setEnabled(false);
            mEtRole.setEnabled(false);
        }

        // getInt returns 0 for a missing key, so a fragment built by newInstance(String) takes
        // this branch and re-enables the role field disabled just above; editProduct locks it again.
        if (mRoleType == 0 || 2 == mRoleType){
            mLlRole.setEnabled(true);
            mEtRole.setEnabled(true);
            mLlCompany.setVisibility(View.GONE);
            mEtCompany.setText(mCompany);
            mEtRole.setText("");
            mRoleId = "";
            mLlCpjltj.setVisibility(View.GONE);
        }
        else if (1 == mRoleType || 3 == mRoleType){
            mLlRole.setEnabled(false);
            mEtRole.setEnabled(false);
            mLlCompany.setVisibility(View.VISIBLE);
            mEtCompany.setText(mCompany);
            mEtRole.setText("销售商");
            mRoleId = "2";
            mLlCpjltj.setVisibility(View.GONE);
        }

        // Adds the add-tile sentinel. editProduct later inserts loaded URLs in front of it with
        // addAll(0, ...), so the tile stays last.
        mDataListDescription.add("");
        mDataListCpjltj.add("");

        mRecyclerBanner.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mBannerAdapter = new ImageAdapter(1, mDataListBanner);
        mRecyclerBanner.setAdapter(mBannerAdapter);
        mRecyclerBanner.setVisibility(View.GONE);

        mRecyclerCpjltj.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mCpjltjAdapter = new ImageAdapter(2, mDataListCpjltj);
        mRecyclerCpjltj.setAdapter(mCpjltjAdapter);

        mRecyclerDescription.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mDescriptionAdapter = new ImageAdapter(3, mDataListDescription);
        mRecyclerDescription.setAdapter(mDescriptionAdapter);
    }

    /**
     * Loading the product is only needed in edit mode. In add mode the color spec row is given
     * empty text.
     */
    @Override
    public void loadData() {
        super.loadData();
        if (!TextUtils.isEmpty(mId)){
            editProduct();
            tv_specifications.setText("查看商品规格");
        }
        else {
            tv_specifications.setText("");
        }
    }

    /**
     * Fetches the product by token and mId and copies it into the form. It sets the role, company,
     * status locks and the rejection panel, then maps specType "1" to "4" back onto
     * mSelectSpecType. Finally it merges the image URLs into both the old and the live lists.
     * Loading is dismissed on both success and error, and an error shows the throwable's message
     * as a toast.
     */
    private void editProduct() {
        showLoading();
        ApiUtil.getInstance().getApi().editProduct(MemoryData.getInstance().getVerifysBean().getToken(),mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    // Locks the role again after the product loads, since initData may have
                    // re-enabled it for role type 0.
                    mLlRole.setEnabled(false);
                    mEtRole.setEnabled(false);

                    mEtCategory.setText(bean.getTypeName());
                    mCategoryId = bean.getTypeId();
                    mEtName.setText(bean.getProductTitle());
                    mEtPrice.setText(bean.getRealPrice());
                    mEtPtPrice.setText(bean.getPrice());
                    mEtKc.setText(bean.getStockNum());
                    mEtFee.setText(bean.getMailPrice());
                    mEtMj.setText(bean.getGiftNum());
                    // The label depends only on whether selfRole is "1", and mRoleId takes the raw
                    // value, so check and submit use the server's role id unchanged.
                    mEtRole.setText("1".equals(bean.getSelfRole()) ? "经理" : "销售商");
                    mRoleId = bean.getSelfRole();
                    mEtCompany.setText(bean.getCompany());
                    mProductId = bean.getProductId();

                    // Only role "1" hides the company row here. Any other role shows it, which
                    // matches how check requires a company for role "2".
                    if ("1".equals(bean.getSelfRole())){
                        mLlCompany.setVisibility(View.GONE);
                    }
                    else{
                        mLlCompany.setVisibility(View.VISIBLE);
                    }



                    // Status "7" locks the name field and the category picker. Any other status
                    // unlocks them.
                    if ("7".equals(bean.getStatus())){
                        mEtName.setEnabled(false);
                        mEtCategory.setEnabled(false);
                        ll_category.setClickable(false);
                    }else{
                        mEtName.setEnabled(true);
                        mEtCategory.setEnabled(true);
                        ll_category.setClickable(true);
                    }




                    // The recommendation section is hidden for role "2", matching check and
                    // editProductSubmit, which skip recommendation data for that role.
                    if ("2".equals(bean.getSelfRole()))
                        mLlCpjltj.setVisibility(View.GONE);
                    else
                        mLlCpjltj.setVisibility(View.VISIBLE);



                    // Status "6" shows the rejection panel with the server's remarks, or fixed
                    // fallback text when the remarks are empty.
                    if ("6".equals(bean.getStatus())){
                        ll_noAgree.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(bean.getRemarks())){
                            tv_noagree_reason.setText("未通过原因：暂无");
                        }else{
                            tv_noagree_reason.setText("未通过原因："+bean.getRemarks());
                        }
                    }
                    else{
                        ll_noAgree.setVisibility(View.GONE);
                    }



                    mEtCpjltj.setText(bean.getRecommend());
                    mEtDescription.setText(bean.getProductContent());

                    // Reverse of the submit mapping: specType "1", "2", "3" and "4" become
                    // "nothing", "color", "size" and "colorAndSize". Any other value leaves
                    // mSelectSpecType null, so check blocks submit until a type is picked in the
                    // popup.
                    if ("1".equals(bean.getSpecType())){
                        mSelectSpecType = "nothing";
                        tv_specifications_type.setText("无规格");

                        ll_specifications.setVisibility(View.GONE);
                        ll_specifications2.setVisibility(View.GONE);
                        ll_specifications3.setVisibility(View.GONE);
                        ll_specifications4.setVisibility(View.VISIBLE);

                        et_goodPrice.setText(bean.getRealPrice());
                        et_goodCollagePrice.setText(bean.getPrice());
                        et_goodStockNum.setText(bean.getStockNum());
                    }
                    else if ("2".equals(bean.getSpecType())){
                        mSelectSpecType = "color";
                        tv_specifications_type.setText("颜色");

                        ll_specifications.setVisibility(View.VISIBLE);
                        ll_specifications2.setVisibility(View.GONE);
                        ll_specifications3.setVisibility(View.GONE);
                        ll_specifications4.setVisibility(View.GONE);

                        tv_specifications.setText("查看商品规格");
                    }
                    else if ("3".equals(bean.getSpecType())){
                        mSelectSpecType = "size";
                        tv_specifications_type.setText("大小");

                        ll_specifications.setVisibility(View.GONE);
                        ll_specifications2.setVisibility(View.VISIBLE);
                        ll_specifications3.setVisibility(View.GONE);
                        ll_specifications4.setVisibility(View.GONE);

                        tv_specifications2.setText("查看商品规格");
                    }
                    else if ("4".equals(bean.getSpecType())){
                        mSelectSpecType = "colorAndSize";
                        tv_specifications_type.setText("颜色大小");

                        ll_specifications.setVisibility(View.GONE);
                        ll_specifications2.setVisibility(View.GONE);
                        ll_specifications3.setVisibility(View.VISIBLE);
                        ll_specifications4.setVisibility(View.GONE);

                        tv_specifications3.setText("查看商品规格");
                    }

                    // List.remove("") removes only the first empty-string entry from each server
                    // list, so the sentinel that is added later is not matched by an empty server
                    // entry.
                    if (bean.getProductImgs()!=null && bean.getProductImgs().size()>0)
                        bean.getProductImgs().remove("");
                    if (bean.getRecommendImgs()!=null && bean.getRecommendImgs().size()>0)
                        bean.getRecommendImgs().remove("");
                    if (bean.getContentImgs()!=null && bean.getContentImgs().size()>0)
                        bean.getContentImgs().remove("");

                    // A null list from the server becomes an empty list, so the addAll calls below
                    // never receive null.
                    List<String> oldProductImgs = bean.getProductImgs() != null ? bean.getProductImgs() : new ArrayList<>();
                    List<String> oldRecommendImgs = bean.getRecommendImgs() != null ? bean.getRecommendImgs() : new ArrayList<>();
                    List<String> oldContentImgs = bean.getContentImgs() != null ? bean.getContentImgs() : new ArrayList<>();
                    // Snapshot of the server URLs, used by editProductSubmit to classify entries
                    // as kept.
                    mDataListBannerOld.addAll(oldProductImgs);
                    mDataListCpjltjOld.addAll(oldRecommendImgs);
                    mDataListDescriptionOld.addAll(oldContentImgs);

                    // Inserting at index 0 keeps any sentinel already present at the end. For
                    // example, two recommendation URLs against the seeded [""] give [r1, r2, ""].
                    mDataListBanner.addAll(0, oldProductImgs);
                    mDataListCpjltj.addAll(0, oldRecommendImgs);
                    mDataListDescription.addAll(0, oldContentImgs);

                    // The banner limit is 5 images, so a full list has no add tile. For fewer
                    // images a tile is appended, because initData did not seed this list. Three
                    // URLs give [u1, u2, u3, ""].
                    if (oldProductImgs.size() >= 5) {
                        mDataListBanner.remove("");
                    } else {
                        if (!mDataListBanner.contains("")) {
                            mDataListBanner.add("");
                        }
                    }

                    // Five or more recommendation images drop the add tile. Below five, the tile
                    // seeded by initData is still there.
                    if (oldRecommendImgs.size() >= 5) {
                        mDataListCpjltj.remove("");
                    }

                    // The description limit is 9, matching the cap used in chooseImage and in
                    // onResult.
                    if (oldContentImgs.size() >= 9) {
                        mDataListDescription.remove("");
                    }

                    // More than one entry means at least one real image, so the grid replaces the
                    // add button. A lone sentinel shows the button again.
                    if (mDataListBanner.size() > 1) {
                        mTvAdd.setVisibility(View.GONE);
                        mRecyclerBanner.setVisibility(View.VISIBLE);
                    } else {
                        mTvAdd.setVisibility(View.VISIBLE);
                        mRecyclerBanner.setVisibility(View.GONE);
                    }

                    mBannerAdapter.notifyDataSetChanged();
                    mCpjltjAdapter.notifyDataSetChanged();
                    mDescriptionAdapter.notifyDataSetChanged();
                },throwable -> {
                    dismissLoading();

                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Builds the update form: the text fields, "id", the spec ids only when they are set, and for
     * each image list a comma-joined string of kept entries plus file parts for new local paths.
     * Recommendation images are sent only when the role is not "2". Field values are trimmed of
     * nothing: an empty input becomes "".
     */
    private void editProductSubmit() {
        showLoading();

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Maps mSelectSpecType to the numeric specType the server uses. check has already rejected
        // a null type, so one of these branches runs.
        if ("nothing".equals(mSelectSpecType)){
            multipartBuilder.addFormDataPart("specType", "1");
        }
        else if ("color".equals(mSelectSpecType)){
            multipartBuilder.addFormDataPart("specType", "2");
        }
        else if ("size".equals(mSelectSpecType)){
            multipartBuilder.addFormDataPart("specType", "3");
        }
        else if ("colorAndSize".equals(mSelectSpecType)){
            multipartBuilder.addFormDataPart("specType", "4");
        }

        // The prices and stock sent come from et_goodCollagePrice, et_goodPrice and
        // et_goodStockNum. mEtPrice, mEtPtPrice and mEtKc are filled by editProduct but not read
        // here.
        multipartBuilder.addFormDataPart("token", MemoryData.getInstance().getVerifysBean().getToken())
                .addFormDataPart("title", TextUtils.isEmpty(mEtName.getText().toString())?"":mEtName.getText().toString())
                .addFormDataPart("price", TextUtils.isEmpty(et_goodCollagePrice.getText().toString())?"":et_goodCollagePrice.getText().toString())
                .addFormDataPart("realPrice", TextUtils.isEmpty(et_goodPrice.getText().toString())?"":et_goodPrice.getText().toString())
                .addFormDataPart("mailPrice", TextUtils.isEmpty(mEtFee.getText().toString())?"":mEtFee.getText().toString())
                .addFormDataPart("typeId", mCategoryId)
                .addFormDataPart("roleType", mRoleId)
                .addFormDataPart("id", mId)
                .addFormDataPart("content", TextUtils.isEmpty(mEtDescription.getText().toString())?"":mEtDescription.getText().toString())
                .addFormDataPart("recommend", TextUtils.isEmpty(mEtCpjltj.getText().toString())?"":mEtCpjltj.getText().toString())
                .addFormDataPart("productType", "2")
                .addFormDataPart("stockNum", TextUtils.isEmpty(et_goodStockNum.getText().toString())?"":et_goodStockNum.getText().toString())
                .addFormDataPart("giftNum", TextUtils.isEmpty(mEtMj.getText().toString())?"":mEtMj.getText().toString())
                .addFormDataPart("company", TextUtils.isEmpty(mEtCompany.getText().toString())?"":mEtCompany.getText().toString())
        ;

        // Unlike addProduct, the spec ids are left out entirely when empty, so an edit without a
        // new spec choice sends no spec id parts.
        if (!TextUtils.isEmpty(productSpec)){
            multipartBuilder.addFormDataPart("productSpecId", productSpec);
        }
        if (!TextUtils.isEmpty(productSpecValue)){
            multipartBuilder.addFormDataPart("productSpecValueId", productSpecValue);
        }

        // Each non-empty live entry goes into one of two lists. An entry is kept if it is in the
        // loaded snapshot or starts with "http"; otherwise it is a local file path to upload. The
        // "" sentinel is skipped.
        List<String> oldImgs = new ArrayList<>();
        List<String> newImgs = new ArrayList<>();

        String BuilderOldImgs = "";

        for (int i = 0; i < mDataListBanner.size(); i++) {
            if (!TextUtils.isEmpty(mDataListBanner.get(i))){
                if ((mDataListBannerOld!=null && mDataListBannerOld.contains(mDataListBanner.get(i))) || mDataListBanner.get(i).startsWith("http")){
                    oldImgs.add(mDataListBanner.get(i));
                }
                else {
                    newImgs.add(mDataListBanner.get(i));
                }
            }

        }
        // Joins the kept URLs with commas and no trailing comma: [u1, u2, u3] gives "u1,u2,u3". No
        // kept images gives "", and that value is still sent as oldImgs.
        if (oldImgs.size()>0){
            for (int i = 0; i < oldImgs.size(); i++) {
                if (i == oldImgs.size()-1){
                    BuilderOldImgs += oldImgs.get(i);
                }
                else {
                    BuilderOldImgs += oldImgs.get(i)+",";
                }
            }
        }
        multipartBuilder.addFormDataPart("oldImgs", BuilderOldImgs);
        // Each new path is read from disk as a file part named imgs[], using the file's name and
        // an image content type.
        if (newImgs.size()>0) {
            for (int i = 0; i < newImgs.size(); i++) {
                if (!TextUtils.isEmpty(newImgs.get(i)) && !newImgs.get(i).startsWith("http"))
                    multipartBuilder.addFormDataPart("imgs[]", new File(newImgs.get(i)).getName(), RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(newImgs.get(i))));
            }
        }

        // The same kept-or-new split and comma join as the banner list, applied to the description
        // images and sent as oldContentImgs and contentImgs[].
        List<String> oldContentImgs = new ArrayList<>();
        List<String> newContentImgs = new ArrayList<>();

        String BuilderOldContentImgs = "";
        for (int i = 0; i < mDataListDescription.size(); i++) {
            if (!TextUtils.isEmpty(mDataListDescription.get(i))){
                if ((mDataListDescriptionOld!=null && mDataListDescriptionOld.contains(mDataListDescription.get(i))) || mDataListDescription.get(i).startsWith("http")){
                    oldContentImgs.add(mDataListDescription.get(i));
                }
                else {
                    newContentImgs.add(mDataListDescription.get(i));
                }
            }
        }
        if (oldContentImgs.size()>0) {
            for (int i = 0; i < oldContentImgs.size(); i++) {
                if (i == oldContentImgs.size()-1){
                    BuilderOldContentImgs += oldContentImgs.get(i);
                }
                else {
                    BuilderOldContentImgs += oldContentImgs.get(i)+",";
                }
            }
        }
        multipartBuilder.addFormDataPart("oldContentImgs", BuilderOldContentImgs);
        if (newContentImgs.size()>0) {
            for (int i = 0; i < newContentImgs.size(); i++) {
                if (!TextUtils.isEmpty(newContentImgs.get(i)) && !newContentImgs.get(i).startsWith("http"))
                    multipartBuilder.addFormDataPart("contentImgs[]", new File(newContentImgs.get(i)).getName(), RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(newContentImgs.get(i))));
            }
        }
        // For role "2" neither oldRecommendImgs nor recommendImgs[] is sent, matching check, which
        // does not require them for that role.
        if (!"2".equals(mRoleId)) {
            List<String> oldRecommendImgs = new ArrayList<>();
            List<String> newRecommendImgs = new ArrayList<>();

            String BuilderOldRecommendImgs = "";
            for (int i = 0; i < mDataListCpjltj.size(); i++) {
                if (!TextUtils.isEmpty(mDataListCpjltj.get(i))){
                    if ((mDataListCpjltjOld!=null && mDataListCpjltjOld.contains(mDataListCpjltj.get(i))) || mDataListCpjltj.get(i).startsWith("http")){
                        oldRecommendImgs.add(mDataListCpjltj.get(i));
                    }
                    else {
                        newRecommendImgs.add(mDataListCpjltj.get(i));
                    }
                }
            }
            if (oldRecommendImgs.size()>0) {
                for (int i = 0; i < oldRecommendImgs.size(); i++) {
                    if (i == oldRecommendImgs.size()-1){
                        BuilderOldRecommendImgs += oldRecommendImgs.get(i);
                    }
                    else {
                        BuilderOldRecommendImgs += oldRecommendImgs.get(i)+",";
                    }
                }
            }
            multipartBuilder.addFormDataPart("oldRecommendImgs", BuilderOldRecommendImgs);
            if (newRecommendImgs.size()>0) {
                for (int i = 0; i < newRecommendImgs.size(); i++) {
                    if (!TextUtils.isEmpty(newRecommendImgs.get(i)) && !newRecommendImgs.get(i).startsWith("http"))
                        multipartBuilder.addFormDataPart("recommendImgs[]", new File(newRecommendImgs.get(i)).getName(), RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(newRecommendImgs.get(i))));
                }
            }
        }

        // On success the event is posted before pop(), so listeners on the default bus see the
        // category id while this fragment is being closed.
        ApiUtil.getInstance().getApi().editProductSubmit(multipartBuilder.build())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();

                    AddBrandSuccessEvent event = new AddBrandSuccessEvent(mCategoryId);
                    EventBus.getDefault().post(event);

                    pop();
                }, throwable -> {
                    dismissLoading();

                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Only RESULT_OK results are handled. data is read without a null check, so each picker must
     * return a Bundle with the keys used here.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // The category picker returns both the id (kept for submit) and the display name
                // (shown in the field).
                mCategoryId = data.getString("id");
                mEtCategory.setText(data.getString("name"));
            } else if (requestCode == 200) {
                mEtRole.setText(data.getString("name"));
                mRoleId = data.getString("id");
                // Role "2" shows the company row and hides the recommendation section. Every other
                // role does the reverse, which check and editProductSubmit follow when deciding
                // what is required and sent.
                if ("2".equals(mRoleId)) {
                    mLlCompany.setVisibility(View.VISIBLE);
                    mLlCpjltj.setVisibility(View.GONE);
                } else {
                    mLlCompany.setVisibility(View.GONE);
                    mLlCpjltj.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 300) {
                // Both spec ids are replaced with whatever the picker returned, even null, and
                // only the row for the current spec type changes its label.
                productSpec = data.getString("productSpec");
                productSpecValue = data.getString("productSpecValue");

                if ("color".equals(mSelectSpecType)){
                    tv_specifications.setText("查看商品规格");
                }
                else if ("size".equals(mSelectSpecType)){
                    tv_specifications2.setText("查看商品规格");
                }
                else if ("colorAndSize".equals(mSelectSpecType)){
                    tv_specifications3.setText("查看商品规格");
                }
            }
        }
    }

    //规格类型
    private String mSelectSpecType = null;

    /**
     * Opens the gallery and camera picker for one image list, capped so the list stays within its
     * limit (5 for categories 1 and 2, 9 for category 3). The selected paths are appended in
     * onResult. Category 5 switches the picker to video and turns off compression. The
     * ImageAdapter instances here pass only 1, 2 or 3.
     */
    private void chooseImage(int category) {
        int maxSelect = 9;
        if (category == 1) {
            if (mDataListBanner.contains("")) {
                // A sentinel entry is not an image, so it is added back to the free count. For [a,
                // b, ""] the cap is (5 - 3) + 1 = 3, giving at most five images. An empty banner
                // list, as in add mode, gives 5 - 0 = 5.
                maxSelect = (5 - mDataListBanner.size()) + 1;
            } else {
                maxSelect = 5 - mDataListBanner.size();
            }
        } else if (category == 2) {
            // The cap is recalculated only when the add tile is present. Otherwise it stays at the
            // default of 9.
            if (mDataListCpjltj.contains("")) {
                maxSelect = (5 - mDataListCpjltj.size()) + 1;
            }
        } else if (category == 3) {
            if (mDataListDescription.contains("")) {
                maxSelect = (9 - mDataListDescription.size()) + 1;
            }
        }
        // Compression is on for images at quality 60. Cropping and original-image control are off.
        // getPath then prefers the compressed file path.
        PictureSelector.create(_mActivity)
                .openGallery(category == 5 ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isWithVideoImage(true)
                .maxSelectNum(maxSelect)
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
                .isCompress(category == 5 ? false : true)
                .compressQuality(60)
                .synOrAsy(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        /**
                         * 1 2 3 对应下面adapter
                         */
                        if (category == 1) {
                            // The sentinel is dropped before appending, so new paths follow the
                            // existing images, and it is re-added only while the list is under its
                            // limit. For example, [a, ""] plus three picks gives [a, p1, p2, p3],
                            // then size 4 < 5 adds "".
                            mDataListBanner.remove("");
                            for (int i = 0; i < result.size(); i++) {
                                String path = getPath(result.get(i));
                                mDataListBanner.add(path);
                            }
                            if (mDataListBanner.size() < 5) {
                                mDataListBanner.add("");
                            }

                            // The same grid-or-button switch as in editProduct: one entry at most
                            // means only the sentinel is left.
                            if (mDataListBanner.size() > 1) {
                                mRecyclerBanner.setVisibility(View.VISIBLE);
                                mTvAdd.setVisibility(View.GONE);
                            } else {
                                mRecyclerBanner.setVisibility(View.GONE);
                                mTvAdd.setVisibility(View.VISIBLE);
                            }

                            mBannerAdapter.notifyDataSetChanged();
                        } else if (category == 2) {
                            // The recommendation list has the same limit of 5 and sentinel
                            // handling as the banner list, but without the button switch.
                            mDataListCpjltj.remove("");
                            for (int i = 0; i < result.size(); i++) {
                                String path = getPath(result.get(i));
                                mDataListCpjltj.add(path);
                            }
                            if (mDataListCpjltj.size() < 5) {
                                mDataListCpjltj.add("");
                            }

                            mCpjltjAdapter.notifyDataSetChanged();
                        } else if (category == 3) {
                            // The description list uses the limit of 9.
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
     * Checks rules in a fixed order and stops at the first failure, showing either fixed text or
     * the field's hint as a toast. Images must have at least one non-empty entry. The company is
     * required only for role "2", and the recommendation text and images only for other roles. A
     * spec type must be chosen, and when adding, any type except "nothing" needs at least one spec
     * id.
     */
    private boolean check() {
        if (!hasImage(mDataListBanner)) {
            UIUtil.toast("请上传商品图片");
            return false;
        }

        if (TextUtils.isEmpty(mCategoryId)) {
            UIUtil.toast("请选择商品分类");
            return false;
        }
        // getHint is called with toString, so these fields must have a hint set in the layout.
        if (TextUtils.isEmpty(mEtFee.getText())) {
            UIUtil.toast(mEtFee.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(mEtMj.getText())) {
            UIUtil.toast(mEtMj.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(mRoleId)) {
            UIUtil.toast("请选择担任角色");
            return false;
        }
        // The company check depends on the role, so the role check above must run first.
        if (TextUtils.isEmpty(mEtCompany.getText()) && "2".equals(mRoleId)) {
            UIUtil.toast(mEtCompany.getHint().toString());
            return false;
        }

        if (!"2".equals(mRoleId)) {
            if (TextUtils.isEmpty(mEtCpjltj.getText())) {
                UIUtil.toast(mEtCpjltj.getHint().toString());
                return false;
            }
            if (!hasImage(mDataListCpjltj)) {
                UIUtil.toast("请上传产品经理推荐图片");
                return false;
            }
        }

        if (TextUtils.isEmpty(mEtDescription.getText())) {
            UIUtil.toast(mEtDescription.getHint().toString());
            return false;
        }
        if (!hasImage(mDataListDescription)) {
            UIUtil.toast("请上传商品详情图片");
            return false;
        }

        // mSelectSpecType is set only by the popup or by editProduct, so a new product always
        // needs a popup choice.
        if (TextUtils.isEmpty(mSelectSpecType)){
            UIUtil.toast("请选择规格类型！");
            return false;
        }else {
            if ("nothing".equals(mSelectSpecType)){ //无规格

            }
            else { //其他一二三级规格
                if (TextUtils.isEmpty(mId)){ //添加的时候
                    // Either spec id is enough. Both come from the same code 300 result, which is
                    // set after the picker returns.
                    if (!TextUtils.isEmpty(productSpec) || !TextUtils.isEmpty(productSpecValue)){ //有设置商品规格

                    }else {
                        UIUtil.toast("请先设置商品规格！");
                        return false;
                    }
                }
                else { //修改的时候(id不为空)
                    //没有设置商品规格也没有规格也能提交
                }
            }
        }

        return true;
    }

    /**
     * Returns true once a non-empty entry is found, so a list holding only the add-tile sentinel
     * counts as having no images.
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
     * Builds the create form. Unlike editProductSubmit, there is no "id" and no old* strings, the
     * spec ids are always sent with "" as fallback, and recommendation images are sent whatever
     * the role.
     */
    public void addProduct() {
        showLoading();

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if ("nothing".equals(mSelectSpecType)){
            multipartBuilder.addFormDataPart("specType", "1");
        }
        else if ("color".equals(mSelectSpecType)){
            multipartBuilder.addFormDataPart("specType", "2");
        }
        else if ("size".equals(mSelectSpecType)){
            multipartBuilder.addFormDataPart("specType", "3");
        }
        else if ("colorAndSize".equals(mSelectSpecType)){
            multipartBuilder.addFormDataPart("specType", "4");
        }

        multipartBuilder.addFormDataPart("token", MemoryData.getInstance().getVerifysBean().getToken())
                .addFormDataPart("title", TextUtils.isEmpty(mEtName.getText().toString())?"":mEtName.getText().toString())
                .addFormDataPart("price", TextUtils.isEmpty(et_goodCollagePrice.getText().toString())?"":et_goodCollagePrice.getText().toString())
                .addFormDataPart("realPrice", TextUtils.isEmpty(et_goodPrice.getText().toString())?"":et_goodPrice.getText().toString())
                .addFormDataPart("mailPrice", TextUtils.isEmpty(mEtFee.getText().toString())?"":mEtFee.getText().toString())
                .addFormDataPart("typeId", mCategoryId)
                .addFormDataPart("roleType", mRoleId)
                .addFormDataPart("content", TextUtils.isEmpty(mEtDescription.getText().toString())?"":mEtDescription.getText().toString())
                .addFormDataPart("recommend", TextUtils.isEmpty(mEtCpjltj.getText().toString())?"":mEtCpjltj.getText().toString())
                .addFormDataPart("productType", "2")
                .addFormDataPart("productSpecId", TextUtils.isEmpty(productSpec) ? "" : productSpec)
                .addFormDataPart("productSpecValueId", TextUtils.isEmpty(productSpecValue) ? "" : productSpecValue)
                .addFormDataPart("stockNum", TextUtils.isEmpty(et_goodStockNum.getText().toString())?"":et_goodStockNum.getText().toString())
                .addFormDataPart("giftNum", TextUtils.isEmpty(mEtMj.getText().toString())?"":mEtMj.getText().toString())
                .addFormDataPart("company", TextUtils.isEmpty(mEtCompany.getText().toString())?"":mEtCompany.getText().toString())
        ;

        // Only local paths are uploaded. Entries starting with "http" and the "" sentinel are
        // skipped.
        for (int i = 0; i < mDataListBanner.size(); i++) {
            if (!TextUtils.isEmpty(mDataListBanner.get(i)) && !mDataListBanner.get(i).startsWith("http"))
                multipartBuilder.addFormDataPart("imgs[]", new File(mDataListBanner.get(i)).getName(), RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(mDataListBanner.get(i))));
        }

        for (int i = 0; i < mDataListDescription.size(); i++) {
            if (!TextUtils.isEmpty(mDataListDescription.get(i)) && !mDataListDescription.get(i).startsWith("http"))
                multipartBuilder.addFormDataPart("contentImgs[]", new File(mDataListDescription.get(i)).getName(), RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(mDataListDescription.get(i))));
        }

        // There is no role check here, so any recommendation images picked before switching to
        // role "2" are still uploaded.
        for (int i = 0; i < mDataListCpjltj.size(); i++) {
            if (!TextUtils.isEmpty(mDataListCpjltj.get(i)) && !mDataListCpjltj.get(i).startsWith("http"))
                multipartBuilder.addFormDataPart("recommendImgs[]", new File(mDataListCpjltj.get(i)).getName(), RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(mDataListCpjltj.get(i))));
        }

        // The success and error handling is the same as in editProductSubmit: the event is posted,
        // then pop(), or a toast shows the error message.
        ApiUtil.getInstance().getApi().addProduct(multipartBuilder.build())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();

                    AddBrandSuccessEvent event = new AddBrandSuccessEvent(mCategoryId);
                    EventBus.getDefault().post(event);

                    pop();
                }, throwable -> {
                    dismissLoading();

                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Returns the first non-empty path from compressed, Android Q copy, real path, and finally
     * getPath, which is returned even when empty.
     */
    public String getPath(LocalMedia item) {
        String path = item.getCompressPath();
        if (TextUtils.isEmpty(path)) {
            path = item.getAndroidQToPath();
        }
        if (TextUtils.isEmpty(path)) {
            path = item.getRealPath();
        }
        return TextUtils.isEmpty(path) ? item.getPath() : path;
    }

    /**
     * Draws one list entry per cell. The sentinel "" becomes an add tile that calls chooseImage
     * with this adapter's category. Any other string is loaded with Glide and gets a delete button
     * plus a tap-to-preview. category must be 1, 2 or 3 for the delete branch to act.
     */
    private class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private int category;

        public ImageAdapter(int category, List<String> res) {
            super(R.layout.item_img, res);
            this.category = category;
        }

        @Override
        protected void convert(BaseViewHolder holder, String text) {
            // The empty string marks the add tile: it gets a stretched drawable, no delete button,
            // and a tap opens the picker.
            if (TextUtils.isEmpty(text)) {
                ((ImageView) holder.getView(R.id.iv_src)).setScaleType(ImageView.ScaleType.FIT_XY);
                holder.setImageResource(R.id.iv_src, R.drawable.tjsp_tj_jh);
                holder.setVisible(R.id.iv_del, false);
                holder.getView(R.id.iv_src).setOnClickListener(v -> {
                    chooseImage(category);
                });
            } else {
                ((ImageView) holder.getView(R.id.iv_src)).setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.setVisible(R.id.iv_del, true);
                // Delete removes the first entry equal to text, then restores the add tile if the
                // list has none, so the list can take new images again.
                holder.getView(R.id.iv_del).setOnClickListener(v -> {
                    if (category == 1) {
                        mDataListBanner.remove(text);
                        if (!mDataListBanner.contains("")) {
                            mDataListBanner.add("");
                        }
                        // Only the banner list switches between the grid and mTvAdd. After
                        // deleting its last image the list is [""], so the button returns.
                        if (mDataListBanner.size() > 1) {
                            mRecyclerBanner.setVisibility(View.VISIBLE);
                            mTvAdd.setVisibility(View.GONE);
                        } else {
                            mRecyclerBanner.setVisibility(View.GONE);
                            mTvAdd.setVisibility(View.VISIBLE);
                        }
                        mBannerAdapter.notifyDataSetChanged();
                    } else if (category == 2) {
                        mDataListCpjltj.remove(text);
                        if (!mDataListCpjltj.contains("")) {
                            mDataListCpjltj.add("");
                        }
                        mCpjltjAdapter.notifyDataSetChanged();
                    } else if (category == 3) {
                        mDataListDescription.remove(text);
                        if (!mDataListDescription.contains("")) {
                            mDataListDescription.add("");
                        }
                        mDescriptionAdapter.notifyDataSetChanged();
                    }
                });
                // text may be a server URL or a local path, and Glide loads either.
                Glide.with(_mActivity).load(text).dontAnimate().into(((ImageView) holder.getView(R.id.iv_src)));
                // The preview gets a one-item list holding only this image, opened at index 0.
                holder.getView(R.id.iv_src).setOnClickListener(v -> {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(text);
                    PhotoViewActivity.gotoPhotoVIew(_mActivity, list, 0);
                });
            }
        }
    }

    /**
     * Posted on the default EventBus after a successful create or update. It carries the submitted
     * category id, or null if none was set.
     */
    public static class AddBrandSuccessEvent {
        public String mTypeId;

        public AddBrandSuccessEvent(String typeId) {
            mTypeId = typeId;
        }
    }
}
