/*
 * Second step of creating a colour egg: it collects a date range, a whole-day or custom daily time
 * window, the weekdays to run on and the target tables, then builds a ColorEggModel and hands it
 * to NewColorEggPresenter. Dates are kept as yyyyMMdd numbers and daily times as HHmm numbers in
 * fields that the picker callbacks write and onSubmitClicked reads. The two date pickers feed
 * setCycleTextStatus, which enables only the weekday buttons that fall inside the range.
 * Submission checks the fields in a fixed order and stops at the first failure with a toast. On
 * success the presenter calls onCreateColorEggSuccess, which broadcasts an event and closes the
 * screen.
 */
package com.teldaren.view.activity.eggshell;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.domain.model.AreaTableListByShopModel;
import com.teldaren.domain.model.ColorEggModel;
import com.teldaren.event.CreatColorEggSuccessEvent;
import com.teldaren.presenter.color_egg.NewColorEggPresenter;
import com.teldaren.presenter.color_egg.NewColorEggView;
import com.teldaren.utils.DateUtil;
import com.teldaren.utils.LogUtil;
import com.teldaren.utils.TimeUtils;
import com.teldaren.utils.ToastUtils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.base.HasPresenter;
import com.teldaren.view.dialog.SelectedColorEggValidPeriodDialod;
import com.teldaren.view.viewholder.ColorEggTableListViewHolder;
import com.teldaren.view.widget.CustomTextView;
import com.teldaren.view.widget.CustomTwoElementView;
import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建彩蛋二：
 * 完善彩蛋信息
 */
public class CreateEggshell2Activity extends BaseActivity implements HasPresenter<NewColorEggPresenter>, DatePickerDialog.OnDateSetListener,SelectedColorEggValidPeriodDialod.OnColorEggValidPeriodSelectedListener, NewColorEggView {
    /**
     * The end date in yyyyMMdd form, like colorEggStartDate below. initView sets both to today
     * before setCycleTextStatus unboxes them, and the date picker callback replaces them later.
     */
    private Long colorEggEndDate;
    private Long colorEggStartDate;

    /**
     * A marker for the date-picker tag parameter of showDatePicker. It has no members and is
     * dropped at compile time, so it does not limit which values are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface Tag {
    }

    /**
     * These tags are passed to the shared DatePickerDialog when it is shown. onDateSet switches on
     * them to decide which date field the picked day updates.
     */
    private static final String TAG_START_DATE = "tag_start_date";
    private static final String TAG_END_DATE = "tag_end_date";

    @BindView(R.id.ctevColorEggValidStartPeriod)
    CustomTwoElementView ctevColorEggValidStartPeriod;
    @BindView(R.id.ctevColorEggValidEndPeriod)
    CustomTwoElementView ctevColorEggValidEndPeriod;
    @BindView(R.id.rbWholeDay)
    CheckedTextView rbWholeDay;
    @BindView(R.id.rbCustomTimePeriod)
    CheckedTextView rbCustomTimePeriod;
    @BindView(R.id.llColorEggValidPeriod)
    ViewGroup llColorEggValidPeriod;
    @BindView(R.id.ctvMonday)
    CustomTextView ctvMonday;
    @BindView(R.id.ctvTuesday)
    CustomTextView ctvTuesday;
    @BindView(R.id.ctvWednesday)
    CustomTextView ctvWednesday;
    @BindView(R.id.ctvThursday)
    CustomTextView ctvThursday;
    @BindView(R.id.ctvFriday)
    CustomTextView ctvFriday;
    @BindView(R.id.ctvSaturday)
    CustomTextView ctvSaturday;
    @BindView(R.id.ctvSunday)
    CustomTextView ctvSunday;
    @BindView(R.id.ctevColorEggStartDate)
    CustomTwoElementView ctevColorEggStartDate;
    @BindView(R.id.ctevColorEggEndDate)
    CustomTwoElementView ctevColorEggEndDate;
    private DatePickerDialog datePickerDialog;
    private SelectedColorEggValidPeriodDialod selectedColorEggValidPeriodDialod;
    private ColorEggTableListViewHolder mColorEggTableList;
    private ColorEggModel colorEggModel;
    private NewColorEggPresenter newColorEggPresenter;

    /**
     * This is captured once, when the activity is created, and never advanced. It supplies the
     * default "today" date and the base year for the picker's year range.
     */
    private final Calendar calendar = Calendar.getInstance();

    private static final int WHOLE_DAY = 1;
    private static final int NO_WHOLE_DAY = 2;

    /**
     * Chooses whether onSubmitClicked uses the fixed 0–2400 window (WHOLE_DAY) or the custom times
     * below (NO_WHOLE_DAY).
     */
    private int validPeriodType = WHOLE_DAY;

    /**
     * Custom daily window in HHmm form, where 0 is midnight and 2400 is the end of the day. These
     * values are kept while the user switches to whole-day mode, so switching back shows them
     * again.
     */
    private Integer colorEggStartPeriod = 0;
    private Integer colorEggEndPeriod = 2400;
    private String nameStr = null;
    private String contentStr = null;
    private Integer choisedID = 0;
    private String remoteFilePath = null;
    private AreaTableListByShopModel tableList;
    private int fontSize = 28;

    @Override
    public NewColorEggPresenter getPresenter() {
        return newColorEggPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_eggshell_2);
        // Binding has to happen before initView and initPeriod, because both touch the bound
        // views.
        ButterKnife.bind(this);
        initData();
        initView();
        initPeriod();

        // The table list that initData read from the intent is handed to this holder.
        // onSubmitClicked later reads the chosen table ids back from it.
        mColorEggTableList = new ColorEggTableListViewHolder(this);
        mColorEggTableList.onfreshData(tableList);

        // The presenter is created last. onSubmitClicked and the success callback rely on it and
        // on this view link.
        newColorEggPresenter = new NewColorEggPresenter();
        newColorEggPresenter.setView(this);
    }

    private void initPeriod() {
        // The screen starts in whole-day mode with the custom time panel hidden.
        rbWholeDay.setChecked(true);
        rbCustomTimePeriod.setChecked(false);
        validPeriodType = WHOLE_DAY;
        initValidPeriod();
        llColorEggValidPeriod.setVisibility(View.GONE);
    }

    /**
     * Tapping this button flips the mode whatever its current state: if whole-day is already
     * checked, the tap switches to custom. The two buttons therefore act as one toggle. Entering
     * custom mode refreshes the time labels from the stored periods.
     */
    @OnClick(R.id.rbWholeDay)
    public void onClickWholeDay(){
        if (!rbWholeDay.isChecked()) {
            rbWholeDay.setChecked(true);
            rbCustomTimePeriod.setChecked(false);
            validPeriodType = WHOLE_DAY;
            llColorEggValidPeriod.setVisibility(View.GONE);
        } else {
            rbWholeDay.setChecked(false);
            rbCustomTimePeriod.setChecked(true);
            validPeriodType = NO_WHOLE_DAY;
            llColorEggValidPeriod.setVisibility(View.VISIBLE);
            initValidPeriod();
        }
    }
    /**
     * This mirrors onClickWholeDay. Any tap flips between custom and whole-day mode, and the panel
     * visibility follows the mode.
     */
    @OnClick(R.id.rbCustomTimePeriod)
    public void onClickCustomTimePeriod(){
        if (!rbCustomTimePeriod.isChecked()) {
            rbCustomTimePeriod.setChecked(true);
            rbWholeDay.setChecked(false);
            validPeriodType = NO_WHOLE_DAY;
            llColorEggValidPeriod.setVisibility(View.VISIBLE);
            initValidPeriod();
        } else {
            rbCustomTimePeriod.setChecked(false);
            rbWholeDay.setChecked(true);
            validPeriodType = WHOLE_DAY;
            llColorEggValidPeriod.setVisibility(View.GONE);
        }
    }

    /**
     * All values come from the launching step's intent. The string extras may be null if they are
     * absent. The type defaults to 1 and the font size to 28.
     */
    private void initData() {
        tableList = (AreaTableListByShopModel) getIntent().getSerializableExtra("key_table_list");

        nameStr = getIntent().getStringExtra("name");
        contentStr = getIntent().getStringExtra("content");
        remoteFilePath = getIntent().getStringExtra("remoteFilePath");

        choisedID = getIntent().getIntExtra("type", 1);
        fontSize = getIntent().getIntExtra("fontSize",28);
    }

    private void initView() {

        Calendar cal = Calendar.getInstance();

        // Start and end both default to today, which makes a one-day range. setCycleTextStatus
        // then enables only today's weekday button. The month passed here is Calendar's zero-based
        // month, the same form onDateSet receives from the picker.
        colorEggStartDate =DateUtil.toFormatDate(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        ctevColorEggStartDate.setRightText(DateUtil.toColorEggDisplayString2(colorEggStartDate));
        Log.e("------","colorEggStartDate : "+colorEggStartDate);
        colorEggEndDate =DateUtil.toFormatDate(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        ctevColorEggEndDate.setRightText(DateUtil.toColorEggDisplayString2(colorEggEndDate));
        setCycleTextStatus();
        Log.e("------","colorEggEndDate : "+colorEggEndDate);
        // Today's weekday is preselected, so the default one-day range already passes the weekday
        // checks in onSubmitClicked.
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                ctvSunday.setSelected(true);
                break;
            case Calendar.MONDAY:
                ctvMonday.setSelected(true);
                break;
            case Calendar.TUESDAY:
                ctvTuesday.setSelected(true);
                break;
            case Calendar.WEDNESDAY:
                ctvWednesday.setSelected(true);
                break;
            case Calendar.THURSDAY:
                ctvThursday.setSelected(true);
                break;
            case Calendar.FRIDAY:
                ctvFriday.setSelected(true);
                break;
            case Calendar.SATURDAY:
                ctvSaturday.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Labels are only written in custom mode. Each label shows its stored HHmm value formatted by
     * TimeUtils inside the start or end string resource.
     */
    private void initValidPeriod(){
        if(validPeriodType == NO_WHOLE_DAY){
            String starttime = getString(R.string.m_crate_color_egg_time_start_time_format, TimeUtils.formatDisplayColorVaildTime(colorEggStartPeriod));
            ctevColorEggValidStartPeriod.setRightText(starttime);
            String endTime = getString(R.string.m_crate_color_egg_time_end_time_format, TimeUtils.formatDisplayColorVaildTime(colorEggEndPeriod));
            ctevColorEggValidEndPeriod.setRightText(endTime);
        }
    }

    /**
     * The dialog is built on first use and reused afterwards. The tag given to show() is what
     * onDateSet reads back through getTag to route the picked day.
     */
    private void showDatePicker(Long initialDate, @Tag String tag) {
        if (datePickerDialog == null) {
            initDatePickerDialog();
        }
        // DateUtil.get field codes: 1 = year, 2 = month, 3 = day
        datePickerDialog.initialize(this, DateUtil.get(initialDate, 1),
                DateUtil.get(initialDate, 2) - 1,
                DateUtil.get(initialDate, 3),
                false);
        datePickerDialog.show(getSupportFragmentManager(), tag);
    }

    private void initDatePickerDialog() {
        datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Years from the current year up to three years ahead can be picked.
        datePickerDialog.setYearRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 3);
        datePickerDialog.setVibrate(false);
    }

    private String getTextFromEdit(EditText et) {
        return et == null ? null : et.getText().toString().trim();
    }

    /**
     * 获取周期：以星期一到星期六、最后星期天的顺序组合周期，如果全部都有，就是2,3,4,5,6,7,1
     */
    private String getSelectedCycle() {
        // If only Monday and Sunday are selected, this builds "2,1,", and the trailing comma is
        // removed to give "2,1". With nothing selected it returns "", which onSubmitClicked
        // rejects.
        StringBuilder sb = new StringBuilder();
        if (ctvMonday.isSelected()) {
            sb.append(Calendar.MONDAY).append(",");
        }
        if (ctvTuesday.isSelected()) {
            sb.append(Calendar.TUESDAY).append(",");
        }
        if (ctvWednesday.isSelected()) {
            sb.append(Calendar.WEDNESDAY).append(",");
        }
        if (ctvThursday.isSelected()) {
            sb.append(Calendar.THURSDAY).append(",");
        }
        if (ctvFriday.isSelected()) {
            sb.append(Calendar.FRIDAY).append(",");
        }
        if (ctvSaturday.isSelected()) {
            sb.append(Calendar.SATURDAY).append(",");
        }
        if (ctvSunday.isSelected()) {
            sb.append(Calendar.SUNDAY).append(",");
        }
        // Guarding on length avoids deleting at index -1 when no weekday is selected.
        if (sb.length() != 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @OnClick(R.id.tvSubmit)
    public void onSubmitClicked() {
        // The model is created once and reused, so a retry after a failed check overwrites the
        // same object field by field.
        if (colorEggModel == null) {
            colorEggModel = new ColorEggModel();
        }

        if(colorEggStartDate == null){
            ToastUtils.showToastCenter(this,"请输入彩蛋开始日期");
        }else if(colorEggEndDate == null){
            ToastUtils.showToastCenter(this,"请输入彩蛋结束日期");
        }else if(colorEggStartDate > colorEggEndDate){
            // The end-date row is tinted to mark the error. onDateSet resets it to white when a
            // new end date is picked.
            ctevColorEggEndDate.setBackgroundColor(Color.argb(32,255,102,0));
            ToastUtils.showToastCenter(CreateEggshell2Activity.this,"彩蛋结束日期必须大于等于开始日期");
        }else {
            colorEggModel.setStartDate(colorEggStartDate);
            colorEggModel.setEndDate(colorEggEndDate);
            //2.判断投放时间
            int startPeriod = validPeriodType == WHOLE_DAY ? 0 : colorEggStartPeriod;
            int endPeriod = validPeriodType == WHOLE_DAY ? 2400 : colorEggEndPeriod;
            // The check is strict, so equal start and end times are rejected. Because times are
            // HHmm numbers with two-digit minutes, numeric order matches clock order.
            if(startPeriod<endPeriod){
                colorEggModel.setStartTime(startPeriod);
                colorEggModel.setEndTime(endPeriod);
                //3.判断周期
                String cycles = getSelectedCycle();
                if(TextUtils.isEmpty(cycles)){
                    ToastUtils.showToastCenter(CreateEggshell2Activity.this,"必须选择至少一个彩蛋周期");
                }else {
                    // This catches ranges in which none of the selected weekdays occurs. For
                    // example, a Monday–Tuesday range with only Thursday selected fails here.
                    if(isDatePeriodContainsCycle(colorEggStartDate,colorEggEndDate,cycles)){
                        colorEggModel.setCycles(cycles);
                        //4.获取投放区域
                        String tableIds = mColorEggTableList.getSelectedTables();
                        if (TextUtils.isEmpty(tableIds)) {
                            ToastUtils.showToastCenter(CreateEggshell2Activity.this, "至少选择一个桌台进行投放");
                        } else {
                            colorEggModel.setPlaceTables(tableIds);
                            colorEggModel.setName(nameStr);
                            colorEggModel.setTemplateType(choisedID);
                            colorEggModel.setCurrentIdea(contentStr);
                            colorEggModel.setMediaUrl(remoteFilePath);
                            colorEggModel.setType(2);
                            colorEggModel.setFontSize(fontSize);

                            // The presenter reports the result through onCreateColorEggSuccess.
                            // Nothing else happens on this path until then.
                            newColorEggPresenter.createColorEgg(colorEggModel);
                        }
                    } else {
                        ToastUtils.showToastCenter(CreateEggshell2Activity.this, "您选择的开始日期与结束日期内不包含所选的星期,请重新设置");
                    }
                }
            } else {
                ToastUtils.showToastCenter(CreateEggshell2Activity.this,"彩蛋结束时段必须大于开始时段");
            }
        }
    }

    /**
     * Any seven consecutive days cover every weekday, so walking at most seven days from the start
     * is enough to decide whether the range holds any of the listed weekdays.
     */
    private boolean isDatePeriodContainsCycle(Long colorEggStartDate, Long colorEggEndDate, String cycles) {
        boolean contains = true;
        Calendar startCalendar = Calendar.getInstance();
        // Dates are held as yyyyMMdd numbers. For example 20190305 splits into year 2019, month
        // 20190305 % 10000 / 100 → 3, minus 1 for the zero-based Calendar month, and day 5. Both
        // calendars keep the current time of day, so after() compares only the day.
        startCalendar.set(Calendar.YEAR,colorEggStartDate.intValue()/10000);
        startCalendar.set(Calendar.MONTH,colorEggStartDate.intValue()%10000/100-1);
        startCalendar.set(Calendar.DATE,colorEggStartDate.intValue()%100);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.YEAR,colorEggEndDate.intValue()/10000);
        endCalendar.set(Calendar.MONTH,colorEggEndDate.intValue()%10000/100-1);
        endCalendar.set(Calendar.DATE,colorEggEndDate.intValue()%100);

        //最多循环7天（一周），且不超过结束日期
        for(int maxLoopTime = 7, loopCount = maxLoopTime; loopCount>0; loopCount--){
            // The walk stops once it passes the end date. A range shorter than a week therefore
            // checks only its own days.
            if(startCalendar.after(endCalendar)) {
                break;
            }
            String cycle = String.valueOf(startCalendar.get(Calendar.DAY_OF_WEEK));
            // Weekday values are the single digits 1–7, so a substring match on the comma list
            // works as a membership test. For example, "2,1".contains("1") is true for a Sunday.
            if(cycles.contains(cycle)){
                return contains;
            }
            startCalendar.add(Calendar.DATE,1);
        }
        contains = false;
        return contains;
    }

    @Override
    public void onCreateColorEggSuccess(String colorEggId) {
        // A null id is ignored. No toast is shown and the screen stays open.
        if (colorEggId != null) {
            ToastUtils.showToastCenter(CreateEggshell2Activity.this, getString(R.string.eggshell_create_success));
            // The new id is recorded with the analytics manager before the event is posted.
            // finish() does not end this method, so the publish report on the next lines still
            // runs.
            App.getTengXunMTAManager().setCaidanId(colorEggId);
            // The posted event carries no data. It only signals subscribers that creation
            // succeeded.
            EventBus.getDefault().post(new CreatColorEggSuccessEvent());
            finish();
            App.getTengXunMTAManager().reportEventForCaidanCreatePublish();
        }
    }

    @Override
    public void onUploadFileSuccess(String fileUrl) {

    }

    @Override
    public void onUploadFileFailed() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.ctevColorEggValidStartPeriod)
    public void onSelectColorValidStartPeriod() {
        // One dialog is shared by the start and end time rows. The tag set just before show()
        // tells onColorEggValidPeriodSelected which field to update.
        if (selectedColorEggValidPeriodDialod == null) {
            selectedColorEggValidPeriodDialod = new SelectedColorEggValidPeriodDialod(this, this);
        }
        selectedColorEggValidPeriodDialod.setTag(TAG_START_PERIOD);
        selectedColorEggValidPeriodDialod.setTitle(getString(R.string.m_crate_color_egg_time_dialog_title_start));
        selectedColorEggValidPeriodDialod.show(Gravity.BOTTOM,0);
    }

    private static final String TAG_START_PERIOD = "tag_start_period";
    private static final String TAG_END_PERIOD = "tag_end_period";
    @OnClick(R.id.ctevColorEggValidEndPeriod)
    public void onSelectColorValidEndPeriod() {
        if (selectedColorEggValidPeriodDialod == null) {
            selectedColorEggValidPeriodDialod = new SelectedColorEggValidPeriodDialod(this, this);
        }
        selectedColorEggValidPeriodDialod.setTag(TAG_END_PERIOD);
        selectedColorEggValidPeriodDialod.setTitle(getString(R.string.m_crate_color_egg_time_dialog_title_end));
        selectedColorEggValidPeriodDialod.show(Gravity.BOTTOM,0);
    }

    @OnClick(R.id.ctevColorEggStartDate)
    public void selectedStartDate() {
        // If no date is stored, the picker opens on the captured "today" instead.
        if (colorEggStartDate == null) {
            showDatePicker(DateUtil.toFormatDate(calendar), TAG_START_DATE);
        } else {
            showDatePicker(colorEggStartDate, TAG_START_DATE);
        }
    }

    @OnClick(R.id.ctevColorEggEndDate)
    public void selectedEndDate() {
        if (colorEggEndDate == null) {
            showDatePicker(DateUtil.toFormatDate(calendar), TAG_END_DATE);
        } else {
            showDatePicker(colorEggEndDate, TAG_END_DATE);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        LogUtil.printLog("year:" + year + ",month:" + month + ",day:" + day);
        // The dialog's tag, set in showDatePicker, picks which date to update.
        switch (datePickerDialog.getTag()) {
            case TAG_START_DATE:
                // As in initView, the picker's zero-based month is passed straight to
                // DateUtil.toFormatDate to build the yyyyMMdd value.
                colorEggStartDate = DateUtil.toFormatDate(year,month,day);
                ctevColorEggStartDate.setRightText(DateUtil.toColorEggDisplayString2(colorEggStartDate));
                setCycleTextStatus();
                break;
            case TAG_END_DATE:
                // Picking a new end date clears the error tint that onSubmitClicked applies when
                // the end date is before the start date.
                ctevColorEggEndDate.setBackgroundColor(Color.WHITE);
                colorEggEndDate = DateUtil.toFormatDate(year,month,day);
                ctevColorEggEndDate.setRightText(DateUtil.toColorEggDisplayString2(colorEggEndDate));
                // A new start or end date recomputes the clickable weekdays here.
                setCycleTextStatus();
                break;
        }
    }

    /**
     * This changes only the enabled state. A weekday that was selected before being disabled stays
     * selected and is still returned by getSelectedCycle. For example, a three-day range starting
     * on a Friday enables only Friday, Saturday and Sunday. If the start date is after the end
     * date, every button stays disabled.
     */
    private void setCycleTextStatus() {
        //1.首先全部设置为不可用
        setAllCyclesEnable(false);
        //2.然后开始日期与结束日期循环对比（最多只能是7次）
        Calendar startCalendar = Calendar.getInstance();
        // The yyyyMMdd split is the same as in isDatePeriodContainsCycle. Both calendars keep the
        // current time of day, so after() compares only the dates.
        startCalendar.set(Calendar.YEAR,colorEggStartDate.intValue()/10000);
        startCalendar.set(Calendar.MONTH,colorEggStartDate.intValue()%10000/100-1);
        startCalendar.set(Calendar.DATE,colorEggStartDate.intValue()%100);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.YEAR,colorEggEndDate.intValue()/10000);
        endCalendar.set(Calendar.MONTH,colorEggEndDate.intValue()%10000/100-1);
        endCalendar.set(Calendar.DATE,colorEggEndDate.intValue()%100);

        //最多循环7天（一周），且不超过结束日期
        for(int maxLoopTime = 7, loopCount = maxLoopTime; loopCount > 0; loopCount--){
            if(startCalendar.after(endCalendar)) {
                break;
            }
            int cycle = startCalendar.get(Calendar.DAY_OF_WEEK);
            switch (cycle) {
                case Calendar.MONDAY:
                    ctvMonday.setEnabled(true);
                    break;
                case Calendar.TUESDAY:
                    ctvTuesday.setEnabled(true);
                    break;
                case Calendar.WEDNESDAY:
                    ctvWednesday.setEnabled(true);
                    break;
                case Calendar.THURSDAY:
                    ctvThursday.setEnabled(true);
                    break;
                case Calendar.FRIDAY:
                    ctvFriday.setEnabled(true);
                    break;
                case Calendar.SATURDAY:
                    ctvSaturday.setEnabled(true);
                    break;
                case Calendar.SUNDAY:
                    ctvSunday.setEnabled(true);
                    break;
                default:
                    break;
            }
            startCalendar.add(Calendar.DATE,1);
        }
    }


    /**
     * Sets the enabled state of all seven weekday buttons at once. setCycleTextStatus calls it
     * with false before re-enabling the days that fall in range.
     */
    private void setAllCyclesEnable(boolean clickAble) {
        ctvSunday.setEnabled(clickAble);
        ctvMonday.setEnabled(clickAble);
        ctvTuesday.setEnabled(clickAble);
        ctvWednesday.setEnabled(clickAble);
        ctvThursday.setEnabled(clickAble);
        ctvFriday.setEnabled(clickAble);
        ctvSaturday.setEnabled(clickAble);
    }


    @Override
    public void onColorEggValidPeriodSelected(int hour, int minute) {
        // Builds an HHmm number by joining the hour with a two-digit minute. For example, 9:05
        // gives "9" + "05" = 905, and 14:30 gives 1430. Without the zero padding, 9:05 would
        // become 95 and compare wrongly against other times.
        StringBuilder sb = new StringBuilder();
        sb.append(hour);
        if(minute < 10){
            sb.append("0" + minute);
        } else {
            sb.append(minute);
        }
        int time = Integer.parseInt(sb.toString());
        // The tag set by the row that opened the dialog decides whether the start or the end time
        // is stored and its label refreshed.
        switch (selectedColorEggValidPeriodDialod.getTag()) {
            case TAG_START_PERIOD:
                colorEggStartPeriod = time;
                ctevColorEggValidStartPeriod.setRightText(getString(R.string.m_crate_color_egg_time_start_time_format, TimeUtils.formatDisplayColorVaildTime(colorEggStartPeriod)));
                break;
            case TAG_END_PERIOD:
                colorEggEndPeriod = time;
                ctevColorEggValidEndPeriod.setRightText(getString(R.string.m_crate_color_egg_time_end_time_format, TimeUtils.formatDisplayColorVaildTime(colorEggEndPeriod)));
                break;
        }
    }

}
