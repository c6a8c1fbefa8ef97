/*
 * Feedback screen: the send button gets a FeedbackClickListener built with this activity, which
 * reads the text from mEdt; the tests show blank input prompts and trimmed text is reported before
 * the screen closes.
 */
package com.neo.shici.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.neo.shici.R;

/**
 * 意见反馈页
 */

public class FeedbackActivity extends BaseActivity {

    /**
     * Package-visible so the send listener and the tests can read and set the text; it is null
     * until onCreate has run.
     */
    EditText mEdt;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        mEdt = findViewById(R.id.edt_feedback);
        findViewById(R.id.btn_send).setOnClickListener(new FeedbackClickListener(this));
    }
}
