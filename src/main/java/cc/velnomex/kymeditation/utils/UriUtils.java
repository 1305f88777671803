package cc.velnomex.kymeditation.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class UriUtils {

    private UriUtils() {
    }

    /**
     * The query parameters of the uri, each name with its first value; empty when there is no uri.
     */
    public static Map<String, String> getQueryMap(Uri uri) {
        Map<String, String> map = new HashMap<>();
        if (uri == null || uri.isOpaque()) {
            return map;
        }
        for (String name : uri.getQueryParameterNames()) {
            map.put(name, uri.getQueryParameter(name));
        }
        return map;
    }
}
