/*
 * Callbacks for the version check and shop info presenter: an optional update, a forced update, or
 * shop info loaded.
 */
package com.teldaren.presenter.version;

import com.teldaren.model.Shop;
import com.teldaren.model.Version;
import com.teldaren.view.base.LoadDataView;

public interface CheckUpdateAndGetShopInfoView extends LoadDataView {

    /**
     * 需要更新
     */
    void needUpdate(Version version);


    /**
     * 强制更新
     */
    void enforceUpdate(Version version);

    /**
     * 获取店铺信息成功
     *
     * @param shop
     */
    void onGetShopInfoSuccess(Shop shop);
}
