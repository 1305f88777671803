/*
 * Callback that receives a single Drawable through onDrawable.
 */
package cc.velnomex.kymeditation.imageloader.listener;

import android.graphics.drawable.Drawable;

public interface IGetDrawableListener {
    void onDrawable(Drawable drawable);
}
