/*
 * Converts simple table entities into SimpleTableModel objects that hold only an id and a name,
 * whether the input is a single entity, a collection, or a whole response. Each overload builds on
 * the previous one: the response form unwraps its data and calls the collection form, which calls
 * the single form for each element.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.data_entity.SimpleTableEntity;
import com.teldaren.data.entity.reponse_entity.SimpleTableInfoResponse;
import com.teldaren.domain.model.SimpleTableModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SimpleTableInfoMapper {

    public static SimpleTableModel transform(SimpleTableEntity simpleTableEntity) {
        SimpleTableModel simpleTableModel = null;
        if (simpleTableEntity != null) {
            simpleTableModel = new SimpleTableModel();
            simpleTableModel.setId(simpleTableEntity.getId());
            simpleTableModel.setName(simpleTableEntity.getTableName());
        }
        return simpleTableModel;
    }

    /**
     * Null elements are dropped and a null collection gives an empty list, so the result never
     * contains null.
     */
    public static List<SimpleTableModel> transform(Collection<SimpleTableEntity> simpleTableEntityCollection) {
        List<SimpleTableModel> simpleTableModelList = new ArrayList<>();
        if (simpleTableEntityCollection != null) {
            for (SimpleTableEntity simpleTableEntity : simpleTableEntityCollection) {
                SimpleTableModel simpleTableModel = transform(simpleTableEntity);
                if (simpleTableModel != null) {
                    simpleTableModelList.add(simpleTableModel);
                }
            }
        }
        return simpleTableModelList;
    }

    /**
     * A null response gives null rather than an empty list, so callers must handle both null and
     * empty results.
     */
    public static List<SimpleTableModel> transform(SimpleTableInfoResponse simpleTableInfoResponse) {
        return simpleTableInfoResponse != null ? transform(simpleTableInfoResponse.getData()) : null;
    }
}
