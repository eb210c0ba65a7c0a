/*
 * Sends a reply to a waiter request by calling terminalDataRepository.agentLive with a
 * caller-supplied URL; it extends BaseUseCase rather than MTBaseUseCase and reads no token.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BaseUseCase;
import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.model.terminal.AgentLiveModel;

import io.reactivex.Observable;

/**
 * 回复服务生 请求
 */

public class AgentLiveUseCase extends BaseUseCase<AgentLiveModel, AgentLiveUseCase.Params> {

    public AgentLiveUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable buildUseCaseObservable(Params params) {
        // Null Params throws NullPointerException on the field access, since nothing checks it
        // first.
        return terminalDataRepository.agentLive(params.url);
    }

    public static class Params {
        public String url;

        public Params(String url) {
            this.url = url;
        }
    }
}
