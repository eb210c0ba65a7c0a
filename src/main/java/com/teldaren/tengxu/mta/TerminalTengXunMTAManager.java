/*
 * Configures the stat SDK and crash reporting in getInstance and returns one shared instance whose
 * start launches the service. It keeps no event bundles: callers pass their own event id and
 * Properties to report, or a StatAppMonitor to reportApiConsume, and both use the application
 * stored by getInstance.
 */
package com.teldaren.tengxu.mta;

import android.app.Application;
import android.util.Log;

import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatAppMonitor;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatCrashCallback;
import com.tencent.stat.StatCrashReporter;
import com.tencent.stat.StatService;

import java.util.Properties;

public class TerminalTengXunMTAManager {

    private static final String VERSION = "3.3.1";

    private static Application mApplication;
    private static String mAppKey;
    private static String mChannel;

    private static boolean isRunning;

    private static final String TAG = TerminalTengXunMTAManager.class.getSimpleName();

    private static StatCrashCallback mStatCrashCallback = new StatCrashCallback() {
        @Override
        public void onJavaCrash(Thread thread, Throwable throwable) {
            Log.d(TAG, "onJavaCrash: " + throwable);
        }

        @Override
        public void onJniNativeCrash(String s) {
            Log.d(TAG, "onJavaCrash: " + s);
        }
    };

    private TerminalTengXunMTAManager() {

    }

    /**
     * Each call overwrites the static application, key and channel and repeats the SDK and
     * crash-reporter setup. It then returns the Holder instance.
     */
    public static TerminalTengXunMTAManager getInstance(Application application, String appKey, String channel) {
        TerminalTengXunMTAManager.mAppKey = appKey;
        TerminalTengXunMTAManager.mChannel = channel;
        TerminalTengXunMTAManager.mApplication = application;
        StatConfig.setAppKey(application, appKey);
        StatConfig.setInstallChannel(application, channel);
        StatService.setContext(application);
        StatService.registerActivityLifecycleCallbacks(application);
        StatCrashReporter crashReporter = StatCrashReporter.getStatCrashReporter(application);
        crashReporter.setEnableInstantReporting(true);
        crashReporter.setJavaCrashHandlerStatus(true);
        crashReporter.setJniNativeCrashStatus(true);
        crashReporter.addCrashCallback(mStatCrashCallback);
        return Holder.instance;
    }

    /**
     * The JVM builds the instance once, when getInstance first reads Holder.instance.
     */
    private static class Holder {
        private static final TerminalTengXunMTAManager instance = new TerminalTengXunMTAManager();
    }

    /**
     * If MtaSDkException is thrown, isRunning keeps its previous value, so check isRunning()
     * afterwards.
     */
    public void start() {
        try {
            isRunning = StatService.startStatService(mApplication, mAppKey, VERSION);
        } catch (MtaSDkException e) {
            e.printStackTrace();
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Forwards the caller's Properties as given, so the caller chooses the keys.
     */
    public void report(String eventId, Properties prop) {
        StatService.trackCustomKVEvent(mApplication, eventId, prop);
    }

    /**
     * Passes a caller-built StatAppMonitor to the SDK along with the stored application.
     */
    public void reportApiConsume(StatAppMonitor appMonitor) {
        StatService.reportAppMonitorStat(mApplication, appMonitor);
    }
}
