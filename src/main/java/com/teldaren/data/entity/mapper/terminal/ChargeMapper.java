/*
 * Wraps a charge URL list response's data in a ChargeURLListModel and passes the data through
 * unchanged.
 */
package com.teldaren.data.entity.mapper.terminal;

import com.teldaren.data.entity.reponse_entity.terminal.MTChargeURLListReponse;
import com.teldaren.domain.model.terminal.ChargeURLListModel;

public class ChargeMapper {

    /**
     * The response must be non-null; a null data value goes to the constructor as is.
     */
    public static ChargeURLListModel transform(MTChargeURLListReponse mtChargeURLListReponse) {
        return new ChargeURLListModel(mtChargeURLListReponse.getData());
    }
}
