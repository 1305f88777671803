/*
 * Base activity for screens whose content is a BaseWebView with a numeric progress bar. onCreate
 * fixes the setup order: icon-aware inflater factory, EventBus registration, progress dialog,
 * layout and view binding, toolbar, then the hooks initView, initBaseView, initProgressBar,
 * initData and initListener. onResume and onPause record when the screen became visible and how
 * long it stayed, which getStartTime and getStayTime report. Page callbacks such as
 * onWebPageFinished and onLoginSuccess drive the bound web view and progress helper, and the bus
 * registration made in onCreate is undone in onDestroy.
 */
package cc.velnomex.kymeditation.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.view.LayoutInflaterCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.caches.UserCache;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.swipebacklayout.BaseSwipeBackActivity;
import cc.velnomex.kymeditation.widgets.KYToolbar;
import cc.velnomex.kymeditation.widgets.WProgressDialog;
import cc.velnomex.kymeditation.widgets.progressbar.NumberProgressBar;
import cc.velnomex.kymeditation.widgets.progressbar.NumberProgressProxy;
import cc.velnomex.kymeditation.widgets.progressbar.ProgressHelper;

import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.mikepenz.iconics.context.IconicsLayoutInflater2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * WebView UI activity
 */
public abstract class BaseWebActivity extends BaseSwipeBackActivity {
    private static final String TAG = "BaseWebActivity";
    @BindView(R.id.lay_content)
    protected ViewGroup mLayContent;
    @BindView(R.id.mWebView)
    protected BaseWebView mWebView;
    @BindView(R.id.pb_number)
    public NumberProgressBar mProgressBar;
    protected Context mContext;
    /**
     * Created once in onCreate; showProgressDialog and dismissProgressDialog both do nothing while
     * it is null.
     */
    private WProgressDialog mProgressDiaglog;
    /**
     * Epoch milliseconds of the last onResume, and the milliseconds between that and the following
     * onPause.
     */
    protected long startTime, stayTime;
    /**
     * Progress helper wrapping mProgressBar; null until initProgressBar runs during onCreate, and
     * onWebPageFinished depends on it.
     */
    private ProgressHelper mPgSystemProxy;
    protected MessageEvent mMessageEvent;
    protected EventBus mEventBus;
    private SimpleDateFormat simpleDateFormat;

    @Override
    protected boolean isUseWebCache() {
        return false;
    }

    protected abstract int bindLayout();

    protected abstract void onSettingToolbar();

    @Override
    protected void onLoadComplete(double webTotalTime, double webAutoTime) {

    }

    protected void onNotifyLogin(String data) {

    }

    /**
     * Passes the current user id and token, plus the caller's origin tag, to the page's
     * setAppAuthToken script function. JSONObject.quote wraps each value in double quotes and
     * escapes quotes and backslashes, so a value containing a quote stays one string argument.
     * Nothing is sent when from is null or empty.
     */
    protected void onLoginSuccess(String from) {
        if (StringUtils.isEmpty(from))
            return;

        String uid = UserCache.getInstance().getCurrUid();
        String token = UserCache.getInstance().getCurrToken();

        if (null != mWebView) {
            // This overload also rebuilds the view's progress helper from mProgressBar and
            // installs fresh web clients before running the script.
            mWebView.loadUrl(BaseWebActivity.this, "javascript:setAppAuthToken(" + JSONObject.quote(uid) + "," + JSONObject.quote(token) + "," + JSONObject.quote(from) + ")", mProgressBar);
        }
    }

    protected void onWebPageStart(WebView view, String url, Bitmap favicon) {
    }

    protected void onWebPageFinished(WebView view, String url) {
        mPgSystemProxy.hideProgressBar();
    }

    protected void onWebProgressChanged(WebView view, int newProgress) {

    }

    protected void onReceivedWebTitle(WebView view, String title) {

    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The factory must be installed before super.onCreate, because a LayoutInflater accepts
        // only one factory and AppCompat installs its own during onCreate; wrapping getDelegate
        // keeps AppCompat widget substitution while adding icon support.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new IconicsLayoutInflater2(getDelegate()));
        super.onCreate(savedInstanceState);
        mContext = this;
        // mActivity is set here, before onCommonToolbarSettings, which passes it to the status bar
        // helper.
        mActivity = this;

        simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        mEventBus = EventBus.getDefault();
        mMessageEvent = new MessageEvent();
        // The MessageEvent handlers are sticky, so registering delivers the latest sticky
        // MessageEvent at once; registration is undone in onDestroy.
        mEventBus.register(this);

        if (mProgressDiaglog == null) {
            mProgressDiaglog = WProgressDialog.createDialog(this);
        }

        // Views exist only after setContentView, and the annotated fields are filled only by
        // ButterKnife.bind, so toolbar setup and the init hooks must come after these two lines.
        setContentView(bindLayout());
        ButterKnife.bind(this);

        onCommonToolbarSettings(mToolbar);
        onSettingToolbar();

        initView();
        initBaseView();
        // Runs after bind because the helper wraps the bound mProgressBar.
        initProgressBar();
        initData();
        initListener();

        JLog.d(getClass().getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Milliseconds since the matching onResume.
        stayTime = (System.currentTimeMillis() - startTime);
    }

    @Override
    protected String getStartTime() {
        // Formats startTime as yyyy/MM/dd HH:mm:ss in the default time zone; before any onResume
        // startTime is 0, so this gives the epoch.
        return simpleDateFormat.format(new Date(startTime));
    }

    @Override
    protected String getStayTime() {
        // Whole seconds, truncated by integer division: a stay of 12999 ms reports "12".
        return String.valueOf(stayTime / 1000);
    }

    public void showProgressDialog(String msg) {
        if (null == mProgressDiaglog) {
            return;
        }
        // The message is updated even when the dialog is already visible, and show is called only
        // when it is not, so repeated calls reuse one dialog.
        mProgressDiaglog.setMessage(msg);
        if (!mProgressDiaglog.isShowing()) {
            mProgressDiaglog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (null == mProgressDiaglog)
            return;
        if (mProgressDiaglog.isShowing())
            mProgressDiaglog.dismiss();
    }

    protected void setFitsSystemWindows(boolean fitsSystemWindows) {
        if (null != mLayContent) {
            mLayContent.setFitsSystemWindows(fitsSystemWindows);
        }
    }

    /**
     * 初始化ProcessBar
     */
    private void initProgressBar() {
        mPgSystemProxy = new ProgressHelper(new NumberProgressProxy(
                mProgressBar));
    }

    @Override
    protected void onCommonToolbarSettings(KYToolbar toolbar) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null)
                getSupportActionBar().setElevation(0);
            // After setSupportActionBar with a non-null toolbar an action bar is expected;
            // requireNonNull throws NullPointerException otherwise.
            Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
            toolbar.setMainTitleSize(15.0f);
            toolbar.showLeftTitle(false);
            toolbar.showRightTitle(false);
            // A back tap closes the screen, then records the click with the analytics helper.
            toolbar.setOnBackClickListener(v -> {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // Applied even when no toolbar was given.
        StatusBarUtil.translucentStatus(mActivity);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(MessageEvent messageEvent) {

    }

    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    public void onEventAsync(MessageEvent messageEvent) {

    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    public void onEventBackgroundThread(MessageEvent messageEvent) {

    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEvent(MessageEvent messageEvent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideBack(Event.hideBack event) {
        if (null != mToolbar) {
            mToolbar.showLeftMenus(false);
        }
    }

}
