package com.linchaolong.android.imagepicker.cropper;

/**
 * Stand-in for linchaolong ImagePicker's CropImageView, because that library is not served. Only
 * the option enums the crop builder takes.
 */
public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        OFF
    }

    public enum CropShape {
        RECTANGLE
    }

    public enum RequestSizeOptions {
        RESIZE_FIT
    }
}
