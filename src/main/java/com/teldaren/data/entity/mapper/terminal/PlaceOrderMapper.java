/*
 * Maps a place-order response to an MTPlaceOrderResponseModel with the order key, pay URL and MQTT
 * notify wait settings.
 */
package com.teldaren.data.entity.mapper.terminal;

import com.teldaren.data.entity.data_entity.MTPlaceOrderEntity;
import com.teldaren.data.entity.reponse_entity.terminal.MTPlaceOrderResponse;
import com.teldaren.domain.model.terminal.MTPlaceOrderResponseModel;

public class PlaceOrderMapper {

    public static MTPlaceOrderResponseModel transform(MTPlaceOrderResponse reponse) {
        // The response must be non-null; only its data may be absent.
        MTPlaceOrderEntity mtPlaceOrderEntity = reponse.getData();
        MTPlaceOrderResponseModel mtPlaceOrderResponseModel = new MTPlaceOrderResponseModel();
        // With null data the model is still returned, but its fields are left unset rather than
        // the method returning null.
        if (mtPlaceOrderEntity != null) {
            mtPlaceOrderResponseModel.setOrderKey(mtPlaceOrderEntity.getOrderKey());
            mtPlaceOrderResponseModel.setPayUrl(mtPlaceOrderEntity.getPayUrl());
            mtPlaceOrderResponseModel.setWaitMqttNotify(mtPlaceOrderEntity.getWaitMqttNotify());
            mtPlaceOrderResponseModel.setWaitMqttNotifyTimeoutSeconds(mtPlaceOrderEntity.getWaitMqttNotifyTimeoutSeconds());
        }

        return mtPlaceOrderResponseModel;
    }
}
