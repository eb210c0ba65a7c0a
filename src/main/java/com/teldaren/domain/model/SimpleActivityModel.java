/*
 * Summary of one activity: id, name, type, time window, counts and two status codes.
 */
package com.teldaren.domain.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class SimpleActivityModel {
    /**
     * The fields are public and also get Lombok accessors, so both access styles work.
     */
    public Long activityId;
    public String activityName;
    public Integer activityType;
    public Long endTime;
    public Integer remainCount;
    public Long startTime;
    public Integer status;
    public Integer timeStatus;
    public Integer totalCount;
}
