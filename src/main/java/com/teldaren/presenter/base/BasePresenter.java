/*
 * Presenter base that holds a view between setView and destroy. destroy only clears the view and
 * does not dispose use cases; subclasses cancel those through dispose. pause and resume do
 * nothing.
 */
package com.teldaren.presenter.base;

import com.teldaren.domain.interactor.UseCase;
import com.teldaren.view.base.LoadDataView;

/**
 * presenter 基类，持有 view
 */
public abstract class BasePresenter<V extends LoadDataView> implements Presenter {

    protected V mView;

    public void setView(V view) {
        this.mView = view;
    }

    /**
     * destroy 之后返回 null
     */
    public V getView() {
        return mView;
    }

    //取消用例的订阅
    protected void dispose(UseCase useCase) {
        if (useCase != null) {
            useCase.dispose();
        }
    }

    @Override
    public void destroy() {
        mView = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
