/*
 * Builds a QueryTableBillStatusModel from a table status response's billStatus and timestamp.
 */
package com.teldaren.data.entity.mapper.terminal;

import com.teldaren.data.entity.reponse_entity.terminal.MTQueryTableStatusReponse;
import com.teldaren.domain.model.terminal.QueryTableBillStatusModel;

public class MTQueryBillStatusMaper {

    public static QueryTableBillStatusModel transform(MTQueryTableStatusReponse reponse) {
        QueryTableBillStatusModel  queryTableBillStatusModel = null;
        // A null response or null data yields null instead of an empty model.
        if (reponse != null && reponse.getData() != null) {
            queryTableBillStatusModel = new QueryTableBillStatusModel();
            queryTableBillStatusModel.setBillStatus(reponse.getData().getBillStatus());
            queryTableBillStatusModel.setTimestamp(reponse.getData().getTimestamp());
        }
        return queryTableBillStatusModel;
    }
}
