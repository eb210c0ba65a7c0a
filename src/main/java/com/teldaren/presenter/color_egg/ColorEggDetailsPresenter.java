/*
 * Drives a color egg details screen: getColorEggDetails loads one egg and openOrCloseColorEgg
 * changes its status. Each creates a use case from App's business contractor and runs it with an
 * inner observer that reports back to the attached view. Results are kept in onNext and passed to
 * the view in onComplete, while errors go both to a view callback or hideLoading and to
 * ErrorUtils. destroy disposes whichever use cases were created last.
 */
package com.teldaren.presenter.color_egg;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.color_egg.GetColorEggDetails;
import com.teldaren.domain.interactor.color_egg.UpdateColorEggStatus;
import com.teldaren.domain.model.ColorEggModel;
import com.teldaren.model.ColorEggDetails;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

public class ColorEggDetailsPresenter extends BasePresenter<ColorEggDetailsView> {

    /**
     * Holds only the use case from the most recent call, since each call replaces it, so destroy
     * disposes that latest reference.
     */
    GetColorEggDetails getColorEggDetails;
    UpdateColorEggStatus updateColorEggStatus;

    public ColorEggDetailsPresenter() {
    }

    /**
     * open or close color egg
     *
     * @param colorEggId
     * @param status
     */
    public void openOrCloseColorEgg(Long colorEggId, int status) {
        updateColorEggStatus = App.getBusinessContractor().create(UpdateColorEggStatus.class);
        mView.showLoading();
        // The requested status travels inside the observer so the view learns which status was
        // applied, because the Integer result itself is never read.
        updateColorEggStatus.execute(new UpdateColorEggStatusObserver(status), new UpdateColorEggStatus.Params(colorEggId, status));
    }

    /**
     * get color egg details
     */
    public void getColorEggDetails(Long id) {
        getColorEggDetails = App.getBusinessContractor().create(GetColorEggDetails.class);
        getColorEggDetails.execute(new GetColorEggDetailsObserver(), new GetColorEggDetails.Params(id));
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose(getColorEggDetails);
        dispose(updateColorEggStatus);
    }

    /**
     * open or close color egg
     */
    private class UpdateColorEggStatusObserver extends DefaultObserver<Integer> {

        private int status;

        public UpdateColorEggStatusObserver(int status) {
            this.status = status;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onOpenOrCloseColorEggSuccess(status);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            mView.hideLoading();
            ErrorUtils.handleError(mView, throwable);
        }
    }

    private class GetColorEggDetailsObserver extends DefaultObserver<ColorEggModel> {

        private ColorEggDetails colorEggDetails;

        @Override
        public void onNext(ColorEggModel colorEggModel) {
            super.onNext(colorEggModel);
            // The converted details are kept until onComplete; if the stream completes without
            // emitting an item, the view receives null.
            colorEggDetails = ColorEggDetails.transform(colorEggModel);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.onGetColorEggDetailsSuccess(colorEggDetails);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // There is no hideLoading here, unlike the status observer, because getColorEggDetails
            // never calls showLoading.
            mView.onGetColorEggDetailsFail();
            ErrorUtils.handleError(mView, throwable);
        }

    }

}
