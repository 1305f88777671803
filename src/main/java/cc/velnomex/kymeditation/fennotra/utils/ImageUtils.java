package cc.velnomex.kymeditation.fennotra.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片压缩：上传前把过大的图片压到给定大小以内
 */
public class ImageUtils {

    /**
     * Saves the picture at path as a JPEG of at most maxSize bytes in the disk cache and returns
     * the new file's path; the original path when the picture can't be read or written.
     */
    public static String saveBitmap(Context context, String path, long maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Pictures are decoded at most 4096 px on their long side.
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > 4096) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() > maxSize && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        bitmap.recycle();
        File dir = new File(CUtils.getDiskCachePath(context) + Params.PATH_KY_CACHE);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            baos.writeTo(out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
        return file.getPath();
    }
}
