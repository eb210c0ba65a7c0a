package com.teldaren.data.net;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 图片上传Api
 */

public interface UploadApi {

    /**
     * Returns the raw response body as a String via UploadFileClient's converter. The token is the
     * signed-in account's.
     */
    @Multipart
    @POST("upload?tokenType=admin")
    Observable<String> uploadImage(@Query("token") String token, @Part MultipartBody.Part file);
}
