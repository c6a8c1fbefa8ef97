/*
 * Non-cancelable AlertDialog with a custom layout whose text is set through setMessage.
 */
package com.neo.shici.web;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.neo.shici.R;

/**
 * 加载对话框
 */

public class LoadingDialog extends AlertDialog {

    private Context context;
    private View rootView;
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingTheme);
        this.context = context;
        initView();
    }

    @Override
    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    /**
     * The view is inflated in the constructor, so setMessage works before show(); it is attached
     * as content only in onCreate.
     */
    private void initView() {
        rootView = View.inflate(context, R.layout.dialog_loading, null);
        messageView = rootView.findViewById(R.id.tv_dialog_loading);

        // Back presses and outside touches cannot close it; code must call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
    }
}
