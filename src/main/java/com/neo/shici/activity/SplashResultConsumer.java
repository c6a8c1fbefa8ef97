/*
 * Receives the permission result: on grant it schedules DelayedFinishRunnable, otherwise it shows
 * the denied dialog unless the splash is finishing.
 */
package com.neo.shici.activity;

import android.os.Handler;

/**
 * 结果回调：成功则延迟进入主页，否则显示提示对话框
 */

class SplashResultConsumer implements c.a.c.d_2<Boolean> {

    final SplashActivity activity;

    SplashResultConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted) {
            // The delay is 1500 ms, and the Handler binds to the calling thread's looper.
            new Handler().postDelayed(new DelayedFinishRunnable(this), 1500);
        } else {
            if (!activity.isFinishing()) {
                activity.showPermissionDeniedDialog();
            }
        }
    }
}
