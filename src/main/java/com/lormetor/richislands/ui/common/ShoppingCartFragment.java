/*
 * Shows the shopping cart as a list of shops, each holding a nested list of goods, and lets the
 * user select, recount, delete and submit cart entries. cart() fetches the cart with the session
 * token and fills two lists: mDataList, one bean per shop, which feeds ListAdapter, and mAllCart,
 * all goods flattened. Selection lives only in mSelected as cart ids, and the shop, goods and
 * select-all checkboxes are all redrawn from it. handleMuch() derives the select-all box and the
 * total price from mSelected and mAllCart, so it has to run after either changes. A successful
 * edit, a successful delete and a finished order each end by calling cart() again, which reloads
 * both lists from the server.
 */
package com.lormetor.richislands.ui.common;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.CartBean;
import com.lormetor.richislands.constant.MemoryData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述：购物车
 */
public class ShoppingCartFragment extends BaseFragment {

    private ListAdapter mAdapter;
    /**
     * Per-shop beans backing ListAdapter. The adapter is given this same list, so it is cleared
     * and refilled in place rather than replaced.
     */
    private List<CartBean> mDataList = new ArrayList<>();
    /**
     * Holds only the latest cart() request. cart() disposes one that is still running before it
     * starts another, so overlapping refreshes don't both write the lists.
     */
    private Disposable mDisposable;
    /**
     * Cart ids of the selected goods; this is the only place selection is stored. handleMuch
     * compares its size with mAllCart's, so select-all reads right only while it holds no
     * duplicates and no ids missing from mAllCart.
     */
    private List<String> mSelected = new ArrayList<>();
    /**
     * Every good of every shop, flattened from the server response by cart(). It is used for
     * select-all and for looking up counts and prices.
     */
    private List<CartBean.CartInfo> mAllCart = new ArrayList<>();
    /**
     * Cart id of the good whose quantity was last edited. After editCart triggers a reload, the
     * rebuilt row with this id takes focus again so typing can continue.
     */
    private String oldCardId = "";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Handles clicks for all five bound views, dispatched by id; the binding class routes each
     * click here.
     */
    @OnClick({R.id.tv_right, R.id.cb_all, R.id.tv_submit,R.id.ll_back, R.id.rl_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                _mActivity.finish();
                break;
            case R.id.tv_right: //删除
                // Delete does nothing when nothing is selected, so no empty id list is sent.
                if (mSelected.size() == 0) {
                    return;
                }
                delCart();
                break;
            case R.id.rl_all:
                mCbAll.toggle();
            case R.id.cb_all:
                // The selection is rebuilt from the checkbox state at click time; a click on
                // cb_all itself has already toggled it, and one on the row toggles it above.
                // handleMuch then re-syncs the box from the sizes.
                mSelected.clear();
                if (mCbAll.isChecked()) {
                    for (int i = 0; i < mAllCart.size(); i++) {
                        mSelected.add(mAllCart.get(i).getCartId());
                    }
                }
                handleMuch();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_submit:
                if (mSelected.size() == 0) {
                    return;
                }
                // Joins the selected ids with commas, e.g. ["3","7"] becomes "3,7", and passes
                // them to PayFragment as its first argument.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mSelected.size(); i++) {
                    if (i == mSelected.size() - 1) {
                        stringBuilder.append(mSelected.get(i));
                    } else {
                        stringBuilder.append(mSelected.get(i));
                        stringBuilder.append(",");
                    }
                }
                start(PayFragment.newInstance(stringBuilder.toString(), "", "", ""));
                break;
            default:
                break;
        }
    }

    /**
     * Posted once an order is paid. The ordered entries have left the cart, so the selection and
     * the flattened list are dropped before the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderSuccess(PayFragment.OrderSuccessEvent event) {
        mSelected.clear();
        mAllCart.clear();
        cart();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shopping_cart;
    }

    /**
     * Sets up the title bar and the outer shop list. mAdapter has to exist before cart() results
     * call notifyDataSetChanged on it.
     */
    @Override
    public void initData() {
        super.initData();

        mTvTitle.setText("购物车");
        mTvRight.setText("删除");
        mTvRight.setVisibility(View.VISIBLE);

        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only pull-to-refresh is used, and it reloads the whole cart.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> cart());
    }

    @Override
    public void loadData() {
        super.loadData();
        // Both branches of cart()'s subscriber dismiss the loading dialog shown here.
        showLoading();
        cart();
    }

    private void cart() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // The token comes from the logged-in session held in MemoryData. The response is a list of
        // shop beans.
        mDisposable = ApiUtil.getInstance().getApi().cart(MemoryData.getInstance().getVerifysBean().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(cartBeans -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    // Rebuilds mAllCart from each shop's info. mSelected is left as it is, so
                    // selections survive a refresh.
                    mAllCart.clear();
                    for (int i = 0; i < cartBeans.size(); i++) {
                        mAllCart.addAll(cartBeans.get(i).getInfo());
                    }
                    mDataList.clear();
                    mDataList.addAll(cartBeans);
                    mAdapter.notifyDataSetChanged();
                    // Runs after both lists are refilled, so the total uses the current counts and
                    // prices.
                    handleMuch();
                }, throwable -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Sends a new quantity for one cart entry and reloads the cart on success. On failure only a
     * toast appears, and the box keeps the number as typed.
     */
    private void editCart(String cardId, String product_num) {
        ApiUtil.getInstance().getApi().editCart(MemoryData.getInstance().getVerifysBean().getToken(),cardId,product_num)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(s -> {
                    dismissLoading();
                    cart();
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    private void delCart() {
        // Same comma join as submit, e.g. "3,7".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mSelected.size(); i++) {
            if (i == mSelected.size() - 1) {
                stringBuilder.append(mSelected.get(i));
            } else {
                stringBuilder.append(mSelected.get(i));
                stringBuilder.append(",");
            }
        }
        showLoading();
        ApiUtil.getInstance().getApi().delCart(MemoryData.getInstance().getVerifysBean().getToken(),stringBuilder.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(s -> {
                    dismissLoading();
                    UIUtil.toast(s);
                    // The deleted ids are removed from the selection before the reload, and the
                    // total is reset directly.
                    mSelected.clear();
                    cart();
                    mTvTotal.setText("￥0.00");
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    //去除list的重复数据
    public List removeDuplicate(List list) {
        // Deduplicates in place through a HashSet and returns the same list object. The order
        // afterwards follows the set's iteration, not the original order.
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    /**
     * Select-all is checked exactly when the selection count equals the number of goods; with an
     * empty cart and no selection that is 0 == 0, so it shows checked. The total adds nums ×
     * prices for each selected id found in mAllCart, e.g. 2 × 15.50 plus 1 × 9 gives ￥40.00. nums
     * must parse as an int and prices as a double, or the parse throws.
     */
    public void handleMuch() {
        if (mSelected.size() == mAllCart.size()) {
            mCbAll.setChecked(true);
        } else {
            mCbAll.setChecked(false);
        }
        if (mSelected.size() == 0) {
            mTvTotal.setText("￥0.00");
            return;
        }
        double total = 0;
        for (int i = 0; i < mSelected.size(); i++) {
            for (int j = 0; j < mAllCart.size(); j++) {
                if (mSelected.get(i).equals(mAllCart.get(j).getCartId())) {
                    double countS = (double) Integer.parseInt(mAllCart.get(j).getNums());
                    double priceS = Double.parseDouble(mAllCart.get(j).getPrices());
                    total += countS * priceS;
                }
            }
        }
        mTvTotal.setText(String.format("￥%.2f", total));
    }

    /**
     * 外面列表
     */
    private class ListAdapter extends BaseQuickAdapter<CartBean, BaseViewHolder> {

        /**
         * Shares mDataList with the fragment, so when cart() refills that list and notifies, this
         * adapter updates.
         */
        public ListAdapter() {
            super(R.layout.item_shop_cart, mDataList);
        }

        /**
         * Each shop row builds a fresh inner adapter over that shop's goods. The shop box is
         * checked when all of the shop's cart ids are in mSelected.
         */
        @Override
        protected void convert(@NotNull BaseViewHolder helper, @Nullable CartBean item) {
            helper.setText(R.id.tv_shop_name, item.getShopName());
            RecyclerView recyclerView = helper.getView(R.id.recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
            ListGoodsAdapter adapter = new ListGoodsAdapter(item.getInfo());
            recyclerView.setAdapter(adapter);

            CheckBox cb_shop = helper.getView(R.id.cb_shop);
            List useTimeList = new ArrayList<String>();
            for (int i = 0; i < item.getInfo().size(); i++) {
                useTimeList.add(item.getInfo().get(i).getCartId());
            }
            if (mSelected.containsAll(useTimeList)) {
                cb_shop.setChecked(true);
            } else {
                cb_shop.setChecked(false);
            }

            // Clicking the shop label toggles all goods of the shop. If the box was checked, their
            // ids are removed from mSelected; otherwise they are added and duplicates dropped,
            // since some may already be selected.
            helper.getView(R.id.tv_shop).setOnClickListener(v -> {
                if (cb_shop.isChecked()) {
                    // Matches are collected first and removed afterwards, so mSelected is not
                    // changed while it is being scanned.
                    List<String> oldList = new ArrayList<>();
                    for (int i = mSelected.size() - 1; i >= 0; i--) {
                        for (int j = 0; j < item.getInfo().size(); j++) {
                            if (item.getInfo().get(j).getCartId().equals(mSelected.get(i))) {
                                oldList.add(mSelected.get(i));
                            }
                        }
                    }
                    if (oldList.size() > 0) {
                        for (int i = 0; i < oldList.size(); i++) {
                            if (mSelected.contains(oldList.get(i))) {
                                mSelected.remove(oldList.get(i));
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < item.getInfo().size(); i++) {
                        mSelected.add(item.getInfo().get(i).getCartId());
                    }
                    // removeDuplicate returns the same list object, so this assignment keeps
                    // mSelected pointing at it.
                    List norepeatList = removeDuplicate(mSelected);
                    mSelected = norepeatList;
                }
                // The total and select-all are recomputed and the shop box is flipped by hand.
                // Only this shop's inner list is redrawn; the outer adapter is not notified.
                handleMuch();
                cb_shop.setChecked(!cb_shop.isChecked());
                adapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * Registers layouts for item types 1 to 3. convert fills the shared views for each type, and
     * type 3 also shows the patent and inventor lines.
     */
    private class ListGoodsAdapter extends BaseMultiItemQuickAdapter<CartBean.CartInfo, BaseViewHolder> {

        public ListGoodsAdapter(@Nullable List<CartBean.CartInfo> data) {
            super(data);
            addItemType(1, R.layout.item_shop_cart_goods);  //商品
            addItemType(2, R.layout.item_shop_cart_brand);  //品牌
            addItemType(3, R.layout.item_shop_cart_innovate);  //创新
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, @Nullable CartBean.CartInfo item) {
            // Recycled rows keep the previous item's watcher in the et_sum tag. It is removed
            // first; otherwise the setText below would fire it and send this item's count under
            // the old item's cart id.
            Object oldWatcher = helper.getView(R.id.et_sum).getTag(R.id.et_sum);
            if (oldWatcher instanceof TextWatcher) {
                ((EditText) helper.getView(R.id.et_sum)).removeTextChangedListener((TextWatcher) oldWatcher);
            }
            //布局
            switch (item.getItemType()) {
                case 1: {
                    Glide.with(mFragment).load(item.getProductImg()).into((ImageView) helper.getView(R.id.iv_pic));
                    helper.setText(R.id.tv_title, item.getProductTitle())
                            .setText(R.id.tv_cxjl, getString(R.string.chanpinjingli, item.getManager()))
                            .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller()))
                            .setText(R.id.tv_price, item.getPrices())
                            .setText(R.id.et_sum, item.getNums());
                }
                break;
                case 2: {
                    Glide.with(mFragment).load(item.getProductImg()).into((ImageView) helper.getView(R.id.iv_pic));
                    helper.setText(R.id.tv_title, item.getProductTitle())
                            .setText(R.id.tv_cxjl, getString(R.string.pinpaijingli, item.getManager()))
                            .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller()))
                            .setText(R.id.tv_price, item.getPrices())
                            .setText(R.id.et_sum, item.getNums());
                }
                break;
                case 3: {
                    Glide.with(mFragment).load(item.getProductImg()).into((ImageView) helper.getView(R.id.iv_pic));
                    helper.setText(R.id.tv_title, item.getProductTitle())
                            .setText(R.id.tv_cxjl, getString(R.string.chuangxinjingli, item.getManager()))
                            .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller()))
                            .setText(R.id.tv_zlh, getString(R.string.zhuanlihao, item.getPatentNo(), item.getYears()))
                            .setText(R.id.tv_fmr, getString(R.string.famingren, item.getInventor()))
                            .setText(R.id.tv_price, item.getPrices())
                            .setText(R.id.et_sum, item.getNums());
                }
                break;
            }

            //规格列表
            if (item.getSpecData() != null && item.getSpecData().size() > 0) {
                helper.setVisible(R.id.tv_specification_names, true);
                // Adds a full-width semicolon after each spec value, including the last, e.g.
                // "红；大；".
                String specification_names = "";
                for (int i = 0; i < item.getSpecData().size(); i++) {
                    specification_names = specification_names + item.getSpecData().get(i) + "；";
                }
                helper.setText(R.id.tv_specification_names, specification_names);
            } else {
                helper.setGone(R.id.tv_specification_names, true);
            }

            //数量 增减
            EditText et_sum = (EditText) helper.getView(R.id.et_sum);
            // Refocuses the quantity box edited last, since the reload rebuilds every row.
            if (!TextUtils.isEmpty(oldCardId) && oldCardId.equals(item.getCartId())) {
                et_sum.requestFocus();
            }
            // Plus raises the count by one, capped at 999999, and an empty box becomes 1. Each
            // setText fires the watcher and so sends an editCart request.
            helper.getView(R.id.iv_add).setOnClickListener(view -> {
                if (TextUtils.isEmpty(et_sum.getText())) {
                    et_sum.setText("1");
                } else {
                    if (Integer.parseInt(et_sum.getText().toString()) == 999999) {
                        et_sum.setText("999999");
                    } else {
                        et_sum.setText(String.valueOf(Integer.parseInt(et_sum.getText().toString()) + 1));
                    }
                }

            });
            helper.getView(R.id.iv_del).setOnClickListener(view -> {
                // Minus never goes below 1: an empty box or a count of 1 is set to 1.
                if (TextUtils.isEmpty(et_sum.getText()) || Integer.parseInt(et_sum.getText().toString()) == 1) {
                    et_sum.setText("1");
                } else {
                    et_sum.setText(String.valueOf(Integer.parseInt(et_sum.getText().toString()) - 1));
                }
            });
            // Any non-empty text, typed or set by plus or minus, records this row in oldCardId and
            // sends the value to the server. Empty text sends nothing.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(et_sum.getText().toString())) {
                        oldCardId = item.getCartId();
                        editCart(item.getCartId(), et_sum.getText().toString());
                    }
                }
            };
            // Kept in the tag so the next bind of this view can remove it.
            et_sum.addTextChangedListener(watcher);
            et_sum.setTag(R.id.et_sum, watcher);

            //选中
            CheckBox cb_goods = helper.getView(R.id.cb_goods);
            if (mSelected.contains(item.getCartId())) {
                cb_goods.setChecked(true);
            } else {
                cb_goods.setChecked(false);
            }
            // Clicking the goods label adds or removes this id according to the box's current
            // state. Redrawing the outer adapter rebinds every shop row, which refreshes both this
            // box and the shop box.
            helper.getView(R.id.tv_goods).setOnClickListener(v -> {
                if (cb_goods.isChecked()) {
                    mSelected.remove(item.getCartId());
                } else {
                    mSelected.add(item.getCartId());
                }
                mAdapter.notifyDataSetChanged();
                handleMuch();
            });
        }
    }
}
