package cc.velnomex.kymeditation.imageloader.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * An {@link ImageDecoder} is responsible for loading whole images.
 */
public interface ImageDecoder {

    /**
     * Decode an image.
     *
     * @param context a context instance.
     * @param uri the URI representation of this image.
     * @return decoded bitmap.
     * @throws Exception if loading the image failed.
     */
    Bitmap decode(Context context, Uri uri) throws Exception;

}
