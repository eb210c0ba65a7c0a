/*
 * Presenter that loads and saves an author code through two use cases, each created anew per call.
 * Both show loading before running and hide it on completion or error, and errors go to the shared
 * error handler. Loading keeps the transformed result from onNext and hands it to the view in
 * onComplete, while saving reports success on completion.
 */
package com.teldaren.presenter.author_code;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.author_code.GetAuthorCode;
import com.teldaren.domain.interactor.author_code.SetAuthorCode;
import com.teldaren.domain.model.AuthorCodeModel;
import com.teldaren.model.AuthorCode;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

public class AuthorCodePresenter extends BasePresenter<AuthorCodeView> {

    GetAuthorCode getAuthorCode;
    SetAuthorCode setAuthorCode;

    public void getAuthorCode() {
        getAuthorCode = App.getBusinessContractor().create(GetAuthorCode.class);
        mView.showLoading();
        // The fetch takes no parameters.
        getAuthorCode.execute(new GetAuthorCodeObserver(), null);
    }

    /**
     * authorCode is passed unchanged as the use-case parameter.
     */
    public void setAuthorCode(int authorCode) {
        setAuthorCode = App.getBusinessContractor().create(SetAuthorCode.class);
        mView.showLoading();
        setAuthorCode.execute(new SetAuthorCodeObserver(), authorCode);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Each field holds only the most recently created use case, so only those are disposed.
        dispose(getAuthorCode);
        dispose(setAuthorCode);
    }

    private class GetAuthorCodeObserver extends DefaultObserver<AuthorCodeModel> {

        /**
         * Filled by onNext; null if the stream completes without a value, so the view then gets
         * null.
         */
        AuthorCode authorCode;

        @Override public void onNext(AuthorCodeModel authorCodeModel) {
            super.onNext(authorCodeModel);
            authorCode = AuthorCode.transform(authorCodeModel);
        }

        @Override public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onGetAuthorCodeSuccess(authorCode);
        }

        @Override public void onError(Throwable throwable) {
            super.onError(throwable);
            mView.hideLoading();
            ErrorUtils.handleError(mView, throwable);
        }
    }

    /**
     * The Integer result is ignored; only completion matters.
     */
    private class SetAuthorCodeObserver extends DefaultObserver<Integer> {

        @Override public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onSaveAuthorCodeSuccess();
        }

        @Override public void onError(Throwable throwable) {
            super.onError(throwable);
            mView.hideLoading();
            ErrorUtils.handleError(mView, throwable);
        }
    }
}
