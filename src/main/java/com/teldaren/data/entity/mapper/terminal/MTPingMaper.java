/*
 * Extracts the PingModel carried in a ping status response.
 */
package com.teldaren.data.entity.mapper.terminal;

import com.teldaren.data.entity.reponse_entity.terminal.MTPingStatusReponse;
import com.teldaren.domain.model.terminal.PingModel;

public class MTPingMaper {

    public static PingModel transform(MTPingStatusReponse reponse) {
        // Null data gives a fresh PingModel; the response itself must be non-null.
        return reponse.getData() == null ? new PingModel() : reponse.getData();
    }
}
