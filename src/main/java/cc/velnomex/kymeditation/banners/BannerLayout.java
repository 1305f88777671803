/*
 * Shows a banner ad from an AdInfo in a WebView and sizes the view from the ad's width-to-height
 * ratio plus template margins. setAdsInfo stores the ad and tries to render it, and
 * onAttachedToWindow tries again, so an ad set before attachment is drawn once the view is
 * attached. Rendering first checks that the template HTML file exists and posts RecBannerErrEvent
 * on EventBus if it does not. It proceeds only while attached and only when the ad's refresh flag
 * is set, clearing that flag. It then loads the template and calls the page's init with JSON
 * parameters 1000 ms later.
 */
package cc.velnomex.kymeditation.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseWebView;
import cc.velnomex.kymeditation.bean.AdInfo;
import cc.velnomex.kymeditation.bean.TemplateOptions;
import cc.velnomex.kymeditation.business.helper.WebHelper;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.network.ApiHelper;
import cc.velnomex.kymeditation.utils.FileUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.Storage;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BannerLayout extends FrameLayout {

    private BaseWebView mWebView;
    private int mScreenWidth;

    private boolean fixedSize = false;
    private float wRatio = 16; //w 默认比例
    private float hRatio = 9; //h 默认比例
    private final Context mContext;

    public BannerLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public BannerLayout(@NonNull Context context) {
        this(context, null);
    }

    public BannerLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.view_banner_layout, this, true);
        mWebView = findViewById(R.id.webview_banner);
        initWebView();
        initData();
    }

    public BannerLayout fixedSize(boolean fix) {
        this.fixedSize = fix;
        return this;
    }

    public void setWidth(int width) {
        if (adInfo == null) return;
        adInfo.setWidth(width);
    }

    public void setHeight(int height) {
        if (adInfo == null) return;
        adInfo.setHeight(height);
    }

    public void setWHRatio(int w, int h) {
        this.wRatio = w;
        this.hRatio = h;
    }

    public boolean isFixedSize() {
        return fixedSize;
    }

    /**
     * Stored in pixels; onSetData converts it to dp where it computes the width.
     */
    private void initData() {
        mScreenWidth = ScreenUtils.getScreenWidth();
    }

    private AdInfo adInfo;

    public BannerLayout setAdsInfo(AdInfo adsInfo) {
        this.adInfo = adsInfo;
        onSetData();
        return this;
    }

    /**
     * A null ad returns quietly, while a missing template file reports an error event; neither
     * touches the WebView.
     */
    private void onSetData() {
        if (adInfo == null) return;
        String htmlName = adInfo.getTemplate();
        String htmlPath = Storage.getInstance().getHtmlFile(htmlName);
        File file = new File(htmlPath);
        if (!FileUtils.isFileExists(file)) {
            LogUtils.e("文件不存在 ： " + file.getAbsolutePath());
            EventBus.getDefault().post(new Event.RecBannerErrEvent());
            return;
        }
        // When detached nothing is drawn and the refresh flag stays set, so onAttachedToWindow
        // renders the ad later.
        if (this.isAttachedToWindow()) {
            if (adInfo.isRefresh()) {
                // The flag is cleared first so later attaches or calls do not reload the same
                // page.
                adInfo.setRefresh(false);
                TemplateOptions adOpt = adInfo.getTemplateOptions();
                ViewGroup.LayoutParams params = this.getLayoutParams();
                int itemWidth = SizeUtils.px2dp(mScreenWidth) - (adOpt.getLeft() + adOpt.getRight());
                // Integer arithmetic, so results truncate: with 330 dp of width and an ad of 750
                // by 300, 330 * 300 / 750 = 132, plus top 5 and bottom 5 gives 142 dp. A width of
                // 0 throws ArithmeticException.
                int itemHeight = itemWidth * adInfo.getHeight() / adInfo.getWidth() + adOpt.getTop() + adOpt.getBottom(); //动态适配图片高度
                // The layout height is set in pixels, converted from the dp value.
                params.height = SizeUtils.dp2px(itemHeight);
                LogUtils.e("w : " + adInfo.getWidth() + " h : " + adInfo.getHeight() + "\nitemWidth : " + itemWidth + " itemHeight : " + params.height);
                String htmlUri = Storage.getInstance().getHtmlUri(adInfo.getTemplate());
                LogUtils.e("加载 html : " + htmlUri);
                mWebView.loadUrl(htmlUri);
                JSHookAop.loadUrl(mWebView, htmlUri);
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("showTag", adInfo.isShowTag());
                paramsMap.put("closeable", adInfo.isCloseable());
                paramsMap.put("list", adInfo.getList());
                paramsMap.put("height", itemHeight);
                String jsCode = ApiHelper.getInstance().getGsonParser().toJson(paramsMap);
                LogUtils.e("jsCode : " + jsCode);
                // init is called after a fixed 1000 ms so that the template page has time to
                // define it.
                mWebView.postDelayed(() -> {
                    String code = "javascript:init(" + jsCode + ")";
                    mWebView.loadUrl(code);
                    JSHookAop.loadUrl(mWebView, code);
                }, 1000);
            }
        }
    }

    public void initWebView() {
        WebHelper.newInstance().onSetWebViewSettings(mWebView, isUseWebCache());
        String path = Storage.CACHE_DIR;
        WebSettings settings = mWebView.getSettings();
        mWebView.setInterceptNested(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.e("onAttachedToWindow ");
        if (mWebView != null) {
            onSetData();
        }
    }

    /**
     * Not called from init here, so callers must invoke it to get the tra background.
     */
    public void setTraBg() {
        mWebView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.tra));
    }

    private boolean isUseWebCache() {
        return true;
    }
}
