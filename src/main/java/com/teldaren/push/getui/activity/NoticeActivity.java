/*
 * Shows a push message as a notice over the lock screen. onCreate sets window flags and the
 * wallpaper background, inflates the layout, binds the views, then reads a PushMessage stored
 * under "push_message" in the launching intent's extras. Without one the activity finishes at
 * once; with one, its text fills the message view. Tapping the text launches another screen by
 * action and closes the notice, while the close icon only finishes.
 */
package com.teldaren.push.getui.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaren.push.getui.R;
import com.teldaren.push.getui.bean.PushMessage;

public class NoticeActivity extends AppCompatActivity {

    private static final String TAG = NoticeActivity.class.getSimpleName();

    ImageView mLogoImageView;

    ImageView mCloseImageView;

    TextView mMessageTextView;

    private PushMessage mPushMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowFlags();
        setContentView(R.layout.activity_notice);
        initView();
        mPushMessage = getPushMessageForIntent();
        // finish() alone does not stop onCreate, so the return keeps initData from dereferencing a
        // null message.
        if (mPushMessage == null) {
            finish();
            return;
        }
        initData(mPushMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Yields null when the intent has no extras or holds nothing under "push_message".
     */
    private PushMessage getPushMessageForIntent() {
        PushMessage message = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            message = getIntent().getExtras().getParcelable("push_message");
        }
        return message;
    }

    private void initWindowFlags() {
        Window window = getWindow();
        // Together these wake the screen, keep it on, show the activity above the keyguard and
        // dismiss a non-secure one.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Drawable wallPaper = WallpaperManager.getInstance(this).getDrawable();
        window.setBackgroundDrawable(wallPaper);
    }

    private void initView() {
        mLogoImageView = ButterKnife.findById(this, R.id.icon_iv);
        mCloseImageView = ButterKnife.findById(this, R.id.close_iv);
        mMessageTextView = ButterKnife.findById(this, R.id.message);

        mMessageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Implicit intent resolved by its action; the notice finishes right after
                // launching it so it does not stay underneath.
                Intent intent = new Intent("com.teldaren.ACTION_NOTICE_CALL_OR_LOW_QUANTITY_ELECTRICITY");//呼叫通知
                Bundle bundle = new Bundle();
                bundle.putString("fragment_call", "second");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });

        mCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData(PushMessage pushMessage) {
        String message = getString(R.string.notification_default_message); //默认提醒文字
        // TextUtils.isEmpty treats null and "" alike, so either one keeps the default text.
        if (!TextUtils.isEmpty(pushMessage.getData().getShowMessage())) {
            message = pushMessage.getData().getShowMessage();
        }
        mMessageTextView.setText(message);
    }

}
