// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): the secret the IM stand-in shares with the stand-in server.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A user's signature, as the IM service and the app's server share an app's secret key: an HMAC of the user id under
 * the key. The stand-in server hands it out at login; the IM stand-in's login takes only that one for that user.
 */
public final class IMUserSig {
    private static final byte[] KEY = "stand-in IM secret".getBytes(StandardCharsets.UTF_8);

    private IMUserSig() {
    }

    public static String of(String userID) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(userID.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean matches(String userID, String userSig) {
        return of(userID).equals(userSig);
    }
}
