/*
 * Reply envelope carrying one MTPlatformSettingsEntity as its payload; no fields or methods are
 * added.
 */
package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.data_entity.MTPlatformSettingsEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class MTPlatformSettingsReponse extends BaseReponse<MTPlatformSettingsEntity> {

}
