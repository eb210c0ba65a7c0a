/*
 * Loads the table list without showing a loading indicator. getTableList creates a GetTableList
 * interactor and executes it with no params. The observer converts each emitted model into
 * TablesInfo and hands the last converted value to the view on completion. On failure the error is
 * first routed through ErrorUtils and then the view's own error callback runs.
 */
package com.teldaren.presenter.table;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.table.GetTableList;
import com.teldaren.domain.model.TableInfoModel;
import com.teldaren.model.TablesInfo;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

public class TableListPresenter extends BasePresenter<TableListView> {

    private GetTableList getTableList;

    public void getTableList() {
        getTableList = App.getBusinessContractor().create(GetTableList.class);
        getTableList.execute(new GetTableListObserver(), null);
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose(getTableList);
    }

    /**
     * 获取桌台列表
     */
    private class GetTableListObserver extends DefaultObserver<TableInfoModel> {
        /**
         * Stays null if the stream completes without emitting, in which case null is passed to
         * onGetTableListSuccess.
         */
        TablesInfo tableList;

        @Override
        public void onNext(TableInfoModel tableInfoModel) {
            super.onNext(tableInfoModel);
            tableList = TablesInfo.transform(tableInfoModel);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.onGetTableListSuccess(tableList);
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            ErrorUtils.handleError(mView, exception);
            mView.onGetTableListError();
        }
    }

}
