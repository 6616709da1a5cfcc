/*
 * Runs a form screen that creates a new innovation product or edits an existing one, then uploads
 * it as a multipart form. The form has text fields, three image grids (banner, manager
 * recommendation, description) and a specification-type choice. Picker sub-screens send back the
 * category, role, year and spec ids through onFragmentResult under request codes 100 to 400. In
 * edit mode, loadData fetches the product and merges its image URLs into the grid lists, which
 * initData must already have created along with their adapters. On submit, check() validates the
 * form, addProduct or editProductSubmit sends it, and success posts AddInnovateSuccessEvent and
 * closes the screen.
 */
package com.lormetor.richislands.ui.home;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
 * description : 添加创新
 */

public class AddInnovateFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.recycler_banner)
    RecyclerView mRecyclerBanner;
    @BindView(R.id.recycler_cpjltj)
    RecyclerView mRecyclerCpjltj;
    @BindView(R.id.recycler_description)
    RecyclerView mRecyclerDescription;

    /**
     * One adapter per image grid. The int given to each (1 banner, 2 manager recommendation, 3
     * description) tells ImageAdapter which list a delete edits and which limit chooseImage
     * applies when the add tile is tapped.
     */
    private ImageAdapter mBannerAdapter, mCpjltjAdapter, mDescriptionAdapter;

    /**
     * Image URLs the server returned in edit mode, with one empty entry filtered out.
     * editProductSubmit checks grid entries against these to split kept images, which are sent by
     * URL in the old* fields, from newly picked local files.
     */
    private List<String> mDataListBannerOld = new ArrayList<>();
    private List<String> mDataListCpjltjOld = new ArrayList<>();
    private List<String> mDataListDescriptionOld = new ArrayList<>();

    /**
     * Lists backing the three grids, where an empty string is the add tile. The recommendation and
     * description lists get one tile in initData. The banner list starts empty because mTvAdd acts
     * as its first add button. The lists are capped at 5, 5 and 9 entries.
     */
    private List<String> mDataListBanner = new ArrayList<>();
    private List<String> mDataListCpjltj = new ArrayList<>();
    private List<String> mDataListDescription = new ArrayList<>();

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.et_pt_price)
    EditText mEtPtPrice;
    @BindView(R.id.et_fee)
    EditText mEtFee;
    @BindView(R.id.et_category)
    EditText mEtCategory;
    @BindView(R.id.et_kc)
    EditText mEtKc;
    @BindView(R.id.et_mj)
    EditText mEtMj;
    @BindView(R.id.et_fmnf)
    TextView mEtFmnf;
    @BindView(R.id.et_fmr)
    EditText mEtFmr;
    @BindView(R.id.et_zlh)
    EditText mEtZlh;
    @BindView(R.id.et_cpjltj)
    EditText mEtCpjltj;
    @BindView(R.id.et_description)
    EditText mEtDescription;
    @BindView(R.id.et_role)
    EditText mEtRole;
    @BindView(R.id.et_company)
    EditText mEtCompany;

    /**
     * mCategoryId and mRoleId are the ids returned by the choosers, not the shown text, and are
     * sent as typeId and roleType. Role "1" is labelled 经理 and role "2" 销售商.
     */
    private String mCategoryId;
    private String mRoleId;
    /**
     * check() validates this value rather than the year text. It is set by the year picker (code
     * 300) or by the loaded product.
     */
    private String mYear;
    /**
     * A non-empty id means edit mode: loadData fetches the product and submit goes to
     * editProductSubmit instead of addProduct.
     */
    private String mId;
    /**
     * "1" or "2" presets the role and locks it in initData. Any other value leaves the role
     * chooser usable.
     */
    private String mFrom;

    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.ll_cpjltj)
    LinearLayout mLlCpjltj;



    @BindView(R.id.tv_specifications)
    TextView tv_specifications;
    @BindView(R.id.ll_specifications)
    LinearLayout ll_specifications;

    @BindView(R.id.tv_specifications2)
    TextView tv_specifications2;
    @BindView(R.id.ll_specifications2)
    LinearLayout ll_specifications2;

    @BindView(R.id.tv_specifications3)
    TextView tv_specifications3;
    @BindView(R.id.ll_specifications3)
    LinearLayout ll_specifications3;

    @BindView(R.id.Space_jl)
    Space Space_jl;
    @BindView(R.id.ll_noAgree)
    LinearLayout ll_noAgree;
    @BindView(R.id.tv_noagree_reason)
    TextView tv_noagree_reason;
    /**
     * Panel shown only for the no-spec type. Its three fields below supply realPrice, price and
     * stockNum on both submit paths.
     */
    @BindView(R.id.ll_specifications4)
    LinearLayout ll_specifications4;
    @BindView(R.id.et_goodPrice)
    EditText et_goodPrice;
    @BindView(R.id.et_goodCollagePrice)
    EditText et_goodCollagePrice;
    @BindView(R.id.et_goodStockNum)
    EditText et_goodStockNum;
    @BindView(R.id.ll_specifications_type)
    LinearLayout ll_specifications_type;
    @BindView(R.id.tv_specifications_type)
    TextView tv_specifications_type;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.ll_role)
    LinearLayout ll_role;

    /**
     * Spec ids returned by the spec screens under code 400. They are handed back to those screens
     * when reopened and sent as productSpecId and productSpecValueId.
     */
    private String productSpec;
    private String productSpecValue;
    /**
     * Set only from a loaded product, so it is null when a new product opens the spec screens.
     */
    private String mProductId;//商品id


    private String mSelectSpecType = null;// nothing-无规格   color-颜色   size-大小   colorAndSize-颜色大小

    /**
     * Android re-creates fragments through a public no-argument constructor. After that, mFrom is
     * restored only from the arguments read in getParams.
     */
    public AddInnovateFragment() {
    }

    /**
     * Keeps from both in the field and in the arguments, so getParams can recover it after the
     * fragment is re-created.
     */
    public AddInnovateFragment(String from) {
        mFrom = from;
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        setArguments(bundle);
    }

    /**
     * Edit-mode factory. Its bundle replaces the one set by the constructor, so the "from" key is
     * absent and getParams falls back to mFrom, which is "".
     */
    public static AddInnovateFragment newInstance(String id) {
        AddInnovateFragment fragment = new AddInnovateFragment("");
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        if (getArguments() != null) {
            // The default value of mFrom keeps the constructor's value when the arguments hold no
            // "from" key.
            mId = getArguments().getString("id");
            mFrom = getArguments().getString("from", mFrom);
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_submit, R.id.et_category, R.id.ll_category,
            R.id.tv_add, R.id.et_role, R.id.ll_role, R.id.et_fmnf, R.id.ll_fmnf,
            R.id.ll_specifications,R.id.tv_specifications,
            R.id.ll_specifications2,
            R.id.ll_specifications3,
            R.id.ll_specifications_type})
    public void onViewClicked(View view) {
        // Every picker below uses startForResult, and its answer comes back in onFragmentResult
        // under the matching request code.
        switch (view.getId()) {
            case R.id.ll_back:
                pop();
                break;
            case R.id.tv_submit:
                // check() shows its own toast on failure. The endpoint is then chosen only by
                // whether an edit id is present.
                if (check()) {
                    if (TextUtils.isEmpty(mId)) {
                        addProduct();
                    } else {
                        editProductSubmit();
                    }
                }
                break;
            case R.id.tv_add:
                // The standalone add text opens the banner picker with the full limit of 5, since
                // the banner list holds no tile yet.
                chooseImage(1);
                break;
            case R.id.et_category:
            case R.id.ll_category:
                // The same chooser serves categories (second argument 1, code 100) and roles
                // (second argument 2, code 200). The current id is passed so the chooser can show
                // the existing choice.
                startForResult(ChooseCategoryFragment.newInstance(3, 1, mCategoryId), 100);
                break;
            case R.id.et_role:
            case R.id.ll_role:
                startForResult(ChooseCategoryFragment.newInstance(3, 2, mRoleId), 200);
                break;
            case R.id.et_fmnf:
            case R.id.ll_fmnf:
                startForResult(ChooseYearFragment.newInstance(mYear), 300);
                break;
            case R.id.tv_specifications:
            case R.id.ll_specifications://选择规格
                // Color and size use the single-spec screen with a type string, and the combined
                // type uses AddSpecificationsFragment. All three return under code 400 and receive
                // the current spec ids, so an existing spec can be viewed.
                startForResult(AddSpecificationsSingleFragment.newInstance("color",mProductId, productSpec, productSpecValue), 400);
                break;
            case R.id.ll_specifications2:
                startForResult(AddSpecificationsSingleFragment.newInstance("size",mProductId,  productSpec, productSpecValue), 400);
                break;
            case R.id.ll_specifications3:
                startForResult(AddSpecificationsFragment.newInstance(mProductId, productSpec, productSpecValue), 400);
                break;

            case R.id.ll_specifications_type://选择规格类型
                // The popup stores the chosen type and shows exactly one of the four panels. A
                // value matching none of the four cases stores the type but leaves the label and
                // panels unchanged.
                XPopup.Builder dialog = new XPopup.Builder(_mActivity);
                dialog.asCustom(new SelectSpecificationTypePopView(_mActivity, new OnSelectSpecTypeListener() {
                    @Override
                    public void onSelect(String specType) {
                        mSelectSpecType = specType;
                        if ("nothing".equals(mSelectSpecType)) {//无型号规格,添加价格
                            tv_specifications_type.setText("无规格");
                            ll_specifications.setVisibility(View.GONE);
                            ll_specifications2.setVisibility(View.GONE);
                            ll_specifications3.setVisibility(View.GONE);
                            ll_specifications4.setVisibility(View.VISIBLE);
                        } else {
                            if ("color".equals(mSelectSpecType)) {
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
                            } else if ("colorAndSize".equals(mSelectSpecType)) {//多规格,显示规格列表
                                tv_specifications_type.setText("颜色大小");
                                ll_specifications.setVisibility(View.GONE);
                                ll_specifications2.setVisibility(View.GONE);
                                ll_specifications3.setVisibility(View.VISIBLE);
                                ll_specifications4.setVisibility(View.GONE);
                            }
                        }
                    }
                })).show();

                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("添加创新");
        // Seeds the add tile for these two grids. The banner grid gets its tile only after the
        // first pick or load.
        mDataListDescription.add("");//添加产品详情
        mDataListCpjltj.add("");//添加产品经理推荐

        // From "2" presets role id "1", hides the company row and shows the recommendation
        // section. From "1" presets role id "2" and does the reverse. Both disable the role field
        // and row so the role cannot change.
        if (!TextUtils.isEmpty(mFrom)) {
            if ("2".equals(mFrom)) {
                mEtRole.setText("经理");
                mRoleId = "1";
                mLlCompany.setVisibility(View.GONE);
                mEtRole.setEnabled(false);
                ll_role.setEnabled(false);
                mLlCpjltj.setVisibility(View.VISIBLE);
            } else if ("1".equals(mFrom)) {
                mEtRole.setText("销售商");
                mRoleId = "2";
                mLlCompany.setVisibility(View.VISIBLE);
                mEtRole.setEnabled(false);
                ll_role.setEnabled(false);
                mLlCpjltj.setVisibility(View.GONE);
            }
        }
        // Four-column grids. The banner grid stays hidden until it holds an image, and mTvAdd
        // stands in for it until then.
        mRecyclerBanner.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mBannerAdapter = new ImageAdapter(1, mDataListBanner);
        mRecyclerBanner.setAdapter(mBannerAdapter);
        mRecyclerBanner.setVisibility(View.GONE);
        //产品经理推荐图片
        mRecyclerCpjltj.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mCpjltjAdapter = new ImageAdapter(2, mDataListCpjltj);
        mRecyclerCpjltj.setAdapter(mCpjltjAdapter);
        //商品详情图片
        mRecyclerDescription.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mDescriptionAdapter = new ImageAdapter(3, mDataListDescription);
        mRecyclerDescription.setAdapter(mDescriptionAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The spec label defaults to blank and reads 查看商品规格 only in edit mode.
        if (!TextUtils.isEmpty(mId)) {
            editProduct();
            tv_specifications.setText("查看商品规格");
        } else {
            tv_specifications.setText("");
        }

    }

    /**
     * Fetches the product for mId with the session token and fills every form field from it. It
     * also rebuilds the three image lists and restores the spec type and role, so submitting again
     * round-trips the same data.
     */
    private void editProduct() {
        showLoading();
        ApiUtil.getInstance().getApi().editProduct(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    // Loading is dismissed on both the success and the error branch.
                    dismissLoading();
                    mProductId = bean.getProductId();
                    mEtCategory.setText(bean.getTypeName());
                    mCategoryId = bean.getTypeId();
                    mEtName.setText(bean.getProductTitle());
                    // The price and stock values also fill the no-spec panel fields below when the
                    // spec type is "1". Those panel fields are the ones the submit methods send.
                    mEtPrice.setText(bean.getRealPrice());
                    mEtPtPrice.setText(bean.getPrice());
                    mEtKc.setText(bean.getStockNum());
                    mEtFee.setText(bean.getMailPrice());
                    mEtMj.setText(bean.getGiftNum());

                    mEtFmr.setText(bean.getInventor());
                    mEtZlh.setText(bean.getPatentNo());
                    mEtFmnf.setText(bean.getYears());
                    mYear = bean.getYears();

                    // Any role other than "1", including null, is labelled 销售商, while mRoleId
                    // keeps the raw value.
                    mEtRole.setText("1".equals(bean.getSelfRole()) ? "经理" : "销售商");
                    mRoleId = bean.getSelfRole();
                    mEtCompany.setText(bean.getCompany());
                    //添加创新不能修改担任角色
                    mEtRole.setEnabled(false);
                    ll_role.setEnabled(false);

                    //根据角色设置所属公司是否显示
                    if ("1".equals(bean.getSelfRole())) {
                        //经理
                        mLlCompany.setVisibility(View.GONE);
                    } else {
                        //销售商
                        mLlCompany.setVisibility(View.VISIBLE);
                    }
                    // Status "7" locks the name and category. Every other status unlocks them,
                    // which undoes any earlier lock.
                    if ("7".equals(bean.getStatus())) {
                        mEtName.setEnabled(false);
                        mEtCategory.setEnabled(false);
                        ll_category.setClickable(false);
                    } else {
                        mEtName.setEnabled(true);
                        mEtCategory.setEnabled(true);
                        ll_category.setClickable(true);

                    }
                    // The recommendation section is hidden only for role "2", matching the rule in
                    // check() and in editProductSubmit.
                    if ("2".equals(bean.getSelfRole())) {
                        mLlCpjltj.setVisibility(View.GONE);
                    } else {
                        mLlCpjltj.setVisibility(View.VISIBLE);
                    }
                    // Status "6" shows the rejection panel, with 暂无 when the server gave no
                    // remarks.
                    if ("6".equals(bean.getStatus())) {
                        ll_noAgree.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(bean.getRemarks())) {
                            tv_noagree_reason.setText("未通过原因：暂无");
                        } else {
                            tv_noagree_reason.setText("未通过原因：" + bean.getRemarks());
                        }
                    } else {
                        ll_noAgree.setVisibility(View.GONE);
                    }
                    mEtCpjltj.setText(bean.getRecommend());
                    mEtDescription.setText(bean.getProductContent());

                    // Maps the server spec code back to the popup strings. This is the reverse of
                    // the mapping the submit methods apply: 1 none, 2 color, 3 size, 4
                    // color-and-size. Only the matching panel is shown and given the view label.
                    if ("1".equals(bean.getSpecType())) {
                        //无型号规格
                        mSelectSpecType = "nothing";
                        tv_specifications_type.setText("无规格");

                        ll_specifications.setVisibility(View.GONE);
                        ll_specifications2.setVisibility(View.GONE);
                        ll_specifications3.setVisibility(View.GONE);
                        ll_specifications4.setVisibility(View.VISIBLE);

                        et_goodPrice.setText(bean.getRealPrice()); //商品价格
                        et_goodCollagePrice.setText(bean.getPrice()); //商品拼团价格
                        et_goodStockNum.setText(bean.getStockNum()); //商品库存
                    } else if ("2".equals(bean.getSpecType())) {
                        //颜色
                        mSelectSpecType = "color";
                        tv_specifications_type.setText("颜色");

                        ll_specifications.setVisibility(View.VISIBLE);
                        ll_specifications2.setVisibility(View.GONE);
                        ll_specifications3.setVisibility(View.GONE);
                        ll_specifications4.setVisibility(View.GONE);

                        tv_specifications.setText("查看商品规格");
                    } else if ("3".equals(bean.getSpecType())) {
                        //大小
                        mSelectSpecType = "size";
                        tv_specifications_type.setText("大小");

                        ll_specifications.setVisibility(View.GONE);
                        ll_specifications2.setVisibility(View.VISIBLE);
                        ll_specifications3.setVisibility(View.GONE);
                        ll_specifications4.setVisibility(View.GONE);

                        tv_specifications2.setText("查看商品规格");
                    } else if ("4".equals(bean.getSpecType())) {
                        //多规格
                        mSelectSpecType = "colorAndSize";
                        tv_specifications_type.setText("颜色大小");


                        ll_specifications.setVisibility(View.GONE);
                        ll_specifications2.setVisibility(View.GONE);
                        ll_specifications3.setVisibility(View.VISIBLE);
                        ll_specifications4.setVisibility(View.GONE);

                        tv_specifications3.setText("查看商品规格");
                    }

                    //处理以前的图片，过滤空字符串
                    List<String> oldProductImgs = bean.getProductImgs() != null ? bean.getProductImgs() : new ArrayList<>();
                    if (oldProductImgs.size() > 0) {
                        oldProductImgs.remove("");
                    }
                    List<String> oldRecommendImgs = bean.getRecommendImgs() != null ? bean.getRecommendImgs() : new ArrayList<>();
                    if (oldRecommendImgs.size() > 0) {
                        oldRecommendImgs.remove("");
                    }
                    List<String> oldContentImgs = bean.getContentImgs() != null ? bean.getContentImgs() : new ArrayList<>();
                    if (oldContentImgs.size() > 0) {
                        oldContentImgs.remove("");
                    }

                    //初始化数据
                    mDataListBannerOld.addAll(oldProductImgs);
                    mDataListCpjltjOld.addAll(oldRecommendImgs);
                    mDataListDescriptionOld.addAll(oldContentImgs);

                    // Inserting at index 0 puts the loaded images before the tile that initData
                    // seeded, so the tile stays last.
                    mDataListBanner.addAll(0, oldProductImgs);
                    mDataListCpjltj.addAll(0, oldRecommendImgs);
                    mDataListDescription.addAll(0, oldContentImgs);
                    // Only the banner needs a tile added here, because initData gave it none.
                    // Example: 3 loaded images give the list [a, b, c, ""], and 5 loaded give
                    // [a..e] with no tile.
                    if (oldProductImgs.size() >= 5) {
                        mDataListBanner.remove("");
                    } else {
                        if (!mDataListBanner.contains("")) {
                            mDataListBanner.add("");
                        }
                    }
                    // At the cap the seeded tile is removed so no more can be added. The caps are
                    // 5 for recommendation and 9 for description.
                    if (oldRecommendImgs.size() >= 5) {
                        mDataListCpjltj.remove("");
                    }

                    if (oldContentImgs.size() >= 9) {
                        mDataListDescription.remove("");
                    }
                    // A size above 1 means at least one real image besides the tile. With no
                    // banner images the list is [""] of size 1, so mTvAdd is shown instead.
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

                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    /**
     * Builds the edit form. Images are split into kept ones, sent as comma-joined URL strings, and
     * new local files, sent as file parts. It also sends the edit id and adds the spec ids only
     * when set.
     */
    private void editProductSubmit() {
        showLoading();
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // check() has already required a type, so one specType part of "1" to "4" is normally
        // added.
        if ("nothing".equals(mSelectSpecType)) {
            multipartBuilder.addFormDataPart("specType", "1");
        } else if ("color".equals(mSelectSpecType)) {
            multipartBuilder.addFormDataPart("specType", "2");
        } else if ("size".equals(mSelectSpecType)) {
            multipartBuilder.addFormDataPart("specType", "3");
        } else if ("colorAndSize".equals(mSelectSpecType)) {
            multipartBuilder.addFormDataPart("specType", "4");
        }
        // price, realPrice and stockNum come from the no-spec panel fields, not from the main
        // price fields. productType is always "3". typeId, roleType and years are passed unchanged
        // from the fields.
        multipartBuilder.addFormDataPart("token", MemoryData.getInstance().getVerifysBean().getToken())
                .addFormDataPart("title", TextUtils.isEmpty(mEtName.getText().toString()) ? "" : mEtName.getText().toString())
                .addFormDataPart("price",TextUtils.isEmpty(et_goodCollagePrice.getText().toString())?"":et_goodCollagePrice.getText().toString())
                .addFormDataPart("realPrice",TextUtils.isEmpty(et_goodPrice.getText().toString())? "" : et_goodPrice.getText().toString())
                .addFormDataPart("mailPrice", TextUtils.isEmpty(mEtFee.getText().toString()) ? "" : mEtFee.getText().toString())
                .addFormDataPart("typeId", mCategoryId)
                .addFormDataPart("id", mId)
                .addFormDataPart("roleType", mRoleId)
                .addFormDataPart("content", TextUtils.isEmpty(mEtDescription.getText().toString()) ? "" : mEtDescription.getText().toString())
                .addFormDataPart("recommend", TextUtils.isEmpty(mEtCpjltj.getText().toString()) ? "" : mEtCpjltj.getText().toString())
                .addFormDataPart("productType", "3")
                .addFormDataPart("stockNum",TextUtils.isEmpty(et_goodStockNum.getText().toString())? "" : et_goodStockNum.getText().toString())
                .addFormDataPart("inventor", TextUtils.isEmpty(mEtFmr.getText().toString()) ? "" : mEtFmr.getText().toString())
                .addFormDataPart("patentNo", TextUtils.isEmpty(mEtZlh.getText().toString()) ? "" : mEtZlh.getText().toString())
                .addFormDataPart("years", mYear)
                .addFormDataPart("giftNum", TextUtils.isEmpty(mEtMj.getText().toString()) ? "" : mEtMj.getText().toString())
                .addFormDataPart("company", TextUtils.isEmpty(mEtCompany.getText().toString()) ? "" : mEtCompany.getText().toString());

        // Unlike addProduct, which always sends both spec parts (possibly empty), this path omits
        // a spec part that was never set.
        if(!TextUtils.isEmpty(productSpec)){
            multipartBuilder.addFormDataPart("productSpecId", productSpec);
        }
        if(!TextUtils.isEmpty(productSpecValue)){
            multipartBuilder.addFormDataPart("productSpecValueId", productSpecValue);
        }

        //处理产品轮播图
        List<String> oldBannerList = new ArrayList<>();
        // Example: the list [A (loaded), B (picked file path), ""] gives oldBannerList [A] and
        // chooseBannerList [B]. The tile is skipped by the empty check.
        List<String> chooseBannerList = new ArrayList<>();

        for (int i = 0; i < mDataListBanner.size(); i++) {
            //不为空判断
            if (!TextUtils.isEmpty(mDataListBanner.get(i))) {
                //判断是否包含以前上传的 或者 地址是否是http开头，以前上传的
                if ((mDataListBannerOld != null && mDataListBannerOld.contains(mDataListBanner.get(i)))
                        || mDataListBanner.get(i).startsWith("http")) {
                    oldBannerList.add(mDataListBanner.get(i));
                } else {
                    //新上传的
                    chooseBannerList.add(mDataListBanner.get(i));
                }
            }
        }
        //先添加以前上传的
        String oldBannerStr = "";
        // Joins with commas and no trailing comma: [A, B, C] becomes "A,B,C". The field is still
        // sent as "" when nothing was kept.
        if (oldBannerList.size() > 0) {
            for (int i = 0; i < oldBannerList.size(); i++) {
                if (i == oldBannerList.size() - 1) {
                    oldBannerStr += oldBannerList.get(i);
                } else {
                    oldBannerStr += oldBannerList.get(i) + ",";
                }
            }
        }
        multipartBuilder.addFormDataPart("oldImgs", oldBannerStr);
        //再添加新上传的
        if (chooseBannerList.size() > 0) {
            for (int i = 0; i < chooseBannerList.size(); i++) {
                // Entries starting with http are never read as local files, although such entries
                // are already routed to the old list above.
                if (!TextUtils.isEmpty(chooseBannerList.get(i)) && !chooseBannerList.get(i).startsWith("http")) {
                    multipartBuilder.addFormDataPart("imgs[]", new File(chooseBannerList.get(i)).getName(),
                            RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(chooseBannerList.get(i))));
                }
            }
        }

        //处理商品详情图片
        List<String> oldDesList = new ArrayList<>();
        // Same split as the banner: loaded or http entries go to oldContentImgs, and local files
        // go to contentImgs[] parts.
        List<String> chooseDesList = new ArrayList<>();
        for (int i = 0; i < mDataListDescription.size(); i++) {
            //不为空判断
            if (!TextUtils.isEmpty(mDataListDescription.get(i))) {
                //判断是否包含以前上传的
                if ((mDataListDescriptionOld != null && mDataListDescriptionOld.contains(mDataListDescription.get(i)))
                        || mDataListDescription.get(i).startsWith("http")) {
                    oldDesList.add(mDataListDescription.get(i));
                } else {
                    //新上传的
                    chooseDesList.add(mDataListDescription.get(i));
                }
            }
        }
        //先添加以前上传的
        String oldDesStr = "";
        if (oldDesList.size() > 0) {
            for (int i = 0; i < oldDesList.size(); i++) {
                if (i == oldDesList.size() - 1) {
                    oldDesStr += oldDesList.get(i);
                } else {
                    oldDesStr += oldDesList.get(i) + ",";
                }
            }
        }
        multipartBuilder.addFormDataPart("oldContentImgs", oldDesStr);
        //再添加新上传的
        if (chooseDesList.size() > 0) {
            for (int i = 0; i < chooseDesList.size(); i++) {
                if (!TextUtils.isEmpty(chooseDesList.get(i)) && !chooseDesList.get(i).startsWith("http")) {
                    multipartBuilder.addFormDataPart("contentImgs[]", new File(chooseDesList.get(i)).getName(),
                            RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(chooseDesList.get(i))));
                }
            }
        }

        //销售商不需要添加 产品经理推荐图片
        if (!"2".equals(mRoleId)) {
            //处理产品经理推荐图片
            List<String> oldCpjltjList = new ArrayList<>();
            // Skipped entirely for role "2", so neither oldRecommendImgs nor recommendImgs[] is
            // sent for 销售商.
            List<String> chooseCpjltjList = new ArrayList<>();

            for (int i = 0; i < mDataListCpjltj.size(); i++) {
                //不为空判断
                if (!TextUtils.isEmpty(mDataListCpjltj.get(i))) {
                    //判断是否包含以前上传的
                    if ((mDataListCpjltjOld != null && mDataListCpjltjOld.contains(mDataListCpjltj.get(i)))
                            || mDataListCpjltj.get(i).startsWith("http")) {
                        oldCpjltjList.add(mDataListCpjltj.get(i));
                    } else {
                        //新上传的
                        chooseCpjltjList.add(mDataListCpjltj.get(i));
                    }
                }
            }
            //先添加以前上传的
            String oldCpjltjStr = "";
            if (oldCpjltjList.size() > 0) {
                for (int i = 0; i < oldCpjltjList.size(); i++) {
                    if (i == oldCpjltjList.size() - 1) {
                        oldCpjltjStr += oldCpjltjList.get(i);
                    } else {
                        oldCpjltjStr += oldCpjltjList.get(i) + ",";
                    }
                }
            }
            multipartBuilder.addFormDataPart("oldRecommendImgs", oldCpjltjStr);
            //再添加新上传的
            if (chooseCpjltjList.size() > 0) {
                for (int i = 0; i < chooseCpjltjList.size(); i++) {
                    if (!TextUtils.isEmpty(chooseCpjltjList.get(i)) && !chooseCpjltjList.get(i).startsWith("http")) {
                        multipartBuilder.addFormDataPart("recommendImgs[]", new File(chooseCpjltjList.get(i)).getName(),
                                RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(chooseCpjltjList.get(i))));
                    }
                }
            }
        }
        // On success, posts the event with the current category id, then pops back. Failures show
        // the error message and leave the form open for another try.
        ApiUtil.getInstance().getApi().editProductSubmit(multipartBuilder.build())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(o -> {
                    dismissLoading();
                    EventBus.getDefault().post(new AddInnovateSuccessEvent(mCategoryId));
                    pop();
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Cancelled sub-screens change nothing. Codes are 100 category, 200 role, 300 year and 400
        // spec.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                mCategoryId = data.getString("id");
                mEtCategory.setText(data.getString("name"));
            } else if (requestCode == 200) {
                mEtRole.setText(data.getString("name"));
                mRoleId = data.getString("id");
                // Picking role "2" shows the company field, and check() requires it only for that
                // role.
                if ("2".equals(mRoleId)) {
                    //销售商
                    mLlCompany.setVisibility(View.VISIBLE);
                } else {
                    mLlCompany.setVisibility(View.GONE);
                }
            } else if (requestCode == 300) {
                mEtFmnf.setText(data.getString("year"));
                mYear = data.getString("year");
            }else if(requestCode == 400){//选择规格
                // The ids are replaced even if empty. The label is updated only for the currently
                // selected type's panel.
                productSpec = data.getString("productSpec");
                productSpecValue = data.getString("productSpecValue");
                if ("color".equals(mSelectSpecType)) {
                    tv_specifications.setText("查看商品规格");
                } else {
                    if ("size".equals(mSelectSpecType)) {
                        tv_specifications2.setText("查看商品规格");
                    } else {
                        if ("colorAndSize".equals(mSelectSpecType)) {
                            tv_specifications3.setText("查看商品规格");
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the media picker for grid type 1, 2 or 3. The picker limit is derived so the list
     * never exceeds its cap, and the picked paths are appended with the tile re-added below the
     * cap.
     */
    private void chooseImage(int type) {
        // Nine is the picker limit used when a list other than the banner holds no add tile.
        int chooseNum = 9;
        if (type == 1) {
            //产品轮播图
            if (mDataListBanner.contains("")) {
                // The tile does not count toward the cap. Example: [a, b, ""] has size 3, so 5 - 3
                // + 1 = 3 picks bring the list to 5 images. The empty banner list from mTvAdd
                // gives 5 - 0 = 5.
                chooseNum = 5 - mDataListBanner.size() + 1;
            } else {
                chooseNum = 5 - mDataListBanner.size();
            }
        } else if (type == 2) {
            //产品经理推荐图片
            if (mDataListCpjltj.contains("")) {
                // These grids open the picker only from their tile, so the tile is present.
                // Example: [a, ""] gives 5 - 2 + 1 = 4.
                chooseNum = 5 - mDataListCpjltj.size() + 1;
            }
        } else if (type == 3) {
            //产品详情图片
            if (mDataListDescription.contains("")) {
                chooseNum = 9 - mDataListDescription.size() + 1;
            }
        }
        // Multiple selection with camera and preview, no crop, and compression at quality 60 for
        // images. This is why getPath tries the compressed path first.
        PictureSelector.create(_mActivity)
                .openGallery(type == 5 ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isWithVideoImage(true)
                .maxSelectNum(chooseNum)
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
                .isCompress(type == 5 ? false : true)
                .compressQuality(60)
                .synOrAsy(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Removes the tile before appending so it ends up last again. Example: [a,
                        // ""] plus 4 picks gives [a..e], size 5, so no tile is re-added.
                        if (type == 1) {
                            mDataListBanner.remove("");
                            for (int i = 0; i < result.size(); i++) {
                                String picPath = getPath(result.get(i));
                                mDataListBanner.add(picPath);
                            }
                            if (mDataListBanner.size() < 5) {
                                mDataListBanner.add("");
                            }
                            // After any pick the banner has a real image, so the grid replaces the
                            // mTvAdd text.
                            if (mDataListBanner.size() > 1) {
                                mRecyclerBanner.setVisibility(View.VISIBLE);
                                mTvAdd.setVisibility(View.GONE);
                            } else {
                                mRecyclerBanner.setVisibility(View.GONE);
                                mTvAdd.setVisibility(View.VISIBLE);
                            }
                            mBannerAdapter.notifyDataSetChanged();
                        } else if (type == 2) {
                            mDataListCpjltj.remove("");
                            for (int i = 0; i < result.size(); i++) {
                                String picPath = getPath(result.get(i));
                                mDataListCpjltj.add(picPath);
                            }
                            if (mDataListCpjltj.size() < 5) {
                                mDataListCpjltj.add("");
                            }

                            mCpjltjAdapter.notifyDataSetChanged();
                        } else if (type == 3) {
                            mDataListDescription.remove("");
                            for (int i = 0; i < result.size(); i++) {
                                String picPath = getPath(result.get(i));
                                mDataListDescription.add(picPath);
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
     * Returns the first non-empty path in this order: compressed, Android Q copy, real path,
     * original path. Both submit methods read the local file for upload from this value.
     */
    public String getPath(LocalMedia media) {
        String picPath = media.getCompressPath();
        if (TextUtils.isEmpty(picPath)) {
            picPath = media.getAndroidQToPath();
        }
        if (TextUtils.isEmpty(picPath)) {
            picPath = media.getRealPath();
        }
        if (TextUtils.isEmpty(picPath)) {
            picPath = media.getPath();
        }
        Log.e("最后的图片路径", picPath);
        return picPath;
    }

    /**
     * Binds one grid entry. An empty entry draws the add tile that opens the picker for this
     * adapter's category. Any other entry loads the image with Glide and wires delete and
     * full-screen preview. Deletes edit the matching outer list directly.
     */
    private class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private int category;

        public ImageAdapter(int category, @Nullable List<String> data) {
            super(R.layout.item_img, data);
            this.category = category;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if (TextUtils.isEmpty(item)) {
                //添加
                ((ImageView) helper.getView(R.id.iv_src)).setScaleType(ImageView.ScaleType.FIT_XY);
                helper.setImageResource(R.id.iv_src, R.drawable.tjsp_tj_jh);
                helper.setVisible(R.id.iv_del, false);
                helper.getView(R.id.iv_src).setOnClickListener(v -> {
                    chooseImage(category);
                });
            } else {
                //显示item
                ((ImageView) helper.getView(R.id.iv_src)).setScaleType(ImageView.ScaleType.CENTER_CROP);
                helper.setVisible(R.id.iv_del, true);
                // remove(item) drops only the first equal entry, so duplicates of a path are
                // deleted one at a time. A tile is re-added at the end whenever none is left, for
                // example after deleting from a full list.
                helper.getView(R.id.iv_del).setOnClickListener(v -> {
                    if (category == 1) {
                        mDataListBanner.remove(item);
                        if (!mDataListBanner.contains("")) {
                            mDataListBanner.add("");
                        }

                        // Deleting the last banner image leaves [""] of size 1, which hides the
                        // grid and brings back mTvAdd.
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
                Glide.with(_mActivity).load(item).dontAnimate().into((ImageView) helper.getView(R.id.iv_src));
                // The preview receives only the tapped image, at index 0.
                helper.getView(R.id.iv_src).setOnClickListener(v -> {
                    ArrayList<String> images = new ArrayList<>();
                    images.add(item);
                    PhotoViewActivity.gotoPhotoVIew(_mActivity, images, 0);
                });
            }
        }
    }

    /**
     * Posted on the default EventBus after a successful add or edit, carrying the category id that
     * was submitted.
     */
    public static class AddInnovateSuccessEvent {
        public AddInnovateSuccessEvent(String typeId) {
            this.mTypeId = typeId;
        }

        public String mTypeId;
    }

    /**
     * Returns true if any entry is non-empty, so a list holding only the add tile counts as having
     * no image.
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
     * Validates in a fixed order and stops at the first failure. It shows a toast, often the
     * field's hint text, and returns false. Role-dependent rules use mRoleId, so check() needs a
     * role before it.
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
        if (TextUtils.isEmpty(mEtFee.getText())) {
            UIUtil.toast(mEtFee.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(mEtMj.getText())) {
            UIUtil.toast(mEtMj.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(mEtFmr.getText())) {
            UIUtil.toast(mEtFmr.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(mYear)) {
            UIUtil.toast(mEtFmnf.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(mRoleId)) {
            UIUtil.toast("请选择担任角色");
            return false;
        }
        // Company is required only when the role is "2".
        if (TextUtils.isEmpty(mEtCompany.getText()) && "2".equals(mRoleId)) {
            UIUtil.toast(mEtCompany.getHint().toString());
            return false;
        }
        //销售商不需要添加产品经理推荐
        if (!"2".equals(mRoleId)) {
            // Recommendation text and images are required for every role except "2".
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
        if (TextUtils.isEmpty(mSelectSpecType)) {
            UIUtil.toast("请选择规格类型！");
            return false;
        } else {
            // A spec must have been set only for a new product with a type other than none. In
            // edit mode this check is skipped.
            if (!"nothing".equals(mSelectSpecType)) {
                if (TextUtils.isEmpty(mId) && TextUtils.isEmpty(productSpec) && TextUtils.isEmpty(productSpecValue)) {
                    UIUtil.toast("请先设置商品规格！");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds the create form. Every non-empty local path in the three lists is uploaded, while
     * entries starting with http are skipped. Recommendation images are sent for any role, even
     * though check() requires them only when the role is not "2".
     */
    public void addProduct() {
        showLoading();
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if ("nothing".equals(mSelectSpecType)) {
            multipartBuilder.addFormDataPart("specType", "1");
        } else if ("color".equals(mSelectSpecType)) {
            multipartBuilder.addFormDataPart("specType", "2");
        } else if ("size".equals(mSelectSpecType)) {
            multipartBuilder.addFormDataPart("specType", "3");
        } else if ("colorAndSize".equals(mSelectSpecType)) {
            multipartBuilder.addFormDataPart("specType", "4");
        }

        multipartBuilder.addFormDataPart("token", MemoryData.getInstance().getVerifysBean().getToken())
                .addFormDataPart("title", TextUtils.isEmpty(mEtName.getText().toString()) ? "" : mEtName.getText().toString())
                .addFormDataPart("price",TextUtils.isEmpty(et_goodCollagePrice.getText().toString())?"":et_goodCollagePrice.getText().toString())
                .addFormDataPart("realPrice", TextUtils.isEmpty(et_goodPrice.getText().toString()) ? "" : et_goodPrice.getText().toString())
                .addFormDataPart("mailPrice", TextUtils.isEmpty(mEtFee.getText().toString()) ? "" : mEtFee.getText().toString())
                .addFormDataPart("typeId", mCategoryId)
                .addFormDataPart("roleType", mRoleId)
                .addFormDataPart("content", TextUtils.isEmpty(mEtDescription.getText().toString()) ? "" : mEtDescription.getText().toString())
                .addFormDataPart("recommend", TextUtils.isEmpty(mEtCpjltj.getText().toString()) ? "" : mEtCpjltj.getText().toString())
                .addFormDataPart("productType", "3")
                .addFormDataPart("stockNum", TextUtils.isEmpty(et_goodStockNum.getText().toString()) ? "" : et_goodStockNum.getText().toString())
                .addFormDataPart("inventor", TextUtils.isEmpty(mEtFmr.getText().toString()) ? "" : mEtFmr.getText().toString())
                .addFormDataPart("patentNo", TextUtils.isEmpty(mEtZlh.getText().toString()) ? "" : mEtZlh.getText().toString())
                .addFormDataPart("years", mYear)
                .addFormDataPart("productSpecId", TextUtils.isEmpty(productSpec) ? "" : productSpec)
                .addFormDataPart("productSpecValueId", TextUtils.isEmpty(productSpecValue) ? "" : productSpecValue)
                .addFormDataPart("giftNum", TextUtils.isEmpty(mEtMj.getText().toString()) ? "" : mEtMj.getText().toString());

        // Company is always sent, as "" when blank, whatever the role.
        if(!TextUtils.isEmpty(mEtCompany.getText().toString())){
            multipartBuilder.addFormDataPart("company", mEtCompany.getText().toString());
        }else {
            multipartBuilder.addFormDataPart("company", "");
        }

        //产品轮播图
        for (int i = 0; i < mDataListBanner.size(); i++) {
            if (!TextUtils.isEmpty(mDataListBanner.get(i)) && !mDataListBanner.get(i).startsWith("http")) {
                multipartBuilder.addFormDataPart("imgs[]", new File(mDataListBanner.get(i)).getName(),
                        RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(mDataListBanner.get(i))));
            }
        }
        //产品详情图
        for (int i = 0; i < mDataListDescription.size(); i++) {
            if (!TextUtils.isEmpty(mDataListDescription.get(i)) && !mDataListDescription.get(i).startsWith("http")) {
                multipartBuilder.addFormDataPart("contentImgs[]", new File(mDataListDescription.get(i)).getName(),
                        RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(mDataListDescription.get(i))));
            }
        }
        //产品经理推荐图片
        for (int i = 0; i < mDataListCpjltj.size(); i++) {
            if (!TextUtils.isEmpty(mDataListCpjltj.get(i)) && !mDataListCpjltj.get(i).startsWith("http")) {
                multipartBuilder.addFormDataPart("recommendImgs[]", new File(mDataListCpjltj.get(i)).getName(),
                        RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(mDataListCpjltj.get(i))));
            }
        }
        ApiUtil.getInstance().getApi().addProduct(multipartBuilder.build())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(o -> {
                    dismissLoading();
                    EventBus.getDefault().post(new AddInnovateSuccessEvent(mCategoryId));
                    pop();
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }


    /**
     * Layout that holds every view bound above.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_add_innovate;
    }

}
