/*
 * Fills a flash-sale detail layout from a SecKillModel. updateData runs, in order, the countdown
 * text, the sold progress, the sale price with the struck-through original price, the discount
 * label, the name, the image and the buy button. The time status picks one of three states: 1
 * counts down to the start, 2 counts down to the end, and 3 means the sale has ended. The holder
 * also listens to its CountDownTextView and writes each tick's remaining time back into it.
 */
package com.teldaren.view.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.domain.model.seckill.SecKillModel;
import com.teldaren.model.MYRemainTime;
import com.teldaren.utils.TimeDateUtils;
import com.teldaren.utils.fresco.FrescoUtils;
import com.teldaren.view.widget.CountDownTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class SecKillDetailViewHolder implements CountDownTextView.OnCountDownListener{
    @BindView(R.id.timestatus) TextView timestatus;
    @BindView(R.id.time) CountDownTextView time;
    @BindView(R.id.tvProgress) TextView tvProgress;
    @BindView(R.id.mSeekBar) ProgressBar mSeekBar;
    @BindView(R.id.foodSecKillPrcie) TextView foodSecKillPrcie;
    @BindView(R.id.foodPrcie) TextView foodPrcie;
    @BindView(R.id.seckilldiscount) TextView seckilldiscount;
    @BindView(R.id.foodName) TextView foodName;
    @BindView(R.id.seckillfoodPic) SimpleDraweeView seckillfoodPic;
    @BindView(R.id.gotobuy) TextView gotobuy;
    /**
     * Loaded once per holder from the Impact.ttf asset and applied only to the sale price.
     */
    private final Typeface typeface;
    private Context context;

    public SecKillDetailViewHolder(View view) {
        context  = view.getContext();
        // Must run before the listener and typeface lines, because the annotated view fields are
        // null until they are bound.
        ButterKnife.bind(this,view);
        time.setOnCountDownListener(this);
        typeface = Typeface.createFromAsset(context.getAssets(),"Impact.ttf");
        foodSecKillPrcie.setTypeface(typeface);
    }

    @SuppressLint("StringFormatInvalid")
    public void updateData(SecKillModel data){
        // Shows a static snapshot of the remaining time without starting a live countdown.
        updateData(data,false);
    }

    @SuppressLint("StringFormatInvalid")
    public void updateData(final SecKillModel data, boolean showCount) {
        // With showCount true, the remaining time is also handed to the countdown timer, which
        // then drives onTick.
        showTime(data,showCount);
        showProgress(data);
        showPrice(data);
        showDiscount(data);
        showName(data);
        FrescoUtils.displayImage( data.getFoodImageUrl(), seckillfoodPic);
        showBuyBtn(data);
    }

    /**
     * The line count is only known after layout, so the sizing waits for the next global layout
     * pass and then removes its own listener so it runs once per call. The text is set after the
     * listener is registered, so that pass sees the new name.
     */
    private void showName(final SecKillModel data) {
        foodName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // A name that wraps shrinks to 10sp and aligns left. A single line stays at 15sp
                // and is centred only for the NORMAL_SECKILL template.
                if(foodName.getLineCount() > 1){
                    foodName.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                    foodName.setGravity(Gravity.LEFT);
                }else{
                    foodName.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                    if(data.getTemplateType().intValue() == SecKillModel.Type.NORMAL_SECKILL ){
                        foodName.setGravity(Gravity.CENTER_HORIZONTAL);
                    }else{
                        foodName.setGravity(Gravity.LEFT);
                    }
                }
                foodName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        foodName.setText(data.getName());
    }

    private void showTime(SecKillModel data,boolean showCount) {
        // Start and end times are turned into strings and parsed into epoch milliseconds, then
        // compared with the device clock.
        long starttime = TimeDateUtils.formatLongTime(String.valueOf(data.startTime));
        long endTime = TimeDateUtils.formatLongTime(String.valueOf(data.endTime));
        long currTime = System.currentTimeMillis();
        if( data.getTimeStatus().intValue() == 1 ){
            timestatus.setText("距离开始");
            long remainingMillis = starttime-currTime;
            // A deadline already passed shows zero instead of a negative count. For example, a
            // start of 10:00:05 seen at 10:00:00 gives 5000 ms.
            if(remainingMillis >= 0){
                MYRemainTime remainTime = TimeDateUtils.formatRemainTime(remainingMillis);
                time.setText(remainTime.getCountTime());
                if(showCount) time.startCountDownTimer(remainingMillis);
            }else{
                time.setText("00:00:00.0");
            }
            time.setVisibility(View.VISIBLE);
        } else if(data.getTimeStatus().intValue() == 2){
            timestatus.setText("距离结束仅剩");
            long remainingMillis = endTime-currTime;
            if(remainingMillis >= 0){
                MYRemainTime remainTime = TimeDateUtils.formatRemainTime(remainingMillis);
                time.setText(remainTime.getCountTime());
                if(showCount) time.startCountDownTimer(remainingMillis);
            }else{
                time.setText("00:00:00.0");
            }
            time.setVisibility(View.VISIBLE);
        }else if (data.getTimeStatus().intValue() == 3){
            timestatus.setText("已结束");
            time.setVisibility(View.GONE);
        }
    }
    private void showProgress(SecKillModel data) {
        // With no total count the block is skipped, so the text and bar keep their previous
        // values.
        if(data.getTotalCount() != null){
            long remainCount = data.getRemainCount() == null ? 0 : data.getRemainCount();
            // Percentage sold, truncated by integer division. A total of 200 with 50 remaining
            // gives 150*100/200 = 75. A null remaining count is treated as 0, which gives 100.
            int progress = (int)((data.getTotalCount()-remainCount) *100/data.getTotalCount());
            tvProgress.setText(context.getString(R.string.seckill_detail_buy_progress,String.valueOf(progress)+"%"));
            mSeekBar.setProgress(progress);
            mSeekBar.setMax(100);
        }
    }
    private void showPrice(SecKillModel data) {
        foodSecKillPrcie.setText(data.getSpecInfo().seckillPrice);
        String orginprice = context.getString(R.string.seckill_detail_food_origin_price ,data.getSpecInfo().getOriginalPrice());
        // The SUPER_SECKILL template uses a different format string for the original price.
        if(data.getTemplateType().intValue() == SecKillModel.Type.SUPER_SECKILL ){
            orginprice = context.getString(R.string.seckill_detail_food_origin_price2 ,data.getSpecInfo().getOriginalPrice());
        }
        SpannableString mstr = new SpannableString(orginprice);
        // The strikethrough covers the whole string and also forces the text colour to black.
        mstr.setSpan(new StrikethroughSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#000000"));
                ds.setStrikeThruText(true);
            }
        }, 0, mstr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        foodPrcie.setText(mstr);
    }
    private void showDiscount(SecKillModel data){
        // Only a flag of 1 shows the discount. INVISIBLE hides the label but keeps its space in
        // the layout.
        if(data.isUseDiscount.intValue() == 1){
            seckilldiscount.setVisibility(View.VISIBLE);
            seckilldiscount.setText(context.getString(R.string.seckill_detail_food_discount,String.valueOf(data.discount)));
        }else{
            seckilldiscount.setVisibility(View.INVISIBLE);
        }
    }

    private void showBuyBtn(SecKillModel data)
    {
        // Status 1 shows the "will start" text on the fail background. Status 2 shows the normal
        // buy button only while stock remains. Status 3 always uses the fail background, with the
        // text chosen by stock.
        if(data.getTimeStatus().intValue() == 1 ){
            gotobuy.setText(R.string.seckill_detail_buy_will);
            gotobuy.setBackgroundResource(R.mipmap.bg_sec_kill_detail_fail);
        }else if(data.getTimeStatus().intValue() == 2){
            if(data.getRemainCount() !=null && data.getRemainCount() > 0){
                gotobuy.setText(R.string.seckill_detail_buy_start);
                gotobuy.setBackgroundResource(R.mipmap.bg_seckilldetail_btn_normal);
            }else{
                gotobuy.setText(R.string.seckill_detail_buy_empty);
                gotobuy.setBackgroundResource(R.mipmap.bg_sec_kill_detail_fail);
            }

        }else if (data.getTimeStatus().intValue() == 3){
            if(data.getRemainCount() !=null && data.getRemainCount() > 0){
                gotobuy.setText(R.string.seckill_detail_buy_start);
                gotobuy.setBackgroundResource(R.mipmap.bg_sec_kill_detail_fail);
            }else{
                gotobuy.setText(R.string.seckill_detail_buy_empty);
                gotobuy.setBackgroundResource(R.mipmap.bg_sec_kill_detail_fail);
            }


        }
    }

    @Override
    public void onTick(MYRemainTime myRemainTime) {
        // The null check skips updates once unbind has cleared the view fields, since ticks can
        // still arrive afterwards.
        if(time!=null)time.setText(myRemainTime.getCountTime());
    }

    @Override
    public void onCountDownFinished() {
       if(time!=null) time.setText("00:00:00.0");
    }
}
