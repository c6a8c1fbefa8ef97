/*
 * Long-click handler that returns true for every long press, consuming it so no default long-press
 * action runs.
 */
package com.neo.shici.web;

import android.view.View;

/**
 * 屏蔽长按
 */

class WebViewLongClickListener implements View.OnLongClickListener {
    final CustomWebView webView;
    WebViewLongClickListener(CustomWebView customWebView) {
        webView = customWebView;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
