/*
 * View callback that receives a shop field name along with its save result.
 */
package com.teldaren.presenter.shop;

import com.teldaren.view.base.LoadDataView;

public interface SetShopInfoView extends LoadDataView {

    void onSetShopInfo(String key, boolean result);
}
