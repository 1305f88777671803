/*
 * Applies one fixed set of WebSettings to a WebView. JavaScript, DOM storage and file and content
 * access are on, while access from file URLs to other origins is off. hasCache chooses between
 * cache-first loading with database storage in Storage.CACHE_DIR and loading every page from the
 * network.
 */
package cc.velnomex.kymeditation.business.helper;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dalnotra.kotlin.utils.Storage;

public class WebHelper {
    private WebHelper() {
    }

    public static WebHelper newInstance() {
        return new WebHelper();
    }

    public void onSetWebViewSettings(WebView webView, boolean hasCache) {
        // A null view is ignored with no error.
        if (null == webView) return;
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);

        //此方法可以支持javaScript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Pages loaded from file URLs can neither read other file URLs nor reach any other origin.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        if (hasCache) {
            //如果不需要其余对页面的操作，则使用webview携带的缓存
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            //打开网页时先进行缓存处理
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            // LOAD_DEFAULT uses a cached copy while it is valid and the network otherwise.
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.getSettings().setDatabaseEnabled(true);
            String dir = Storage.CACHE_DIR;
            webView.getSettings().setDatabasePath(dir);
        } else {
            //释放缓存，强制从网络加载数据
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Fixing zoom at 100 percent stops the system font-size setting from rescaling page text.
        webSettings.setTextZoom(100);
    }
}
