package com.teldaren.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teldaren.R;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.widget.ActivityTitleView;

/**
 * Shows the H5 page of key_url under the title key_title. With key_override_back, back (the key or
 * the title bar) first walks back through the page's history.
 */
public class CommonWebViewActivity extends BaseActivity {

    private WebView mWebView;
    private boolean mOverrideBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);

        ActivityTitleView titleView = (ActivityTitleView) findViewById(R.id.activity_title);
        titleView.setTitleText(getIntent().getStringExtra("key_title"));
        mOverrideBack = getIntent().getBooleanExtra("key_override_back", false);

        mWebView = (WebView) findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView, so they build the history that back walks through.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("key_url"));
    }

    @Override
    public void onBackPressed() {
        if (mOverrideBack && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
