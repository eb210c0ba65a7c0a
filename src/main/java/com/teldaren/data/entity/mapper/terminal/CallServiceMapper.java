/*
 * Maps a service call response to a ServiceModel built from the constant 0L, whatever the response
 * holds.
 */
package com.teldaren.data.entity.mapper.terminal;

import com.teldaren.data.entity.reponse_entity.terminal.MTServiceResponse;
import com.teldaren.domain.model.terminal.ServiceModel;

public class CallServiceMapper {
    public static ServiceModel transform(MTServiceResponse mtServiceResponse) {
        return new ServiceModel(0L);
    }
}
