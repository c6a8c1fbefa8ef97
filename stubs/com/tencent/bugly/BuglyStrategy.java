/*
 * Stand-in for the Bugly crash-report SDK, whose server can't be reached here: the settings that
 * CrashModule.init takes. The app sets none.
 */
package com.tencent.bugly;

/**
 * Empty here, while the real SDK class holds options such as the app channel and version.
 */
public class BuglyStrategy {
}
