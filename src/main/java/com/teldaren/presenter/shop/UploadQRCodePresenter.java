/*
 * Uploads a payment QR code string with the current account token through UploadPaymentQRUseCase,
 * then reports the outcome to the view as Upload_Success or Upload_Failed. The observer ignores
 * the emitted string and reacts only to completion or error. Destroy disposes the most recent use
 * case.
 */
package com.teldaren.presenter.shop;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.shop.UploadPaymentQRUseCase;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;
import com.teldaren.view.base.LoadDataView;

public class UploadQRCodePresenter extends BasePresenter<UploadQRCodePresenter.IUploadQRCode> {

    public interface IUploadQRCode extends LoadDataView {

        void onUploadFinish(int result);
    }

    /**
     * Result codes passed to onUploadFinish: 0 on completion, -1 on error.
     */
    public static final int Upload_Success = 0;

    public static final int Upload_Failed = -1;

    UploadPaymentQRUseCase uploadPaymentQRUseCase;

    public void uploadQRCode(String qrCode) {
        uploadPaymentQRUseCase = App.getBusinessContractor().create(UploadPaymentQRUseCase.class);
        // The token is read from account info at call time, so the upload uses whichever account
        // is current then.
        uploadPaymentQRUseCase.execute(new UploadPaymentCodeObserver(),
                new UploadPaymentQRUseCase.Params(App.getBusinessContractor().getAccountInfo().getToken(), qrCode));
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose(uploadPaymentQRUseCase);
    }

    private class UploadPaymentCodeObserver extends DefaultObserver<String> {

        @Override
        public void onError(Throwable exception) {
            mView.hideLoading();
            // The failure code reaches the view before the shared error handler runs.
            mView.onUploadFinish(Upload_Failed);
            ErrorUtils.handleError(mView, exception);
        }

        @Override
        public void onComplete() {
            mView.hideLoading();
            mView.onUploadFinish(Upload_Success);
        }
    }
}
