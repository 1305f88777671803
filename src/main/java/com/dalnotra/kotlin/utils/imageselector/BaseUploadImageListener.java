/*
 * Upload callback whose two onComplete overloads do nothing by default, so an implementer only has
 * to write onError.
 */
package com.dalnotra.kotlin.utils.imageselector;

import java.util.List;

public interface BaseUploadImageListener {
    default void onComplete(String uploadImageUrl) {}
    default void onComplete(List<String> uploadedImageUrl) {}

    void onError(String message);
}
