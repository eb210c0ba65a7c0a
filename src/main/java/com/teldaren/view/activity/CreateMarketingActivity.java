/*
 * Gathers a coupon campaign on one form. A single shared date picker fills the date fields, and
 * its fragment tag says which field it serves. Two selection dialogs supply the delay and the
 * duration. The validity radio group switches which rows are shown and which values are checked.
 * On submit the fields are validated in a fixed order, the first failure is shown and stops the
 * submit, and otherwise a Marketing object goes to CreateMarketingPresenter, with success coming
 * back through onCreateMarketingSuccess.
 */
package com.teldaren.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.model.Marketing;
import com.teldaren.presenter.marketing.CreateMarketingPresenter;
import com.teldaren.presenter.marketing.CreateMarketingView;
import com.teldaren.utils.DateUtil;
import com.teldaren.utils.Utils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.base.HasPresenter;
import com.teldaren.view.dialog.SelectTakeEffectTimeDialog;
import com.teldaren.view.dialog.SelectValidTimeDialog;
import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * Creates a coupon campaign: name, send dates, coupon count, and a validity that is either a fixed
 * date range or relative to receiving (a delay in hours and a duration in days). Dates are
 * yyyyMMdd numbers. It returns RESULT_OK only after the campaign has been created.
 */
public class CreateMarketingActivity extends BaseActivity implements CreateMarketingView, HasPresenter<CreateMarketingPresenter>,
        DatePickerDialog.OnDateSetListener, View.OnClickListener {

    /**
     * Fragment tags for the shared picker. onDateSet matches on them to know which of the four
     * dates was picked.
     */
    private static final String TAG_SEND_START_DATE = "send_start_date";
    private static final String TAG_SEND_END_DATE = "send_end_date";
    private static final String TAG_VALID_START_DATE = "valid_start_date";
    private static final String TAG_VALID_END_DATE = "valid_end_date";

    private EditText etCouponName;
    private EditText etTotalCount;
    private TextView tvSendStartDate;
    private TextView tvSendEndDate;
    private TextView tvValidStartDate;
    private TextView tvValidEndDate;
    private TextView tvTakeEffectTime;
    private TextView tvValidDuration;
    private View llFixedValid;
    private View llRelativeValid;

    /**
     * Picked dates in DateUtil's Long form. Null means not picked yet, which checkDates reports.
     */
    private Long sendStartDate;
    private Long sendEndDate;
    private Long validStartDate;
    private Long validEndDate;
    /**
     * Hours after receiving before the coupon takes effect.
     */
    private Integer takeEffectTime;
    /**
     * Days the coupon stays valid once in effect.
     */
    private Integer validDuration;
    /**
     * Starts as fixed, so fixed-date validation applies until the relative button is checked.
     */
    private int validType = Marketing.VALID_TYPE_FIXED;

    /**
     * Taken once when the activity is created, so "today" for the picker is the day the screen
     * opened.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Created on first use and reused for all four date fields.
     */
    private DatePickerDialog datePickerDialog;

    private CreateMarketingPresenter createMarketingPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_marketing);
        // initView must run after setContentView, since it looks up views in that layout.
        initView();

        createMarketingPresenter = new CreateMarketingPresenter();
        createMarketingPresenter.setView(this);
    }

    private void initView() {
        etCouponName = (EditText) findViewById(R.id.etCouponName);
        etTotalCount = (EditText) findViewById(R.id.etTotalCount);
        tvSendStartDate = (TextView) findViewById(R.id.tvSendStartDate);
        tvSendEndDate = (TextView) findViewById(R.id.tvSendEndDate);
        tvValidStartDate = (TextView) findViewById(R.id.tvValidStartDate);
        tvValidEndDate = (TextView) findViewById(R.id.tvValidEndDate);
        tvTakeEffectTime = (TextView) findViewById(R.id.tvTakeEffectTime);
        tvValidDuration = (TextView) findViewById(R.id.tvValidDuration);
        llFixedValid = findViewById(R.id.llFixedValid);
        llRelativeValid = findViewById(R.id.llRelativeValid);

        tvSendStartDate.setOnClickListener(this);
        tvSendEndDate.setOnClickListener(this);
        tvValidStartDate.setOnClickListener(this);
        tvValidEndDate.setOnClickListener(this);
        tvTakeEffectTime.setOnClickListener(this);
        tvValidDuration.setOnClickListener(this);
        // Every clickable control goes to onClick, which dispatches on the view id.
        findViewById(R.id.btnCreateMarketing).setOnClickListener(this);

        // Fixed dates show their two rows, relative validity its delay and duration.
        ((RadioGroup) findViewById(R.id.rgValidType)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the relative button counts as fixed.
                validType = checkedId == R.id.rbValidRelative ? Marketing.VALID_TYPE_RELATIVE : Marketing.VALID_TYPE_FIXED;
                // Both rows are toggled on each change, so only the chosen block is visible
                // afterwards.
                llFixedValid.setVisibility(validType == Marketing.VALID_TYPE_FIXED ? View.VISIBLE : View.GONE);
                llRelativeValid.setVisibility(validType == Marketing.VALID_TYPE_RELATIVE ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSendStartDate:
                showDatePicker(sendStartDate, TAG_SEND_START_DATE);
                break;
            case R.id.tvSendEndDate:
                showDatePicker(sendEndDate, TAG_SEND_END_DATE);
                break;
            case R.id.tvValidStartDate:
                showDatePicker(validStartDate, TAG_VALID_START_DATE);
                break;
            case R.id.tvValidEndDate:
                showDatePicker(validEndDate, TAG_VALID_END_DATE);
                break;
            case R.id.tvTakeEffectTime:
                showTakeEffectTimeDialog();
                break;
            case R.id.tvValidDuration:
                showValidTimeDialog();
                break;
            case R.id.btnCreateMarketing:
                onCreateClicked();
                break;
        }
    }

    /**
     * Opens on the date already picked for the field, or on today.
     */
    private void showDatePicker(Long initialDate, String tag) {
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            // The years offered run from the current year to three years later.
            datePickerDialog.setYearRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 3);
            datePickerDialog.setVibrate(false);
        }
        if (initialDate == null) {
            initialDate = DateUtil.toFormatDate(calendar);
        }
        // DateUtil.get field codes: 1 = year, 2 = month, 3 = day
        datePickerDialog.initialize(this, DateUtil.get(initialDate, 1),
                DateUtil.get(initialDate, 2) - 1,
                DateUtil.get(initialDate, 3),
                false);
        // initialize takes a zero-based month, hence the -1 above. The tag given to show is what
        // getTag returns in onDateSet.
        datePickerDialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // The picker's values are turned into the same Long form the date fields hold.
        Long date = DateUtil.toFormatDate(year, month, day);
        // Only the four known tags set a field; any other tag changes nothing.
        switch (datePickerDialog.getTag()) {
            case TAG_SEND_START_DATE:
                // The raw value is kept for submission, while the field shows DateUtil's display
                // text.
                sendStartDate = date;
                tvSendStartDate.setText(DateUtil.toDisplayString(date));
                break;
            case TAG_SEND_END_DATE:
                sendEndDate = date;
                tvSendEndDate.setText(DateUtil.toDisplayString(date));
                break;
            case TAG_VALID_START_DATE:
                validStartDate = date;
                tvValidStartDate.setText(DateUtil.toDisplayString(date));
                break;
            case TAG_VALID_END_DATE:
                validEndDate = date;
                tvValidEndDate.setText(DateUtil.toDisplayString(date));
                break;
        }
    }

    private void showTakeEffectTimeDialog() {
        new SelectTakeEffectTimeDialog(this, new SelectTakeEffectTimeDialog.OnTakeEffectTimeSelectedListener() {
            @Override
            public void onTakeEffectTimeSelected(int unit, int time) {
                // time is an index into the unit's labels, which are the numbers of hours or days.
                int label = Integer.parseInt(getResources().getStringArray(
                        unit == SelectTakeEffectTimeDialog.DAY ? R.array.days : R.array.hours)[time]);
                // The value is always kept in hours. A day choice labeled 2 gives 48, and an hour
                // choice labeled 6 gives 6.
                takeEffectTime = unit == SelectTakeEffectTimeDialog.DAY ? label * 24 : label;
                // The text uses the hour total, so day choices also appear as hours.
                tvTakeEffectTime.setText(getString(R.string.take_effect_time_hour, takeEffectTime));
            }
        }).show();
    }

    private void showValidTimeDialog() {
        new SelectValidTimeDialog(this, new SelectValidTimeDialog.OnValidTimeSelectedListener() {
            @Override
            public void onValidTimeSelected(int time) {
                // Stored as the dialog returns it, with no conversion, unlike the delay.
                validDuration = time;
                tvValidDuration.setText(getString(R.string.valid_time_day, validDuration));
            }
        }).show();
    }

    private void onCreateClicked() {
        String couponName = etCouponName.getText().toString().trim();
        String totalCount = etTotalCount.getText().toString().trim();
        // Checks run in screen order: name, send dates, count, then the chosen validity. Each
        // failure shows its own message and returns before anything is sent.
        if (!Utils.isCouponName(couponName)) {
            showMessage(R.string.create_marketing_input_name);
            return;
        }
        if (!checkDates(sendStartDate, sendEndDate)) {
            return;
        }
        // isNumber guards parseInt, and a count of 0 or below is refused.
        if (!Utils.isNumber(totalCount) || Integer.parseInt(totalCount) <= 0) {
            showMessage(R.string.create_marketing_input_total_count);
            return;
        }
        // Common fields are set first, and validity fields are set only for the chosen type.
        Marketing marketing = new Marketing();
        marketing.setCouponName(couponName);
        marketing.setSendStartDate(sendStartDate);
        marketing.setSendEndDate(sendEndDate);
        marketing.setTotalCouponCount(Integer.parseInt(totalCount));
        marketing.setCouponValidType(validType);
        // Values picked under the other type stay in their fields but are not sent.
        if (validType == Marketing.VALID_TYPE_FIXED) {
            // Validity dates are checked only here, after the send dates, so when both pairs are
            // wrong the send error is shown.
            if (!checkDates(validStartDate, validEndDate)) {
                return;
            }
            marketing.setCouponValidStartDate(validStartDate);
            marketing.setCouponValidEndDate(validEndDate);
        } else {
            // Delay and duration are checked separately, so the delay message wins if both are
            // missing.
            if (takeEffectTime == null) {
                showMessage(R.string.create_marketing_select_take_effect_time);
                return;
            }
            if (validDuration == null) {
                showMessage(R.string.create_marketing_select_valid_duration);
                return;
            }
            marketing.setCouponTakeEffectTime(takeEffectTime);
            marketing.setCouponValidDuration(validDuration);
        }
        // Nothing comes back here; the presenter reports success through onCreateMarketingSuccess.
        createMarketingPresenter.createMarketing(marketing);
    }

    /**
     * Both dates must be picked and the end may not come before the start; otherwise the reason
     * is shown.
     */
    private boolean checkDates(Long startDate, Long endDate) {
        // Shared by send and validity dates, so the messages name start or end but not which pair
        // failed.
        if (startDate == null) {
            showMessage(R.string.please_select_start_time);
            return false;
        }
        if (endDate == null) {
            showMessage(R.string.please_select_end_time);
            return false;
        }
        // Comparing the numbers orders days correctly because year, month and day run from most to
        // least significant. Equal dates pass, so a one-day range is allowed.
        if (endDate < startDate) {
            showMessage(R.string.end_time_can_not_less_than_start_time);
            return false;
        }
        return true;
    }

    @Override
    public void onCreateMarketingSuccess() {
        showMessage(R.string.create_success);
        // RESULT_OK is set before finish so the caller sees it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public CreateMarketingPresenter getPresenter() {
        return createMarketingPresenter;
    }
}
