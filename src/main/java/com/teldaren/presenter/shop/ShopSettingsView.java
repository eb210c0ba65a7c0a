/*
 * View callbacks for a finished settings save and for loaded shop settings.
 */
package com.teldaren.presenter.shop;

import com.teldaren.model.Shop;
import com.teldaren.view.base.LoadDataView;

public interface ShopSettingsView extends LoadDataView {

    void onSetShopSettingsSuccess();

    void onGetShopSettingsSuccess(Shop.Settings settings);
}
