/*
 * Signs each request with HMAC-SHA256 over an X-Date value and the request line, and adds a fixed
 * JSON Content-Type plus KY-SYSTEM and KY-PLATFORM headers. The date comes from the device clock,
 * and the signed target is the encoded path alone, so query strings never affect the signature.
 * getInstance builds a new object each time, so a token set with updateToken reaches only requests
 * that pass through that instance.
 */
package cc.velnomex.kymeditation.interceptor;

import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.LogUtils;
import com.dalnotra.kotlin.utils.SignUtils;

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

public class NoTokenInterceptor implements Interceptor {

    private final Map<String, String> mHeaderMap;

    /**
     * Kept only in memory; nothing is persisted here, and later requests through this instance
     * send it.
     */
    public void updateToken(String token) {
        LogUtils.e("更新token");
        mHeaderMap.put("KY-AUTH-TOKEN", token);
    }

    public static NoTokenInterceptor getInstance() {
        return new NoTokenInterceptor();
    }

    private NoTokenInterceptor() {
        this.mHeaderMap = new HashMap<>();
        // Added with add on top of the request's own headers, so a request that already has
        // Content-Type sends two.
        mHeaderMap.put("Content-Type", "application/json;charset=UTF-8");
        mHeaderMap.put("KY-SYSTEM", "2");
        mHeaderMap.put("KY-PLATFORM", "1");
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

        HttpUrl url = request.url();
        LogUtils.i("before url >> " + url.toString());
        LogUtils.i("before encodedPath >> " + url.encodedPath());

        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(timeZone);
        // Uses new Date(), the device clock, as the source of the timestamp.
        String format = sdf.format(new Date()) + " GMT";
        // X-Date and Authorization are stored in a per-request copy of the shared map.
        Map<String, String> headerMap = new HashMap<>(mHeaderMap);
        headerMap.put("X-Date", format);

        // The target is the encoded path only, so /p?x=1 and /p?x=2 give the same signature for
        // the same date.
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
        headerMap.put("Authorization",auth);

        // Entries are appended onto the request's existing headers in HashMap order.
        Headers.Builder headerBuilder = request.headers().newBuilder();
        if (headerMap.size() > 0) {

            Set<Map.Entry<String, String>> entrySet = headerMap.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        builder.headers(headerBuilder.build());
    }
}
