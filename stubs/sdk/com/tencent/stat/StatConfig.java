package com.tencent.stat;

import android.content.Context;

/**
 * Stand-in for Tencent MTA's StatConfig, because that SDK is not served. Analytics are off, so the
 * settings are dropped.
 */
public class StatConfig {

    private StatConfig() {
    }

    public static void setAppKey(Context context, String appKey) {
    }

    public static void setInstallChannel(Context context, String channel) {
    }
}
