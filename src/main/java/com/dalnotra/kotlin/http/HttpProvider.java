/*
 * Holds one Retrofit and the two service proxies built from it; each is made on its first request
 * and then reused. provideApiService and provideCacheService get the client from the private
 * retrofit method, which reads CommonLibrary's base url and interceptors, so initLibrary has to
 * run before the first of these calls. All three methods synchronize on the same instance, so two
 * threads asking at once get the same object. Settings changed in CommonLibrary after the first
 * build are not picked up.
 */
package com.dalnotra.kotlin.http;

import com.dalnotra.kotlin.utils.CommonLibrary;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds, once, the Retrofit services named in CommonLibrary.initLibrary against its base url.
 */
public class HttpProvider {

    public static final HttpProvider instance = new HttpProvider();

    private Retrofit retrofit;
    private Object apiService;
    private Object cacheService;

    public static HttpProvider getInstance() {
        return instance;
    }

    private HttpProvider() {
    }

    private synchronized Retrofit retrofit() {
        if (retrofit == null) {
            CommonLibrary library = CommonLibrary.getInstance();
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(RawHeaderInterceptor.getInstance());
            // RawHeaderInterceptor goes first, then the application's interceptors in list order.
            // A null list adds none.
            if (library.getInterceptors() != null) {
                for (Interceptor interceptor : library.getInterceptors()) {
                    builder.addInterceptor(interceptor);
                }
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(library.getBaseUrl())
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public synchronized Object provideApiService() {
        if (apiService == null) {
            apiService = retrofit().create(CommonLibrary.getInstance().getApiServiceClass());
        }
        return apiService;
    }

    public synchronized Object provideCacheService() {
        if (cacheService == null) {
            cacheService = retrofit().create(CommonLibrary.getInstance().getCacheServiceClass());
        }
        return cacheService;
    }
}
