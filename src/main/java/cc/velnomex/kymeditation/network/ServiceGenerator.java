/*
 * Creates Retrofit service proxies, each on a new OkHttpClient that create builds from a NetApi
 * base URL and one of two header interceptors, with Gson conversion and RxJava2 call adapters.
 * Both interceptors are built once and shared by every client, so the token, version, transform
 * and device id setters change the objects that all created services hold. init must run before a
 * service is created for that service's client to get the response cache. The public factories
 * differ only in host, in interceptor and, for one of them, in an extra logging interceptor.
 */
package cc.velnomex.kymeditation.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import cc.velnomex.kymeditation.interceptor.BasicParamsInterceptor;
import cc.velnomex.kymeditation.interceptor.NetworkInterceptor;
import cc.velnomex.kymeditation.interceptor.RawHeaderInterceptor;
import cc.velnomex.kymeditation.utils.LogUtils;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the app's backends. Form requests carry the signed KY-* headers of
 * BasicParamsInterceptor, JSON requests those of RawHeaderInterceptor; token, version, transform and device
 * id go to both.
 */
public class ServiceGenerator {

    /**
     * The limit applies separately to connect, read and write, so one call can take longer than 15
     * seconds in total.
     */
    private static final int TIMEOUT_SECONDS = 15;

    private static volatile ServiceGenerator instance;

    private final BasicParamsInterceptor basicParamsInterceptor;
    private final RawHeaderInterceptor rawHeaderInterceptor;
    private Context context;
    /** One response cache for all the clients: OkHttp allows one Cache a directory. */
    private okhttp3.Cache cache;

    /**
     * Both interceptors exist from construction, so the token and other setters work even before
     * init.
     */
    private ServiceGenerator() {
        basicParamsInterceptor = new BasicParamsInterceptor.Builder().build();
        rawHeaderInterceptor = RawHeaderInterceptor.getInstance();
    }

    public static ServiceGenerator getInstance() {
        if (instance == null) {
            synchronized (ServiceGenerator.class) {
                if (instance == null) {
                    instance = new ServiceGenerator();
                }
            }
        }
        return instance;
    }

    /**
     * The cache is 10 * 1024 * 1024 bytes, or 10 MiB, in the http folder of the cache directory.
     * Clients built before this call keep running without a cache.
     */
    public ServiceGenerator init(Context context) {
        this.context = context.getApplicationContext();
        cache = new okhttp3.Cache(new java.io.File(this.context.getCacheDir(), "http"), 10 * 1024 * 1024);
        return this;
    }

    /**
     * Returns this so that calls chain, as in
     * init(context).updateToken(token).addVersionName(name).
     */
    public ServiceGenerator updateToken(String token) {
        basicParamsInterceptor.updateToken(token);
        rawHeaderInterceptor.updateToken(token);
        return this;
    }

    public ServiceGenerator clearToken() {
        basicParamsInterceptor.clearHeaderParams();
        rawHeaderInterceptor.clearHeaderParams();
        return this;
    }

    public ServiceGenerator addVersionName(String versionName) {
        basicParamsInterceptor.updateVersion(versionName);
        rawHeaderInterceptor.updateVersion(versionName);
        return this;
    }

    public ServiceGenerator addTransform(String transform) {
        basicParamsInterceptor.updateTransform(transform);
        rawHeaderInterceptor.updateTransform(transform);
        return this;
    }

    public ServiceGenerator addDeviceId(String deviceId) {
        basicParamsInterceptor.addDeviceId(deviceId);
        rawHeaderInterceptor.addDeviceId(deviceId);
        return this;
    }

    /**
     * Uses the main host with the form-request interceptor; createMeditationInterceptor builds the
     * same kind of client.
     */
    public <S> S createService(Class<S> serviceClass) {
        return create(NetApi.HOST, basicParamsInterceptor, serviceClass);
    }

    public <S> S createServiceWithLoggingInterceptor(Class<S> serviceClass) {
        // This runs as an application interceptor after the header one, so it logs the request as
        // that interceptor passed it on. It still logs responses served from the cache.
        return create(NetApi.HOST, basicParamsInterceptor, serviceClass, new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws java.io.IOException {
                Request request = chain.request();
                LogUtils.d("--> " + request.method() + " " + request.url());
                Response response = chain.proceed(request);
                LogUtils.d("<-- " + response.code() + " " + request.url());
                return response;
            }
        });
    }

    /**
     * Uses the same host as createService, but with the JSON-request interceptor.
     */
    public <S> S createPostServiceInterceptor(Class<S> serviceClass) {
        return create(NetApi.HOST, rawHeaderInterceptor, serviceClass);
    }

    public <S> S createMeditationInterceptor(Class<S> serviceClass) {
        return create(NetApi.HOST, basicParamsInterceptor, serviceClass);
    }

    public <S> S createCommunityPostService(Class<S> serviceClass) {
        return create(NetApi.COMMUNITY_HOST, rawHeaderInterceptor, serviceClass);
    }

    public <S> S createExamRetrofitClient(Class<S> serviceClass) {
        return create(NetApi.EXAM_HOST, rawHeaderInterceptor, serviceClass);
    }

    public <S> S createConsultPostServiceInterceptor(Class<S> serviceClass) {
        return create(NetApi.CONSULT_HOST, rawHeaderInterceptor, serviceClass);
    }

    public <S> S createAccountGetInterceptor(Class<S> serviceClass) {
        return create(NetApi.ACCOUNT_HOST, basicParamsInterceptor, serviceClass);
    }

    public <S> S createAccountPostServiceInterceptor(Class<S> serviceClass) {
        return create(NetApi.ACCOUNT_HOST, rawHeaderInterceptor, serviceClass);
    }

    /**
     * createBannerGetInterceptor builds the same client as this one.
     */
    public <S> S createAdsService(Class<S> serviceClass) {
        return create(NetApi.ADS_HOST, basicParamsInterceptor, serviceClass);
    }

    public <S> S createBannerGetInterceptor(Class<S> serviceClass) {
        return create(NetApi.ADS_HOST, basicParamsInterceptor, serviceClass);
    }

    public <S> S createCommunityService(Class<S> serviceClass) {
        return create(NetApi.COMMUNITY_HOST, basicParamsInterceptor, serviceClass);
    }

    public <S> S createPlanService(Class<S> serviceClass) {
        return create(NetApi.PLAN_HOST, basicParamsInterceptor, serviceClass);
    }

    public <S> S createExamService(Class<S> serviceClass) {
        return create(NetApi.EXAM_HOST, basicParamsInterceptor, serviceClass);
    }

    public <S> S createUniversalService(Class<S> serviceClass) {
        return create(NetApi.UNIVERSAL_HOST, basicParamsInterceptor, serviceClass);
    }

    public <S> S createUniversalPostService(Class<S> serviceClass) {
        return create(NetApi.UNIVERSAL_HOST, rawHeaderInterceptor, serviceClass);
    }

    public <S> S createMatGetInterceptor(Class<S> serviceClass) {
        return create(NetApi.MATCH_HOST, basicParamsInterceptor, serviceClass);
    }

    public <S> S createMatchPostInterceptor(Class<S> serviceClass) {
        return create(NetApi.MATCH_HOST, rawHeaderInterceptor, serviceClass);
    }

    public <S> S createConsultInterceptor(Class<S> serviceClass) {
        return create(NetApi.CONSULT_HOST, basicParamsInterceptor, serviceClass);
    }

    public <S> S createUserService(Class<S> serviceClass) {
        return create(NetApi.USER_HOST, basicParamsInterceptor, serviceClass);
    }

    private <S> S create(String baseUrl, Interceptor headerInterceptor, Class<S> serviceClass, Interceptor... extra) {
        // NetworkInterceptor is added as a network interceptor, so it sees the request as sent
        // over the wire and is not called for responses served from the cache.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor)
                .addNetworkInterceptor(new NetworkInterceptor());
        // Application interceptors run in the order they are added, so extras always run after
        // headerInterceptor.
        for (Interceptor interceptor : extra) {
            builder.addInterceptor(interceptor);
        }
        if (cache != null) {
            builder.cache(cache);
        }
        // Each call builds its own client, with its own connection pool and dispatcher; only the
        // interceptors and the cache are shared.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
