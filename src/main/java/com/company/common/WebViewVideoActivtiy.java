/*
 * Shows a web page in its own layout, but swaps WebViewActivity's chrome client for one that also
 * handles a video's full-screen request. onShowCustomView lays the video's view over the whole
 * decor view and sets the full-screen flag, and onHideCustomView removes that view and clears the
 * flag. mCustomView carries the view from the first callback to the second.
 */
package com.company.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A web page that holds a video: the video's own full-screen button takes over the whole window.
 */
public class WebViewVideoActivtiy extends WebViewActivity {

    /**
     * The view being shown full screen, or null when nothing is.
     */
    private View mCustomView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_web_view_video;
    }

    @Override
    public void initData() {
        // The parent has already set up the WebView and started loading, so callbacks from then on
        // go to the client set below.
        super.initData();
        mWebView.setWebChromeClient(new ProgressChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Kept so that onHideCustomView removes the same view.
                mCustomView = view;
                ((ViewGroup) getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Hides the status bar while the video fills the window.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            @Override
            public void onHideCustomView() {
                ((ViewGroup) getWindow().getDecorView()).removeView(mCustomView);
                mCustomView = null;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        });
    }

    public static void gotoWebVideo(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebViewVideoActivtiy.class).putExtra("title", title).putExtra("url", url));
    }
}
