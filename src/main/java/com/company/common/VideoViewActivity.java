/*
 * Full-screen player for one video address passed in the "path" extra. gotoVideoViewActivity puts
 * the extra, getParams_2 reads it into path, and initData then attaches a MediaController and
 * starts playback, or shows a long toast when the address is missing or empty.
 */
package com.company.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;

import com.company.common.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

public class VideoViewActivity extends BaseActivity {

    private String path;

    @BindView(R.id.vv_video)
    VideoView mVvVideo;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_video_view;
    }

    @Override
    public void getParams_2() {
        super.getParams_2();
        path = getIntent().getStringExtra("path");
    }

    @Override
    protected void setFullScreen() {
        // requestWindowFeature must run before the content view is set, so this relies on the base
        // class calling setFullScreen before inflating the layout.
        super.setFullScreen();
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
    public void initData() {
        super.initData();
        setStatus();
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if (!TextUtils.isEmpty(path)){
            mVvVideo.setVideoURI(Uri.parse(path));
            MediaController mediaController = new MediaController(this);
            // The controller gives the user play, pause and seek controls over the video.
            mVvVideo.setMediaController(mediaController);
            mVvVideo.start();
        } else {
            Toast.makeText(this, "视频地址为空", Toast.LENGTH_LONG).show();
        }
    }

    public static void gotoVideoViewActivity(Context ctx,String path){
        Intent intent = new Intent(ctx,VideoViewActivity.class);
        intent.putExtra("path",path);
        ctx.startActivity(intent);
    }
}
