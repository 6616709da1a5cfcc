/*
 * Loads the page named by the intent's "url" extra in a WebView, with JavaScript and DOM storage
 * on, under the "title" extra. gotoWeb puts both extras, and initData reads them back under the
 * same keys. ProgressChromeClient moves the progress bar as the page loads; subclasses reuse it.
 * The back button walks back through the page history before it closes the screen.
 */
package com.company.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.common.base.BaseActivity;

/**
 * Shows one web page under a title bar, with a progress bar while it loads.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {
        super.initData();
        setStatus();
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Links open in this page, not in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        // Without a chrome client, load progress never reaches the progress bar.
        mWebView.setWebChromeClient(new ProgressChromeClient());
        // The clients are set before the load, so the first page already reports its progress.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Back goes back in the page's history first, then closes the screen.
     */
    @OnClick(R.id.ll_back)
    void onClick() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Protected so a subclass can keep the progress bar while it adds its own callbacks.
     */
    protected class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgressBar.setProgress(newProgress);
            // The bar hides only at full progress: 40 shows it at 40, and 100 hides it.
            mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    public static void gotoWeb(Context context, String title, String url) {
        // The keys must match those read in initData.
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("title", title).putExtra("url", url));
    }
}
