package cc.velnomex.kymeditation.interceptor;

import cc.velnomex.kymeditation.utils.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtils.isConnected()) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);
        // Connectivity is checked again after the call, so this check can disagree with the one
        // before it.
        if (NetworkUtils.isConnected()) {
            // With max-age=0 a stored response counts as stale at once.
            int maxAge = 0;
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 60*60*24*28 = 2,419,200 seconds, that is 28 days of accepted staleness.
            int maxStale = 60 * 60 * 24 * 28;
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }
}
