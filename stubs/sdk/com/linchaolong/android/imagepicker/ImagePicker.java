package com.linchaolong.android.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.linchaolong.android.imagepicker.cropper.CropImage;

/**
 * Stand-in for linchaolong ImagePicker, because that library is not served. startGallery opens the
 * system image picker (ACTION_PICK on MediaStore images, the title as EXTRA_TITLE) for result
 * with request code 0x7A01. onActivityResult takes that request's RESULT_OK result and hands
 * data.getData() to onPickImage and then, when cropping is on, after cropConfig to onCropImage.
 * There is no cropping: the picked Uri itself is the crop result.
 */
public class ImagePicker {

    private static final int REQUEST_PICK_IMAGE = 0x7A01;

    private String mTitle;
    private boolean mCropImage;
    private Callback mCallback;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setCropImage(boolean cropImage) {
        mCropImage = cropImage;
    }

    public void startGallery(Activity activity, Callback callback) {
        mCallback = callback;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.putExtra(Intent.EXTRA_TITLE, mTitle);
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null || mCallback == null) {
            return;
        }
        Uri uri = data.getData();
        mCallback.onPickImage(uri);
        if (mCropImage) {
            mCallback.cropConfig(new CropImage.ActivityBuilder());
            mCallback.onCropImage(uri);
        }
    }

    public static abstract class Callback {

        public abstract void onPickImage(Uri imageUri);

        public abstract void onCropImage(Uri imageUri);

        public abstract void cropConfig(CropImage.ActivityBuilder builder);

        public abstract void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults);
    }
}
