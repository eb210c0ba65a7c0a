/*
 * Supplies an RxJava Scheduler, which BaseUseCase passes to UseCase along with the thread
 * executor.
 */
package com.teldaren.domain.executor;

import io.reactivex.Scheduler;

public interface PostExecutionThread {

  Scheduler getScheduler();
}
