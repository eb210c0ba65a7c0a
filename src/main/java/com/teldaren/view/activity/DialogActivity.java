package com.teldaren.view.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.dialog.DownloadDialog;

import java.io.File;

/**
 * Hosts the update download: shows DownloadDialog for the "url" and "fileName" extras, opens the
 * installer for the downloaded APK, and finishes when the dialog closes.
 */
public class DialogActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        DownloadDialog dialog = new DownloadDialog(this, bundle.getString("url"), bundle.getString("fileName"));
        dialog.setOnDownloadResultListener(new DownloadDialog.OnDownloadResultListener() {
            @Override
            public void onComplete(String path) {
                installApk(new File(path));
            }

            @Override
            public void onCancel() {
            }
        });
        // The dialog closes itself on complete, cancel and error alike.
        dialog.setOnDismissListener(dialogInterface -> finish());
        dialog.show();
    }

    private void installApk(File apk) {
        if (!apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            // The file is shared through the FileProvider declared in the manifest.
            Uri uri = FileProvider.getUriForFile(this, getFileProviderAuthority(), apk);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.parse("file://" + apk.toString()), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    private String getFileProviderAuthority() {
        try {
            return getPackageManager().getProviderInfo(new ComponentName(this, FileProvider.class), 0).authority;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
