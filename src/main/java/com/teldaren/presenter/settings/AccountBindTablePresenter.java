/*
 * Fetches the tables bound to an employee and binds a set of tables to an employee, reporting each
 * outcome to the view with a success flag. Each call disposes the previous use case of its kind
 * before creating and running a new one, and destroy disposes both. Neither path shows or hides
 * loading, and errors become a false flag without going through ErrorUtils.
 */
package com.teldaren.presenter.settings;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.table.BindAccoutTable;
import com.teldaren.domain.interactor.table.GetBindAccoutTable;
import com.teldaren.domain.model.AreaTableModel;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.view.base.LoadDataView;

import java.util.List;

/**
 * 账号绑定桌子列表
 */

public class AccountBindTablePresenter extends BasePresenter<AccountBindTablePresenter.IAccountBindTableView> {

    private GetBindAccoutTable getBindAccountTable;
    private BindAccoutTable bindAccoutTableCase;

    public void getBindTable(String employeeId) {
        dispose(getBindAccountTable);
        getBindAccountTable = App.getBusinessContractor().create(GetBindAccoutTable.class);
        getBindAccountTable.execute(new DefaultObserver<List<AreaTableModel>>() {
            private List<AreaTableModel> data;

            @Override
            public void onNext(List<AreaTableModel> areaTables) {
                super.onNext(areaTables);
                data = areaTables;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.getTableListData(true, data);
            }

            @Override
            public void onError(Throwable throwable) {
                // Reports failure with whatever list onNext stored, which is null if no list
                // arrived.
                mView.getTableListData(false, data);
            }
        }, employeeId);
    }

    public void BindTable(String employeeId, String tableIds) {
        dispose(bindAccoutTableCase);
        bindAccoutTableCase = App.getBusinessContractor().create(BindAccoutTable.class);

        bindAccoutTableCase.execute(new DefaultObserver<Integer>() {
            // Starts at 1, so a completion with no emitted value reports failure. Only a result of
            // exactly 0 counts as success: 0 gives true, while 1 or 2 give false.
            private Integer mData = 1;

            @Override
            public void onNext(Integer data) {
                super.onNext(data);
                mData = data;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.bindTable(mData == 0);

            }

            @Override
            public void onError(Throwable throwable) {
                mView.bindTable(false);
            }
        }, new BindAccoutTable.Params(employeeId, tableIds));
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose(getBindAccountTable);
        dispose(bindAccoutTableCase);
    }


    public interface IAccountBindTableView extends LoadDataView {
        void bindTable(boolean isSuccess);

        void getTableListData(boolean isSuccess, List<AreaTableModel> areaTableList);
    }
}
