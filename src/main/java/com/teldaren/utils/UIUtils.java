/*
 * Reads density, colors and resources through CdmCommons' global context. Only getScreenWidth uses
 * the context passed to it.
 */
package com.teldaren.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;

/**
 * 界面工具，使用全局 Context
 */
public class UIUtils {

    private UIUtils() {
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
        // density 2.75 is 27.5, which becomes 28 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(CdmCommons.getContext(), colorId);
    }

    public static Resources getResources() {
        return CdmCommons.getContext().getResources();
    }

    //屏幕宽度（px）
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
