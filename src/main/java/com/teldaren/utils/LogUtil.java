/*
 * Writes debug-level log lines under a shared tag or a given one, and only when BuildConfig.DEBUG
 * is true.
 */
package com.teldaren.utils;

import android.util.Log;

import com.teldaren.BuildConfig;

/**
 * 日志工具，仅 debug 包输出
 */
public class LogUtil {

    private static final String TAG = "teldaren";

    private LogUtil() {
    }

    public static void printLog(String msg) {
        printLog(TAG, msg);
    }

    public static void printLog(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            // String.valueOf turns a null message into the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }
}
