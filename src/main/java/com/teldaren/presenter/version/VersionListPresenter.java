/*
 * Loads the version history. getVersionList shows the loading indicator and executes
 * GetVersionList without params. The observer converts the emitted list into Version objects
 * stored in versionList, and on completion hides the indicator and passes that list to the view.
 * Errors hide the indicator and go through ErrorUtils.
 */
package com.teldaren.presenter.version;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.version.GetVersionList;
import com.teldaren.domain.model.AppVersionModel;
import com.teldaren.model.Version;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

import java.util.List;

/**
 * 访问版本更新日志的Presenter
 */

public class VersionListPresenter extends BasePresenter<VersionListView> {

    private GetVersionList getVersionList;

    /**
     * Kept on the presenter rather than the observer, so it holds the latest emitted list across
     * calls and is null until a list has been emitted.
     */
    private List<Version> versionList;


    public void getVersionList() {
        mView.showLoading();
        getVersionList = App.getBusinessContractor().create(GetVersionList.class);
        getVersionList.execute(new GetVersionListObserver(), null);
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose(getVersionList);
    }

    private class GetVersionListObserver extends DefaultObserver<List<AppVersionModel>> {
        @Override
        public void onNext(List<AppVersionModel> appVersionModels) {
            super.onNext(appVersionModels);
            versionList=Version.transform(appVersionModels);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onGetVersionListSuccess(versionList);
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
            ErrorUtils.handleError(mView, exception);
        }
    }


}
