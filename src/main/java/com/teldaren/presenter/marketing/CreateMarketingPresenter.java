/*
 * Submits a new marketing campaign and tells a CreateMarketingView when it has been created.
 * createMarketing converts the view model with toMarketingModel, shows loading and runs the use
 * case. The observer ignores the emitted number; on completion it hides loading and reports
 * success, and on error it passes the exception to ErrorUtils.
 */
package com.teldaren.presenter.marketing;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.marketing.CreateMarketing;
import com.teldaren.model.Marketing;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

public class CreateMarketingPresenter extends BasePresenter<CreateMarketingView> {
    
    private CreateMarketing createMarketing;
    private Long marketid;
    
    public void createMarketing(Marketing marketing){
        createMarketing  =  App.getBusinessContractor().create(CreateMarketing.class);
        mView.showLoading();
        // The view model is converted as the parameters are built, so a null marketing throws
        // NullPointerException at this point.
        createMarketing.execute(new CreateMarketingObserver(),new CreateMarketing.Params(marketing.toMarketingModel()));
    }
    
    @Override
    public void destroy() {
        super.destroy();
        dispose(createMarketing);
    }
    
    private class CreateMarketingObserver extends DefaultObserver<Integer> {
        
        @Override
        public void onNext(Integer integer) {
            super.onNext(integer);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onCreateMarketingSuccess();
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
            ErrorUtils.handleError(mView,exception);
        }
    }
}
