/*
 * Mutable bean describing an ad plan: name, description, charge type, material, start and end
 * dates held as Long, a show duration, a cpcUrl and an isLottery flag.
 */
package com.teldaren.data.entity.data_entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MTAdPlanEntity {
    private Long id;
    private String planName;
    private String planDesc;
    private Integer chargeType;
    private String material;
    private Long startDate;
    private Long endDate;
    private Integer showDuration;
    private String cpcUrl;
    private Integer isLottery;
}
