/*
 * Creates a seckill through the CreateSecKill use case and reports the outcome to a
 * NewSecKillView. createSecKill shows loading and runs the use case with the caller's params. On
 * completion it hides loading and signals success; on error it hides loading and passes the
 * throwable to ErrorUtils. destroy disposes the use case held in the field.
 */
package com.teldaren.presenter.seckill;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.seckill.CreateSecKill;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

public class NewSecKillPresenter extends BasePresenter<NewSecKillView> {
    CreateSecKill createSecKill;

    /**
     * A new use case is fetched on every call and overwrites the field, so destroy disposes only
     * the most recent one.
     */
    public void createSecKill(CreateSecKill.Params params) {
        createSecKill = App.getBusinessContractor().create(CreateSecKill.class);
        mView.showLoading();

        createSecKill.execute(new DefaultObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                // The Integer result is not used; success is signalled only from onComplete.
                super.onNext(integer);

            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
                mView.onCreateSecKillSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mView.hideLoading();
                ErrorUtils.handleError(mView, throwable);
            }

        }, params);

    }

    @Override
    public void destroy() {
        super.destroy();
        dispose(createSecKill);
    }
}
