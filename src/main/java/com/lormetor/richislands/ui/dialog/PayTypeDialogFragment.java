/*
 * Shows a bottom-anchored dialog that reads an order id and amount from its arguments, lets the
 * user pick one of two payment methods and then pays the order. Tapping a row or its checkbox
 * stores the method code in mPayType. The submit button sends the token, that code and the order
 * id to the server, and the returned string goes to wxpay or alipay depending on the code. A
 * successful payment sets mPaid, posts a PaySuccessEvent and dismisses. The dismiss listener
 * installed in onStart calls the listener's onCancel only while mPaid is still false.
 */
package com.lormetor.richislands.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.company.common.dialog.LoadingProgress;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.event.PaySuccessEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayTypeDialogFragment extends DialogFragment {

    Unbinder bind;
    @BindView(R.id.tv_jine)
    TextView mTvJine;
    @BindView(R.id.cb_zfb)
    CheckBox mCbZfb;
    @BindView(R.id.cb_wx)
    CheckBox mCbWx;
    private OnClickListener listener;
    private String mOrderId;
    private String mJine;
    private String mPayType;//1 微信  2 支付宝
    private LoadingProgress mLoadingDialog;
    /**
     * Set only by the two payment success callbacks and read by the dismiss listener to tell a
     * paid close from a cancel.
     */
    private boolean mPaid;
    /** The pay request, disposed with the view so a late answer reaches no detached fragment. */
    private Disposable mDisposable;

    /**
     * The values go into the arguments Bundle rather than fields so they survive the fragment
     * being recreated; onCreateView reads them back under the same "orderId" and "jine" keys.
     */
    public static PayTypeDialogFragment newInstance(String orderId, String jine) {
        PayTypeDialogFragment fragment = new PayTypeDialogFragment();
        Bundle extras = new Bundle();
        extras.putString("jine", jine);
        extras.putString("orderId", orderId);
        fragment.setArguments(extras);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_pay_type, container, false);
        bind = ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        // Without arguments both fields stay null, so the amount label shows no text and payOrder
        // stops with its unknown-order toast.
        if (arguments != null) {
            mOrderId = getArguments().getString("orderId");
            mJine = getArguments().getString("jine");
        }

        mTvJine.setText(mJine);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the dialog to the bottom with a transparent background and widens it to the full
        // screen width in pixels, while the height follows the content.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = metrics.widthPixels;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        // 对话框未支付关闭时通知取消
        // onDismiss first, as the listener this one replaces did, so the fragment is removed too.
        getDialog().setOnDismissListener(di -> {
            onDismiss(di);
            if (listener != null && !mPaid) {
                listener.onCancel();
            }
        });
    }

    @OnClick({R.id.ll_zfb, R.id.ll_wx, R.id.cb_zfb, R.id.cb_wx, R.id.btn_submit})
    public void onViewClicked(View view) {
        // A row and its checkbox share one branch, so tapping either selects the same method. Both
        // boxes are set explicitly, so exactly one ends up checked even when the tap has just
        // toggled the clicked box off.
        switch (view.getId()) {
            case R.id.ll_zfb:
            case R.id.cb_zfb:
                mPayType = "2";
                mCbZfb.setChecked(true);
                mCbWx.setChecked(false);
                break;
            case R.id.ll_wx:
            case R.id.cb_wx:
                mPayType = "1";
                mCbZfb.setChecked(false);
                mCbWx.setChecked(true);
                break;
            case R.id.btn_submit:
                payOrder();
                break;
        }
    }

    private void payOrder() {
        // Both checks run before any request. A missing order id, or no method picked yet
        // (mPayType is null until a row is tapped), ends with a toast and no call.
        if (TextUtils.isEmpty(mOrderId)) {
            UIUtil.toast("未知订单");
            return;
        }

        if (TextUtils.isEmpty(mPayType)) {
            UIUtil.toast("请选择支付方式");
            return;
        }

        // The token comes from the in-memory verify data. After handleResult, the body arrives as
        // a String whose form depends on the code: a JSON map for "1" and order info for "2". The
        // Disposable is kept so onDestroyView can drop the request.
        mDisposable = ApiUtil.getInstance().getApi().payOrder(MemoryData.getInstance().getVerifysBean().getToken(),mPayType,mOrderId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                    dismissLoading();
                    if ("1".equals(mPayType)) {
                        wxpay(data);
                    } else if ("2".equals(mPayType)) {
                        alipay(data);
                    }
                }, e -> {
                    // Failures from the request or from handleResult are shown to the user only as
                    // their message text.
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stays null until submit has passed both checks at least once.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * 微信支付
     */
    private void wxpay(String data) {
        // The body must be a JSON object with string values. Each of the six keys read below fills
        // one setter, and a key that is absent just passes null.
        Map<String, String> map = new Gson().fromJson(data, new TypeToken<Map<String, String>>() {
        }.getType());
        WXPay payBusiness = WXPay.getInstance();
        WXPayInfoImpli info = new WXPayInfoImpli();
        info.setTimestamp(map.get("timestamp"));
        info.setSign(map.get("sign"));
        info.setPrepayId(map.get("prepayid"));
        info.setPartnerid(map.get("partnerid"));
        info.setAppid(map.get("appid"));
        info.setNonceStr(map.get("noncestr"));
        // A fixed value that is not taken from the server response.
        info.setPackageValue("Sign=WXPay");
        // The failed and cancel callbacks only show a toast and leave the dialog open, so the user
        // can retry or switch methods.
        EasyPay.pay(payBusiness, getActivity(), info, new IPayCallback() {
            @Override
            public void success() {
                UIUtil.toast("支付成功");
                // mPaid keeps the dismiss listener from reporting a cancel.
                mPaid = true;
                EventBus.getDefault().post(new PaySuccessEvent());
                dismiss();
            }

            @Override
            public void failed(int code, String message) {
                UIUtil.toast("支付失败");
            }

            @Override
            public void cancel() {
                UIUtil.toast("支付取消");
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void alipay(String data) {
        AliPay payBusiness = new AliPay();
        AlipayInfoImpli info = new AlipayInfoImpli();
        // Unlike the WXPay path, the server string is passed whole as the order info and is not
        // parsed.
        info.setOrderInfo(data);
        EasyPay.pay(payBusiness, getActivity(), info, new IPayCallback() {
            @Override
            public void success() {
                UIUtil.toast("支付成功");
                // Set before dismiss(), as in wxpay.
                mPaid = true;
                EventBus.getDefault().post(new PaySuccessEvent());
                dismiss();
            }

            @Override
            public void failed(int code, String message) {
                UIUtil.toast("支付失败");
            }

            @Override
            public void cancel() {
                UIUtil.toast("支付取消");
            }
        });
    }

    /**
     * The progress dialog is created on first use and reused after that.
     */
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingProgress(getActivity());
        }
        mLoadingDialog.show();
    }

    /**
     * Does nothing if showLoading has never run.
     */
    public void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * If no listener is set, a close without payment goes unreported.
     */
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onConfirm();

        void onCancel();
    }
}
