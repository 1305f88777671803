package cc.velnomex.kymeditation.imageloader.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * An {@link ImageRegionDecoder} is responsible for loading regions of images.
 */
public interface ImageRegionDecoder {

    /**
     * Initialise the region decoder.
     *
     * @param context a context instance.
     * @param uri the URI representation of this image.
     * @return the dimensions of the image.
     * @throws Exception if initialisation failed.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a rectangular region of the image.
     *
     * @param sRect the image coordinates of the region required.
     * @param sampleSize the sample size for the region.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Whether the decoder is ready to decode requests.
     * @return true if ready.
     */
    boolean isReady();

    /**
     * Clean up resources. Called when the decoder is taken out of use.
     */
    void recycle();

}
