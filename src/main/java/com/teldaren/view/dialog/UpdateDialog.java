/*
 * Offers a new app version, downloads its APK and launches the system installer. The constructor
 * makes the dialog non-cancelable, and onCreate binds the views with ButterKnife, then fills them
 * from the Version. Confirming opens a DownloadDialog; when it reports a finished file, an install
 * intent starts, onInstall goes to the listener and this dialog closes. Declining sends onCancel
 * and closes. For a forced update the decline button is hidden, leaving only the update path.
 */
package com.teldaren.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.model.Version;

import java.io.File;

public class UpdateDialog extends Dialog {

    private final static String LOG_TAG = UpdateDialog.class.getSimpleName();

    /**
     * Source of the download URL, version name, summary and forced-update flag.
     */
    private final Version newVersion;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tv_dialog_update_version)
    TextView mTvVersion;
    @BindView(R.id.tv_dialog_update_message)
    TextView mTvMessage;
    @BindView(R.id.btn_dialog_update_later)
    Button mBtnLater;

    private OnUpdateResultListener mListener;

    public UpdateDialog(Context context, Version newVersion) {
        super(context, R.style.BaseDialog);
        setCancelable(false);
        this.newVersion = newVersion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        // Binding must come before init, which reads the bound fields.
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.btn_dialog_update_now)
    void onConfirmUpdate() {
        // The download is always saved under the same fixed file name.
        DownloadDialog dialog = new DownloadDialog(getContext(), newVersion.getDownloadUrl(), "teldaren.apk");
        dialog.setOnDownloadResultListener(new DownloadDialog.OnDownloadResultListener() {
            @Override
            public void onComplete(String path) {
                Log.v(LOG_TAG, "onComplete(): path = " + path);
                final File apk = new File(path);
                // If the file is missing, nothing happens and this dialog stays open.
                if (apk.exists()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                        Uri uri = FileProvider.getUriForFile(getContext(), "com.hualala.mendianbao.v2.fileProvider", apk);
                        Log.v(LOG_TAG, "onComplete(): uri = " + uri);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        // Older versions accept a plain file URI built from the absolute file
                        // path.
                        intent.setDataAndType(Uri.parse("file://" + apk.toString()), "application/vnd.android.package-archive");
                    }
                    getContext().startActivity(intent);
                    if (mListener != null) {
                        mListener.onInstall();
                    }
                    dismiss();
                }
            }

            // A cancelled download leaves this dialog open.
            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    @OnClick(R.id.btn_dialog_update_later)
    void onCancelUpdate() {
        if (mListener != null) {
            mListener.onCancel();
        }
        dismiss();
    }

    public void setOnUpdateResultListener(OnUpdateResultListener listener) {
        mListener = listener;
    }

    private void init() {
        mTvTitle.setText("检查到更新");
        // A forced update hides the later button, and since the dialog is non-cancelable, the user
        // cannot skip the update.
        if (newVersion.getForceUpdate() == true) {
            mBtnLater.setVisibility(View.GONE);
        }
        render();
    }

    private void render() {
        mTvVersion.setText(newVersion.getVersionName());
        mTvMessage.setText(newVersion.getSummary());
    }

    public interface OnUpdateResultListener {
        void onInstall();

        void onCancel();
    }
}
