/*
 * Use case base that reads TerminalInfo from the contractor's GeneralConfig once, at construction,
 * and keeps that instance for its lifetime.
 */
package com.teldaren.domain.interactor;

import com.teldaren.domain.general_config.TerminalInfo;

/**
 * 终端用例基类，附带终端信息
 */
public abstract class MTBaseUseCase<T, Params> extends BaseUseCase<T, Params> {

    protected final TerminalInfo terminalInfo;

    public MTBaseUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
        this.terminalInfo = businessContractor.getGeneralConfig().getTerminalInfo();
    }
}
