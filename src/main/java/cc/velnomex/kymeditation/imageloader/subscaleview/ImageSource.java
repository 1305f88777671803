package cc.velnomex.kymeditation.imageloader.subscaleview;

import android.net.Uri;

import java.io.Serializable;

/**
 * Where the image of a {@link SubsamplingScaleImageView} comes from: a file or content uri. Kept
 * as text so that it can be serialized with ImageParams.
 */
public final class ImageSource implements Serializable {

    private final String uri;

    private ImageSource(Uri uri) {
        this.uri = uri.toString();
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(uri);
    }

    public Uri getUri() {
        return Uri.parse(uri);
    }
}
