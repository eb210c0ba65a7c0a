/*
 * Background pool behind the ThreadExecutor interface. Every execute call is handed to one
 * ThreadPoolExecutor, whose threads come from a factory that names them use_case_0, use_case_1 and
 * so on in creation order.
 */
package com.teldaren.data.executor;

import android.support.annotation.NonNull;

import com.teldaren.domain.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 默认的后台线程池
 */
public class DefaultExecutor implements ThreadExecutor {

    private static final int CORE_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;
    private static final long KEEP_ALIVE_TIME = 10;

    private final ThreadPoolExecutor mThreadPoolExecutor;

    public DefaultExecutor() {
        // 无界队列：任务不会被丢弃，线程数保持在核心数
        mThreadPoolExecutor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_TIME,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new JobThreadFactory());
    }

    @Override
    public void execute(@NonNull final Runnable command) {
        mThreadPoolExecutor.execute(command);
    }

    private static class JobThreadFactory implements ThreadFactory {
        /**
         * Incremented once for each new thread, so each thread gets a different number.
         */
        private int counter = 0;

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            // The suffix is read before the increment, so the first thread is named use_case_0.
            return new Thread(runnable, "use_case_" + counter++);
        }
    }
}
