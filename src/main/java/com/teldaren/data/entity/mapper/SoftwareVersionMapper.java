/*
 * Converts software version records into AppVersionModel objects, either for the single latest
 * version or for a list of versions. Both response overloads unwrap their data and call the entity
 * transform. That transform copies the descriptive fields and turns the numeric force-update flag
 * into a boolean. The private constructor restricts the class to static use.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.data_entity.SoftwareVersionEntity;
import com.teldaren.data.entity.reponse_entity.LastestSoftwareVersionResponse;
import com.teldaren.data.entity.reponse_entity.SoftwareVersionListResponse;
import com.teldaren.domain.model.AppVersionModel;

import java.util.ArrayList;
import java.util.List;

public class SoftwareVersionMapper {

    private SoftwareVersionMapper() {

    }

    public static AppVersionModel transform(SoftwareVersionEntity softwareVersionEntity) {
        AppVersionModel appVersionModel = null;

        if (softwareVersionEntity != null) {
            appVersionModel = new AppVersionModel();

            appVersionModel.setDetail(softwareVersionEntity.getDetail());
            appVersionModel.setDownloadUrl(softwareVersionEntity.getDownloadUrl());
            appVersionModel.setSummary(softwareVersionEntity.getSummary());
            appVersionModel.setVersionCode(softwareVersionEntity.getVersionCode());
            appVersionModel.setVersionName(softwareVersionEntity.getVersionName());
            appVersionModel.setCreateTime(softwareVersionEntity.getCreateTime());
            appVersionModel.setId(softwareVersionEntity.getId());

            // Only the value 1 means a forced update. A value of 0, 2 or any other number maps to
            // false.
            if (softwareVersionEntity.getForceUpdate() == 1) {
                appVersionModel.setForceUpdate(true);
            } else {
                appVersionModel.setForceUpdate(false);
            }
        }
        return appVersionModel;
    }

    /**
     * Gives null when either the response or its data is null.
     */
    public static AppVersionModel transform(LastestSoftwareVersionResponse softwareVersionResponse) {
        AppVersionModel appVersionModel = null;

        if (softwareVersionResponse != null && softwareVersionResponse.getData() != null) {
            appVersionModel = transform(softwareVersionResponse.getData());
        }
        return appVersionModel;
    }

    /**
     * A null response or a null data list yields null, while a present but empty list yields an
     * empty list. Null elements are skipped; for example, data of [v1, null, v2] gives a list of
     * two models.
     */
    public static List<AppVersionModel> transform(SoftwareVersionListResponse softwareVersionListResponse) {
        List<AppVersionModel> appVersionModelList = null;

        if (softwareVersionListResponse != null && softwareVersionListResponse.getData() != null) {
            appVersionModelList = new ArrayList<>();

            for (SoftwareVersionEntity softwareVersionEntity : softwareVersionListResponse.getData()) {
                AppVersionModel appVersionModel = transform(softwareVersionEntity);
                if (appVersionModel != null) {
                    appVersionModelList.add(appVersionModel);
                }
            }
        }
        return appVersionModelList;
    }

}
