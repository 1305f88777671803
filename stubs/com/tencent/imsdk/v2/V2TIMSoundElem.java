// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): its engine is native code.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem {
    String path;
    String uuid;
    int duration;
    String url;

    public String getPath() {
        return path;
    }

    public String getUUID() {
        return uuid;
    }

    public int getDuration() {
        return duration;
    }

    /** The sound is not uploaded anywhere, so its URL is the local file it was recorded to. */
    public void getUrl(final V2TIMValueCallback<String> callback) {
        final String result = url != null ? url : path;
        IMExchange.post(() -> {
            if (result == null) {
                callback.onError(IMExchange.ERR_INVALID_PARAMETERS, "sound has no file");
            } else {
                callback.onSuccess(result);
            }
        });
    }
}
