/*
 * Collects a courier and a tracking number for one order and submits them as a shipment. The
 * courier is picked in ChooseExpressFragment, which is started for a result with request code 100;
 * its id and name come back in onFragmentResult. deliverGoods checks both inputs and sends the
 * request with the user's token. On success it posts DeliverGoodsSuccessEvent so that order lists
 * can reload, then closes the activity.
 */
package com.lormetor.richislands.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.constant.MemoryData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class SendGoodsFragment extends BaseFragment {
    
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.et_no)
    EditText mEtNo;
    
    /**
     * Read from the "orderId" argument set by newInstance and sent unchanged with the shipment.
     */
    private String mOrderId;
    
    /**
     * Set only by a courier pick result. It stays null until then, and deliverGoods refuses to
     * submit while it is empty.
     */
    private String mExpressId;
    private String mExpressName;
    
    public static SendGoodsFragment newInstance(String id) {
        SendGoodsFragment fragment = new SendGoodsFragment();
        Bundle args = new Bundle();
        args.putString("orderId", id);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void getParams() {
        super.getParams();
        if (getArguments() != null) {
            mOrderId = getArguments().getString("orderId");
        }
    }
    
    @OnClick({R.id.ll_back, R.id.tv_company, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Hides the keyboard before any of the three actions, including leaving the screen.
        hideSoftInput();
        switch (view.getId()) {
            case R.id.ll_back:
                _mActivity.finish();
                break;
            case R.id.tv_company:
                startForResult(new ChooseExpressFragment(), 100);
                break;
            case R.id.btn_submit:
                deliverGoods();
                break;
        }
    }
    
    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("去发货");
    }
    
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // -1 is Android's RESULT_OK value. Any other result, such as a cancelled pick, keeps the
        // earlier choice.
        if (resultCode == -1 && requestCode == 100) {
            mExpressId = data.getString("id");
            mExpressName = data.getString("name");
            mTvCompany.setText(mExpressName);
        }
    }
    
    //发货
    private void deliverGoods() {
        if (TextUtils.isEmpty(mExpressId)) {
            UIUtil.toast("请选择快递公司");
            return;
        }
        if (TextUtils.isEmpty(mEtNo.getText())) {
            // An empty tracking number shows the field's own hint as the message.
            UIUtil.toast(mEtNo.getHint().toString());
            return;
        }
        showLoading();
        ApiUtil.getInstance().getApi().deliverGoods(MemoryData.getInstance().getVerifysBean().getToken(),
                        mOrderId, mExpressId, mEtNo.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(s -> {
                    dismissLoading();
                    UIUtil.toast(s);
                    EventBus.getDefault().post(new DeliverGoodsSuccessEvent());
                    _mActivity.finish();
                }, e -> {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }
    
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_send_goods;
    }
    
    
    /**
     * @Description: 去发货后需通知列表更新的事件
     */
    public final static class DeliverGoodsSuccessEvent {
    }
}
