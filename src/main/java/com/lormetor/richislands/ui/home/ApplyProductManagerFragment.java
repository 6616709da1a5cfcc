/*
 * Shows a form for applying for product-manager certification and uploads it. The user enters a
 * name, ID number and phone, and picks a front and a back ID-card photo from the gallery or
 * camera. Each chosen photo's path is kept in a field and previewed in its ImageView. On submit,
 * authSubmit checks the inputs in a fixed order and stops at the first failure. It then posts a
 * multipart form built from those fields and, on success, shows a dialog that closes this page
 * when clicked.
 */
package com.lormetor.richislands.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.company.common.WebViewActivity;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.ui.dialog.ApplySuccessDialogFragment;
import com.lormetor.richislands.util.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**产品经理认证
 *
 */
public class ApplyProductManagerFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.et_reason)
    EditText mEtReason;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_id_code)
    EditText mEtIdCode;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.iv_sfzzm)
    ImageView mIvSfzzm;
    @BindView(R.id.iv_sfzfm)
    ImageView mIvSfzfm;
    @BindView(R.id.tv_apply_info)
    TextView mTvApplyInfo;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.et_company)
    EditText mEtCompany;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.et_role)
    EditText mEtRole;
    /**
     * Path of the chosen front ID photo, set by chooseImage(1) through getPath; authSubmit refuses
     * to send while it is empty.
     */
    private String mZmz;
    /**
     * Path of the chosen back ID photo, set by chooseImage(2) or any other type value; authSubmit
     * also requires it.
     */
    private String mFmz;

    /**
     * Stores id and type as string arguments, but getParams here only calls super, so neither is
     * read back in this class.
     */
    public static ApplyProductManagerFragment newInstance(String id,String type){
        ApplyProductManagerFragment fragment = new ApplyProductManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
    }

    @OnClick({R.id.btn_submit, R.id.iv_sfzfm, R.id.iv_sfzzm, R.id.ll_back, R.id.tv_apply_info})
    public void onViewClicked(View view) {
        // The two photo views pass different type codes: iv_sfzzm gives 1 and fills the front
        // slot, iv_sfzfm gives 2 and fills the back slot.
        switch (view.getId()) {
            case R.id.btn_submit:
                authSubmit();
                break;
            case R.id.iv_sfzfm:
                chooseImage(2);
                break;
            case R.id.iv_sfzzm:
                chooseImage(1);
                break;
            case R.id.ll_back:
                pop();
                break;
            case R.id.tv_apply_info:
                // The page's host is the system property richislands.base_url when it is set, as
                // in NetWorkManager, so a run can point it at this machine.
                WebViewActivity.gotoWeb(_mActivity,"申请须知",System.getProperty("richislands.base_url", "http://app.portal.example/") + "Index/Index/apply_agreement");
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_apply_product_manager;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("认证");
    }

    //上传审核
    private void authSubmit() {
        // The empty-field checks toast each field's own hint text, so the message shown depends on
        // the layout's hint.
        if (TextUtils.isEmpty(mEtName.getText())){
            UIUtil.toast(mEtName.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mEtIdCode.getText())){
            UIUtil.toast(mEtIdCode.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mEtPhone.getText())){
            UIUtil.toast(mEtPhone.getHint().toString());
            return;
        }
        // The phone is trimmed before the length check, so " 13800000000 " passes as 11 characters
        // while a 10-digit entry is rejected.
        if (mEtPhone.getText().toString().trim().length()!=11){
            UIUtil.toast("请输入11位手机号！");
            return;
        }
        if (TextUtils.isEmpty(mZmz)){
            UIUtil.toast("请选择身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(mFmz)){
            UIUtil.toast("请选择身份证反面照");
            return;
        }
        // The token is read from the shared MemoryData singleton at submit time. Name and ID
        // number are sent as typed, only the phone is trimmed, and authId is sent as an empty
        // string.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", MemoryData.getInstance().getVerifysBean().getToken())
                .addFormDataPart("realName", mEtName.getText().toString())
                .addFormDataPart("idCard", mEtIdCode.getText().toString())
                .addFormDataPart("phone", mEtPhone.getText().toString().trim())
                .addFormDataPart("authId", "");
        // A path beginning with "http" gets no file part. A local path is attached as a file part
        // named after the file, under cardImg for the front and cardImgBack for the back.
        if (!TextUtils.isEmpty(mZmz)&&!mZmz.startsWith("http")){
            builder.addFormDataPart("cardImg", new File(mZmz).getName(), RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(mZmz)));
        }
        if (!TextUtils.isEmpty(mFmz)&&!mFmz.startsWith("http")){
            builder.addFormDataPart("cardImgBack", new File(mFmz).getName(), RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(mFmz)));
        }
        // The loading indicator stays up until one of the two callbacks below calls
        // dismissLoading.
        showLoading();
        ApiUtil.getInstance().getApi( )
                .authSubmit(builder.build())
                .observeOn( AndroidSchedulers.mainThread() )
                .compose( ResponseTransformerT.handleResult() )
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result ->  {
                    dismissLoading();
                    ApplySuccessDialogFragment successDialogFragment = new ApplySuccessDialogFragment();
                    // Closing the success dialog pops this fragment, so the user returns to the
                    // previous screen only after acknowledging.
                    successDialogFragment.setOnClick(() -> pop());
                    successDialogFragment.show(getChildFragmentManager(),null);

                }, error ->  {
                    dismissLoading();
                    // On failure the form stays filled in and only the error message is toasted,
                    // so the user can resubmit.
                    UIUtil.toast(error.getMessage());
                });
    }

    /**
     * Opens the image picker limited to one image, with the camera offered and compression at
     * quality 60. The picked file's path goes to the front slot when type is 1 and to the back
     * slot for any other value.
     */
    private void chooseImage(final int type) {
        PictureSelector.create( _mActivity )
                .openGallery( PictureMimeType.ofImage() )//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine( GlideEngine.createGlideEngine() )
                .isWithVideoImage( true )
                .maxSelectNum( 1 )
                .isReturnEmpty( false )
                .isAndroidQTransform( false )
                .setRequestedOrientation( -1 )
                .isOriginalImageControl( false )
                .selectionMode( 2 )
                .previewImage( true )
                .enablePreviewAudio( true )
                .isCamera( true )
                .isZoomAnim( true )
                .isEnableCrop( false )
                .isCompress( true )
                .compressQuality( 60 )
                .synOrAsy( true )
                .forResult( new OnResultCallbackListener<LocalMedia>( ) {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (type==1){
                            // result.get(0) takes the single picked item; maxSelectNum(1) caps the
                            // selection at one.
                            mZmz = getPath(result.get(0));
                            Glide.with(_mActivity).load(mZmz).into(mIvSfzzm);
                            //认证正面照
                        }else {
                            mFmz = getPath(result.get(0));
                            Glide.with(_mActivity).load(mFmz).into(mIvSfzfm);
                            //认证反面照
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                } );
    }

    /**
     * Returns the first non-empty path in this order: compressed copy, Android Q copy, real path,
     * raw path. With compression on, a picked photo normally yields its compressed path. If that
     * is empty the code falls back step by step, and it can still return an empty value if all
     * four are empty.
     */
    public String getPath(LocalMedia data) {
        String path= data.getCompressPath();
        if (TextUtils.isEmpty( path )) {
            path = data.getAndroidQToPath();
            if (TextUtils.isEmpty( path )) {
                path = data.getRealPath();
                if (TextUtils.isEmpty( path )) {
                    path = data.getPath();
                }
            }
        }
        return path;
    }
}
