package com.teldaren.presenter.color_egg;

import com.teldaren.model.ColorEggDetails;
import com.teldaren.view.base.LoadDataView;

public interface ColorEggDetailsView extends LoadDataView {
    /**
     * Receives the status passed to openOrCloseColorEgg, not a value read from the server result.
     */
    void onOpenOrCloseColorEggSuccess(int value);

    /**
     * On get color egg details success
     */
    void onGetColorEggDetailsSuccess(ColorEggDetails colorEggModel);

    /**
     * On get color egg details fail
     */
    void onGetColorEggDetailsFail();
}
