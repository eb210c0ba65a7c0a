/*
 * Lists which date and time fields the custom picker covers.
 */
package com.teldaren.view.widget.timepicker;

public enum CustomType {
    ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH, YEAR, MONTH_DAY_HOUR_MIN_SECOND
}
