package com.tencent.stat;

/**
 * Stand-in for Tencent MTA's API timing record, because that SDK is not served. The app only
 * passes it to StatService.reportAppMonitorStat, which drops it.
 */
public class StatAppMonitor {
}
