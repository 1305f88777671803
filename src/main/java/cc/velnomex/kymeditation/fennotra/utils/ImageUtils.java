package cc.velnomex.kymeditation.fennotra.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩保存
 */
public class ImageUtils {

    /**
     * 把图片压到 maxSize 字节以内，存进缓存目录，返回新图片路径；读不出图片或写不进去时返回原路径
     */
    public static String saveBitmap(Context context, String path, long maxSize) {
        Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.getBitmap(path);
        if (bitmap == null) {
            return path;
        }
        byte[] bytes = com.blankj.utilcode.util.ImageUtils.compressByQuality(bitmap, maxSize, true);
        File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
        return file.getAbsolutePath();
    }
}
