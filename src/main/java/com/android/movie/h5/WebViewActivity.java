/*
 * activity that shows the page from the intent's "url" extra in a WebView built in code, with
 * JavaScript and DOM storage turned on
 */
package com.android.movie.h5;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.android.movie.base.BaseActivity;

public class WebViewActivity extends BaseActivity<Object> {
    public WebView webView;

    @Override
    public void initViews() {
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // passes a View, not a layout id, so the base class's init hook does not fire; onCreate
        // calls the two steps itself
        setContentView(webView);
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // a missing or empty extra leaves a blank page
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
