/*
 * Shows one ad banner in a WebView inside a FrameLayout. The ad comes either from setAdsInfo with
 * a ready ADBean, or from setAdId, which first asks the server for the ad template version. If the
 * stored version differs and no download is running, it starts and binds DownloadService,
 * downloads ad.zip into the ads directory, unzips it and records the version, then fetches the ad;
 * otherwise it fetches the ad directly. A fetched ad is applied through setAdsInfo, which sizes
 * the WebView from the ad's aspect ratio and template margins, loads the template HTML and calls
 * its init function with JSON parameters 800 ms later.
 */
package cc.velnomex.kymeditation.banners;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseWebView;
import cc.velnomex.kymeditation.business.helper.WebHelper;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.Model;
import cc.velnomex.kymeditation.fennotra.model.bean.AdWindowBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.network.ApiHelper;
import cc.velnomex.kymeditation.rxs.observers.MyObserver;
import cc.velnomex.kymeditation.services.DownloadController;
import cc.velnomex.kymeditation.services.DownloadService;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import com.dalnotra.kotlin.http.download.DownloadUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.PrintUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.ZipUtils;

import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.dao.DbUtils;
import com.dalnotra.kotlin.entity.bean.AdTemplateBean;
import com.dalnotra.kotlin.entity.bean.ad.ADBean;
import com.dalnotra.kotlin.entity.bean.ad.AdInfoBean;
import com.dalnotra.kotlin.entity.bean.ad.AdTemplateResultBean;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.Storage;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLayout extends FrameLayout {

    private BaseWebView mWebView;
    private DownloadController mDownloadController;
    /**
     * Screen width in dp, converted from pixels in init; getHeight subtracts dp margins from it.
     */
    private int mScreenWidth;

    private boolean fixedSize = false;
    private final Model model = new Model();
    private LinearLayout mClBanner;
    /**
     * Holds the id of the ad last touched, captured on touch-up; the argument to setAdId is passed
     * along and not stored here.
     */
    private String adId;
    /**
     * Kept so the download listener can unbind the service once the download succeeds or fails.
     */
    private IServiceConn mServiceConn;
    private DownloadController.AdsDownloadEngine mAdsDownloadEngine;
    /**
     * Template version reported by the server; it is written to preferences only after a
     * successful unzip.
     */
    private String adVersion;
    /**
     * Banner height in dp, as computed by getHeight.
     */
    private int adHeight;
    private final Context mContext;
    private Records.PTBannerInPage ptBannerInPage;
    private Records.PTBannerName ptBannerName;
    /**
     * Horizontal space in pixels, taken from the screen width before the height is computed;
     * getHeight converts it to dp.
     */
    private int offset = 0;

    private AdLayoutBack adLayoutBack;

    public AdLayoutBack getAdLayoutBack() {
        return adLayoutBack;
    }

    public void setAdLayoutBack(AdLayoutBack adLayoutBack) {
        this.adLayoutBack = adLayoutBack;
    }

    private RefreshBack refreshBack;

    public RefreshBack getRefreshBack() {
        return refreshBack;
    }

    public void setRefreshBack(RefreshBack refreshBack) {
        this.refreshBack = refreshBack;
    }

    /**
     * The other constructors chain here, so init runs exactly once per instance.
     */
    public AdLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public void setPtBannerInPage(Records.PTBannerInPage ptBannerInPage) {
        this.ptBannerInPage = ptBannerInPage;
    }

    public void setPtBannerName(Records.PTBannerName ptBannerName) {
        this.ptBannerName = ptBannerName;
    }

    public BaseWebView getmWebView() {
        return mWebView;
    }

    public ADBean getAdInfo() {
        return adInfo;
    }

    public AdLayout(@NonNull Context context) {
        this(context, null);
    }

    public AdLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Views must be found before initWebView and setTraBg use them, so inflation and the lookups
     * come first.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.view_banner_layout, this, true);
        mScreenWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth());
        mClBanner = findViewById(R.id.cl_banner);
        mWebView = findViewById(R.id.webview_banner);
        // Returning false lets the WebView still handle the touch; the id is reported only on
        // ACTION_UP and only once an ad has been set.
        mWebView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && adInfo != null) {
                adId = adInfo.getId();
                if (adLayoutBack != null) {
                    adLayoutBack.getAdId(adId);
                }
            }
            return false;
        });
        initWebView();
        initData();
        setTraBg();
    }

    public AdLayout fixedSize(boolean fix) {
        this.fixedSize = fix;
        return this;
    }

    /**
     * This changes the current ad only; it is ignored before setAdsInfo and has no visible effect
     * until onSetData runs again.
     */
    public void setWidth(int width) {
        if (adInfo == null) return;
        adInfo.setWidth(width);
    }

    public void setHeight(int height) {
        if (adInfo == null) return;
        adInfo.setHeight(height);
    }

    public boolean isFixedSize() {
        return fixedSize;
    }

    private ADBean adInfo;

    /**
     * Replaces the current ad and redraws at once; adBean must not be null, because onSetData
     * reads it without a check.
     */
    public AdLayout setAdsInfo(ADBean adBean) {
        this.adInfo = adBean;
        onSetData();
        return this;
    }

    public AdLayout setAdsInfo(ADBean adBean, int offset) {
        // Offset is set before onSetData so that getHeight already uses the new value.
        this.offset = offset;
        this.adInfo = adBean;
        onSetData();
        return this;
    }

    private void onSetData() {
        List<AdInfoBean> contents = adInfo.getContents();
        // Each non-null content stores the whole ADBean as JSON under that content's id, on the
        // schedulers from CUtils.applySchedulers; with three contents, the same JSON is saved
        // under three keys.
        if (!CollectionUtil.isEmpty(contents)) {
            Observable.fromIterable(contents)
                    .compose(CUtils.applySchedulers())
                    .subscribe(new MyObserver<AdInfoBean>() {
                        @Override
                        public void onNext(AdInfoBean adInfoBean) {
                            super.onNext(adInfoBean);
                            if (adInfoBean != null) {
                                DbUtils.saveADData("" + adInfoBean.getId(),
                                        GsonUtils.getInstance().gson().toJson(adInfo, ADBean.class)
                                );
                            }
                        }
                    });
        }
        // The height is computed first because both the JSON parameters and the layout params need
        // it.
        adHeight = getHeight(adInfo);
        String htmlPath = Storage.getInstance().getHtmlUri(adInfo.getTemplate());
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("showTag", adInfo.isShowTag());
        paramsMap.put("closeable", adInfo.isClosable());
        paramsMap.put("list", adInfo.getAdsList());
        paramsMap.put("height", adHeight);
        // getTemplateOpts must be non-null here; getHeight has already read it.
        ADBean.TemplateOptsBean adOpts = adInfo.getTemplateOpts();
        paramsMap.put("top", adOpts.getTop());
        paramsMap.put("bottom", adOpts.getBottom());
        paramsMap.put("right", adOpts.getRight());
        paramsMap.put("left", adOpts.getLeft());
        paramsMap.put("radius", adOpts.getRadius());
        // autoplay is sent to the page as the string "true", not as a boolean.
        paramsMap.put("autoplay", "true");
        String jsCode = ApiHelper.getInstance().getGsonParser().toJson(paramsMap);
        JLog.d("htmlPath>>>" + htmlPath);
        mWebView.loadUrl(htmlPath);
        JSHookAop.loadUrl(mWebView, htmlPath);
        // init is called 800 ms after the page load starts so that the template can define it;
        // this is a fixed delay and is not tied to the page finishing loading.
        mWebView.postDelayed(() -> {
            String code = "javascript:init(" + jsCode + ")";
            mWebView.loadUrl(code);
            JSHookAop.loadUrl(mWebView, code);
        }, 800);
        // Width fills the parent; the height in dp is converted to pixels.
        mWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(adHeight)));
    }

    public void setBack(BaseWebView.MBack mBack) {
        mWebView.setBack(mBack);
    }

    public void initWebView() {
        WebHelper.newInstance().onSetWebViewSettings(mWebView, isUseWebCache());
        String path = Storage.CACHE_DIR;
        WebSettings settings = mWebView.getSettings();
        mWebView.setInterceptNested(true);
    }

    private void initData() {
    }

    /**
     * Runs from init, so the container and the WebView both start with the tra color.
     */
    public void setTraBg() {
        mClBanner.setBackgroundColor(ContextCompat.getColor(mContext, R.color.tra));
        mWebView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.tra));
    }

    /**
     * Entry point for server-driven loading; the template check runs before any ad request.
     */
    public void setAdId(String adId) {
        checkTemplate(adId);
    }

    /**
     * Prevents a second download while one is running; it is reset after success, unzip failure
     * and download failure.
     */
    private boolean isDown = false;

    /**
     * Example: stored version "1", server version "2", no download running: the download path
     * runs, and getAd is called later from the listener. Equal versions call getAd directly. A
     * missing stored value is null, so any non-null server version triggers a download. A null
     * bean or result fetches nothing.
     */
    private void checkTemplate(String adId) {
        model.getAdTemplate().subscribe(new NetObserver<AdTemplateBean>(null) {
            @Override
            public void onComplete(AdTemplateBean adTemplateBean) {
                super.onComplete(adTemplateBean);
                if (adTemplateBean == null) return;
                AdTemplateResultBean result = adTemplateBean.getResult();
                if (result == null) return;
                adVersion = result.getVersion();
                String version = SPreferencesUtils.getString("AD_VERSION");
                if (!TextUtils.equals(version, adVersion) && !isDown) {
                    isDown = true;
                    initDownloadService(result.getUrl(), adId);
                    return;
                }
                getAd(adId);
            }
        });
    }

    private void downloadAD(String url, String fileName, String filePath, String adId) {
        DownloadUtil.OnDownloadListener onDownloadListener = new DownloadUtil.OnDownloadListener() {
            @Override
            public void onMaxProgress(long max) {

            }

            @Override
            public void onDownloading(int progress) {
                JLog.e("progress : " + progress);
            }

            @Override
            public void onDownloadSuccess(File file) {
                try {
                    File targetDir = new File(filePath);
                    List result = ZipUtils.unzipInternalFile(file.getAbsolutePath(), targetDir.getAbsolutePath());
                    LogUtils.e("result : " + result.size());
                    PrintUtils.printFileList(result);
                    getAd(adId);
                    SPreferencesUtils.putString("AD_VERSION", adVersion);
                    isDown = false;
                } catch (IOException e) {
                    e.printStackTrace();
                    isDown = false;
                    getAd(adId);
                }
                // Runs after either branch, so the binding from initDownloadService is released
                // once per download.
                mContext.unbindService(mServiceConn);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                isDown = false;
                mContext.unbindService(mServiceConn);
                getAd(adId);
            }
        };
        // The engine is only assigned in onServiceConnected, which is the only caller of this
        // method.
        if (mAdsDownloadEngine != null) {
            mAdsDownloadEngine.startDownload(url, onDownloadListener, fileName);
        }
    }

    /**
     * The service is started as well as bound, so it stays running after the unbind that follows
     * the download; the download itself begins in onServiceConnected.
     */
    private void initDownloadService(String url, String adId) {
        mDownloadController = DownloadController.getInstance();
        Intent intent = new Intent(mContext, DownloadService.class);
        mContext.startService(intent);
        mServiceConn = new IServiceConn(url, adId);
        mContext.bindService(intent, mServiceConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Binding completes asynchronously, so the URL and ad id are carried here until the connection
     * callback runs.
     */
    public class IServiceConn implements ServiceConnection {
        private final String url;
        private final String adId;

        public IServiceConn(String url, String adId) {
            this.url = url;
            this.adId = adId;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the binder returned by DownloadService to be its IServiceBinder.
            DownloadService downloadService = ((DownloadService.IServiceBinder) service).getDownloadService();
            mAdsDownloadEngine = mDownloadController.initAdsDownloadEngine(downloadService);
            downloadAD(url, "ad.zip", Storage.getInstance().getAdsDir(), adId);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * A null response does nothing, a null result hides the banner, an empty ads list hides it,
     * and a non-empty list is applied and shown after 1000 ms. refreshBack fires immediately for
     * any non-null result, before that delayed update runs.
     */
    private void getAd(String adId) {
        model.getAdSingleData(adId).subscribe(new NetObserver<AdWindowBean>(null) {
            @Override
            public void onComplete(AdWindowBean adWindowBean) {
                super.onComplete(adWindowBean);
                if (adWindowBean == null) return;
                ADBean adBean = adWindowBean.getResult();
                if (adBean == null) {
                    setVisibility(GONE);
                    return;
                }
                if (!CollectionUtil.isEmpty(adWindowBean.getResult().getAdsList())) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setAdsInfo(adBean);
                            setVisibility(VISIBLE);
                        }
                    }, 1000);
                } else {
                    setVisibility(GONE);
                }
                if (refreshBack != null) {
                    refreshBack.refreshUI();
                }
            }
        });
    }

    private boolean isUseWebCache() {
        return true;
    }

    /**
     * Example: screen 360 dp, offset 0, left 12, right 12 gives webWidth 336; an ad of 690 by 300
     * gives ratio 0.4348 and 146.09; adding top 10 and bottom 10 gives 166.09, truncated to 166. A
     * width of 0 makes the float ratio infinite or NaN before the int cast.
     */
    private int getHeight(ADBean adBean) {
        int lower = mScreenWidth - SizeUtils.px2dp(offset);
        int hor = (adBean.getTemplateOpts().getLeft() + adBean.getTemplateOpts().getRight());
        float webWidth = (lower - hor);
        float hR = adBean.getHeight() * 1.0f / adBean.getWidth();
        return (int) (webWidth * hR + adBean.getTemplateOpts().getTop() + adBean.getTemplateOpts().getBottom());
    }

    /**
     * Receives the id of the current ad each time the WebView gets a touch-up.
     */
    public interface AdLayoutBack {
        void getAdId(String adId);
    }

    /**
     * Called after every ad response with a non-null result, whether the banner ends up shown or
     * hidden.
     */
    public interface RefreshBack {
        void refreshUI();
    }
}
