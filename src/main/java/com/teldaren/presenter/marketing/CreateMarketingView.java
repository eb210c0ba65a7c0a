/*
 * Callback for a screen that creates a marketing campaign, called when creation succeeds.
 */
package com.teldaren.presenter.marketing;

import com.teldaren.view.base.LoadDataView;

public interface CreateMarketingView extends LoadDataView {
    void onCreateMarketingSuccess();
}
