package com.teldaren.view.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.teldaren.R;

/**
 * Dialog whose layout is inflated and set as content in the constructor, so subclasses can bind
 * their views right after super(...).
 */
public abstract class BaseDialog extends Dialog {

    /**
     * The inflated getViewLayoutId() layout, already the dialog's content view.
     */
    protected View view;

    public BaseDialog(Context context) {
        this(context, R.style.BaseDialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // getViewLayoutId runs inside this constructor, before subclass fields are initialized.
        view = LayoutInflater.from(getContext()).inflate(getViewLayoutId(), null);
        setContentView(view);
    }

    /**
     * 返回布局ID
     */
    public abstract int getViewLayoutId();

    /**
     * Unchecked cast: a wrong T fails with ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) view.findViewById(id);
    }

    /**
     * Shows the dialog placed by gravity, with y as the offset from that edge.
     */
    public void show(int gravity, int y) {
        Window window = getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = y;
        window.setAttributes(params);
        show();
    }
}
