/*
 * fragment that shows a web page from a URL given at creation, using a WebView built in
 * onCreateView in place of an inflated layout. newInstance stores the URL in the arguments;
 * initData, which the base class runs once the view exists, reads it back and loads it. reload
 * either loads the URL for the first time or refreshes the current page, and the WebView is
 * destroyed and dropped together with the fragment's view
 */
package com.android.media.friend.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.movie.base.BaseFragment;

public class GirlFriendFragment extends BaseFragment {
    public WebView webView;
    public String url;

    public static GirlFriendFragment newInstance(String url) {
        GirlFriendFragment fragment = new GirlFriendFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    // the page is a WebView built in code, no layout file
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // replaces the base class's inflation, so the 0 layout id is never inflated
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // a plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    public void initData() {
        // missing arguments give a null URL, and then nothing is loaded
        url = getArguments() == null ? null : getArguments().getString("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public void reload() {
        // does nothing before the view exists, after it is destroyed, or when there is no URL
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // a null current URL means no page has loaded yet, so there is nothing to refresh and the
        // URL is loaded instead
        if (webView.getUrl() == null) {
            webView.loadUrl(url);
        } else {
            webView.reload();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView.destroy();
        // cleared so a later reload returns early instead of touching a destroyed WebView
        webView = null;
    }
}
