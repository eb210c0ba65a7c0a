/*
 * Shows an image in a SimpleDraweeView through a new Fresco controller. The controller is built
 * either from the bare uri or from the ImageRequest builder that ResizeManager returns.
 */
package com.teldaren.utils.fresco;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco 图片显示
 * uri 为空时清空图片，显示占位图
 */
public class FrescoUtils {

    private FrescoUtils() {
    }

    //显示原图
    public static void displayImage(String uri, SimpleDraweeView draweeView) {
        if (TextUtils.isEmpty(uri)) {
            // The cast selects the Uri overload of setImageURI, since a bare null would be
            // ambiguous.
            draweeView.setImageURI((Uri) null);
            return;
        }
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(uri))
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller);
    }

    //显示缩小后的图片（本地大图等）
    public static void displayImageWithSmall(String uri, SimpleDraweeView draweeView) {
        if (TextUtils.isEmpty(uri)) {
            draweeView.setImageURI((Uri) null);
            return;
        }
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(ResizeManager.getResizeImageRequest(Uri.parse(uri)).build())
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller);
    }
}
