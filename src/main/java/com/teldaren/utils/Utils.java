/*
 * Input checks, money formatting and a money-entry filter for EditText. Prices are whole cents in
 * a long, which getMoney divides by 100 and formats with two decimals. justInputMoney installs an
 * InputFilter that lets through only digits and one decimal point. It also caps how many decimals
 * are typed and keeps the value under a maximum.
 */
package com.teldaren.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class Utils {
    /**
     * 判断电话号码是否合法
     *
     */

    public static boolean isPhone(String phoneNumber) {
        boolean isValid=false;
        if (!TextUtils.isEmpty(phoneNumber)) {
            // The whole string must be a 1 followed by exactly ten more digits, eleven in all;
            // null or empty input gives false.
            String expression = "^[1][0-9]{10}$";

            CharSequence inputStr=phoneNumber;
            isValid=Pattern.matches(expression, inputStr);
        }
        return isValid;
    }

    public static boolean isVerifyCode(String code) {
        // Only checks for non-empty text; isCouponName, isTerminalSn and isTableName work the same
        // way.
        if(!TextUtils.isEmpty(code)){
            return true;
        }
        return false;
    }

    //验证是否数字
    public static boolean isNumber(String str) {
        boolean isValid=false;
        if (!TextUtils.isEmpty(str)) {
            // The empty case is handled above, so a match means one or more ASCII digits, with no
            // sign or point.
            String expression = "^[0-9]*$";

            CharSequence inputStr=str;
            isValid=Pattern.matches(expression, inputStr);
        }
        return isValid;
    }

    public static boolean isCouponName(String str) {
        if(!TextUtils.isEmpty(str)){
            return true;
        }
        return false;
    }

    public static boolean isTerminalSn(String str) {
        if(!TextUtils.isEmpty(str)){
            return true;
        }
        return false;
    }

    public static boolean isTableName(String str) {
        if(!TextUtils.isEmpty(str)){
            return true;
        }
        return false;
    }

    public static String getMoney(long price) {
        // Cents to units, e.g. 1234 becomes 12.34 and then "12.34", and 5 becomes "0.05".
        return getDecStr(price / 100.0);
    }

    public static String getMoneyWithChar(long price) {
        return "\u00A5" + getMoney(price);
    }

    private static String getDecStr(double price) {
        // Uses the default locale's symbols, so the separator may be a comma; values with more
        // places are rounded half-even.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(price);
    }

    /**限制输入的价格实现**/
    public static void justInputMoney(final EditText et, final int numOfDecimal, final double maxValue){
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setFilters replaces any filters the field already had, such as a length limit.
        et.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A deletion arrives with an empty source; returning "" lets it go through as a
                // deletion.
                if (TextUtils.isEmpty(source)) {
                    return "";
                }
                CharSequence sValue = source;
                if (!isNumberDecimal(sValue.toString())) return "";
                String dValue = dest.toString();
                if (dValue.isEmpty() && sValue.equals(".")){
                    return "";
                }
                // After a lone "0" only a point may follow, which blocks "00" and "05".
                if (dValue.equals("0") && !sValue.equals(".")) {
                    return "";
                }
                if(dValue.contains(".") && sValue.equals(".")){
                    return "";
                }
                if ((dValue + sValue).indexOf('.') != (dValue + sValue).lastIndexOf('.')) return "";
                // The typed text is treated as appended at the end, and maxValue is exclusive:
                // with 1000, "99"+"9" passes and "100"+"0" is dropped. The first character is not
                // checked here.
                if(!dValue.isEmpty() && Double.parseDouble(dValue + sValue) >= maxValue) {
                    return "";
                }
                String[] splitArray = dValue.split("\\.");
                if(splitArray.length > 1){
                    String dotValue = splitArray[1];
                    // With numOfDecimal 2, dest "12.3" gives diff 0 and the digit is kept, while
                    // "12.34" gives diff 1 and a single typed character is trimmed away; "12."
                    // splits into one part, so it is not limited.
                    int diff = (dotValue.length() + 1) - numOfDecimal;
                    if(diff > 0){
                        return sValue.subSequence(start, end - diff);
                    }
                }
                return sValue.subSequence(start, end);
            }
        }});
    }

    private static boolean isNumberDecimal(String str) {
        boolean isValid=false;
        if (!TextUtils.isEmpty(str)) {
            String expression = "^[0-9.]*$";

            CharSequence inputStr=str;
            isValid=Pattern.matches(expression, inputStr);
        }
        return isValid;
    }
}
