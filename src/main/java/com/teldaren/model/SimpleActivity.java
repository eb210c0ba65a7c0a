/*
 * Holds a list-friendly view of an activity and converts lists of SimpleActivityModel into it. The
 * nested Status, TimeStatus and ActiviTyType classes hold integer codes for the status, timeStatus
 * and activityType fields. Nothing in this class checks that a stored value matches one of those
 * codes. transform copies each model value for value and keeps the input order.
 */
package com.teldaren.model;

import com.teldaren.domain.model.SimpleActivityModel;

import java.util.ArrayList;
import java.util.List;

public class SimpleActivity {
    public static class Status {   //活动状态 1 已开启 2 已关闭 3 删除
        public static final int IS_OPEN = 1;
        public static final int IS_COLOSED = 2;
        public static final int DELETE = 3;
    }

    public static class TimeStatus {  //时间状态  1 未到时间 2 进行中 3 已结束
        public static final int IS_COMING = 1;
        public static final int IS_IN_HAND = 2;
        public static final int IS_OVER = 3;
    }

    public static class ActiviTyType{
        public static final int CAIDAN=1;//点餐活动
        public static final int SECKILL=2;//秒杀
    }

    /**
     * The fields are public and also have setters and getters, so callers can write them either
     * way, and both paths touch the same field.
     */
    public Long activityId;
    public String activityName;

    public Integer activityType;

    public Long endTime;

    public Integer remainCount;//剩余数量

    public Long startTime;

    public Integer status;

    /**
     * timeStatus is stored as received from the model, not computed from startTime and endTime, so
     * the two can disagree if the source data does.
     */
    public Integer timeStatus;

    /**
     * totalCount and remainCount are copied independently, and nothing here keeps remainCount at
     * or below totalCount.
     */
    public Integer totalCount;

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setRemainCount(Integer remainCount) {
        this.remainCount = remainCount;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTimeStatus(Integer timeStatus) {
        this.timeStatus = timeStatus;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Reads each field through its getter, so null fields print as the text null.
     */
    @Override
    public String toString() {
        return "SimpleActivity(activityId=" + this.getActivityId() + ", activityName=" + this.getActivityName() + ", activityType=" + this.getActivityType() + ", endTime=" + this.getEndTime() + ", remainCount=" + this.getRemainCount() + ", startTime=" + this.getStartTime() + ", status=" + this.getStatus() + ", timeStatus=" + this.getTimeStatus() + ", totalCount=" + this.getTotalCount() + ")";
    }

    public Long getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Integer getRemainCount() {
        return remainCount;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTimeStatus() {
        return timeStatus;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    /**
     * Never returns null: a null or empty input gives an empty ArrayList. Output positions match
     * input positions, so three models give three activities in the same order.
     */
    public static List<SimpleActivity> transform(List<SimpleActivityModel> simpleActivityModels) {
        List<SimpleActivity> simpleActivitys = new ArrayList<>();
        if (simpleActivityModels != null && simpleActivityModels.size() > 0) {
            int size = simpleActivityModels.size();
            SimpleActivityModel simpleActivityModel;
            SimpleActivity simpleActivity;
            // Each element must be non-null, because its getters are called with no check. The
            // list is read by index, with get(i) called once per element.
            for (int i = 0; i < size; i++) {
                simpleActivityModel = simpleActivityModels.get(i);
                simpleActivity = new SimpleActivity();
                simpleActivity.setActivityId(simpleActivityModel.getActivityId());
                simpleActivity.setActivityName(simpleActivityModel.getActivityName());
                simpleActivity.setActivityType(simpleActivityModel.getActivityType());
                simpleActivity.setEndTime(simpleActivityModel.getEndTime());
                simpleActivity.setRemainCount(simpleActivityModel.getRemainCount());
                simpleActivity.setStartTime(simpleActivityModel.getStartTime());
                simpleActivity.setStatus(simpleActivityModel.getStatus());
                simpleActivity.setTimeStatus(simpleActivityModel.getTimeStatus());
                simpleActivity.setTotalCount(simpleActivityModel.getTotalCount());
                simpleActivitys.add(simpleActivity);
            }
        }
        return simpleActivitys;
    }
}
