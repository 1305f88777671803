/*
 * Runs the main screen: four pagers in a view pager driven by a custom bottom tab bar. A presenter
 * checks the version, loads the user and connects the IM session, and a bound download service
 * fetches and unpacks the web and ad template zips. The activity passes tab changes and its own
 * resume and pause to the current pager. It also routes the fragments' refresh and paging
 * callbacks to that pager and takes the presenter's results through its public on methods.
 */
package cc.velnomex.kymeditation.business.home;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseActivity;
import cc.velnomex.kymeditation.bean.other.VersionResult;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.helper.LoginManager;
import cc.velnomex.kymeditation.business.home.presenter.HomePresenter2;
import cc.velnomex.kymeditation.business.pagers.BasePager;
import cc.velnomex.kymeditation.business.pagers.ChatPager4;
import cc.velnomex.kymeditation.business.pagers.CommunityPagerNew;
import cc.velnomex.kymeditation.business.pagers.MinePagerNew;
import cc.velnomex.kymeditation.business.pagers.PlanPager;
import cc.velnomex.kymeditation.business.pagers.model.UserInfoModel;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.datebases.DBManager;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.widgets.CMoreLabel;
import cc.velnomex.kymeditation.services.DownloadController;
import cc.velnomex.kymeditation.services.DownloadService;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.RxTimerHelper;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.utils.ZipUtils;
import cc.velnomex.kymeditation.widgets.CustomTabView;
import cc.velnomex.kymeditation.widgets.ScrollDisableViewPager;

import com.dalnotra.kotlin.commom.enums.EHomeTabStatus;
import com.dalnotra.kotlin.http.download.DownloadUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Home screen whose tabs are pagers (plan, chat, mine, community) in one view pager under the
 * bottom tab bar. The community and mine fragments call back into it for the subject square and
 * for the refresh state of the tab that holds them.
 */
public class HomeActivity2 extends BaseActivity implements CustomTabView.OnTabCheckListener {

    private static final String TAG = "HomeActivity2";
    // Filled by HomeActivity2_ViewBinding, which ButterKnife.bind in BaseActivity runs.
    CustomTabView mCustomTabView;
    ScrollDisableViewPager mViewPager;
    Button btn;
    CMoreLabel cMoreLabel;

    private HomePresenter2 homePresenter;
    /**
     * One pager per tab, in the order of the EHomeTabStatus keys.
     */
    private final List<BasePager> mPagerList = new ArrayList<>();
    private CommunityPagerNew mCommunityPager;
    /**
     * Index of the shown tab and pager; lifecycle calls and fragment callbacks all look up the
     * pager through it, so it must change together with the view pager.
     */
    private int mCurrIndex = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_home2;
    }

    /**
     * The presenter exists only from here on, which is why the callbacks below check it for null.
     */
    @Override
    public void initData(Bundle bundle) {
        homePresenter = new HomePresenter2();
        homePresenter.init(this);
        homePresenter.initData();
        LogUtils.e(TAG, "initData >> ");
    }

    @Override
    public void initView() {
        btn.setVisibility(View.GONE);
        initPagers();
        initBottomTab();
        // The page and the tab bar both start at the same index, so the highlighted tab matches
        // the page shown.
        mViewPager.setCurrentItem(mCurrIndex);
        mCustomTabView.setCurrentItem(mCurrIndex);
    }

    /**
     * Pager i sits under tab i, so a tab's key is also its page index.
     */
    private void initPagers() {
        mPagerList.clear();
        mPagerList.add(new PlanPager(this));
        mPagerList.add(new ChatPager4(this));
        mPagerList.add(new MinePagerNew(this));
        mCommunityPager = new CommunityPagerNew(this);
        mPagerList.add(mCommunityPager);
        // Every pager stays alive, so switching tabs does not rebuild it.
        mViewPager.setOffscreenPageLimit(mPagerList.size());
        // The adapter keeps mPagerList itself rather than a copy, so the list must not change
        // after this.
        mViewPager.setAdapter(new HomePagerAdapter(mPagerList));
    }

    private void initBottomTab() {
        // Clearing first keeps a repeated call from adding a second set of tabs.
        mCustomTabView.removeAllViews();
        addTab(EHomeTabStatus.MOON, R.raw.yuemian, R.raw.yuemian2);
        addTab(EHomeTabStatus.CONSULT, R.raw.zixun, R.raw.zixun2);
        addTab(EHomeTabStatus.MESSAGE, R.raw.xiaoxi, R.raw.xiaoxi2);
        addTab(EHomeTabStatus.MOONBACK, R.raw.yuebei, R.raw.yuebei);
        mCustomTabView.setOnTabCheckListener(this);
    }

    private void addTab(EHomeTabStatus status, int image, int blackImage) {
        CustomTabView.Tab tab = new CustomTabView.Tab()
                .setText(status.getValue())
                .setColor(getResources().getColor(R.color.c9D9D9D))
                .setCheckedColor(getResources().getColor(R.color.c000000))
                .setSelectedImage(image)
                .setBlackColor(getResources().getColor(R.color.c80ADADAD))
                .setCheckedBlackColor(getResources().getColor(R.color.white))
                .setSelectedBlackImage(blackImage);
        mCustomTabView.addTab(tab);
    }

    @Override
    public void doBusiness() {
        initDownloadService();
        onRequestData();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onSettingToolbar() {

    }

    private void onRequestData() {
        homePresenter.onCheckNewVersion();
        if (CUtils.isLogin()) {
            homePresenter.onRequestUserInfo();
            // The connected flag is reset before each connect attempt and set to true only in
            // onConnectRongYunSuccess, so a true value left from an earlier session does not
            // remain.
            SPreferencesUtils.putBoolean(Params.CONNECT_RY_SUCCESS, false);
            String cacheToken = UserCache.getInstance().getIMToken();
            // A cached IM token is used directly; without one, a token is first requested from the
            // server.
            if (TextUtils.isEmpty(cacheToken)) {
                homePresenter.getIMTokenFromServer();
            } else {
                homePresenter.onRongYunConnect(cacheToken);
            }
        }
    }

    @Override
    public void onTabSelected(View v, int position) {
        // The old pager is paused before the index moves, so the pager being left gets onPause;
        // selecting the same tab pauses and then resumes it.
        mPagerList.get(mCurrIndex).onPause();
        mCurrIndex = position;
        mViewPager.setCurrentItem(position);
        mPagerList.get(position).onResume();
    }

    /**
     * Re-tapping a tab reloads its pager.
     */
    @Override
    public void onRefreshClick(View v, int position) {
        mPagerList.get(position).onRequestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the visible pager gets activity lifecycle calls; the others were paused when their
        // tab was left.
        getCurrentPager().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getCurrentPager().onPause();
    }

    /* ************************  pager 内 fragment 的回调  ************************************* */

    /**
     * 社区 tab 的「查看全部」话题: opens the community tab on its subject square.
     */
    public void onToSubjectSquare() {
        // The index is found by reference in mPagerList and is 3 in the current order.
        // onTabSelected switches the page and the pagers, setCurrentItem moves the tab highlight,
        // and only then does the community pager open the square.
        int index = mPagerList.indexOf(mCommunityPager);
        onTabSelected(mCustomTabView, index);
        mCustomTabView.setCurrentItem(index);
        mCommunityPager.toSubjectSquare();
    }

    /**
     * 是否可以加载更多
     */
    public void canLoadMore(boolean hasMoreData) {
        getCurrentPager().setNoMoreData(hasMoreData);
    }

    public void finishRefresh() {
        getCurrentPager().finishRefresh();
    }

    public void finishLoadMore() {
        getCurrentPager().finishLoadMore();
    }

    public void finishLoadMoreWithNoMoreData() {
        getCurrentPager().finishLoadMoreWithNoMoreData();
    }

    /**
     * @param currIndex  the sub-tab of the pager the count belongs to
     * @param totalCount the total the server reported
     */
    public void onUpdateTotalCount(int currIndex, String totalCount) {
        getCurrentPager().setTotalCount(totalCount, currIndex);
    }

    /**
     * The fragments call back only while their pager is shown, so this is the pager holding them.
     */
    private BasePager getCurrentPager() {
        return mPagerList.get(mCurrIndex);
    }

    /* ************************  HomePresenter2 的回调  ************************************* */

    public void onCheckNewVersionSuccess(VersionResult versionResult) {
        LogUtils.i("onCheckNewVersionSuccess >> " + versionResult);
    }

    public void onCheckNewVersionError() {
        LogUtils.e("onCheckNewVersionError");
    }

    /**
     * The token could not be had or was refused: a fresh one is asked for 3 s later, and only if
     * the user is still logged in.
     */
    public void onGetTokenErrorOrIncorrect() {
        // The login check runs when the timer fires, so a logout during the 3 s wait stops the
        // retry.
        RxTimerHelper.getInstance().scheduleOnce(3, number -> {
            if (UserCache.getInstance().isLogin() && null != homePresenter) {
                homePresenter.getIMTokenFromServer();
            }
        });
    }

    public void onConnectRongYunSuccess(String userId) {
        // Marks the IM session as connected; the userId is not used here.
        SPreferencesUtils.putBoolean(Params.CONNECT_RY_SUCCESS, true);
    }

    public void onLoginSucc() {
        if (null != homePresenter) {
            homePresenter.onReQuestUserHome();
        }
    }

    public void onRequestUserHomeSuccess(UserInfoModel infoModel) {
        LogUtils.i("onRequestUserHomeSuccess >> " + infoModel);
    }

    public void onRequestUserInfoSuccess(UserInfoModel userInfoModel) {
        if (null == userInfoModel) {
            return;
        }
        // Stores the admin flag in the shared cache, then registers this device id together with
        // the current uid.
        KYCache.getInstance().setNewsAdmin(userInfoModel.isNewsAdmin());
        if (null != homePresenter) {
            homePresenter.doPhoneRegister(KYCache.getInstance().getCacheDeviceId(), UserCache.getInstance().getCurrUid());
        }
    }

    public void onLogOutSuccess() {
        // The message says the account logged in on another device; local login state is cleared,
        // and isLogin is then checked against this activity.
        ToastUtils.showShort("账号在其他设备登录～");
        LoginManager.getInstance().onLogout();
        LoginManager.getInstance().isLogin(mActivity);
    }

    public void onLogOutError(Throwable t) {
        LogUtils.e("登出失败 " + t.getMessage());
    }

    public void onRequestPubUserSuccess(PubUser pubUser) {
        // Stores the fetched user in the local user table.
        DBManager.getInstance().addPubUser(pubUser);
    }

    /**
     * Created in IServiceConn once the service binds.
     */
    private DownloadController.AdsDownloadEngine mAdsDownloadEngine;
    /**
     * Also serves as the bound marker that initDownloadService and onDestroy check.
     */
    private IServiceConn mServiceConn;

    /**
     * The service is both started and bound; once it is connected the presenter asks for the ad
     * template, which needs the download engine.
     */
    protected void initDownloadService() {
        try {
            // The null check keeps repeated calls from starting and binding the service again.
            if (mServiceConn == null) {
                Intent intent = new Intent(this, DownloadService.class);
                // Starting the service as well as binding it lets it outlive the binding that
                // onDestroy drops.
                startService(intent);
                mServiceConn = new IServiceConn();
                bindService(intent, mServiceConn, BIND_AUTO_CREATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing happens until the service connection has created mAdsDownloadEngine. The zip is
     * unpacked into filePath. web.zip then stores its version and posts a sticky "finished" event,
     * and template.zip posts ShowADEvent.
     */
    public void startDownloadAdTemplate(final String version, String downUrl, final String fileName, final String filePath) {
        LogUtils.e("downloadUrl :" + downUrl);
        DownloadUtil.OnDownloadListener listener = new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                try {
                    // Unpacks into the absolute form of filePath; if unpacking throws an
                    // IOException, it is printed and neither event is posted.
                    ZipUtils.unzipInternalFile(file.getAbsolutePath(), new File(filePath).getAbsolutePath());
                    if (TextUtils.equals("web.zip", fileName)) {
                        SPreferencesUtils.putString(Params.WEB_VERSION, version);
                        // Posted as sticky, so a subscriber that registers later still gets the
                        // result; the failure path posts the same event with false.
                        EventBus.getDefault().postSticky(new Event.IsJsDownloadDataFinishEvent(true));
                    }
                    if (TextUtils.equals("template.zip", fileName)) {
                        EventBus.getDefault().post(new Event.ShowADEvent());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed(Exception e) {
                LogUtils.e("e : " + e.getMessage());
                // Every failed download reports false, whatever its file name.
                EventBus.getDefault().postSticky(new Event.IsJsDownloadDataFinishEvent(false));
            }

            @Override
            public void onMaxProgress(long max) {

            }
        };
        if (null != mAdsDownloadEngine) {
            mAdsDownloadEngine.startDownload(downUrl, listener, fileName);
        }
    }

    public class IServiceConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Casts to the service's own binder type to reach the service.
            DownloadService mDownloadService = ((DownloadService.IServiceBinder) service).getDownloadService();
            mAdsDownloadEngine = DownloadController.getInstance().initAdsDownloadEngine(mDownloadService);
            if (null != homePresenter) {
                // The template request is made only after the engine exists, because the download
                // depends on it.
                homePresenter.onGetAdsTemplate();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * An open label panel is closed by the back key before the screen is left.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && cMoreLabel.isShow()) {
            cMoreLabel.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mServiceConn) {
            // This only unbinds; the started service is not stopped here.
            unbindService(mServiceConn);
        }
    }

    /**
     * Pages are the pagers' root views.
     */
    private static class HomePagerAdapter extends PagerAdapter {
        private final List<BasePager> mPagers;

        HomePagerAdapter(List<BasePager> pagers) {
            this.mPagers = pagers;
        }

        @Override
        public int getCount() {
            return mPagers.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the root view itself as the page key, so comparing by
            // reference finds the match.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View rootView = mPagers.get(position).getRootView();
            container.addView(rootView);
            return rootView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes only the view; the pager object stays in the list and its root view is
            // reused.
            container.removeView((View) object);
        }
    }
}
