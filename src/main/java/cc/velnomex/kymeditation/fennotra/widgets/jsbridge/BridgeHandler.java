package cc.velnomex.kymeditation.fennotra.widgets.jsbridge;

import android.content.Context;

/**
 * A handler the page calls by name through BridgeWebView; function answers the page.
 */
public interface BridgeHandler {

    void handler(Context context, String data, CallBackFunction function);
}
