package com.teldaren.presenter.color_egg;

import com.teldaren.view.base.LoadDataView;

public interface NewColorEggView extends LoadDataView {

    /**
     * upload file success
     */
    void onUploadFileSuccess(String url);

    /**
     * upload file failed
     */
    void onUploadFileFailed();

    /**
     * create color egg success
     */
    void onCreateColorEggSuccess(String message);

    /**
     * show loading
     *
     * @param text
     */
    void showLoading(String text);

}
