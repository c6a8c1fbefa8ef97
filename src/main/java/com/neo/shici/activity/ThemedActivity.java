/*
 * Base activity that sets AppTheme before super.onCreate, because a theme must be in place before
 * the window and its views are created.
 */
package com.neo.shici.activity;

import android.app.Activity;
import android.os.Bundle;

import com.neo.shici.R;

/**
 * 统一应用主题
 */

public abstract class ThemedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }
}
