/*
 * Builds one screen with two modes, chosen by the "from" argument: with from == 1 it loads a
 * preview for mId and lets the user submit a claim, and with any other value it shows an existing
 * order and offers actions based on the order's status. newInstance stores the id and mode in the
 * arguments, and getParams reads them back. initData sets the title and whether the address row
 * responds to taps, and loadData calls placeOrder or orderInfo for the same mode. mAddressId is
 * filled by a server response or by the address picker result (request code 100), and orderSubmit
 * refuses to run while it is empty. A successful submit posts ReceiveSuccessEvent and pops the
 * screen; a successful status change reloads the order through orderInfo.
 */
package com.lormetor.richislands.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.ScreenUtil;
import com.company.common.util.UIUtil;
import com.company.common.widget.CustomRoundAngleImageView;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.AddrListBean;
import com.lormetor.richislands.bean.OrderInfoBean;
import com.lormetor.richislands.bean.PlaceOrderBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.mine.LogisticsActivity;
import com.lormetor.richislands.ui.mine.ReceiptAddressActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class ReceiveDetailFragment extends BaseFragment {

    @BindView(R.id.view_status)
    View mViewStatus;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_bottom_right)
    TextView mTvRight;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_address_right)
    ImageView mIvAddressRight;
    @BindView(R.id.iv_pic)
    CustomRoundAngleImageView mIvPic;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_zlh)
    TextView mTvZlh;
    @BindView(R.id.tv_fmr)
    TextView mTvFmr;
    @BindView(R.id.tv_jl)
    TextView mTvJl;
    @BindView(R.id.tv_jxs)
    TextView mTvJxs;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_yf)
    TextView mTvYf;
    @BindView(R.id.et_ly)
    EditText mEtLy;

    /**
     * Id passed to newInstance; it is sent to placeOrder, orderSubmit and orderInfo, while
     * changeOrder uses the order id from the loaded response instead.
     */
    private String mId;
    /**
     * A value of 1 selects the submit mode and any other value selects the detail mode; missing
     * arguments leave it at 0, which means detail mode.
     */
    private int mFrom;
    /**
     * Null until a server response or the picker supplies an address; orderSubmit checks it with
     * TextUtils.isEmpty before sending anything.
     */
    private String mAddressId;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;


    /**
     * The "id" and "from" keys must match the ones getParams reads, or the fragment falls back to
     * null id and detail mode.
     */
    public static final ReceiveDetailFragment newInstance(String id, int from) {
        ReceiveDetailFragment fragment = new ReceiveDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        // Without arguments both fields keep their defaults (null and 0), so loadData goes down
        // the orderInfo path.
        if (null != getArguments()) {
            mId = getArguments().getString("id");
            mFrom = getArguments().getInt("from");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_receive_detail;
    }

    /**
     * Both ids are wired to this method by the generated binding class through a debouncing click
     * listener.
     */
    @OnClick({R.id.ll_back, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                pop();
                break;

            case R.id.rl_address:
                // Request code 100 is the value both onFragmentResult and onActivityResult test
                // before reading the "address" parcelable.
                startActivityForResult(new Intent(_mActivity, ReceiptAddressActivity.class), 100);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();

        // Sizes the placeholder view to the status bar height at full width, so the content below
        // starts under the system bar.
        int statusHeight = ScreenUtil.getStatusBarHeight(_mActivity.getApplicationContext());

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, statusHeight);
        mViewStatus.setLayoutParams(layoutParams1);

        // The mode decides both the title and whether tapping rl_address can open the address
        // picker.
        if (mFrom == 1) {
            mTvTitle.setText("提交订单");
            rl_address.setClickable(true);
        } else {
            mTvTitle.setText("领取详情");
            rl_address.setClickable(false);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        if (mFrom == 1) {
            placeOrder();
        } else {
            orderInfo();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                AddrListBean addrListBean = data.getParcelable("address");
                mAddressId = addrListBean.getAddrId();
                mTvAddress.setText(addrListBean.getAddress());
                // A sex of "1" appends one suffix, and any other value, including null, appends
                // the other.
                mTvName.setText(addrListBean.getName() + ("1".equals(addrListBean.getSex()) ? "先生" : "女士"));
                mTvPhone.setText(addrListBean.getPhone());
                // Status "2" puts the tjdd_mr drawable under the name. setBounds is required
                // because setCompoundDrawables draws nothing without bounds, and the else branch
                // clears the drawable so a marker from an earlier address does not remain.
                if ("2".equals(addrListBean.getStatus())) {
                    Drawable drawableRight = getResources().getDrawable(R.drawable.tjdd_mr);
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    mTvName.setCompoundDrawables(null, null, null, drawableRight);
                } else {
                    mTvName.setCompoundDrawables(null, null, null, null);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                if (null != data && null != data.getExtras()) {
                    AddrListBean addrListBean = data.getExtras().getParcelable("address");
                    mAddressId = addrListBean.getAddrId();
                    mTvAddress.setText(addrListBean.getAddress());
                    mTvName.setText(addrListBean.getName() + ("1".equals(addrListBean.getSex()) ? "先生" : "女士"));
                    mTvPhone.setText(addrListBean.getPhone());
                    if ("2".equals(addrListBean.getStatus())) {
                        Drawable drawableRight = getResources().getDrawable(R.drawable.tjdd_mr);
                        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                        mTvName.setCompoundDrawables(null, null, null, drawableRight);
                    } else {
                        mTvName.setCompoundDrawables(null, null, null, null);
                    }
                }
            }
        }
    }

    /**
     * Submit mode: fetches the preview for mId, fills the address and item views, and makes the
     * right bottom button the submit trigger.
     */
    private void placeOrder() {
        showLoading();
        ApiUtil.getInstance().getApi().placeOrder(
                MemoryData.getInstance().getVerifysBean().getToken(),
                mId
        )
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(placeOrderBean -> {
                    dismissLoading();
                    final PlaceOrderBean.Address address = placeOrderBean.getAddress();
                    // When the response has no address, mAddressId keeps its previous value, which
                    // is null on first load, so a submit will ask for an address.
                    if (null != address) {
                        mAddressId = address.getAddrId();
                        mTvAddress.setText(address.getAddr());
                        mTvName.setText(address.getName() + ("1".equals(address.getSex()) ? "先生" : "女士"));
                        mTvPhone.setText(address.getPhone());
                        if ("2".equals(address.getStatus())) {
                            Drawable drawableRight = getResources().getDrawable(R.drawable.tjdd_mr);
                            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                            mTvName.setCompoundDrawables(null, null, null, drawableRight);
                        } else {
                            mTvName.setCompoundDrawables(null, null, null, null);
                        }
                    }

                    final PlaceOrderBean.OrderInfo orderInfo = placeOrderBean.getOrderInfo();
                    if (null != orderInfo) {
                        mTvGoodsTitle.setText(orderInfo.getProductTitle());
                        // The shop line falls back to the seller when the shop name is null or
                        // empty.
                        if (TextUtils.isEmpty(orderInfo.getShopName())) {
                            mTvShopName.setText(orderInfo.getSeller());
                        } else {
                            mTvShopName.setText(orderInfo.getShopName());
                        }
                        mTvJxs.setText(getString(R.string.jingxiaoshang, orderInfo.getSeller()));
                        Glide.with(mFragment).load(orderInfo.getProductImg()).into(mIvPic);
                        // Types 1 and 2 allow a two-line title and hide mTvZlh and mTvFmr. Type 3
                        // uses a one-line title and shows mTvZlh (built from getPatentNo and
                        // getYears) and mTvFmr. Any other type leaves the line count and
                        // visibility as they already are.
                        if (orderInfo.getProductType() == 1) {//产品
                            mTvGoodsTitle.setMaxLines(2);
                            mTvJl.setText(getString(R.string.chanpinjingli, orderInfo.getManager()));
                            mTvZlh.setVisibility(View.GONE);
                            mTvFmr.setVisibility(View.GONE);
                        } else if (orderInfo.getProductType() == 2) {//品牌
                            mTvGoodsTitle.setMaxLines(2);
                            mTvJl.setText(getString(R.string.pinpaijingli, orderInfo.getManager()));
                            mTvZlh.setVisibility(View.GONE);
                            mTvFmr.setVisibility(View.GONE);
                        } else if (orderInfo.getProductType() == 3) {//创新
                            mTvGoodsTitle.setMaxLines(1);
                            mTvJl.setText(getString(R.string.chuangxinjingli, orderInfo.getManager()));
                            mTvZlh.setText(getString(R.string.zhuanlihao, orderInfo.getPatentNo(), orderInfo.getYears()));
                            mTvFmr.setText(getString(R.string.famingren, orderInfo.getInventor()));
                            mTvZlh.setVisibility(View.VISIBLE);
                            mTvFmr.setVisibility(View.VISIBLE);
                        }
                        mTvPrice.setText(orderInfo.getPrices());
                        // A count of 3 shows as "X3"; the total and freight get the currency sign
                        // prepended, and the price is shown as received.
                        mTvCount.setText("X" + orderInfo.getNums());
                        mTvTotal.setText("￥" + orderInfo.getAllMuch());
                        mTvYf.setText("￥" + orderInfo.getFreight());
                    }

                    // The listener is attached only after a successful load, so submitting is
                    // impossible before the preview arrives; the keyboard is hidden first because
                    // the remark field may have focus.
                    mTvLeft.setVisibility(View.GONE);
                    mTvRight.setText("马上领取");
                    mTvRight.setOnClickListener(v -> {
                        hideSoftInput();
                        orderSubmit();
                    });

                }, throwable -> {
                    // Every request in this class handles errors the same way: it hides the
                    // loading indicator and toasts the throwable's message, leaving the screen as
                    // it was.
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Sends mId, the chosen address id and the remark text. On success it toasts the server's
     * message, posts ReceiveSuccessEvent for subscribers and closes the screen.
     */
    private void orderSubmit() {
        if (TextUtils.isEmpty(mAddressId)) {
            UIUtil.toast("请选择收货地址");
            return;
        }
        showLoading();
        ApiUtil.getInstance().getApi().orderSubmit(
                MemoryData.getInstance().getVerifysBean().getToken(),
                mId,
                mAddressId,
                mEtLy.getText().toString()
        )
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(s -> {
                    dismissLoading();
                    UIUtil.toast(s);
                    // The event is posted before pop, so listeners on the default EventBus can
                    // refresh while this fragment is being removed; it carries no data.
                    EventBus.getDefault().post(new ReceiveSuccessEvent());
                    pop();
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Detail mode: loads the order for mId and fills the header, the first listed item, the totals
     * and a read-only remark, then sets up the bottom buttons from the order status.
     */
    private void orderInfo() {
        showLoading();
        ApiUtil.getInstance().getApi().orderInfo(
                MemoryData.getInstance().getVerifysBean().getToken(),
                mId
        )
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(orderInfoBean -> {
                    dismissLoading();
                    final OrderInfoBean.Address address = orderInfoBean.getAddress();
                    if (null != address) {
                        mAddressId = address.getAddrId();
                        mTvAddress.setText(address.getAddr());
                        mTvName.setText(address.getName() + ("1".equals(address.getSex()) ? "先生" : "女士"));
                        mTvPhone.setText(address.getPhone());
                        if ("2".equals(address.getStatus())) {
                            Drawable drawableRight = getResources().getDrawable(R.drawable.tjdd_mr);
                            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                            mTvName.setCompoundDrawables(null, null, null, drawableRight);
                        } else {
                            mTvName.setCompoundDrawables(null, null, null, null);
                        }
                    }

                    final OrderInfoBean.OrderInfo orderInfo = orderInfoBean.getOrderInfo();
                    if (null != orderInfo) {

                        mTvShopName.setText(orderInfo.getShopName());
                        mTvOrderNo.setText(orderInfo.getOrderNo());
                        mTvOrderTime.setText(orderInfo.getOrderCreateTime());

                        // Only the first entry of the order list is shown; a null or empty list
                        // leaves the item views as they were, while the totals below are still
                        // filled.
                        OrderInfoBean.OrderList item = null;
                        if (null != orderInfo.getOrderList() && orderInfo.getOrderList().size() > 0) {
                            item = orderInfo.getOrderList().get(0);
                        }

                        if (null != item) {
                            mTvGoodsTitle.setText(item.getProductTitle());
                            mTvJxs.setText(getString(R.string.jingxiaoshang, item.getSeller()));
                            Glide.with(mFragment).load(item.getProductImg()).into(mIvPic);
                            if (item.getProductType() == 1) {//产品
                                mTvGoodsTitle.setMaxLines(2);
                                mTvJl.setText(getString(R.string.chanpinjingli, item.getManager()));
                                mTvZlh.setVisibility(View.GONE);
                                mTvFmr.setVisibility(View.GONE);
                            } else if (item.getProductType() == 2) {//品牌
                                mTvGoodsTitle.setMaxLines(2);
                                mTvJl.setText(getString(R.string.pinpaijingli, item.getManager()));
                                mTvZlh.setVisibility(View.GONE);
                                mTvFmr.setVisibility(View.GONE);
                            } else if (item.getProductType() == 3) {//创新
                                mTvGoodsTitle.setMaxLines(1);
                                mTvJl.setText(getString(R.string.chuangxinjingli, item.getManager()));
                                mTvZlh.setText(getString(R.string.zhuanlihao, item.getPatentNo(), item.getYears()));
                                mTvFmr.setText(getString(R.string.famingren, item.getInventor()));
                                mTvZlh.setVisibility(View.VISIBLE);
                                mTvFmr.setVisibility(View.VISIBLE);
                            }
                            mTvPrice.setText(item.getPrices());
                            mTvCount.setText("X" + item.getNums());
                        }

                        mTvTotal.setText("￥" + orderInfo.getAllMuch());
                        mTvYf.setText("￥" + orderInfo.getFreight());
                        mEtLy.setText(orderInfo.getRemarks());
                        // The remark comes from the server and editing is turned off, because
                        // detail mode never sends it back.
                        mEtLy.setEnabled(false);

                        // Status "1" shows only the left text, with no listener set here. Status
                        // "2" shows both buttons, one for logistics and one for confirming
                        // receipt. Any other status shows the left text alone.
                        if ("1".equals(orderInfo.getStatus())) {
                            mTvLeft.setVisibility(View.VISIBLE);
                            mTvRight.setVisibility(View.GONE);
                            mTvLeft.setText("等待发货");
                        } else if ("2".equals(orderInfo.getStatus())) {
                            mTvLeft.setVisibility(View.VISIBLE);
                            mTvRight.setVisibility(View.VISIBLE);
                            mTvLeft.setText("查看物流");
                            mTvRight.setText("确认收货");

                            mTvLeft.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The order id is passed under the "id" extra to
                                    // LogisticsActivity.
                                    Intent wuliu = new Intent(_mActivity, LogisticsActivity.class);
                                    wuliu.putExtra("id", orderInfo.getOrderId());
                                    startActivity(wuliu);
                                }
                            });

                            mTvRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirming receipt sends status "2" with this order's id; on
                                    // success changeOrder reloads the order, so the buttons are
                                    // rebuilt from the new status.
                                    changeOrder(orderInfo.getOrderId(), "2");
                                }
                            });
                        } else {
                            mTvLeft.setVisibility(View.VISIBLE);
                            mTvRight.setVisibility(View.GONE);
                            mTvLeft.setText("订单已完成");
                        }
                    }
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Posts a new status for an order, toasts the server's message and reloads it with orderInfo,
     * so the screen reflects the change without being reopened.
     */
    final void changeOrder(String orderId, String status) {
        showLoading();
        ApiUtil.getInstance().getApi().changeOrder(
                MemoryData.getInstance().getVerifysBean().getToken(),
                orderId,
                status
        )
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(s -> {
                    dismissLoading();
                    UIUtil.toast(s);
                    orderInfo();
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });
    }

    /**
     * Empty marker event posted on the default EventBus after a successful submit.
     */
    public static final class ReceiveSuccessEvent {
    }
}
