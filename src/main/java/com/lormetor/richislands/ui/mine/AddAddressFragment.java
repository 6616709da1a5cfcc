/*
 * Fragment version of the address form: the same create-or-edit flow as the activity, but its
 * parameters arrive as arguments from newInstance and closing pops the fragment. A "from" argument
 * changes what happens after a successful create: with value 1, the returned address is handed
 * back as a fragment result instead of being announced on the event bus. Otherwise it posts this
 * class's AddressSubmitEvent and pops.
 */
package com.lormetor.richislands.ui.mine;

import android.os.Bundle;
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

import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.DistributeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAddressFragment extends BaseFragment {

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
    private String mSex = "1";
    private String mId; // 修改或者编辑时传递过来的id
    /**
     * Comma-joined province, city and area ids, e.g. "11,1101,110105", filled by chooseArea or
     * editAddress.
     */
    private String mAddressId;
    /**
     * Caller marker read from the arguments; it is 0 when no arguments were given, and only 1 gets
     * special handling in addressSubmit.
     */
    private int mFrom;

    /**
     * Both values go into the argument bundle so they survive fragment re-creation; addrId may be
     * null or empty for a new address.
     */
    public static final AddAddressFragment newInstance(String addrId, int from) {
        AddAddressFragment addAddressFragment = new AddAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", addrId);
        bundle.putInt("from", from);
        addAddressFragment.setArguments(bundle);
        return addAddressFragment;
    }

    @Override
    public void getParams() {
        super.getParams();

        // Without arguments mId stays null and mFrom stays 0, which puts the screen in create mode
        // with the default post-submit path.
        if (getArguments() != null) {
            mId = getArguments().getString("id");
            mFrom = getArguments().getInt("from");
        }


    }

    @OnClick({R.id.ll_back,R.id.et_address,R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back: {
                pop();
                break;
            }
            case R.id.et_address:{
                // The picker is launched from the host activity; its choice comes back to
                // chooseArea as a ChooseAreaEvent.
                DistributeActivity.distribute(_mActivity,"choose_area",null);
                break;
            }
            case R.id.btn_submit:{
                addressSubmit();
                break;
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Reads mId, so it depends on getParams having filled it from the arguments.
        if (TextUtils.isEmpty(mId)) {
            mTvTitle.setText("新建收货地址");
        } else {
            mTvTitle.setText("编辑收货地址");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mRg.setOnCheckedChangeListener((group, checkId) -> {
            if (checkId == R.id.rb_nan) {
                mSex = "1";
            } else {
                mSex = "2";
            }
        });

        // The listener is already attached, so this default goes through it and sets mSex; a check
        // made by editAddress is routed the same way.
        mRbNan.setChecked(true);

    }

    @Override
    public void loadData() {
        super.loadData();
        // Only edit mode fetches anything; a new address starts blank.
        if (!TextUtils.isEmpty(mId)) {
            editAddress();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseArea(ChooseAreaThreeFragment.ChooseAreaEvent event){
        mEtAddress.setText(event.pName + event.cName + event.aName);
        mAddressId = event.pId + "," + event.cId + "," + event.aId;
    }

    private void editAddress() {
        showLoading();
        ApiUtil.getInstance().getApi().editAddr(MemoryData.getInstance().getVerifysBean().getToken(), mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();

                    // Keeps the stored region ids, so an unchanged region is sent back as it came;
                    // picking a new region overwrites them.
                    mAddressId = bean.getAddressIds();
                    mEtAddress.setText(bean.getLocation());
                    mEtXxdz.setText(bean.getAddress());
                    mEtLxr.setText(bean.getName());
                    mEtPhone.setText(bean.getPhone());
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

    /**
     * Validation stops at the first empty field and shows its hint as the error, then requires the
     * phone text to be exactly 11 characters.
     */
    private void addressSubmit() {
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

        if (mEtPhone.getText().length() != 11) {
            UIUtil.toast("请输入正确的手机号");
            return;
        }
        showLoading();
        // An empty mId becomes "", so the server receives an empty id for a new address; the
        // default flag is "2" when checked and "1" otherwise, matching how editAddress reads
        // status.
        ApiUtil.getInstance().getApi().addrSubmit(
                MemoryData.getInstance().getVerifysBean().getToken(), TextUtils.isEmpty(mId) ? "" : mId, mAddressId, mEtXxdz.getText().toString(),
                mEtLxr.getText().toString(), mSex, mEtPhone.getText().toString(), mCbMr.isChecked() ? "2" : "1"
        ).observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                    dismissLoading();

                    // With mFrom 1, a non-null response and create mode, the returned object goes
                    // into the result bundle under "address" and the fragment pops without an
                    // event. Editing from that caller, or any other caller, falls through to the
                    // event. E.g. mFrom 1 with mId "" takes this branch, but mFrom 1 with mId "7"
                    // does not.
                    if (mFrom == 1 && bean != null && TextUtils.isEmpty(mId)) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("address", bean);
                        setFragmentResult(-1, bundle);
                        pop();
                        return;
                    }
                    // This is the fragment's own event type, the same one AddAddressActivity
                    // posts.
                    EventBus.getDefault().post(new AddressSubmitEvent());
                    pop();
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
