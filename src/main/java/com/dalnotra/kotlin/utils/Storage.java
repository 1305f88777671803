/*
 * Builds directory paths and file URIs for the app. The static path fields start under external
 * storage when the class loads, and init(context) recomputes them under the app's internal files
 * directory and keeps the application context. The single instance comes from getInstance(). init
 * must run before any method that uses mContext, since mContext stays null until then, and code
 * that reads the static fields before init gets the external-storage values.
 */
package com.dalnotra.kotlin.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 用于管理所有涉及文件/文件夹/缓存的路径
 */
public class Storage {
    /**
     * 项目存放目录的根路径
     */
    public static String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ky" + File.separator;

    /**
     * 用户操作文件目录
     */
    public static String FILE_DIR = ROOT_DIR + "file" + File.separator;
    /**
     * 缓存数据目录
     */
    public static String CACHE_DIR = ROOT_DIR + "cache" + File.separator;
    /**
     * 广告目录
     */
    public static String ADS_DIR = ROOT_DIR + "ky" + File.separator;


    /**
     * 单例模式 Storage
     */
    private static Storage mInstance;

    /**
     * Set in init to the application context, so the singleton keeps no reference to the Activity
     * or other context passed in.
     */
    private Context mContext;

    /**
     * 图片缓存目录
     */
    public static String IMAGE_CACHE_PATH = CACHE_DIR + "image" + File.separator;
    /**
     *语音缓存目录
     * */
    public static String AUDIO_CACHE_PATH = CACHE_DIR + File.separator +"audio" +File.separator;

    /**
     * 文件SD卡存储路径统一前缀
     */
    private static String SD_FILE_PREFIX = "file://";
    /**
     * 广告本地html文件存放路径
     */
    public static String HTML_PATH = SD_FILE_PREFIX + "mnt/sdcard/test.html";
    /**
     * assets的文件前缀
     */
    public static String ASSETS_FILE_PREFIX = "file:///android_asset" + File.separator;

    private Storage() {
    }
    /**
     * Returns the current IMAGE_CACHE_PATH, which switches from the external-storage path to the
     * internal one once init runs.
     */
    public String getChachImageFile(){
        return IMAGE_CACHE_PATH;
    }
    public static Storage getInstance() {
        // Creates the instance lazily; the second null check inside the lock stops two threads
        // that both passed the first check from each building an instance.
        if (mInstance == null) {
            synchronized (Storage.class) {
                if (mInstance == null) {
                    mInstance = new Storage();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // Checked before any field is reassigned, so a null context leaves every path as it was.
        if (context == null) {
            throw new RuntimeException("Oops! Context should not be null");
        }
        // The fields below must be recomputed after ROOT_DIR because at class load they copied the
        // old root. Example: if getFilesDir() is /data/app/files, ROOT_DIR becomes
        // /data/app/files/ky/ and CACHE_DIR becomes /data/app/files/ky/cache/.
        ROOT_DIR = context.getFilesDir() + File.separator + "ky" + File.separator;
        FILE_DIR = ROOT_DIR + "file" + File.separator;
        CACHE_DIR = ROOT_DIR + "cache" + File.separator;
        ADS_DIR = ROOT_DIR + "ky" + File.separator;
        // Unlike the class-load value, this path sits directly under the files directory, not
        // under CACHE_DIR.
        IMAGE_CACHE_PATH = context.getFilesDir() + File.separator + "image" + File.separator;
        AUDIO_CACHE_PATH = CACHE_DIR + File.separator +"audio" +File.separator;
        SD_FILE_PREFIX = "file://";
        HTML_PATH = SD_FILE_PREFIX + "mnt/sdcard/test.html";
        HTML_PATH = ADS_DIR + "test.html";
        ASSETS_FILE_PREFIX = "file:///android_asset" + File.separator;
        mContext = context.getApplicationContext();

    }

    /**
     * 获取缓存目录
     */
    private String getCacheDir() {
        // Uses the context's own cache directory, not the CACHE_DIR field.
        return mContext.getCacheDir() + File.separator;
    }

    /**
     * 获取考试缓存目录
     */
    public String getExamCacheDir() {
        return getCacheDir() + "exam" + File.separator;
    }

    /**
     * 获取内部存储地址
     */
    public String getInternalFileDir(){
       return mContext.getFilesDir().getAbsolutePath();

    }

    /**
     * 广告目录
     */
    public String getAdsDir() {
        // Ends with a separator, while getADHtmlFile returns the same folder without one.
        return getInternalFileDir() + File.separator + "ads" + File.separator;
    }

    /**
     * web目录
     */
    public String getWebDir() {
        return getInternalFileDir() + File.separator + "web" + File.separator;
    }

    /**
     * h5 静态资源根目录
     */
    public String getWebHtmlFile() {
        return getInternalFileDir() + File.separator + "web";
    }

    /**
     * 获取广告根目录
     */
    public String getADHtmlFile() {
        return getInternalFileDir() + File.separator + "ads";
    }

    /**
     * 获取广告html文件地址
     */
    public String getHtmlFile(String template) {
        return getInternalFileDir() + File.separator + "ads" + File.separator + "ad" + File.separator + template + ".html";
    }

    /**
     * 获取html文件的url:uri
     */
    public String getHtmlUri(String template) {
        return SD_FILE_PREFIX + getInternalFileDir() + File.separator + "ads" + File.separator + "ad" + File.separator + template + ".html";
    }

    /**
     * 获取html文件的路径
     *
     * @param fileName assets下的文件名称,请保持assets文件结构
     */
    public String getAssetsHtml(String fileName) {
        return ASSETS_FILE_PREFIX + fileName;
    }
}
