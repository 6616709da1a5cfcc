/*
 * Full-screen pager over a list of image and video addresses passed in the starting intent,
 * opening at a chosen index. The adapter builds a VideoView with its own MediaController for
 * entries ending in ".mp4", and a Glide-loaded PhotoView otherwise, recording each view and
 * controller by position in sparse arrays. The page-change listener reads those arrays to pause
 * and hide the previous video and start the selected one, tracking it in two fields. initData
 * reads mImages, so it relies on getParams_2 having filled it first.
 */
package com.company.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.company.common.base.BaseActivity;
import com.company.common.widget.HackyViewPager;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.photo_viewpager)
    HackyViewPager mViewPager;

    @BindView(R.id.tv_index)
    TextView mTvIndex;

    @BindView(R.id.ll_back)
    LinearLayout mLlBack;

    /**
     * Addresses from the "images" extra; a ".mp4" suffix decides whether a page is a video or a
     * photo.
     */
    private List<String>  mImages;

    /**
     * Page to open first, from the "index" extra with default 0; initData only uses it when it
     * lies inside the list.
     */
    private int          mCurrentIndex;

    /**
     * Keyed by pager position, filled in instantiateItem and read on page selection to find the
     * VideoView to start.
     */
    private SparseArray<View> mViews = new SparseArray<>();

    /**
     * Video started most recently, so it can be paused when another page is selected.
     */
    private VideoView  mLastVideoView;

    /**
     * Controller belonging to mLastVideoView, hidden when the user leaves that video.
     */
    private MediaController mLastMediaController;

    /**
     * 存储vv的的MediaController
     */
    private SparseArray<MediaController> mediaControllerSparseArray = new SparseArray<>();


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void initData() {
        super.initData();
        setStatus();
        mViewPager.setAdapter(new SamplePagerAdapter());
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Counter is 1-based, e.g. position 2 of 5 entries shows "3/5".
                mTvIndex.setText(position + 1 + "/" + mImages.size());
                if (mImages.get(position).endsWith(".mp4")){
                    // Null when the pager has not built this page yet; the cast holds because
                    // instantiateItem stores a VideoView for every ".mp4" entry.
                    VideoView videoView = (VideoView) mViews.get(position);
                    if (mLastVideoView != null && mLastVideoView != videoView){
                        //暂停上一个视频，播放当前视频
                        mLastVideoView.pause();
                        /**
                         * 隐藏上一个视频的控制条，否则上一个视频控制条是显示的，继续播放当前视频，点击屏幕出现的是老视频的控制条
                         */
                        if (mLastMediaController != null){
                            mLastMediaController.hide();
                        }
                    }
                    // The page may not be instantiated yet, so there is nothing to start.
                    if (videoView == null){
                        return;
                    }
                    videoView.start();
                    mLastVideoView = videoView;
                    // May be null if no controller was stored for this position.
                    mLastMediaController = mediaControllerSparseArray.get(position);
                } else {
                    // Leaving for a photo pauses the video but keeps mLastVideoView set, so coming
                    // back to the same video skips the pause branch and just restarts it.
                    if (mLastVideoView != null){
                        mLastVideoView.pause();
                    }
                    if (mLastMediaController != null){
                        mLastMediaController.hide();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Skips an empty list or an out-of-range index; e.g. index 5 with 3 entries stays on page
        // 0 and leaves the counter unset.
        if (mImages.size()>0 && mCurrentIndex < mImages.size()){
            mViewPager.setCurrentItem(mCurrentIndex);
            mTvIndex.setText(mCurrentIndex + 1 + "/" + mImages.size());
            if (mImages.get(mCurrentIndex).endsWith(".mp4")){
                // Same start-and-track steps as onPageSelected, for the opening page, skipped when
                // its view is not built yet.
                VideoView videoView = (VideoView) mViews.get(mCurrentIndex);
                if (videoView != null){
                    videoView.start();
                    mLastVideoView = videoView;
                    mLastMediaController = mediaControllerSparseArray.get(mCurrentIndex);
                }
            }
        }
    }

    @Override
    protected void setFullScreen() {
        super.setFullScreen();
        // requestWindowFeature only works before the content view is set, so this relies on the
        // base class calling setFullScreen before inflating the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setStatus() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The back row closes the viewer, as does a tap on a photo.
        mLlBack.setOnClickListener(view -> finish());
    }

    @Override
    public void getParams_2() {
        super.getParams_2();
        // Both keys match those written by gotoPhotoVIew.
        mImages = getIntent().getStringArrayListExtra("images");
        mCurrentIndex = getIntent().getIntExtra("index",0);
    }

    /**
     * index is 0-based and selects the page shown first.
     */
    public static void gotoPhotoVIew(Context ctx,ArrayList<String> images,int index){
        Intent intent = new Intent(ctx,PhotoViewActivity.class);
        intent.putStringArrayListExtra("images",images);
        intent.putExtra("index",index);
        ctx.startActivity(intent);
    }

    private class SamplePagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            // Returns 0 when no list was passed, giving an empty pager.
            return mImages == null ? 0 : mImages.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // The suffix check is case-sensitive, so an address ending in ".MP4" is shown as a
            // photo.
            if (mImages.get(position).endsWith(".mp4")){
                VideoView videoView = new VideoView(container.getContext());
                container.addView(videoView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                videoView.setVideoURI(Uri.parse(mImages.get(position)));
                // One controller per video page, stored so the page listener can hide it when the
                // user leaves.
                MediaController mediaController = new MediaController(mActivity);
                mediaControllerSparseArray.put(position, mediaController);  //存储MediaController
                videoView.setMediaController(mediaController);
                mViews.put(position,videoView);
                return videoView;
            } else {
                PhotoView photoView = new PhotoView(container.getContext());
                // Glide loads the image asynchronously and ties the request to the activity's
                // lifecycle.
                Glide.with(mActivity)
                        .load(mImages.get(position))
                        .into(photoView);
                container.addView(photoView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                // Now just add PhotoView to ViewPager and return it
                photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        finish();
                    }
                });
                mViews.put(position,photoView);
                return photoView;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the entries in mViews and mediaControllerSparseArray stay
            // until instantiateItem overwrites them for that position.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return  view == object;
        }

    }
}
