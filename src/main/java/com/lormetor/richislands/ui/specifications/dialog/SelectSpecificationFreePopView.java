/*
 * Shows a bottom popup where the user picks a product variant to claim for free, then reports the
 * chosen variant's id and quantity to a listener. onCreate binds the views, wires the quantity and
 * claim buttons, then fills one or two selection lists from the EditSpecificationBean according to
 * the spec type string: "2" or "3" for one level, "4" for two levels. Each selection scans
 * getSpecArray() for the entry whose spec ids match the selected first-level id (and second-level
 * id for "4") and shows that entry's price, stock and image. The claim button repeats that lookup,
 * stops on a stock of "0", and passes the matched entry's id to OnSlectSpecFreeListener before
 * dismissing. The value lists, the second-level map and both adapters' selected positions are
 * state shared by setup and every click handler.
 */
package com.lormetor.richislands.ui.specifications.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.ui.specifications.adapter.DialogSelectSpecAdapter1;
import com.lormetor.richislands.ui.specifications.adapter.DialogSelectSpecAdapter2;
import com.lormetor.richislands.ui.specifications.bean.EditSpecificationBean;
import com.lormetor.richislands.ui.specifications.bean.ValueBean;
import com.lormetor.richislands.ui.specifications.inter.OnSlectSpecFreeListener;
import com.lormetor.richislands.widget.FlowLayoutManager;
import com.lormetor.richislands.widget.SpaceItemDecoration;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Built on XPopup's BottomPopupView, so the content layout comes from getImplLayoutId and views
 * can be looked up only from onCreate onward; all view work therefore happens in onCreate or in
 * click handlers registered there.
 */
public class SelectSpecificationFreePopView extends BottomPopupView {
    /**
     * Kept for the Glide.with calls inside click handlers, which run long after the constructor
     * returns.
     */
    private Context mContext;
    //一级规格数据
    private List<ValueBean> mDataList1 = new ArrayList<>();
    //二级规格数据
    private List<ValueBean> mDataList2 = new ArrayList<>();
    //用来存一级下面对应的二级规格数据
    private HashMap<String, List<ValueBean>> mSecondDataHashMap = new HashMap<>();

    /**
     * These views stay null until initView runs at the start of onCreate; the listeners and list
     * setup assume they are already bound.
     */
    private ImageView iv_goodImage;
    private TextView tv_goodPrice;
    private TextView tv_addnum;
    private EditText et_buynum;
    private TextView tv_subnum;
    /**
     * Compared with equals, never parsed: "2" and "3" build one list from spec group 0, "4" builds
     * two lists from groups 0 and 1. Any other value builds no list, so a later claim finds no
     * entry and closes with an error toast when a listener is set.
     */
    private String mSpecType;
    /**
     * Supplies spec titles and values through getSpec() and the purchasable combinations, each
     * with id, price, stock and image, through getSpecArray(); this popup only reads it.
     */
    private EditSpecificationBean mEditSpecificationBean;
    private TextView tv_goodStok;
    private Button btn_freeGet;
    private TextView tv_goodSpecification;
    private TextView tv_specificationName1;
    private RecyclerView recyclerView_specification1;
    private TextView tv_specificationName2;
    private RecyclerView recyclerView_specification2;
    private LinearLayout ll_specLayout1;
    private LinearLayout ll_specLayout2;
    private TextView tv_buynum;

    /**
     * May be null; the claim button then only closes the popup, with no callback.
     */
    private OnSlectSpecFreeListener mOnSlectSpecFreeListener;
    /**
     * mAdapter1 holds the first-level selected position, which every price lookup and the claim
     * read; mAdapter2 does the same for the second level and is created only for type "4".
     */
    private DialogSelectSpecAdapter1 mAdapter1;
    private DialogSelectSpecAdapter2 mAdapter2;

    /**
     * Rounded corners of radius 4 and a center crop combined into one transformation, so every
     * variant image gets the same shape.
     */
    MultiTransformation multi = new MultiTransformation<>(
            new RoundedCorners(4), new CenterCrop()
    );
    /**
     * One RequestOptions shared by all Glide loads below, so switching variants never changes how
     * the image is cropped.
     */
    RequestOptions options = RequestOptions.bitmapTransform(multi);
    /**
     * Chooses between an editable quantity and a fixed quantity of one: when false, the read-only
     * tv_buynum is shown, the +/- buttons only show a toast, and the claim always sends "1".
     */
    private boolean isNumberEditable = false;

    /**
     * Only stores the arguments; no views can be touched yet because the popup content has not
     * been created.
     */
    public SelectSpecificationFreePopView(@NonNull Context mContext, String mSpecType, EditSpecificationBean mEditSpecificationBean, OnSlectSpecFreeListener mOnSlectSpecFreeListener) {
        super(mContext);
        this.mContext = mContext;
        this.mEditSpecificationBean = mEditSpecificationBean;
        this.mSpecType = mSpecType;
        this.mOnSlectSpecFreeListener = mOnSlectSpecFreeListener;
    }


    @Override
    protected int getImplLayoutId() {
        // The layout must contain every id that initView looks up, or those fields stay null.
        return R.layout.dialog_select_specification_free_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Order matters: views are bound first, listeners wired second, and lists filled last,
        // because both later steps read the bound views.
        initView();
        initClickListener();
        // This step may dismiss early on bad data; the button listeners are already attached by
        // then.
        initRecyclerView();

    }

    /**
     * 初始化1、2级的RecyclerView，并设置点击事件，和数据源
     */
    private void initRecyclerView() {
        //设置规格名称
        if ("2".equals(mSpecType) || "3".equals(mSpecType)) {
            //单规格
            if ("2".equals(mSpecType)) {
                //颜色
                tv_specificationName1.setText("颜色");
                // Default labels by type; they are replaced below by the server-provided titles
                // when those exist.
                tv_goodSpecification.setText("请选择 颜色");
            }
            if ("3".equals(mSpecType)) {
                //大小
                tv_specificationName1.setText("大小");
                tv_goodSpecification.setText("请选择 大小");
            }
        } else if ("4".equals(mSpecType)) {
            //双规格【颜色】和【大小】的组合
            tv_specificationName1.setText("颜色");
            tv_specificationName2.setText("大小");
            tv_goodSpecification.setText("请选择 颜色 大小");
        }
        // A null bean closes the popup before any list or adapter is built, so mAdapter1 stays
        // null in that case.
        if (mEditSpecificationBean == null) {
            //如果进入页面时没传递过来数据，直接退出即可。
            UIUtil.toast("商品信息错误，请稍后再试！");
            dismiss();
            return;
        }
        //单规格 mSpecType=2,3
        if ("2".equals(mSpecType) || "3".equals(mSpecType)) {
            // Single-level types need spec group 0 with at least one value; only group 0 is ever
            // used for them.
            if (mEditSpecificationBean.getSpec() == null || mEditSpecificationBean.getSpec().size() <= 0 || mEditSpecificationBean.getSpec().get(0).getValue() == null || mEditSpecificationBean.getSpec().get(0).getValue().size() <= 0) {
                //如果进入页面时没传递过来数据，直接退出即可。
                UIUtil.toast("商品信息错误，请稍后再试！");
                dismiss();
                return;
            }
            if ("2".equals(mSpecType)) {
                //单规格【颜色】
                if (mEditSpecificationBean.getSpec().get(0).getTitle() != null) {
                    // The server title wins over the default; for example a title value of "Color"
                    // makes the hint read "请选择 Color".
                    tv_specificationName1.setText(mEditSpecificationBean.getSpec().get(0).getTitle().getValue());
                    tv_goodSpecification.setText("请选择 " + mEditSpecificationBean.getSpec().get(0).getTitle().getValue());
                } else {
                    tv_specificationName1.setText("颜色");
                    tv_goodSpecification.setText("请选择 颜色");
                }
            }
            if ("3".equals(mSpecType)) {
                //单规格【大小】
                if (mEditSpecificationBean.getSpec().get(0).getTitle() != null) {
                    tv_specificationName1.setText(mEditSpecificationBean.getSpec().get(0).getTitle().getValue());
                    tv_goodSpecification.setText("请选择 " + mEditSpecificationBean.getSpec().get(0).getTitle().getValue());
                } else {
                    if ("3".equals(mSpecType)) {
                        tv_specificationName1.setText("大小");
                        tv_goodSpecification.setText("请选择 大小");
                    }
                }
            }
            // Requires exactly one combination per value: three colors need exactly three
            // getSpecArray entries, and any other count closes the popup. Only the counts are
            // compared here; ids are matched later during lookups.
            if (mEditSpecificationBean.getSpecArray() == null || mEditSpecificationBean.getSpecArray().size() <= 0 || mEditSpecificationBean.getSpec().get(0).getValue() == null || mEditSpecificationBean.getSpec().get(0).getValue().size() != mEditSpecificationBean.getSpecArray().size()) {
                UIUtil.toast("商品信息错误，请稍后再试！");
                dismiss();
                return;
            }
            // Single-level types hide the second section completely.
            ll_specLayout1.setVisibility(View.VISIBLE);
            ll_specLayout2.setVisibility(View.GONE);
            mDataList1.clear();
            // mDataList1 is the list handed to mAdapter1 below, so click positions index straight
            // into it.
            mDataList1.addAll(mEditSpecificationBean.getSpec().get(0).getValue());
            recyclerView_specification1.setLayoutManager(new FlowLayoutManager());
            // Gap of 10dp between chips, converted to pixels by dp2px for the current screen
            // density.
            recyclerView_specification1.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
            mAdapter1 = new DialogSelectSpecAdapter1(R.layout.item_select_spec_layout, mDataList1);
            // Marks the clicked chip, redraws, then scans getSpecArray in order for the first
            // entry whose first spec id equals the clicked value's id. Entries with a null spec
            // list or an empty id are skipped. When nothing matches, the price, stock and image
            // keep their previous values.
            mAdapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mAdapter1.setCurrentSelectPosition(position);
                    mAdapter1.notifyDataSetChanged();
                    //遍历数组，重新设置价格和库存数
                    if (mEditSpecificationBean.getSpecArray() != null && mEditSpecificationBean.getSpecArray().size() > 0) {
                        for (int i = 0; i < mEditSpecificationBean.getSpecArray().size(); i++) {
                            if (mEditSpecificationBean.getSpecArray().get(i) != null && mEditSpecificationBean.getSpecArray().get(i).getSpec() != null && mEditSpecificationBean.getSpecArray().get(i).getSpec().size() > 0 && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0) != null && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId())) {
                                if (mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId().equals(mDataList1.get(position).getId())) {
                                    //找到它啦--显示价格和库存数
                                    tv_goodPrice.setText(mEditSpecificationBean.getSpecArray().get(i).getPrice());
                                    // Stock is concatenated as given, so a stock of 12 shows
                                    // "库存12件".
                                    tv_goodStok.setText("库存" + mEditSpecificationBean.getSpecArray().get(i).getStock() + "件");
                                    Glide.with(mContext).load(mEditSpecificationBean.getSpecArray().get(i).getImg()).apply(options).into(iv_goodImage);
                                    //阻断遍历
                                    break;
                                }
                            }
                        }
                    }
                }
            });
            recyclerView_specification1.setAdapter(mAdapter1);
            // Shows the price, stock and image for whatever position mAdapter1 reports before any
            // click, using the same scan as the click handler.
            String bigId = mDataList1.get(mAdapter1.getCurrentSelectPosition()).getId();
            //：判断是否能找到当前选中的第一个一级规格的商品+价格
            if (mEditSpecificationBean.getSpecArray() != null && mEditSpecificationBean.getSpecArray().size() > 0) {
                for (int i = 0; i < mEditSpecificationBean.getSpecArray().size(); i++) {
                    if (mEditSpecificationBean.getSpecArray().get(i) != null && mEditSpecificationBean.getSpecArray().get(i).getSpec() != null && mEditSpecificationBean.getSpecArray().get(i).getSpec().size() > 0 && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0) != null && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId())) {
                        if (mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId().equals(bigId)) {
                            //找到它啦--显示价格和库存数
                            tv_goodPrice.setText(mEditSpecificationBean.getSpecArray().get(i).getPrice());
                            tv_goodStok.setText("库存" + mEditSpecificationBean.getSpecArray().get(i).getStock() + "件");
                            Glide.with(mContext).load(mEditSpecificationBean.getSpecArray().get(i).getImg()).apply(options).into(iv_goodImage);
                            //阻断遍历
                            break;
                        }
                    }
                }
            }
        } else if ("4".equals(mSpecType)) {
            //双规格【颜色】和【大小】的组合
            if (mEditSpecificationBean.getSpec() == null || mEditSpecificationBean.getSpec().size() < 2) {
                //如果进入页面时没传递过来数据，直接退出即可。
                UIUtil.toast("商品信息错误，请稍后再试！");
                dismiss();
                return;
            }
            String name1;
            if (mEditSpecificationBean.getSpec().get(0).getTitle() != null) {
                tv_specificationName1.setText(mEditSpecificationBean.getSpec().get(0).getTitle().getValue());//颜色
                name1 = mEditSpecificationBean.getSpec().get(0).getTitle().getValue();
            } else {
                tv_specificationName1.setText("颜色");
                name1 = "颜色";
            }

            // name2 starts at the default so the hint below is complete even when group 1 has no
            // title.
            String name2 = "大小";
            if (mEditSpecificationBean.getSpec().get(1).getTitle() != null) {
                tv_specificationName2.setText(mEditSpecificationBean.getSpec().get(1).getTitle().getValue());//大小
                name2 = mEditSpecificationBean.getSpec().get(1).getTitle().getValue();
            } else {
                tv_specificationName2.setText("大小");
            }
            // With titles "Color" and "Size" the hint reads "请选择 Color Size".
            tv_goodSpecification.setText("请选择 " + name1 + " " + name2);
            // Only emptiness is checked here; unlike the single-level case, the number of
            // combinations need not match either value list, since not every color/size pair has
            // to exist.
            if (mEditSpecificationBean.getSpec().get(0).getValue() == null || mEditSpecificationBean.getSpec().get(0).getValue().size() <= 0 || mEditSpecificationBean.getSpec().get(1).getValue() == null || mEditSpecificationBean.getSpec().get(1).getValue().size() <= 0 || mEditSpecificationBean.getSpecArray() == null || mEditSpecificationBean.getSpecArray().size() <= 0) {
                UIUtil.toast("商品信息错误，请稍后再试！");
                dismiss();
                return;
            }
            // Both sections are shown for the two-level type.
            ll_specLayout1.setVisibility(View.VISIBLE);
            ll_specLayout2.setVisibility(View.VISIBLE);
            mDataList1.clear();
            mDataList1.addAll(mEditSpecificationBean.getSpec().get(0).getValue());
            recyclerView_specification1.setLayoutManager(new FlowLayoutManager());
            recyclerView_specification1.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
            mAdapter1 = new DialogSelectSpecAdapter1(R.layout.item_select_spec_layout, mDataList1);
            // A first-level click swaps the second list to that value's group from
            // mSecondDataHashMap, resets the second selection to its first option, and shows the
            // price for that pair. It uses mAdapter2, which is created further down; the handler
            // only runs on a user click, after setup has finished.
            mAdapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mAdapter1.setCurrentSelectPosition(position);
                    mAdapter1.notifyDataSetChanged();
                    //切换二级规格UI
                    if (mSecondDataHashMap.containsKey(mDataList1.get(position).getId())) {
                        mDataList2.clear();
                        mDataList2.addAll(mSecondDataHashMap.get(mDataList1.get(position).getId()));
                        mAdapter2.notifyDataSetChanged();
                        if (mDataList2.size() > 0) {
                            // Resetting to position 0 keeps a position chosen in a longer, earlier
                            // group from indexing past the end of the new group.
                            mAdapter2.setCurrentSelectPosition(0);
                            String bigId = mDataList1.get(position).getId();
                            String smallId = mDataList2.get(0).getId();
                            //遍历数组，重新设置价格和库存数
                            for (int i = 0; i < mEditSpecificationBean.getSpecArray().size(); i++) {
                                if (mEditSpecificationBean.getSpecArray().get(i).getSpec() != null && mEditSpecificationBean.getSpecArray().get(i).getSpec().size() >= 2 && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0) != null && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1) != null && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId()) && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1).getId())) {
                                    if (mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId().equals(bigId) && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1).getId().equals(smallId)) {
                                        //找到它啦--显示价格和库存数
                                        tv_goodPrice.setText(mEditSpecificationBean.getSpecArray().get(i).getPrice());
                                        tv_goodStok.setText("库存" + mEditSpecificationBean.getSpecArray().get(i).getStock() + "件");
                                        Glide.with(mContext).load(mEditSpecificationBean.getSpecArray().get(i).getImg()).apply(options).into(iv_goodImage);
                                        //阻断遍历
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            });
            recyclerView_specification1.setAdapter(mAdapter1);

            // Builds the second-level options per first-level value from the combinations rather
            // than from spec group 1. For example, entries (red,S), (red,M), (blue,S) give red →
            // [S, M] and blue → [S], so a size with no combination for the chosen color is never
            // offered. Order follows getSpecArray, and a pair listed twice appears twice.
            for (int i = 0; i < mDataList1.size(); i++) {
                //按一级规格归组对应的二级规格
                mSecondDataHashMap.put(mDataList1.get(i).getId(), new ArrayList<>());
                for (int j = 0; j < mEditSpecificationBean.getSpecArray().size(); j++) {
                    if (mEditSpecificationBean.getSpecArray().get(j) != null && mEditSpecificationBean.getSpecArray().get(j).getSpec() != null && mEditSpecificationBean.getSpecArray().get(j).getSpec().size() >= 2 && mEditSpecificationBean.getSpecArray().get(j).getSpec().get(0) != null && mEditSpecificationBean.getSpecArray().get(j).getSpec().get(1) != null && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(j).getSpec().get(0).getId()) && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(j).getSpec().get(1).getId())) {
                        if (mDataList1.get(i).getId().equals(mEditSpecificationBean.getSpecArray().get(j).getSpec().get(0).getId())) {
                            // Each option is a new ValueBean carrying only the id and display
                            // value of the combination's second spec.
                            ValueBean secondDataValueBean = new ValueBean();
                            secondDataValueBean.setId(mEditSpecificationBean.getSpecArray().get(j).getSpec().get(1).getId());
                            secondDataValueBean.setValue(mEditSpecificationBean.getSpecArray().get(j).getSpec().get(1).getValue());
                            mSecondDataHashMap.get(mDataList1.get(i).getId()).add(secondDataValueBean);
                        }
                    }
                }
            }
            // The second list and mAdapter2 are created only when the first value has a group; it
            // always does here, because the loop above adds a key for every entry of mDataList1.
            if (mDataList1.size() > 0 && mSecondDataHashMap.containsKey(mDataList1.get(0).getId())) {
                mDataList2.clear();
                mDataList2.addAll(mSecondDataHashMap.get(mDataList1.get(0).getId()));
                recyclerView_specification2.setLayoutManager(new FlowLayoutManager());
                recyclerView_specification2.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
                mAdapter2 = new DialogSelectSpecAdapter2(R.layout.item_select_spec_layout, mDataList2);
                // A second-level click pairs the clicked option with the current first-level
                // position from mAdapter1 and shows that combination's price, stock and image; the
                // previous values stay when no entry matches.
                mAdapter2.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        mAdapter2.setCurrentSelectPosition(position);
                        mAdapter2.notifyDataSetChanged();
                        String bigId = mDataList1.get(mAdapter1.getCurrentSelectPosition()).getId();
                        String smallId = mDataList2.get(position).getId();
                        //遍历数组，重新设置价格和库存数
                        for (int i = 0; i < mEditSpecificationBean.getSpecArray().size(); i++) {
                            if (mEditSpecificationBean.getSpecArray().get(i).getSpec() != null && mEditSpecificationBean.getSpecArray().get(i).getSpec().size() >= 2 && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0) != null && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1) != null && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId()) && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1).getId())) {
                                if (mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId().equals(bigId) && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1).getId().equals(smallId)) {
                                    //找到它啦--显示价格和库存数
                                    tv_goodPrice.setText(mEditSpecificationBean.getSpecArray().get(i).getPrice());
                                    tv_goodStok.setText("库存" + mEditSpecificationBean.getSpecArray().get(i).getStock() + "件");
                                    Glide.with(mContext).load(mEditSpecificationBean.getSpecArray().get(i).getImg()).apply(options).into(iv_goodImage);
                                    //阻断遍历
                                    break;
                                }
                            }
                        }
                    }
                });
                recyclerView_specification2.setAdapter(mAdapter2);
                // Shows the starting combination, formed by both adapters' current positions,
                // before any click; an empty group skips this and leaves the price area as the
                // layout set it.
                if (mDataList2.size() > 0) {

                    String bigId = mDataList1.get(mAdapter1.getCurrentSelectPosition()).getId();
                    String smallId = mDataList2.get(mAdapter2.getCurrentSelectPosition()).getId();
                    //：判断是否能找到当前选中的一级和二级规格的商品+价格
                    for (int i = 0; i < mEditSpecificationBean.getSpecArray().size(); i++) {
                        if (mEditSpecificationBean.getSpecArray().get(i).getSpec() != null && mEditSpecificationBean.getSpecArray().get(i).getSpec().size() >= 2 && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0) != null && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1) != null && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId()) && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1).getId())) {
                            if (mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId().equals(bigId) && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1).getId().equals(smallId)) {
                                //找到它啦--显示价格和库存数
                                tv_goodPrice.setText(mEditSpecificationBean.getSpecArray().get(i).getPrice());
                                tv_goodStok.setText("库存" + mEditSpecificationBean.getSpecArray().get(i).getStock() + "件");
                                Glide.with(mContext).load(mEditSpecificationBean.getSpecArray().get(i).getImg()).apply(options).into(iv_goodImage);
                                //阻断遍历
                                break;
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * 初始化点击事件
     */
    private void initClickListener() {
        // Visibility is chosen once at setup; the flag is not read again for display.
        if (isNumberEditable) {
            et_buynum.setVisibility(View.VISIBLE);
            tv_buynum.setVisibility(View.GONE);
        } else {
            tv_buynum.setVisibility(View.VISIBLE);
            et_buynum.setVisibility(View.GONE);
        }
        // Parses the trimmed text and adds one, so "3" becomes "4". Empty or non-numeric text
        // throws and resets the field to "1". There is no upper bound: "2147483647" wraps to
        // -2147483648.
        tv_addnum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNumberEditable) {
                    try {
                        int i = Integer.parseInt(et_buynum.getText().toString().trim());
                        et_buynum.setText("" + (++i));
                    } catch (Exception e) {
                        et_buynum.setText("1");
                    }
                } else {
                    UIUtil.toast("当前商品只能购买一件哟！");
                }
            }
        });
        // Parses the trimmed text and subtracts one, with a floor of one: "5" becomes "4", and "1"
        // or "0" become "1". Unparseable text resets the field to "1".
        tv_subnum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNumberEditable) {
                    try {
                        int i = Integer.parseInt(et_buynum.getText().toString().trim());
                        // The pre-decrement runs before the comparison, so i already holds the
                        // lowered value when it is kept.
                        i = --i <= 0 ? 1 : i;
                        et_buynum.setText("" + i);
                    } catch (Exception e) {
                        et_buynum.setText("1");
                    }
                } else {
                    UIUtil.toast("当前商品只能购买一件哟！");
                }
            }
        });

        // The claim first finds the combination for the current selection, then checks the
        // quantity, then calls the listener; every path that reaches the end closes the popup.
        btn_freeGet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EditSpecificationBean.SpecArrayBean mSpecArrayBean = null;
                //先判断库存够不够
                if ("2".equals(mSpecType) || "3".equals(mSpecType)) {
                    //单规格 mSpecType=2,3
                    String bigId = mDataList1.get(mAdapter1.getCurrentSelectPosition()).getId();
                    //：判断是否能找到当前选中的一级规格的商品
                    if (mEditSpecificationBean.getSpecArray() != null && mEditSpecificationBean.getSpecArray().size() > 0) {
                        for (int i = 0; i < mEditSpecificationBean.getSpecArray().size(); i++) {
                            if (mEditSpecificationBean.getSpecArray().get(i) != null && mEditSpecificationBean.getSpecArray().get(i).getSpec() != null && mEditSpecificationBean.getSpecArray().get(i).getSpec().size() > 0 && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0) != null && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId())) {
                                if (mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId().equals(bigId)) {
                                    //找到它啦
                                    mSpecArrayBean = mEditSpecificationBean.getSpecArray().get(i);
                                    // Stock is compared as the exact string "0"; any other text,
                                    // including null, passes this check.
                                    if ("0".equals(mEditSpecificationBean.getSpecArray().get(i).getStock())) {
                                        UIUtil.toast("库存不足！");
                                        return;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } else if ("4".equals(mSpecType)) {
                    //双规格【颜色】和【大小】的组合
                    String bigId = mDataList1.get(mAdapter1.getCurrentSelectPosition()).getId();
                    // When the second position is outside mDataList2, for example after an empty
                    // group, smallId is null. No entry can then match, because equals(null) is
                    // false.
                    String smallId = mAdapter2.getCurrentSelectPosition() < mDataList2.size() ? mDataList2.get(mAdapter2.getCurrentSelectPosition()).getId() : null;
                    //遍历数组，查找选中组合的商品
                    for (int i = 0; i < mEditSpecificationBean.getSpecArray().size(); i++) {
                        if (mEditSpecificationBean.getSpecArray().get(i).getSpec() != null && mEditSpecificationBean.getSpecArray().get(i).getSpec().size() >= 2 && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0) != null && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1) != null && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId()) && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1).getId())) {
                            if (mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId().equals(bigId) && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1).getId().equals(smallId)) {
                                mSpecArrayBean = mEditSpecificationBean.getSpecArray().get(i);
                                //库存
                                if ("0".equals(mEditSpecificationBean.getSpecArray().get(i).getStock())) {
                                    UIUtil.toast("库存不足！");
                                    return;
                                }
                                //阻断遍历
                                break;
                            }
                        }
                    }
                }
                //购买数量判断
                try {
                    // Parses the untrimmed text; text that does not parse throws and is ignored,
                    // so only a parsed value of zero or below stops the claim.
                    int amout = Integer.parseInt(et_buynum.getText().toString());
                    if (amout <= 0) {
                        UIUtil.toast("请至少购买一件商品！");
                        return;
                    }
                } catch (Exception e) {

                }
                if (mOnSlectSpecFreeListener != null) {
                    if (isNumberEditable) {
                        // Both branches need a matched combination; a selection with no entry in
                        // getSpecArray closes the popup with an error toast instead of calling the
                        // listener.
                        if (mSpecArrayBean == null) {
                            UIUtil.toast("商品信息错误，请稍后重试！");
                            dismiss();
                            return;
                        }
                        // Sends the quantity text exactly as typed, untrimmed, along with the
                        // matched entry's id.
                        mOnSlectSpecFreeListener.onSlectedToFreeGet(mSpecArrayBean.getId(), et_buynum.getText().toString());
                    } else {
                        if (mSpecArrayBean == null) {
                            UIUtil.toast("商品信息错误，请稍后重试！");
                            dismiss();
                            return;
                        }
                        // The fixed-quantity path always claims one unit, whatever the hidden edit
                        // field holds.
                        mOnSlectSpecFreeListener.onSlectedToFreeGet(mSpecArrayBean.getId(), "1");
                    }
                }
                // Reached after a successful callback or when no listener is set; the early
                // returns above skip it only for stock and quantity errors.
                dismiss();
            }
        });
    }

    /**
     * Binds every view field from the layout; it must run before any other setup because the other
     * steps dereference these fields.
     */
    private void initView() {
        iv_goodImage = findViewById(R.id.iv_goodImage);
        tv_goodPrice = findViewById(R.id.tv_goodPrice);
        tv_goodStok = findViewById(R.id.tv_goodStok);
        tv_goodSpecification = findViewById(R.id.tv_goodSpecification);
        tv_specificationName1 = findViewById(R.id.tv_specificationName1);
        recyclerView_specification1 = findViewById(R.id.recyclerView_specification1);
        tv_specificationName2 = findViewById(R.id.tv_specificationName2);
        recyclerView_specification2 = findViewById(R.id.recyclerView_specification2);
        ll_specLayout1 = findViewById(R.id.ll_specLayout1);
        ll_specLayout2 = findViewById(R.id.ll_specLayout2);
        tv_addnum = findViewById(R.id.tv_addnum);
        et_buynum = findViewById(R.id.et_buynum);
        tv_subnum = findViewById(R.id.tv_subnum);
        tv_buynum = findViewById(R.id.tv_buynum);
        btn_freeGet = findViewById(R.id.btn_freeGet);
    }

    /**
     * applyDimension multiplies by the display density and the cast truncates: 10dp at density
     * 2.625 gives 26.25, which becomes 26 px.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }
}
