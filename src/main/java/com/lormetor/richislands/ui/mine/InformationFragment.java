/*
 * Lets the user edit their nickname and head image and send both to the server. initData fills the
 * name field and avatar from the cached VerifysBean in MemoryData, and sets mImgUrl to that bean's
 * head image URL. Picking a gallery or camera image replaces mImgUrl with a local file path.
 * saveInfoSubmit posts a multipart form with the token and nick, adds the image file only when
 * mImgUrl is not an http URL, and on success writes the returned image address and the new nick
 * back into the cached bean.
 */
package com.lormetor.richislands.ui.mine;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.company.common.widget.CircleImageView;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.VerifysBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.util.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InformationFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.iv_logo)
    CircleImageView mIvLogo;
    @BindView(R.id.ll_logo)
    LinearLayout llLogo;

    /**
     * Holds either the remote URL of the current head image (starting with http) or the local path
     * of a newly picked image; saveInfoSubmit uses the http prefix to decide whether to attach a
     * file.
     */
    private String mImgUrl;

    @OnClick({R.id.ll_back, R.id.ll_logo, R.id.btn_submit, R.id.tv_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                _mActivity.finish();
                break;
            case R.id.ll_logo://选择头像
                chooseImage();
                break;
            case R.id.btn_submit://信息提交
                saveInfoSubmit();
                break;
            case R.id.tv_auth://实名认证
                start(new AuthenticationFragment());
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_information;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("修改资料");
        // Set from the cached bean, so a submit without picking a new image still passes the
        // empty-image check and sends no file part.
        mImgUrl = MemoryData.getInstance().getVerifysBean().getHeadImage();
        mEtName.setText(MemoryData.getInstance().getVerifysBean().getNick());
        Glide.with(_mActivity).load(MemoryData.getInstance().getVerifysBean().getHeadImage()).into(mIvLogo);
    }

    private void chooseImage() {
        // Configured for one image in single selection mode, with a camera button and cropping
        // under a circular dimmed layer, and with isCompress set to false.
        PictureSelector.create(_mActivity)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())//加载图片框架
            .isWithVideoImage(true)
            .maxSelectNum(1)
            .isReturnEmpty(false)//未选中点确定返回
            .isAndroidQTransform(false)//是否需要处理Android Q沙盒
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) //屏幕方向
            .isOriginalImageControl(false) //是否开启原图功能
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(true)
            .enablePreviewAudio(true)
            .isCamera(true)//是否显示拍照按钮
            .isZoomAnim(true)
            .isEnableCrop(true)
            .isCompress(false)
            .compressQuality(60)
            .circleDimmedLayer(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .synOrAsy(true)
            .forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    // The picker allows one item and is set not to return an empty selection, so
                    // only the first entry is read.
                    mImgUrl = getPath(result.get(0));
                    Glide.with(_mActivity).load(mImgUrl).into(mIvLogo);
                }

                // Cancelling keeps the previous mImgUrl and avatar unchanged.
                @Override
                public void onCancel() {

                }
            });
    }

    /**
     * Returns the first non-empty path in this order: cropped file, Android Q copy, real path, raw
     * path. A cropped image returns its cut path straight away, while an item with neither a cut
     * path nor an Android Q path falls through to getRealPath.
     */
    public String getPath(LocalMedia i) {
        String path = i.getCutPath();
        if (TextUtils.isEmpty(path)) {
            path = i.getAndroidQToPath();
        }
        if (TextUtils.isEmpty(path)) {
            path = i.getRealPath();
        }
        if (TextUtils.isEmpty(path)) {
            path = i.getPath();
        }
        return path;
    }

    private void saveInfoSubmit() {
        // Shows the field's hint as a toast and stops only when both the cached nick and the typed
        // name are empty; if either has text, the check passes.
        if (TextUtils.isEmpty(MemoryData.getInstance().getVerifysBean().getNick())
            && TextUtils.isEmpty(mEtName.getText())) {
            UIUtil.toast(mEtName.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mImgUrl)) {
            UIUtil.toast("请选择头像");
            return;
        }
        // When the image is still the existing remote URL and the name field is empty, returns
        // with no message and no request.
        if (mImgUrl.startsWith("http") && TextUtils.isEmpty(mEtName.getText().toString())) {
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The nick part is always sent as typed, so it can be empty when a new local image was
        // picked while a cached nick exists.
        builder.addFormDataPart("token", MemoryData.getInstance().getVerifysBean().getToken()).addFormDataPart("nick", mEtName.getText().toString());

        // Only a local path is uploaded as the headImg file part; an http URL means the image is
        // unchanged, so it is left out.
        if (mImgUrl != null && !mImgUrl.startsWith("http")) {
            builder.addFormDataPart("headImg", new File(mImgUrl).getName(), RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(mImgUrl)));
        }
        showLoading();
        ApiUtil.getInstance().getApi()
            .saveInfoSubmit(builder.build())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(ResponseTransformerT.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(s -> {
                dismissLoading();
                UIUtil.toast("修改成功");
                // s is the server's result; a non-empty s becomes the cached head image, and the
                // nick is overwritten only when the field has text, otherwise the cached nick
                // stays.
                VerifysBean verifysBean = MemoryData.getInstance().getVerifysBean();
                if (!TextUtils.isEmpty(s)) {
                    verifysBean.setHeadimage(s);
                }
                if (!TextUtils.isEmpty(mEtName.getText())) {
                    verifysBean.setNick(mEtName.getText().toString());
                }
                MemoryData.getInstance().setVerifysBean(verifysBean);
            }, throwable -> {
                // Any request or result error hides the loading view and toasts the throwable's
                // message.
                dismissLoading();
                UIUtil.toast(throwable.getMessage());
            });
    }
}
