/*
 * Page screen: start puts a title and url in the intent, and onCreate reads them, shows a new
 * CustomWebView as the whole content, gives it a WebViewLoadListener and then runs LoadWebTask.
 * The tests show the page loaded after cleaning, the screen title following the page title (with
 * error titles shown as "error"), and the loading dialog closing at progress 100.
 */
package com.neo.shici.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.neo.shici.web.CustomWebView;

/**
 * 网页详情页
 */

public class WebActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    String title;
    String url;
    CustomWebView webView;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both are null when the intent lacks the extras; start always sets both.
        title = getIntent().getStringExtra(EXTRA_TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);
        webView = new CustomWebView(this);
        setContentView(webView);
        // The listener is attached before the task runs, so load callbacks from that task reach
        // this activity.
        webView.setOnWebViewLoadListener(new WebViewLoadListener(this));
        setupToolbar();
        new LoadWebTask(this).execute();
    }

    void setupToolbar() {
        // Shows the title passed in the intent until the page reports its own title.
        setTitle(title);
    }
}
