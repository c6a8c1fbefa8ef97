/*
 * About screen: shows the about layout, and its feedback button opens FeedbackActivity with this
 * activity as the context; start launches the screen from any given context.
 */
package com.neo.shici.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.neo.shici.R;

/**
 * 关于我们页
 */

public class AboutUsActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.btn_feedback).setOnClickListener(v -> FeedbackActivity.start(this));
    }
}
