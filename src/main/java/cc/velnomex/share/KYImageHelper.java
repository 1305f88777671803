/*
 * Singleton helper that reads image dimensions from a file header and prefetches remote files into
 * Glide's cache, reporting the File through a listener.
 */
package cc.velnomex.share;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 加载图片通用
 **/

public class KYImageHelper {

    private static KYImageHelper mInstance;
    private final RequestOptions requestOptions;

    private KYImageHelper() {
        this.requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    /**
     * Lazily creates the one shared instance, with the second null check done under the class
     * lock.
     */
    public static KYImageHelper getInstance() {
        if (mInstance == null) {
            synchronized (KYImageHelper.class) {
                if (mInstance == null) {
                    mInstance = new KYImageHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Decodes only the header, so no pixel memory is allocated; returns {width, height}, and
     * BitmapFactory leaves both -1 when the file can't be decoded.
     */
    public static int[] getImageSize(String imagePath) {
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1; //非加载模式修改成1
        BitmapFactory.decodeFile(imagePath, options);
        //获取宽高
        size[0] = options.outWidth;
        size[1] = options.outHeight;
        return size;
    }

    /**
     * downloadOnly fetches the original data into Glide's disk cache, and preload starts the
     * request with no view target; the listener receives the cached File or the failure.
     */
    public void downloadImage(Context context, String path_url, RequestListener<File> listener) {

        RequestBuilder<File> builder = Glide.with(context)
                .downloadOnly();
        builder.load(path_url);
        builder.listener(listener);
        builder.preload();
    }

}
