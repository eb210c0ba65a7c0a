/*
 * Loads the shop's area and table list for the table-alias screen. A use case comes from the app's
 * business contractor and runs with no parameters, and its observer keeps the emitted model. On
 * completion the view hides its loading state and receives that model. Errors hide loading and go
 * to the shared error handler, and destroy disposes the use case.
 */
package com.teldaren.presenter.wristbrand;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.color_egg.AreaTableListByShopUseCase;
import com.teldaren.domain.model.AreaTableListByShopModel;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

public class TableAliasListPresenter extends BasePresenter<TableAliasListView> {
    private AreaTableListByShopUseCase getSimpleTableInfo;
    public void getSimpleTableInfo(){
        // A new use case is created on every call and replaces the field, so destroy only disposes
        // the latest one.
        getSimpleTableInfo = App.getBusinessContractor().create(AreaTableListByShopUseCase.class);
        mView.showLoading();

        getSimpleTableInfo.execute(new DefaultObserver<AreaTableListByShopModel>(){
            // Holds the last value from onNext; if the stream completes without emitting, the view
            // receives null.
            AreaTableListByShopModel areaTableListByShopModel;
            @Override
            public void onNext(AreaTableListByShopModel model) {
                super.onNext(model);
                this.areaTableListByShopModel = model;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
                mView.onGetTableListSuccess(areaTableListByShopModel);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mView.hideLoading();
                ErrorUtils.handleError(mView, throwable);
            }
        },null);
    }

    @Override
    public void destroy() {
        super.destroy();
        this.dispose(this.getSimpleTableInfo);
    }
}
