/*
 * Dialog button handler that finishes the splash activity, whichever button index it receives.
 */
package com.neo.shici.activity;

import android.content.DialogInterface;

class SplashExitListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
