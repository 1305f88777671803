/*
 * Callback that receives a single Bitmap through onBitmap.
 */
package cc.velnomex.kymeditation.imageloader.listener;

import android.graphics.Bitmap;

public interface IGetBitmapListener{
    void onBitmap(Bitmap bitmap);

}
