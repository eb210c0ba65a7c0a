/*
 * A labelled form row whose tap opens a picker chosen by the click tag: date, time, one of two
 * number pickers, or a picker over a label-to-Long map. Each picker reports back through
 * onDateSet, onTimeSet or handleResult, which store the text in content and show it. getResult
 * then turns that text into the value the form submits. setFragmentManager must be called before a
 * date or time tap, and setClickTag with a non-null map before a data tap. setCanChange(false)
 * blocks further taps.
 */
package com.teldaren.view.items.game;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.utils.ToastUtils;
import com.teldaren.view.dialog.Game.DataPickerDialog;
import com.teldaren.view.dialog.Game.NumberPickerDialog;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.HashMap;

public class RowItem extends LinearLayout implements View.OnClickListener
        , INewGameRIDialogInterface , DatePickerDialog.OnDateSetListener,TimePickerDialog.OnTimeSetListener{

    View rl;
    TextView titleTV;
    TextView contentTV;

    Context context;
    FragmentManager fragmentManager;
    /**
     * Captured once when the row is built and never advanced, so date and time pickers always open
     * at that instant.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * Values match the RowItemDialog_/RowItemInput_ constants, which onClick switches on. Tag 5
     * has no case in onClick, so a tap does nothing.
     */
    private int tag = 0;            //0 date / 1 time / 2 number  / 3 numberInterval / 4 dataPicker / 5 inputNumber
    public static final byte RowItemDialog_Date = 0;
    public static final byte RowItemDialog_Time = 1;
    public static final byte RowItemDialog_Number = 2;
    public static final byte RowItemDialog_NumberInterval = 3;
    public static final byte RowItemDialog_Data = 4;
    public static final byte RowItemInput_Number = 5;

    byte dateTag = 0;
    private int index = 0;
    private int listIndex = 0;
    IOnItemDeleteListener iOnItemDeleteListener;

    String title;
    String content;

    /**
     * Maps each label the data picker can show to its Long value; getResult looks up the chosen
     * label here.
     */
    HashMap<String,Long> params;

    public RowItem(Context context) {
        super(context);
        initView(context);
    }

    public RowItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        if(fragmentManager == null){
            Log.e("------","set fragment manager , fm is null");
        }
        this.fragmentManager = fragmentManager;
    }

    public void setIOnItemDeleteListener(IOnItemDeleteListener iOnItemDeleteListener){
        this.iOnItemDeleteListener = iOnItemDeleteListener;
    }

    public void setDateTag(byte index){
        this.dateTag =index;
    }

    public void setIndex(int index){
        this.index = index;
    }

    public void setListIndex(int listIndex){
        this.listIndex = listIndex;
    }

    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_row,this);
        rl = findViewById(R.id.rowI_timeRL);
        titleTV = (TextView) findViewById(R.id.rowI_titleTV);
        contentTV = (TextView) findViewById(R.id.rowI_contentTV);
        rl.setOnClickListener(this);
    }

    public void setEditable(){
    }

    /**
     * Reads the shown text rather than the content field, so both picker results and setContent
     * values count; empty text gives null for every tag.
     */
    public String getResult(){

        // Clears any message left by an earlier setError before the value is read again.
        contentTV.setError(null);

        String result = contentTV.getText().toString();

        if(result != null && result.length() >= 1){
            if(tag == RowItemDialog_Date){
                // Strips every dash, so a picked day shown as year-03-07 comes back as the year
                // followed by 0307.
                result = result.replace("-","");
            }else if (tag == RowItemDialog_Time){
                // Removes every colon, e.g. "09:05:00" gives "090500".
                result = result.replace(":","");
            }else if(tag == RowItemDialog_Number || tag == RowItemDialog_NumberInterval || tag == RowItemInput_Number ){
                result = result;
            }else if(tag == RowItemDialog_Data){
                // Looks up the Long mapped to the current content label; String.valueOf turns a
                // missing mapping into the text "null" rather than null.
                result = String.valueOf(params.get(content));
            }else{
                // Tags outside 0 to 5 yield null even when text is present.
                result = null;
            }
            return result;
        }
        return null;
    }

    public void setTitleStr(String titleStr){
        title = titleStr;
        titleTV.setText(titleStr);
    }

    public void setContent(String s){
        content = s;
        if(contentTV !=null)contentTV.setText(s);
    }

    public void setHint(String hint){
        if(contentTV != null) contentTV.setHint(hint);
    }

    /**
     * The raw map is stored as HashMap<String,Long>, so its values must be Longs for getResult's
     * lookup to give the intended text.
     */
    public void setClickTag(int tag , HashMap paramHashMap) {
        this.tag = tag;
        this.params = paramHashMap;
    }

    @Override
    public void onClick(View v) {
        switch (tag){
            case RowItemDialog_Date:
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                        .get(Calendar.DAY_OF_MONTH));
                // Limits the year list to the current year through ten years ahead.
                datePickerDialog.setYearRange(calendar.get(Calendar.YEAR),calendar.get(Calendar.YEAR) +10);
                datePickerDialog.setVibrate(false);
                datePickerDialog.show(fragmentManager, "date");
                break;
            case RowItemDialog_Time:
                TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this, calendar
                        .get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false,false);
                timePickerDialog.setVibrate(false);
                timePickerDialog.show(fragmentManager, "time");
                break;
            case RowItemDialog_Number:
                // Both number cases differ only in the index passed to the dialog; its result
                // arrives through handleResult with this row as listener.
                NumberPickerDialog numberPickerDialog = new NumberPickerDialog(context);
                numberPickerDialog.setIndex(RowItemDialog_Number);
                numberPickerDialog.setListener(this);
                numberPickerDialog.show();
                break;
            case RowItemDialog_NumberInterval:
                NumberPickerDialog numberPickerDialog2 = new NumberPickerDialog(context);
                numberPickerDialog2.setIndex(RowItemDialog_NumberInterval);
                numberPickerDialog2.setListener(this);
                numberPickerDialog2.show();
                break;
            case RowItemDialog_Data:
                // Without a map there is nothing to pick from, so a toast is shown instead of the
                // dialog.
                if(params != null){
                    DataPickerDialog dataPickerDialog = new DataPickerDialog(context);
                    dataPickerDialog.setParamHashMap(params);
                    dataPickerDialog.setListener(this);
                    dataPickerDialog.show();
                }else{
                    ToastUtils.showToastCustomTextView(context,"请先选择活动日期");
                }
                break;
        }
    }

    /**
     * Only disables; passing true leaves earlier settings as they are and does not restore
     * clickability.
     */
    public void setCanChange(boolean isChangeOk){
        if(!isChangeOk){
            contentTV.setClickable(false);
            rl.setClickable(false);
            // Replaces any listener on the text view with one that does nothing.
            contentTV.setOnClickListener(v -> {});
        }
    }

    @Override
    public void handleResult(String string, int tag) {
        content = string;
        contentTV.setText(content);
    }

    /**
     * Focuses the row, then the text view, so the error popup is visible; always returns false.
     */
    public boolean setError(String error) {
        requestFocus();
        contentTV.setError(error);
        contentTV.requestFocus();
        return false;
    }

    private void delete(){
        if(iOnItemDeleteListener != null) iOnItemDeleteListener.onItemDelete(listIndex,index);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog,int year, int month, int day) {
        String date;
        if((month + 1)<10){
            date = year  + "-0" + (month + 1);
        }else{
            date = year  + "-" + (month + 1);
        }
        if(day<10){
            date = date + "-0" + day;
        }else{
            date = date + "-" +  day;
        }
        setContent(date);
        contentTV.setText(content);

    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        // Hour and minute are padded to two digits, e.g. 9 and 5 give "09:05:00".
        String time =  (hourOfDay < 10 ? "0" : "") + hourOfDay + ":" + (minute < 10 ? "0" : "") + minute + ":00";
        setContent(time);
        contentTV.setText(content);
    }

}
