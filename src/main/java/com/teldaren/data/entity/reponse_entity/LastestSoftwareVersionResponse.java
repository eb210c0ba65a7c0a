/*
 * Fixes the payload type of BaseReponse to SoftwareVersionEntity, which VersionMapper reads.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.SoftwareVersionEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class LastestSoftwareVersionResponse extends BaseReponse<SoftwareVersionEntity> {
}
