/*
 * Records one showing of an ad plan: the plan's id, when the showing started and how long it
 * lasted.
 */
package com.teldaren.data.entity.data_entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MTAdvertisingRecordEntity {
    private Long advertisementPlanId;
    private Long showStartTime;
    private Integer showDuration; //10,秒
}
