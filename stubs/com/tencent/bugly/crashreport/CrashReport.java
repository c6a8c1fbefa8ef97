/*
 * Stand-in for the Bugly crash-report SDK, whose server can't be reached here: reports go to the
 * Android log under the tag "CrashReport" instead of the server.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.CrashModule;

public class CrashReport {

    private static final String TAG = "CrashReport";

    private static int userSceneTag;

    public static void setUserSceneTag(Context context, int tag) {
        userSceneTag = tag;
    }

    /**
     * Writes nothing until CrashModule is set up.
     */
    public static void postCatchedException(Throwable throwable) {
        if (CrashModule.getInstance().hasInitialized()) {
            // Logs only the message and the last scene tag, where the real SDK uploads the whole
            // exception.
            Log.e(TAG, "scene " + userSceneTag + ": " + throwable.getMessage());
        }
    }
}
