/*
 * Callbacks for the details screen: details loaded or failed, and a status change applied,
 * reported with its status.
 */
package com.teldaren.presenter.seckill;

import com.teldaren.domain.model.seckill.SecKillModel;
import com.teldaren.view.base.LoadDataView;

public interface SecKillDetailsView extends LoadDataView {
    void onGetSecKillDetailsSuccess(SecKillModel secKillModel);

    void onOpenOrCloseSecKillSuccess(int status);

    void onGetSecKillDetailsFail();

}
