/*
 * Uploads ad display details: a Params carrying a token, a list of AdInfoModel and a signature is
 * handed whole to terminalDataRepository.showDetailReport, which yields a String.
 */
package com.teldaren.domain.interactor.terminal;

import android.util.Log;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.terminal.AdInfoModel;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 上传报告
 */

public class AdReportUseCase extends MTBaseUseCase<String, AdReportUseCase.Params> {
    public AdReportUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<String> buildUseCaseObservable(Params params) {
        // only the report details are logged, never the token or signature
        Log.e("------", "json : " + new Gson().toJson(params == null ? null : params.showDetail));
        // Params is passed on even when null; the null test above only guards the logging line.
        return terminalDataRepository.showDetailReport(params);
    }

    /**
     * The token and signature are supplied by the caller rather than read from terminalInfo.
     */
    public static class Params {

        String token;
        ArrayList<AdInfoModel> showDetail;
        String signature;

        public Params(String token, ArrayList<AdInfoModel> showDetail, String signature) {
            this.token = token;
            this.showDetail = showDetail;
            this.signature = signature;
        }
    }
}
