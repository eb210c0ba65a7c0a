/*
 * Shows a countdown in a TextView by running one CountDownTimer at a time and handing each tick's
 * remaining time, formatted by TimeDateUtils, to an optional listener. Starting a new countdown
 * cancels the previous one, and detaching the view from its window cancels it too, so no callbacks
 * arrive after the view leaves the screen. The listener field is read at every tick, so it can be
 * set or replaced while a countdown runs.
 */
package com.teldaren.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.teldaren.model.MYRemainTime;
import com.teldaren.utils.TimeDateUtils;

@SuppressLint("AppCompatCustomView")
public class CountDownTextView extends TextView {

    private OutletCountDownTimer mCountDownTimer;
    private OnCountDownListener mOnCountDownListener;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置倒计时回调监听器
     *
     * @param listener 监听器
     */
    public void setOnCountDownListener(OnCountDownListener listener) {
        this.mOnCountDownListener = listener;
    }

    /**
     * 启动倒计时定时器
     *
     * @param time 时间毫秒
     */
    public void startCountDownTimer(long time) {
        // Cancels any running timer first so two timers never feed the same listener.
        stopCountDown();
        mCountDownTimer = new OutletCountDownTimer(time);
        mCountDownTimer.start();
    }

    /**
     * 停止倒计时
     */
    public void stopCountDown() {
        if (mCountDownTimer != null) {
            // The cancelled timer stays referenced; calling this again just cancels it again.
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountDown();
    }

    public class OutletCountDownTimer extends CountDownTimer {

        /**
         * Ticks every 100 ms, so a 3000 ms countdown reports roughly every tenth of a second until
         * onFinish.
         */
        private static final long COUNT_DOWN_INTERVAL = 100L;

        public OutletCountDownTimer(long millisInFuture) {
            super(millisInFuture, COUNT_DOWN_INTERVAL);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mOnCountDownListener != null) {
                mOnCountDownListener.onTick(TimeDateUtils.formatRemainTime(millisUntilFinished));
            }
        }

        @Override
        public void onFinish() {
            if (mOnCountDownListener != null) {
                mOnCountDownListener.onCountDownFinished();
            }
        }

    }


    public interface OnCountDownListener {
        /**
         * 倒计时计时回调
         */
        void onTick(MYRemainTime time);

        /**
         * 倒计时完成回调
         */
        void onCountDownFinished();
    }
}
