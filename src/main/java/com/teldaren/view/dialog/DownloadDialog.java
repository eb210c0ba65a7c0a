/*
 * Downloads a file from a URL into the app's download directory while showing percentage progress,
 * then reports either the saved path or a cancel to its listener. The download starts in onCreate,
 * so it begins when the dialog is first shown. Progress values from DownloadFileUseCase drive the
 * bar and the caption through the inner observer. Cancelling disposes the use case, notifies the
 * listener and closes the dialog.
 */
package com.teldaren.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.version.DownloadFileUseCase;

import java.io.File;

public class DownloadDialog extends Dialog {

    private static final String LOG_TAG = DownloadDialog.class.getSimpleName();

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.pb_dialog_download_progress)
    ProgressBar mPbProgress;

    @BindView(R.id.tv_dialog_download_progress)
    TextView mTvProgress;

    @BindView(R.id.btnCancel)
    Button mBtnCancel;

    @BindView(R.id.btnConfirm)
    Button mBtnConfirm;

    private final DownloadFileUseCase mDownloadFileUseCase;
    private final String mUrl;
    private final String mFileName;

    private String mPath;

    private OnDownloadResultListener mListener;

    public interface OnDownloadResultListener {
        void onComplete(String path);
        void onCancel();
    }

    public DownloadDialog(Context context, String url, String fileName) {
        super(context, R.style.BaseDialog);
        // The back key cannot close the dialog, so the cancel button is the only way for the user
        // to stop the download.
        setCancelable(false);
        mUrl = url;
        mFileName = fileName;
        mDownloadFileUseCase = new DownloadFileUseCase(App.getBusinessContractor());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        // Binding has to follow setContentView, because the views are looked up in the content
        // that call installs.
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.btnCancel)
    void onCancel() {
        mDownloadFileUseCase.dispose();
        if (mListener != null) {
            // The listener also receives onCancel when the download fails, so it cannot tell a
            // user cancel from an error.
            mListener.onCancel();
        }
        dismiss();
    }

    public void setOnDownloadResultListener(OnDownloadResultListener listener) {
        this.mListener = listener;
    }

    private void init() {
        mTvTitle.setText("下载中...");
        // INVISIBLE hides the confirm button but keeps its layout space.
        mBtnConfirm.setVisibility(View.INVISIBLE);
        // Progress values are treated as percentages; for example, a value of 42 fills 42 of 100
        // and is formatted into caption_downloading_progress.
        mPbProgress.setMax(100);
        mPath = getDownloadDir() + "/" + mFileName;
        mDownloadFileUseCase.execute(new DownloadObserver(), DownloadFileUseCase.Params.forFile(mUrl, mPath));
        Log.v(LOG_TAG, "start(): url = " + mUrl + ", mPath = " + mPath);
    }

    private String getDownloadDir() {
        File file = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, and the external
        // storage root is then used instead.
        return file != null ? file.getPath() : Environment.getExternalStorageDirectory().getPath();
    }

    private class DownloadObserver extends DefaultObserver<Integer> {
        @Override
        public void onNext(Integer value) {
            super.onNext(value);
            mPbProgress.setProgress(value);
            mTvProgress.setText(String.format(getContext().getString(R.string.caption_downloading_progress), value));
        }

        @Override
        public void onComplete() {
            super.onComplete();
            if (mListener != null) {
                // The listener receives the same path that init passed to the use case.
                mListener.onComplete(mPath);
            }
            dismiss();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            e.printStackTrace();
            // On error the download is reported to the listener as a cancel, and the dialog closes.
            if (mListener != null) {
                mListener.onCancel();
            }
            dismiss();
        }
    }
}
