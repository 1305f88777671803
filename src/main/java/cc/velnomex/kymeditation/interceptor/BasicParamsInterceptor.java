/*
 * Rewrites each request in a fixed order before passing it on: queryParamsMap entries go into the
 * URL first, then paramsMap entries go into a form body for POST or into the query string
 * otherwise. Alongside, intercept builds the path-and-query target that addPublicHeaderParams
 * signs with a UTC timestamp, so the signature follows what the URL and body steps produced. The
 * update methods change the shared header map after construction, and later requests pick up the
 * change.
 */
package cc.velnomex.kymeditation.interceptor;

import android.text.TextUtils;

import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.ApiUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import com.dalnotra.kotlin.utils.SignUtils;

import com.dalnotra.kotlin.utils.JLog;
import com.dalnotra.kotlin.utils.SPUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Adds fixed KY-* headers, shared extra params and an HMAC Authorization header to every request
 * that passes through. All maps are filled through Builder. X-Date and Authorization are written
 * into a per-request copy of headerParamsMap.
 */
public class BasicParamsInterceptor implements Interceptor {
    /**
     * Entries appended to every request URL before anything else; when empty, the URL is not
     * touched at that step.
     */
    private final Map<String, String> queryParamsMap;

    private BasicParamsInterceptor() {
        this.queryParamsMap = new HashMap<>();
        this.paramsMap = new HashMap<>();
        this.headerParamsMap = new HashMap<>();
        this.headerLinesList = new ArrayList<>();
        headerParamsMap.put("KY-SYSTEM", "2");
        headerParamsMap.put("KY-PLATFORM", "1");
        headerParamsMap.put("KY-SOURCE", "3");
        headerParamsMap.put("KY-BUNDLE-ID", "cc.velnomex.kymeditation");
    }

    /**
     * The token lives in the shared header map, so each request made after this call carries it;
     * SPUtils also keeps a stored copy under the same key.
     */
    public void updateToken(String token) {
        JLog.i("更新token");
        headerParamsMap.put("KY-AUTH-TOKEN", token);
        SPUtils.INSTANCE.putString("KY-AUTH-TOKEN", token);
    }

    /**
     * The key is kept with an empty value rather than removed, so requests still send a
     * KY-AUTH-TOKEN header, just with nothing in it.
     */
    public void clearHeaderParams() {
        headerParamsMap.put("KY-AUTH-TOKEN", "");
        SPUtils.INSTANCE.clear("KY-AUTH-TOKEN");
    }

    public void updateVersion(String version) {
        LogUtils.e("添加版本号 >> " + version);
        headerParamsMap.put("KY-WXAPP-VERSION", version);
    }

    public void updateTransform(String ky_transform) {
        LogUtils.e("添加ky-transform >> " + ky_transform);
        headerParamsMap.put("ky-transform", ky_transform);
    }

    public void addDeviceId(String deviceId) {
        LogUtils.e("deviceId >> " + deviceId);
        headerParamsMap.put("KY-WXAPP-UUID", deviceId);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        Request.Builder requestBuilder = oldRequest.newBuilder();
        StringBuilder pathBuilder = new StringBuilder();
        // When query params exist the URL is rewritten and oldRequest rebuilt, so later steps read
        // a URL that already holds them.
        if (queryParamsMap.size() > 0) {
            this.injectParamsIntoUrl(oldRequest, requestBuilder, queryParamsMap);
            oldRequest = requestBuilder.build();
        }
        HttpUrl url = oldRequest.url();
        String oldUrlString = url.toString();
        // pathBuilder collects the request target that gets signed; it starts from the encoded
        // path and gains a query part only in the non-POST branches.
        pathBuilder.append(url.encodedPath());

        String bodyString;
        // The method check is case-sensitive. For POST the signed target stays the bare path, even
        // when the URL carries a query.
        if (oldRequest.method().equals("POST")) {
            okhttp3.FormBody.Builder formBodyBuilder = new okhttp3.FormBody.Builder();
            if (paramsMap.size() > 0) {
                Iterator<String> iterator = paramsMap.keySet().iterator();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    formBodyBuilder.add(key, paramsMap.get(key));
                }
            }
            // The old body is read back as text and the extras are appended after an ampersand:
            // a=1 plus {b=2} gives a=1&b=2, and an empty or null body gives &b=2.
            bodyString = bodyToString(oldRequest.body());
            FormBody formBody = formBodyBuilder.build();
            String postBodyString = bodyToString(formBody);
            if (!TextUtils.isEmpty(postBodyString)) {
                bodyString = bodyString + "&" + postBodyString;
            }
            // The body is always replaced, even when no extras were added, and its media type
            // becomes form-urlencoded whatever the original was.
            requestBuilder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), bodyString));
        } else if (oldUrlString.contains("?")) {
            // The existing query is taken from the URL string, so for .../p?x=1 the target becomes
            // /p?x=1; a URL ending in a bare ? splits into one part and nothing is appended.
            String[] args = oldUrlString.split("\\?");
            if (args.length == 2) {
                pathBuilder.append("?");
                pathBuilder.append(args[1]);
            }
            if (paramsMap.size() > 0) {
                // The returned text holds raw keys and values, whereas addQueryParameter
                // percent-encodes them in the URL.
                bodyString = this.injectParamsIntoUrl(oldRequest, requestBuilder, paramsMap);
                pathBuilder.append("&").append(bodyString);
            }
        } else if (paramsMap.size() > 0) {
            bodyString = this.injectParamsIntoUrl(oldRequest, requestBuilder, paramsMap);
            pathBuilder.append("?").append(bodyString);
        }

        LogUtils.i("pathBuilder.toString() >> " + pathBuilder.toString());
        // Headers go on last; oldRequest supplies the method and the starting headers.
        addPublicHeaderParams(oldRequest, requestBuilder, pathBuilder.toString());

        return chain.proceed(requestBuilder.build());
    }

    /**
     * Signs the given target with a fresh timestamp and merges the shared header map and the raw
     * header lines onto the request's own headers.
     */
    private void addPublicHeaderParams(Request request, Request.Builder requestBuilder, String path) {
        request.url().encodedPath();
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(timeZone);
        // Date reads ApiUtils.getTimeStamp() as milliseconds; the UTC text with a literal GMT
        // suffix is used both as X-Date and in the signed text, so the two always match.
        String format = sdf.format(new Date(ApiUtils.getTimeStamp())) + " GMT";
        Map<String, String> headerParamsMap = new HashMap<>(this.headerParamsMap);
        headerParamsMap.put("X-Date", format);

        // The signed text is two lines, the lowercase x-date entry and then METHOD target
        // HTTP/1.1; changing the date format, method or target changes the signature.
        String signatureStr = "x-date: " + format + "\n" + request.method() + " " + path + " " + "HTTP/1.1";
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
        headerParamsMap.put("Authorization",auth);

        // Headers.Builder.add appends rather than replaces, so a name already on the request is
        // sent twice.
        Headers.Builder headerBuilder = request.headers().newBuilder();
        if (headerParamsMap.size() > 0) {
            Iterator<String> iterator = headerParamsMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                headerBuilder.add(key, headerParamsMap.get(key));
                LogUtils.i("key : " + key + " value : " + ("KY-AUTH-TOKEN".equals(key) ? "***" : headerParamsMap.get(key)));
            }
        }

        if (headerLinesList.size() > 0) {
            Iterator<String> iterator = headerLinesList.iterator();
            while (iterator.hasNext()) {
                String line = iterator.next();
                headerBuilder.add(line);
            }
        }
        requestBuilder.headers(headerBuilder.build());
    }

    private final Map<String, String> paramsMap;
    /**
     * Shared across requests and changed by Builder and the update methods; each request works on
     * a copy of it.
     */
    private final Map<String, String> headerParamsMap;
    private final List<String> headerLinesList;

    /**
     * Adds each entry to the URL, sets that URL on the builder and returns the entries as k=v
     * joined by &; one loop builds both, so their order matches. An empty map returns an empty
     * string.
     */
    private String injectParamsIntoUrl(Request request, Request.Builder builder, Map<String, String> paramsMap) {
        StringBuilder builder1 = new StringBuilder();
        HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
        if (paramsMap.size() > 0) {

            Set<Map.Entry<String, String>> entrySet = paramsMap.entrySet();
            for (Iterator iterator = entrySet.iterator(); iterator.hasNext(); ) {
                Map.Entry<String, String> entry = (Map.Entry) iterator.next();
                httpUrlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                builder1.append(entry.getKey() + "=" + entry.getValue());
                if (iterator.hasNext()) {
                    builder1.append("&");
                }
            }

        }
        LogUtils.e("builder.toString() >> " + builder1.toString());
        builder.url(httpUrlBuilder.build());
        return builder1.toString();
    }

    public static class Builder {

        /**
         * Created once in the constructor; build() hands out this same instance, so calls made on
         * the Builder afterwards still change it.
         */
        BasicParamsInterceptor interceptor;

        public Builder() {
            interceptor = new BasicParamsInterceptor();
        }

        public BasicParamsInterceptor.Builder addParam(String key, String value) {
            interceptor.paramsMap.put(key, value);
            return this;
        }

        public BasicParamsInterceptor.Builder addParamsMap(Map<String, String> paramsMap) {
            interceptor.paramsMap.putAll(paramsMap);
            return this;
        }

        public BasicParamsInterceptor.Builder addHeaderParam(String key, String value) {
            interceptor.headerParamsMap.put(key, value);
            return this;
        }

        public BasicParamsInterceptor.Builder addHeaderParamsMap(Map<String, String> headerParamsMap) {
            interceptor.headerParamsMap.putAll(headerParamsMap);
            return this;
        }

        public BasicParamsInterceptor.Builder addHeaderLine(String headerLine) {
            int index = headerLine.indexOf(":");
            if (index == -1) {
                throw new IllegalArgumentException("Unexpected header: " + headerLine);
            } else {
                interceptor.headerLinesList.add(headerLine);
                return this;
            }
        }

        public BasicParamsInterceptor.Builder addHeaderLinesList(List<String> headerLinesList) {
            for (String headerLine : headerLinesList) {
                int index = headerLine.indexOf(":");
                if (index == -1) {
                    throw new IllegalArgumentException("Unexpected header: " + headerLine);
                }
                interceptor.headerLinesList.add(headerLine);
            }
            return this;
        }

        public BasicParamsInterceptor.Builder addQueryParam(String key, String value) {
            interceptor.queryParamsMap.put(key, value);
            return this;
        }

        public BasicParamsInterceptor.Builder addQueryParamsMap(Map<String, String> queryParamsMap) {
            interceptor.queryParamsMap.putAll(queryParamsMap);
            return this;
        }

        public BasicParamsInterceptor build() {
            return interceptor;
        }
    }

    /**
     * requestBody to String
     */
    private static String bodyToString(final RequestBody request) {
        // A null body or an IOException yields "". Otherwise the body is read as UTF-8 text.
        try {
            final Buffer buffer = new Buffer();
            if (request == null) {
                buffer.close();
                return "";
            } else
                request.writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
