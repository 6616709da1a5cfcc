/*
 * A bottom popup that lets the user pick a product variant and a quantity, then hands the chosen
 * variant id and count to a listener, either for the shopping cart or for buying now. onCreate
 * binds the views, wires the quantity and action buttons, and then fills the spec lists according
 * to mSpecType. Types "2" and "3" show one level of values, and type "4" shows two levels, where
 * the second list depends on the first choice. The current selection is held as the two adapters'
 * current select positions. Each handler reads those positions and scans getSpecArray() for the
 * entry whose spec ids match, then shows that entry's price, stock and image or passes its id on.
 */
package com.lormetor.richislands.ui.specifications.dialog;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.lormetor.richislands.ui.specifications.inter.OnSlectSpecListener;
import com.lormetor.richislands.widget.FlowLayoutManager;
import com.lormetor.richislands.widget.SpaceItemDecoration;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectSpecificationPopView extends BottomPopupView {

    private Context mContext;

    /**
     * Chooses the layout mode: "2" and "3" build one value list, "4" builds two linked lists, and
     * any other value builds no list.
     */
    private String mSpecType;
    /**
     * When true, the editable count field and the +/- buttons work. When false, the read-only
     * count is shown and the cart and buy callbacks always receive "1".
     */
    private boolean isNumberEditable;
    /**
     * Source data: getSpec() holds the spec groups with their titles and values, and
     * getSpecArray() holds the sellable entries, each carrying its spec ids, price, stock, image
     * and id.
     */
    private EditSpecificationBean mEditSpecificationBean;
    private OnSlectSpecListener mOnSlectSpecListener;

    private ImageView iv_goodImage; //商品图片
    private TextView tv_goodPrice; //商品价格
    private TextView tv_goodStok; //商品库存

    private TextView tv_goodSpecification; //请选择商品规格

    private TextView tv_specificationName1; //商品规格名称1
    private RecyclerView recyclerView_specification1;
    private TextView tv_specificationName2; //商品规格名称2
    private RecyclerView recyclerView_specification2;

    private LinearLayout ll_specLayout1;
    private LinearLayout ll_specLayout2;

    private TextView tv_addnum;
    private EditText et_buynum;
    private TextView tv_subnum;

    private TextView tv_buynum;

    private Button btn_shoppingcar;
    private Button btn_buynow;

    /**
     * Backing lists for the two spec adapters. They are refilled in place with clear and addAll,
     * so the reference handed to each adapter is never replaced.
     */
    private List<ValueBean> mDataList1 = new ArrayList<>();
    private List<ValueBean> mDataList2 = new ArrayList<>();

    /**
     * Filled only in mode "4". It maps each first-level value id to the second-level values that
     * have a sale entry with that first id. For example, entries (A,X), (A,Y) and (B,X) give A →
     * [X, Y] and B → [X].
     */
    private HashMap<String, List<ValueBean>> mSecondDataHashMap = new HashMap<>();

    private DialogSelectSpecAdapter1 mAdapter1;
    private DialogSelectSpecAdapter2 mAdapter2;

    /**
     * Combined rounded-corner and center-crop transform, wrapped into the options applied to every
     * Glide load of the product image in this popup.
     */
    MultiTransformation<Bitmap> multi = new MultiTransformation<>(new RoundedCorners(4), new CenterCrop());
    RequestOptions options = RequestOptions.bitmapTransform(multi);

    /**
     * Only stores the arguments. Views are not bound here, because BottomPopupView inflates the
     * content later and onCreate does the binding.
     */
    public SelectSpecificationPopView(@NonNull Context context, boolean isNumberEditable, String mSpecType, EditSpecificationBean mEditSpecificationBean, OnSlectSpecListener mOnSlectSpecListener) {
        super(context);
        this.mContext = context;
        this.mSpecType = mSpecType;
        this.isNumberEditable = isNumberEditable;
        this.mEditSpecificationBean = mEditSpecificationBean;
        this.mOnSlectSpecListener = mOnSlectSpecListener;
    }

    /**
     * The order matters: initView must fill the view fields before the other two methods touch
     * them. initClickListener sets the count visibility before initRecyclerView can dismiss on bad
     * data.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initClickListener();
        initRecyclerView();
    }

    /**
     * Builds the spec lists and the initial price, stock and image for the current mode. When the
     * data fails a check, it shows an error toast and dismisses the popup instead of drawing
     * lists.
     */
    private void initRecyclerView() {
        // Modes "2" and "3" share one path and differ only in the default title text used when the
        // data gives no title.
        if ("2".equals(mSpecType) || "3".equals(mSpecType)) {
            if ("2".equals(mSpecType)) {
                tv_specificationName1.setText("颜色");
                tv_goodSpecification.setText("请选择 颜色");
            }
            if ("3".equals(mSpecType)) {
                tv_specificationName1.setText("大小");
                tv_goodSpecification.setText("请选择 大小");
            }

            // A null bean, an empty first spec group or mismatched counts all end in the same
            // error toast and dismiss.
            if (mEditSpecificationBean != null) {
                if (mEditSpecificationBean.getSpec() != null
                        && mEditSpecificationBean.getSpec().size() > 0
                        && mEditSpecificationBean.getSpec().get(0).getValue().size() > 0) {
                    // A title taken from the data overrides the default text set above. The prompt
                    // becomes "请选择 " followed by that title.
                    if ("2".equals(mSpecType)) {
                        if (mEditSpecificationBean.getSpec().get(0).getTitle() != null) {
                            tv_specificationName1.setText(mEditSpecificationBean.getSpec().get(0).getTitle().getValue());
                            tv_goodSpecification.setText("请选择 " + mEditSpecificationBean.getSpec().get(0).getTitle().getValue());
                        } else {
                            tv_specificationName1.setText("颜色");
                            tv_goodSpecification.setText("请选择 颜色");
                        }
                    }
                    if ("3".equals(mSpecType)) {
                        if (mEditSpecificationBean.getSpec().get(0).getTitle() != null) {
                            tv_specificationName1.setText(mEditSpecificationBean.getSpec().get(0).getTitle().getValue());
                            tv_goodSpecification.setText("请选择 " + mEditSpecificationBean.getSpec().get(0).getTitle().getValue());
                        } else if ("3".equals(mSpecType)) {
                            tv_specificationName1.setText("大小");
                            tv_goodSpecification.setText("请选择 大小");
                        }
                    }

                    // In single-level mode every first-group value must have exactly one sale
                    // entry, so the value count must equal the getSpecArray() size. For example, 3
                    // colours need 3 entries, or the popup closes.
                    if (mEditSpecificationBean.getSpecArray() != null
                            && mEditSpecificationBean.getSpecArray().size() > 0
                            && mEditSpecificationBean.getSpec().get(0).getValue() != null
                            && mEditSpecificationBean.getSpec().get(0).getValue().size() == mEditSpecificationBean.getSpecArray().size()) {
                        // Only the first spec row is shown in this mode. The second layout is
                        // hidden, so mDataList2 and mAdapter2 stay empty and unset.
                        ll_specLayout1.setVisibility(View.VISIBLE);
                        ll_specLayout2.setVisibility(View.GONE);
                        mDataList1.clear();
                        mDataList1.addAll(mEditSpecificationBean.getSpec().get(0).getValue());
                        recyclerView_specification1.setLayoutManager(new FlowLayoutManager());
                        recyclerView_specification1.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
                        mAdapter1 = new DialogSelectSpecAdapter1(R.layout.item_select_spec_layout, mDataList1);
                        // On tap, the tapped position becomes the selection and the list redraws.
                        // The first sale entry whose spec[0] id equals the tapped value's id then
                        // supplies the price, the stock text "库存N件" and the image. If no entry
                        // matches, the previous display stays.
                        mAdapter1.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                mAdapter1.setCurrentSelectPosition(position);
                                mAdapter1.notifyDataSetChanged();

                                if (mEditSpecificationBean.getSpecArray() != null
                                        && mEditSpecificationBean.getSpecArray().size() > 0) {
                                    for (int i = 0; i < mEditSpecificationBean.getSpecArray().size(); i++) {
                                        if (mEditSpecificationBean.getSpecArray().get(i) != null
                                                && mEditSpecificationBean.getSpecArray().get(i).getSpec() != null
                                                && mEditSpecificationBean.getSpecArray().get(i).getSpec().size() > 0
                                                && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0) != null
                                                && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId())
                                                && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId().equals(mDataList1.get(position).getId())) {
                                            tv_goodPrice.setText(mEditSpecificationBean.getSpecArray().get(i).getPrice());
                                            tv_goodStok.setText("库存" + mEditSpecificationBean.getSpecArray().get(i).getStock() + "件");
                                            Glide.with(mContext).load(mEditSpecificationBean.getSpecArray().get(i).getImg()).apply(options).into(iv_goodImage);
                                            break;
                                        } else {
                                            continue;
                                        }
                                    }
                                }
                            }
                        });
                        // After the adapter is attached, the display is filled once for whatever
                        // position the adapter currently reports as selected. The display
                        // therefore matches the list before any tap.
                        recyclerView_specification1.setAdapter(mAdapter1);

                        // 显示当前选中规格的价格、库存和图片
                        String id1 = mDataList1.get(mAdapter1.getCurrentSelectPosition()).getId();
                        // Same matching rule as the tap handler. The search is linear, takes the
                        // first match and skips entries with a null spec, empty spec or empty id.
                        if (mEditSpecificationBean.getSpecArray() != null
                                && mEditSpecificationBean.getSpecArray().size() > 0) {
                            for (int i = 0; i < mEditSpecificationBean.getSpecArray().size(); i++) {
                                if (mEditSpecificationBean.getSpecArray().get(i) != null
                                        && mEditSpecificationBean.getSpecArray().get(i).getSpec() != null
                                        && mEditSpecificationBean.getSpecArray().get(i).getSpec().size() > 0
                                        && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0) != null
                                        && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId())
                                        && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId().equals(id1)) {
                                    tv_goodPrice.setText(mEditSpecificationBean.getSpecArray().get(i).getPrice());
                                    tv_goodStok.setText("库存" + mEditSpecificationBean.getSpecArray().get(i).getStock() + "件");
                                    Glide.with(mContext).load(mEditSpecificationBean.getSpecArray().get(i).getImg()).apply(options).into(iv_goodImage);
                                    break;
                                } else {
                                    continue;
                                }
                            }
                        }
                    } else {
                        // Reached when the value count and the entry count differ, or when
                        // getSpecArray() is null or empty.
                        UIUtil.toast("商品信息错误，请稍后再试！");
                        dismiss();
                    }
                } else {
                    UIUtil.toast("商品信息错误，请稍后再试！");
                    dismiss();
                }
            } else {
                UIUtil.toast("商品信息错误，请稍后再试！");
                dismiss();
            }
        } else if ("4".equals(mSpecType)) {
            tv_specificationName1.setText("颜色");
            tv_specificationName2.setText("大小");
            tv_goodSpecification.setText("请选择 颜色 大小");

            if (mEditSpecificationBean != null) {
                // At least two spec groups are required. Any groups beyond the second are ignored.
                if (mEditSpecificationBean.getSpec() != null
                        && mEditSpecificationBean.getSpec().size() >= 2) {
                    String name1;
                    // name2 keeps the "大小" default unless the second group has a title. name1 is
                    // set in both branches below. Together they form a prompt such as "请选择 颜色 大小".
                    String name2 = "大小";
                    if (mEditSpecificationBean.getSpec().get(0).getTitle() != null) {
                        tv_specificationName1.setText(mEditSpecificationBean.getSpec().get(0).getTitle().getValue());
                        name1 = mEditSpecificationBean.getSpec().get(0).getTitle().getValue();
                    } else {
                        tv_specificationName1.setText("颜色");
                        name1 = "颜色";
                    }
                    if (mEditSpecificationBean.getSpec().get(1).getTitle() != null) {
                        tv_specificationName2.setText(mEditSpecificationBean.getSpec().get(1).getTitle().getValue());
                        name2 = mEditSpecificationBean.getSpec().get(1).getTitle().getValue();
                    } else {
                        tv_specificationName2.setText("大小");
                    }
                    tv_goodSpecification.setText("请选择 " + name1 + " " + name2);

                    // Both groups need values and there must be sale entries. Unlike single-level
                    // mode, no count equality is checked, because not every pair has to exist.
                    if (mEditSpecificationBean.getSpec().get(0).getValue() != null
                            && mEditSpecificationBean.getSpec().get(0).getValue().size() > 0
                            && mEditSpecificationBean.getSpec().get(1).getValue() != null
                            && mEditSpecificationBean.getSpec().get(1).getValue().size() > 0
                            && mEditSpecificationBean.getSpecArray() != null
                            && mEditSpecificationBean.getSpecArray().size() > 0) {
                        ll_specLayout1.setVisibility(View.VISIBLE);
                        ll_specLayout2.setVisibility(View.VISIBLE);
                        mDataList1.clear();
                        mDataList1.addAll(mEditSpecificationBean.getSpec().get(0).getValue());
                        recyclerView_specification1.setLayoutManager(new FlowLayoutManager());
                        recyclerView_specification1.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
                        mAdapter1 = new DialogSelectSpecAdapter1(R.layout.item_select_spec_layout, mDataList1);
                        // Tapping a first-level value swaps the second list for that value's pairs
                        // from mSecondDataHashMap and resets the second selection to index 0. The
                        // entry matching both ids then updates the display. mAdapter2 is assigned
                        // later in this same call, before any tap can arrive. If the new second
                        // list is empty, the display is not updated.
                        mAdapter1.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                mAdapter1.setCurrentSelectPosition(position);
                                mAdapter1.notifyDataSetChanged();
                                if (mSecondDataHashMap.containsKey(mDataList1.get(position).getId())) {
                                    mDataList2.clear();
                                    mDataList2.addAll(mSecondDataHashMap.get(mDataList1.get(position).getId()));
                                    mAdapter2.notifyDataSetChanged();
                                    if (mDataList2.size() > 0) {
                                        mAdapter2.setCurrentSelectPosition(0);

                                        String id1 = mDataList1.get(position).getId(); // 第一级规格数据ID
                                        String id2 = mDataList2.get(0).getId(); // 第二级规格数据ID

                                        // The pair lookup needs an entry whose spec has at least
                                        // two items with non-empty ids equal to id1 and id2. For
                                        // example, tapping A with pairs [X, Y] looks for the entry
                                        // (A, X).
                                        for (int i = 0; i < mEditSpecificationBean.getSpecArray().size(); i++) {
                                            if (mEditSpecificationBean.getSpecArray().get(i).getSpec() != null
                                                    && mEditSpecificationBean.getSpecArray().get(i).getSpec().size() >= 2
                                                    && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0) != null
                                                    && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1) != null
                                                    && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId())
                                                    && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1).getId())
                                                    && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId().equals(id1)
                                                    && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1).getId().equals(id2)) {
                                                tv_goodPrice.setText(mEditSpecificationBean.getSpecArray().get(i).getPrice());
                                                tv_goodStok.setText("库存" + mEditSpecificationBean.getSpecArray().get(i).getStock() + "件");
                                                Glide.with(mContext).load(mEditSpecificationBean.getSpecArray().get(i).getImg()).apply(options).into(iv_goodImage);
                                                break;
                                            } else {
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }
                        });
                        // The map below is built after the adapter is attached but within the same
                        // call, so it is complete before any tap reads it.
                        recyclerView_specification1.setAdapter(mAdapter1);

                        // Each first-level id starts with an empty list, so every id is present as
                        // a key even when no entry pairs with it. An id with no pairs gives an
                        // empty second row, and ordering then stops with "库存不足！".
                        for (int i = 0; i < mDataList1.size(); i++) {
                            mSecondDataHashMap.put(mDataList1.get(i).getId(), new ArrayList<ValueBean>());
                            for (int p = 0; p < mEditSpecificationBean.getSpecArray().size(); p++) {
                                // Only entries whose spec[0] id matches the current first-level
                                // value are taken. Their spec[1] id and text are copied into a new
                                // ValueBean. The second list therefore follows getSpecArray()
                                // order and can repeat a value if two entries share the same pair.
                                if (mEditSpecificationBean.getSpecArray().get(p) != null
                                        && mEditSpecificationBean.getSpecArray().get(p).getSpec().size() >= 2
                                        && mEditSpecificationBean.getSpecArray().get(p).getSpec().get(0) != null
                                        && mEditSpecificationBean.getSpecArray().get(p).getSpec().get(1) != null
                                        && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(p).getSpec().get(0).getId())
                                        && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(p).getSpec().get(1).getId())
                                        && mDataList1.get(i).getId().equals(mEditSpecificationBean.getSpecArray().get(p).getSpec().get(0).getId())) {
                                    ValueBean mValueBean = new ValueBean();
                                    mValueBean.setId(mEditSpecificationBean.getSpecArray().get(p).getSpec().get(1).getId());
                                    mValueBean.setValue(mEditSpecificationBean.getSpecArray().get(p).getSpec().get(1).getValue());
                                    mSecondDataHashMap.get(mDataList1.get(i).getId()).add(mValueBean);
                                } else {
                                    continue;
                                }
                            }
                        }

                        // The initial second row uses the pairs of the first-level value at index
                        // 0.
                        if (mDataList1.size() > 0) {
                            if (mSecondDataHashMap.containsKey(mDataList1.get(0).getId())) {
                                mDataList2.clear();
                                mDataList2.addAll(mSecondDataHashMap.get(mDataList1.get(0).getId()));
                                recyclerView_specification2.setLayoutManager(new FlowLayoutManager());
                                recyclerView_specification2.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
                                mAdapter2 = new DialogSelectSpecAdapter2(R.layout.item_select_spec_layout, mDataList2);
                                // Tapping a second-level value combines its id with the first
                                // list's currently selected id, then shows the first entry
                                // matching both ids.
                                mAdapter2.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        mAdapter2.setCurrentSelectPosition(position);
                                        mAdapter2.notifyDataSetChanged();

                                        String id1 = mDataList1.get(mAdapter1.getCurrentSelectPosition()).getId(); // 第一级规格数据ID
                                        String id2 = mDataList2.get(position).getId(); // 第二级规格数据ID

                                        for (int i = 0; i < mEditSpecificationBean.getSpecArray().size(); i++) {
                                            if (mEditSpecificationBean.getSpecArray().get(i).getSpec() != null
                                                    && mEditSpecificationBean.getSpecArray().get(i).getSpec().size() >= 2
                                                    && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0) != null
                                                    && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1) != null
                                                    && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId())
                                                    && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1).getId())
                                                    && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId().equals(id1)
                                                    && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1).getId().equals(id2)) {
                                                tv_goodPrice.setText(mEditSpecificationBean.getSpecArray().get(i).getPrice());
                                                tv_goodStok.setText("库存" + mEditSpecificationBean.getSpecArray().get(i).getStock() + "件");
                                                Glide.with(mContext).load(mEditSpecificationBean.getSpecArray().get(i).getImg()).apply(options).into(iv_goodImage);
                                                break;
                                            } else {
                                                continue;
                                            }
                                        }

                                    }
                                });
                                recyclerView_specification2.setAdapter(mAdapter2);
                                // Initial display for the current pair of selections. It is
                                // skipped when the starting second list is empty, which leaves the
                                // price, stock and image as the layout defines them.
                                if (mDataList2.size() > 0) {
                                    String id1 = mDataList1.get(mAdapter1.getCurrentSelectPosition()).getId(); // 第一级规格数据ID
                                    String id2 = mDataList2.get(mAdapter2.getCurrentSelectPosition()).getId(); // 第二级规格数据ID

                                    for (int i = 0; i < mEditSpecificationBean.getSpecArray().size(); i++) {
                                        if (mEditSpecificationBean.getSpecArray().get(i).getSpec() != null
                                                && mEditSpecificationBean.getSpecArray().get(i).getSpec().size() >= 2
                                                && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0) != null
                                                && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1) != null
                                                && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId())
                                                && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1).getId())
                                                && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId().equals(id1)
                                                && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1).getId().equals(id2)) {
                                            tv_goodPrice.setText(mEditSpecificationBean.getSpecArray().get(i).getPrice());
                                            tv_goodStok.setText("库存" + mEditSpecificationBean.getSpecArray().get(i).getStock() + "件");
                                            Glide.with(mContext).load(mEditSpecificationBean.getSpecArray().get(i).getImg()).apply(options).into(iv_goodImage);
                                            break;
                                        } else {
                                            continue;
                                        }
                                    }

                                }
                            }
                        }
                    } else {
                        UIUtil.toast("商品信息错误，请稍后再试！");
                        dismiss();
                    }
                } else {
                    UIUtil.toast("商品信息错误，请稍后再试！");
                    dismiss();
                }
            } else {
                UIUtil.toast("商品信息错误，请稍后再试！");
                dismiss();
            }
        } else if (mEditSpecificationBean == null) {
            UIUtil.toast("商品信息错误，请稍后再试！");
            dismiss();
        }
    }

    /**
     * Sets which count view is visible and attaches the handlers for the +/- buttons and the two
     * action buttons.
     */
    private void initClickListener() {
        if (isNumberEditable) {
            et_buynum.setVisibility(View.VISIBLE);
            tv_buynum.setVisibility(View.GONE);
        } else {
            tv_buynum.setVisibility(View.VISIBLE);
            et_buynum.setVisibility(View.GONE);
        }

        // Adds one to the trimmed field text. Text that is empty, non-numeric or outside int range
        // throws, and the field resets to "1". In read-only mode it only shows a one-item notice.
        tv_addnum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNumberEditable) {
                    try {
                        int n = Integer.parseInt(et_buynum.getText().toString().trim());
                        n++;
                        et_buynum.setText(n + "");
                    } catch (Exception e) {
                        et_buynum.setText("1");
                    }
                } else {
                    UIUtil.toast("当前商品只能购买一件哟！");
                }
            }
        });

        // Subtracts one but never goes below 1: "1" gives 0, which becomes 1, and "-5" gives -6,
        // which also becomes 1. Unparsable text resets to "1".
        tv_subnum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNumberEditable) {
                    try {
                        int n = Integer.parseInt(et_buynum.getText().toString().trim());
                        n--;
                        n = n <= 0 ? 1 : n;
                        et_buynum.setText(n + "");
                    } catch (Exception e) {
                        et_buynum.setText("1");
                    }
                } else {
                    UIUtil.toast("当前商品只能购买一件哟！");
                }
            }
        });

        // Resolves the selected sale entry, rejects a stock of "0", checks the count, then passes
        // the entry id and count to onSlectedToShoppingCar and closes.
        btn_shoppingcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditSpecificationBean.SpecArrayBean saleSpecBean = null;
                // Single-level lookup: the first entry whose spec[0] id equals the selected first
                // value's id. A stock string equal to "0" stops the action before any count check.
                if ("2".equals(mSpecType) || "3".equals(mSpecType)) {
                    // 商品具体规格
                    String id1 = mDataList1.get(mAdapter1.getCurrentSelectPosition()).getId();
                    if (mEditSpecificationBean.getSpecArray() != null
                            && mEditSpecificationBean.getSpecArray().size() > 0) {
                        for (int i = 0; i < mEditSpecificationBean.getSpecArray().size(); i++) {
                            if (mEditSpecificationBean.getSpecArray().get(i) != null
                                    && mEditSpecificationBean.getSpecArray().get(i).getSpec() != null
                                    && mEditSpecificationBean.getSpecArray().get(i).getSpec().size() > 0
                                    && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0) != null
                                    && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId())
                                    && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId().equals(id1)) {
                                saleSpecBean = mEditSpecificationBean.getSpecArray().get(i);
                                if ("0".equals(mEditSpecificationBean.getSpecArray().get(i).getStock())) {
                                    UIUtil.toast("库存不足！");
                                    return;
                                }
                                break;
                            } else {
                                continue;
                            }
                        }
                    }
                } else if ("4".equals(mSpecType)) {
                    // An empty second row means the chosen first value has no sale entries, so the
                    // action is reported as out of stock.
                    if (mDataList2.isEmpty()) {
                        UIUtil.toast("库存不足！");
                        return;
                    }
                    String id1 = mDataList1.get(mAdapter1.getCurrentSelectPosition()).getId(); // 第一级规格数据ID
                    String id2 = mDataList2.get(mAdapter2.getCurrentSelectPosition()).getId(); // 第二级规格数据ID
                    // Two-level lookup using both current selections. If no entry matches,
                    // saleSpecBean stays null and the error branch below handles it.
                    for (int i = 0; i < mEditSpecificationBean.getSpecArray().size(); i++) {
                        if (mEditSpecificationBean.getSpecArray().get(i).getSpec() != null
                                && mEditSpecificationBean.getSpecArray().get(i).getSpec().size() >= 2
                                && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0) != null
                                && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1) != null
                                && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId())
                                && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1).getId())
                                && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId().equals(id1)
                                && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1).getId().equals(id2)) {
                            saleSpecBean = mEditSpecificationBean.getSpecArray().get(i);
                            if ("0".equals(mEditSpecificationBean.getSpecArray().get(i).getStock())) {
                                UIUtil.toast("库存不足！");
                                return;
                            }
                            break;
                        } else {
                            continue;
                        }
                    }
                }

                // The count is parsed after trimming. A parsed value of zero or less stops the
                // order, and in editable mode so does text that does not parse.
                try {
                    if (Integer.parseInt(et_buynum.getText().toString().trim()) <= 0) {
                        UIUtil.toast("请至少购买一件商品！");
                        return;
                    }
                } catch (Exception e) {
                    if (isNumberEditable) {
                        UIUtil.toast("请至少购买一件商品！");
                        return;
                    }
                }

                // With no listener set, the popup simply closes after the checks.
                if (mOnSlectSpecListener != null) {
                    if (isNumberEditable) {
                        // In editable mode the trimmed field text is passed. Otherwise the count
                        // is always "1", whatever the hidden field holds.
                        if (saleSpecBean != null) {
                            mOnSlectSpecListener.onSlectedToShoppingCar(saleSpecBean.getId(), et_buynum.getText().toString().trim());
                        } else {
                            // No matching sale entry was found, so the popup reports a data error
                            // and closes without calling the listener.
                            UIUtil.toast("商品信息错误，请稍后重试！");
                            dismiss();
                            return;
                        }
                    } else {
                        if (saleSpecBean != null) {
                            mOnSlectSpecListener.onSlectedToShoppingCar(saleSpecBean.getId(), "1");
                        } else {
                            UIUtil.toast("商品信息错误，请稍后重试！");
                            dismiss();
                            return;
                        }
                    }
                }
                // Reached after a successful callback or when no listener is set.
                dismiss();
            }
        });
        // Uses the same entry lookup, stock check and count check as the cart button, but reports
        // through onSlectedToPay.
        btn_buynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditSpecificationBean.SpecArrayBean saleSpecBean = null;
                // Single-level lookup matching only spec[0] against the selected first value. A
                // stock of "0" ends the action here.
                if ("2".equals(mSpecType) || "3".equals(mSpecType)) {
                    // 商品具体规格
                    String id1 = mDataList1.get(mAdapter1.getCurrentSelectPosition()).getId();
                    if (mEditSpecificationBean.getSpecArray() != null
                            && mEditSpecificationBean.getSpecArray().size() > 0) {
                        for (int i = 0; i < mEditSpecificationBean.getSpecArray().size(); i++) {
                            if (mEditSpecificationBean.getSpecArray().get(i) != null
                                    && mEditSpecificationBean.getSpecArray().get(i).getSpec() != null
                                    && mEditSpecificationBean.getSpecArray().get(i).getSpec().size() > 0
                                    && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0) != null
                                    && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId())
                                    && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId().equals(id1)) {
                                saleSpecBean = mEditSpecificationBean.getSpecArray().get(i);
                                if ("0".equals(mEditSpecificationBean.getSpecArray().get(i).getStock())) {
                                    UIUtil.toast("库存不足！");
                                    return;
                                }
                                break;
                            } else {
                                continue;
                            }
                        }
                    }
                } else if ("4".equals(mSpecType)) {
                    // The chosen first value has no paired second values, so there is nothing to
                    // buy.
                    if (mDataList2.isEmpty()) {
                        UIUtil.toast("库存不足！");
                        return;
                    }
                    String id1 = mDataList1.get(mAdapter1.getCurrentSelectPosition()).getId(); // 第一级规格数据ID
                    String id2 = mDataList2.get(mAdapter2.getCurrentSelectPosition()).getId(); // 第二级规格数据ID
                    // Both ids must match the same entry. The first match is used, and its stock
                    // is checked before the count.
                    for (int i = 0; i < mEditSpecificationBean.getSpecArray().size(); i++) {
                        if (mEditSpecificationBean.getSpecArray().get(i).getSpec() != null
                                && mEditSpecificationBean.getSpecArray().get(i).getSpec().size() >= 2
                                && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0) != null
                                && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1) != null
                                && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId())
                                && !TextUtils.isEmpty(mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1).getId())
                                && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(0).getId().equals(id1)
                                && mEditSpecificationBean.getSpecArray().get(i).getSpec().get(1).getId().equals(id2)) {
                            saleSpecBean = mEditSpecificationBean.getSpecArray().get(i);
                            if ("0".equals(mEditSpecificationBean.getSpecArray().get(i).getStock())) {
                                UIUtil.toast("库存不足！");
                                return;
                            }
                            break;
                        } else {
                            continue;
                        }
                    }
                }

                // A count of zero or less stops the order. Unparsable text stops it only in
                // editable mode, because read-only mode always sends "1".
                try {
                    if (Integer.parseInt(et_buynum.getText().toString().trim()) <= 0) {
                        UIUtil.toast("请至少购买一件商品！");
                        return;
                    }
                } catch (Exception e) {
                    if (isNumberEditable) {
                        UIUtil.toast("请至少购买一件商品！");
                        return;
                    }
                }

                // Editable mode sends the trimmed field text, and read-only mode sends "1". In
                // both modes a missing entry ends with an error toast and a dismiss.
                if (mOnSlectSpecListener != null) {
                    if (isNumberEditable) {
                        if (saleSpecBean != null) {
                            mOnSlectSpecListener.onSlectedToPay(saleSpecBean.getId(), et_buynum.getText().toString().trim());
                        } else {
                            UIUtil.toast("商品信息错误，请稍后重试！");
                            dismiss();
                            return;
                        }
                    } else {
                        if (saleSpecBean != null) {
                            mOnSlectSpecListener.onSlectedToPay(saleSpecBean.getId(), "1");
                        } else {
                            UIUtil.toast("商品信息错误，请稍后重试！");
                            dismiss();
                            return;
                        }
                    }
                }
                // Closes the popup after the pay callback, or directly when no listener is set.
                dismiss();
            }
        });
    }

    /**
     * Binds every view field from the layout returned by getImplLayoutId. Every other init step
     * depends on these fields being non-null.
     */
    private void initView() {
        iv_goodImage = findViewById(R.id.iv_goodImage); //商品图片
        tv_goodPrice = findViewById(R.id.tv_goodPrice); //商品价格
        tv_goodStok = findViewById(R.id.tv_goodStok); //商品库存

        tv_goodSpecification = findViewById(R.id.tv_goodSpecification); //商品规格类型

        tv_specificationName1 = findViewById(R.id.tv_specificationName1); //商品规格名称1
        recyclerView_specification1 = findViewById(R.id.recyclerView_specification1);
        tv_specificationName2 = findViewById(R.id.tv_specificationName2); //商品规格名称2
        recyclerView_specification2 = findViewById(R.id.recyclerView_specification2);

        ll_specLayout1 = findViewById(R.id.ll_specLayout1);
        ll_specLayout2 = findViewById(R.id.ll_specLayout2);

        tv_addnum = findViewById(R.id.tv_addnum);
        et_buynum = findViewById(R.id.et_buynum);
        tv_subnum = findViewById(R.id.tv_subnum);

        tv_buynum = findViewById(R.id.tv_buynum);

        btn_shoppingcar = findViewById(R.id.btn_shoppingcar);
        btn_buynow = findViewById(R.id.btn_buynow);
    }

    /**
     * The layout BottomPopupView inflates as this popup's content. It must contain all the ids
     * that initView looks up.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_specification_layout;
    }

    /**
     * Converts dp to pixels with the screen density and truncates the result. For example, 10 dp
     * at density 2.75 gives 27.5, which becomes 27 px of item spacing.
     */
    private int dp2px(float dpValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics()));
    }

}
