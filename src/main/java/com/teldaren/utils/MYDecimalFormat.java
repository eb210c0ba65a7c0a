/*
 * Formats a float with a DecimalFormat pattern built fresh on each call, so no formatter instance
 * is shared between callers.
 */
package com.teldaren.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字格式化
 */
public class MYDecimalFormat {

    private MYDecimalFormat() {
    }

    /**
     * 按 pattern 格式化，如 format(12.5f, "#.#") -> "12.5"；小数点固定为 "."
     */
    public static String format(float value, String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }
}
