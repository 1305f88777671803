/*
 * Loads images into an ImageView through Glide: from a URL, from a drawable resource, or
 * circle-cropped with a placeholder. getInstance hands out one shared object.
 */
package cc.velnomex.kymeditation.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's image loader over Glide 4.
 */
public class ImageLoaderV4 {

    private static volatile ImageLoaderV4 instance;

    private ImageLoaderV4() {
    }

    public static ImageLoaderV4 getInstance() {
        if (instance == null) {
            // This is double-checked locking. The volatile field lets the unlocked read see a
            // fully built object, and the second check inside the lock stops two threads from each
            // creating one.
            synchronized (ImageLoaderV4.class) {
                if (instance == null) {
                    instance = new ImageLoaderV4();
                }
            }
        }
        return instance;
    }

    public void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void displayImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * The same resource is shown while the image loads and again if the load fails.
     */
    public void displayCircleImage(Context context, String url, ImageView imageView, int placeholderResId) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholderResId).error(placeholderResId))
                .into(imageView);
    }
}
