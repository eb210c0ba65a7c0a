package com.teldaren.presenter.color_egg;

import com.teldaren.domain.model.AreaTableListByShopModel;
import com.teldaren.model.ColorEgg;
import com.teldaren.model.SimpleActivity;
import com.teldaren.view.base.LoadDataView;

import java.util.List;

/**
 * ColorEggList view
 */
public interface ColorEggListView extends LoadDataView {

    /**
     * type is the value given to getSimpleTableInfo, returned as is.
     */
    void onGetSimpleTableInfoSuccess(AreaTableListByShopModel simpleTableInfoModel, int type);

    /**
     * On delete color egg success
     */
    void onDeleteColorEggSuccess();

    void onGetColorEggListFailed();

    void onGetColorEggListSuccess(List<ColorEgg> colorEggList);

    /**
     * on get activity list success
     */
    void onGetActivityListSuccess(List<SimpleActivity> tableList);

    /**
     * on get activity list failed
     */
    void onGetActivityListFailed();

}
