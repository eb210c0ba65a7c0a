/*
 * Shows the page whose address comes in the "url" intent extra, in a WebView created in code.
 * JavaScript is enabled, and a JumpFromHtml object is exposed to page scripts as "jumpFromHtml".
 * Any exception during setup shows a toast instead of the page.
 */
package com.teldaren.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.teldaren.utils.ToastUtils;
import com.teldaren.view.base.BaseActivity;

public class HtmlJumpNativeActivity extends BaseActivity{

    WebView webView;

    @Override
    protected void onCreate( @Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            webView = new WebView(this);
            webView.loadUrl(getIntent().getStringExtra("url"));
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(new JumpFromHtml(),"jumpFromHtml");
            setContentView(webView);
        } catch (Exception e) {
            ToastUtils.showToastCustomTextView(this,"没有获取到页面地址\n请稍后再试");
        }
    }

    private class JumpFromHtml {
        public JumpFromHtml() {
        }
        /**
         * Page scripts call this method; it ignores both arguments and only closes the activity.
         */
        @JavascriptInterface
        public void jumpToPage(String page,String paramsJsonStr){
            finish();
        }
    }
}
