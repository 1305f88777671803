/*
 * Shows an exam page in a web view inside a white toolbar. initData reads the page type and URL
 * from the intent and loads the URL at once. For page type 49, when a cached user exists, the
 * title becomes the user's nickname followed by "的测试报告". Login-related signals are passed on: a
 * login notification calls LoginHelper.isLogin, and a LOGIN_SUCCESS event calls onLoginSuccess
 * with an empty string.
 */
package cc.velnomex.kymeditation.business.exams;

import android.content.Intent;
import android.graphics.Color;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseWebActivity;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import com.dalnotra.kotlin.utils.StatusBarUtil;

import org.apache.commons.lang3.StringUtils;

public class WebExamActivity extends BaseWebActivity {
    /**
     * Stays 0 when the extra is absent. The default of 48 is used only when the key exists but
     * holds no int.
     */
    private int mPageType;
    private String mExamUrl;
    private final String mRouter;

    public WebExamActivity() {
        mRouter = "";
    }

    @Override
    protected void onSettingToolbar() {
        if(mToolbar != null) {
            mToolbar.setMainTitle("");
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            mToolbar.showRightMenus(false);
            mToolbar.setBackgroundColor(Color.WHITE);
            mToolbar.setRightIcon(KYFontEclipse.Icon.ky_icon_moree, Color.WHITE);
            mToolbar.showLeftMenus(true);
        }
        StatusBarUtil.darkMode(mActivity);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("ky_page_type")) {
            mPageType = intent.getIntExtra("ky_page_type", 48);
        }

        if (intent.hasExtra("ky_exam_url")) {
            mExamUrl = intent.getStringExtra("ky_exam_url");
        }

        JLog.d("mExamUrl >> " + mExamUrl);

        // Loading happens at the end of initData, so the page type and URL are already read when
        // onLoadUrl checks them.
        onLoadUrl();
    }

    public void onLoadUrl() {

        // Nothing loads when the web view is missing or the URL is null or empty.
        if (mWebView != null && !StringUtils.isEmpty(mExamUrl)) {

            // The title changes only for page type 49 with a cached user; otherwise it stays
            // empty, as set in onSettingToolbar.
            if (mPageType == 49 && mToolbar != null) {
                PubUser userInfo = UserCache.getInstance().getCacheUserInfo();
                if (userInfo != null) {
                    mToolbar.showMainTitle(true);
                    mToolbar.setMainTitle(userInfo.getNickname()+"的测试报告");
                }
            }
            mWebView.loadUrl(this, mExamUrl, mProgressBar);
        }
    }

    @Override
    protected void onNotifyLogin(String path) {
        // The base handling runs first, then the login state is checked with this activity.
        super.onNotifyLogin(path);
        LoginHelper.isLogin(mActivity);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        // The base class receives the event before the null check, so it also sees null events.
        super.onEventMainThread(event);

        //如果是NULL
        if (null == event) {
            return;
        }
        LogUtils.e("onEventMainThread >> ");
        // Only LOGIN_SUCCESS is acted on; all other event types fall through without effect.
        switch (event.eventType) {
            case LOGIN_SUCCESS:
                onLoginSuccess("");
                break;
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_web_exam;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }
}
