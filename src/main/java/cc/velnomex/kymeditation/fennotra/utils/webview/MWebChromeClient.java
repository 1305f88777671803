/*
 * Relays page progress to an optional ProgressHelper and page titles to the Back callback, and
 * treats progress 100 as load complete by calling onComplete. Both helpers may be null and are
 * checked on every call. The protected hooks onReceivedWebTitle and onWebProgressChanged let a
 * subclass change either step.
 */
package cc.velnomex.kymeditation.fennotra.utils.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cc.velnomex.kymeditation.base.BaseWebView;
import cc.velnomex.kymeditation.widgets.progressbar.ProgressHelper;

/**
 * <p>1、统一处理标题。
 * 2、页面进度回调
 */
public class MWebChromeClient extends WebChromeClient {
    private final BaseWebView.Back back;
    private final ProgressHelper mPgSystemProxy;


    public MWebChromeClient(ProgressHelper pgSystemProxy, BaseWebView.Back back) {
        this.back = back;
        this.mPgSystemProxy = pgSystemProxy;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mPgSystemProxy != null) {
            mPgSystemProxy.onProgressChange(view, newProgress);
        }
        onWebProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        onReceivedWebTitle(view, title);
    }

    protected void onReceivedWebTitle(WebView view, String title) {
        if (back != null) {
            back.setTitle(title);
        }
    }

    protected void onWebProgressChanged(WebView view, int newProgress) {
        // Passes zero heights, unlike JSBridge.loadCmp, which forwards the heights the page
        // reports.
        if (newProgress == 100) {
            if (back != null)
                back.onComplete(0, 0);
        }
    }
}
