/*
 * Drives binding and unbinding of a terminal to a table. Each public call gets a fresh interactor
 * from App's business contractor, shows the loading indicator, and executes it with an observer.
 * That observer hides the indicator and then either reports success to the view or routes the
 * error through ErrorUtils. Each field holds the most recently created interactor so destroy can
 * dispose it.
 */
package com.teldaren.presenter.table;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.table.BindTerminalShopAndTable;
import com.teldaren.domain.interactor.table.UnBindMenuTerminal;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

public class MenuTerminalBindPresenter extends BasePresenter<MenuTerminalBindView> {

    private BindTerminalShopAndTable bindMenuTerminal;
    private UnBindMenuTerminal unBindMenuTerminal;

    public void bindMenuTerminal(String terminalSn, Long tableId) {
        // A new interactor is created on every call, so the field refers to the latest request
        // only.
        bindMenuTerminal = App.getBusinessContractor().create(BindTerminalShopAndTable.class);
        mView.showLoading();
        bindMenuTerminal.execute(new BindMenuTerminalObserver(), new BindTerminalShopAndTable.Params(terminalSn, tableId));
    }

    public void unBindMenuTerminal(String terminalSn, String sourceId) {
        unBindMenuTerminal = App.getBusinessContractor().create(UnBindMenuTerminal.class);
        mView.showLoading();
        unBindMenuTerminal.execute(new UnBindMenuTerminalObserver(), new UnBindMenuTerminal.Params(terminalSn, sourceId));
    }

    @Override
    public void destroy() {
        super.destroy();
        // Either field is still null if its action was never invoked on this presenter.
        dispose(bindMenuTerminal);
        dispose(unBindMenuTerminal);
    }

    /**
     * 绑定点领宝终端和桌台
     */
    private class BindMenuTerminalObserver extends DefaultObserver<Integer> {
        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            // Success is signalled in onComplete rather than onNext, so the emitted Integer value
            // is never read.
            mView.onBindSuccess();
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
            ErrorUtils.handleError(mView, exception);
        }
    }


    /**
     * 解绑点领宝终端和桌台
     */
    private class UnBindMenuTerminalObserver extends DefaultObserver<Integer> {
        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            // As with binding, only completion matters here and the Integer result is ignored.
            mView.onUnBindMenuTerminalSuccess();
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
            ErrorUtils.handleError(mView, exception);
        }
    }

}
