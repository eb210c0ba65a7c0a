/*
 * Builds the collaborators that BusinessContractor exposes through its getters. It creates one
 * CloudClient pointed at the configured base API URL, and a DataRepositoryImpl and a
 * TerminalDataRepositoryImpl that both wrap it. It also keeps the caller's PostExecutionThread and
 * a ThreadExecutor, which falls back to a new DefaultExecutor when none is given. Every field is
 * set once in a constructor and is only read afterwards within this class.
 */
package com.teldaren.data.repository;

import com.teldaren.data.executor.DefaultExecutor;
import com.teldaren.data.net.CloudClient;
import com.teldaren.domain.executor.PostExecutionThread;
import com.teldaren.domain.executor.ThreadExecutor;
import com.teldaren.domain.general_config.GeneralConfig;
import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.repository.DataRepository;
import com.teldaren.domain.repository.ITerminalDataRepository;

/**
 * 业务Controller
 */
public class DefaultBusinessContractor extends BusinessContractor {

    /**
     * Each getter hands out these same instances, so all callers of one contractor share one data
     * repository, one terminal repository and one executor.
     */
    private DataRepository dataRepository;
    private ITerminalDataRepository terminalDataRepository;
    private PostExecutionThread postExecutionThread;
    private ThreadExecutor threadExecutor;

    /**
     * Delegates with a null executor, so the three-argument constructor falls back to a new
     * DefaultExecutor.
     */
    public DefaultBusinessContractor(
            GeneralConfig generalConfig,
            PostExecutionThread postExecutionThread) {
        this(
                generalConfig,
                postExecutionThread,
                null);
    }

    public DefaultBusinessContractor(
            GeneralConfig generalConfig,
            PostExecutionThread postExecutionThread,
            ThreadExecutor threadExecutor) {
        super(generalConfig);
        // The base URL comes from the GeneralConfig's cloud server info. If generalConfig or its
        // getCloudServerInfo() result is null, this throws a NullPointerException before any
        // repository exists.
        CloudClient cloudClient = new CloudClient(
                new CloudClient.ClientConfig(
                        generalConfig.getCloudServerInfo().getBaseApiUrl(),"11"));
        dataRepository = new DataRepositoryImpl(cloudClient);
        // 终端数据仓库与店铺共用同一个 CloudClient（同一地址与请求头）
        terminalDataRepository = new TerminalDataRepositoryImpl(cloudClient);
        this.postExecutionThread = postExecutionThread;
        // A null executor is allowed and means a fresh DefaultExecutor is used.
        // postExecutionThread is stored as given, with no null check.
        if (threadExecutor != null) {
            this.threadExecutor = threadExecutor;
        } else {
            this.threadExecutor = new DefaultExecutor();
        }
    }

    /**
     * Builds the same CloudClient, the same two repositories and the same executor fallback as the
     * three-argument constructor.
     */
    public DefaultBusinessContractor (
            GeneralConfig generalConfig,
            PostExecutionThread postExecutionThread,
            ThreadExecutor threadExecutor,
            String url) {
        super(generalConfig);
        CloudClient cloudClient = new CloudClient(
                new CloudClient.ClientConfig(
                        generalConfig.getCloudServerInfo().getBaseApiUrl(),"11"));
        dataRepository = new DataRepositoryImpl(cloudClient);
        // 终端数据仓库与店铺共用同一个 CloudClient（同一地址与请求头）
        terminalDataRepository = new TerminalDataRepositoryImpl(cloudClient);
        this.postExecutionThread = postExecutionThread;
        if (threadExecutor != null) {
            this.threadExecutor = threadExecutor;
        } else {
            this.threadExecutor = new DefaultExecutor();
        }
    }

    @Override
    public DataRepository getDataRepository() {
        return dataRepository;
    }

    @Override
    public ITerminalDataRepository getTerminalDataRepository() {
        return terminalDataRepository;
    }

    @Override
    public ThreadExecutor getThreadExecutor() {
        return threadExecutor;
    }

    @Override
    public PostExecutionThread getPostExecutionThread() {
        return postExecutionThread;
    }
}
