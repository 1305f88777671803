/*
 * Feeds page start, finish and error to an optional ProgressHelper, and routes navigations through
 * KYRouter when an activity is present. On finish or error, it hides the progress bar and
 * dismisses the Back dialog. After a page finishes, pages accepted by CUtils.isAppUrl get the
 * token written into the page global Ky_Auth_Token, and a WebPageFinishedEvent is posted.
 * Subclasses can customize through the protected hooks onWebPageStart, onWebPageFinished,
 * shouldOverrideWebUrlLoading and the request-based onReceivedWebError.
 */
package cc.velnomex.kymeditation.fennotra.utils.webview;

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

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.base.BaseWebView;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.widgets.progressbar.ProgressHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 1、页面统一通知（开始和结束）
 * 2、Https 证书错误时取消加载
 * 3、统一页面跳转
 * 4、页面加载结束或出错时关闭提示框
 **/
public class MWebViewClient extends WebViewClient {
    public String TAG = "InterceptingWebViewClient";
    private Context mContext = null;
    private final FragmentActivity act;
    private final ProgressHelper mPgSystemProxy;
    private final BaseWebView.Back back;


    /**
     * act may be null, which turns off KYRouter routing in shouldOverrideUrlLoading.
     */
    public MWebViewClient(Context ctx, FragmentActivity act, ProgressHelper pgSystemProxy, BaseWebView.Back back) {
        mContext = ctx;
        this.act = act;
        this.mPgSystemProxy = pgSystemProxy;
        this.back = back;

    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        request.getUrl().getPath();
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * With no activity, the default handling runs; otherwise KYRouter decides, and returning true
     * tells the web view the navigation was handled, so it does not load it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (act == null) {
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            return shouldOverrideWebUrlLoading(view, uri);
        }
    }

    /**
     * Passes the full URL string to KYRouter with a callback that opens the exam activity for
     * EXAM_LIST and ignores other pages.
     */
    protected boolean shouldOverrideWebUrlLoading(WebView view, Uri data) {
        String path = data.toString();
        return KYRouter.getInstance().onWebRouterJump(act, view, path, page -> {
            switch (page) {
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
        // Sets Ky_Auth_Token only for URLs that isAppUrl accepts; the null callback means the
        // script's result is ignored.
        if (CUtils.isAppUrl(url)) view.evaluateJavascript("javascript:Ky_Auth_Token='"+CUtils.getToken()+"';",null);
        // Posted for every finished page, whether it is an app page or not.
        EventBus.getDefault().post(new Event.WebPageFinishedEvent());
    }

    /**
     * 无网络或请求失败时调用
     *
     * @param view        WebView
     * @param errorCode   errorCode
     * @param description description
     * @param failingUrl  failingUrl
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        super.onReceivedError(view, errorCode, description, failingUrl);
        // Only this older overload notifies the progress helper's onReceivedError; both overloads
        // hide the bar and dismiss the dialog.
        if (mPgSystemProxy != null) {
            mPgSystemProxy.onReceivedError(view, errorCode, description, failingUrl);
        }
        onReceivedWebError(view, errorCode, description, failingUrl);
    }

    /**
     * 无网络或请求失败时调用
     *
     * @param view  WebView
     * @param error WebResourceError
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This overload also fires for subresource failures, not only the main page, and clears
        // the bar and dialog the same way.
        super.onReceivedError(view, request, error);
        onReceivedWebError(view, request, error);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 默认实现会取消加载，不信任无效证书
        super.onReceivedSslError(view, handler, error);
    }

    protected void onWebPageStart(WebView view, String url, Bitmap favicon) {

    }

    /**
     * Default finish hook; an override replaces this clearing of the bar and dialog unless it
     * calls super.
     */
    protected void onWebPageFinished(WebView view, String url) {
        if (mPgSystemProxy != null)
            mPgSystemProxy.hideProgressBar();
        if (back != null)
            back.dismissDialog();
    }

    /**
     * Private, so a subclass cannot change the older error path; only the request-based handler
     * below is protected.
     */
    private void onReceivedWebError(WebView view, int errorCode, String description, String failingUrl) {
        if (mPgSystemProxy != null)
            mPgSystemProxy.hideProgressBar();
        if (back != null)
            back.dismissDialog();
    }

    protected void onReceivedWebError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (mPgSystemProxy != null)
            mPgSystemProxy.hideProgressBar();
        if (back != null)
            back.dismissDialog();
    }


}
