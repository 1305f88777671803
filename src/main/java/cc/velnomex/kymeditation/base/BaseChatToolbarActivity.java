/*
 * Base activity for swipe-back chat screens that may embed a web page. onCreate installs an
 * icon-aware inflater, inflates bindLayout(), binds the optional toolbar, content, empty-view
 * container and progress bar, and registers with the default EventBus. It then runs the toolbar
 * hooks and init(), which parses extras, sets up the WebView when isWebInit() is true, builds
 * views, runs business logic, creates the image previewer and attaches listeners. The class also
 * keeps one reusable EmptyView for placeholder states, measures how long the screen stays resumed,
 * passes login credentials to the page through JavaScript and opens a share dialog.
 */
package cc.velnomex.kymeditation.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.view.LayoutInflaterCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.business.helper.WebHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.ShareUtils;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import cc.velnomex.kymeditation.interfaces.IBaseView;
import cc.velnomex.kymeditation.interfaces.OnShareListener;
import cc.velnomex.kymeditation.swipebacklayout.BaseSwipeBackActivity;
import cc.velnomex.kymeditation.view.EmptyView;
import cc.velnomex.kymeditation.widgets.KYChatToolbar;
import cc.velnomex.kymeditation.widgets.progressbar.NumberProgressBar;
import cc.velnomex.kymeditation.widgets.progressbar.NumberProgressProxy;
import cc.velnomex.kymeditation.widgets.progressbar.ProgressHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import com.mikepenz.iconics.context.IconicsLayoutInflater2;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 设置toolbar 时调用 onSettingToolbar 方法
 */
public abstract class BaseChatToolbarActivity extends BaseSwipeBackActivity implements
        IBaseView, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Null when the layout lacks R.id.chatToolBar; onCommonToolbarSettings then skips installing a
     * support action bar.
     */
    @Nullable
    @BindView(R.id.chatToolBar)
    protected KYChatToolbar mToolbar;

    /**
     * Host for the shared EmptyView; when absent, every show-empty method returns without doing
     * anything.
     */
    @Nullable
    @BindView(R.id.lay_empty_content)
    protected ViewGroup mLayEmptyContent;

    @Nullable
    @BindView(R.id.lay_content)
    protected ViewGroup mLayContent;
    /**
     * Package-private so the binding class in this package can assign it; initProgressBar wraps it
     * in mPgSystemProxy.
     */
    @Nullable
    @BindView(R.id.pb_number)
    NumberProgressBar mProgressBar;
    protected Context mContext;
    /**
     * The default bus, registered in onCreate and unregistered in onDestroy.
     */
    protected EventBus mEventBus;
    protected MessageEvent mMessageEvent;
    protected AntiShake shake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Logs the concrete subclass name, identifying which screen is being created.
        JLog.d(getClass().getName());
        // Must precede super.onCreate, because AppCompat installs its own inflater factory there
        // and a LayoutInflater accepts only one.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new IconicsLayoutInflater2(getDelegate()));
        super.onCreate(savedInstanceState);
        shake = new AntiShake();

        mContext = this;
        mActivity = this;
        // Formatter used by getStartTime; created in onCreate, so it exists before the first
        // onResume.
        simpleDateFormat=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // The layout must be set before ButterKnife.bind so that the optional views resolve.
        setContentView(bindLayout());
        ButterKnife.bind(this);
        mEventBus = EventBus.getDefault();
        mMessageEvent = new MessageEvent();

        // The subscribers are sticky, so any sticky MessageEvent already posted is delivered here,
        // before init() has built views; the MAIN and POSTING handlers run synchronously during
        // this call when it happens on the main thread.
        mEventBus.register(this);
        onCommonToolbarSettings(mToolbar);
        onSettingToolbar();
        init();
    }

    private void init() {
        initData(getIntent().getExtras());

        onPushAnalysis();

        // In this class mPgSystemProxy is assigned only on this path, and onWebPageFinished uses
        // it.
        if (isWebInit()) {
            initBaseWebView();
        }

        initView();
        doBusiness();
        initImagePreviewer();
        initListener();
    }

    protected void setFitsSystemWindows(boolean isLight) {
        // No-op when the layout has no lay_content.
        if (mLayContent != null) {
            mLayContent.setFitsSystemWindows(isLight);
        }
    }

    /**
     * 初始化数据
     *
     * @param bundle
     */
    @Override
    public abstract void initData(Bundle bundle);

    /**
     * 初始化事件
     */
    @Override
    public abstract void initListener();

    /**
     * 初始化View控件
     */
    @Override
    public abstract void initView();

    /**
     * 执行初始化数据操作
     */
    @Override
    public abstract void doBusiness();

    /**
     * 设置toolbar 时调用
     */
    protected abstract void onSettingToolbar();

    /**
     * EventBus 主线程订阅者
     *
     * @param event
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {

    }

    /**
     * EventBus 异步线程订阅者
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    public void onEventAsync(MessageEvent event) {

    }

    /**
     * EventBus Background线程订阅者
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(MessageEvent event) {

    }

    /**
     * EventBus Posting线程订阅者
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(MessageEvent event) {

    }

    /**
     * 友盟push统计
     */
    private void onPushAnalysis() {
        // Reports an app start to the push SDK each time a subclass is created.
        PushAgent.getInstance(mContext).onAppStart();
    }

    /**
     * Null until initImagePreviewer runs at the end of init(), so onPreviewPhoto works only after
     * onCreate has finished.
     */
    protected PreviewHelper previewHelper;

    protected void initImagePreviewer() {
        previewHelper = PreviewHelper.newInstance(this);
    }

    /**
     * Ties the helper's save steps to the progress dialog, shown when saving starts and dismissed
     * on completion, and forwards the preview's close to onPreviewImageFinish before opening urls
     * at curPos.
     */
    public void onPreviewPhoto(String[] urls, View[] views, int curPos) {
        previewHelper.callback(new PreviewHelper.OnPreviewCallBack() {
            @Override
            public void onSaveImage() {
                showProgressDialog();
            }

            @Override
            public void onSaveComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onPreviewFinish() {
                onPreviewImageFinish();
            }
        }).onPreviewImage(urls, views, curPos);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void initBaseWebView() {
        // WebView settings take the cache choice from isUseWebCache, which is false unless a
        // subclass overrides it.
        initProgressBar();
        WebHelper.newInstance().onSetWebViewSettings(mWebView, isUseWebCache());
        initBaseView();//注意的顺序
    }

    private void initProgressBar() {
        // If the layout lacks pb_number, mProgressBar is null and the proxy receives that null as
        // is.
        mPgSystemProxy = new ProgressHelper(new NumberProgressProxy(mProgressBar));
    }

    /**
     * 下载分享图片用来分享
     * @param isPng
     * @param TAG
     * @param fileNamePrefix
     * @param url
     */
    public void downloadImage(final boolean isPng, final String TAG, final String fileNamePrefix, String url) {
        // downloadOnly fetches the image into Glide's disk cache as a File instead of decoding a
        // Bitmap, and preload() below starts the request without any view target.
        @SuppressLint("CheckResult") RequestBuilder<File> requestBuilder = Glide.with(mActivity).downloadOnly();
        requestBuilder.load(url);
        requestBuilder.listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its normal failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    new FileInputStream(resource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        requestBuilder.preload();

    }

    protected void onWebPageStart(WebView view, String url, Bitmap favicon) {

    }

    protected void onWebPageFinished(WebView view, String url) {
        // Relies on mPgSystemProxy, which initBaseWebView creates, so this hook expects a screen
        // whose isWebInit() returns true.
        mPgSystemProxy.hideProgressBar();
    }

    protected void onWebProgressChanged(WebView view, int newProgress) {

    }

    protected void onReceivedWebTitle(WebView view, String title) {

    }

    /**
     * Makes the toolbar the support action bar and removes its elevation shadow; with no toolbar
     * both steps are skipped.
     */
    protected void onCommonToolbarSettings(KYChatToolbar toolbar) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setElevation(0);//设置阴影
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Single placeholder shared by all show-empty methods; created lazily and dropped by
     * removeEmptyView.
     */
    private EmptyView mEmptyView;

    protected void showEmptyView(int pageType, String tip) {
        if (mLayEmptyContent == null) {
            return;
        }

        if (mEmptyView == null) {
            mEmptyView = new EmptyView(mContext);
        }

        // addView throws IllegalStateException for a view that already has a parent, so the view
        // is detached first; repeated calls then move it instead of failing.
        ViewParent parent = mEmptyView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mEmptyView);
        }

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mLayEmptyContent.addView(mEmptyView, params);
        mEmptyView.setPageType(pageType);
        // A null or empty tip keeps the hint the reused EmptyView already had from an earlier call
        // or from its own default.
        if(!StringUtils.isEmpty(tip)){
            mEmptyView.hint(tip);
        }
        mEmptyView.update();
        // Retry goes to onReloadData, which by default just removes the placeholder.
        mEmptyView.setOnRetryListener(() -> onReloadData());
    }

    /**
     * Reuses the same EmptyView as showEmptyView, but applies the hint even when it is empty.
     * setImg runs after update().
     */
    protected void showEmpty(int emptyPage,String hint) {
        if (mLayEmptyContent == null) {
            return;
        }

        if (mEmptyView == null) {
            mEmptyView = new EmptyView(mContext);
        }

        ViewParent parent = mEmptyView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mEmptyView);
        }

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mLayEmptyContent.addView(mEmptyView, params);
        mEmptyView.hint(hint);
        mEmptyView.update();
        mEmptyView.setImg(emptyPage);
        mEmptyView.setOnRetryListener(() -> onReloadData());
    }

    protected void showEmptyView(int pageType) {
        // Both shorter overloads pass a null tip, so they set no hint.
        showEmptyView(pageType, false, null);
    }
    protected void showEmptyView(int pageType, boolean addTop) {
        showEmptyView(pageType, addTop, null);
    }

    protected void showEmptyView(int pageType, boolean addTop, String tip) {
        if (mLayEmptyContent == null) {
            return;
        }

        if (mEmptyView == null) {
            mEmptyView = new EmptyView(mContext);
        }

        ViewParent parent = mEmptyView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mEmptyView);
        }

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Index 0 makes the empty view the container's first child instead of its last.
        if (addTop) {
            mLayEmptyContent.addView(mEmptyView, 0, params);
        } else {
            mLayEmptyContent.addView(mEmptyView, params);
        }

        mEmptyView.setPageType(pageType);
        if(!StringUtils.isEmpty(tip)){
            mEmptyView.hint(tip);
        }
        mEmptyView.update();
        mEmptyView.setOnRetryListener(() -> onReloadData());
    }

    protected void removeEmptyView() {
        // Dropping the reference means the next show call builds a fresh EmptyView, losing any
        // earlier hint and page type.
        if (mLayEmptyContent != null && mEmptyView != null) {
            mLayEmptyContent.removeView(mEmptyView);
            mEmptyView = null;
        }
    }

    protected void onReloadData() {
        removeEmptyView();
    }

    private SimpleDateFormat simpleDateFormat;

    protected long startTime;
    protected long stayTime;
    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts the measurement, so stayTime holds only the latest resumed span,
        // not a running total: resumed at 10,000 ms and paused at 13,500 ms gives stayTime 3,500.
        startTime = System.currentTimeMillis();
    }
    @Override
    public void onPause() {
        super.onPause();
        stayTime=System.currentTimeMillis()-startTime;
    }

    @Override
    protected String getStartTime() {
        // Before the first onResume startTime is 0, which formats as the epoch in local time.
        return simpleDateFormat.format(new Date(startTime));
    }

    @Override
    protected String getStayTime() {
        // Integer division truncates to whole seconds: 3,500 ms gives "3" and 999 ms gives "0".
        return String.valueOf(stayTime/1000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    protected void onPreBack() {

    }

    @Override
    protected boolean isUseWebCache() {
        // Passed to WebHelper in initBaseWebView.
        return false;
    }

    /**
     * 是否需要加载H5的页面
     *
     * @return
     */
    public boolean isWebInit() {
        // While this returns false, init() skips initBaseWebView entirely.
        return false;
    }

    protected void onNotifyLogin(String errorMesssage) {
    }

    /**
     * webview 加载过程的监听 0--100
     *
     * @param beforePercent 之前的进度
     * @param afterPercent  之后的进度
     */
    @Override
    protected void onLoadComplete(double beforePercent,
                                  double afterPercent
    ) {
    }

    /**
     * 登录成功返回回来 secret
     *
     * @param secret
     */
    protected void onLoginSuccess(String secret) {
        // A null or empty secret returns before the user cache is read.
        if (StringUtils.isEmpty(secret))
            return;

        String uid = UserCache.getInstance().getCurrUid();//当前存储在本地的id
        String authToken = UserCache.getInstance().getCurrToken();//当前存储在本地的authToken

        if (mWebView != null) {
            // JSONObject.quote wraps each value in double quotes and escapes quotes, backslashes
            // and control characters, so the three values reach the script as JavaScript string
            // literals.
            String url = "javascript:setAppAuthToken(" + JSONObject.quote(uid) + "," + JSONObject.quote(authToken) + "," + JSONObject.quote(secret) + ")";
            // A javascript: URL runs the call in the currently loaded page instead of navigating
            // away, so that page must define setAppAuthToken.
            mWebView.loadUrl(url);
            JSHookAop.loadUrl(mWebView,  url);
        }
    }

    @Override
    protected void onShowShareDialog(final String title, final String desc, final String thumb,
                                     final String url) {
        // Returns without a dialog if mActivity is not set.
        if (mActivity == null)
            return;
        ShareDialog.create(mActivity.getSupportFragmentManager())
                .setCancelOutside(true)
                .setOnShareListener(new OnShareListener() {
                    @Override
                    public void onShareWeChat() {
                        // The boolean passed to ShareUtils.doShare is the only difference between
                        // the two targets: false here and true for onShareTimeLine.
                        ShareUtils.doShare(BaseChatToolbarActivity.this, false, title, desc, thumb, url);
                    }

                    @Override
                    public void onShareTimeLine() {
                        ShareUtils.doShare(BaseChatToolbarActivity.this, true, title, desc, thumb, url);
                    }

                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 101 passes the grant results to MatisseHelper.toChoosePic; other codes get
        // only the parent's handling above.
        switch (requestCode) {
            case 101:
                MatisseHelper.toChoosePic(this, grantResults, true);
                break;
        }
    }
}
