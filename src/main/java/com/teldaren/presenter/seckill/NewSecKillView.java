/*
 * Adds a create-seckill success callback to the LoadDataView contract.
 */
package com.teldaren.presenter.seckill;

import com.teldaren.view.base.LoadDataView;

public interface NewSecKillView extends LoadDataView {
    void onCreateSecKillSuccess();
}
