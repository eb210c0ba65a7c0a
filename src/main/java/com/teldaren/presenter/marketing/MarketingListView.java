/*
 * Callbacks for a campaign list screen: a page loaded, a page failed to load, or a campaign was
 * switched on or off.
 */
package com.teldaren.presenter.marketing;

import com.teldaren.model.Marketing;
import com.teldaren.view.base.LoadDataView;

import java.util.List;

public interface MarketingListView extends LoadDataView {
    void onGetMarketingListSuccess(List<Marketing> marketing);
    void onGetMarketingListFailed();
    void onOpenOrCloseMarketingSuccess();
}
