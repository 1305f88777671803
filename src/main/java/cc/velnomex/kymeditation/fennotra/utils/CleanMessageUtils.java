package cc.velnomex.kymeditation.fennotra.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * 应用缓存：内部与外部缓存目录的大小和清除
 */
public class CleanMessageUtils {

    /**
     * The size of the internal and, while mounted, the external cache directory, e.g. "1.25MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = FileUtils.getLength(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += FileUtils.getLength(context.getExternalCacheDir());
        }
        return ConvertUtils.byte2FitMemorySize(cacheSize);
    }

    /**
     * Empties the internal and, while mounted, the external cache directory.
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static void deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            FileUtils.deleteAllInDir(dir);
        }
    }
}
