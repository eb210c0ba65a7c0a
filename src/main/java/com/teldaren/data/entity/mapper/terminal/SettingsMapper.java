/*
 * Copies the five terminal platform settings from the response's data object into a new
 * SettingsModel, field for field, with no conversion and no defaults.
 */
package com.teldaren.data.entity.mapper.terminal;

import com.teldaren.data.entity.data_entity.MTPlatformSettingsEntity;
import com.teldaren.data.entity.reponse_entity.terminal.MTPlatformSettingsReponse;
import com.teldaren.domain.model.terminal.SettingsModel;

public class SettingsMapper {
    public static SettingsModel transform(MTPlatformSettingsReponse mtPlatformSettingsReponse) {
        SettingsModel settingsModel = new SettingsModel();

        // Every setting is read from this data object, so the response must carry one, and each
        // value is passed through exactly as received.
        MTPlatformSettingsEntity mtPlatformSettingsEntity = mtPlatformSettingsReponse.getData();

        settingsModel.setTerminal_advertisement_plan_update_interval(mtPlatformSettingsEntity.getTerminal_advertisement_plan_update_interval());
        settingsModel.setTerminal_advertisement_show_report_retry_duration(mtPlatformSettingsEntity.getTerminal_advertisement_show_report_retry_duration());
        settingsModel.setTerminal_advertisement_show_report_size(mtPlatformSettingsEntity.getTerminal_advertisement_show_report_size());
        settingsModel.setTerminal_shop_table_code_expire_time(mtPlatformSettingsEntity.getTerminal_shop_table_code_expire_time());
        settingsModel.setTerminal_order_idle_time(mtPlatformSettingsEntity.getTerminal_order_idle_time());

        return settingsModel;
    }
}
