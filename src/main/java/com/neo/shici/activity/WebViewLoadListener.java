/*
 * Bridges CustomWebView callbacks to a WebActivity: a received title is stored and the toolbar is
 * rebuilt, and the loading dialog closes when progress reaches 100.
 */
package com.neo.shici.activity;

import android.webkit.WebView;

import com.neo.shici.web.CustomWebView;

/**
 * WebView加载监听
 */

class WebViewLoadListener implements CustomWebView.OnWebViewLoadListener {

    final WebActivity activity;

    WebViewLoadListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleReceived(WebView view, String title) {
        activity.title = title;
        activity.setupToolbar();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress >= 100) {
            activity.dismissLoading();
        }
    }
}
