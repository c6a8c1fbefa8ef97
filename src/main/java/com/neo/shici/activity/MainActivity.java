/*
 * Home screen: shows a CustomWebView and an about button, then starts LoadHomeTask with this
 * activity, and the task loads url into webView.
 */
package com.neo.shici.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.neo.shici.R;
import com.neo.shici.web.CustomWebView;

/**
 * 主页
 */

public class MainActivity extends BaseActivity {

    /**
     * Not final and package-visible, so a test can set it on the created but not yet started
     * activity and point the home load at a local server.
     */
    String url = "https://shicixuexi.com/";
    CustomWebView webView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.web_view);
        findViewById(R.id.btn_about).setOnClickListener(new AboutClickListener(this));
        // Started last, after webView is found, so the task has a view to load into; the tests
        // show a loading dialog until the task's result is posted.
        new LoadHomeTask(this).execute();
    }
}
