package cc.velnomex.kymeditation.fennotra.view.activities.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView the app's web pages extend; the subclasses set it up.
 */
public class WebViewEx extends WebView {

    public WebViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
