/*
 * Observer whose onError first runs the base handling, then passes the error to the shared error
 * handler for the view unless the view is null.
 */
package com.teldaren.presenter;

import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.utils.ErrorUtils;
import com.teldaren.view.base.LoadDataView;

public class SimpleObserver<T> extends DefaultObserver<T> {

    private LoadDataView mView;

    public SimpleObserver(LoadDataView view) {
        this.mView = view;
    }

    @Override public void onError(Throwable e) {
        super.onError(e);
        if (mView != null) {
            ErrorUtils.handleError(mView, e);
        }
    }
}
