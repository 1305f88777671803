/*
 * Builds .jpg paths for saving images: either a random name under dated folders in the cache
 * directory, or, for a URL, a name from its MD5 under the file directory.
 */
package cc.velnomex.kymeditation.utils;

import cc.velnomex.kymeditation.constants.Constants;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class KYFileHelper {

    public static String getSaveImagePath() {
        // The pattern yyyy/MM/dd contains slashes, so the date becomes nested year/month/day
        // folders rather than a single folder name.
        String timeWithString = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        return Constants.CACHE_DIR + timeWithString + File.separator + UUID.randomUUID() + ".jpg";
    }

    public static String getSaveImagePath(String url) {
        return Constants.FILE_DIR + getSaveImageName(url);
    }

    private static String getSaveImageName(String url) {
        if (StringUtils.isEmpty(url)) {
            // Without a URL the date's slashes end up inside the name, so the result still spans
            // nested folders under FILE_DIR.
            String timeWithString = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
            return timeWithString + "_" + UUID.randomUUID() + ".jpg";
        } else {
            // Equal URLs always hash to the same name, so they map to the same path.
            return KYEncryptUtils.encryptMD5ToString(url) + ".jpg";
        }
    }

}
