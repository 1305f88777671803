/*
 * WebView subclass that turns on JavaScript and appends an app tag to the user agent when built,
 * then routes every load through initLoadUrl. That method creates a JSBridge, installs a client
 * that feeds each started page URL to the bridge and a chrome client that relays titles, dialog
 * dismissal and load completion to the registered Back and MBack listeners, exposes the bridge to
 * scripts as kyandroid, and loads the URL. loadHtml loads a template page and then injects escaped
 * HTML into it. findParentIfNeeds locates the nearest scrolling ancestor.
 */
package cc.velnomex.kymeditation.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.utils.webview.JSBridge;
import cc.velnomex.kymeditation.fennotra.utils.webview.MWebChromeClient;
import cc.velnomex.kymeditation.fennotra.utils.webview.MWebViewClient;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.widgets.progressbar.NumberProgressBar;
import cc.velnomex.kymeditation.widgets.progressbar.NumberProgressProxy;
import cc.velnomex.kymeditation.widgets.progressbar.ProgressHelper;

import com.dalnotra.kotlin.utils.Storage;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class BaseWebView extends WebView {


    /**
     * Captured by JSBridge and the web client when initLoadUrl runs, so it should be set before
     * loading; the chrome-client wrapper instead reads it at each callback.
     */
    private Back back;

    private Context cxt;

    /**
     * Notified only of load completion.
     */
    private MBack mBack;

    /**
     * Host activity; stays null for loads made through loadUrl(String) unless an earlier
     * activity-taking overload set it.
     */
    private FragmentActivity act;

    /**
     * Replaced only when a load passes a progress bar, so later loads without one reuse the
     * previous helper, or null if none was ever given.
     */
    private ProgressHelper mPgSystemProxy;

    public void setBack(MBack back) {
        mBack = back;
    }

    public Back getBack() {
        return back;
    }

    public void setBack(Back back) {
        this.back = back;
    }

    public BaseWebView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);

    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        cxt = context;
        // JavaScript is needed for the bridge and for the javascript: calls loadHtml makes; the
        // user agent then gets a suffix with a leading space, ending in "
        // kyApp/<versionName>/prod".
        getSettings().setJavaScriptEnabled(true);
        // 自定义userAgent
        getSettings().setUserAgentString(
                getSettings().getUserAgentString()
                        + String.format("%s/%s/%s", " kyApp",
                        DeviceUtils.getVersionName(cxt),
                        "prod"));
        JLog.i("UserAgent:" + getSettings().getUserAgentString());
    }

    /**
     * 加载程序内的ｗｅｂview
     */
    public void loadUrl(FragmentActivity act, String url, NumberProgressBar progressBar) {
        this.act = act;
        initLoadUrl(url, progressBar);
    }

    @Override
    public void loadUrl(String url) {
        // Because this override sends every plain loadUrl, javascript: URLs included, through
        // initLoadUrl, each such call installs new clients and a new bridge.
        initLoadUrl(url, null);
    }

    public void loadHtml(String html) {
        String filePath = SPreferencesUtils.getString("html_config", "");
        File html_file = new File(filePath);
        if (html_file.exists())
            filePath = "file:///" + filePath;
        if (TextUtils.isEmpty(filePath) || !html_file.exists())
            filePath = Storage.getInstance().getAssetsHtml("exam.html");

        loadUrl(filePath);
        JSHookAop.loadUrl(this, filePath);

        // Escaping keeps the content one single-quoted JS string: quotes become the HTML entity
        // &#39;, and backslashes are doubled before CR and LF turn into backslash-r and
        // backslash-n, so those new backslashes are not doubled again; a line break in the HTML
        // thus becomes the two characters backslash and n.
        html = html.replaceAll("'", "&#39;");
        html = html.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n");
        String realHtml = html;
        // init is called after a fixed 300 ms wait rather than on a page-finished callback, so it
        // relies on the template having defined init by then.
        this.postDelayed(() -> {
            String url = "javascript:init('" + realHtml + "', false)";
            loadUrl(url);
            JSHookAop.loadUrl(this, url);
        }, 300);

    }

    public void loadUrl(FragmentActivity act, String url) {
        this.act = act;
        initLoadUrl(url, null);
    }


    /**
     * 初始化loadurl
     */
    private void initLoadUrl(String url, NumberProgressBar progressBar) {
        if (null != progressBar) {
            mPgSystemProxy = new ProgressHelper(new NumberProgressProxy(
                    progressBar));
        }
        // A new bridge is made for each load and registered under the same kyandroid name; it
        // receives the URL of every page that starts.
        JSBridge bridge = new JSBridge(back, cxt);
        setWebViewClient(new MWebViewClient(cxt, act, mPgSystemProxy, back) {
            @Override
            protected void onWebPageStart(WebView view, String url, Bitmap favicon) {
                bridge.setPageUrl(url);
            }
        });
        // The wrapper relays only title, dialog and completion callbacks; the share-menu callbacks
        // are dropped here.
        setWebChromeClient(new MWebChromeClient(mPgSystemProxy, new Back() {

            @Override
            public void onShowShareMenu(String title, String desc, String logo,
                                        String url) {

            }

            @Override
            public void onSetShareMenu(String title, String desc, String logo,
                                       String url, boolean is) {

            }

            @Override
            public void setTitle(String title) {
                if (null != back)
                    back.setTitle(title);
            }

            @Override
            public void onComplete(double webTotalTime, double webAutoTime) {
                // Completion dismisses the Back dialog before forwarding the timings, then
                // notifies MBack and posts the total time as a GetWebHEvent for other subscribers.
                if (null != back) {
                    back.dismissDialog();
                    back.onComplete(webTotalTime, webAutoTime);
                }

                if (null != mBack)
                    mBack.onComplete();

                EventBus.getDefault().post(new Event.GetWebHEvent(webTotalTime));
            }

            @Override
            public void dismissDialog() {
                if (null != back)
                    back.dismissDialog();

            }

        }));
        addJavascriptInterface(bridge, "kyandroid");
        // Calls the WebView implementation directly, because this.loadUrl would re-enter
        // initLoadUrl.
        super.loadUrl(url);
        JSHookAop.loadUrl(this, url);
    }

    public interface Back {
        void setTitle(String title);

        void dismissDialog();

        void onComplete(double webTotalTime, double webAutoTime);

        void onShowShareMenu(String title, String content, String logo, String url);

        void onSetShareMenu(String title, String content, String logo, String url, boolean is_show_share);
    }

    public interface MBack {
        void onComplete();
    }

    public float oldX, newX;
    public float oldY, newY;

    /**
     * When true, findParentIfNeeds also stops at a NestedScrollView.
     */
    private boolean isInterceptNested;

    public boolean isInterceptNested() {
        return isInterceptNested;
    }

    public void setInterceptNested(boolean interceptNested) {
        isInterceptNested = interceptNested;
    }


    /**
     * 查找可滚动的parent
     */
    public ViewParent findParentIfNeeds(View view) {
        final ViewParent parent = view.getParent();
        if (parent instanceof View) {
            if (parent instanceof ViewPager || parent instanceof ScrollView || parent instanceof HorizontalScrollView || parent instanceof AbsListView || parent instanceof RecyclerView) {
                LogUtils.e("parent.getClass() : " + parent.getClass());
                LogUtils.e("parent instanceof RecyclerView : " + (parent instanceof RecyclerView));
                return parent;
            }
            if (isInterceptNested && parent instanceof NestedScrollView) {
                LogUtils.e("parent.getClass() : " + parent.getClass());
                LogUtils.e("parent instanceof RecyclerView : " + (parent instanceof RecyclerView));
                return parent;
            }
            else {
                return findParentIfNeeds((View) parent);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

}
