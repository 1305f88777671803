/*
 * Decodes a Base64 image string, with or without a header before a comma, into a Bitmap.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

public class Base64PicUtils {

    private static String getBase64ImgStr(String imgStr) {
        String returnStr = "";
        // Takes the second comma-separated part, e.g. "data:image/png;base64,AAAA" gives "AAAA";
        // with no comma, or nothing after it, the whole input is decoded.
        if (!TextUtils.isEmpty(imgStr) && imgStr.contains(",")) {
            String[] head = imgStr.split(",");
            if (head.length > 1) {
                returnStr = head[1];
            }
        }
        if (TextUtils.isEmpty(returnStr)) {
            returnStr = imgStr;
        }
        return returnStr;
    }

    public static Bitmap base64ToPicture(String base64) {
        byte[] bytes = Base64.decode(getBase64ImgStr(base64), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
