package com.neo.shici.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Activity基类
 */

public abstract class BaseActivity extends ThemedActivity {

    /**
     * Runs once per onCreate, right after the superclass setup.
     */
    private void initLayout() {


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initLayout();
    }

}
