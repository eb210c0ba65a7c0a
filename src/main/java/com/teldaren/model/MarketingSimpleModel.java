/*
 * Serializable marketing coupon entry for a game reward, with a date range and a flag that marks
 * whether it is selected.
 */
package com.teldaren.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 游戏奖励选择的营销活动（券）
 */
@Getter
@Setter
public class MarketingSimpleModel implements Serializable {
    private Long id;
    private String name;
    //yyyyMMdd
    private Long startDate;
    private Long endDate;
    //是否已选中
    private boolean chooised;
}
