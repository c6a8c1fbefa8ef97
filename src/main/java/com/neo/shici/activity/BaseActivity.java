/*
 * Abstract activity base that gives subclasses a blocking loading dialog and short toasts;
 * showDefaultLoading and dismissLoading are meant to be called as a pair.
 */
package com.neo.shici.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.neo.shici.R;
import com.neo.shici.web.LoadingDialog;

/**
 * Activity基类
 */

public abstract class BaseActivity extends ThemedActivity {

    private LoadingDialog loadingDialog;

    private void initLayout() {


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initLayout();
    }

    void showDefaultLoading() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getString(R.string.loading));
        loadingDialog.show();
    }

    /**
     * Assumes showDefaultLoading ran first, since only it assigns loadingDialog; each show creates
     * a new dialog, and this closes only the latest one.
     */
    void dismissLoading() {
        loadingDialog.dismiss();
    }

    void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

}
