/*
 * Input filter for amounts. It rebuilds the text the edit would produce and accepts it only if all
 * of these hold: the inserted characters match the pattern, there is at most one point and it is
 * not first, there are no more decimals than allowed, no leading zero stands before a digit, and
 * the value does not exceed the maximum.
 */
package com.teldaren.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额/数量输入过滤：只允许数字和小数点，限制小数位数与最大值
 */
public class CashierInputFilter implements InputFilter {

    private static final Pattern DEFAULT_PATTERN = Pattern.compile("([0-9]|\\.)*");
    private static final String POINTER = ".";

    //小数位数，0 表示不能输入小数点
    private final int decimalDigits;
    //允许的最大值
    private final float maxValue;
    //输入字符需匹配的规则
    private final Pattern pattern;

    public CashierInputFilter(int decimalDigits, float maxValue, Pattern pattern) {
        this.decimalDigits = decimalDigits;
        this.maxValue = maxValue;
        // A null pattern falls back to the default, which allows only digits and points.
        this.pattern = pattern != null ? pattern : DEFAULT_PATTERN;
    }

    /**
     * 返回 null 接受输入，返回 "" 拒绝输入
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.subSequence(start, end).toString();
        // 删除
        if (sourceText.length() == 0) {
            // Deletions are accepted without any of the checks below.
            return null;
        }
        // Only the inserted text is matched against the pattern, not the whole result.
        if (!pattern.matcher(sourceText).matches()) {
            return "";
        }
        String destText = dest.toString();
        // Example with 2 decimals and a maximum of 1000: typing 4 at the end of 12.3 gives 12.34,
        // which passes. Typing 5 after that gives 12.345, which has 3 decimals and is rejected.
        String result = destText.substring(0, dstart) + sourceText + destText.substring(dend);

        int pointIndex = result.indexOf(POINTER);
        if (pointIndex >= 0) {
            // 不允许小数、以小数点开头或多个小数点
            if (decimalDigits <= 0 || pointIndex == 0 || result.indexOf(POINTER, pointIndex + 1) >= 0) {
                return "";
            }
            if (result.length() - pointIndex - 1 > decimalDigits) {
                return "";
            }
        }
        // 不允许 0 开头的整数，如 "01"
        if (result.length() > 1 && result.charAt(0) == '0' && result.charAt(1) != '.') {
            return "";
        }
        try {
            // A trailing point is dropped before parsing, so 12. is checked as 12. A value equal
            // to the maximum is accepted.
            if (Float.parseFloat(result.endsWith(POINTER) ? result.substring(0, result.length() - 1) : result) > maxValue) {
                return "";
            }
        } catch (NumberFormatException e) {
            // Reached when a custom pattern lets through text that Float cannot parse.
            return "";
        }
        return null;
    }
}
