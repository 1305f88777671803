/*
 * Adds a signed Authorization header and a fixed set of app headers to each outgoing OkHttp
 * request. The constructor reads stored values from SPUtils into mHeaderMap once. intercept copies
 * the request, and addPublicHeaderParams builds an X-Date timestamp and signs it together with the
 * request line using HMAC-SHA256. It then appends the signature headers and the stored headers
 * before the chain proceeds.
 */
package cc.velnomex.ky.common.util;

import com.blankj.utilcode.util.LogUtils;
import com.garrilor.mvp.kotlin.utils.SPUtils;
import com.garrilor.mvp.kotlin.utils.SignUtils;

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
     * Header values captured when the instance is built; later changes in SPUtils are not seen by
     * this instance.
     */
    private Map<String, String> mHeaderMap = new HashMap<>();


    private RawHeaderInterceptor() {
        mHeaderMap.put("KY-AUTH-TOKEN", SPUtils.INSTANCE.getString("KY-AUTH-TOKEN"));
        mHeaderMap.put("KY-WXAPP-VERSION", SPUtils.INSTANCE.getString("KY-WXAPP-VERSION"));
        mHeaderMap.put("ky-transform", SPUtils.INSTANCE.getString("ky-transform"));
        mHeaderMap.put("KY-WXAPP-UUID", SPUtils.INSTANCE.getString("KY-WXAPP-UUID"));
        mHeaderMap.put("Content-Type", "application/json;charset=UTF-8");
        mHeaderMap.put("KY-SYSTEM", "2");
        mHeaderMap.put("KY-PLATFORM", "1");
        mHeaderMap.put("KY-SOURCE", "3");
        mHeaderMap.put("KY-BUNDLE-ID", "cc.velnomex.kymeditation");
        // OkHttp treats header names case-insensitively, so the stored "ky-transform" is moved
        // under this name rather than sent as a second value of one header.
        String storedTransform = mHeaderMap.remove("ky-transform");
        mHeaderMap.put("KY-TRANSFORM", storedTransform == null || storedTransform.isEmpty() ? "1" : storedTransform);
    }

    public static RawHeaderInterceptor getInstance() {
        // Returns a fresh instance on each call, so each one re-reads the stored token and other
        // values at that moment.
        return new RawHeaderInterceptor();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        addPublicHeaderParams(request, builder);

        Request originalRequest = builder.build();
        return chain.proceed(originalRequest);
    }

    /**
     * 增加公共header参数，例如系统、时间 等
     *
     * @param builder
     */
    private void addPublicHeaderParams(Request request, Request.Builder builder) {
        Map<String, String> map = new HashMap<>();
        HttpUrl httpUrl = request.url();
        LogUtils.i("before url >> " + httpUrl.toString());
        LogUtils.e("before encodedPath >> " + httpUrl.encodedPath());
        // The timestamp is formatted in UTC with English day and month names and then suffixed
        // with GMT, giving the HTTP-date shape used in the sign string.
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(timeZone);
        String xDate = sdf.format(new Date(CUtils.getTimeStamp())) + " GMT";
        map.put("X-Date", xDate);
        String newRequestLine = request.method() + " " + httpUrl.encodedPath() + " HTTP/1.1";
        // The signed text is the lowercase x-date line and the request line joined by a newline;
        // for a GET to /api/list it reads "x-date: <date>", newline, "GET /api/list HTTP/1.1". The
        // encoded path excludes the query, so query parameters are not covered by the signature.
        String signStr = "x-date: " + xDate + "\n" + newRequestLine;
        String signature = "\"" + SignUtils.HMACSHA256(signStr.getBytes(), "YOUR_HMAC_SECRET".getBytes()) + "\"";
        // The headers list names the two signed parts in the same order as signStr, and the digest
        // is wrapped in double quotes.
        String authStr = "hmac username=\"android\",algorithm=\"hmac-sha256\",headers=\"x-date request-line\",signature=" + signature;
        map.put("Authorization", authStr);
        Headers.Builder headerbuilder = request.headers().newBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Headers.Builder.add appends rather than replaces, so a header the request already
            // carries under the same name stays alongside the new value.
            headerbuilder.add(entry.getKey(), entry.getValue());
            LogUtils.i("header >> \nkey : " + entry.getKey());
        }
        if (mHeaderMap.size() > 0) {
            for (Map.Entry<String, String> entry : mHeaderMap.entrySet()) {
                headerbuilder.add(entry.getKey(), entry.getValue());
                LogUtils.i("header >> \nkey : " + entry.getKey());
            }
        }

        builder.headers(headerbuilder.build());
    }
}
