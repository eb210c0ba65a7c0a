/*
 * Base class for the object that every use case receives. Subclasses supply the repositories and
 * the two threads, and the shared GeneralConfig supplies the account, shop and terminal settings.
 * create builds a use case reflectively by passing this contractor to the use case's constructor.
 */
package com.teldaren.domain.interactor;

import com.teldaren.domain.executor.PostExecutionThread;
import com.teldaren.domain.executor.ThreadExecutor;
import com.teldaren.domain.general_config.AccountInfo;
import com.teldaren.domain.general_config.GeneralConfig;
import com.teldaren.domain.general_config.ShopSimpleInfo;
import com.teldaren.domain.repository.DataRepository;
import com.teldaren.domain.repository.ITerminalDataRepository;

/**
 * 业务承包者：提供仓库、线程与配置，并创建用例
 */
public abstract class BusinessContractor implements UseCaseFactory {

    private final GeneralConfig generalConfig;

    protected BusinessContractor(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
    }

    public abstract DataRepository getDataRepository();

    public abstract ITerminalDataRepository getTerminalDataRepository();

    public abstract ThreadExecutor getThreadExecutor();

    public abstract PostExecutionThread getPostExecutionThread();

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    // 每次都从 generalConfig 取，保证拿到的是当前实例
    public AccountInfo getAccountInfo() {
        return generalConfig.getAccountInfo();
    }

    public ShopSimpleInfo getShopSimpleInfo() {
        return generalConfig.getShopSimpleInfo();
    }

    @Override
    public <T extends BaseUseCase> T create(Class<T> tClass) {
        try {
            // getConstructor finds only a public constructor that takes exactly
            // BusinessContractor, as MTBaseUseCase declares. A missing constructor, or one that
            // throws, surfaces as a RuntimeException that names the class.
            return tClass.getConstructor(BusinessContractor.class).newInstance(this);
        } catch (Exception e) {
            throw new RuntimeException("无法创建用例: " + tClass.getName(), e);
        }
    }
}
