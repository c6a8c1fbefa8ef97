/*
 * Touch listener for a CustomWebView: on a press or release it asks for focus when the view lacks
 * it, and other actions such as moves leave focus alone. The test checks this by counting focus
 * requests, with none for a move and one for a down.
 */
package com.neo.shici.web;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸时获取焦点
 */

class WebTouchListener implements View.OnTouchListener {
    final CustomWebView webView;

    WebTouchListener(CustomWebView customWebView) {
        webView = customWebView;
    }

    /**
     * Returning false lets the web view handle the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && !webView.hasFocus()) {
            webView.requestFocus();
        }
        return false;
    }
}
