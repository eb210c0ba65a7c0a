/*
 * Static helpers that show short toasts. The first four build a text toast with Toast.makeText and
 * differ only in gravity and vertical offset. The last two create an empty Toast, give it a view
 * (one inflated from a layout id, one built in code as a dark box holding white text), then set
 * gravity and duration themselves. Each call creates and shows a new toast, so callers must be on
 * a thread with a Looper, normally the main thread.
 */
package com.teldaren.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teldaren.R;

/**
 *
 * 显示Toast的处理工具类
 */
public class ToastUtils {

    /**
     * 在正中显示
     * @param context
     * @param msg
     */
    public static void showToastCenter(Context context, String msg){
        Toast toast = Toast.makeText(context, msg,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 在上部显示
     * @param context
     * @param msg
     */
    public static void showToastTop(Context context, String msg){
        Toast toast = Toast.makeText(context, msg,Toast.LENGTH_SHORT);
        // Anchored at top centre and pushed 100 pixels down from the top edge; toast offsets are
        // in pixels, not dp.
        toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 100);
        toast.show();
    }

    /**
     * 在底部显示
     * @param context
     * @param msg
     */
    public static void showToastBottom(Context context, String msg){
        Toast toast = Toast.makeText(context, msg,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
    }

    /**
     * 在底部显示
     * @param context
     * @param msg   控制消息
     * @param offSet 控制位置
     */
    public static void showToastBottom(Context context, String msg, int offSet){
        Toast toast = Toast.makeText(context, msg,Toast.LENGTH_SHORT);
        // offSet is measured in pixels upward from the bottom edge; passing 0 gives the same
        // placement as the two-argument overload.
        toast.setGravity(Gravity.BOTTOM, 0, offSet);
        toast.show();
    }

    /**
     * 自定义布局展示
     * @param context
     * @param viewID
     */
    public static void showToastCustom(Context context, int viewID){
        // A toast built with the constructor has no view, so setView must run before show or show
        // fails.
        Toast toast = new Toast(context);
        // Inflated without a parent; the whole inflated tree becomes the toast's content.
        View view = LayoutInflater.from(context).inflate(viewID, null);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 自定义展示-TextView
     * @param context
     * @param content
     */
    public static void showToastCustomTextView(Context context, String content){
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setText(content);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are pixels: 30 left and right, 8 top and bottom, around the text inside the box.
        layoutParams.setMargins(30, 8, 30, 8);
        textView.setLayoutParams(layoutParams);

        // The LinearLayout is the visible box; its centre gravity keeps the text centred inside
        // it.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundColor(0xb0000000);
        linearLayout.addView(textView);
        linearLayout.setBackgroundResource(R.drawable.shape_toast_backgroundo_radius_8);

        Toast toast = new Toast(context);
        toast.setView(linearLayout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
