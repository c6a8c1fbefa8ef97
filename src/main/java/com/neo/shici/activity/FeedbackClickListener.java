/*
 * Submit handler for the feedback screen. It trims the typed text and, if nothing is left, toasts
 * a prompt and stays on the screen; otherwise it reports the text and closes the screen.
 */
package com.neo.shici.activity;

import android.text.TextUtils;
import android.view.View;

import com.neo.shici.App;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.CrashModule;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 发送反馈
 */

class FeedbackClickListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.mEdt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            activity.showToast("请输入反馈,我将不断为你改进");
            return;
        }
        // Feedback is sent through Bugly crash reporting: the module is initialised, then the text
        // is wrapped in an exception and posted as a caught exception under scene tag 110.
        CrashReport.setUserSceneTag(App.getInstance(), 110);
        CrashModule.getInstance().init(App.getInstance(), false, new BuglyStrategy());
        CrashReport.postCatchedException(new IllegalArgumentException("意见反馈：" + content));
        activity.showToast("感谢您的反馈，我将不断为你改进");
        activity.finish();
    }
}
