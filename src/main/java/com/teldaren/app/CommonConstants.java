/*
 * Collects the keys and codes that the call-service item screens share: Intent extra keys for
 * passing an item, a list, a position and a refreshed item; request and result codes for update,
 * add and delete; and edit-mode flags.
 */
package com.teldaren.app;

/**
 * 通用数据常量：对象传递，业务逻辑标记
 */

public class CommonConstants {

    /**
     * 通用 Intent 传递数据 ExtraData
     */
    public static final class Extras{
        //呼叫服务项
        public static final String EXTRA_SERVICE_SET = "extra_service_set";
        public static final String EXTRA_SERVICE_SET_LIST = "extra_service_set_list";
        //用于更新呼叫服务项的在list中位置
        public static final String EXTRA_SERVICE_SET_POSITION = "extra_service_set_position";
        //刷新的呼叫服务项
        public static final String EXTRA_SERVICE_SET_BACK = "extra_service_set_back";
    }

    /**
     * 呼叫服务跳转标记
     */
    public static final class RequestCode{
        /**
         * The three values 1, 2 and 3 differ, so a result handler can tell update, add and delete
         * apart by the code alone.
         */
        public static final int REQUEST_CODE_SERVICE_SET_UPDATE = 1;
        public static final int REQUEST_CODE_SERVICE_SET_ADD = 2;
        public static final int RESULT_CODE_SERVICE_SET_DEL = 3;
    }

    /**
     * 呼叫服务编辑状态标记
     */
    public static final class ServiceEditType{
        //普通状态（查看状态）
        public static final int SERVICE_EDIT_NOMAL = 1;
        //完成状态
        public static final int SERVICE_EDIT_DONE = 2;

    }

}
