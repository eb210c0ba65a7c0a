/*
 * Fixes the payload type of BaseReponse to a list of SoftwareVersionEntity, one per version.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.SoftwareVersionEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

import java.util.List;

public class SoftwareVersionListResponse extends BaseReponse<List<SoftwareVersionEntity>> {
}
