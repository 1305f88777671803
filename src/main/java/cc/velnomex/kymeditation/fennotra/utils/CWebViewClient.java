/*
 * Handles WebView navigation, page-load and error callbacks for a screen. Link clicks go to the
 * app router, the auth token is written into app pages when they finish loading, and load errors
 * close the owning screen's progress dialog. With no CBaseAct, navigation falls back to default
 * WebView handling. Subclasses hook page start and finish through the two empty protected methods,
 * which run after the framework callbacks.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cc.velnomex.kymeditation.base.BaseWebView;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.utils.JLog;

public class CWebViewClient extends WebViewClient {
    private BaseWebView.Back back;

    public String TAG = "InterceptingWebViewClient";
    private Context mContext = null;
    private final CBaseAct act;

    public CWebViewClient(Context context,CBaseAct act) {
        mContext = context;
        this.act = act;
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        request.getUrl().getPath();
        return super.shouldInterceptRequest(view, request);
    }


    /**
     * When act is null the default WebViewClient decides. Otherwise shouldOverrideWebUrlLoading
     * decides, and a true result stops the WebView from loading the URL itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (act == null) {
            return super.shouldOverrideUrlLoading(view, url);
        }else {
            return shouldOverrideWebUrlLoading(view, uri);
        }
    }

    protected boolean shouldOverrideWebUrlLoading(WebView view, Uri uri) {
        String url = uri.toString();
        // The router receives the screen, the WebView and the full URL, and its boolean result is
        // returned unchanged. The lambda receives a jump type: only EXAM_LIST opens a native
        // screen, and every other type is ignored.
        return KYRouter.getInstance().onWebRouterJump(act, view, url, type -> {
            // web 特殊跳转 native
            switch (type) {
                case EXAM_LIST:
                    ActivityBridge.toExamActivity(act);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        onWebPageStart(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        onWebPageFinished(view, url);
        // Builds a statement that assigns the current token, in single quotes, to the page global
        // Ky_Auth_Token. It runs only when CUtils.isAppUrl accepts the finished URL, and only
        // after the subclass hook.
        String js = "javascript:" + "Ky_Auth_Token=" + "'" + CUtils.getToken() + "'" + ";";
        if (CUtils.isAppUrl(url)) view.evaluateJavascript(js, null);
    }

    /**
     * Both error overloads lead to the same dismissal, so the progress dialog closes whichever
     * overload the platform invokes.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        onReceivedWebError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        onReceivedWebError(view, request, error);
    }

    /**
     * 证书错误时按默认处理取消加载
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    private void onReceivedWebError(WebView view, int errorCode, String description, String failingUrl) {
        JLog.d("onReceivedWebError");
        if (act != null) {
            act.dismissProgressDialog();
        }
    }

    protected void onReceivedWebError(WebView view, WebResourceRequest request, WebResourceError error) {
        JLog.d("onReceivedWebError");
        if (act != null) {
            act.dismissProgressDialog();
        }
    }

    protected void onWebPageStart(WebView view, String url, Bitmap favicon) {
    }

    protected void onWebPageFinished(WebView view, String url) {
    }
}
