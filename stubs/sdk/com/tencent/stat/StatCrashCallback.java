package com.tencent.stat;

/**
 * Stand-in for Tencent MTA's crash callback, because that SDK is not served. The stand-in reporter
 * never calls it.
 */
public interface StatCrashCallback {

    void onJavaCrash(Thread thread, Throwable throwable);

    void onJniNativeCrash(String message);
}
