package com.dalnotra.kotlin.utils.chat;

import android.net.Uri;

public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;

    /**
     * @param thumUri  the picture's address on the server
     * @param localUri the picture on this device, or the server address again for a received one
     */
    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.localUri = localUri;
        return message;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public void setThumUri(Uri thumUri) {
        this.thumUri = thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    /**
     * The picture's address on the server.
     */
    public Uri getMediaUrl() {
        return thumUri;
    }
}
