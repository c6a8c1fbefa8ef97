/*
 * Keeps the running Application in a static field that onCreate sets, so getInstance returns null
 * until the system has created the app.
 */
package com.neo.shici;

import android.app.Application;

/**
 * 应用入口
 */

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
