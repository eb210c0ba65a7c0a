/*
 * Platform settings, with getters, setters and toString from Lombok.
 */
package com.teldaren.data.entity.data_entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MTPlatformSettingsEntity {
    //登录二维码过期时间
    int terminal_shop_table_code_expire_time;
    //广告数据上传批大小
    int terminal_advertisement_show_report_size;
    //广告策略更新间隔
    int terminal_advertisement_plan_update_interval;
    //广告上传重试间隔
    int terminal_advertisement_show_report_retry_duration;
    //订单最大空闲时间
    String terminal_order_idle_time;

}
