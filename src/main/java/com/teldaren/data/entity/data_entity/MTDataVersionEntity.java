/*
 * Holds four Long version values, one each for the food, advertisement, caidan and platform data.
 */
package com.teldaren.data.entity.data_entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MTDataVersionEntity {
    private Long food;
    private Long advertisement;
    private Long caidan;
    private Long platform;
}
