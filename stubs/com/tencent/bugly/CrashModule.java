/*
 * Stand-in for the Bugly crash-report SDK, whose server can't be reached here: the module that
 * must be set up before reports are posted.
 */
package com.tencent.bugly;

import android.content.Context;

public class CrashModule {

    private static final CrashModule INSTANCE = new CrashModule();

    private boolean initialized;

    public static CrashModule getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, boolean isDebug, BuglyStrategy strategy) {
        // Ignores all three arguments and only sets the flag, where the real SDK also starts its
        // crash reporting.
        initialized = true;
    }

    public synchronized boolean hasInitialized() {
        return initialized;
    }
}
