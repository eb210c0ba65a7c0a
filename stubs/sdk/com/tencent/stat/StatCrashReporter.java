package com.tencent.stat;

import android.content.Context;

/**
 * Stand-in for Tencent MTA's StatCrashReporter, because that SDK is not served. Crash reporting is
 * off: no uncaught-exception handler is installed and the settings and callbacks are dropped.
 */
public class StatCrashReporter {

    private static final StatCrashReporter INSTANCE = new StatCrashReporter();

    private StatCrashReporter() {
    }

    public static StatCrashReporter getStatCrashReporter(Context context) {
        return INSTANCE;
    }

    public void setEnableInstantReporting(boolean enable) {
    }

    public void setJavaCrashHandlerStatus(boolean enable) {
    }

    public void setJniNativeCrashStatus(boolean enable) {
    }

    public void addCrashCallback(StatCrashCallback callback) {
    }
}
