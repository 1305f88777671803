/*
 * OkHttp interceptor that adds two groups of headers to every request. A fixed set is read once
 * when the interceptor is built: the stored token, values from SPUtils and constants. A
 * per-request set holds an X-Date header and an Authorization header carrying an HMAC-SHA256
 * signature over that date and the request line. Both groups are appended to the request's
 * existing headers before the chain proceeds.
 */
package com.dalnotra.kotlin.http;

import com.blankj.utilcode.util.LogUtils;
import com.dalnotra.kotlin.user.UserUtils;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.ServerUtil;
import com.dalnotra.kotlin.utils.SignUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RawHeaderInterceptor implements Interceptor {
    /**
     * Filled only in the constructor, so a later token or stored-value change reaches requests
     * only through a new instance.
     */
    private Map<String, String> mHeaderMap = new HashMap<>();

    /**
     * Returns a new interceptor on each call, so each call reads the token and stored values
     * again.
     */
    public static RawHeaderInterceptor getInstance() {
        return new RawHeaderInterceptor();
    }

    private RawHeaderInterceptor() {

        mHeaderMap.put("KY-AUTH-TOKEN", UserUtils.INSTANCE.getOldToken());
        mHeaderMap.put("KY-WXAPP-VERSION",SPUtils.INSTANCE.getString("KY-WXAPP-VERSION"));
        mHeaderMap.put("ky-transform",SPUtils.INSTANCE.getString("ky-transform"));
        mHeaderMap.put("KY-WXAPP-UUID",SPUtils.INSTANCE.getString("KY-WXAPP-UUID"));
        mHeaderMap.put("Content-Type", "application/json;charset=UTF-8");
        mHeaderMap.put("KY-SYSTEM", "2");
        mHeaderMap.put("KY-PLATFORM", "1");
        mHeaderMap.put("KY-SOURCE", "3");
        mHeaderMap.put("KY-BUNDLE-ID", "com.example.calmapp");
        // The lowercase entry is removed and put back under KY-TRANSFORM, with "1" used when the
        // stored value is null or empty, so only the uppercase name is sent.
        String storedTransform = mHeaderMap.remove("ky-transform");
        mHeaderMap.put("KY-TRANSFORM", storedTransform == null || storedTransform.isEmpty() ? "1" : storedTransform);

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // Headers go onto a builder copy; the original request object is left unchanged.
        addPublicHeaderParams(request, builder);
        return chain.proceed(builder.build());
    }


    private void addPublicHeaderParams(okhttp3.Request request, Request.Builder requestBuilder) {
        Map<String, String> xHeaderMap = new HashMap<>();

        HttpUrl httpUrl = request.url();

        LogUtils.i("before url >> " + httpUrl.toString());
        LogUtils.e("before encodedPath >> " + httpUrl.encodedPath());

        TimeZone utc = TimeZone.getTimeZone("UTC");

        // The English locale and UTC zone give English weekday and month abbreviations in UTC
        // time, and " GMT" is appended below.
        SimpleDateFormat inFormatUTC = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);

        inFormatUTC.setTimeZone(utc);

        String formateDate = inFormatUTC.format(new Date(System.currentTimeMillis()));

        String dateString = formateDate + " GMT";

        xHeaderMap.put("X-Date", dateString);

        //拼接X-Date && request-line
        StringBuilder requestStringBuilder = new StringBuilder();
        // The signed text is two lines: "x-date: <date>", then method, encoded path (OkHttp's
        // encodedPath has no query string) and "HTTP/1.1", for example "GET /api/list HTTP/1.1".
        requestStringBuilder.append("x-date: ").append(dateString).append("\n")
                .append(request.method()).append(" ")
                .append(httpUrl.encodedPath())
                .append(" ")
                .append("HTTP/1.1");

        String signString = requestStringBuilder.toString();

        // The key depends on ServerUtil's debug flag, so debug and release builds sign with
        // different keys.
        String HMACSHA256 = SignUtils.HMACSHA256(signString.getBytes(), ServerUtil.INSTANCE.isDebug() ? "YOUR_DEBUG_HMAC_SECRET".getBytes() : "YOUR_HMAC_SECRET".getBytes());

        //拼接最终的 sign string
        StringBuilder stringBuilder = new StringBuilder();

        // The resulting value reads hmac
        // username="android",algorithm="hmac-sha256",headers="x-date
        // request-line",signature="<digest>", with the signed header names listed in signing
        // order.
        stringBuilder.append("hmac username=")
                .append("\"android\"")
                .append(",")
                .append("algorithm=")
                .append("\"hmac-sha256\"")
                .append(",")
                .append("headers=")
                .append("\"x-date request-line\"")
                .append(",")
                .append("signature=")
                .append("\"" + HMACSHA256 + "\"");

        xHeaderMap.put("Authorization", stringBuilder.toString());



        // Starts from the request's own headers; add appends rather than replaces, so a header the
        // request already has stays alongside any new one of the same name.
        Headers.Builder headersBuilder = request.headers().newBuilder();
        //添加X系列全局参数
        for (Map.Entry<String, String> entry : xHeaderMap.entrySet()) {
            headersBuilder.add(entry.getKey(), entry.getValue());

            LogUtils.i("header >> " + "\nkey : " + entry.getKey());
        }


        // 全局头
        if (mHeaderMap.size() > 0) {
            // The constructor's headers follow the X headers, and HashMap iteration order within
            // each group is unspecified.
            for (Map.Entry<String, String> entry : mHeaderMap.entrySet()) {
                headersBuilder.add(entry.getKey(), entry.getValue());
                LogUtils.i("header >> " + "\nkey : " + entry.getKey());
            }
        }
        // Replaces the builder's whole header set with the merged one.
        requestBuilder.headers(headersBuilder.build());
    }

}
