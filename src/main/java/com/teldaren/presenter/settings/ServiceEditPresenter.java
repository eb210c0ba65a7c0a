/*
 * Presenter with no behaviour of its own, plus a view contract whose single callback reports a
 * successful image upload.
 */
package com.teldaren.presenter.settings;

import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.view.base.LoadDataView;

public class ServiceEditPresenter extends BasePresenter<ServiceEditPresenter.IServiceEdit> {

    public interface IServiceEdit extends LoadDataView {
        void uploadImgSuccess();
    }
}
