/*
 * Lets the user create or edit a delivery address in an activity. An id extra switches it to edit
 * mode, where the saved address is fetched and copied into the form; otherwise the form starts
 * empty with the first gender option selected. Tapping the region field opens a picker screen
 * whose ChooseAreaEvent fills the region text and the id triple kept in mAddressId. Submit checks
 * the fields in order, sends the form, then posts an address-submitted event and closes.
 */
package com.lormetor.richislands.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.common.base.BaseActivity;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.DistributeActivity;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_xxdz)
    EditText mEtXxdz;
    @BindView(R.id.et_lxr)
    EditText mEtLxr;
    @BindView(R.id.rb_nan)
    RadioButton mRbNan;
    @BindView(R.id.rb_nv)
    RadioButton mRbNv;
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.cb_mr)
    CheckBox mCbMr;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Gender code sent to the server: "1" for rb_nan, "2" for any other checked button; the
     * RadioGroup listener keeps it in step.
     */
    private String mSex = "1";
    /**
     * Id of the address being edited; null or empty means a new address, and an empty string is
     * sent in its place on submit.
     */
    private String mId;
    /**
     * Comma-joined region ids, set either by a picker event or from the fetched address, and sent
     * unchanged on submit.
     */
    private String mAddressId;

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();

        mId = getIntent().getStringExtra("id");

        if (TextUtils.isEmpty(mId)) {
            mTvTitle.setText("新建收货地址");
        } else {
            mTvTitle.setText("编辑收货地址");
        }

    }

    @Override
    public void loadData() {
        super.loadData();

        if (!TextUtils.isEmpty(mId)) {
            editAddress();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Attached before the setChecked call below, so the default check, and any check made by
        // editAddress, also updates mSex.
        mRg.setOnCheckedChangeListener((group, checkId) -> {
            if (checkId == R.id.rb_nan) {
                mSex = "1";
            } else {
                mSex = "2";
            }
        });

        mRbNan.setChecked(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseArea(ChooseAreaThreeFragment.ChooseAreaEvent event){
        mEtAddress.setText(event.pName + event.cName + event.aName);
        // For example pId 11, cId 1101 and aId 110105 give "11,1101,110105", while the shown text
        // is the three names run together with no separator.
        mAddressId = event.pId + "," + event.cId + "," + event.aId;
    }




    @OnClick({R.id.ll_back,R.id.et_address,R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back: {
                finish();
                break;
            }
            case R.id.et_address:{
                // Only starts the picker; the chosen region arrives later through chooseArea.
                DistributeActivity.distribute(this,"choose_area",null);
                break;
            }
            case R.id.btn_submit:{
                addressSubmit();
                break;
            }
        }
    }


    private void editAddress() {
        showLoading();
        ApiUtil.getInstance().getApi().editAddr(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();

                    mAddressId = bean.getAddressIds();
                    mEtAddress.setText(bean.getLocation());
                    mEtXxdz.setText(bean.getAddress());
                    mEtLxr.setText(bean.getName());
                    mEtPhone.setText(bean.getPhone());
                    // Status "2" checks the default box and any other value leaves it unchecked;
                    // submit maps the box back the same way.
                    mCbMr.setChecked("2".equals(bean.getStatus()));
                    if ("1".equals(bean.getSex())) {
                        mRbNan.setChecked(true);
                    } else {
                        mRbNv.setChecked(true);
                    }

                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });

    }

    private void addressSubmit() {
        // Checks run in this order and stop at the first failure, toasting that field's hint as
        // the message, so each of these fields needs a hint set in the layout.
        if (TextUtils.isEmpty(mEtAddress.getText())) {
            UIUtil.toast(mEtAddress.getHint().toString());
            return;
        }

        if (TextUtils.isEmpty(mEtXxdz.getText())) {
            UIUtil.toast(mEtXxdz.getHint().toString());
            return;
        }

        if (TextUtils.isEmpty(mEtLxr.getText())) {
            UIUtil.toast(mEtLxr.getHint().toString());
            return;
        }

        if (TextUtils.isEmpty(mEtPhone.getText())) {
            UIUtil.toast(mEtPhone.getHint().toString());
            return;
        }

        // Only the length is checked: any 11-character text passes, while a 10- or 12-character
        // one is rejected.
        if (mEtPhone.getText().length() != 11) {
            UIUtil.toast("请输入正确的手机号");
            return;
        }
        showLoading();
        // The argument order is token, address id (empty for a new one), region ids, detail text,
        // contact name, gender code, phone, and default flag "2" or "1".
        ApiUtil.getInstance().getApi().addrSubmit(
                MemoryData.getInstance().getVerifysBean().getToken(), TextUtils.isEmpty(mId) ? "" : mId, mAddressId, mEtXxdz.getText().toString(),
                mEtLxr.getText().toString(), mSex, mEtPhone.getText().toString(), mCbMr.isChecked() ? "2" : "1"
        ).observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();
                    // Posts AddAddressFragment's event type, not this class's, so only subscribers
                    // to that type are notified.
                    EventBus.getDefault().post(new AddAddressFragment.AddressSubmitEvent());
                    finish();
                }, throwable -> {
                    dismissLoading();
                    UIUtil.toast(throwable.getMessage());
                });

    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_add_address;
    }



    public static final class AddressSubmitEvent {
    }

}
