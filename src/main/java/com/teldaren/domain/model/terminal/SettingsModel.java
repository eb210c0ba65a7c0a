/*
 * Terminal settings holder; the int fields default to zero and the idle time stays a string, null
 * until set.
 */
package com.teldaren.domain.model.terminal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class SettingsModel {
    int terminal_shop_table_code_expire_time;
    int terminal_advertisement_show_report_size;
    int terminal_advertisement_plan_update_interval;
    int terminal_advertisement_show_report_retry_duration;
    String terminal_order_idle_time;
}
