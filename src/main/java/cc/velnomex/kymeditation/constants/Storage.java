/*
 * Builds file-system paths and URI strings for the app's files. Static paths are fixed at class
 * load from the external storage root. Instance methods build paths under the application's
 * internal files and cache directories. getInstance returns the single lazily created instance,
 * and init(context) must run before any method that reads mContext; until then those methods throw
 * NullPointerException.
 */
package cc.velnomex.kymeditation.constants;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件存储模块
 */

public class Storage {

    public static final String HTML_PATH = "file://mnt/sdcard/test.html";
    private static final String SD_FILE_PREFIX = "file://";


    /**
     * Created on the first getInstance call and reused after that.
     */
    private static Storage mInstance;
    /**
     * Set only by init, which stores the application context so that the singleton does not keep a
     * shorter-lived context reachable.
     */
    private Context mContext;

    /**
     * 根目录
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ky" + File.separator;

    /**
     * 文件夹
     */
    public static final String FILE_DIR = ROOT_DIR + "file" + File.separator;

    /**
     * 缓存文件夹
     */
    public static final String CACHE_DIR = ROOT_DIR + "cache" + File.separator;

    /**
     * Ads路径
     */
    public static final String ADS_DIR = ROOT_DIR + "ky" + File.separator;


    public static final String IMAGE_CACHE_PATH = CACHE_DIR + "image" + File.separator;
    /**
     * CACHE_DIR already ends with a separator, so this resolves to ".../ky/cache//audio/" with two
     * separators in a row.
     */
    public static final String AUDIO_CACHE_PATH = CACHE_DIR + File.separator + "audio" + File.separator;
    public static final String ASSETS_FILE_PREFIX = "file:///android_asset" + File.separator;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private Storage() {
    }

    /**
     * Returns a static constant, so it works before init.
     */
    public String getChachImageFile() {
        return IMAGE_CACHE_PATH;
    }

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * threads that both passed the first check from each creating an instance.
     */
    public static Storage getInstance() {
        if (mInstance == null) {
            synchronized (Storage.class) {
                if (mInstance == null) {
                    mInstance = new Storage();
                }
            }
        }
        return mInstance;
    }

    public void init(final Context context) {
        if (context == null) {
            // A null context fails at once here, rather than later as a NullPointerException in a
            // path getter.
            throw new RuntimeException("Oops! Context should not be null");
        }

        mContext = context.getApplicationContext();

    }

    public String getExamCacheDir() {
        // If the cache directory is /data/x/cache, this returns "/data/x/cache/exam/".
        return getCacheDir() + "exam" + File.separator;
    }

    private String getCacheDir() {
        // A File concatenated with a String uses its path string, which has no trailing separator,
        // so one is appended here.
        return mContext.getCacheDir() + File.separator;
    }


    public String getInternalFileDir() {
        // Returns a path without a trailing separator, so every caller below adds one.
        return mContext.getFilesDir().getAbsolutePath();
    }


    public String getAdsDir() {
        return getInternalFileDir() + File.separator + "ads" + File.separator;
    }

    public String getWebDir() {
        return getInternalFileDir() + File.separator + "web" + File.separator;
    }

    /**
     * Same path as getWebDir but without the trailing separator.
     */
    public String getWebHtmlFile() {
        return getInternalFileDir() + File.separator + "web";
    }

    public String getADHtmlFile() {
        return getInternalFileDir() + File.separator + "ads";
    }

    public String getHtmlFile(String sn) {
        // For sn "abc" this gives "<files dir>/ads/ad/abc.html"; sn is inserted as is, including
        // null.
        return getInternalFileDir() + File.separator + "ads" + File.separator + "ad" + File.separator + sn + ".html";
    }

    public String getHtmlUri(String sn) {
        return SD_FILE_PREFIX + getInternalFileDir() + File.separator + "ads" + File.separator + "ad" + File.separator + sn + ".html";
    }

    public String getAssetsHtml(String fileName) {
        return ASSETS_FILE_PREFIX + "" + fileName;
    }

}
