/*
 * Abstract use case base that unpacks a BusinessContractor. Its thread executor and post-execution
 * thread go to the UseCase constructor, and its two repositories are kept in final fields for
 * subclasses.
 */
package com.teldaren.domain.interactor;

import com.teldaren.domain.repository.DataRepository;
import com.teldaren.domain.repository.ITerminalDataRepository;

/**
 *  基类
 */
public abstract class BaseUseCase<T, Params> extends UseCase<T, Params> {

    protected final DataRepository dataRepository;
    protected final ITerminalDataRepository terminalDataRepository;

    /**
     * The contractor must be non-null. Each getter is called once here, so the repositories are
     * fixed for the life of the use case.
     */
    protected BaseUseCase(BusinessContractor businessContractor) {
        super(businessContractor.getThreadExecutor(), businessContractor.getPostExecutionThread());
        dataRepository = businessContractor.getDataRepository();
        terminalDataRepository = businessContractor.getTerminalDataRepository();
    }
}
