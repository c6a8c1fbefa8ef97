/*
 * WebView subclass that configures itself on construction and keeps browsing confined to the site.
 * Every constructor funnels into initSettings, which sets JavaScript, fit-to-width layout, no
 * zoom, no long press and the two client objects. ChromeClient forwards progress and normalised
 * titles to the optional listener. WebClient blanks resource requests that are ads or off-site,
 * and turns in-site link taps into new WebActivity screens.
 */
package com.neo.shici.web;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.neo.shici.R;
import com.neo.shici.activity.WebActivity;
import com.neo.shici.util.AdBlockUtil;

/**
 * WebView封装
 */

public class CustomWebView extends WebView {

    /**
     * Optional; both forwarding callbacks skip it while it is null.
     */
    private OnWebViewLoadListener loadListener;

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings(context);
    }

    private void initSettings(Context context) {
        WebSettings settings = getSettings();
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // setMixedContentMode exists only from API 21, so older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Long presses are consumed by a listener that returns true, and long-click is also
        // disabled.
        setOnLongClickListener(new WebViewLongClickListener(this));
        setLongClickable(false);
        setScrollBarStyle(SCROLLBARS_OUTSIDE_OVERLAY);
        setWebViewClient(new WebClient());
        setWebChromeClient(new ChromeClient());
        requestFocus(View.FOCUS_DOWN);
        setOnTouchListener(new WebTouchListener(this));
    }
    public void setOnWebViewLoadListener(OnWebViewLoadListener listener) {
        loadListener = listener;
    }

    public interface OnWebViewLoadListener {

        void onTitleReceived(WebView view, String title);

        void onProgressChanged(WebView view, int newProgress);
    }

    class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (loadListener != null) {
                loadListener.onProgressChanged(view, newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The check is done on a lower-cased copy, so "404 Error" becomes "error"; any other
            // title is forwarded unchanged.
            if (title.toLowerCase().contains("error") || title.toLowerCase().contains("网页无法打开")) {
                title = "error";
            }
            if (loadListener != null) {
                loadListener.onTitleReceived(view, title);
            }
        }
    }

    class WebClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Delegates to the default handling, which cancels the load on any SSL error.
            super.onReceivedSslError(view, handler, error);
        }

        // 只放行shicixuexi的请求，其余返回空响应
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // A URL passes only if AdBlockUtil does not flag it and it contains "shicixuexi".
            // Anything else gets a response with null type, encoding and data, so it loads as
            // nothing.
            if (!AdBlockUtil.isAdUrl(view.getContext(), url) && url.contains("shicixuexi")) {
                return super.shouldInterceptRequest(view, url);
            }
            return new WebResourceResponse(null, null, null);
        }

        // 站内链接在新页面打开，其它链接不加载
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Always returns true, so this WebView never navigates by itself. The exact site root
            // is ignored, and a matching in-site link opens a new WebActivity with an empty title.
            if (!AdBlockUtil.isAdUrl(view.getContext(), url) && !"https://shicixuexi.com/".equals(url)) {
                if (url.contains("shicixuexi")) {
                    WebActivity.start(view.getContext(), "", url);
                }
            }
            return true;
        }
    }
}
