/*
 * Maps an order status response to an MTOrderStatusModel whose orderStatus defaults to 0 when no
 * value is present.
 */
package com.teldaren.data.entity.mapper.terminal;

import com.teldaren.data.entity.data_entity.MTOrderStatusEntity;
import com.teldaren.data.entity.reponse_entity.terminal.MTQueryOrderStatusResponse;
import com.teldaren.domain.model.terminal.MTOrderStatusModel;

public class MTOrderStatusMaper {

    /**
     * A null response gives null, but a response with null data gives a model with status 0.
     */
    public static MTOrderStatusModel transform(MTQueryOrderStatusResponse mtQueryOrderStatusResponse) {
        return mtQueryOrderStatusResponse != null ? transform(mtQueryOrderStatusResponse.getData()) : null;
    }

    public static MTOrderStatusModel transform(MTOrderStatusEntity mtOrderStatusEntity) {
        MTOrderStatusModel mtOrderStatusModel = new MTOrderStatusModel();
        // Sets 0 first, so the model holds 0 whenever the entity or its orderStatus is null;
        // otherwise the entity's value replaces it.
        mtOrderStatusModel.setOrderStatus(0);
        if (mtOrderStatusEntity != null) {
            if (mtOrderStatusEntity.getOrderStatus() != null) {
                mtOrderStatusModel.setOrderStatus(mtOrderStatusEntity.getOrderStatus());
            }
        }
        return mtOrderStatusModel;
    }

}
