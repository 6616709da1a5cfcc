/*
 * Lets a seller set up one dimension of product specifications: a list of value names, each with
 * its own price, stock, group-buy price and image. Every value name is an editable chip in a
 * flexbox, and each chip is linked through its view to a SpecificationDetailBean in mDataList,
 * which the RecyclerView adapter shows as a detail row. Existing specifications are loaded into
 * the chips and rows, by spec strings or by product id. The seller can add, rename and delete
 * chips and edit rows. Saving checks every row, serialises names and details with Gson, sends them
 * to the server, and returns the server's spec strings to the previous fragment.
 */
package com.lormetor.richislands.ui.specifications;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.company.common.WebViewVideoActivtiy;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.SpecificationResultBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.specifications.adapter.SpecificationDetailSingleAdapter;
import com.lormetor.richislands.ui.specifications.bean.EditSpecificationBean;
import com.lormetor.richislands.ui.specifications.bean.SpecificationDetailBean;
import com.lormetor.richislands.ui.specifications.bean.SpecificationUploadBean;
import com.lormetor.richislands.ui.specifications.dialog.DeleteSpecPopview;
import com.lormetor.richislands.ui.specifications.dialog.EdtiDetailPopView;
import com.lormetor.richislands.ui.specifications.inter.GestureListener;
import com.lormetor.richislands.ui.specifications.inter.OnEditFinishListener;
import com.lormetor.richislands.ui.specifications.inter.ViewClickListener;
import com.lormetor.richislands.util.GlideEngine;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Chips carry the server id of their value in the view tag, so loaded detail rows can be matched
 * to them; the add and tips views are tagged "add" and "tips" instead.
 */
public class AddSpecificationsSingleFragment extends BaseFragment {
    /**
     * View-type selectors passed to getFlexboxLayoutItemViewFirst: 0 builds the "+" view, 1 an
     * editable name chip, 2 the tips view.
     */
    public static final int add_type = 0;
    public static final int edit_type = 1;
    public static final int tips_type = 2;

    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.iv_specification_firstTag)
    ImageView ivSpecificationFirstTag;
    @BindView(R.id.flexboxLayout_first_specification)
    FlexboxLayout flexboxLayoutFirstSpecification;
    @BindView(R.id.et_specification_firstName)
    TextView etSpecificationFirstName;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.recyclerView_detail_specification)
    RecyclerView recyclerViewDetailSpecification;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_help_operation)
    LinearLayout llHelpOperation;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_tilte)
    LinearLayout llTilte;

    /**
     * Chip views in the order they were created, both loaded and user-added; used to match loaded
     * detail rows by tag and to reset every chip to its confirmed look.
     */
    private ArrayList<View> mBuildViewList = new ArrayList<>();//第一栏规格
    /**
     * Filled from the fragment arguments in getParams; any of them may be null if the argument was
     * missing.
     */
    private String mSpecType, mProductId, mProductSpec, mProductSpecValue;


    /**
     * Packs the four strings into the argument bundle under fixed keys that getParams reads back;
     * pass both productSpec and productSpecValue to load by spec, or only productId to load by
     * product.
     */
    public static AddSpecificationsSingleFragment newInstance(String specType, String productId, String productSpec, String productSpecValue) {
        AddSpecificationsSingleFragment fragment = new AddSpecificationsSingleFragment();
        Bundle args = new Bundle();
        args.putString("specType", specType);//规格类型  color 颜色  size 大小
        args.putString("productId", productId);//商品id
        args.putString("productSpec", productSpec);//第一栏规格
        args.putString("productSpecValue", productSpecValue);//第一栏规格值
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_add_specifications_single;
    }


    @Override
    public void getParams() {
        super.getParams();
        // Without arguments all four fields stay null, so initData shows the default first label
        // and loads nothing.
        if (getArguments() != null) {
            mSpecType = getArguments().getString("specType");
            mProductId = getArguments().getString("productId");
            mProductSpec = getArguments().getString("productSpec");
            mProductSpecValue = getArguments().getString("productSpecValue");
        }
    }

    /**
     * Sets the first-column label from the spec type ("color", "size", or anything else for the
     * generic label), builds the list and the add/tips views, then loads any existing data.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText("商品规格设置");
        if ("color".equals(mSpecType)) {
            etSpecificationFirstName.setText("颜色");
        } else if ("size".equals(mSpecType)) {
            etSpecificationFirstName.setText("大小");
        } else {
            etSpecificationFirstName.setText("规格1");
        }

        // Must run before any load, because the load callback calls notifyDataSetChanged on the
        // adapter created here.
        initRecyclerView();

        // Tapping the title row collapses or expands the chip area and switches the arrow icon to
        // match.
        llTilte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flexboxLayoutFirstSpecification.getVisibility() == View.GONE) {
                    flexboxLayoutFirstSpecification.setVisibility(View.VISIBLE);
                    ivSpecificationFirstTag.setImageResource(R.drawable.gg_jts);
                } else {
                    flexboxLayoutFirstSpecification.setVisibility(View.GONE);
                    ivSpecificationFirstTag.setImageResource(R.drawable.gg_jtx);
                }
            }
        });
        //添加+号布局
        flexboxLayoutFirstSpecification.addView(getFlexboxLayoutItemViewFirst(add_type, null, null));
        //添加提示布局
        flexboxLayoutFirstSpecification.addView(getFlexboxLayoutItemViewFirst(tips_type, null, null));

        // Spec strings win over the product id: with both spec and value non-empty the id is sent
        // as null; with only an id the spec fields are sent as null; with neither, nothing is
        // requested.
        if (!TextUtils.isEmpty(mProductSpec) && !TextUtils.isEmpty(mProductSpecValue)) {
            getProductSpecification(null, mProductSpec, mProductSpecValue);
        } else if (!TextUtils.isEmpty(mProductId)) {
            getProductSpecification(mProductId, null, null);
        }

    }

    /**
     * 查询商品已有规格
     */
    private void getProductSpecification(String id, String spec, String specValue) {
        // Builds the chips from the first spec's values, then builds one detail row per specArray
        // entry whose first spec id matches a chip tag. The loading dialog is dismissed on every
        // path, including early return and exceptions.
        showLoading();
        ApiUtil.getInstance().getApi().spec_info(id, MemoryData.getInstance().getVerifysBean().getToken(), spec, specValue)
                .observeOn(AndroidSchedulers.mainThread()).compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<EditSpecificationBean>() {
                    @Override
                    public void accept(EditSpecificationBean bean) throws Exception {
                        try {
                            // Nothing to show when the response has no first spec; the two default
                            // views stay as they are.
                            if (bean == null || bean.getSpec() == null || bean.getSpec().size() <= 0 || bean.getSpec().get(0) == null) {
                                dismissLoading();
                                return;
                            }
                            EditSpecificationBean.SpecBean specBean = bean.getSpec().get(0);//先拿到第一栏的数据
                            if (specBean.getValue() != null && specBean.getValue().size() > 0) {
                                for (int i = 0; i < specBean.getValue().size(); i++) {
                                    View view_edit = getFlexboxLayoutItemViewFirst(edit_type, specBean.getValue().get(i).getId(), specBean.getValue().get(i).getValue());
                                    // Inserting at index 0 keeps the "+" and tips views last but
                                    // reverses the loaded order: values A, B, C appear as C, B, A,
                                    // while mBuildViewList holds A, B, C.
                                    flexboxLayoutFirstSpecification.addView(view_edit, 0);

                                    mBuildViewList.add(view_edit);

                                    // Puts all chips into the confirmed, grey, deletable look so
                                    // loaded names are not in edit mode.
                                    clearAllViewState();
                                }
                            }

                            // Detail rows are built only when specArray has exactly one entry per
                            // first-column value; for example 3 values and 2 entries fail this
                            // check and the loaded chips are thrown away.
                            if (bean.getSpecArray() != null && bean.getSpecArray().size() > 0 && bean.getSpecArray().size() == bean.getSpec().get(0).getValue().size()) {
                                for (int i = 0; i < bean.getSpecArray().size(); i++) {
                                    if (bean.getSpecArray().get(i).getSpec() != null && bean.getSpecArray().get(i).getSpec().size() > 0 && bean.getSpecArray().get(i).getSpec().get(0) != null) {
                                        // Linear search for the chip whose tag equals the entry's
                                        // first spec id; the first match wins and the loop breaks.
                                        for (int j = 0; j < mBuildViewList.size(); j++) {
                                            String id = null;
                                            if (mBuildViewList.get(j) != null) {
                                                // A chip with a null tag throws on toString, which
                                                // is caught and treated as no id, so it never
                                                // matches.
                                                try {
                                                    id = mBuildViewList.get(j).getTag().toString();
                                                } catch (Exception e) {
                                                    id = null;
                                                }
                                            }
                                            // Each row keeps a reference to its chip view, not a
                                            // copy of the name, so later renames and deletions are
                                            // found by that view.
                                            if (bean.getSpecArray().get(i).getSpec().get(0).getId().equals(id)) {
                                                SpecificationDetailBean detail_bean = new SpecificationDetailBean();
                                                detail_bean.setFirstView(mBuildViewList.get(j));
                                                detail_bean.setGoodPrice(bean.getSpecArray().get(i).getPrice());
                                                detail_bean.setGoodstock(bean.getSpecArray().get(i).getStock());
                                                detail_bean.setGoodCollagePrice(bean.getSpecArray().get(i).getMuch());
                                                detail_bean.setId(bean.getSpecArray().get(i).getId());
                                                detail_bean.setGoodImage(bean.getSpecArray().get(i).getImg());
                                                mDataList.add(detail_bean);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // One refresh after all rows are added, since rows go straight
                                // into the list shared with the adapter.
                                specificationDetailAdapter.notifyDataSetChanged();
                            } else {
                                //规格不匹配，舍弃再来
                                mBuildViewList.clear();
                                // Rebuilds the chip area from scratch with only the "+" view and
                                // the tips view, the same state initData starts from.
                                flexboxLayoutFirstSpecification.removeAllViews();
                                flexboxLayoutFirstSpecification.addView(getFlexboxLayoutItemViewFirst(add_type, null, null));
                                //添加提示布局
                                flexboxLayoutFirstSpecification.addView(getFlexboxLayoutItemViewFirst(tips_type, null, null));
                            }


                        } catch (Exception e) {
                            // Any exception while building views ends the load silently, keeping
                            // whatever chips and rows were added before it.
                            dismissLoading();
                        }
                        dismissLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or server errors show the throwable's message as a toast.
                        dismissLoading();
                        UIUtil.toast(throwable.getMessage());
                    }
                });
    }


    /***
     * @param type 类型  0 加号  1 编辑  2 提示
     */
    private View getFlexboxLayoutItemViewFirst(int type, String id, String val) {
        // Returns null only for a type other than 0, 1 or 2; the "+" click handler checks for null
        // before using the view.
        View view = null;
        // The "+" view creates a new empty chip with a null id, plus a blank detail row linked to
        // it, and puts the cursor in the new chip.
        if (type == add_type) {
            view = getLayoutInflater().inflate(R.layout.item_specification_add, null, false);
            view.setTag("add");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    View v_add = getFlexboxLayoutItemViewFirst(edit_type, null, "");
                    if (v_add == null) {
                        return;
                    }
                    // Index 0 keeps the new chip ahead of the "+" and tips views.
                    flexboxLayoutFirstSpecification.addView(v_add, 0);

                    mBuildViewList.add(v_add);
                    //新增第三栏

                    SpecificationDetailBean detail_bean = new SpecificationDetailBean();
                    // The blank row has no id, price, stock or image; uploadAllData refuses to
                    // save until these are filled in.
                    detail_bean.setFirstView(v_add);
                    mDataList.add(detail_bean);

                    //光标获取焦点
                    EditText editText = v_add.findViewById(R.id.et_name);
                    // Focusable flags are set again because the confirmed state turns them off;
                    // the soft keyboard is opened so the name can be typed at once.
                    if (editText != null) {
                        editText.setFocusable(true);
                        editText.setCursorVisible(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        showSoftInput(editText);
                    }

                }
            });
        } else if (type == edit_type) {
            // An editable chip has two looks: editing, with orange text, the confirm button
            // visible and the delete button hidden; and confirmed, with grey text, the delete
            // background and only the delete button visible.
            View view_to_add = getLayoutInflater().inflate(R.layout.item_specification_edit, null, false);
            // The tag holds the server id, or null for a chip added by the user; the loading code
            // matches detail rows against it.
            view_to_add.setTag(id);
            EditText editText = view_to_add.findViewById(R.id.et_name);
            LinearLayout ll_click_sure = view_to_add.findViewById(R.id.ll_click_sure);
            LinearLayout ll_click_cancel = view_to_add.findViewById(R.id.ll_click_cancel);
            FrameLayout fl_content = view_to_add.findViewById(R.id.fl_content);
            ImageView iv_has_sure = view_to_add.findViewById(R.id.iv_has_sure);

            // Setting the text here also fires no listener, because the TextWatcher is added
            // further down.
            editText.setText(val);

            //确定
            ll_click_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming an empty name is refused with a toast and the chip stays in edit
                    // mode.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        UIUtil.toast("规格名称不可以为空哟！");
                        return;
                    }
                    // Focus is dropped only if the field holds it; the focus listener below then
                    // applies the same confirmed look that the next lines set directly.
                    if (editText.hasFocus()) {
                        editText.setCursorVisible(false);
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);
                        hideSoftInput();
                    }


                    // Switches to the confirmed look so the chip shows its delete button.
                    ll_click_cancel.setVisibility(View.VISIBLE);
                    ll_click_sure.setVisibility(View.GONE);
                    iv_has_sure.setVisibility(View.GONE);
                    editText.setTextColor(Color.parseColor("#999999"));
                    fl_content.setBackgroundResource(R.drawable.shape_specification_delete);

                }
            });
            //删除
            ll_click_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion asks first; on confirm it removes the chip and the detail row whose
                    // firstView is this exact view, compared by reference.
                    new XPopup.Builder(_mActivity)
                            .asCustom(new DeleteSpecPopview(_mActivity, new DeleteSpecPopview.OnDeleteListener() {
                                @Override
                                public void onDelete() {
                                    // Only the first row linked to the chip is removed, since each
                                    // chip gets exactly one row when created.
                                    flexboxLayoutFirstSpecification.removeView(view_to_add);
                                    if (mDataList != null && mDataList.size() > 0) {
                                        for (int i = 0; i < mDataList.size(); i++) {
                                            if (mDataList.get(i).getFirstView() != null && mDataList.get(i).getFirstView() == view_to_add) {
                                                mDataList.remove(i);
                                                break;
                                            }
                                        }
                                    }
                                    specificationDetailAdapter.notifyDataSetChanged();
                                }
                            })).show();
                }
            });


            // Taps on the name field go through this detector: a double tap turns edit mode back
            // on, and a single tap changes nothing.
            GestureDetector mGestureDetector = new GestureDetector(new GestureListener(new ViewClickListener() {
                @Override
                public void onSingleClick() {

                    if (editText.hasFocus()) {
                        return;
                    }

                }

                @Override
                public void onDoubleClick() {
                    //双击编辑
                    //光标获取焦点
                    editText.setFocusable(true);
                    // Re-enables focus and cursor, which the confirmed state switched off, so the
                    // name can be edited again.
                    editText.setCursorVisible(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();


                    // Applies the editing look: orange text, edit background, confirm shown and
                    // delete hidden.
                    iv_has_sure.setVisibility(View.GONE);
                    ll_click_sure.setVisibility(View.VISIBLE);
                    ll_click_cancel.setVisibility(View.GONE);

                    editText.setTextColor(Color.parseColor("#fb5600"));
                    fl_content.setBackgroundResource(R.drawable.shape_specification_edit);
                }
            }));
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    // Touch events are routed to the gesture detector, and its result is returned
                    // as whether the event was consumed.
                    return mGestureDetector.onTouchEvent(arg1); //让GestureDetector响应触碰事件
                }
            });

            // Losing focus, for example when another chip takes it, confirms the chip the same way
            // the confirm button does, but without the empty-name check.
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Only the loss of focus is handled; gaining focus leaves the current look
                    // unchanged.
                    if (!hasFocus) {
                        editText.setCursorVisible(false);
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);


                        ll_click_cancel.setVisibility(View.VISIBLE);
                        ll_click_sure.setVisibility(View.GONE);
                        iv_has_sure.setVisibility(View.GONE);
                        editText.setTextColor(Color.parseColor("#999999"));
                        fl_content.setBackgroundResource(R.drawable.shape_specification_delete);
                    }
                }
            });

            // Only afterTextChanged does work; the other two callbacks are required by the
            // interface.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Redraws every detail row on each keystroke, so rows that show their chip's
                    // name stay in step with it.
                    specificationDetailAdapter.notifyDataSetChanged();
                }
            });
            view = view_to_add;
        } else if (type == tips_type) {
            // The tips view has no listeners; it only shows hint text after the chips.
            view = getLayoutInflater().inflate(R.layout.item_specification_tips, null, false);
            view.setTag("tips");
        }

        return view;
    }


    /**
     * Created in initRecyclerView; every code path that changes mDataList calls
     * notifyDataSetChanged on it.
     */
    private SpecificationDetailSingleAdapter specificationDetailAdapter;
    /**
     * One entry per chip, linked by getFirstView; the same list instance is given to the adapter,
     * so changes here are what the rows display.
     */
    private ArrayList<SpecificationDetailBean> mDataList = new ArrayList<>();


    /**
     * Builds the detail list and handles its two child clicks: picking an image for a row, and
     * editing a row's price, stock and group-buy price.
     */
    private void initRecyclerView() {
        recyclerViewDetailSpecification.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter gets the live mDataList and the activity; positions in the click callbacks
        // index straight into mDataList.
        specificationDetailAdapter = new SpecificationDetailSingleAdapter(R.layout.item_specification_edit_detail, mDataList, _mActivity);
        specificationDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_specification_image) {
                    // Opens the gallery, with the camera allowed, for a single image that is
                    // compressed at quality 60 and not cropped; the chosen file is uploaded for
                    // the tapped row.
                    PictureSelector.create(_mActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .isWithVideoImage(false)
                            .maxSelectNum(1)
                            .isReturnEmpty(false)
                            .isAndroidQTransform(false)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isOriginalImageControl(false)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .isEnableCrop(false)
                            .isCompress(true)
                            .compressQuality(60)
                            .synOrAsy(true)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // Only the first picked item is used, matching
                                    // maxSelectNum(1).
                                    String path=getPath(result.get(0));
                                    singleUploadImage(path,position);
                                }


                                @Override
                                public void onCancel() {

                                }
                            });
                }
                // The popup is given the row's bean and writes the three edited values back to the
                // same position.
                if (view.getId() == R.id.ll_edit_specification) {//编辑单条
                    new XPopup.Builder(_mActivity)
                            .asCustom(new EdtiDetailPopView(_mActivity, mDataList.get(position), new OnEditFinishListener() {
                                @Override
                                public void onEditFinish(String price, String stock, String collagePrice) {
                                    // Values are stored exactly as the popup returns them;
                                    // completeness is checked only when saving.
                                    mDataList.get(position).setGoodPrice(price);
                                    mDataList.get(position).setGoodstock(stock);
                                    mDataList.get(position).setGoodCollagePrice(collagePrice);

                                    specificationDetailAdapter.notifyDataSetChanged();

                                }
                            })).show();
                }
            }
        });
        recyclerViewDetailSpecification.setAdapter(specificationDetailAdapter);
    }


    /**
     * Confirm saves everything, while cancel and back both leave without saving.
     */
    @OnClick({R.id.btn_sure, R.id.btn_cancel, R.id.ll_back, R.id.ll_help_operation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                uploadAllData();
                break;
            case R.id.btn_cancel:
            case R.id.ll_back:
                pop();
                break;
            case R.id.ll_help_operation:
                //帮助指南
                showLoading();
                // Fetches a help URL with the session token and opens it in the web/video page; an
                // empty URL just closes the loading dialog.
                ApiUtil.getInstance().getApi().helps(MemoryData.getInstance().getVerifysBean().getToken())
                        .observeOn(AndroidSchedulers.mainThread()).compose(ResponseTransformerT.handleResult())
                        .compose(SchedulerProvider.getInstance().applySchedulers())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String url) throws Exception {
                                if (!TextUtils.isEmpty(url)) {
                                    WebViewVideoActivtiy.gotoWebVideo(_mActivity,"操作指南",url);
                                }
                                dismissLoading();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                dismissLoading();
                                UIUtil.toast(throwable.getMessage());
                            }
                        });

                break;
        }
    }



    /**
     * 所有视图显示状态
     */
    private void clearAllViewState() {
        // Puts every chip into its confirmed look and closes the keyboard if one of them had
        // focus; null entries are skipped.
        for (int i = 0; i < mBuildViewList.size(); i++) {
            if (mBuildViewList.get(i) == null) {
                continue;
            }
            EditText editText = mBuildViewList.get(i).findViewById(R.id.et_name);
            LinearLayout ll_click_sure = mBuildViewList.get(i).findViewById(R.id.ll_click_sure);
            LinearLayout ll_click_cancel = mBuildViewList.get(i).findViewById(R.id.ll_click_cancel);
            FrameLayout fl_content = mBuildViewList.get(i).findViewById(R.id.fl_content);
            ImageView iv_has_sure = mBuildViewList.get(i).findViewById(R.id.iv_has_sure);
            // Focus is removed only from the focused field, so the keyboard is hidden at most once
            // per focused chip.
            if (editText.hasFocus()) {
                editText.setCursorVisible(false);
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);


                hideSoftInput();
            }
            // Applied to every chip whether or not it had focus, so the confirmed look is the same
            // for all.
            ll_click_cancel.setVisibility(View.VISIBLE);
            ll_click_sure.setVisibility(View.GONE);
            iv_has_sure.setVisibility(View.GONE);
            editText.setTextColor(Color.parseColor("#999999"));
            fl_content.setBackgroundResource(R.drawable.shape_specification_delete);
        }

    }




    /**
     * Uploads one image as multipart field "imgs" with the token in the form map; on success the
     * returned string is stored as the image of the row at the given position.
     */
    private void singleUploadImage(String imagePath,int position){
        // The file name is the current time in milliseconds plus ".jpg", sent with a fixed
        // image/jpeg type whatever the real format of the file.
        String fileName = new Date().getTime() + ".jpg"
                ;
        File imgFile = new File(imagePath);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("imgs", fileName, RequestBody.create(MediaType.parse("image/jpeg"), imgFile));
        Map<String, String> map = new HashMap<>();
        map.put("token", MemoryData.getInstance().getVerifysBean().getToken());

        showLoading();
        ApiUtil.getInstance().getApi().upload(map,filePart)
                .observeOn(AndroidSchedulers.mainThread()).compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        dismissLoading();
                        UIUtil.toast("上传成功！");
                        // The position was captured when the image was tapped, so the result goes
                        // to whichever row is at that index when the upload finishes.
                        mDataList.get(position).setGoodImage(s);
                        specificationDetailAdapter.notifyDataSetChanged();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoading();
                        UIUtil.toast(throwable.getMessage());

                    }
                });
    }

    /**
     * Picks the first non-empty path in this order: compressed path, Android Q copy path, real
     * path, plain path; it may still return empty or null if all of them are.
     */
    public String getPath(LocalMedia media) {
        String path = "";
        // With compression on, the compressed file is preferred so the smaller image is uploaded.
        if (media.getCompressPath() != null && !TextUtils.isEmpty(media.getCompressPath())) {
            path = media.getCompressPath();
            Log.e("压缩地址不为空",path);
        } else {
            path = media.getAndroidQToPath();
        }
        // Both fallbacks treat null and "" alike, because TextUtils.isEmpty is true for both.
        if (TextUtils.isEmpty(path)) {
            path = media.getRealPath();
        }
        if (TextUtils.isEmpty(path)) {
            path = media.getPath();
        }
        return path;
    }

    /**
     * Checks all rows, builds the names JSON and the details JSON, and sends them in a single edit
     * request; any failed check shows a toast and sends nothing.
     */
    private void uploadAllData() {
        // At least one chip with its row is required before saving.
        if (mDataList.size() == 0) {
            UIUtil.toast("请先添加商品规格！");
            return;
        }

        //规格名称不能为空！
        List<String> stringList = new ArrayList<>();
        // Names are read live from each row's chip and trimmed; a blank name stops the save.
        for (int i = 0; i < mDataList.size(); i++) {
            View firstView = mDataList.get(i).getFirstView();
            if (firstView != null) {
                EditText editText = firstView.findViewById(R.id.et_name);
                if (editText != null) {
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        UIUtil.toast("请先设置规格名称！");
                        return;
                    }
                    stringList.add(editText.getText().toString().trim());
                }

            }
        }
        //规格名称不能重复
        for (int i = 0; i < stringList.size(); i++) {
            // Counts how often name i occurs in the whole list; for names A, B, A the count for
            // i=0 reaches 2 at j=2 and the save stops. Comparison is case-sensitive and done after
            // trimming.
            int count = 0;
            for (int j = 0; j < stringList.size(); j++) {
                if (stringList.get(i).equals(stringList.get(j))) {
                    count++;
                    if (count > 1) {
                        UIUtil.toast("规格名称不能重复哟！");
                        return;
                    }
                }
            }

        }


        //都要设置详情
        for (int i = 0; i < mDataList.size(); i++) {
            // A row is complete only with an image, price, stock and group-buy price that are all
            // non-empty and not the "未设置" placeholder.
            SpecificationDetailBean detailBean = mDataList.get(i);
            if (detailBean == null) {
                UIUtil.toast("请先设置规格详情！");
                return;
            }
            if (TextUtils.isEmpty(detailBean.getGoodImage()) || TextUtils.isEmpty(detailBean.getGoodPrice())
                    || TextUtils.isEmpty(detailBean.getGoodstock()) || TextUtils.isEmpty(detailBean.getGoodCollagePrice())
                    || "未设置".equals(detailBean.getGoodPrice()) || "未设置".equals(detailBean.getGoodstock())
                    || "未设置".equals(detailBean.getGoodCollagePrice())) {
                UIUtil.toast("请先设置规格详情！");
                return;
            }
        }

        // Builds a list of lists with one inner list: the first-column label, then each row's
        // name. For label "颜色" and chips A, B this gives [["颜色","A","B"]].
        List<List<String>> strlist = new ArrayList<List<String>>();
        String firstStringSpec = "";
        // An empty label falls back to the generic "规格1".
        if (TextUtils.isEmpty(etSpecificationFirstName.getText().toString())) {
            firstStringSpec = "规格1";
        } else {
            firstStringSpec = etSpecificationFirstName.getText().toString();
        }
        List<String> firstStringSpec_List = new ArrayList<>();
        firstStringSpec_List.add(firstStringSpec);
        // Row order is the order of mDataList, not the visual order of the chips.
        for (int i = 0; i < mDataList.size(); i++) {
            EditText editText = mDataList.get(i).getFirstView().findViewById(R.id.et_name);
            if (editText != null) {
                firstStringSpec_List.add(editText.getText().toString().trim());
            }
        }
        strlist.add(firstStringSpec_List);


        //明细
        List<SpecificationUploadBean> specification_List = new ArrayList<>();
        // One upload bean per row, in the same order as the names: spec holds just that row's
        // name, "much" carries the group-buy price, and id is null for user-added rows.
        for (int i = 0; i < mDataList.size(); i++) {
            SpecificationDetailBean detailBean = mDataList.get(i);
            SpecificationUploadBean uploadBean = new SpecificationUploadBean();
            List<String> spec_str = new ArrayList<>();
            EditText editText = detailBean.getFirstView().findViewById(R.id.et_name);
            // The name is checked before trimming, so a name made only of spaces would go out as
            // ""; the earlier blank check normally stops that case.
            if (editText != null && !TextUtils.isEmpty(editText.getText().toString())) {
                spec_str.add(editText.getText().toString().trim());
            } else {
                spec_str.add("");
            }
            uploadBean.setSpec(spec_str);
            uploadBean.setImg(detailBean.getGoodImage());
            uploadBean.setPrice(detailBean.getGoodPrice());
            uploadBean.setMuch(detailBean.getGoodCollagePrice());
            uploadBean.setStock(detailBean.getGoodstock());
            uploadBean.setId(detailBean.getId());
            specification_List.add(uploadBean);
        }

        showLoading();
        // Both payloads go to the server as JSON strings, not as structured request bodies.
        Gson gson = new Gson();

        String specParams = gson.toJson(strlist);
        String specStr = gson.toJson(specification_List);

        Log.e("上传的数据1", specParams);
        Log.e("上传的数据2", specStr);


        // The token is sent with both JSON strings; a server or network error shows its message
        // and keeps the page open.
        ApiUtil.getInstance().getApi().edit_spec(specParams, specStr, MemoryData.getInstance().getVerifysBean().getToken())
                .observeOn(AndroidSchedulers.mainThread()).compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<SpecificationResultBean>() {
                    @Override
                    public void accept(SpecificationResultBean bean) throws Exception {
                        dismissLoading();
                        UIUtil.toast("保存成功！");
                        // The server's spec strings are handed back under the same keys that
                        // newInstance takes, so the caller can reopen this page with them.
                        Bundle bundle=new Bundle();
                        bundle.putString("productSpec",bean.getProductSpec());
                        bundle.putString("productSpecValue",bean.getProductSpecValue());
                        // The result is set before pop so the previous fragment receives it when
                        // it comes back into view.
                        setFragmentResult(RESULT_OK,bundle);//返回给上一个页面
                        pop();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoading();
                        UIUtil.toast(throwable.getMessage());
                    }
                });


    }
}
