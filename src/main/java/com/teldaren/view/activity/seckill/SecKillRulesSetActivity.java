/*
 * Collects the start time, end time, preheat lead time and template for a seckill of one food
 * item, checks them, and then either sends them to the presenter or shows them in a preview
 * dialog. The food, price, discount, count and table list arrive in the intent's "key_params" map.
 * The start time defaults to the next whole minute plus one minute. Start, end and preheat are
 * then chosen through dialogs. Both time pickers report back through the one onDateSet callback,
 * so timeType must be set before a picker is shown. Publish and Preview both call getCreatParams,
 * which either shows a toast for the first problem and returns null or builds a full request.
 */
package com.teldaren.view.activity.seckill;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.domain.interactor.seckill.CreateSecKill;
import com.teldaren.domain.model.AreaTableListByShopModel;
import com.teldaren.domain.model.terminal.Food;
import com.teldaren.presenter.seckill.NewSecKillPresenter;
import com.teldaren.presenter.seckill.NewSecKillView;
import com.teldaren.utils.ToastUtils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.base.HasPresenter;
import com.teldaren.view.dialog.PreHeatTimePickerDialog;
import com.teldaren.view.viewholder.ColorEggTableListViewHolder;
import com.teldaren.view.widget.timepicker.CustomType;
import com.teldaren.view.widget.timepicker.OnDateSetCustomListener;
import com.teldaren.view.widget.timepicker.TimePickerCustomDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class SecKillRulesSetActivity extends BaseActivity implements OnDateSetCustomListener, HasPresenter<NewSecKillPresenter>, NewSecKillView, PreHeatTimePickerDialog.OnPreHeatTimePickerListener{
    @BindView(R.id.tvSecKillStartTime)
    TextView tvSecKillStartTime;
    @BindView(R.id.tvSecKillEndTime)
    TextView tvSecKillEndTime;
    @BindView(R.id.tvPreHeatTime)
    TextView tvPreHeatTime;
    @BindView(R.id.rgSecKillTemplate)
    RadioGroup rgSecKillTemplate;
    /**
     * Map passed in by the previous screen; it must hold "tables", "food", "price", "is_discount",
     * "discount" and "count" with the types cast below, or the casts and unboxing throw.
     */
    private HashMap<String, Object> params;
    private AreaTableListByShopModel tableList;
    private ColorEggTableListViewHolder tableListViewHolder;
    private NewSecKillPresenter newSecKillPresenter;
    private static final int TYPE_START_TIME = 1;
    private static final int TYPE_END_TIME = 2;
    /**
     * Records which picker was opened last (TYPE_START_TIME or TYPE_END_TIME), because both
     * pickers share the onDateSet callback.
     */
    private int timeType;
    /**
     * Whole minute just after the screen opened; the start picker's earliest allowed value is one
     * minute after it.
     */
    private long startOperateTime;
    private long startTime;
    private long endTime;
    private PreHeatTimePickerDialog preHeatTimePickerDialog;
    /**
     * Lead time in milliseconds subtracted from startTime to get the warm-up time; it defaults to
     * one minute until onPreTimeConfirm replaces it.
     */
    private long preHeatTime = 60 * 1000;
    /**
     * Starts at TYPE_SEC_KILL_MUST_ROB and changes only through the radio group listener.
     */
    private int templateType = 1;
    private static final int TYPE_SEC_KILL_MUST_ROB = 1, TYPE_SUPER_SEC_KILL_DAY = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sec_kill_rules_set);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // Nothing here checks for a missing extra; a null map would throw on the next line.
        params = (HashMap<String, Object>) getIntent().getSerializableExtra("key_params");
        tableList = (AreaTableListByShopModel) params.get("tables");
        newSecKillPresenter = new NewSecKillPresenter();
        newSecKillPresenter.setView(this);
    }

    private void initView() {
        tableListViewHolder = new ColorEggTableListViewHolder(this);
        tableListViewHolder.onfreshData(tableList);

        //计算默认时间
        startOperateTime = System.currentTimeMillis();
        // Rounds up to the next whole minute. For example, 10:15:30.5 plus one minute is
        // 10:16:30.5, and clearing seconds and milliseconds gives 10:16:00. The default start is
        // then 10:17:00.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(startOperateTime);
        calendar.add(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        startOperateTime = calendar.getTimeInMillis();
        startTime = startOperateTime + 60 * 1000;
        tvSecKillStartTime.setText(getFormatTimeStr(startTime, true));

        // 选择秒杀的模板
        rgSecKillTemplate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves templateType as it was.
                switch (checkedId) {
                    case R.id.rbMustRob:
                        templateType = TYPE_SEC_KILL_MUST_ROB;
                        break;
                    case R.id.rbSuperDay:
                        templateType = TYPE_SUPER_SEC_KILL_DAY;
                        break;
                }
            }
        });
    }

    @OnClick(R.id.btnPublish)
    public void onPublishClicked() {
        // A null result means validation failed and a toast has already been shown, so nothing is
        // sent.
        CreateSecKill.Params params = getCreatParams();
        if (params != null) {
            newSecKillPresenter.createSecKill(params);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure. Only after every check
     * passes does it read the food from the map and copy its fields and those of its first spec
     * into a new request.
     */
    private CreateSecKill.Params getCreatParams() {
        CreateSecKill.Params newSecKillParam = null;
        if (startTime == 0) {
            ToastUtils.showToastCenter(this, getString(R.string.please_select_start_time));
        } else if (endTime == 0) {
            ToastUtils.showToastCenter(this, getString(R.string.please_select_end_time));
        } else if (endTime <= startTime) {
            ToastUtils.showToastCenter(this, getString(R.string.end_time_can_not_less_than_start_time));
        } else if (endTime - startTime > 1000 * 60 * 60 * 24) {
            ToastUtils.showToastCenter(this, getString(R.string.end_time_and_start_time_must_is_same_day));
        } else {
            String selectedTables = tableListViewHolder.getSelectedTables();
            if (TextUtils.isEmpty(selectedTables)) {
                ToastUtils.showToastCenter(this, getString(R.string.please_select_tables));
            } else {
                // Only the first entry of the spec list is used for prices and units, so the food
                // must have at least one spec.
                Food food = (Food) params.get("food");
                newSecKillParam = new CreateSecKill.Params();
                newSecKillParam.setFoodId(food.getId());
                newSecKillParam.setPosFoodId(String.valueOf(food.getPosFoodId()));
                newSecKillParam.setPosFoodKey(food.getPosFoodKey());
                newSecKillParam.setPosCategoryId(String.valueOf(food.getPosCategoryId()));
                newSecKillParam.setPosCategoryKey(food.getPosCategoryKey());
                newSecKillParam.setPosType(food.getPosType());
                newSecKillParam.setFoodName(food.getName());
                newSecKillParam.setPosCategoryName(food.getPosCategoryName());
                newSecKillParam.setFoodImageUrl(food.getImageUrl());
                newSecKillParam.setOriginalPrice(food.getSpecInfo().get(0).getOriginalPrice());
                newSecKillParam.setPrice(food.getSpecInfo().get(0).getPrice());
                newSecKillParam.setVipPrice(food.getSpecInfo().get(0).getVipPrice());
                newSecKillParam.setUnit(food.getSpecInfo().get(0).getUnit());
                newSecKillParam.setUnitKey(food.getSpecInfo().get(0).getUnitKey());

                // For a food with several specs, the display name gets the first spec's unit
                // added, for example "Tea" with unit "cup" becomes "Tea-cup".
                StringBuilder foodName = new StringBuilder(food.getName());
                Food.SpecModel specModel = food.getSpecInfo().get(0);
                if (food.isHasMoreSpec()) {
                    foodName.append("-").append(specModel.getUnit());
                }
                newSecKillParam.setName(foodName.toString());
                newSecKillParam.setSeckillPrice((String) params.get("price"));
                newSecKillParam.setIsUseDiscount((Boolean) params.get("is_discount") ? 1 : 0);
                newSecKillParam.setDiscount((String) params.get("discount"));
                newSecKillParam.setTotalCount((Integer) params.get("count"));
                newSecKillParam.setTemplateType(templateType);
                // Times are sent as the 14-digit yyyyMMddHHmmss string parsed to a long, not as
                // epoch milliseconds. Those numbers still sort in time order.
                newSecKillParam.setStartTime(Long.parseLong(getFormatTimeStr(startTime, false)));
                newSecKillParam.setEndTime(Long.parseLong(getFormatTimeStr(endTime, false)));
                // Warm-up is the start minus the preheat lead, so with the default one-minute lead
                // a 10:17:00 start warms up at 10:16:00.
                newSecKillParam.setWarnUpTime(Long.parseLong(getFormatTimeStr(startTime - preHeatTime, false)));
                newSecKillParam.setTableIds(selectedTables);
            }
        }
        return newSecKillParam;
    }


    @OnClick(R.id.btnPreview)
    public void onPreviewClicked() {
        CreateSecKill.Params params = getCreatParams();
        if (params != null) {
            // Preview runs the same validation as Publish, so it only opens for a request that
            // could be published.
            SecKillTempletDialog dialog = new SecKillTempletDialog(this);
            dialog.updateData(params);
            dialog.show();
        }
    }

    @OnClick(R.id.tvSecKillStartTime)
    public void onStartTimeClicked() {
        // Must be set before the picker is shown so that onDateSet stores the chosen value as the
        // start.
        timeType = TYPE_START_TIME;
        new TimePickerCustomDialog.Builder()
                .setCurrentMillseconds(startTime)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId("选择开始时间")
                .setThemeColor(getResources().getColor(R.color.white))
                .setToolBarTextColor(getResources().getColor(R.color.color_3))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.color_9))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_3))
                .setToolBarTextSize(18)
                .setTitleTextBold(true)
                .setType(CustomType.MONTH_DAY_HOUR_MIN)
                .setCyclic(false)
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setWheelItemTextSize(16)
                .setMinMillseconds(startOperateTime + 60 * 1000)
                .setCallBack(SecKillRulesSetActivity.this)
                .build()
                .show(getSupportFragmentManager(), "start_time");
    }

    @OnClick(R.id.tvSecKillEndTime)
    public void onEndTimeClicked() {
        // The end picker is bounded by the start, so it refuses to open until a start exists.
        if (startTime != 0) {
            timeType = TYPE_END_TIME;
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.clear();
            startCalendar.setTimeInMillis(startTime);
            // Moves the upper bound to 23:59 on the start's calendar day. Seconds and milliseconds
            // are kept from startTime. This is the picker's maximum.
            startCalendar.set(Calendar.HOUR_OF_DAY, 23);
            startCalendar.set(Calendar.MINUTE, 59);
            // When no end has been chosen yet, the wheel opens one minute after the start.
            new TimePickerCustomDialog.Builder()
                    .setCurrentMillseconds(endTime == 0 ? startTime + 60 * 1000 : endTime)
                    .setCancelStringId("取消")
                    .setSureStringId("确认")
                    .setTitleStringId("选择结束时间")
                    .setThemeColor(getResources().getColor(R.color.white))
                    .setToolBarTextColor(getResources().getColor(R.color.color_3))
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.color_9))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_3))
                    .setToolBarTextSize(18)
                    .setTitleTextBold(true)
                    .setType(CustomType.MONTH_DAY_HOUR_MIN)
                    .setCyclic(false)
                    .setMonthText("月")
                    .setDayText("日")
                    .setHourText("时")
                    .setMinuteText("分")
                    .setWheelItemTextSize(16)
                    .setMinMillseconds(startTime)
                    .setMaxMillseconds(startCalendar.getTimeInMillis())
                    .setCallBack(SecKillRulesSetActivity.this)
                    .build()
                    .show(getSupportFragmentManager(), "end_time");

        } else {
            ToastUtils.showToastCenter(this, "请先选择开始时间");
        }
    }

    @OnClick(R.id.tvPreHeatTime)
    public void onPreHeatTimeClicked(){
        if (preHeatTimePickerDialog == null){
            preHeatTimePickerDialog = new PreHeatTimePickerDialog(this,this);
        }
        preHeatTimePickerDialog.show(80,0);
    }

    @Override
    public void onPreTimeConfirm(int num, int unit) {
        // unit 0 means minutes, 1 means hours and 2 means days. Any other value leaves preHeatTime
        // and the label unchanged.
        switch (unit){
            case 0:
                preHeatTime = num * 60 * 1000L;
                tvPreHeatTime.setText(num +"分钟");
                break;
            case 1:
                preHeatTime = num * 60 * 60 * 1000L;
                tvPreHeatTime.setText(num +"小时");
                break;
            case 2:
                preHeatTime = num * 24 * 60 * 60 * 1000L;
                tvPreHeatTime.setText(num +"天");
                break;
        }
    }

    @Override
    public void onDateSet(TimePickerCustomDialog timePickerView, long millseconds) {
        // Routes the picked value by the timeType set when the picker was opened.
        switch (timeType) {
            case TYPE_START_TIME:
                startTime = millseconds;
                tvSecKillStartTime.setText(getFormatTimeStr(startTime, true));
                break;
            case TYPE_END_TIME:
                endTime = millseconds;
                tvSecKillEndTime.setText(getFormatTimeStr(endTime, true));
                break;
        }
    }

    private static final String TIME_FORMAT = "yyyyMMddHHmmss";
    private static final String TIME_FORMAT_DISPLAY = "yyyy-MM-dd HH:mm:ss";

    /**
     * Builds a new SimpleDateFormat on each call, using the device's default time zone and locale.
     * display chooses the readable "yyyy-MM-dd HH:mm:ss" form over the compact one used in
     * requests.
     */
    private String getFormatTimeStr(long time, boolean display) {
        return display ? new SimpleDateFormat(TIME_FORMAT_DISPLAY).format(new Date(time))
                : new SimpleDateFormat(TIME_FORMAT).format(new Date(time));
    }

    @Override
    public NewSecKillPresenter getPresenter() {
        return newSecKillPresenter;
    }

    @Override
    public void onCreateSecKillSuccess() {
        ToastUtils.showToastCenter(this, "创建秒杀成功");
        // Returns RESULT_OK to the screen that started this one, then closes.
        setResult(RESULT_OK);
        finish();
    }
}
