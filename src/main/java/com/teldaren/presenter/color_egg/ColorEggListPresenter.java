/*
 * Backs a color egg activity list screen with four independent requests: table info per shop, the
 * activity list, and deletion of either a color egg or a sec kill. Each public method creates a
 * fresh use case from App's business contractor, may show loading, and executes it with an inner
 * observer that hides loading and calls back into the view on success or error. Both delete paths
 * share UpdateColorEggStatusObserver, so the view receives onDeleteColorEggSuccess for either
 * kind. destroy disposes the four most recently created use cases.
 */
package com.teldaren.presenter.color_egg;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.color_egg.AreaTableListByShopUseCase;
import com.teldaren.domain.interactor.color_egg.GetActivityList;
import com.teldaren.domain.interactor.color_egg.UpdateColorEggStatus;
import com.teldaren.domain.interactor.color_egg.UpdateSecKillStatus;
import com.teldaren.domain.model.AreaTableListByShopModel;
import com.teldaren.domain.model.SimpleActivityModel;
import com.teldaren.model.ColorEgg;
import com.teldaren.model.SimpleActivity;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

import java.util.List;

public class ColorEggListPresenter extends BasePresenter<ColorEggListView> {


    private UpdateColorEggStatus updateColorEggStatus;
    private AreaTableListByShopUseCase getSimpleTableInfo;
    private UpdateSecKillStatus updateSecKillStatus;

    private GetActivityList getActivityList;


    public void getSimpleTableInfo(int type) {
        getSimpleTableInfo = App.getBusinessContractor().create(AreaTableListByShopUseCase.class);
        mView.showLoading();
        // No params are passed; the type is kept only in the observer and handed back with the
        // result, so the view can tell which request the result answers.
        getSimpleTableInfo.execute(new GetSimpleTableInfoObserver(type), null);
    }


    /**
     * delete color egg
     *
     * @param colorEggId
     */
    public void deleteColorEgg(Long colorEggId) {
        updateColorEggStatus = App.getBusinessContractor().create(UpdateColorEggStatus.class);
        mView.showLoading();
        // Deleting is done as a status update to ColorEgg.Status.DELETE rather than as a separate
        // call.
        updateColorEggStatus.execute(new UpdateColorEggStatusObserver(), new UpdateColorEggStatus.Params(colorEggId, ColorEgg.Status.DELETE));
    }

    /**
     * delete sec kill
     *
     * @param secKillId
     */
    public void deleteSecKill(Long secKillId) {
        updateSecKillStatus = App.getBusinessContractor().create(UpdateSecKillStatus.class);
        mView.showLoading();
        // A sec kill is deleted by setting SimpleActivity.Status.DELETE through its own use case,
        // but it shares the delete observer above.
        updateSecKillStatus.execute(new UpdateColorEggStatusObserver(), new UpdateSecKillStatus.Params(secKillId, SimpleActivity.Status.DELETE));
    }

    /**
     * get activity list
     *
     * @param showLoading
     */
    public void getActivityList(boolean showLoading) {
        getActivityList = App.getBusinessContractor().create(GetActivityList.class);
        // Lets callers reload without the loading indicator; passing false skips showLoading,
        // while hideLoading still runs on completion or error.
        if (showLoading) {
            mView.showLoading();
        }
        getActivityList.execute(new GetActivityListObserver(), null);
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose(updateColorEggStatus);
        dispose(getSimpleTableInfo);
        dispose(updateSecKillStatus);
        dispose(getActivityList);
    }

    private class GetSimpleTableInfoObserver extends DefaultObserver<AreaTableListByShopModel> {

        private int type = 0;

        public GetSimpleTableInfoObserver(int type) {
            this.type = type;
        }

        @Override
        public void onNext(AreaTableListByShopModel simpleTableInfoModel) {
            // Loading is hidden and the view notified on each emitted item rather than on
            // completion, so onComplete only defers to the base observer.
            mView.hideLoading();
            mView.onGetSimpleTableInfoSuccess(simpleTableInfoModel, type);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            mView.hideLoading();
            ErrorUtils.handleError(mView, throwable);
        }
    }

    /**
     * delete color egg observer
     */
    private class UpdateColorEggStatusObserver extends DefaultObserver<Integer> {

        @Override
        public void onNext(Integer value) {
            // The Integer result is ignored; success is signalled only from onComplete.
            super.onNext(value);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onDeleteColorEggSuccess();
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            mView.hideLoading();
            ErrorUtils.handleError(mView, throwable);
        }
    }

    /**
     * get activity list observer
     */
    private class GetActivityListObserver extends DefaultObserver<List<SimpleActivityModel>> {

        private List<SimpleActivity> activityList;

        @Override
        public void onNext(List<SimpleActivityModel> activityModels) {
            super.onNext(activityModels);
            // The converted list is held until onComplete and stays null if completion arrives
            // with no item.
            activityList = SimpleActivity.transform(activityModels);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onGetActivityListSuccess(activityList);
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
            mView.onGetActivityListFailed();
            ErrorUtils.handleError(mView, exception);
        }
    }
}
