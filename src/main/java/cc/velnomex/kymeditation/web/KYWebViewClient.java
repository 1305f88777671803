/*
 * Adapts WebView callbacks for the app: every link navigation is handed to KYRouter, and page
 * start, finish and error events go to an optional ProgressHelper and then to overridable hooks.
 * init must run before any navigation, because the routing callback passes mActivity to the router
 * and to ActivityBridge. Subclasses change behaviour through the protected on... hooks. Overriding
 * onWebPageFinished or onReceivedWebError without calling super skips hiding the progress bar.
 */
package cc.velnomex.kymeditation.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.widgets.progressbar.ProgressHelper;

/**
 * WebViewClient that routes links through KYRouter and drives an optional progress helper.
 */
public class KYWebViewClient extends WebViewClient {
    private FragmentActivity mActivity;
    /**
     * May be null; every use is guarded, so the client works without a progress display.
     */
    private ProgressHelper mPgSystemProxy;

    public void init(FragmentActivity activity) {
        init(activity, null);
    }

    public void init(FragmentActivity activity, ProgressHelper pg) {
        mActivity = activity;
        mPgSystemProxy = pg;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Both overloads convert to a Uri and share one routing path, so the string form and the
        // request form behave the same.
        return shouldOverrideWebUrlLoading(view, Uri.parse(url));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideWebUrlLoading(view, request.getUrl());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // These entries go into the request's own header map. The default super call then
            // returns null, leaving the WebView to fetch the resource itself.
            request.getRequestHeaders().put("Access-Control-Allow-Origin", "*");
            request.getRequestHeaders().put("Access-Control-Allow-Headers", "X-Requested-With");
            request.getRequestHeaders().put("Access-Control-Allow-Methods",
                    "GET,POST,OPTIONS");
        }
        return super.shouldInterceptRequest(view, request);
    }

    protected boolean shouldOverrideWebUrlLoading(WebView view, Uri uri) {
        final String url = uri.toString();
        // The router's boolean becomes the override result, and true stops the WebView loading the
        // URL. The callback handles only EXAM_LIST, which opens the exam screen; any other page
        // value is ignored.
        return KYRouter.getInstance().onWebRouterJump(mActivity, view, url,
                pages -> {
                    switch (pages) {
                        case EXAM_LIST:
                            ActivityBridge.toExamActivity(mActivity);
                            break;
                    }
                });
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mPgSystemProxy != null) {
            mPgSystemProxy.onPageStart(view, url, favicon);
        }

        onWebPageStart(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mPgSystemProxy != null) {
            mPgSystemProxy.onPageFinish(view, url);
        }

        onWebPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        onReceivedWebError(view, request, error);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Only this legacy error path reports the error code and failing URL to the progress
        // helper; the request-based overload only hides the bar.
        if (mPgSystemProxy != null) {
            mPgSystemProxy.onReceivedError(view, errorCode, description, failingUrl);
        }

        onReceivedWebError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        // Cancelling the handler abandons the load on any certificate error instead of proceeding.
        handler.cancel();
    }

    protected void onWebPageStart(WebView view, String url, Bitmap favicon) {
    }

    /**
     * Default hook hides the progress bar after the helper's onPageFinish has already run.
     */
    protected void onWebPageFinished(WebView view, String url) {
        if (mPgSystemProxy != null) {
            mPgSystemProxy.hideProgressBar();
        }
    }

    protected void onReceivedWebError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (mPgSystemProxy != null) {
            mPgSystemProxy.hideProgressBar();
        }
    }

    /**
     * Private, so subclasses cannot change how the legacy error path hides the progress bar.
     */
    private void onReceivedWebError(WebView view, int errorCode, String description, String failingUrl) {
        if (mPgSystemProxy != null) {
            mPgSystemProxy.hideProgressBar();
        }
    }

}
