/*
 * Uploads a local file through the UploadFile use case and reports the resulting full address to a
 * NewColorEggView. uploadFile shows the loading indicator and starts the use case. The inner
 * observer builds the address from the emitted value and hands it over on completion; on error it
 * hides loading, reports failure and then calls ErrorUtils. destroy disposes the most recently
 * created use case.
 */
package com.teldaren.presenter.eggshell;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.color_egg.UploadFile;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.presenter.color_egg.NewColorEggView;
import com.teldaren.utils.ErrorUtils;

public class EggshellUplodatFilePresenter extends BasePresenter<NewColorEggView> {
    
    private UploadFile uploadFile;
    
    public void uploadFile(String filePath){
        uploadFile = App.getBusinessContractor().create(UploadFile.class);
        mView.showLoading();
        uploadFile.execute(new UploadFileObserver(), filePath);
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose(uploadFile);
    }
    
    private class UploadFileObserver extends DefaultObserver<String> {

        private String wholeUrl;

        @Override
        public void onNext(String s) {
            super.onNext(s);
            // Prefixes a fixed base address to the emitted path, so an emission of "a/b.png"
            // yields the base followed by a/b.png; if nothing is emitted, onComplete passes null.
            wholeUrl = "http://res.assets.example/" + s;
        }

        @Override
        public void onComplete() {
            mView.hideLoading();
            mView.onUploadFileSuccess(wholeUrl);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            mView.hideLoading();
            mView.onUploadFileFailed();
            ErrorUtils.handleError(mView,throwable);
        }
    }
}
