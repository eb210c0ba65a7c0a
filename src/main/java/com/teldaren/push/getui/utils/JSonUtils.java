/*
 * Wraps fastjson parsing so that any exception thrown while parsing yields null. Callers must
 * check the result for null instead of catching an exception.
 */
package com.teldaren.push.getui.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON 解析工具
 */
public class JSonUtils {

    private JSonUtils() {
    }

    /**
     * 解析失败时返回 null，不抛异常
     */
    public static <T> T parseObjectWithoutException(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
