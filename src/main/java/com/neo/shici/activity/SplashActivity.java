/*
 * Launch screen built on ThemedActivity: at creation it asks for READ_PHONE_STATE and passes
 * whether that was granted to a SplashResultConsumer. Per the tests, a grant starts MainActivity
 * after 1.5 s and finishes the splash, while a denial shows the dialog below unless the splash is
 * already finishing. The dialog's retry button asks for the permission again and its exit button
 * finishes the splash.
 */
package com.neo.shici.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.neo.shici.R;

/**
 * 启动页：申请权限后进入主页
 */

public class SplashActivity extends ThemedActivity {

    private static final int REQUEST_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions();
    }

    void requestPermissions() {
        // Always code 1, though the result callback never checks the code and treats every answer
        // alike.
        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, since one permission is asked; an empty array, which the
        // system gives when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        new SplashResultConsumer(this).accept(granted);
    }

    void showPermissionDeniedDialog() {
        // Not cancelable, so back or an outside tap can't dismiss it and the user must choose
        // retry or exit.
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_denied)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, new SplashRetryListener(this))
                .setNegativeButton(R.string.exit, new SplashExitListener(this))
                .show();
    }
}
