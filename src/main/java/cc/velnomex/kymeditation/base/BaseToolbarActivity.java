/*
 * Abstract base activity that sets up a layout, a shared toolbar, an event-bus registration, an
 * optional web view with a progress bar, an image previewer and a reusable empty-state view, then
 * runs subclass hooks in a fixed order. onCreate installs an icon-aware layout inflater, sets the
 * layout from bindLayout, binds views, registers with the default EventBus and applies common
 * toolbar settings. It then calls onSettingToolbar and init, and init runs initData, push
 * analysis, optional web setup, initView, doBusiness, initImagePreviewer and initListener in that
 * order. One EmptyView instance is moved into the empty container on demand and dropped on reload.
 * onResume and onPause record a start time and a stay duration, which getStartTime and getStayTime
 * report as text.
 */
package cc.velnomex.kymeditation.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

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
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.interfaces.IBaseView;
import cc.velnomex.kymeditation.interfaces.OnShareListener;
import cc.velnomex.kymeditation.swipebacklayout.BaseSwipeBackActivity;
import cc.velnomex.kymeditation.view.EmptyView;
import cc.velnomex.kymeditation.widgets.KYToolbar;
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
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.mikepenz.iconics.context.IconicsLayoutInflater2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Every bound view is optional, so a layout may omit the toolbar, progress bar or either
 * container, and the affected field then stays null.
 */
public abstract class BaseToolbarActivity extends BaseSwipeBackActivity implements IBaseView, ActivityCompat.OnRequestPermissionsResultCallback {
    /** 通用的Toolbar控件 */
    @BindView(R.id.toolbar)
    @Nullable
    protected KYToolbar mToolbar;

    /**
     * Numeric progress bar that initProgressBar wraps into the web progress proxy; it is only
     * wrapped when isWebInit returns true.
     */
    @BindView(R.id.pb_number)
    @Nullable
    NumberProgressBar mProgressBar;

    /**
     * Container that receives the shared empty-state view; the showEmpty and showEmptyView methods
     * return without doing anything when it is absent.
     */
    @BindView(R.id.lay_empty_content)
    @Nullable
    protected ViewGroup mLayEmptyContent;

    /**
     * Main content container; setFitsSystemWindows only acts on it when the layout provides it.
     */
    @BindView(R.id.lay_content)
    @Nullable
    protected ViewGroup mLayContent;

    /** 上下文对象 */
    protected Context mContext;
    /** 图片预览Helper */
    protected PreviewHelper previewHelper;
    /** 事件总线 */
    protected EventBus mEventBus;
    /** 自定义消息通知Event */
    protected MessageEvent mMessageEvent;


    //统一抖动事件
    protected AntiShake shake;

    /**
     * Formats startTime as yyyy/MM/dd HH:mm:ss for getStartTime; it is created in onCreate.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Wall-clock milliseconds, set on each onResume.
     */
    protected long startTime;
    /**
     * Milliseconds between the last onResume and the following onPause.
     */
    protected long stayTime;

    /** 空缺页面 */
    private EmptyView mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JLog.d(getClass().getName());
        // The factory is installed before super.onCreate because a LayoutInflater accepts a
        // factory only once, and the compat delegate would otherwise install its own first.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new IconicsLayoutInflater2(getDelegate()));
        super.onCreate(savedInstanceState);

        shake = new AntiShake();
        mContext = this;
        // mActivity is inherited; both references point at this activity for helpers that need a
        // Context or an activity.
        mActivity = this;

        simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // 设置布局
        setContentView(bindLayout());
        // 绑定当前视图
        ButterKnife.bind(this);
        // 初始化EventBus
        mEventBus = EventBus.getDefault();
        mMessageEvent = new MessageEvent();
        // This registration is balanced by the unregister in onDestroy, and the sticky subscribers
        // at the end of the class receive the latest sticky MessageEvent as soon as it happens.
        mEventBus.register(this);
        // 初始化Toolbar
        onCommonToolbarSettings(mToolbar);

        // Runs after onCommonToolbarSettings so a subclass's styling overrides the common
        // defaults.
        onSettingToolbar();
        init();
    }

    /**
     * Intent data is read first so initView and doBusiness can use it, and listeners are attached
     * last. previewHelper is only created after doBusiness, so onPreviewPhoto cannot be used from
     * initView or doBusiness.
     */
    private void init() {
        // Clears any leftover isFinish preference before this screen can request permissions, so
        // onRequestPermissionsResult reads only a value set from here on.
        SPUtils.INSTANCE.clear("isFinish");

        // getExtras returns null when the intent has no extras, so initData must accept a null
        // bundle.
        initData(getIntent().getExtras());
        // Push分析
        onPushAnalysis();
        if (isWebInit()) {
            // Runs only when a subclass overrides isWebInit to return true, and it runs before
            // initView.
            initBaseWebView();
        }
        initView();
        doBusiness();
        initImagePreviewer();
        initListener();
    }

    @Override
    public abstract void doBusiness();

    @Override
    public abstract void initData(Bundle bundle);

    @Override
    public abstract void initListener();

    @Override
    public abstract void initView();

    @Override
    protected boolean isUseWebCache() {
        // Web caching is off unless a subclass overrides this; the value is passed to WebHelper
        // when the web view is configured.
        return false;
    }

    protected void showLeftIcon() {
        mToolbar.showLeftIcon(true);
    }

    /**
     * 顶部工具栏颜色
     *
     * @param title
     */
    protected KYToolbar toolbarF8F8FA(String title) {
        // Uses a dark status-bar mode in the toolbar's own color at full alpha, then applies the
        // background and the shared title setup.
        StatusBarUtil.darkMode(act, getResources().getColor(R.color.cF8F8FA), 1.0f);
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.cF8F8FA));
            baseToolbar(title);
        }
        // Turns back on the divider line that baseToolbar has just hidden.
        mToolbar.isShowToolbarLine(true);
        mToolbar.showLeftIcon(true);
        return mToolbar;
    }

    /**
     * 顶部工具栏颜色
     *
     * @param title
     */
    protected KYToolbar toolbarFFFFFF(String title) {
        StatusBarUtil.darkMode(act, getResources().getColor(R.color.cffffff), 1.0f);
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.cffffff));
            baseToolbar(title);
        }
        mToolbar.isShowToolbarLine(true);
        mToolbar.showLeftIcon(true);
        return mToolbar;
    }

    /**
     * 顶部工具栏颜色
     *
     * @param title
     */
    protected KYToolbar traToolbarWhiteTxt(String title) {
        // Transparent status bar at zero alpha, for screens whose content draws under the toolbar.
        StatusBarUtil.darkMode(act, Color.TRANSPARENT, 0f);

        if (mToolbar != null) {
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            baseToolbar(title);

            // Set after baseToolbar so the white back icon and title replace the dark title color
            // it applies.
            mToolbar.setLeftIcon(KYFontEclipse.Icon.ky_icon_back, Color.parseColor("#ffffff"));
            mToolbar.setMainTitleColor(Color.WHITE);
        }
        return mToolbar;
    }

    /**
     * Hides both menu groups and the divider line. The title, visibility, size and color change
     * only for a non-empty title, so null or an empty string keeps the current title state.
     */
    protected void baseToolbar(String title) {
        mToolbar.showRightMenus(false);
        mToolbar.showLeftMenus(false);

        if (!TextUtils.isEmpty(title)) {
            mToolbar.showMainTitle(true);
            mToolbar.setVisibility(View.VISIBLE);

            mToolbar.setMainTitle(title);
            mToolbar.setMainTitleSize(15);
            mToolbar.setMainTitleColor(Color.parseColor("#000102"));
        }
        mToolbar.isShowToolbarLine(false);
    }

    protected void setFitsSystemWindows(boolean isFit) {
        if (mLayContent != null) {
            mLayContent.setFitsSystemWindows(isFit);
        }
    }
    @Override
    protected void onLoadComplete(double offset, double completion) {
    }

    protected void onLoginSuccess(String webSign) {
        // A null or empty sign leaves the page untouched.
        if (StringUtils.isEmpty(webSign)){
            return;
        }
        String jsonWebSign = webSign;
        String uid = UserCache.getInstance().getCurrUid();
        String token = UserCache.getInstance().getCurrToken();

        if (mWebView != null) {
            // Calls the page's setAppAuthToken function with the cached uid, token and sign.
            // JSONObject.quote turns each value into a JavaScript string literal, escaping quotes
            // and backslashes: for example, a uid of a"b becomes "a\"b".
            String scriptText = ("javascript:setAppAuthToken("+JSONObject.quote(uid)+","+JSONObject.quote(token)+","+JSONObject.quote(jsonWebSign)+")");
            mWebView.loadUrl(scriptText);
            JSHookAop.loadUrl(mWebView, scriptText);
        }
    }

    @Override
    protected void onShowShareDialog(final String title, final String desc,
                                     final String thumb, final String url) {
        // Returns without showing anything when mActivity is null.
        if (mActivity == null) {
            return;
        }

        ShareDialog.create(mActivity.getSupportFragmentManager())
                .setCancelOutside(true)
                .setOnShareListener(new OnShareListener() {
                    @Override
                    public void onShareWeChat() {
                        // Both share choices send the same content and differ only in the boolean
                        // passed to doShare: false here, true for the timeline.
                        ShareUtils.doShare(BaseToolbarActivity.this, false, title, desc, thumb, url);
                    }

                    @Override
                    public void onShareTimeLine() {
                        ShareUtils.doShare(BaseToolbarActivity.this, true, title, desc, thumb, url);
                    }
                }).show();

    }

    /**
     * Push分析
     */
    private void onPushAnalysis() {
        // Reports an app start to the push agent each time an activity of this type is created.
        PushAgent.getInstance(mContext).onAppStart();
    }

    protected void onNotifyLogin(String authWebSignType) {
    }

    /**
     * 设置Toolbar
     */
    protected abstract void onSettingToolbar();

    /**
     * 初始化图片预览
     */
    protected void initImagePreviewer() {
        previewHelper = PreviewHelper.newInstance(this);
    }

    public void onPreviewPhoto(String[] photos, final View[] itemViews,
                               final int position) {
        // Requires initImagePreviewer to have run. A save shows the progress dialog, save
        // completion dismisses it, and closing the preview calls onPreviewImageFinish.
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
        }).onPreviewImage(photos, itemViews, position);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The progress proxy is built before the web settings because onWebPageFinished calls
     * hideProgressBar on it.
     */
    private void initBaseWebView() {
        // 进度条
        initProgressBar();
        // webView
        WebHelper.newInstance().onSetWebViewSettings(mWebView, isUseWebCache());
        initBaseView();
    }

    private void initProgressBar() {
        // mPgSystemProxy is inherited; the proxy wraps the bound bar.
        mPgSystemProxy = new ProgressHelper(new NumberProgressProxy(mProgressBar));
    }

    protected void onReceivedWebTitle(WebView view, String title) {
        if (mToolbar != null) {
            mToolbar.setMainTitle(title);
        }
    }

    /**
     * Starts a Glide download-only request for imgUrlPath and preloads it, so the file lands in
     * Glide's cache without being shown.
     */
    public void downloadImage(final boolean isFinishAct, String imgPath, String
            fileName, String imgUrlPath) {
        RequestBuilder<File> requestFutureTarget = Glide
                .with(mActivity)
                .downloadOnly();
        requestFutureTarget.load(imgUrlPath);
        requestFutureTarget.listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model,
                                        Target<File> target, boolean isFirstResource) {
                // Returning false lets Glide go on with its own failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model,
                                           Target<File> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    FileInputStream fis = new FileInputStream(resource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false lets Glide go on delivering the resource to its target.
                return false;
            }
        });
        requestFutureTarget.preload();

    }

    protected void onWebPageStart(WebView view, String url, Bitmap favicon) {
    }

    protected void onWebProgressChanged(WebView view, int newProgress) {
    }

    protected void onWebPageFinished(WebView view, String url) {
        // Depends on initProgressBar, which only runs when isWebInit returns true.
        mPgSystemProxy.hideProgressBar();
    }

    @Override
    protected void onCommonToolbarSettings(KYToolbar toolbar) {
        // A null toolbar means the layout has none, and nothing is configured. Otherwise the
        // toolbar replaces the action bar, its elevation shadow is removed and the built-in title
        // is hidden so the toolbar's own title shows.
        if (toolbar != null) {
            // 不再使用默认的ActionBar
            setSupportActionBar(toolbar);
            // 消除ToolBar底部阴影
            if (getSupportActionBar() != null) {
                getSupportActionBar().setElevation(0);
            }
            toolbar.isShowToolbarLine(true);
            Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
            toolbar.setMainTitleSize(15.0f);
            toolbar.showRightTitle(false);
            // The back button calls the onPreBack hook before finish, so subclasses can act before
            // the activity closes. The click is then recorded for tracking.
            toolbar.setOnBackClickListener(v -> {
                        JLog.d("点击了Toolbar上的返回按钮");
                        onPreBack();
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
            );
        }
    }

    /**
     * Empty hook run by the toolbar back button just before finish.
     */
    protected void onPreBack(){

    }

    /**
     * 显示空缺页面
     */
    protected void  showEmptyView(int pageType, String reminder) {
        // Without an empty container there is nowhere to show the view, so the call returns.
        if (null == mLayEmptyContent) {
            return;
        }
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(mContext);
        }
        // A View can have only one parent and addView throws otherwise, so the shared instance is
        // detached from wherever it was last shown before being added full-size.
        ViewParent parent = mEmptyView.getParent();
        if (null != parent && parent instanceof ViewGroup) {
            ViewGroup vgParent = (ViewGroup) parent;
            vgParent.removeView(mEmptyView);
        }
        ViewGroup.LayoutParams vlp;
        vlp = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        mLayEmptyContent.addView(mEmptyView, vlp);
        mEmptyView.setPageType(pageType);
        // A null or empty reminder keeps the EmptyView's existing hint.
        if (!StringUtils.isEmpty(reminder)) {
            mEmptyView.hint(reminder);
        }
        mEmptyView.update();

        // Retry goes through onReloadData, which by default removes this view.
        mEmptyView.setOnRetryListener(() -> onReloadData());
    }

    /**
     * 显示空缺页面
     */
    protected void showEmpty(int pageType, String reminder) {
        if (null == mLayEmptyContent) {
            return;
        }
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(mContext);
        }
        ViewParent parent = mEmptyView.getParent();
        if (null != parent && parent instanceof ViewGroup) {
            ViewGroup vgParent = (ViewGroup) parent;
            vgParent.removeView(mEmptyView);
        }
        ViewGroup.LayoutParams vlp;
        vlp = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        mLayEmptyContent.addView(mEmptyView, vlp);
        // Unlike showEmptyView, the reminder is applied even when null or empty, and pageType
        // picks the image through setImg after update instead of through setPageType.
        mEmptyView.hint(reminder);
        mEmptyView.update();


        mEmptyView.setImg(pageType);

        mEmptyView.setOnRetryListener(() -> onReloadData());
    }

    protected void showEmptyView(int pageType) {
        // Appends the view after existing children and keeps its existing hint.
        showEmptyView(pageType, false);
    }

    protected void showEmptyView(int pageType, boolean removeAllView) {
        showEmptyView(pageType, removeAllView, null);
    }

    protected void showEmptyView(int pageType, boolean removeAllView, String reminder) {
        if (null == mLayEmptyContent) {
            return;
        }
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(mContext);
        }
        ViewParent parent = mEmptyView.getParent();
        if (null != parent && parent instanceof ViewGroup) {
            ViewGroup vgParent = (ViewGroup) parent;
            vgParent.removeView(mEmptyView);
        }
        ViewGroup.LayoutParams vlp;
        vlp = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        // When removeAllView is true the view is inserted at index 0, beneath the existing
        // children in drawing order; no children are removed in either case.
        if (removeAllView) {
            mLayEmptyContent.addView(mEmptyView, 0, vlp);
        } else {
            mLayEmptyContent.addView(mEmptyView, vlp);
        }
        mEmptyView.setPageType(pageType);
        if (!StringUtils.isEmpty(reminder)) {
            mEmptyView.hint(reminder);
        }
        mEmptyView.update();

        mEmptyView.setOnRetryListener(() -> onReloadData());
    }

    /**
     * 移除空缺页面
     */
    protected void removeEmptyView() {
        // Clearing the reference makes the next show call build a fresh EmptyView.
        if (mLayEmptyContent != null && mEmptyView != null) {
            mLayEmptyContent.removeView(mEmptyView);
            mEmptyView = null;
        }
    }

    /**
     * 重新加载数据
     */
    protected void onReloadData() {
        // Subclasses that override this lose the removal unless they call super.
        removeEmptyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // For example, a resume at 10,000 ms and a pause at 12,500 ms give a stayTime of 2,500.
        stayTime = System.currentTimeMillis() - startTime;
    }

    @Override
    protected String getStartTime() {
        return simpleDateFormat.format(new Date(startTime));
    }

    @Override
    protected String getStayTime() {
        // Whole seconds by integer division, so 2,500 ms is reported as 2.
        return String.valueOf(stayTime / 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The default bus is the same instance stored in mEventBus, so this balances the register
        // call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 101 passes the results to MatisseHelper with the isFinish preference, which
        // defaults to true. The preference is then cleared so it cannot carry over to a later
        // request.
        switch (requestCode) {
            case 101:
                MatisseHelper.toChoosePic(this, grantResults, SPUtils.INSTANCE.getBoolean("isFinish", true));
                SPUtils.INSTANCE.clear("isFinish");
                break;
            default:
                break;
        }
    }

    /**
     * Subclasses with a web view return true so init runs initBaseWebView.
     */
    public boolean isWebInit() {
        return false;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so no menu items appear.
        return true;
    }

    /**
     * The four empty sticky subscribers cover the main thread, the posting thread, a background
     * thread and the async pool; subclasses override the one for the thread they need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onEventMainThread(MessageEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEvent(MessageEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    public void onEventBackgroundThread(MessageEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    public void onEventAsync(MessageEvent event) {
    }
}
