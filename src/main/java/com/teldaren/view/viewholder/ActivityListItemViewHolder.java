/*
 * Fills one list row for a SimpleActivity: its name, a type badge, a status badge, a time line
 * and, for one type only, a remaining count. setData stores the activity in colorEgg, and each
 * show method then reads from that field. The methods depend on that order: setData must assign
 * colorEgg before any of them runs. Each piece of styling branches on the activity type or the
 * time status.
 */
package com.teldaren.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.model.SimpleActivity;
import com.teldaren.utils.DateUtil;
import com.teldaren.utils.UIUtils;

public class ActivityListItemViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.tvColorEggName)
    TextView tvColorEggName;
    @BindView(R.id.tvColorEggStatus)
    TextView tvColorEggStatus;
    @BindView(R.id.tvColorEggTime)
    TextView tvColorEggTime;
    @BindView(R.id.tvColorEggNum)
    TextView tvColorEggNum;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.tvDeleteItem)
    public  TextView tvDeleteItem;
    private SimpleActivity colorEgg;

    public ActivityListItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Every show method below reads colorEgg, so the field is assigned before they are called.
     */
    public void setData(SimpleActivity data) {
        colorEgg = data;
        tvColorEggName.setText(colorEgg.getActivityName());
        showType();
        showStatus();
        showTime();
        showNum();
    }

    /**
     * Sets both text and background from the activity type. For any type other than the two
     * checked here, the badge keeps whatever it showed before.
     */
    private void showType() {
        if(colorEgg.getActivityType() == SimpleActivity.ActiviTyType.SECKILL){ // 秒杀
            mType.setText(getString(R.string.activity_type_seckill));
            mType.setBackgroundResource(R.mipmap.bg_shape_activity_type_seckill);
        }else if(colorEgg.getActivityType() == SimpleActivity.ActiviTyType.CAIDAN){  //彩蛋
            mType.setText(getString(R.string.activity_type_caidan));
            mType.setBackgroundResource(R.mipmap.bg_shape_activity_type_caidan);
        }
    }
    /**
     * 显示时间
     */
    private void showTime() {
        // A seckill activity shows one date, two spaces, then the start and end times joined by
        // "-". A caidan activity shows a formatted start-to-end date range instead.
        if(colorEgg.getActivityType() == SimpleActivity.ActiviTyType.SECKILL){ // 秒杀
            String date = DateUtil.toColorEggDisplayString(colorEgg.getStartTime());
            String startTime = DateUtil.toSecKillDisplayTimeString(colorEgg.getStartTime());
            String endTime = DateUtil.toSecKillDisplayTimeString(colorEgg.getEndTime());
            tvColorEggTime.setText(date.concat("  ").concat(startTime).concat("-").concat(endTime));
        }else if(colorEgg.getActivityType() == SimpleActivity.ActiviTyType.CAIDAN) {  //彩蛋
            String startDate = DateUtil.toColorEggDisplayString(colorEgg.getStartTime());
            String endDate = DateUtil.toColorEggDisplayString(colorEgg.getEndTime());
            tvColorEggTime.setText(String.format(getString(R.string.format_color_egg_time), startDate, endDate));
        }
    }
    /** 秒杀显示剩余数量 */
    private void showNum(){
        // The count view is visible only for seckill. Every other type sets it to GONE, so a
        // reused row does not keep a count from an earlier item.
        if(colorEgg.getActivityType() == SimpleActivity.ActiviTyType.SECKILL){ // 秒杀
            tvColorEggNum.setVisibility(View.VISIBLE);
            String show = getString(R.string.format_color_egg_SECKILL_num, colorEgg.getRemainCount() );
            tvColorEggNum.setText(show);
        }else{
            tvColorEggNum.setVisibility(View.GONE);
        }
    }

    private void showStatus() {
        // Colour, background and text are chosen together for each time status. A status matching
        // none of the cases leaves the badge unchanged.
        switch (colorEgg.getTimeStatus()) {
            case SimpleActivity.TimeStatus.IS_COMING:
                tvColorEggStatus.setTextColor(UIUtils.getColor(R.color.color_egg_will_start));
                tvColorEggStatus.setBackgroundResource(R.drawable.bg_coloregg_status_willstart);
                tvColorEggStatus.setText(getString(R.string.color_egg_is_coming));
                break;
            case SimpleActivity.TimeStatus.IS_IN_HAND:
                // An activity that is in its time window but has the closed status uses the same
                // grey end styling as a finished one, with its own closed text.
                if (colorEgg.getStatus() == SimpleActivity.Status.IS_COLOSED) {
                    tvColorEggStatus.setTextColor(UIUtils.getColor(R.color.color_c));
                    tvColorEggStatus.setBackgroundResource(R.drawable.bg_coloregg_status_end);
                    tvColorEggStatus.setText(getString(R.string.color_egg_is_closed));
                } else {
                    tvColorEggStatus.setTextColor(UIUtils.getColor(R.color.app_color));
                    tvColorEggStatus.setBackgroundResource(R.drawable.bg_coloregg_status_doing);
                    tvColorEggStatus.setText(getString(R.string.color_egg_is_in_hand));
                }
                break;
            case SimpleActivity.TimeStatus.IS_OVER:
                tvColorEggStatus.setTextColor(UIUtils.getColor(R.color.color_c));
                tvColorEggStatus.setBackgroundResource(R.drawable.bg_coloregg_status_end);
                tvColorEggStatus.setText(getString(R.string.color_egg_is_over));
                break;
        }
    }
}
