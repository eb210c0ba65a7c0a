/*
 * Builds a DataVersionModel from a data-version entity by copying four fields: advertisement,
 * caidan, food and platform. The response overload unwraps the data and delegates to the entity
 * overload.
 */
package com.teldaren.data.entity.mapper.terminal;

import com.teldaren.data.entity.data_entity.MTDataVersionEntity;
import com.teldaren.data.entity.reponse_entity.terminal.MTDataVersionResponse;
import com.teldaren.domain.model.terminal.DataVersionModel;

public class DataVersionMapper {

    /**
     * A null entity returns null rather than an empty model, so callers must check the result.
     */
    public static DataVersionModel transform(MTDataVersionEntity mtDataVersionEntity) {
        DataVersionModel dataVersionModel = null;
        if (mtDataVersionEntity != null) {
            dataVersionModel = new DataVersionModel();
            dataVersionModel.setAdvertisement(mtDataVersionEntity.getAdvertisement());
            dataVersionModel.setCaidan(mtDataVersionEntity.getCaidan());
            dataVersionModel.setFood(mtDataVersionEntity.getFood());
            dataVersionModel.setPlatform(mtDataVersionEntity.getPlatform());
        }
        return dataVersionModel;
    }

    /**
     * Only a null data entity is tolerated here, and it yields null; the response itself must be
     * non-null.
     */
    public static DataVersionModel transform(MTDataVersionResponse mtDataVersionResponse) {
        return transform(mtDataVersionResponse.getData());
    }
}
