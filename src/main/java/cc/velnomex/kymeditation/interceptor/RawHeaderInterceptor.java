/*
 * Signs each request with HMAC-SHA256, taking the timestamp from ApiUtils.getTimeStamp() and the
 * encoded path as the signed target, and adds fixed and updatable KY headers plus a JSON
 * Content-Type. X-Date and Authorization live in a map built fresh for every request, so the
 * shared map only holds values set by the constructor and the update methods. Update methods other
 * than addMockId also store or clear their value through SPUtils. getInstance returns a new object
 * on each call.
 */
package cc.velnomex.kymeditation.interceptor;

import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.ApiUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import com.dalnotra.kotlin.utils.SignUtils;

import com.dalnotra.kotlin.utils.SPUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RawHeaderInterceptor implements Interceptor {

    private final Map<String, String> mHeaderMap;

    public void updateToken(String token) {
        LogUtils.e("更新token");
        mHeaderMap.put("KY-AUTH-TOKEN", token);
        SPUtils.INSTANCE.putString("KY-AUTH-TOKEN", token);
    }

    /**
     * The header stays in the map with an empty value, so it is still sent, while the stored copy
     * is cleared.
     */
    public void clearHeaderParams() {
        mHeaderMap.put("KY-AUTH-TOKEN", "");
        SPUtils.INSTANCE.clear("KY-AUTH-TOKEN");
    }

    public void updateVersion(String version) {
        LogUtils.e("添加版本号 >> " + version);
        mHeaderMap.put("KY-WXAPP-VERSION", version);
        SPUtils.INSTANCE.putString("KY-WXAPP-VERSION", version);
    }

    /**
     * HashMap keys are case-sensitive, so this entry uses the same key as "KY-TRANSFORM" and replaces it.
     */
    public void updateTransform(String ky_transform) {
        LogUtils.e("添加ky-transform >> " + ky_transform);
        mHeaderMap.put("KY-TRANSFORM", ky_transform);
        // The stored copy goes under the lowercase key ky-transform, not the header name used in
        // the map.
        SPUtils.INSTANCE.putString("ky-transform", ky_transform);
    }

    public void addDeviceId(String deviceId) {
        LogUtils.e("更新token >> " + deviceId);
        mHeaderMap.put("KY-WXAPP-UUID", deviceId);
        SPUtils.INSTANCE.putString("KY-WXAPP-UUID", deviceId);
    }

    /**
     * The id is sent as a decimal string, so 42 becomes mock-id: 42; it is not persisted.
     */
    public void addMockId(int id) {
        mHeaderMap.put("mock-id", id + "");
    }

    public static RawHeaderInterceptor getInstance() {
        return new RawHeaderInterceptor();
    }

    private RawHeaderInterceptor() {
        this.mHeaderMap = new HashMap<>();
        mHeaderMap.put("Content-Type", "application/json;charset=UTF-8");
        mHeaderMap.put("KY-SYSTEM", "2");
        mHeaderMap.put("KY-PLATFORM", "1");
        mHeaderMap.put("KY-SOURCE", "3");
        mHeaderMap.put("KY-BUNDLE-ID", "cc.velnomex.kymeditation");
        // Default value, replaced by updateTransform.
        mHeaderMap.put("KY-TRANSFORM", "1");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        //获取request
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        addPublicHeaderParams(request, builder);
        Request build = builder.build();

        return chain.proceed(build);
    }

    private void addPublicHeaderParams(Request request, Request.Builder builder) {

        // Fresh per call, so the timestamp and signature never enter mHeaderMap or reach other
        // requests.
        Map<String, String> extraHeaderMap = new HashMap<>();

        HttpUrl url = request.url();
        LogUtils.i("before url >> " + url.toString());
        LogUtils.e("before encodedPath >> " + url.encodedPath());

        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(timeZone);
        // The timestamp comes from ApiUtils.getTimeStamp(), read as milliseconds, rather than the
        // device clock; the same string feeds X-Date and the signed text.
        String format = sdf.format(new Date(ApiUtils.getTimeStamp())) + " GMT";
        extraHeaderMap.put("X-Date", format);

        // Only the encoded path is signed; the query string plays no part.
        String signatureStr = "x-date: " + format + "\n" + request.method() + " " + url.encodedPath() + " HTTP/1.1";
        String secretStr = NetApi.SECRET;
        String signature = SignUtils.HMACSHA256(signatureStr.getBytes(), secretStr.getBytes());

        StringBuilder autoBuilder = new StringBuilder();
        String auth = autoBuilder
                .append("hmac username=\"android\"")
                .append(",")
                .append("algorithm=\"hmac-sha256\"")
                .append(",")
                .append("headers=\"x-date request-line\"")
                .append(",")
                .append("signature=")
                .append("\"" + signature + "\"")
                .toString();
        extraHeaderMap.put("Authorization", auth);

        Headers.Builder headerBuilder = request.headers().newBuilder();
        // X-Date and Authorization are appended first, then the shared entries; add never
        // replaces, so names already on the request appear twice.
        for (Map.Entry<String, String> entry : extraHeaderMap.entrySet()) {
            headerBuilder.add(entry.getKey(), entry.getValue());
            LogUtils.i("header >> \nkey : " + entry.getKey() + "\nvalue : " + entry.getValue());
        }
        if (mHeaderMap.size() > 0) {
            Set<Map.Entry<String, String>> entrySet = mHeaderMap.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                headerBuilder.add(entry.getKey(), entry.getValue());
                // Only the token is masked here; the Authorization log above prints the full
                // value.
                LogUtils.i("header >> \nkey : " + entry.getKey() + "\nvalue : "
                        + ("KY-AUTH-TOKEN".equals(entry.getKey()) ? "***" : entry.getValue()));
            }
        }
        builder.headers(headerBuilder.build());
    }
}
