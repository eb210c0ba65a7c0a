/*
 * Builds Fresco image requests for a URI, asking the pipeline to shrink decodes to 480 by 480 only
 * on devices older than Ice Cream Sandwich.
 */
package com.teldaren.utils.fresco;

import android.net.Uri;
import android.os.Build;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 备注：动态调整Fresco图片大小的设置
 */

public class ResizeManager {

    static ImageRequestBuilder getResizeImageRequest(Uri formUri){
        // API levels below 14 get the size cap; newer ones get a builder without resize options,
        // which the caller can still extend.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(formUri);

            ResizeOptions resizeOptions = new ResizeOptions(480, 480);
            builder.setResizeOptions(resizeOptions);
            return builder;
        }else {
            return ImageRequestBuilder.newBuilderWithSource(formUri);
        }
    }

}
