/*
 * Builds a QueryChargeStatus from a charge status response by copying orderId, remainTime and
 * status from its data.
 */
package com.teldaren.data.entity.mapper.terminal;

import com.teldaren.data.entity.reponse_entity.terminal.MTQueryChargeStatusResponse;
import com.teldaren.domain.model.terminal.QueryChargeStatus;

public class MTChargeStatusMaper {

    public static QueryChargeStatus transform(MTQueryChargeStatusResponse response) {
        QueryChargeStatus status = null;
        // A null response or null data gives null, so callers must handle a missing status.
        if (response != null && response.getData() != null) {
            status = new QueryChargeStatus();
            status.setOrderId(response.getData().getOrderId());
            status.setRemainTime(response.getData().getRemainTime());
            status.setStatus(response.getData().getStatus());
        }
        return status;
    }
}
