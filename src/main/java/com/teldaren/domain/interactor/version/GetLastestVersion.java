/*
 * Asks the main data repository for the latest app version. It combines the account token read
 * from the inherited accountInfo with the version name and code the caller supplies in Params.
 */
package com.teldaren.domain.interactor.version;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.AppVersionModel;

import io.reactivex.Observable;

public class GetLastestVersion extends MMBaseUseCase<AppVersionModel, GetLastestVersion.Params>{
    public GetLastestVersion(BusinessContractor business) {
        super(business);
    }

    @Override
    protected Observable<AppVersionModel> buildUseCaseObservable(Params params) {
        return this.dataRepository.getLastestVersion(this.accountInfo.getToken(), params.versionName, params.versionCode);
    }

    public static class Params {
        public String versionName;
        /**
         * A boxed Integer, so it may be null and is passed on unchanged.
         */
        public Integer versionCode;

        public Params(String versionName, Integer versionCode){
            this.versionName = versionName;
            this.versionCode = versionCode;
        }
    }
}
