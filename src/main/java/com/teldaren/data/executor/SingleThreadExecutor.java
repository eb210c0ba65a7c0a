/*
 * Runs submitted tasks one at a time on a single worker thread, holding at most ten tasks waiting.
 */
package com.teldaren.data.executor;

import android.support.annotation.NonNull;

import com.teldaren.domain.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SingleThreadExecutor implements ThreadExecutor {

    private static final int QUEUE_SIZE = 10;
    private static final long TASK_TIMEOUT = 60;

    private final ThreadPoolExecutor mThreadPoolExecutor;

    public SingleThreadExecutor() {
        // When the queue is full, DiscardOldestPolicy drops the longest-waiting task to admit the
        // new one, so bursts silently lose older work instead of blocking or throwing. The
        // 60-second keep-alive has no effect because the only thread is a core thread.
        mThreadPoolExecutor = new ThreadPoolExecutor(
                1,
                1,
                TASK_TIMEOUT,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(QUEUE_SIZE),
                new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    @Override
    public void execute(@NonNull final Runnable command) {
        mThreadPoolExecutor.execute(command);
    }
}
