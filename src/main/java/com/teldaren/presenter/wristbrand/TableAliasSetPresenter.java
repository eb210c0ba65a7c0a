/*
 * Sends a table's new alias through a use case built on each call, showing loading until it
 * finishes. Completion tells the view the save succeeded, and errors go to the shared error
 * handler once loading is hidden.
 */
package com.teldaren.presenter.wristbrand;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.wristbrand.SetTableAlias;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

public class TableAliasSetPresenter extends BasePresenter<TableAliasSetView> {

    SetTableAlias setTableAlias;

    public void setTableAlias(String tableId, String alias){
        setTableAlias = App.getBusinessContractor().create(SetTableAlias.class);
        mView.showLoading();
        // There is no onNext override, so the emitted Integer is ignored and only completion
        // counts as success.
        setTableAlias.execute(new DefaultObserver<Integer>(){
            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
                mView.onSetAliasSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mView.hideLoading();
                ErrorUtils.handleError(mView,throwable);
            }
        },new SetTableAlias.Params(tableId, alias));
    }

    @Override
    public void destroy() {
        super.destroy();
        this.dispose(this.setTableAlias);
    }
}
