/*
 * Callbacks for a campaign details screen: details loaded, campaign deleted, and campaign updated.
 */
package com.teldaren.presenter.marketing;

import com.teldaren.model.Marketing;
import com.teldaren.view.base.LoadDataView;

public interface MarketingDetailsView extends LoadDataView {
    void onGetMarketingDetailsSuccess(Marketing marketing);
    void onDeleteMarketingSuccess();
    void onUpdateMarketingSuccess();
}
