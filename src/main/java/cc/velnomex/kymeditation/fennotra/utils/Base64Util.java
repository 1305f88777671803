package cc.velnomex.kymeditation.fennotra.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Base64 for text handed between screens and to pages (UTF-8, no line breaks).
 */
public class Base64Util {
    private static final Pattern BASE64 = Pattern.compile(
            "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$");

    /**
     * true when str is nothing but base64 groups of four.
     */
    public static boolean isBase64(String str) {
        return str != null && BASE64.matcher(str).matches();
    }

    public static String encodeToString(String str) {
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String str) {
        return new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
