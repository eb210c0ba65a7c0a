/*
 * Screen contract that receives the loaded table list, besides the loading callbacks it inherits.
 */
package com.teldaren.presenter.wristbrand;

import com.teldaren.domain.model.AreaTableListByShopModel;
import com.teldaren.view.base.LoadDataView;

public interface TableAliasListView extends LoadDataView {
    void onGetTableListSuccess(AreaTableListByShopModel model);
}
