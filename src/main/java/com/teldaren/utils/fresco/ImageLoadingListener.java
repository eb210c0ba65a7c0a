/*
 * Generic Fresco controller listener that adds nothing to BaseControllerListener's empty
 * callbacks.
 */
package com.teldaren.utils.fresco;

import com.facebook.drawee.controller.BaseControllerListener;

public class ImageLoadingListener<INFO> extends BaseControllerListener<INFO>{
}
