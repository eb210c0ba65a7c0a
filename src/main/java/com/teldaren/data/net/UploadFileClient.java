/*
 * Builds a Retrofit client for the upload service that returns raw response bodies as strings.
 * createApi joins a logging OkHttp client, the private string converter and the RxJava2 call
 * adapter, with the static FILE_SERVER as base URL.
 */
package com.teldaren.data.net;

import io.reactivex.annotations.Nullable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class UploadFileClient {

    // 上传服务地址，可改指向其他服务器（默认为正式地址）
    public static String FILE_SERVER = "https://file.upload-host.example/";

    public static String token = "123";

    public UploadFileClient() {
    }

    /**
     * A new client and Retrofit instance are built on each call, so a changed FILE_SERVER applies
     * only to APIs created afterwards. Retrofit requires that base URL to end with a slash.
     */
    public UploadApi createApi() {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .retryOnConnectionFailure(true).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(FILE_SERVER)
                .client(httpClient)
                .addConverterFactory(StringResponseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(UploadApi.class);
    }

    private static class StringResponseConverterFactory extends Converter.Factory {

        public static StringResponseConverterFactory create() {
            return new StringResponseConverterFactory();
        }

        @Nullable
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return new StringResponseBodyConverter();
        }
    }

    private static class StringResponseBodyConverter implements Converter<ResponseBody, String> {
        @Override
        public String convert(ResponseBody value) throws IOException {
            // string() reads the whole body into memory, and the finally block closes the body
            // even when reading fails.
            try {
                return value.string();
            } finally {
                value.close();
            }
        }
    }
}
