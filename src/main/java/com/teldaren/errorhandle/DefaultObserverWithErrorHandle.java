/*
 * Abstract observer that, on error, first runs the parent's error handling and then passes the
 * throwable and the attached view to ErrorUtils.handleError.
 */
package com.teldaren.errorhandle;

import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.utils.ErrorUtils;
import com.teldaren.view.base.LoadDataView;

import java.lang.ref.WeakReference;

/**
 * 处理错误的默认 observer.
 */
public abstract class DefaultObserverWithErrorHandle<T> extends DefaultObserver<T> {

    /**
     * Held weakly so the observer does not keep the view reachable; stays null when no view is
     * given.
     */
    private WeakReference<LoadDataView> ref;

    public DefaultObserverWithErrorHandle(LoadDataView loadDataView) {
        if (loadDataView != null) {
            ref = new WeakReference<>(loadDataView);
        }
    }

    @Override public void onError(Throwable throwable) {
        super.onError(throwable);
        // Skips the handler when no view was given or the view has already been collected.
        if (ref != null && ref.get() != null) {
            LoadDataView loadDataView = ref.get();
            ErrorUtils.handleError(loadDataView, throwable);
        }
    }
}
