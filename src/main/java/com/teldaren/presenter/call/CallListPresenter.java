/*
 * Presenter for a list of calls and for responding to them. Fetching converts the emitted call
 * models to Call objects and passes them to the view on completion. On a failed fetch it tells the
 * view and forwards the error to the shared handler. Two response paths, one by source id and
 * service type and the other by service id and name, each send their parameters through a use case
 * and report the same success callback.
 */
package com.teldaren.presenter.call;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.shop.GetCallList;
import com.teldaren.domain.interactor.shop.ResponseCall;
import com.teldaren.domain.interactor.shop.ResponseServiceV2;
import com.teldaren.domain.model.CallModel;
import com.teldaren.model.Call;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

import java.util.List;

public class CallListPresenter extends BasePresenter<CallListView>{

    GetCallList getCallList;
    ResponseCall responseCall;
    ResponseServiceV2 responseServiceV2;

    public void getCallList() {
        // The default fetch shows the loading indicator.
        getCallList(true);
    }

    public void getCallList(boolean isshow) {
        getCallList = App.getBusinessContractor().create(GetCallList.class);
        // With isshow false no loading is shown, but hideLoading is still called on completion or
        // error, so the view must tolerate hiding an indicator it never showed.
        if (isshow) {
            mView.showLoading();
        }
        getCallList.execute(new DefaultObserver<List<CallModel>>() {

            // Null until onNext runs, so a stream that completes without emitting hands the view
            // null.
            private List<Call> callList;

            @Override
            public void onNext(List<CallModel> models) {
                super.onNext(models);
                callList = Call.transform(models);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
                mView.onGetCallListSuccess(callList);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mView.hideLoading();
                // The failure callback runs before the shared error handler.
                mView.onGetCallListFailed();
                ErrorUtils.handleError(mView, throwable);
            }
        }, null);
    }

    public void responseCall(Long tabelId, String sourceId, Integer serviceType) {
        responseCall = App.getBusinessContractor().create(ResponseCall.class);
        mView.showLoading();
        responseCall.execute(new DefaultObserver<Integer>() {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
                mView.onResponseCallSuccess();
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                mView.hideLoading();
                ErrorUtils.handleError(mView, exception);
            }
        }, new ResponseCall.Params(tabelId, sourceId, serviceType));
    }

    public void responseServiceV2(Long tabelId, Long serviceId, String serviceName){
        responseServiceV2 = App.getBusinessContractor().create(ResponseServiceV2.class);
        mView.showLoading();
        responseServiceV2.execute(new DefaultObserver<Integer>(){
            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
                // Shares the success callback with responseCall, so the view cannot tell which
                // response finished.
                mView.onResponseCallSuccess();
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                mView.hideLoading();
                ErrorUtils.handleError(mView, exception);
            }
        }, new ResponseServiceV2.Params(tabelId, serviceId, serviceName));
    }

    @Override
    public void destroy() {
        super.destroy();
        // Disposes the latest use case of each kind.
        dispose(getCallList);
        dispose(responseCall);
        dispose(responseServiceV2);
    }
}
