package com.tencent.stat;

import android.app.Application;
import android.content.Context;

import java.util.Properties;

/**
 * Stand-in for Tencent MTA's StatService, because that SDK is not served. Analytics are off: every
 * call does nothing, and startStatService reports success.
 */
public class StatService {

    private StatService() {
    }

    public static void setContext(Application application) {
    }

    public static void registerActivityLifecycleCallbacks(Application application) {
    }

    public static boolean startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        return true;
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
    }

    public static void reportAppMonitorStat(Context context, StatAppMonitor monitor) {
    }
}
