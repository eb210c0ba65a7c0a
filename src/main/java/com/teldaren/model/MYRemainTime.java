/*
 * Immutable holder for the remaining time of a countdown, stored as an already formatted string.
 */
package com.teldaren.model;

/**
 * 倒计时剩余时间
 */
public class MYRemainTime {

    //HH:mm:ss.S
    private final String countTime;

    public MYRemainTime(String countTime) {
        this.countTime = countTime;
    }

    public String getCountTime() {
        return countTime;
    }
}
