/*
 * Converts call entities, which carry table, area, service and pending-count fields, into call
 * models. It works on a single entity, a collection or a list response, and the two list forms
 * delegate to the single-entity copy.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.data_entity.CallEntity;
import com.teldaren.data.entity.reponse_entity.CallListResponse;
import com.teldaren.domain.model.CallModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CallMapper {

    /**
     * Null entity gives null; the fields are copied unchanged.
     */
    public static CallModel transform(CallEntity callEntity) {
        CallModel callModel = null;
        if (callEntity != null) {
            callModel = new CallModel();
            callModel.setTableId(callEntity.getTableId());
            callModel.setTableName(callEntity.getTableName());
            callModel.setArea(callEntity.getArea());
            callModel.setUnresponsiveServiceCount(callEntity.getUnresponsiveServiceCount());
            callModel.setLastCreateTime(callEntity.getLastCreateTime());
            callModel.setServiceType(callEntity.getServiceType());
            callModel.setServiceName(callEntity.getServiceName());
        }
        return callModel;
    }

    public static List<CallModel> transform(Collection<CallEntity> callEntityCollection) {
        final List<CallModel> callModelList = new ArrayList<>();
        if (callEntityCollection != null) {
            for (CallEntity callEntity : callEntityCollection) {
                final CallModel callModel = transform(callEntity);
                // Null entities are skipped, so the list holds only non-null models and can be
                // shorter than the input.
                if (callModel != null) {
                    callModelList.add(callModel);
                }
            }
        }
        return callModelList;
    }

    /**
     * A null response gives null rather than an empty list, while null data inside the response
     * gives an empty list.
     */
    public static List<CallModel> transform(CallListResponse callListResponse) {
        return callListResponse != null ? transform(callListResponse.getData()) : null;
    }
}
