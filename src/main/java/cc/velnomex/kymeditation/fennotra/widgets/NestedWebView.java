package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that takes part in nested scrolling, so it scrolls inside a nested-scrolling parent.
 */
public class NestedWebView extends WebView {

    public NestedWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    /**
     * Shows content as a page whose base is url (e.g. an assets html file), so its relative
     * links and resources resolve against url.
     */
    public void loadUrl(String url, String content) {
        loadDataWithBaseURL(url, content, "text/html", "utf-8", null);
    }
}
