/*
 * Unwraps a seckill details response and returns its data object directly as the model, with no
 * copying and no null check.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.reponse_entity.SecKillDetailsResponse;
import com.teldaren.domain.model.seckill.SecKillModel;

public class SecKillMapper {

    public static SecKillModel transform(SecKillDetailsResponse model) {
        return model.getData();
    }
}
