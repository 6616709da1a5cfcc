/*
 * Shows one task's detail pages in web views and, for a pending task, collects a text answer plus
 * up to nine picked images and uploads them as a multipart form. The caller builds it through
 * newInstance, and getParams reads those arguments into mType and mId. Then initData sets up the
 * views by type, and loadData fetches the task's page URLs. mDataImage is shared by the picker
 * callback, the grid adapter and the submit step; an empty string in it is the add-button
 * placeholder, not an image. A successful submit closes the screen and posts a WordSuccessEvent on
 * the default EventBus.
 */
package com.lormetor.richislands.ui.home;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.PhotoViewActivity;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.company.common.widget.NoScrollWebView;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.bean.TaskDetailBean;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.util.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务详情
 */
public class WorkDetailFragment extends BaseFragment {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    private int mType;//0 : 待处理  1：已处理
    /**
     * Task id from the arguments, passed to the detail request and sent as taskId on submit.
     */
    private String mId;
    @BindView(R.id.webView_task)
    NoScrollWebView mWebViewTask;
    @BindView(R.id.webView_user)
    NoScrollWebView mWebViewUser;
    @BindView(R.id.ll_user)
    LinearLayout mLlUser;
    private ImageAdapter mAdapter;
    private ArrayList<String> mImage = new ArrayList<>();
    /**
     * Backing list of the image grid, also read by doSubmit; it holds local file paths plus at
     * most one "" placeholder that renders as the add tile.
     */
    private List<String> mDataImage=new ArrayList<>();

    /**
     * Packs type and task id into the arguments bundle so getParams can read them back later.
     */
    public static final WorkDetailFragment newInstance(int type,String id) {
        WorkDetailFragment fragment = new WorkDetailFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putString("id", id);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            mId = getArguments().getString("id");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_work_detail;
    }


    @OnClick({R.id.btn_submit, R.id.ll_back})
    public void onViewClicked(View view) {
        // The keyboard is hidden first for both the submit click and the back click.
        hideSoftInput();
        switch (view.getId()) {
            case R.id.btn_submit:
                doSubmit();
                break;
            case R.id.ll_back:
                pop();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Type 1 is read-only: the answer box is disabled, submit is hidden, and the user's own
        // answer page replaces the input block. Otherwise a "" placeholder seeds the grid, so it
        // starts with just the add tile.
        if (mType == 1) {
            mEtContent.setEnabled(false);
            mBtnSubmit.setVisibility(View.GONE);
            mWebViewUser.setVisibility(View.VISIBLE);
            mLlUser.setVisibility(View.GONE);
        } else {
            mDataImage.add("");
            mWebViewUser.setVisibility(View.GONE);
            mLlUser.setVisibility(View.VISIBLE);
        }
        initWebSetting(mWebViewUser.getSettings());
        initWebSetting(mWebViewTask.getSettings());
        mTvTitle.setText("任务详情");
        mAdapter=new ImageAdapter();
        // Four image tiles per row.
        mRecycler.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        taskDetail();
    }

    private void doSubmit() {
        // An empty answer is rejected before any loading view or request, using the field's hint
        // as the toast text.
        if (TextUtils.isEmpty(mEtContent.getText())) {
            UIUtil.toast(mEtContent.getHint().toString());
            return;
        }
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The token comes from the login data held in MemoryData and goes into the form alongside
        // the task id and answer text.
        builder.addFormDataPart("token", MemoryData.getInstance().getVerifysBean().getToken())
                .addFormDataPart("taskId",mId)
                .addFormDataPart("content",mEtContent.getText().toString());
        // Only entries that are non-empty and do not start with "http" become file parts, so the
        // placeholder and any remote URL are skipped. Each local file is sent under the repeated
        // field name imgs[] with its file name.
        for (int i = 0; i < mDataImage.size(); i++) {
            if(!TextUtils.isEmpty(mDataImage.get(i)) && !mDataImage.get(i).startsWith("http")){
                builder.addFormDataPart("imgs[]",new File(mDataImage.get(i)).getName(),
                        RequestBody.create(MediaType.parse("image/*; charset=utf-8"),new File(mDataImage.get(i))));
            }
        }

        ApiUtil.getInstance().getApi()
                .doSubmit(builder.build())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(s ->
                {
                    // On success the screen pops first, then the event notifies listeners and the
                    // server's message is toasted.
                    dismissLoading();
                    pop();
                    EventBus.getDefault().post(new WordSuccessEvent());
                    UIUtil.toast(s);
                }, e ->
                {
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    private void chooseImage() {
        // The list includes the placeholder, so size minus one is the number already picked. For
        // example, three images plus "" gives 9 - 4 + 1 = 6 more allowed, keeping the total at
        // nine.
        int maxCount = 9 - mDataImage.size()+1;
        // Opens the gallery for images only in multiple mode, with the camera, preview and
        // compression at quality 60 enabled and cropping off; the picks come back through the
        // callback below.
        PictureSelector.create(_mActivity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isWithVideoImage(true)
                .maxSelectNum(maxCount)
                .isReturnEmpty(false)
                .isAndroidQTransform(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(60)
                .synOrAsy(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The placeholder is removed before appending, so new paths go after
                        // existing images. It is re-added at the end only while fewer than nine
                        // entries exist, which hides the add tile once the grid is full.
                        mDataImage.remove("");
                        for (int i = 0; i < result.size(); i++) {
                            String path = getPath(result.get(i));
                            mDataImage.add(path);
                        }
                        if(mDataImage.size() < 9){
                            mDataImage.add("");
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Returns the first non-empty path in the order compressed file, Android Q copy, real path,
     * raw path.
     */
    public String getPath(LocalMedia localMedia) {
        String path = localMedia.getCompressPath();
        if (TextUtils.isEmpty(path)) {
            //Android Q版本适配
            path = localMedia.getAndroidQToPath();
        }
        if (TextUtils.isEmpty(path)) {
            path = localMedia.getRealPath();
        }
        if (TextUtils.isEmpty(path)) {
            path = localMedia.getPath();
        }
        return path;
    }

    private void taskDetail() {
        ApiUtil.getInstance().getApi()
                .details(MemoryData.getInstance().getVerifysBean().getToken(),mId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.<TaskDetailBean>handleResult())
                .compose(SchedulerProvider.getInstance().<TaskDetailBean>applySchedulers())
                .subscribe(bean ->
                {
                    dismissLoading();
                    // The user's answer page is loaded only for type 1; the task page is loaded
                    // for both types.
                    if(mType == 1){
                        mWebViewUser.loadUrl(bean.getUserTaskUrl());
                    }
                    mWebViewTask.loadUrl(bean.getTaskUrl());
                }, e ->
                {
                    // A failed detail request only clears the loading view and toasts the error,
                    // leaving the web views empty.
                    dismissLoading();
                    UIUtil.toast(e.getMessage());
                });
    }

    /**
     * Applied to both web views: JavaScript on, pages fitted to the view width in overview mode,
     * and pinch zoom enabled while the on-screen zoom buttons stay hidden.
     */
    private void initWebSetting(WebSettings settings) {
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //适应内容大小
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);// 设置允许访问文件数据
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Grid adapter over mDataImage itself, so in-place changes to that list appear after
     * notifyDataSetChanged.
     */
    private class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ImageAdapter() {
            super(R.layout.item_img, mDataImage);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The "" entry renders as the add tile: a fixed icon, no delete badge, and a tap opens
            // the picker.
            if (TextUtils.isEmpty(item)) {
                ((ImageView) helper.getView(R.id.iv_src)).setScaleType(ImageView.ScaleType.FIT_XY);
                helper.setImageResource(R.id.iv_src, R.drawable.tjsp_tj_jh);
                helper.setVisible(R.id.iv_del, false);
                helper.getView(R.id.iv_src).setOnClickListener(v -> chooseImage());
            } else {
                ((ImageView) helper.getView(R.id.iv_src)).setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The delete badge is shown only for pending tasks.
                if(mType!=1){
                    helper.setVisible(R.id.iv_del, true);
                }

                helper.getView(R.id.iv_del).setOnClickListener(v -> {
                    // remove(Object) drops the first equal path, so a path picked twice is removed
                    // one copy at a time. Afterwards the placeholder is restored if missing, since
                    // the list is now below nine.
                    mDataImage.remove(item);
                    if (!mDataImage.contains("")) {
                        mDataImage.add("");
                    }
                    mAdapter.notifyDataSetChanged();
                });
                Glide.with(_mActivity).load(item).dontAnimate().into((ImageView) helper.getView(R.id.iv_src));
                // Tapping a real image opens the full-screen viewer with just that one image at
                // index 0.
                helper.getView(R.id.iv_src).setOnClickListener(v -> {
                    ArrayList<String> array = new ArrayList<>();
                    array.add(item);
                    PhotoViewActivity.gotoPhotoVIew(_mActivity, array, 0);
                });
            }
        }

    }

    /**
     * Posted after a successful submit; WorkListFragment handles it by reloading its pending list.
     */
    public static class WordSuccessEvent{

    }

}
