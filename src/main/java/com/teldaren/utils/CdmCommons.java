/*
 * Keeps the application Context in a static field, so no Activity is retained. getContext returns
 * null until init has run.
 */
package com.teldaren.utils;

import android.content.Context;

/**
 * 全局 Context
 */
public class CdmCommons {

    private static Context sContext;

    private CdmCommons() {
    }

    //在 Application.onCreate 中调用
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
