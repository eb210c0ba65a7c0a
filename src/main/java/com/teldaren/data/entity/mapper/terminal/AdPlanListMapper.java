/*
 * Converts an ad plan list response into a list of AdModel objects, one per entry in its data
 * list, copying each plan's fields and renaming planName to name.
 */
package com.teldaren.data.entity.mapper.terminal;

import com.teldaren.data.entity.data_entity.MTAdPlanEntity;
import com.teldaren.data.entity.reponse_entity.terminal.MTAdPlanListResponse;
import com.teldaren.domain.model.terminal.AdModel;

import java.util.ArrayList;
import java.util.List;

public class AdPlanListMapper {

    public static ArrayList<AdModel> transform(MTAdPlanListResponse mtAdPlanListResponse) {
        ArrayList<AdModel> adModelList = new ArrayList<>();
        List<MTAdPlanEntity> mtAdPlanEntityList = mtAdPlanListResponse.getData();
        // A null data list gives an empty list, never null, so callers can loop over the result
        // directly; the response object itself must be non-null.
        if (mtAdPlanEntityList != null) {
            for (MTAdPlanEntity adPlanEntity : mtAdPlanEntityList) {
                AdModel adModel = new AdModel();
                adModel.setId(adPlanEntity.getId());
                adModel.setName(adPlanEntity.getPlanName());
                adModel.setPlanDesc(adPlanEntity.getPlanDesc());
                adModel.setChargeType(adPlanEntity.getChargeType());
                adModel.setMaterial(adPlanEntity.getMaterial());
                adModel.setStartDate(adPlanEntity.getStartDate());
                adModel.setEndDate(adPlanEntity.getEndDate());
                adModel.setShowDuration(adPlanEntity.getShowDuration());
                adModel.setCpcUrl(adPlanEntity.getCpcUrl());
                // isLottery is the only field given a default: null becomes 0 and any other value
                // is kept, so null maps to 0 and 1 stays 1.
                adModel.setIsLottery(adPlanEntity.getIsLottery() == null ? 0 : adPlanEntity.getIsLottery());
                adModelList.add(adModel);
            }
        }
        return adModelList;
    }
}
