/*
 * Screen contract told when an alias was saved, plus inherited loading callbacks.
 */
package com.teldaren.presenter.wristbrand;

import com.teldaren.view.base.LoadDataView;

public interface TableAliasSetView extends LoadDataView {
    void onSetAliasSuccess();
}
