/*
 * Shows an order confirmation screen: it loads an order preview, lets the user pick a delivery
 * address and type a remark for each shop, then submits the order and opens a payment dialog. The
 * arguments from newInstance are read in getParams. Both loadData and pull-to-refresh call
 * productOrder, which fills mDataList, the address views and mAllMuch. ListAdapter writes typed
 * remarks back into the shared mDataList items, and orderSubmit collects them by shop id into
 * JSON. mOrderId, set after a successful submit, is the order that paySuccess opens in the detail
 * screen.
 */
package com.lormetor.richislands.ui.common;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lormetor.richislands.bean.AddrListBean;
import com.lormetor.richislands.bean.ProductOrderBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.event.PaySuccessEvent;
import com.lormetor.richislands.ui.dialog.PayTypeDialogFragment;
import com.lormetor.richislands.ui.mine.OrderActivity;
import com.lormetor.richislands.ui.mine.OrderDetailActivity;
import com.lormetor.richislands.ui.mine.ReceiptAddressFragment;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 确认订单
 */
public class PayFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance and getParams, which must use the same key for each value.
     */
    private static final String KEY_CART_ID = "cartId";
    private static final String KEY_PRODUCT_ID = "productId";
    private static final String KEY_PRODUCT_SPEC_ID = "productSpecId";
    private static final String KEY_NUM = "num";

    @BindView(R.id.tv_jine)
    TextView mTvJine;
    @BindView(R.id.tv_bottom_right)
    TextView mTvBottomRight;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rl_should_add_adress)
    RelativeLayout mRlShouldAddAdress;
    @BindView(R.id.fl_address)
    FrameLayout mFlAddress;

    /**
     * Request parameters copied from the arguments and passed unchanged to both productOrder and
     * productOrderSubmit. Any of them is null if the caller passed null.
     */
    private String mCartId;
    private String mProductId;
    private String mProductSpecId;
    private String mNum;//购买数量

    /**
     * Backing list given to ListAdapter by reference. productOrder clears and refills it in place,
     * so the adapter keeps seeing the same list. Its items also carry the remark text the user
     * types.
     */
    private List<ProductOrderBean.OrderList> mDataList = new ArrayList<>();
    private ListAdapter mAdapter;

    /**
     * Chosen address id, set either from the preview's address or from the address picker.
     * orderSubmit refuses to run while it is empty.
     */
    private String mAddressId;
    /**
     * Holds the latest productOrder subscription so that a refresh can cancel one that is still
     * running.
     */
    private Disposable mDisposable;
    /**
     * Set from the submit response and read by paySuccess to open that order's detail.
     */
    private String mOrderId;
    /**
     * Total to pay from the last preview, handed to the payment dialog.
     */
    private String mAllMuch;

    /**
     * Stores all four values as string arguments so they come back through getParams. None of them
     * is checked here.
     */
    public static PayFragment newInstance(String cartId, String productId, String productSpecId, String num) {
        Bundle args = new Bundle();
        args.putString(KEY_CART_ID, cartId);
        args.putString(KEY_PRODUCT_ID, productId);
        args.putString(KEY_PRODUCT_SPEC_ID, productSpecId);
        args.putString(KEY_NUM, num);
        PayFragment fragment = new PayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        // Without arguments the four fields stay null and are sent as null in both requests.
        if (null != getArguments()) {
            mCartId = getArguments().getString(KEY_CART_ID);
            mProductId = getArguments().getString(KEY_PRODUCT_ID);
            mProductSpecId = getArguments().getString(KEY_PRODUCT_SPEC_ID);
            mNum = getArguments().getString(KEY_NUM);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_pay;
    }

    @OnClick({R.id.fl_address, R.id.tv_bottom_right, R.id.ll_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.fl_address) {
            // Opens the address picker under request code 100. The chosen address comes back in
            // onFragmentResult.
            startForResult(ReceiptAddressFragment.newInstance(1, false), 100);
        } else if (id == R.id.tv_bottom_right) {
            orderSubmit();
        } else if (id == R.id.ll_back) {
            // Hides the keyboard before leaving, since a remark field may still have focus.
            hideSoftInput();
            pop();
        }
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("确认订单");


        // The adapter wraps mDataList directly, so later refills only need notifyDataSetChanged.
        mAdapter = new ListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * Empty marker event posted on EventBus right after an order is submitted successfully.
     */
    public static class OrderSuccessEvent {

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request 100 is handled. Any other result leaves the current
        // address as it is.
        if (resultCode == RESULT_OK && requestCode == 100) {
            mRlShouldAddAdress.setVisibility(View.GONE);
            AddrListBean addr = data.getParcelable("address");
            mAddressId = addr.getAddrId();
            mTvAddress.setText(addr.getAddress());
            // Appends 先生 when sex is "1" and 女士 for any other value, including null.
            mTvName.setText(addr.getName() + ("1".equals(addr.getSex()) ? "先生" : "女士"));
            mTvPhone.setText(addr.getPhone());
            // Status "2" puts the tjdd_mr drawable below the name. setBounds is required because
            // setCompoundDrawables draws nothing for a drawable without bounds.
            if ("2".equals(addr.getStatus())) {
                Drawable drawable = getResources().getDrawable(R.drawable.tjdd_mr);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvName.setCompoundDrawables(null, null, null, drawable);
            } else {
                // Clears any drawable left over from an earlier address.
                mTvName.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only pull-to-refresh is used, because the list has no paging.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                productOrder();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The spinner shown here is dismissed in both productOrder callbacks.
        showLoading();
        productOrder();
    }

    /**
     * Runs on the main thread for each PaySuccessEvent delivered to this fragment. It opens the
     * detail of the order just submitted (mOrderId) and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent paySuccessEvent) {
        Intent intent = new Intent(_mActivity, OrderDetailActivity.class);
        intent.putExtra("id", mOrderId);
        startActivity(intent);
        pop();
    }

    private void orderSubmit() {
        // The address is checked first, so no request is sent without one.
        if (TextUtils.isEmpty(mAddressId)) {
            UIUtil.toast("请选择地址");
            return;
        }
        // Remarks are keyed by shop id, so entries sharing a shop id keep only the later remark.
        // For example, shop A with "fast" and shop B with "gift wrap" become an object like
        // {"A":"fast","B":"gift wrap"}. Gson's default settings leave out entries whose remark is
        // null.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < mDataList.size(); i++) {
            map.put(mDataList.get(i).getShopId(), mDataList.get(i).getRemark());
        }
        Gson gson = new Gson();
        String remark = gson.toJson(map);
        showLoading();
        // The token comes from the in-memory login data. The request passes through the project's
        // result-handling and scheduler transformers.
        ApiUtil.getInstance().getApi()
                .productOrderSubmit(MemoryData.getInstance().getVerifysBean().getToken(), mCartId, mProductId, mAddressId, remark, mProductSpecId, mNum)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    // Posted as soon as the order exists, before any payment choice is made.
                    EventBus.getDefault().post(new OrderSuccessEvent());
                    mOrderId = bean.getOrderId();

                    // The dialog gets the new order id and the total from the last preview.
                    PayTypeDialogFragment fragment = PayTypeDialogFragment.newInstance(bean.getOrderId(), mAllMuch);
                    fragment.setListener(new PayTypeDialogFragment.OnClickListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {
                            // Cancelling payment sends the user to the order list and closes this
                            // screen. The order has already been created at this point.
                            Intent intent = new Intent(_mActivity, OrderActivity.class);
                            startActivity(intent);
                            pop();
                        }
                    });
                    fragment.show(getChildFragmentManager(), null);
                }, throwable -> {
                    // On failure the error message is shown and the screen stays open, so the user
                    // can submit again.
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Fetches the order preview and repaints the total, the address and the shop list from it.
     */
    private void productOrder() {
        // Cancels an earlier request that is still in flight, so a slow older response cannot
        // overwrite a newer one.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = ApiUtil.getInstance().getApi()
                .productOrder(MemoryData.getInstance().getVerifysBean().getToken(), mCartId, mProductId, mProductSpecId, mNum)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    // Both callbacks stop the loading spinner and the refresh animation, whichever
                    // of the two started the call.
                    dismissLoading();
                    mRefresh.finishRefresh();
                    mAllMuch = bean.getAllPay();
                    mTvJine.setText("￥" + bean.getAllPay());
                    ProductOrderBean.Address address = bean.getAddress();
                    // A missing address object, or one with an empty id, shows the add-address
                    // prompt. mAddressId is then left as it was.
                    if (null != address) {
                        if (TextUtils.isEmpty(address.getAddrId())) {
                            mRlShouldAddAdress.setVisibility(View.VISIBLE);
                        } else {
                            mRlShouldAddAdress.setVisibility(View.GONE);
                            mAddressId = address.getAddrId();
                            // The preview's address uses getAddr, while the picker's AddrListBean
                            // uses getAddress. The rest of this block mirrors onFragmentResult.
                            mTvAddress.setText(address.getAddr());
                            mTvName.setText(address.getName() + ("1".equals(address.getSex()) ? "先生" : "女士"));
                            mTvPhone.setText(address.getPhone());
                            if ("2".equals(address.getStatus())) {
                                Drawable drawable = getResources().getDrawable(R.drawable.tjdd_mr);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                mTvName.setCompoundDrawables(null, null, null, drawable);
                            } else {
                                mTvName.setCompoundDrawables(null, null, null, null);
                            }
                        }
                    } else {
                        mRlShouldAddAdress.setVisibility(View.VISIBLE);
                    }
                    // Refilling in place keeps the adapter bound to the same list. Remarks typed
                    // before a refresh are replaced by the values in the new response.
                    mDataList.clear();
                    mDataList.addAll(bean.getList());
                    mAdapter.notifyDataSetChanged();
                }, throwable -> {
                    dismissLoading();
                    mRefresh.finishRefresh();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Binds one card per shop entry, showing its totals, a remark field and a nested list of
     * goods.
     */
    private class ListAdapter extends BaseQuickAdapter<ProductOrderBean.OrderList, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_pay, mDataList);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, @Nullable ProductOrderBean.OrderList item) {
            helper.setText(R.id.tv_shop_name, item.getShopName())
                    .setText(R.id.tv_total, "￥" + item.getAllMuch())
                    .setText(R.id.tv_yf, "￥" + item.getFreight())
                    .setText(R.id.tv_sf, "￥" + item.getRealMuch());

            // Views are recycled, so the watcher from the previous binding is kept in the view's
            // tag and removed before setText. Otherwise setText would write this item's remark
            // into the previous item, and watchers would pile up on the view.
            EditText etLy = helper.getView(R.id.et_ly);
            Object oldWatcher = etLy.getTag(R.id.et_ly);
            if (oldWatcher instanceof TextWatcher) {
                etLy.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            etLy.setText(item.getRemark());
            // Copies every edit back into the item, where orderSubmit later reads it.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setRemark(etLy.getText().toString());
                }
            };
            etLy.addTextChangedListener(watcher);
            etLy.setTag(R.id.et_ly, watcher);

            // A new nested adapter is built for this item's goods on each bind.
            RecyclerView recyclerView = helper.getView(R.id.recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(new ListGoodsAdapter(item.getOrderInfo()));
        }
    }

    /**
     * Binds goods rows by item type. Types 1 and 2 share item_pay_goods, and type 3 uses
     * item_pay_innovate.
     */
    private class ListGoodsAdapter extends BaseMultiItemQuickAdapter<ProductOrderBean.OrderInfo, BaseViewHolder> {


        public ListGoodsAdapter(@Nullable List<ProductOrderBean.OrderInfo> data) {
            super(data);
            addItemType(1, R.layout.item_pay_goods);
            addItemType(2, R.layout.item_pay_goods);
            addItemType(3, R.layout.item_pay_innovate);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, @Nullable ProductOrderBean.OrderInfo item) {
            // The three types differ in which manager label string they use. Type 3 also fills the
            // patent number with its years, and the inventor.
            switch (item.getItemType()) {
                case 3:
                    Glide.with(mFragment).load(item.getProductImg()).into((ImageView) helper.getView(R.id.iv_pic));

                    helper.setText(R.id.tv_title, item.getProductTitle())
                            .setText(R.id.tv_cxjl, getString(R.string.chuangxinjingli, item.getManager()))
                            .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller()))
                            .setText(R.id.tv_zlh, getString(R.string.zhuanlihao, item.getPatentNo(), item.getYears()))
                            .setText(R.id.tv_fmr, getString(R.string.famingren, item.getInventor()))
                            .setText(R.id.tv_price, item.getPrices())
                            .setText(R.id.tv_count, "X" + item.getNums());
                    break;
                case 2:
                    Glide.with(mFragment).load(item.getProductImg()).into((ImageView) helper.getView(R.id.iv_pic));

                    helper.setText(R.id.tv_title, item.getProductTitle())
                            .setText(R.id.tv_cxjl, getString(R.string.pinpaijingli, item.getManager()))
                            .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller()))
                            .setText(R.id.tv_price, item.getPrices())
                            .setText(R.id.tv_count, "X" + item.getNums());
                    break;
                case 1:
                    Glide.with(mFragment).load(item.getProductImg()).into((ImageView) helper.getView(R.id.iv_pic));

                    helper.setText(R.id.tv_title, item.getProductTitle())
                            .setText(R.id.tv_cxjl, getString(R.string.chanpinjingli, item.getManager()))
                            .setText(R.id.tv_jxs, getString(R.string.jingxiaoshang, item.getSeller()))
                            .setText(R.id.tv_price, item.getPrices())
                            .setText(R.id.tv_count, "X" + item.getNums());
                    break;
                default:
                    break;
            }

            // Each spec name is followed by a full-width semicolon, so [Red, L] gives "Red；L；". A
            // null or empty list hides the line.
            if (item.getSpecData() != null && item.getSpecData().size() > 0) {
                helper.setVisible(R.id.tv_specification_names, true);
                String names = "";
                for (int i = 0; i < item.getSpecData().size(); i++) {
                    names += item.getSpecData().get(i) + "；";
                }
                helper.setText(R.id.tv_specification_names, names);
            } else {
                helper.setGone(R.id.tv_specification_names, true);
            }
        }
    }

}
