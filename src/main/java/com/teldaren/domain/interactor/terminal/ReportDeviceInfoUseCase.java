/*
 * Reports device details to the terminal repository. The caller fills a Params through its
 * setters, and buildUseCaseObservable stamps the current terminal token into it before passing the
 * whole object on. The result is the repository's String observable.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class ReportDeviceInfoUseCase extends MTBaseUseCase<String, ReportDeviceInfoUseCase.Params>{

    public ReportDeviceInfoUseCase(BusinessContractor business) {
        super(business);
    }

    @Override
    protected Observable<String> buildUseCaseObservable(ReportDeviceInfoUseCase.Params params) {
        Preconditions.checkNotNull(params);
        // Overwrites any token the caller set with the one held by the shared terminalInfo. Params
        // is mutable, so this change stays on the caller's object after the call.
        params.setToken(this.terminalInfo.getToken());
        return this.terminalDataRepository.reportDeviceInfo(params);
    }

    /**
     * Built with the no-arg constructor, every field starts null. The setters fill only what the
     * caller knows, and any field left unset is sent as null.
     */
    public static class Params{
        String token;
        String company;
        String sn;
        Long shopId;
        String softwareVersionCode;
        String softwareVersionName;
        String romVersionCode;

        public void setCompany(String company) {
            this.company = company;
        }

        public void setRomVersionCode(String romVersionCode) {
            this.romVersionCode = romVersionCode;
        }

        public void setShopId(Long shopId) {
            this.shopId = shopId;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSoftwareVersionCode(String softwareVersionCode) {
            this.softwareVersionCode = softwareVersionCode;
        }

        public void setSoftwareVersionName(String softwareVersionName) {
            this.softwareVersionName = softwareVersionName;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Lists every field in declaration order through the getters, so the token appears in the
         * text; a null field prints as null.
         */
        public String toString() {
            return "ReportDeviceInfoUseCase.Params(token=" + this.getToken() + ", company=" + this.getCompany() + ", sn=" + this.getSn() + ", shopId=" + this.getShopId() + ", softwareVersionCode=" + this.getSoftwareVersionCode() + ", softwareVersionName=" + this.getSoftwareVersionName() + ", romVersionCode=" + this.getRomVersionCode() + ")";
        }

        public String getToken() {
            return this.token;
        }

        public String getCompany() {
            return this.company;
        }

        public String getSn() {
            return this.sn;
        }

        public Long getShopId() {
            return this.shopId;
        }

        public String getSoftwareVersionCode() {
            return this.softwareVersionCode;
        }

        public String getSoftwareVersionName() {
            return this.softwareVersionName;
        }

        public String getRomVersionCode() {
            return this.romVersionCode;
        }

        public Params() {
        }
    }
}
