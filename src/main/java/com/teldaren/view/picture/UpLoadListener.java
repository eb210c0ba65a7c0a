/*
 * Receives the uploaded image URLs in input order, or a failure signal.
 */
package com.teldaren.view.picture;

import java.util.ArrayList;

/**
 * @Description: 照片上传监听
 */
public interface UpLoadListener {
    void onSuccess(ArrayList<String> images);

    void onFail();
}
