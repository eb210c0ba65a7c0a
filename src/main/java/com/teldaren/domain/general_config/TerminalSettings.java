/*
 * Holds four interval and duration settings as primitive ints, with Lombok setters and
 * hand-written getters. Because the fields are primitive, each reads 0 until it is set.
 */
package com.teldaren.domain.general_config;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class TerminalSettings {
    /**
     * These fields have package access, so code in this package can read or write them without
     * going through the accessors.
     */
    int advertisementShowReportInterval;
    int advertisementShowDuration;
    int advertisementPlanUpdateInterval;
    int terminalSoftwareUpdateInterval;

    public int getAdvertisementShowReportInterval() {
        return advertisementShowReportInterval;
    }

    public int getAdvertisementShowDuration() {
        return advertisementShowDuration;
    }

    public int getAdvertisementPlanUpdateInterval() {
        return advertisementPlanUpdateInterval;
    }

    public int getTerminalSoftwareUpdateInterval() {
        return terminalSoftwareUpdateInterval;
    }
}
