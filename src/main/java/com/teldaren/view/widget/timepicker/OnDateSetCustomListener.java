/*
 * Callback receiving the dialog and the chosen time in milliseconds.
 */
package com.teldaren.view.widget.timepicker;

public interface OnDateSetCustomListener {
    void onDateSet(TimePickerCustomDialog timePickerDialog, long millseconds);
}
