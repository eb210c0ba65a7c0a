/*
 * A row with start and end time fields for one interval in a list; tapping either field opens a
 * time picker that writes "HH:mm" into it. Setters accept a compact "HHmmss" string (or five
 * digits missing the leading zero) or a Date, and the getters turn the shown "HH:mm" text into a
 * Long of the form HHmm00. The delete icon reports this row's index to the listener.
 * setFragmentManager must be called before either field is tapped.
 */
package com.teldaren.view.items.game;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldaren.R;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Date;

public class TimeIntervalItem extends LinearLayout {

    TextView startTimeTV;
    View delIV;
    TextView endTimeTV;
    TextView titleTV;

    String startTime;
    String endTime;

    Calendar calendar;

    Context context;
    FragmentManager fragmentManager;

    int index = 0;
    IOnItemDeleteListener iOnItemDeleteListener;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public TimeIntervalItem(Context context) {
        super(context);
        initView(context);
    }

    public TimeIntervalItem(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_game_time_interval,this);
        startTimeTV = (TextView) findViewById(R.id.gameTimeIntervalI_startTimeTV);
        endTimeTV = (TextView) findViewById(R.id.gameTimeIntervalI_endTimeTV);
        titleTV = (TextView) findViewById(R.id.gameTimeIntervalI_titleTV);
        delIV = findViewById(R.id.gameTimeIntervalI_delIV);

        // Created once here, so both pickers always open at the time the row was built.
        calendar = Calendar.getInstance();
        startTimeTV.setOnClickListener( v -> {
            // Pads hour and minute separately: 7 and 5 give "07:05". No seconds are shown, unlike
            // RowItem's time format.
            TimePickerDialog timePickerDialog = TimePickerDialog.newInstance((view, hourOfDay, minute) -> {
                String h="";
                String m="";
                if(hourOfDay < 10) h="0";
                if(minute < 10) m="0";
                h = h + hourOfDay;
                m = m + minute;
                String time = h + ":" + m;
                startTimeTV.setText(time);
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false,false);
            timePickerDialog.setVibrate(false);
            timePickerDialog.show(fragmentManager, "time");
        });

        endTimeTV.setOnClickListener( v -> {
            TimePickerDialog timePickerDialog = TimePickerDialog.newInstance((view, hourOfDay, minute) -> {
                String h="";
                String m="";
                if(hourOfDay < 10) h="0";
                if(minute < 10) m="0";
                h = h + hourOfDay;
                m = m + minute;
                String time = h + ":" + m;
                endTimeTV.setText(time);
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false,false);
            timePickerDialog.setVibrate(false);
            timePickerDialog.show(fragmentManager, "time");
        });
    }

    public void setiOnItemDeleteListener(IOnItemDeleteListener iOnItemDeleteListener){
        this.iOnItemDeleteListener = iOnItemDeleteListener;
        // The listener is attached only here, so the delete icon does nothing until this setter is
        // called.
        if(delIV != null) delIV.setOnClickListener(v -> {
            // The list index argument is always 0; only this row's index varies.
            if(iOnItemDeleteListener != null) iOnItemDeleteListener.onItemDelete(0,index);
        });
    }

    public Long getStartTime(){
        // "07:05" becomes "070500", which parses to 70500 with the leading zero dropped. Text that
        // is empty or not digits after removing colons makes Long.valueOf throw
        // NumberFormatException.
        return Long.valueOf(startTimeTV.getText().toString().replace(":","") + "00");
    }

    public void setStartTime(String startTime){
        // A five-digit value such as "90500" gains a leading zero to become "090500", shown as
        // "09:05"; the seconds digits are discarded. Input shorter than four characters makes
        // substring throw.
        if(startTime.length() == 5) startTime = "0" + startTime;
        this.startTime = startTime.substring(0,2) + ":" + startTime.substring(2,4);
        if(startTimeTV != null){
            startTimeTV.setText(this.startTime);
        }
    }

    /**
     * Hours and minutes come from the deprecated Date getters, so they are read in the device's
     * default time zone.
     */
    public void setStartTime(Date date){
        String h = "";
        String m = "";
        if(date.getHours()<10) h = "0";
        if(date.getMinutes()<10) m = "0";
        h = h + date.getHours();
        m = m + date.getMinutes();
        this.startTime = h + ":" + m;
        if(startTimeTV != null) startTimeTV.setText(this.startTime);
    }

    public Long getEndTime(){
        return Long.valueOf(endTimeTV.getText().toString().replace(":","") + "00");
    }

    public void setEndTime(String endTime){
        if(endTime.length() == 5) endTime = "0" + endTime;
        this.endTime = endTime.substring(0,2) + ":" +endTime.substring(2,4);
        if(endTimeTV != null) endTimeTV.setText(this.endTime);
    }

    public void setEndTime(Date date){
        String h = "";
        String m = "";
        if(date.getHours()<10) h = "0";
        if(date.getMinutes()<10) m = "0";
        h = h + date.getHours();
        m = m + date.getMinutes();
        this.endTime = h + ":" + m;
        if(endTimeTV != null) endTimeTV.setText(this.endTime);
    }

    public void setTitle(String title){
        if(titleTV != null) titleTV.setText(title);
    }

    /**
     * Passing true changes nothing; false hides the delete icon and swaps both field listeners for
     * ones that do nothing, so no picker opens.
     */
    public void canChange(boolean canChange) {
        if(!canChange) {
            delIV.setVisibility(GONE);
            startTimeTV.setOnClickListener(v -> { });
            endTimeTV.setOnClickListener(v -> {  });
        }
    }

    /**
     * The error is shown on the end field only, whichever bound failed.
     */
    public void setError(String error) {
        this.endTimeTV.setError(error);
    }
}
