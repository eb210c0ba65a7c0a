/*
 * Executor type with no added methods, which BaseUseCase passes to the UseCase constructor.
 */
package com.teldaren.domain.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {
}
