/*
 * Builds a message dialog with an optional title, a content text and a row or column of buttons
 * added at run time, sized to 90% of the activity's screen width. The caller sets the title,
 * content and button orientation and adds buttons. onCreate inflates the layout and calls init.
 * init copies the title and content into their views and attaches the shared button container to
 * the layout once. Each button runs its listener and then closes the dialog while auto-close is
 * on.
 */
package com.teldaren.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldaren.R;

/**
 * description:消息对话框
 */

public class MessageDialog extends Dialog {

    /**
     * Same values as the LinearLayout constants, so setBtnOrientation can pass them straight to
     * the container.
     */
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private String msgTitle = null;
    private String msgContent = null;
    /**
     * Built once in the constructor, so buttons can be added before the dialog is created; init
     * later puts it inside msg_btn_layout.
     */
    private final LinearLayout linearlayout;
    /**
     * Becomes true when the container is attached and never goes back, so calling init again does
     * not add the same container a second time, which would fail because it already has a parent.
     */
    private boolean isHasShow = false;   //防止重复显示
    private boolean isAutoClosed = true;  //按下问题后是否立刻关闭框
    private int orientation; //按钮排列顺序
    private final Activity activity;

    public MessageDialog(Activity activity) {
        super(activity, R.style.message_dialog);
        this.activity = activity;
        orientation = VERTICAL;
        linearlayout = new LinearLayout(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_dialog);
        init();
    }

    public void setBtnOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Runs from onCreate; because it is public, calling it again after setMsgTitle or
     * setMsgContent refreshes the views shown.
     */
    public void init() {
        TextView titleTextView = findViewById(R.id.msg_title);
        TextView contentTextView = findViewById(R.id.msg_content);
        LinearLayout msgBtnLayout = findViewById(R.id.msg_btn_layout);
        // A null or empty title hides the title view entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(msgTitle)) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(msgTitle);
        }

        // Turns a literal backslash followed by n into a real line break, so a text holding
        // "Line1\nLine2" as plain characters shows on two lines; empty content leaves the view as
        // the layout defines it.
        if (!TextUtils.isEmpty(msgContent)) {
            contentTextView.setText(msgContent.replace("\\n", "\n"));
        }

        if (!isHasShow) {
            msgBtnLayout.addView(linearlayout);
            isHasShow = true;
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = activity.getResources().getDisplayMetrics();
        // Width is 90% of the display width, truncated: 1080 px gives 972 px.
        lp.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
    }

    public void setMsgTitle(String title) {
        msgTitle = title;
    }

    public void setMsgContent(String content) {
        msgContent = content;
    }

    public void setAutoClosed(boolean isClosed) {
        this.isAutoClosed = isClosed;
    }

    public boolean isHasShow() {
        return isHasShow;
    }

    /**
     * Clears the buttons but leaves the container attached, so new buttons can be added to the
     * same dialog.
     */
    public void removeAllButton() {
        if (linearlayout != null) {
            linearlayout.removeAllViews();
        }
    }

    public void addButton(String btnName, final ClickListenerInterface clickListener) {
        addButton(btnName, false, clickListener);
    }

    /**
     * The orientation is reapplied to the whole container on every add, so the value set before
     * the latest add governs all buttons. In HORIZONTAL mode each button gets width 0 and weight
     * 1, so three buttons each take one third of the row.
     */
    public void addButton(String btnName, boolean hightLight, final ClickListenerInterface clickListener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.message_dialog_item, null);
        linearlayout.setOrientation(orientation);
        if (orientation == HORIZONTAL) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            linearlayout.addView(view, params);
        } else {
            linearlayout.addView(view);
        }
        TextView btnText = view.findViewById(R.id.btn_text);
        btnText.setText(btnName);
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the button then only closes the dialog, if
                // auto-close is on.
                if (clickListener != null) {
                    clickListener.doClick();
                }
                // isAutoClosed is read at click time, so changing it after the buttons are added
                // still takes effect.
                if (isAutoClosed) {
                    dismiss();
                }

            }
        });
    }

    public interface ClickListenerInterface {
        void doClick();
    }

}
