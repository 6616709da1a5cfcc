/*
 * Lets a seller build and save a two-level product specification grid. First-level tags sit in one
 * flexbox. The second-level tags of the selected first-level tag sit in another. A RecyclerView
 * holds one detail row (image, price, stock, collage price) for each first/second pair. The
 * inflated tag views are themselves the data keys: mSecondHashMap maps each first-level view to
 * its second-level views, and mDetailHashMap maps it to detail beans that point back at both
 * views. initData loads any saved data, each selection goes through choseOnlyOneView to redraw the
 * lower panels, and uploadAllData validates the maps, reads names from the views' EditTexts and
 * posts them as JSON.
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
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.specifications.adapter.SpecificationDetailAdapter;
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
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * ll_tilte and ll_tilte2 are header rows that collapse the first flexbox and the second-level
 * block. ll_second and ll_third are the panels for the second-level tags and the detail rows; they
 * are shown and hidden as selection and row counts change.
 */
public class AddSpecificationsFragment extends BaseFragment {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_help_operation)
    LinearLayout ll_help_operation;
    @BindView(R.id.flexboxLayout_first_specification)
    FlexboxLayout flexboxLayout_first_specification;
    @BindView(R.id.ll_tilte2)
    LinearLayout ll_tilte2;
    @BindView(R.id.ll_flexboxLayout2)
    LinearLayout ll_flexboxLayout2;
    @BindView(R.id.ll_tilte)
    LinearLayout ll_tilte;
    /**
     * Column titles for the two levels. When blank, uploadAllData falls back to default titles
     * while building the lists it posts.
     */
    @BindView(R.id.et_specification_firstName)
    TextView etSpecificationFirstName;
    @BindView(R.id.iv_specification_firstTag)
    ImageView ivSpecificationFirstTag;
    @BindView(R.id.et_specification_secondName)
    TextView etSpecificationSecondName;
    @BindView(R.id.iv_specification_secondTag)
    ImageView ivSpecificationSecondTag;
    @BindView(R.id.flexboxLayout_second_specification)
    FlexboxLayout flexboxLayout_second_specification;
    @BindView(R.id.recyclerView_detail_specification)
    RecyclerView recyclerViewDetailSpecification;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ll_second)
    LinearLayout ll_second;
    @BindView(R.id.ll_third)
    LinearLayout ll_third;
    /**
     * Shows the name of the selected first-level tag above its second-level tags.
     * addAllSelectedSecondView writes it on every selection.
     */
    @BindView(R.id.tv_first_name)
    TextView tv_first_name;

    private Disposable mDisposable;

    /**
     * The first-level tag view whose second-level tags and detail rows are on screen, or null when
     * none is selected. updateRecyclerViewCurrent compares against it so that typing in other tags
     * does not rebuild the detail list.
     */
    private View currentSelectView;
    /**
     * Item kinds for the two view factories: add_type builds the add button, edit_type an editable
     * tag and tips_type a hint item. Only edit_type views ever become map keys, list entries or
     * detail-bean references.
     */
    public static final int tips_type = 2;
    public static final int add_type = 0;
    public static final int edit_type = 1;
    /**
     * Maps a first-level tag view to its second-level tag views. View keys compare by identity.
     * The LinkedHashMap keeps insertion order, which sets both the order tags are redrawn in after
     * a load and the order names are posted in uploadAllData.
     */
    private Map<View, List<View>> mSecondHashMap = new LinkedHashMap<>();
    /**
     * Maps a first-level tag view to the detail beans of its pairs. Adapters receive these same
     * list objects, so setting a field on a bean here shows on the next adapter rebuild. In the
     * shown paths a first-level view is put into or removed from both maps together.
     */
    private Map<View, List<SpecificationDetailBean>> mDetailHashMap = new LinkedHashMap<>();

    /**
     * Arguments from newInstance. Either the spec pair or the product id decides what initData
     * asks the server for.
     */
    private String mProductId;
    private String mProductSpec;
    private String mProductSpecValue;

    /**
     * Packs the three values under the same keys getParams reads back. Any of them may be null;
     * initData then loads by whichever is present.
     */
    public static AddSpecificationsFragment newInstance(String productId, String productSpec, String productSpecValue) {

        Bundle args = new Bundle();
        args.putString("productId", productId);
        args.putString("productSpec", productSpec);
        args.putString("productSpecValue", productSpecValue);
        AddSpecificationsFragment fragment = new AddSpecificationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        // Without arguments all three fields stay null, no request is made and the editor opens
        // empty.
        if (getArguments() != null) {
            mProductId = getArguments().getString("productId");
            mProductSpec = getArguments().getString("productSpec");
            mProductSpecValue = getArguments().getString("productSpecValue");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_add_specifications;
    }

    @OnClick({R.id.ll_back, R.id.ll_help_operation, R.id.btn_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and cancel both close without saving; nothing reaches the server until confirm
            // succeeds.
            case R.id.ll_back:
                pop();
                break;
            // Fetches a help page URL and opens it in the web video screen under the title 操作指南.
            // An empty URL only clears the loading indicator, and an error is shown as a toast.
            case R.id.ll_help_operation:
                showLoading();
                mDisposables.add(ApiUtil.getInstance().getApi().helps(MemoryData.getInstance().getVerifysBean().getToken())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(ResponseTransformerT.handleResult())
                        .compose(SchedulerProvider.getInstance().applySchedulers())
                        .subscribe(helpUrl -> {
                            if (!TextUtils.isEmpty(helpUrl))
                                WebViewVideoActivtiy.gotoWebVideo(_mActivity, "操作指南", helpUrl);
                            dismissLoading();
                        }, e -> {
                            dismissLoading();
                            UIUtil.toast(e.getMessage());
                        }));
                break;
            case R.id.btn_cancel:
                pop();
                break;
            // Confirm runs the full validation and save; the fragment closes only after the server
            // accepts the data.
            case R.id.btn_sure:
                uploadAllData();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("商品规格设置");

        // Each flexbox ends with the add button and the tips item. choseOnlyOneView uses their
        // "add" and "tips" tags to skip them, and a child count above 2 to know a real tag exists.
        flexboxLayout_first_specification.addView(getFlexboxLayoutItemViewFirst(add_type, null, null));
        flexboxLayout_first_specification.addView(getFlexboxLayoutItemViewFirst(tips_type, null, null));

        // Collapses or expands the first-level flexbox and swaps the arrow icon to match.
        ll_tilte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flexboxLayout_first_specification.getVisibility() == View.GONE) {
                    flexboxLayout_first_specification.setVisibility(View.VISIBLE);
                    ivSpecificationFirstTag.setImageResource(R.drawable.gg_jts);
                } else {
                    flexboxLayout_first_specification.setVisibility(View.GONE);
                    ivSpecificationFirstTag.setImageResource(R.drawable.gg_jtx);
                }
            }
        });
        // Same toggle for the second-level block, including its flexbox and title row.
        ll_tilte2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_flexboxLayout2.getVisibility() == View.GONE) {
                    ll_flexboxLayout2.setVisibility(View.VISIBLE);
                    ivSpecificationSecondTag.setImageResource(R.drawable.gg_jts);
                } else {
                    ll_flexboxLayout2.setVisibility(View.GONE);
                    ivSpecificationSecondTag.setImageResource(R.drawable.gg_jtx);
                }
            }
        });

        // A non-empty spec pair takes priority over the product id. With neither, only the add and
        // tips items are shown.
        if (!TextUtils.isEmpty(mProductSpec) && !TextUtils.isEmpty(mProductSpecValue)) {
            getProductSpecification(null, mProductSpec, mProductSpecValue);
        } else if (!TextUtils.isEmpty(mProductId)) {
            getProductSpecification(mProductId, null, null);
        }
    }

    /**
     * Fetches saved specs and rebuilds the editor from them. Each value of the first spec group
     * becomes a first-level tag view. Each specArray entry whose first spec id matches that
     * value's id adds its second spec as a second-level tag, plus a detail bean carrying price,
     * stock, collage price, image and id. For example, a value with id a and an entry with spec
     * [a, x] yield tag x under a with that entry's figures. Callers pass either goodsId or the
     * spec pair, with the other side null.
     */
    private void getProductSpecification(String goodsId, String productSpec, String productSpecValue) {
        showLoading();
        mDisposables.add(ApiUtil.getInstance().getApi()
                .spec_info(goodsId, MemoryData.getInstance().getVerifysBean().getToken(), productSpec, productSpecValue)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(resultBean -> {
                    try {
                        /**
                         * 如果spec标签已经有内容了，说明预编辑过了，有回填数据进来了
                         */
                        if (resultBean != null && resultBean.getSpec() != null && resultBean.getSpec().size() > 0 && resultBean.getSpec().get(0) != null) {
                            // Only the first spec group feeds first-level tags. Second-level names
                            // come from specArray entries, not from a second group.
                            EditSpecificationBean.SpecBean specBean = resultBean.getSpec().get(0);
                            View tempFristAddView = null;
                            if (specBean != null && specBean.getValue() != null && specBean.getValue().size() > 0) {
                                for (int i = 0; i < specBean.getValue().size(); i++) {
                                    String id = specBean.getValue().get(i).getId();
                                    Log.e("一级的数据", id);
                                    // Loaded tags get their server id as view tag and their value
                                    // as name. Their look is reset once choseOnlyOneView restyles
                                    // every tag after the flexbox rebuild.
                                    View tempFristView = getFlexboxLayoutItemViewFirst(edit_type, specBean.getValue().get(i).getId(), specBean.getValue().get(i).getValue());
                                    // Only the first value's view is remembered; after the rebuild
                                    // it becomes the selected tag.
                                    if (tempFristView != null && i == 0)
                                        tempFristAddView = tempFristView;
                                    List<View> tempSecondViewLists = new ArrayList<>();
                                    // Both maps get an entry even for a tag with no matching
                                    // specArray entries. uploadAllData then stops on it with the
                                    // missing-tags message rather than skipping it.
                                    mSecondHashMap.put(tempFristView, tempSecondViewLists);
                                    List<SpecificationDetailBean> tempDetails = new ArrayList<>();
                                    mDetailHashMap.put(tempFristView, tempDetails);


                                    if (resultBean.getSpecArray() != null && resultBean.getSpecArray().size() > 0) {
                                        for (int j = 0; j < resultBean.getSpecArray().size(); j++) {

                                            // Entries with fewer than two spec parts are ignored,
                                            // since both a parent id and a second-level value are
                                            // needed to form a pair.
                                            if (resultBean.getSpecArray().get(j).getSpec() != null && resultBean.getSpecArray().get(j).getSpec().size() >= 2) {
                                                if (id.equals(resultBean.getSpecArray().get(j).getSpec().get(0).getId())) {
                                                    // The second-level view is only created and stored
                                                    // here. addAllSelectedSecondView puts it on screen
                                                    // when its parent is selected.
                                                    View tempSecondView = getFlexboxLayoutItemViewSecond(edit_type, tempFristView, resultBean.getSpecArray().get(j).getSpec().get(1).getId(), resultBean.getSpecArray().get(j).getSpec().get(1).getValue());
                                                    tempSecondViewLists.add(tempSecondView);

                                                    SpecificationDetailBean specificationDetailBean = new SpecificationDetailBean();
                                                    specificationDetailBean.setFirstView(tempFristView);
                                                    specificationDetailBean.setSecondView(tempSecondView);
                                                    specificationDetailBean.setGoodPrice(resultBean.getSpecArray().get(j).getPrice());
                                                    specificationDetailBean.setGoodstock(resultBean.getSpecArray().get(j).getStock());
                                                    specificationDetailBean.setGoodCollagePrice(resultBean.getSpecArray().get(j).getMuch());
                                                    specificationDetailBean.setId(resultBean.getSpecArray().get(j).getId());
                                                    specificationDetailBean.setGoodImage(resultBean.getSpecArray().get(j).getImg());
                                                    mDetailHashMap.get(tempFristView).add(specificationDetailBean);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            //一级列表进行初始化
                            if(tempFristAddView!=null){
                                // Clears the initial add and tips items so that the loaded tags
                                // come first; both items are then recreated at the end.
                                flexboxLayout_first_specification.removeAllViews();
                                // Iterating the LinkedHashMap places tags in the order the first
                                // group's values arrived.
                                for (Map.Entry<View, List<View>> entry : mSecondHashMap.entrySet()) {
                                    if (entry.getKey() != null) {
                                        flexboxLayout_first_specification.addView(entry.getKey());
                                    }
                                }
                                flexboxLayout_first_specification.addView(getFlexboxLayoutItemViewFirst(add_type, null, null));
                                flexboxLayout_first_specification.addView(getFlexboxLayoutItemViewFirst(tips_type, null, null));
                                // Selecting the first loaded tag shows its second-level tags and
                                // detail rows at once.
                                choseOnlyOneView(tempFristAddView);
                            }


                        }
                    } catch (Exception e) {
                        // Any exception while building is swallowed after the loading indicator is
                        // dismissed. Entries already put into the maps stay as they are.
                        dismissLoading();
                    }
                    // Dismissed on the normal path too, so the indicator goes away whether or not
                    // building threw.
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    // 处理错误
                    UIUtil.toast(throwable.getMessage());
                }));
    }

    /**
     * Builds one first-level flexbox item of the given kind; an unknown kind returns null. For
     * edit_type, id becomes the view tag and pTitle the initial name. An edit item switches
     * between three looks: edit (orange text, sure button), confirmed (grey text, delete button)
     * and selected (orange text, check icon, no buttons).
     */
    private View getFlexboxLayoutItemViewFirst(int type, String id, String pTitle) {
        View view = null;
        if (type == add_type) {
            view = getLayoutInflater().inflate(R.layout.item_specification_add, null, false);
            // The "add" tag lets choseOnlyOneView and addAllSelectedSecondView tell this item
            // apart from real tags.
            view.setTag("add");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new tag has no id and an empty name, and goes in front of all existing
                    // tags at index 0.
                    View view_to_add = getFlexboxLayoutItemViewFirst(edit_type, null, "");
                    if (view_to_add != null) {
                        flexboxLayout_first_specification.addView(view_to_add, 0);
                        //把一级数据放入HashMap
                        if (!mSecondHashMap.containsKey(view_to_add)) {
                            mSecondHashMap.put(view_to_add, new ArrayList<>());
                        }
                        if (!mDetailHashMap.containsKey(view_to_add)) {
                            mDetailHashMap.put(view_to_add, new ArrayList<>());
                        }

                        // Focuses the new tag's name field and opens the keyboard so typing can
                        // start at once.
                        EditText editText = view_to_add.findViewById(R.id.et_name);
                        if (editText != null) {
                            editText.setFocusable(true);
                            editText.setCursorVisible(true);
                            editText.setFocusableInTouchMode(true);
                            editText.requestFocus();
                            showSoftInput(editText);
                        }
                    }
                }
            });
        } else if (type == edit_type) {
            View view_to_add = getLayoutInflater().inflate(R.layout.item_specification_edit, null, false);
            // Loaded tags carry their server id as tag; tags added here carry null.
            // choseOnlyOneView only skips "add" and "tips", so both kinds are treated as real
            // tags.
            view_to_add.setTag(id);
            EditText editText = view_to_add.findViewById(R.id.et_name);
            LinearLayout ll_click_sure = view_to_add.findViewById(R.id.ll_click_sure);
            LinearLayout ll_click_cancel = view_to_add.findViewById(R.id.ll_click_cancel);
            FrameLayout fl_content = view_to_add.findViewById(R.id.fl_content);
            ImageView iv_has_sure = view_to_add.findViewById(R.id.iv_has_sure);

            editText.setText(pTitle);

            ll_click_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty name cannot be confirmed; the tag stays in edit mode.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        UIUtil.toast("规格名称不可以为空哟！");
                        return;
                    }
                    // Locks the field so no more typing is possible until a double tap, or a
                    // single tap on an empty name, reopens it.
                    if (editText.hasFocus()) {
                        editText.setCursorVisible(false);
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);

                        hideSoftInput();
                    }
                    ll_click_cancel.setVisibility(View.VISIBLE);
                    ll_click_sure.setVisibility(View.GONE);
                    iv_has_sure.setVisibility(View.GONE);
                    editText.setTextColor(Color.parseColor("#999999"));
                    fl_content.setBackgroundResource(R.drawable.shape_specification_delete);

                    //把一级数据放入HashMap
                    if (!mSecondHashMap.containsKey(view_to_add)) {
                        // Runs only for a tag not yet in the maps. The containsKey guards keep
                        // existing lists, so confirming a loaded or already added tag does not
                        // wipe its second-level tags or detail beans.
                        mSecondHashMap.put(view_to_add, new ArrayList<>());
                    }
                    if (!mDetailHashMap.containsKey(view_to_add)) {
                        mDetailHashMap.put(view_to_add, new ArrayList<>());
                    }
                    // Redraws the detail rows only when this tag is the selected one.
                    updateRecyclerViewCurrent(view_to_add);
                }
            });
            ll_click_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion waits for the confirm popup; dismissing the popup leaves the tag
                    // and its data in place.
                    new XPopup.Builder(_mActivity).asCustom(new DeleteSpecPopview(_mActivity, new DeleteSpecPopview.OnDeleteListener() {
                        @Override
                        public void onDelete() {
                            flexboxLayout_first_specification.removeView(view_to_add);

                            //删除集合中数据
                            if (mSecondHashMap.containsKey(view_to_add)) {
                                // Dropping the map entries also drops every detail bean of this
                                // tag, so none of its pairs are posted by uploadAllData.
                                mSecondHashMap.remove(view_to_add);
                            }
                            if (mDetailHashMap.containsKey(view_to_add)) {
                                mDetailHashMap.remove(view_to_add);
                            }

                            // The selected tag's second-level tags and details are on screen: take
                            // them down and forget the selection.
                            if (view_to_add == currentSelectView) {
                                ll_second.setVisibility(View.GONE);
                                ll_third.setVisibility(View.GONE);
                                flexboxLayout_second_specification.removeAllViews();
                                currentSelectView = null;
                            }
                        }
                    })).show();
                }
            });
            // Taps on the name field go through a gesture detector, so one tap selects and a
            // double tap renames. On a single tap: nothing happens while the field has focus; an
            // empty name reopens editing; otherwise the tag becomes selected, or is deselected if
            // it was already the selected one.
            GestureDetector mGestureDetector = new GestureDetector(new GestureListener(new ViewClickListener() {
                @Override
                public void onSingleClick() {
                    if (editText.hasFocus()) {
                    } else if (TextUtils.isEmpty(editText.getText().toString())) {
                        if (editText != null) {
                            editText.setFocusable(true);
                            editText.setCursorVisible(true);
                            editText.setFocusableInTouchMode(true);
                            editText.requestFocus();
                            iv_has_sure.setVisibility(View.GONE);
                            ll_click_sure.setVisibility(View.VISIBLE);
                            ll_click_cancel.setVisibility(View.GONE);
                            editText.setTextColor(Color.parseColor("#fb5600"));
                            fl_content.setBackgroundResource(R.drawable.shape_specification_edit);
                        }
                    } else {
                        // With no tag selected this one becomes the selection. choseOnlyOneView
                        // then repeats the styling across all tags and fills the lower panels.
                        if (currentSelectView == null) {
                            currentSelectView = view_to_add;
                            //全部未选中改成选中状态
                            iv_has_sure.setVisibility(View.VISIBLE);
                            editText.setTextColor(Color.parseColor("#fb5600"));
                            fl_content.setBackgroundResource(R.drawable.shape_specification_sure);
                            ll_click_cancel.setVisibility(View.GONE);
                            ll_click_sure.setVisibility(View.GONE);
                            choseOnlyOneView(view_to_add);
                        } else {
                            if (view_to_add == currentSelectView) {//之前选中过一个，选中的是同一个
                                //选中状态改成未选中
                                iv_has_sure.setVisibility(View.GONE);
                                ll_click_cancel.setVisibility(View.VISIBLE);
                                ll_click_sure.setVisibility(View.GONE);
                                editText.setTextColor(Color.parseColor("#999999"));
                                fl_content.setBackgroundResource(R.drawable.shape_specification_delete);
                                // Hiding the panels is enough when deselecting, because the next
                                // choseOnlyOneView clears and refills the second flexbox anyway.
                                ll_second.setVisibility(View.GONE);
                                ll_third.setVisibility(View.GONE);
                                currentSelectView = null;
                            } else {//之前选中过一个，选中的是同另一个
                                //全部未选中改成选中状态
                                iv_has_sure.setVisibility(View.VISIBLE);
                                editText.setTextColor(Color.parseColor("#fb5600"));
                                fl_content.setBackgroundResource(R.drawable.shape_specification_sure);
                                ll_click_cancel.setVisibility(View.GONE);
                                ll_click_sure.setVisibility(View.GONE);
                                choseOnlyOneView(view_to_add);
                            }

                        }
                    }
                }

                // A double tap always reopens editing, even for a named tag. Names are read
                // straight from the field at save time, so an edited name counts whether or not
                // sure is tapped again.
                @Override
                public void onDoubleClick() {
                    editText.setFocusable(true);
                    editText.setCursorVisible(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    iv_has_sure.setVisibility(View.GONE);
                    ll_click_sure.setVisibility(View.VISIBLE);
                    ll_click_cancel.setVisibility(View.GONE);
                    editText.setTextColor(Color.parseColor("#fb5600"));
                    fl_content.setBackgroundResource(R.drawable.shape_specification_edit);
                }
            }));
            // Returns the detector's result, so when the detector reports an event as handled, the
            // EditText's own touch handling is skipped for it.
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return mGestureDetector.onTouchEvent(event);
                }
            });
            // Gaining focus with an empty name switches to the edit look; a named tag keeps its
            // current look.
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if (TextUtils.isEmpty(editText.getText().toString())) {
                            ll_click_cancel.setVisibility(View.GONE);
                            ll_click_sure.setVisibility(View.VISIBLE);
                            iv_has_sure.setVisibility(View.GONE);
                            editText.setTextColor(Color.parseColor("#fb5600"));
                            fl_content.setBackgroundResource(R.drawable.shape_specification_edit);
                        }
                    }
                }
            });
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Each text change rebuilds the detail adapter while this tag is the selected one,
                // so the rows are redrawn during typing. For any other tag the call does nothing.
                @Override
                public void afterTextChanged(Editable s) {
                    updateRecyclerViewCurrent(view_to_add);
                }
            });
            view = view_to_add;
        } else if (type == tips_type) {
            // The tips item has no listener; it only sits after the add button.
            view = getLayoutInflater().inflate(R.layout.item_specification_tips, null, false);
            view.setTag("tips");
        }
        return view;
    }

    /**
     * Builds one second-level item under the parent tag pfView, with the same kinds and looks as
     * the first-level factory. Every listener here captures pfView, so an edit item stays bound to
     * one parent. The add and tips items are rebuilt whenever another parent is selected.
     */
    private View getFlexboxLayoutItemViewSecond(int type, View pfView, String id, String pTitle) {
        View view = null;
        if (type == add_type) {
            view = getLayoutInflater().inflate(R.layout.item_specification_add, null, false);
            view.setTag("add");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new second-level tag goes to the front of the flexbox but to the end of
                    // the parent's list. After the parent is reselected, the tags therefore appear
                    // in list order, oldest first.
                    View view_to_add = getFlexboxLayoutItemViewSecond(edit_type, pfView, null, "");
                    if (view_to_add != null) {
                        flexboxLayout_second_specification.addView(view_to_add, 0);
                        // The parent's list is created if missing, so the new tag is always
                        // recorded for the parent.
                        List<View> tempSecondViews = mSecondHashMap.get(pfView);
                        if (tempSecondViews == null) {
                            tempSecondViews = new ArrayList<>();
                            mSecondHashMap.put(pfView, tempSecondViews);
                        }
                        tempSecondViews.add(view_to_add);
                        // Each new second-level tag immediately gets a detail bean for its pair,
                        // and the detail panel is shown with it.
                        addRecyclerView(pfView, view_to_add);

                        EditText editText = view_to_add.findViewById(R.id.et_name);
                        if (editText != null) {
                            editText.setFocusable(true);
                            editText.setCursorVisible(true);
                            editText.setFocusableInTouchMode(true);
                            editText.requestFocus();
                            showSoftInput(editText);
                        }
                    }
                }
            });
        } else if (type == edit_type) {
            View view_to_add = getLayoutInflater().inflate(R.layout.item_specification_edit, null, false);
            view_to_add.setTag(id);
            EditText editText = view_to_add.findViewById(R.id.et_name);
            LinearLayout ll_click_sure = view_to_add.findViewById(R.id.ll_click_sure);
            LinearLayout ll_click_cancel = view_to_add.findViewById(R.id.ll_click_cancel);
            FrameLayout fl_content = view_to_add.findViewById(R.id.fl_content);
            ImageView iv_has_sure = view_to_add.findViewById(R.id.iv_has_sure);

            editText.setText(pTitle);

            ll_click_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rule as first-level tags: an empty name cannot be confirmed.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        UIUtil.toast("规格名称不可以为空哟！");
                        return;
                    }
                    if (editText.hasFocus()) {
                        editText.setCursorVisible(false);
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);
                        hideSoftInput();
                    }
                    ll_click_cancel.setVisibility(View.VISIBLE);
                    ll_click_sure.setVisibility(View.GONE);
                    iv_has_sure.setVisibility(View.GONE);
                    editText.setTextColor(Color.parseColor("#999999"));
                    fl_content.setBackgroundResource(R.drawable.shape_specification_delete);
                    // Redraws the parent's detail rows, or hides the panel if the parent has none.
                    updateRecyclerView(pfView);
                }
            });
            ll_click_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new XPopup.Builder(_mActivity).asCustom(new DeleteSpecPopview(_mActivity, new DeleteSpecPopview.OnDeleteListener() {
                        @Override
                        public void onDelete() {
                            // Removes the view from the flexbox, from the parent's list and from
                            // the detail rows, so the pair is neither shown nor posted.
                            flexboxLayout_second_specification.removeView(view_to_add);
                            //删除集合中的第二套子view
                            List<View> tempSecondViews = mSecondHashMap.get(pfView);
                            if (tempSecondViews != null && tempSecondViews.contains(view_to_add))
                                tempSecondViews.remove(view_to_add);
                            //删除集合中该标签对应的价格等详情

                            List<SpecificationDetailBean> tempArrays = mDetailHashMap.get(pfView);
                            // Beans are matched to this view by identity; in the shown paths each
                            // second-level view gets one bean, when it is added or loaded.
                            if (tempArrays != null && tempArrays.size() > 0) {
                                for (int j = 0; j < tempArrays.size(); j++) {
                                    if (view_to_add == tempArrays.get(j).getSecondView())
                                        tempArrays.remove(j);
                                }
                            }

                            updateRecyclerView(pfView);
                        }
                    })).show();
                }
            });
            // Single taps do nothing on second-level tags; only a double tap reopens the name for
            // editing.
            GestureDetector mGestureDetector = new GestureDetector(new GestureListener(new ViewClickListener() {
                @Override
                public void onSingleClick() {
                    if (editText.hasFocus()) {
                    }
                }

                @Override
                public void onDoubleClick() {
                    editText.setFocusable(true);
                    editText.setCursorVisible(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    ll_click_sure.setVisibility(View.VISIBLE);
                    ll_click_cancel.setVisibility(View.GONE);
                    editText.setTextColor(Color.parseColor("#fb5600"));
                    fl_content.setBackgroundResource(R.drawable.shape_specification_edit);
                }
            }));
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return mGestureDetector.onTouchEvent(event);
                }
            });
            // Typing rebuilds the parent's detail rows only while the parent is the selected tag.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateRecyclerViewCurrent(pfView);
                }
            });

            view = view_to_add;
        } else if (type == tips_type) {
            view = getLayoutInflater().inflate(R.layout.item_specification_tips, null, false);
            view.setTag("tips");
        }
        return view;
    }

    /**
     * Called only for a freshly added second-level tag. Appends a bean linking parent and child
     * views, with price, stock, collage price and image left unset, and shows the panel with the
     * rebuilt list.
     */
    private void addRecyclerView(View pfView, View view_to_add) {
        ll_third.setVisibility(View.VISIBLE);
        if (!mDetailHashMap.containsKey(pfView)) {
            mDetailHashMap.put(pfView, new ArrayList<>());
        }
        List<SpecificationDetailBean> tempDetails = mDetailHashMap.get(pfView);
        SpecificationDetailBean specificationDetailBean = new SpecificationDetailBean();
        specificationDetailBean.setFirstView(pfView);
        specificationDetailBean.setSecondView(view_to_add);
        tempDetails.add(specificationDetailBean);
        initRecyclerView(tempDetails, pfView);

    }

    /**
     * Shows and redraws the detail panel when pfView has rows, and hides it when it has none. A
     * tag that is not in the map leaves the panel untouched.
     */
    private void updateRecyclerView(View pfView) {
        if (!mDetailHashMap.containsKey(pfView)) {
            return;
        }
        List<SpecificationDetailBean> tempDetails = mDetailHashMap.get(pfView);
        if (tempDetails != null && tempDetails.size() > 0) {
            ll_third.setVisibility(View.VISIBLE);
            initRecyclerView(tempDetails, pfView);
        } else
            ll_third.setVisibility(View.GONE);
    }

    /**
     * Works like updateRecyclerView, but only for the selected tag and without changing the
     * panel's visibility. The text watchers use it, since they fire on every change.
     */
    private void updateRecyclerViewCurrent(View pfView) {
        if (!mDetailHashMap.containsKey(pfView)) {
            return;
        }

        if (pfView != currentSelectView) {
            return;
        }
        List<SpecificationDetailBean> tempDetails = mDetailHashMap.get(pfView);
        initRecyclerView(tempDetails, pfView);
    }


    /**
     * Replaces the layout manager and adapter on every call rather than notifying a change, so
     * each refresh fully rebinds the rows. The adapter gets the live list from mDetailHashMap, and
     * child clicks below are resolved by position in that list.
     */
    private void initRecyclerView(List<SpecificationDetailBean> tempDetails, View pfView) {
        recyclerViewDetailSpecification.setLayoutManager(new LinearLayoutManager(_mActivity));
        SpecificationDetailAdapter specificationDetailAdapter = new SpecificationDetailAdapter(R.layout.item_specification_edit_detail, tempDetails, pfView, _mActivity);
        specificationDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_specification_image) {
                    // Opens the picker for one image, with the camera allowed, no crop and
                    // compression at quality 60, then uploads the pick for the tapped row.
                    PictureSelector.create(_mActivity).openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .isWithVideoImage(false)
                            .maxSelectNum(1)
                            .isReturnEmpty(false)
                            .isAndroidQTransform(false)// 处理Android Q 拍照本地化类型不通用的方案
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isOriginalImageControl(false)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)// 是否点击放大图片预览
                            .isCamera(true) //是否显示相机
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .isEnableCrop(false)// 是否裁剪
                            .isCompress(true)// 是否压缩
                            .compressQuality(60)// 图片压缩后输出质量 0~ 100
                            .synOrAsy(true)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // Only the first result is used, matching maxSelectNum(1). The
                                    // parent comes from the adapter, and the row position captured
                                    // at tap time picks the bean to update after upload.
                                    String path = getPath(result.get(0));
                                    singleUploadImage(path, specificationDetailAdapter.getFirstView(), position);
                                }

                                @Override
                                public void onCancel() {
                                    // 取消
                                }
                            });
                }
                // Opens the detail editor on the tapped row's bean. When editing finishes, the
                // bean at the same position under pfView receives price, stock and collage price,
                // and the panel is redrawn.
                if (view.getId() == R.id.ll_edit_specification) {
                    List<SpecificationDetailBean> tempDetails = mDetailHashMap.get(pfView);
                    SpecificationDetailBean tempDetail = null;
                    if (tempDetails != null && tempDetails.size() >= 0) {
                        tempDetail = tempDetails.get(position);
                    }
                    new XPopup.Builder(_mActivity).asCustom(new EdtiDetailPopView(_mActivity, tempDetail, new OnEditFinishListener() {
                        @Override
                        public void onEditFinish(String editPrice, String editstock, String editCollagePrice) {
                            List<SpecificationDetailBean> tempDetails = mDetailHashMap.get(pfView);
                            if (tempDetails != null && tempDetails.size() >= 0) {
                                SpecificationDetailBean tempDetailTemp = tempDetails.get(position);
                                if (tempDetailTemp != null) {
                                    tempDetailTemp.setGoodPrice(editPrice);
                                    tempDetailTemp.setGoodstock(editstock);
                                    tempDetailTemp.setGoodCollagePrice(editCollagePrice);

                                }
                            }
                            updateRecyclerView(pfView);
                        }
                    })).show();
                }
            }
        });
        recyclerViewDetailSpecification.setAdapter(specificationDetailAdapter);
    }


    /**
     * Uploads one image file as multipart part imgs, typed image/jpeg and named with the current
     * epoch milliseconds plus .jpg, with the token as a form field. The returned value becomes the
     * image of the bean at position under pfView, and the rows are redrawn.
     */
    private void singleUploadImage(String localPath, View pfView, int position) {
        String imgName = new Date().getTime() + ".jpg";
        File file = new File(localPath);
        MultipartBody.Part body = MultipartBody.Part
                .createFormData("imgs", imgName,
                        RequestBody.create(MediaType.parse("image/jpeg"), file));
        Map<String, String> params = new HashMap<>();
        params.put("token", MemoryData.getInstance().getVerifysBean().getToken());
        showLoading();
        mDisposables.add(ApiUtil.getInstance().getApi()
                .upload(params, body)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(imagesBean -> {
                    dismissLoading();
                    UIUtil.toast("上传成功！");
                    List<SpecificationDetailBean> tempDetails = mDetailHashMap.get(pfView);
                    // position is the index captured when the image was tapped; it is applied to
                    // whatever list pfView maps to when the response arrives.
                    if (tempDetails != null && tempDetails.size() >= 0) {
                        SpecificationDetailBean tempDetailTemp = tempDetails.get(position);
                        if (tempDetailTemp != null) {
                            tempDetailTemp.setGoodImage(imagesBean);
                        }
                    }
                    updateRecyclerView(pfView);
                }, throwable -> {
                    dismissLoading();
                    // 处理错误
                    UIUtil.toast(throwable.getMessage());
                }));

    }

    /**
     * Makes view the selected first-level tag. Every tag's name field is locked. Tags with an
     * empty name get the edit look, other named tags the confirmed look and the chosen tag the
     * selected look. Then ll_second is shown, the second-level flexbox is refilled and the detail
     * rows for view are redrawn.
     */
    private void choseOnlyOneView(View view) {
        currentSelectView = view;
        int count = flexboxLayout_first_specification.getChildCount();
        // A count of 2 or less means only the add and tips items are present, so there is no tag
        // to restyle.
        if (count > 2) {
            for (int i = 0; i < count; i++) {
                View childView = flexboxLayout_first_specification.getChildAt(i);
                // Children are told apart by tag: "add" and "tips" are skipped, while an id or a
                // null tag marks a real first-level tag.
                if (!"add".equals(childView.getTag())) {
                    if (!"tips".equals(childView.getTag())) {
                        EditText editText = childView.findViewById(R.id.et_name);
                        LinearLayout ll_click_sure = childView.findViewById(R.id.ll_click_sure);
                        LinearLayout ll_click_cancel = childView.findViewById(R.id.ll_click_cancel);
                        FrameLayout fl_content = childView.findViewById(R.id.fl_content);
                        ImageView iv_has_sure = childView.findViewById(R.id.iv_has_sure);
                        TextView editTextT = childView.findViewById(R.id.et_name);
                        editText.setCursorVisible(false);
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);
                        // For a tag other than the chosen one, an empty name gets the edit look
                        // and a named tag returns to the confirmed look.
                        if (view != childView) {
                            if (TextUtils.isEmpty(editText.getText().toString())) {
                                ll_click_cancel.setVisibility(View.GONE);
                                ll_click_sure.setVisibility(View.VISIBLE);
                                iv_has_sure.setVisibility(View.GONE);
                                editText.setTextColor(Color.parseColor("#fb5600"));
                                fl_content.setBackgroundResource(R.drawable.shape_specification_edit);
                            } else {
                                //选中状态改成未选中
                                iv_has_sure.setVisibility(View.GONE);
                                ll_click_cancel.setVisibility(View.VISIBLE);
                                ll_click_sure.setVisibility(View.GONE);
                                editTextT.setTextColor(Color.parseColor("#999999"));
                                fl_content.setBackgroundResource(R.drawable.shape_specification_delete);
                            }
                        } else {
                            // Even the chosen tag keeps the edit look while its name is empty,
                            // since there is nothing to confirm yet.
                            if (TextUtils.isEmpty(editText.getText().toString())) {
                                ll_click_cancel.setVisibility(View.GONE);
                                ll_click_sure.setVisibility(View.VISIBLE);
                                iv_has_sure.setVisibility(View.GONE);
                                editText.setTextColor(Color.parseColor("#fb5600"));
                                fl_content.setBackgroundResource(R.drawable.shape_specification_edit);
                            } else {
                                //全部未选中改成选中状态
                                iv_has_sure.setVisibility(View.VISIBLE);
                                ll_click_cancel.setVisibility(View.GONE);
                                ll_click_sure.setVisibility(View.GONE);
                                editTextT.setTextColor(Color.parseColor("#fb5600"));
                                fl_content.setBackgroundResource(R.drawable.shape_specification_sure);
                            }
                        }
                    }
                }
            }
        }
        // The second panel is shown even when the tag has no second-level tags, so its add button
        // is reachable.
        ll_second.setVisibility(View.VISIBLE);
        addAllSelectedSecondView(view);
        updateRecyclerView(view);
    }

    /**
     * Fills the second-level flexbox for the first-level tag view: writes its name into
     * tv_first_name, then re-adds its stored second-level views, followed by new add and tips
     * items bound to it.
     */
    private void addAllSelectedSecondView(View view) {
        if (!"add".equals(view.getTag()))
            if (!"tips".equals(view.getTag())) {
                EditText editText = view.findViewById(R.id.et_name);
                if (editText != null) {
                    tv_first_name.setText(editText.getText().toString());
                }
            }
        // Clearing first detaches the previous parent's views. Android refuses to add a view that
        // still has a parent, so this step is what lets stored views be re-added on a later
        // selection.
        flexboxLayout_second_specification.removeAllViews();
        List<View> tempSecondViews = mSecondHashMap.get(view);
        if (tempSecondViews != null && tempSecondViews.size() > 0)
            for (int i = 0; i < tempSecondViews.size(); i++) {
                flexboxLayout_second_specification.addView(tempSecondViews.get(i));
            }
        // New add and tips items are built on each fill because the add item's listener captures
        // this parent.
        flexboxLayout_second_specification.addView(getFlexboxLayoutItemViewSecond(add_type, view, null, null));
        flexboxLayout_second_specification.addView(getFlexboxLayoutItemViewSecond(tips_type, view, null, null));
    }

    @Override
    public void loadData() {
        super.loadData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDisposable != null) mDisposable.dispose();
    }

    /**
     * 先校验，不规范不让上传：规格名称不可为空、不可重复，每个规格需有标签，规格详情需填写完整；
     * 校验通过后组装一级、二级规格及详情数据提交
     */
    private void uploadAllData() {
        // An empty map means no first-level tag exists at all, not even an unnamed one.
        if (mSecondHashMap.size() == 0) {
            UIUtil.toast("请先添加商品规格！");
            return;
        }
        // A blank name, checked after trimming, stops the save at the first tag that has one. The
        // trimmed names are collected for the duplicate check.
        List<String> allSpecificationTages = new ArrayList<>();
        for (Map.Entry<View, List<View>> entry : mSecondHashMap.entrySet()) {
            if (entry.getKey() != null) {
                EditText editText = entry.getKey().findViewById(R.id.et_name);
                if (editText != null) {
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        UIUtil.toast("请先设置规格名称！");
                        return;
                    }
                    allSpecificationTages.add(editText.getText().toString().trim());
                }
            }
        }
        // Each name is compared with every name, itself included, so a count above 1 means a
        // repeat. For example, [A, B, A] fails at i = 0 when j reaches 2. The comparison is exact
        // and case-sensitive.
        for (int i = 0; i < allSpecificationTages.size(); i++) {
            int isSame = 0;
            for (int j = 0; j < allSpecificationTages.size(); j++) {
                if (allSpecificationTages.get(i).equals(allSpecificationTages.get(j))) {
                    isSame++;
                    if (isSame > 1) {
                        UIUtil.toast("规格名称不能重复哟！");
                        return;
                    }
                }
            }
        }


        // Every first-level tag needs at least one second-level tag.
        for (Map.Entry<View, List<View>> entry : mSecondHashMap.entrySet()) {
            if (entry.getKey() != null) {
                if (entry.getValue() == null || entry.getValue().size() <= 0) {
                    UIUtil.toast("请先添加规格标签！");
                    return;
                }
            }
        }

        // Every detail row needs an image and all three numbers; the text 未设置 counts as unset.
        for (Map.Entry<View, List<SpecificationDetailBean>> entry : mDetailHashMap.entrySet()) {
            for (int i = 0; i < entry.getValue().size(); i++) {
                if (TextUtils.isEmpty(entry.getValue().get(i).getGoodImage())
                        || TextUtils.isEmpty(entry.getValue().get(i).getGoodPrice())
                        || TextUtils.isEmpty(entry.getValue().get(i).getGoodstock())
                        || TextUtils.isEmpty(entry.getValue().get(i).getGoodCollagePrice())
                        || "未设置".equals(entry.getValue().get(i).getGoodPrice())
                        || "未设置".equals(entry.getValue().get(i).getGoodstock())
                        || "未设置".equals(entry.getValue().get(i).getGoodCollagePrice())) {
                    UIUtil.toast("请先设置规格详情！");
                    return;
                }
            }
        }

        // Two lists are posted, each headed by its column title. For example, tags A (with S, M)
        // and B (with S) under default titles give [["规格1","A","B"],["规格2","S","M","S"]].
        // Second-level names repeat once per parent, and first-level entries follow the order the
        // tags were added or loaded in.
        List<List<String>> postListSpec = new ArrayList<>();
        String firstTitle;
        String secondTitle;
        if (TextUtils.isEmpty(etSpecificationFirstName.getText().toString()))
            firstTitle = "规格1";
        else
            firstTitle = etSpecificationFirstName.getText().toString();
        if (TextUtils.isEmpty(etSpecificationSecondName.getText().toString()))
            secondTitle = "规格2";
        else
            secondTitle = etSpecificationSecondName.getText().toString();
        List<String> tempFirstLists = new ArrayList<String>();
        List<String> tempSecondLists = new ArrayList<String>();
        tempFirstLists.add(firstTitle);
        tempSecondLists.add(secondTitle);
        for (Map.Entry<View, List<View>> entry : mSecondHashMap.entrySet()) {
            if (entry.getKey() != null) {
                EditText editText = entry.getKey().findViewById(R.id.et_name);
                if (editText != null) {
                    tempFirstLists.add(editText.getText().toString().trim());
                }
                for (int i = 0; i < entry.getValue().size(); i++) {
                    EditText editTextT = entry.getValue().get(i).findViewById(R.id.et_name);
                    if (editTextT != null) {
                        tempSecondLists.add(editTextT.getText().toString().trim());
                    }
                }
            }
        }
        postListSpec.add(tempFirstLists);
        postListSpec.add(tempSecondLists);


        // Builds one upload bean per detail row, in map order and then row order. spec holds the
        // parent and child names, much the collage price, and id the value from the load, which is
        // left unset for rows added here.
        List<SpecificationUploadBean> post_SpecificationDetailBeans = new ArrayList<>();
        for (Map.Entry<View, List<SpecificationDetailBean>> entry : mDetailHashMap.entrySet()) {
            for (int i = 0; i < entry.getValue().size(); i++) {
                SpecificationUploadBean tempPostBean = new SpecificationUploadBean();
                List<String> mPosts = new ArrayList<>();
                View tempFirstItemView = entry.getValue().get(i).getFirstView();
                View tempSecondItemView = entry.getValue().get(i).getSecondView();
                EditText editTextFirst = tempFirstItemView.findViewById(R.id.et_name);
                EditText editTextSecond = tempSecondItemView.findViewById(R.id.et_name);

                // A name is tested for emptiness before trimming. A second-level name of only
                // spaces therefore passes and is posted as an empty string. First-level names
                // cannot be blank here because of the earlier check.
                if (editTextFirst != null && !TextUtils.isEmpty(editTextFirst.getText().toString())) {
                    mPosts.add(editTextFirst.getText().toString().trim());
                } else
                    mPosts.add("");
                if (editTextSecond != null && !TextUtils.isEmpty(editTextSecond.getText().toString())) {
                    mPosts.add(editTextSecond.getText().toString().trim());
                } else
                    mPosts.add("");

                tempPostBean.setSpec(mPosts);
                tempPostBean.setImg(entry.getValue().get(i).getGoodImage());
                tempPostBean.setPrice(entry.getValue().get(i).getGoodPrice());
                tempPostBean.setMuch(entry.getValue().get(i).getGoodCollagePrice());
                tempPostBean.setStock(entry.getValue().get(i).getGoodstock());
                tempPostBean.setId(entry.getValue().get(i).getId());
                post_SpecificationDetailBeans.add(tempPostBean);
            }
        }
        showLoading();
        // Both structures are sent to the server as JSON strings, together with the token.
        Gson gson = new Gson();
        String postListSpecJson = gson.toJson(postListSpec);
        String post_SpecificationDetailBeansJson = gson.toJson(post_SpecificationDetailBeans);
        mDisposables.add(ApiUtil.getInstance().getApi().edit_spec(postListSpecJson,
                post_SpecificationDetailBeansJson,
                MemoryData.getInstance().getVerifysBean().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(resultBean -> {
                    dismissLoading();
                    UIUtil.toast("保存成功！");
                    // On success the server's spec strings are handed back as the fragment result,
                    // under the same keys newInstance accepts, and the fragment closes.
                    Bundle bundle = new Bundle();
                    bundle.putString("productSpec", resultBean.getProductSpec());
                    bundle.putString("productSpecValue", resultBean.getProductSpecValue());
                    setFragmentResult(RESULT_OK, bundle);
                    pop();
                }, throwable -> {
                    dismissLoading();
                    // 处理错误
                    UIUtil.toast(throwable.getMessage());
                }));
    }

    /**
     * Returns the first non-empty path in this order: compressed, Android Q copy, real path, then
     * raw path. The result is still empty if all four are empty.
     */
    public String getPath(LocalMedia media) {
        String path = media.getCompressPath();
        if (TextUtils.isEmpty(path)) {
            path = media.getAndroidQToPath();
        } else {
            Log.e("压缩地址不为空", path);
        }
        if (TextUtils.isEmpty(path)) {
            path = media.getRealPath();
        }

        if (TextUtils.isEmpty(path)) {
            path = media.getPath();
        }
        return path;

    }
}
