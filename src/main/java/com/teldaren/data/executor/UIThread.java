/*
 * Singleton PostExecutionThread whose scheduler delivers results on the Android main thread
 * through AndroidSchedulers.mainThread(). The private constructor leaves getInstance as the only
 * way to obtain it.
 */
package com.teldaren.data.executor;

import com.teldaren.domain.executor.PostExecutionThread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 主线程（UI 线程）
 */
public class UIThread implements PostExecutionThread {

    private static final UIThread INSTANCE = new UIThread();

    private UIThread() {
    }

    public static UIThread getInstance() {
        return INSTANCE;
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
