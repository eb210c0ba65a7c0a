/*
 * Fetches and updates the list of service items for a view through two use cases from the business
 * contractor. The fetch observer keeps the last list it receives and hands it to the view on
 * completion, sending errors to the shared error handler. The update observer extends
 * SimpleObserver bound to the view, records the boolean result, and reports it on completion; on
 * failure it calls the view's update-error callback. Each call replaces the stored use case with a
 * new instance.
 */
package com.teldaren.presenter.settings;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.setting.GetServiceItemList;
import com.teldaren.domain.interactor.setting.UpdateServiceItemList;
import com.teldaren.domain.model.settings.ServiceModel;
import com.teldaren.presenter.SimpleObserver;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;
import com.teldaren.view.base.LoadDataView;

import java.util.List;

public class ServiceSetPresenter extends BasePresenter<ServiceSetPresenter.IServiceSetView> {

    GetServiceItemList getServiceList;
    UpdateServiceItemList updateServiceItemList;

    public interface IServiceSetView extends LoadDataView{
        void getServiceDatas(List<ServiceModel> models);
        void updateServiceDatas(boolean isUpdateSuccess);
        void updateServiceErr();
    }

    /**
     * The token is passed as the use case parameter; this method shows no loading indicator
     * itself.
     */
    public void getServiceItemList(String token){
        getServiceList = App.getBusinessContractor().create(GetServiceItemList.class);
        getServiceList.execute(new GetServiceListObserver(),token);
    }

    public void updateServiceItemList(List<ServiceModel> models){
        updateServiceItemList = App.getBusinessContractor().create(UpdateServiceItemList.class);
        // The view is also handed to SimpleObserver's constructor; after super.onError runs, the
        // view's updateServiceErr is always called.
        updateServiceItemList.execute(new UpdateServiceListObserver(mView),models);
    }

    private class GetServiceListObserver extends DefaultObserver<List<ServiceModel>>{
        /**
         * Null until onNext runs, so a stream that completes without emitting passes null to the
         * view.
         */
        List<ServiceModel> serviceModelList;
        @Override
        public void onNext(List<ServiceModel> models) {
            super.onNext(models);
            serviceModelList = models;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.getServiceDatas(serviceModelList);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            ErrorUtils.handleError(mView, throwable);
        }
    }

    private class UpdateServiceListObserver extends SimpleObserver<Boolean>{
        /**
         * Starts as false, so a completion without any emission reports the update as
         * unsuccessful.
         */
        boolean isUpdateSuccess;
        public UpdateServiceListObserver(LoadDataView loadDataView) {
            super(loadDataView);
        }

        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            isUpdateSuccess = aBoolean;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.updateServiceDatas(isUpdateSuccess);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            mView.updateServiceErr();
        }
    }
}
