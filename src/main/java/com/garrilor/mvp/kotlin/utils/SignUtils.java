/*
 * Signs a byte payload with a byte key through the JCA Mac API and hex-encodes the result.
 */
package com.garrilor.mvp.kotlin.utils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtils {

    /**
     * HMAC-SHA256 of data with key, as lowercase hex; "" if the algorithm is unavailable.
     */
    public static String HMACSHA256(byte[] data, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            byte[] bytes = mac.doFinal(data);
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // OR-ing 0x100 forces three hex digits so substring keeps two with any leading
                // zero: byte 0x0A gives "10a", then "0a".
                sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
