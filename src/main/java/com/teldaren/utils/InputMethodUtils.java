/*
 * Hides the soft keyboard for an activity and estimates whether the keyboard is showing by
 * comparing a root view's bottom with the window's visible frame. Both are static calls that keep
 * no state.
 */
package com.teldaren.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class InputMethodUtils {

    //可见区域比根布局矮出这么多（dp）时认为键盘已弹出
    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;

    private InputMethodUtils() {
    }

    /**
     * 隐藏软键盘，view 为 null 时使用 activity 的窗口
     */
    public static void hideSoftInputMethod(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Without a view, the decor view's window token stands for the whole activity window.
        IBinder token = view != null ? view.getWindowToken() : activity.getWindow().getDecorView().getWindowToken();
        imm.hideSoftInputFromWindow(token, 0);
    }

    //软键盘是否显示
    public static boolean isKeyboardShown(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // The keyboard shrinks the visible frame, so its bottom rises. For example, a root bottom
        // of 1920 and a frame bottom of 1100 give a difference of 820.
        int heightDiff = rootView.getBottom() - r.bottom;
        float density = rootView.getResources().getDisplayMetrics().density;
        // At density 3 the threshold is 300 px, so a difference of 820 counts as shown and smaller
        // gaps do not.
        return heightDiff > KEYBOARD_MIN_HEIGHT_DP * density;
    }
}
