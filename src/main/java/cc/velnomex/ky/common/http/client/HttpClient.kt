package cc.velnomex.ky.common.http.client

import cc.velnomex.ky.common.http.interceptor.AddGlobalParamInterceptor
import cc.velnomex.ky.common.http.utils.BASE_URL
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The Retrofit instances HttpFactory builds its services from, both against BASE_URL: one reads
 * bodies as JSON with Gson, the other hands them back as plain strings.
 */
object HttpClient {

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(AddGlobalParamInterceptor())
            .build()
    }

    private val gsonRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    private val stringRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(StringConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun getRetrofit(): Retrofit = gsonRetrofit

    fun getStrRetrofit(): Retrofit = stringRetrofit

    /**
     * Reads a String response body as its text; other types are left to the next factory.
     */
    private object StringConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            if (type != String::class.java) return null
            return Converter<ResponseBody, String> { body -> body.string() }
        }
    }
}
