/*
 * Collects a review for one order whose id comes from the arguments. On submit it posts a
 * multipart form to the order-evaluate API with the token, order id, star score, text and each
 * chosen image file. mDataImage drives a three-column grid through ImageAdapter: chooseImage
 * appends picked paths and the delete buttons remove them, both keeping the empty add tile last
 * while there is room. On success an EvaluateSuccessEvent is posted.
 */
package com.lormetor.richislands.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.common.base.BaseFragment;
import com.company.common.net.response.ResponseTransformerT;
import com.company.common.net.schedulers.SchedulerProvider;
import com.company.common.util.UIUtil;
import com.lormetor.richislands.R;
import com.lormetor.richislands.api.ApiUtil;
import com.lormetor.richislands.constant.MemoryData;
import com.lormetor.richislands.util.GlideEngine;
import com.lormetor.richislands.widget.StarBar;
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
 * 评价: stars, text and up to nine images for an order that waits for its review. It is the root
 * page of its screen, so it closes the screen when done.
 */
public class EvaluateFragment extends BaseFragment {
    @BindView(R.id.star_bar)
    StarBar mStarBar;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Taken from the id argument and sent as the orderId form field.
     */
    private String orderId;
    /**
     * Local image paths, with "" last as the add tile while fewer than nine are chosen.
     */
    private final List<String> mDataImage = new ArrayList<>();
    private ImageAdapter mAdapter;

    public static EvaluateFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString("id", orderId);
        EvaluateFragment fragment = new EvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getParams() {
        super.getParams();
        orderId = getArguments().getString("id");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_evaluate;
    }

    @Override
    public void initData() {
        super.initData();
        // Whole stars only, starting at five, so the score sent is already an integer.
        mStarBar.setIntegerMark(true);
        mStarBar.setStarMark(5);
        // Seeds the add tile before the adapter sees the list, so the grid opens with just that
        // tile.
        mDataImage.add("");
        mAdapter = new ImageAdapter();
        mRecycler.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        mRecycler.setAdapter(mAdapter);
    }

    @OnClick({R.id.ll_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back closes the whole activity, not just this fragment.
                _mActivity.finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Empty text stops the submit and shows the field's hint as the message; images are
        // optional.
        if (TextUtils.isEmpty(mEtContent.getText())) {
            UIUtil.toast(mEtContent.getHint().toString());
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", MemoryData.getInstance().getVerifysBean().getToken())
                .addFormDataPart("orderId", orderId)
                .addFormDataPart("score", String.valueOf((int) mStarBar.getStarMark()))
                .addFormDataPart("content", mEtContent.getText().toString());
        // The empty add tile is skipped; each real path becomes one imgs[] part named by its file
        // name.
        for (String path : mDataImage) {
            if (!TextUtils.isEmpty(path)) {
                builder.addFormDataPart("imgs[]", new File(path).getName(),
                        RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(path)));
            }
        }
        // Both callbacks dismiss the loading view.
        showLoading();
        ApiUtil.getInstance().getApi()
                .orderEvaluate(builder.build())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseTransformerT.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(s -> {
                    dismissLoading();
                    UIUtil.toast("评价成功");
                    // Posted before finish, so listeners elsewhere hear of the new review while
                    // this screen closes.
                    EventBus.getDefault().post(new EvaluateSuccessEvent());
                    _mActivity.finish();
                }, e -> {
                    dismissLoading();
                    // The form is kept, so the user can submit again.
                    UIUtil.toast(e.getMessage());
                });
    }

    /**
     * Only reachable from the add tile, so the list still holds that tile when this runs.
     */
    private void chooseImage() {
        PictureSelector.create(_mActivity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9 - mDataImage.size() + 1)
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Takes the tile out so that new paths land after the existing ones.
                        mDataImage.remove("");
                        for (LocalMedia media : result) {
                            // The real path is preferred; the picker's path is the fallback when
                            // it is empty.
                            mDataImage.add(TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath());
                        }
                        // At nine images the tile does not return, so no more can be added until
                        // one is deleted.
                        if (mDataImage.size() < 9) {
                            mDataImage.add("");
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        ImageAdapter() {
            super(R.layout.item_img, mDataImage);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView image = helper.getView(R.id.iv_src);
            // The delete button shows on image tiles and is hidden on the add tile.
            helper.setVisible(R.id.iv_del, !TextUtils.isEmpty(item));
            if (TextUtils.isEmpty(item)) {
                image.setImageResource(R.drawable.tjsp_tj_jh);
                image.setOnClickListener(v -> chooseImage());
            } else {
                Glide.with(_mActivity).load(item).into(image);
                // Rows are reused, so a former add tile's picker listener is cleared here.
                image.setOnClickListener(null);
                helper.getView(R.id.iv_del).setOnClickListener(v -> {
                    // Removes the first entry equal to this path, so of two identical paths only
                    // one goes.
                    mDataImage.remove(item);
                    // After a delete from nine images the tile is absent, so it comes back at the
                    // end.
                    if (!mDataImage.contains("")) {
                        mDataImage.add("");
                    }
                    notifyDataSetChanged();
                });
            }
        }
    }

    /**
     * Posted after a review is sent, so the order lists and the order's page reload.
     */
    public static class EvaluateSuccessEvent {
    }
}
