/*
 * Callback receiving URL and View arrays plus the index of the photo to preview.
 */
package cc.velnomex.kymeditation.interfaces;

import android.view.View;

public interface OnPreviewPhotoListener {

    void onPreviewPhoto(String[] urls, View[] views, int position);

}
