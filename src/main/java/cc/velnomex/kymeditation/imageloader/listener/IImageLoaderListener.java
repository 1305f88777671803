/*
 * Callback reporting, per URL and ImageView, either completion or failure with its exception.
 */
package cc.velnomex.kymeditation.imageloader.listener;

import android.widget.ImageView;

public interface IImageLoaderListener {
    void onLoadingFailed(String url, ImageView view, Exception e);

    void onLoadingComplete(String url, ImageView view);
}
