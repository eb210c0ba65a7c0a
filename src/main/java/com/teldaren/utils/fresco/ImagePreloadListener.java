package com.teldaren.utils.fresco;

import android.graphics.Bitmap;

/**
 * Reports one of two outcomes of a bitmap preload: the loaded bitmap, or failure.
 */
public interface ImagePreloadListener {
    /**
     * Call back when the bitmap is loaded successfully.
     */
    public void onLoadingSuccess(Bitmap bitmap);

    /**
     * Call back when an error occurs during loading.
     */
    public void onLoadingFailed();
}
