/*
 * Handles creating a color egg: uploadFile sends a local file and returns a full address to the
 * view, and createColorEgg submits a ColorEggModel and returns the new id. Each call shows
 * loading, runs a use case from App's business contractor with its own observer, and hides loading
 * on completion or error. Upload failures also call onUploadFileFailed, while creation failures go
 * only to ErrorUtils.
 */
package com.teldaren.presenter.color_egg;

import android.util.Log;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.color_egg.CreateColorEgg;
import com.teldaren.domain.interactor.color_egg.UploadFile;
import com.teldaren.domain.model.ColorEggModel;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

public class NewColorEggPresenter extends BasePresenter<NewColorEggView> {

    private CreateColorEgg createColorEgg;
    private UploadFile uploadFile;

    public NewColorEggPresenter() {
    }


    public void uploadFile(String filePath) {
        uploadFile = App.getBusinessContractor().create(UploadFile.class);
        mView.showLoading();
        // The file path itself is the use case parameter, with no Params wrapper.
        uploadFile.execute(new UploadFileObserver(), filePath);
    }

    public void createColorEgg(ColorEggModel colorEggModel) {
        createColorEgg = App.getBusinessContractor().create(CreateColorEgg.class);
        mView.showLoading();
        createColorEgg.execute(new CreateColorEggObserver(), new CreateColorEgg.Params(colorEggModel));
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose(createColorEgg);
        dispose(uploadFile);
    }

    private class UploadFileObserver extends DefaultObserver<String> {

        private String wholeUrl;

        @Override
        public void onNext(String url) {
            super.onNext(url);
            // The emitted value is appended to a fixed base address to form the full address that
            // is passed to onUploadFileSuccess.
            wholeUrl = "http://res.files.example/" + url;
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
            ErrorUtils.handleError(mView, throwable);
        }

    }

    private class CreateColorEggObserver extends DefaultObserver<String> {

        /**
         * Starts null and is set by onNext, so onCreateColorEggSuccess receives null if no id is
         * emitted.
         */
        String id = null;

        @Override
        public void onComplete() {
            mView.hideLoading();
            mView.onCreateColorEggSuccess(id);
        }

        @Override
        public void onNext(String idColorEgg) {
            super.onNext(idColorEgg);
            id = idColorEgg;
            // Logs each returned id at error level under a fixed tag.
            Log.e("create eggshell", "result : " + idColorEgg);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            mView.hideLoading();
            ErrorUtils.handleError(mView, throwable);
        }
    }
}
