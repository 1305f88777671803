/*
 * Shows a web page inside a toolbar-styled screen. initData reads a URL from the launching Intent
 * and passes it to onLoadUrl. That method locks down file and content access and rewrites the URL
 * through KYStringUtils.getBannerLinkUrl. It then loads the result with the progress bar. The
 * screen styles its toolbar and status bar in the same light colour and disables swipe-back. It
 * closes itself when a PlanDoneEvent with tag 20 arrives over EventBus.
 */
package cc.velnomex.kymeditation.business.other;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseWebActivity;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import com.dalnotra.kotlin.utils.KYClickListener;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 加载带导航栏网页
**/
public class WebActivity extends BaseWebActivity {
    /**
     * Stays null when the Intent has no URL extra, in which case onLoadUrl loads nothing.
     */
    public String mLoadUrl;

    @Override
    protected int bindLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        // Hiding the soft keyboard is posted 200ms later on the web view rather than run at once.
        mWebView.postDelayed(() -> KeyboardUtils.hideSoftInput(mWebView),200L);
    }
    @Override
    protected void onLoadComplete(double totalTriggersByWeek, double finishedTriggersByWeek) {
        super.onLoadComplete(totalTriggersByWeek, finishedTriggersByWeek);
    }

    @Override
    protected boolean isUseWebCache() {
        return true;// 需要使用 web本地缓存时,返回true, 需要清除web缓存时,返回false
    }

    @Override
    protected void onSettingToolbar(){
        if (mToolbar != null) {
            mToolbar.setMainTitle("");
            mToolbar.setMainTitleColor(getResources().getColor(R.color.c000102));
            mToolbar.setBackgroundColor(getResources().getColor(R.color.cF8F8FA));
            mToolbar.showLeftMenus(true);
            mToolbar.showRightMenus(false);
            mToolbar.getCenterLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {

                }
            });
        }
        // The status bar is given the same colour as the toolbar background so the two read as one
        // band.
        StatusBarUtil.darkMode(act, this.getResources().getColor(R.color.cF8F8FA), 1.0F);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.cF8F8FA));
    }

    private void onLoadUrl() {
        // StringUtils.isEmpty treats null and "" alike, so a missing or blank URL skips loading
        // entirely.
        if(mWebView != null && !StringUtils.isEmpty(mLoadUrl)) {
            WebSettings webSettings = mWebView.getSettings();
            //设置不允许访问文件数据
            webSettings.setAllowFileAccess(false);
            //设置不允许访问内容提供者数据
            webSettings.setAllowContentAccess(false);
            // The raw extra is rewritten for this activity before loading, so the logged and
            // loaded URL can differ from mLoadUrl.
            String url = KYStringUtils.getBannerLinkUrl(mActivity,mLoadUrl);
            JLog.d("url:"+url);
            mWebView.loadUrl(this,url,mProgressBar);
        }
    }

    @Override
    protected void setFitsSystemWindows(boolean status) {
        // The argument is ignored and true is always passed up, so callers cannot turn fitting
        // system windows off.
        super.setFitsSystemWindows(true);
    }


    @Override
    protected void initData() {
        // 获得 Intent 传递的参数
        Intent intent = getIntent();
        // Without this check mLoadUrl keeps its prior value instead of being overwritten.
        if (intent.hasExtra(Params.URL)) {
            mLoadUrl = intent.getStringExtra(Params.URL);
        }
        onLoadUrl();
        ActivityManager.getInstance().getActSize();
    }

    @Override
    protected void onWebPageFinished(WebView view, String url) {
        super.onWebPageFinished(view, url);
    }

    @Override
    protected void onWebProgressChanged(WebView view, int newProgress) {
        super.onWebProgressChanged(view, newProgress);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onNotifyLogin(String data) {
        super.onNotifyLogin(data);
        LoginHelper.isLogin(mActivity);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this activity into EventBus, which onPlanDoneEvent needs in order to
        // be called.
        return true;
    }

    /**
     * Delivered on the main thread, so finish() is called from the UI thread; null events and tags
     * other than 20 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlanDoneEvent(Event.PlanDoneEvent event) {
        if (event != null && event.getTag() == 20) {
            finish();
        }
    }
}
