package com.linchaolong.android.imagepicker.cropper;

/**
 * Stand-in for linchaolong ImagePicker's CropImage, because that library is not served. Only the
 * crop options builder, whose options are accepted and ignored (the stand-in does not crop).
 */
public final class CropImage {

    private CropImage() {
    }

    public static final class ActivityBuilder {

        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            return this;
        }

        public ActivityBuilder setRequestedSize(int reqWidth, int reqHeight, CropImageView.RequestSizeOptions options) {
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            return this;
        }
    }
}
