package com.teldaren.data.net;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 图片上传Api
 */

public interface UploadApi {

    /**
     * Returns the raw response body as a String via UploadFileClient's converter.
     */
    @Multipart
    @POST("upload?tokenType=admin&token=123456")
    Observable<String> uploadImage(@Part MultipartBody.Part file);
}
