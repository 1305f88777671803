/*
 * WebView subclass that loads pages for a host activity, exposes a JavaScript bridge to them and
 * turns bridge calls into toolbar and share-dialog actions. init must be called with a fragment
 * manager and an activity before loading, because the web client, the bridge and the share dialog
 * all read them. Bridge callbacks dismiss the activity's progress dialog, set the toolbar title,
 * show or hide a share icon, open the share dialog and pass onComplete's two values to the
 * WebBack, with the share and onComplete work posted to the activity's UI thread. The WebBack also
 * hears once when the first page after init reaches full progress.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import cc.velnomex.kymeditation.base.BaseWebView;
import cc.velnomex.kymeditation.fennotra.utils.CWebViewClient;
import cc.velnomex.kymeditation.fennotra.utils.ShareUtils;
import cc.velnomex.kymeditation.fennotra.utils.webview.JSBridge;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.webview.WebViewEx;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import cc.velnomex.kymeditation.interfaces.OnShareListener;

import com.dalnotra.kotlin.utils.KYClickListener;

public class MWebViewEx extends WebViewEx {
    private WebBack back;

    public void setBack(WebBack back) {
        this.back = back;
    }

    private FragmentManager manager;
    private CBaseAct act;
    private boolean isFst;
    private JSBridge bridge;

    public MWebViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MWebViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MWebViewEx(Context context) {
        this(context, null);
    }

    public void init(FragmentManager manager, CBaseAct act) {
        // Marks the next full-progress event as the first, which is the only one that fires
        // onLoadComplete.
        isFst = true;
        this.manager = manager;
        this.act = act;
        initWeb();
    }


    private void initWeb() {
        // Runs before the bridge exists; the page-start hook only touches the bridge later, when a
        // load begins.
        initWebView();
        BaseWebView.Back bridgeBack = new BaseWebView.Back() {
            @Override
            public void dismissDialog() {
                act.dismissProgressDialog();
            }

            @Override
            public void setTitle(String title) {
                if (null != act.mToolbar)
                    act.mToolbar.setMainTitle(title);
            }

            @Override
            public void onSetShareMenu(String title, String desc, String thumb, String url, boolean show) {
                // Without a toolbar there is nowhere to show the icon, so the request is dropped.
                if (null == act.mToolbar)
                    return;
                act.runOnUiThread(() -> {
                    if (show) {
                        act.mToolbar.setRightIconShare();
                        // Each call replaces the previous click handler, so the icon shares the
                        // title, text and links from the most recent call.
                        act.mToolbar.getRightLayout().setOnClickListener(new KYClickListener() {
                            @Override
                            public void dealClick(View view) {
                                onShowShareDialog(title, desc, thumb, url);
                            }
                        });
                    } else
                        act.mToolbar.showRightIcon(false);
                });
            }

            @Override
            public void onShowShareMenu(String title, String desc, String thumb, String url) {
                act.runOnUiThread(() -> onShowShareDialog(title, desc, thumb, url));
            }

            @Override
            public void onComplete(double height, double speed) {
                act.runOnUiThread(() -> {
                    if (null != MWebViewEx.this.back)
                        MWebViewEx.this.back.getHeight(height, speed);
                });
            }

        };
        bridge = new JSBridge(bridgeBack, this.act);
        // Page scripts reach the bridge under the global name kyandroid.
        this.addJavascriptInterface(bridge, "kyandroid");
    }

    private void initWebView() {
        getSettings().setJavaScriptEnabled(true);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        getSettings().setDefaultTextEncodingName("UTF-8");
        // Pages are fetched from the network rather than served from the cache.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setBuiltInZoomControls(false);
        getSettings().setSupportMultipleWindows(true);
        // Together with overview mode, wide pages are scaled down to fit the view width.
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setSupportZoom(false);
        getSettings().setPluginState(WebSettings.PluginState.ON);
        getSettings().setDomStorageEnabled(true);
        getSettings().setLoadsImagesAutomatically(true);
        // The container's background shows through.
        setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        // Needs act, which init sets before initWeb runs.
        CWebViewClient client = new CWebViewClient(act.getCxt(), act) {
            @Override
            protected void onWebPageStart(WebView view, String url, Bitmap favicon) {
                // Keeps the bridge aware of which page is loading.
                bridge.setPageUrl(url);
            }
        };
        setWebViewClient(client);

        //设置进度显示
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress can reach 100 more than once; isFst limits the callback to the first
                // time after init, and it is cleared even when no WebBack is set, so a WebBack set
                // later misses it; exceptions from the callback are swallowed.
                if (newProgress == 100) {
                    try {
                        if (null != back && isFst) {
                            back.onLoadComplete();
                        }
                        isFst = false;
                    } catch (Exception ex) {
                    }
                }
            }
        };
        // 设置setWebChromeClient对象
        setWebChromeClient(wvcc);

        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
            }
        });
    }

    protected void onShowShareDialog(String title, String desc, String iconUrl, String linkUrl) {
        ShareDialog.create(manager).setCancelOutside(true).setOnShareListener(new OnShareListener() {
            @Override
            public void onShareWeChat() {
                // The boolean is false for the chat share and true for the timeline share below.
                ShareUtils.doShare(act, false,
                        title, desc,
                        iconUrl, linkUrl
                );
            }

            @Override
            public void onShareTimeLine() {
                ShareUtils.doShare(act, true,
                        title, desc,
                        iconUrl, linkUrl
                );
            }
        }).show();
    }

    public interface WebBack {
        void onLoadComplete();

        void getHeight(double totalHeight, double averageHeight);
    }

}
