/*
 * Builds the server and H5 page URLs from one base address. It also holds the cash-out threshold,
 * 10000 in hundredths of a yuan per its comment, and the push-server settings.
 */
package com.teldaren.app;

/**
 * 常量类
 */

public class Constants {

    /**
     * 提现门槛
     */
    public static final long MIN_CASH_OUT_VALUE = 10000;//100元

    /**
     * Not final, so changeServerAddr can replace it at runtime. The URLs below are built from it
     * once, at class load, and must be rebuilt whenever it changes.
     */
    public static String SERVER_BASE_ADDR = "http://shop.menu-service.example/";//外网地址
    public static String SERVER_API_ADDR = SERVER_BASE_ADDR + "api/";

    // H5 服务帮助 地址
    public static String H5_SERVICE_AND_HELP = SERVER_BASE_ADDR + "page/questionList.html";
    //版本历史
    public static String H5_VERSION_HISTORY = SERVER_BASE_ADDR + "page/updatedList.html";

    /**
     * 动态修改 Api 地址
     */
    public static void changeServerAddr(String addr) {
        // Paths are appended without a separator, so addr is expected to end in a slash: host/
        // gives host/api/.
        SERVER_BASE_ADDR = addr;
        SERVER_API_ADDR = SERVER_BASE_ADDR + "api/";
        H5_SERVICE_AND_HELP = SERVER_BASE_ADDR + "page/questionList.html";
        H5_VERSION_HISTORY = SERVER_BASE_ADDR + "page/updatedList.html";
    }

    /**
     * 推送服务
     */
    public static final String PUSH_SERVER_ADDR_ONLINE = "tcp://203.0.113.10:1883";
    public static final String PUSH_SERVER_ADDR_TEST = "tcp://172.16.0.50:1883";
    /**
     * Picks the online address. Using the test address means editing this final constant and
     * rebuilding.
     */
    public static final String PUSH_SERVER_ADDR = PUSH_SERVER_ADDR_ONLINE;
    public static final String PUSH_ACCOUNT_NAME = "PUSH_ACCOUNT_NAME_PLACEHOLDER";
    public static final String PUSH_ACCOUNT_PWD = "PUSH_ACCOUNT_PWD_PLACEHOLDER";
}
