/*
 * Builds a Retrofit CloudApi over one shared OkHttpClient that adds common headers and basic
 * logging to each request. Headers are kept in a concurrent map that the interceptor reads each
 * time a request is sent, so addHeader also affects calls made through a CloudApi that was built
 * earlier. changeServerAddr only replaces the CloudApi instance and reuses the client, its
 * interceptors and the header map. Callers must call getCloudApi again after a change instead of
 * keeping the old reference.
 */
package com.teldaren.data.net;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 云端接口客户端
 */
public class CloudClient {

    //每个请求都会带上的公共头
    private final Map<String, String> headers = new ConcurrentHashMap<>();
    private final OkHttpClient httpClient;
    private CloudApi cloudApi;

    public CloudClient(ClientConfig clientConfig) {
        this.httpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .retryOnConnectionFailure(true)
                .build();
        // The client must be built before createApi runs, because createApi passes httpClient to
        // Retrofit.
        this.cloudApi = createApi(clientConfig.baseApiUrl);
    }

    public CloudApi getCloudApi() {
        return cloudApi;
    }

    /**
     * 添加公共头，之后的请求都会带上；value 为 null 时移除该头
     */
    public void addHeader(String name, String value) {
        if (value == null) {
            // Removal goes through this branch because ConcurrentHashMap rejects null values.
            headers.remove(name);
        } else {
            headers.put(name, value);
        }
    }

    /**
     * 动态更换 Api 地址，之后 getCloudApi() 返回新地址的接口
     */
    public void changeServerAddr(String newBaseUrl) {
        cloudApi = createApi(newBaseUrl);
    }

    private CloudApi createApi(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(CloudApi.class);
    }

    private class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces any value of the same name that is already on the request, so
                // a common header overrides one set by the API method.
                builder.header(header.getKey(), header.getValue());
            }
            return chain.proceed(builder.build());
        }
    }

    public static class ClientConfig {
        private final String baseApiUrl;

        public ClientConfig(String baseApiUrl, String clientType) {
            this.baseApiUrl = baseApiUrl;
        }
    }
}
