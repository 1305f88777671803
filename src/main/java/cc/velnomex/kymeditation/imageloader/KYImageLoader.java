/*
 * Abstract base for image loaders. Subclasses download bitmaps, show a path in an ImageView with
 * placeholder, error image, size override and success callback, and pause or resume loading per
 * Activity. Two helpers normalise paths and find a view's Activity.
 */
package cc.velnomex.kymeditation.imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public abstract class KYImageLoader {

    public abstract void download(String imageUrl, DownloadDelegate delegate);

    public abstract void display(ImageView imageView, String imagePath, int defaultResId, int errorResId, int overrideWidth, int overrideHeight, DisplayDelegate delegate);


    public abstract void pause(Activity activity);

    public abstract void resume(Activity activity);

    protected String getPath(String path) {
        if (null == path) path = "";
        return (path.startsWith("http") || path.startsWith("file")) ? path : "file://" + path;
    }

    protected Activity getActivity(View view) {
        Context context = view.getContext();
        // Unwraps nested ContextWrappers until an Activity appears; returns null if the chain ends
        // without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }


    public interface DisplayDelegate {

        void onSuccess(View view, String path);

    }

    public interface DownloadDelegate {

        void onSuccess(String modelCacheKey, Bitmap bitmap);


        void onFailed(String modelCacheKey);

    }
}
