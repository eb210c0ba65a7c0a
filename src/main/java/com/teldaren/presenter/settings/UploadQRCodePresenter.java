/*
 * Empty raw-typed presenter with no view contract or behaviour of its own.
 */
package com.teldaren.presenter.settings;

import com.teldaren.presenter.base.BasePresenter;

public class UploadQRCodePresenter extends BasePresenter {


}
