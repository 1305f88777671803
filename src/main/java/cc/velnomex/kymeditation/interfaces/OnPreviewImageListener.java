/*
 * Callback that receives a list of picture strings and the index to preview.
 */
package cc.velnomex.kymeditation.interfaces;

import java.util.List;

public interface OnPreviewImageListener {

    void onPreviewImage(List<String> pictures, int position);

}
