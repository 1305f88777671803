/*
 * Hosts web pages that talk to native code through the bridge base class. Construction applies the
 * shared WebHelper settings and turns on JavaScript and DOM storage. The two-argument loadUrl
 * opens a page, then 300 ms later hands Base64-encoded data to the page's global init function
 * through a javascript: URL.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.webview;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import cc.velnomex.kymeditation.business.helper.WebHelper;
import cc.velnomex.kymeditation.fennotra.utils.Base64Util;
import cc.velnomex.kymeditation.fennotra.widgets.jsbridge.BridgeWebView;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class HtmlJavascriptWeb extends BridgeWebView {

    /**
     * Both shorter constructors chain to the three-argument one, so init runs whichever one is
     * used.
     */
    public HtmlJavascriptWeb(Context context) {
        this(context, null);
    }

    public HtmlJavascriptWeb(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HtmlJavascriptWeb(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);

        init();
    }

    private void init() {
        WebHelper.newInstance().onSetWebViewSettings(this, isUseWebCache());
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);// 设置适应Html5
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        }
    }

    /**
     * Returns without loading anything when data is null or empty, so the base page is only opened
     * when there is data to pass.
     */
    public void loadUrl(String baseUrl, String data) {
        if (TextUtils.isEmpty(data))
            return;
        loadUrl(baseUrl);
        JSHookAop.loadUrl(this, baseUrl);
        // The 300 ms wait is fixed and is not tied to any page-load callback.
        postDelayed(() -> {
            String s = "javascript:init('" + Base64Util.encodeToString(data) + "')";
            loadUrl(s);
            JSHookAop.loadUrl(this, s);
        }, 300);
    }

    /**
     * Subclasses can override this to return true; it is read from init during construction, so an
     * override must not depend on the subclass's own fields.
     */
    protected boolean isUseWebCache() {
        return false;
    }
}
