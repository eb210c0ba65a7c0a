/*
 * Uploads a log by handing the whole Params (a log URL, an int dateTime and a token) to
 * terminalDataRepository.logReport, which yields a Boolean; the token comes from the caller, not
 * terminalInfo.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;

import io.reactivex.Observable;

/**
 * 日志上传
 */

public class LogReport extends MTBaseUseCase<Boolean, LogReport.Params> {

    public LogReport(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        // Null Params is passed on as is.
        return terminalDataRepository.logReport(params);
    }

    public static class Params {

        String logUrl;
        int dateTime;
        String token;

        public Params(String logUrl, int dateTime, String token) {
            this.logUrl = logUrl;
            this.dateTime = dateTime;
            this.token = token;
        }
    }
}
