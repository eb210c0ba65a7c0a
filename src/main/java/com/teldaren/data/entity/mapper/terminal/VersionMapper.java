/*
 * Copies the details of a latest-software-version response into a new VersionModel, one setter per
 * source getter with no conversion.
 */
package com.teldaren.data.entity.mapper.terminal;

import com.teldaren.data.entity.data_entity.SoftwareVersionEntity;
import com.teldaren.data.entity.reponse_entity.LastestSoftwareVersionResponse;
import com.teldaren.domain.model.terminal.VersionModel;

public class VersionMapper {
    public static VersionModel transform(LastestSoftwareVersionResponse lastestSoftwareVersionResponse) {
        VersionModel versionModel = new VersionModel();

        // All six values are read from this object and copied unchanged, so the response must
        // carry a data object.
        SoftwareVersionEntity softwareVersionEntity = lastestSoftwareVersionResponse.getData();

        versionModel.setVersionName(softwareVersionEntity.getVersionName());
        versionModel.setVersionCode(softwareVersionEntity.getVersionCode());
        versionModel.setDownloadUrl(softwareVersionEntity.getDownloadUrl());
        versionModel.setSummary(softwareVersionEntity.getSummary());
        versionModel.setDetail(softwareVersionEntity.getDetail());
        versionModel.setFileMd5(softwareVersionEntity.getFileMd5());

        return versionModel;
    }
}
