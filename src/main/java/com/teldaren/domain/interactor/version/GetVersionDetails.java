package com.teldaren.domain.interactor.version;

import com.teldaren.domain.interactor.BaseUseCase;
import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.model.AppVersionModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

/**
 * A {@link GetVersionDetails} fetches the details of an app version by its id.
 */
public class GetVersionDetails extends BaseUseCase<AppVersionModel, GetVersionDetails.Params> {
    public GetVersionDetails(BusinessContractor business) {
        super(business);
    }

    @Override
    protected Observable<AppVersionModel> buildUseCaseObservable(Params params) {
        Preconditions.checkNotNull(params);
        // The check covers only params, not versionId.
        return this.dataRepository.getVersionDetails(params.versionId);
    }

    /**
     * Has no constructor that takes versionId. It starts null unless the Params is built with
     * {@link #forVersion(Long)}.
     */
    public static class Params {
        Long versionId;

        public static Params forVersion(Long versionId) {
            Params params = new Params();
            params.versionId = versionId;
            return params;
        }
    }
}
