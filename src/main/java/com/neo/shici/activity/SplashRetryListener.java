/*
 * Dialog button handler that makes the splash activity request its permissions again, whichever
 * button was pressed.
 */
package com.neo.shici.activity;

import android.content.DialogInterface;

class SplashRetryListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    SplashRetryListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestPermissions();
    }
}
