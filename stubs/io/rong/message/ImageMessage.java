// Stand-in for RongCloud IM SDK (io.rong.message): an image message: its thumbnail and the image itself.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private Uri mediaUrl;
    private boolean isFull;

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage m = new ImageMessage();
        m.thumUri = thumUri;
        m.localUri = localUri;
        m.mediaUrl = localUri;
        return m;
    }

    /** isFull: the original image rather than a compressed copy. */
    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage m = obtain(thumUri, localUri);
        m.isFull = isFull;
        return m;
    }

    public boolean isFull() {
        return isFull;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }
}
