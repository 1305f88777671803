/*
 * Hosts the app's main screen: a four-tab bottom bar whose fragments are created on first use and
 * then swapped by hide/show in one container, a side drawer with the user's profile, counters and
 * tool list, and a shared audio view that plays meditation tracks for other screens. onCreate and
 * the overridden BaseActivity hooks (initView, initData, initListener, doBusiness) start the
 * session services (IM login, Flutter bridge, web socket, server config, download service, network
 * and headset receivers) and load data. onResume refreshes user state, pending push links and
 * unread counts. Most other work arrives as EventBus events, and nearly every handler acts only
 * for one tag number. Handlers often pass state through preference keys such as the play id,
 * play-time counter, CALLING flag and push_url instead of fields, so the order of reads and writes
 * across them matters.
 */
package cc.velnomex.kymeditation.business.home;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cc.velnomex.ky.flutter.FlutterBoostNotification;
import cc.velnomex.ky.flutter.FlutterConfig;
import cc.velnomex.ky.flutter.FlutterNotification;
import cc.velnomex.ky.flutter.FlutterRouter;
import cc.velnomex.ky.flutter.MFlutterAct;
import cc.velnomex.ky.mvp.ui.activity.audio.PlayAudioWindowManager;
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper;
import cc.velnomex.ky.mvp.ui.activity.my.UserUtils;
import cc.velnomex.ky.mvp.ui.activity.my.api.HttpUserHomeApiImpl;
import cc.velnomex.ky.mvp.ui.activity.my.api.HttpUserHomeToolsApiImpl;
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserHomeBean;
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserHomeBeanResult;
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserHomeToolsBean;
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserHomeToolsBeanResultItem;
import cc.velnomex.ky.mvp.ui.activity.my.view.activity.MyFansActivity;
import cc.velnomex.ky.mvp.ui.activity.teaparty.pay.TeaPartyUtil;
import cc.velnomex.ky.mvp.ui.widget.floatwindow.pour.TalkFloatWindowManager;
import cc.velnomex.kymeditation.App;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.ToolsAdapter;
import cc.velnomex.kymeditation.base.BaseActivity;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.chats.listener.OnGetDeviceTokenListener;
import cc.velnomex.kymeditation.business.chats.listener.OnNotificationListener;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.business.helper.LoginManager;
import cc.velnomex.kymeditation.business.home.dialog.HomeADDialog;
import cc.velnomex.kymeditation.business.home.presenter.HomePresenter;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.business.pagers.model.UserInfoModel;
import cc.velnomex.kymeditation.business.profile.presenter.FeedbackPresenter;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.KYMemoryCache;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.dialog.TopicHintView;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.MeditationModel;
import cc.velnomex.kymeditation.fennotra.model.Model;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.UserModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.H5ActBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationStudyBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanDetailBean;
import cc.velnomex.kymeditation.fennotra.utils.AntiShakeTime;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.InstallApkUtil;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesH5Utils;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ShareUtils;
import cc.velnomex.kymeditation.fennotra.utils.SystemUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.TraHintAct;
import cc.velnomex.kymeditation.fennotra.view.activities.VideoAct;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.MeditationCardAct;
import cc.velnomex.kymeditation.fennotra.widgets.CH5ActDialog;
import cc.velnomex.kymeditation.databinding.ActivityHomeBinding;
import cc.velnomex.kymeditation.datebases.DBManager;
import cc.velnomex.kymeditation.interceptor.RawHeaderInterceptor;
import cc.velnomex.kymeditation.manager.KYNotificationManager;
import cc.velnomex.kymeditation.netstatus.KYNetStatusHelper;
import cc.velnomex.kymeditation.netstatus.NetObserver;
import cc.velnomex.kymeditation.netstatus.NetStatusReceiver;
import cc.velnomex.kymeditation.network.ApiHelper;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.network.ServiceGenerator;
import cc.velnomex.kymeditation.receiver.HeadsetPlugReceiver;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.rxs.observers.MyObserver;
import cc.velnomex.kymeditation.services.DownloadController;
import cc.velnomex.kymeditation.services.DownloadService;
import cc.velnomex.kymeditation.tab.HomeTabFragment;
import cc.velnomex.kymeditation.tab.MoonBackTabFragment;
import cc.velnomex.kymeditation.utils.BeanTransUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.DensityUtil;
import com.dalnotra.kotlin.http.download.DownloadUtil;
import cc.velnomex.kymeditation.utils.FileUtils;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.PrintUtils;
import cc.velnomex.kymeditation.utils.RxScheduledHelper;
import cc.velnomex.kymeditation.utils.RxTimerHelper;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.utils.ZipUtils;
import cc.velnomex.kymeditation.widgets.CustomTabView;
import cc.velnomex.kymeditation.widgets.ScrollDisableViewPager;
import cc.velnomex.kymeditation.fennotra.widgets.CMoreLabel;
import cc.velnomex.kymeditation.view.KYInsetsFrameLayout;
import cc.velnomex.share.dialog.ScreenShotShareDialog;
import cc.velnomex.message.MessageModule;
import cc.velnomex.message.bean.LatestMessage;
import cc.velnomex.message.callback.MessageCallBack;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.dalnotra.kotlin.api.HttpPushSetAliasApi;
import com.dalnotra.kotlin.commom.AppConfig;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.bean.RecordBean;
import com.dalnotra.kotlin.commom.enums.EHomeTabStatus;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import com.dalnotra.kotlin.dao.DbUtils;
import com.dalnotra.kotlin.dao.db.RecordsDB;
import com.dalnotra.kotlin.notice.FortuneCardUpdated;
import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.DeviceIdUtils;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.IdentityMark;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.SPConstants;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.ServerUtil;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.Storage;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.badgenumberlibrary.BadgeNumberManager;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.utils.wordsfilter.WordsFilterUtil;
import com.dalnotra.kotlin.websocket.WebSApiKt;
import com.dalnotra.kotlin.widget.ShowCopyPop;
import com.dalnotra.kotlin.widget.floatwindow.PlayWindowManager;
import com.google.gson.Gson;
import com.velnomex.kyconsult.api.NewDomainMessageUnReadNumApiImpl;
import com.velnomex.kyconsult.bean.UnReadMsgNumBean;
import com.velnomex.kyconsult.common.util.KYConsultModule;
import com.velnomex.kyconsult.module.home.ConsultTabFragment;
import com.velnomex.kyconsult.module.message.MessageFragment;
import com.velnomex.lib_base.socket.SocketBinder;
import com.velnomex.lib_base.socket.SocketUtils;
import com.bralevex.biz_kit.common.utils.KYNotificationUtil;
import com.bralevex.biz_kit.modules.config.KYAppServerConfig;
import com.bralevex.biz_kit.modules.config.KYConfigBean;
import com.kotlin.login.AppCache;
import com.kotlin.login.LoginCacheUtils;
import com.kotlin.login.LoginModule;
import com.kotlin.login.ProfileUpdatedEvent;
import com.kotlin.login.data.NewDomainLoginDataKt;
import com.kotlin.login.data.UserAlias;
import com.kotlin.login.dialog.SelectAliasDialog;
import com.kotlin.login.listener.UserAliasListener;
import com.kotlin.net.HttpConfig;
import com.kotlin.net.Urls;
import com.kotlin.net.bean.ResourceBean;
import com.kotlin.net.bean.ResourceContent;
import com.kotlin.net.callback.HttpCallBack;
import com.kotlin.net.callback.NewDomainArrayHttpCallBack;
import com.kotlin.net.callback.NewDomainHttpCallBack;
import com.kotlin.net.module.HttpResourceSpotContent;
import com.kotlin.tools.NumberTools;
import com.kotlin.tools.device.DeviceTools;
import com.kotlin.ui.widget.utils.VibratorUtil;
import com.live.chat.fragment.FlutterSearch;
import com.message.im.IMManager;
import com.message.im.listener.IMUnReadListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Besides the Activity, it is the tab bar listener (onTabSelected, onRefreshClick), the
 * EasyPermissions callback target, the IM unread listener (onGetUnreadNum) and a MessageModule
 * callback (onMessageNumUpdate). The last two are registered in onCreate and removed in onDestroy.
 */
public class HomeActivity extends BaseActivity implements CustomTabView.OnTabCheckListener,
        EasyPermissions.PermissionCallbacks, IMUnReadListener, MessageCallBack {

    private static final String TAG = "HomeActivity";
    /**
     * Assigned only in getDataBindingRoot. Every view access in this class goes through it, so
     * nothing may touch views before that method has run.
     */
    private ActivityHomeBinding mBinding;
    // Filled by HomeActivity_ViewBinding, which ButterKnife.bind in BaseActivity runs.
    CustomTabView mCustomTabView;
    ScrollDisableViewPager mViewPager;
    Button btn;
    CMoreLabel cMoreLabel;
    AppCompatImageView loading;
    View vPush;
    View bg;
    KYInsetsFrameLayout fl;

    @Override
    protected View getDataBindingRoot() {
        // Inflates the generated binding and returns its root for BaseActivity to use as this
        // screen's view tree.
        mBinding = ActivityHomeBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public int bindLayout() {
        // Gives no layout id; the view tree comes from the binding root above.
        return 0;
    }


    @Override
    public void initView() {
        //去flutter要状态栏高度
        FlutterNotification.INSTANCE.postToFlutter("getStatusBarHeight", (int) DensityUtil.px2dp(StatusBarUtil.getStatusBarHeight(getApplicationContext())));
        FlutterNotification.INSTANCE.postToFlutter("getStatusBottomHeight", (int) DensityUtil.px2dp(StatusBarUtil.getStatusBarHeight(getApplicationContext())));
        //0:生产，1开发
        FlutterNotification.INSTANCE.postToFlutter("getServerType",ServerUtil.INSTANCE.isDebug()?1:0);
        // The tabs must exist before initDefaultShowFragment selects one of them.
        initBottomTab();
        initDefaultShowFragment();
        // When no account is logged in, the login flow is opened with the true flag as soon as the
        // screen is built.
        if (!LoginModule.INSTANCE.isLogin()) {
            LoginModule.INSTANCE.login(true);
        }
    }

    private void initDefaultShowFragment() {
        // switchFragment also records the key in mCurrSelection, so toCurrentItem later returns to
        // this tab until the user picks another one.
        switchFragment(EHomeTabStatus.MOON.getKey());
        mBinding.customTabContainer.setCurrentItem(EHomeTabStatus.MOON.getKey());
    }

    private void setStatusBarColor(int color) {
        Window window = getWindow();
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status bar, and
        // LIGHT_STATUS_BAR asks for dark status icons. A color of 0 is fully transparent ARGB, so
        // the content shows through.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(color);
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the window flags are already in place when the base class
        // builds the view tree.
        setStatusBarColor(0);
        super.onCreate(savedInstanceState);

        // After the process is recreated, the fragment manager restores old fragments while the
        // four fragment fields start out null. Removing the restored ones keeps switchFragment
        // from stacking new fragments on top of stale ones.
        clearSavedFragments();

        //重置标志位
        SPUtils.INSTANCE.putInt("curNavPos", -1);
        SPUtils.INSTANCE.clear("navPos");
        WordsFilterUtil.getInstance().context = this;

        //在onCreate里面注册
        FlutterNotification.INSTANCE.addFlutterListener(getCxt());

        //当前有老用户登录信息，先登录im
        String oldToken = AppCache.getInstance().getOldToken();
        // A stored old token means a previous login is still cached, so the Flutter side receives
        // the token and the custom identity config is fetched before anything else.
        if (!TextUtils.isEmpty(oldToken)) {
            // 初始化module
            FlutterBoostNotification.getInstance(this);
            FlutterNotification.INSTANCE.postToFlutter("getAuthToken", oldToken);

            IdentityMark.INSTANCE.getCustomConfigByConfigId();
        }

        String imToken = LoginCacheUtils.INSTANCE.getCacheIMSig();
        String imId = LoginCacheUtils.INSTANCE.getCacheUserAliasId();

        // Logs in to IM with the cached signature and alias id, whether or not the account login
        // above has completed.
        IMManager.INSTANCE.imLogin(imId, imToken);
        DbUtils.clearRecData();
        DbUtils.delAdData();
        VibratorUtil.getInstance(this).cancle();
        FlutterConfig.getInstance().register();

        // The callback runs after the server config loads. The share host is always stored, and
        // the call-time window is stored only when both the chat block and its call time are
        // present. The lambda must return Unit.INSTANCE because the callback is a Kotlin function
        // type.
        KYAppServerConfig.INSTANCE.loadConfig(this, () -> {
            KYConfigBean appConfig = KYAppServerConfig.INSTANCE.getAppConfig();

            SPreferencesUtils.putString(Params.H5_HOST_SHARE, appConfig.getH5_host_share());
            KYConfigBean.ChatBean chat = appConfig.getChat();
            // Without a chat block nothing more is stored, but the share host written above stays.
            if (chat==null){
                return Unit.INSTANCE;
            }
            KYConfigBean.ChatBean.CallTimeBean callTimeBean = chat.getCallTimeBean();
            if (callTimeBean!=null){
                SPreferencesUtils.putString(Params.CHAT_CALL_TIME_START, callTimeBean.getStart());
                SPreferencesUtils.putString(Params.CHAT_CALL_TIME_END, callTimeBean.getEnd());
                SPreferencesUtils.putString(Params.CHAT_CALL_TIME_HINT, callTimeBean.getHint());
            }
            return Unit.INSTANCE;
        });

        // The button is hidden but still used as the view that runs the call timer's delayed
        // posts.
        mBinding.btn.setVisibility(View.GONE);

        GsonUtils.getInstance().init(cxt);
        SPreferencesUtils.removeByKey("CLICK_VIDEO_MATCH");
        SPreferencesUtils.removeByKey("targetInfo");
        SPreferencesUtils.removeByKey(Params.TO_SETTING);
        // Resets these preference flags at every start so that state from the previous run does
        // not carry over.
        SPreferencesUtils.putBoolean("ConnectRongYunSuccess", false);
        mDownloadController = DownloadController.getInstance();
        onRegisterNetStatusReceiver();
        registerHeadsetPlugReceiver();
        ImageLoader.load(getCxt(), R.raw.moon, mBinding.loading);
        // A CALLING flag still set from a previous run, which must have ended without a CallEnd
        // event, is cleared here.
        if (SPreferencesUtils.getBoolean("CALLING", false)) {
            callEnd();
        }
        // Handles the launching intent once. Later intents come through onNewIntent.
        onHandleIntent(getIntent());
        closeDisposableMatchCall();

        // The socket URL is built from the configured ws address and the old token. When no user
        // is logged in, that token may be empty.
        String url = SocketUtils.INSTANCE.createSocketUrl(AppConfig.INSTANCE.getWs(), AppCache.getInstance().getOldToken());
        SocketBinder.Companion.getInstance().startJWebSClientService(getApplication(), url);

        onRecord();
        KYAppBridge.initData();
        KYConsultModule.INSTANCE.initData();
        // Consult module callback that shows or hides the mask view over the tab bar. It must
        // return Unit.INSTANCE for Kotlin.
        KYConsultModule.INSTANCE.setShowHomeTabMask(show -> {
            if (show) {
                findViewById(R.id.vTabMaskView).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.vTabMaskView).setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        });
        initNotification();
        // Registered here and removed in onDestroy. Without the removal the singletons would keep
        // calling a destroyed activity.
        IMManager.INSTANCE.addIMUnReadListener(this);
        MessageModule.INSTANCE.addMessageCallBackListener(this);
        initDrawer();
        requestADImageDialog();
    }

    private void requestADImageDialog() {
        // The popup is requested at most once per calendar day. The stored value is the last day
        // on which a successful response arrived, in "yyyy.MM.dd" form, and a request is only made
        // when today's formatted string differs from it.
        String cacheDate = SPUtils.INSTANCE.getString("MoonIndexPopupAd");
        String currentData = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        if (!currentData.equals(cacheDate)) {
            new HttpResourceSpotContent(new String[]{"MoonIndexPopupAd"}).requestNewDomain(new NewDomainArrayHttpCallBack<ResourceBean>(ResourceBean.class, null) {
                @Override
                public void onRequestSuccess(List<? extends ResourceBean> resourceBeanResult) {
                    // The day is stored before the empty check, so an empty response also stops
                    // any further requests until the date changes.
                    SPUtils.INSTANCE.putString("MoonIndexPopupAd", currentData);
                    if (resourceBeanResult.isEmpty()) {
                        return;
                    }
                    ResourceBean bean = resourceBeanResult.get(0);
                    List<ResourceContent> content = bean.getContent();
                    // Only the first content entry of the first resource is shown, and both its
                    // picture and its app redirect are passed to the dialog.
                    new HomeADDialog(HomeActivity.this, content.get(0).getPicUrl(), content.get(0).getRedirectForApp()).show();
                }
            });
        }
    }

    /**
     * 初始化抽屉
     */
    private void initDrawer() {
        // All three counter labels use the same asset font. Each call creates its own Typeface
        // from the asset.
        mBinding.drawerDynamic.setTypeface(Typeface.createFromAsset(getAssets(), "font/regular.ttf"));
        mBinding.drawerFollow.setTypeface(Typeface.createFromAsset(getAssets(), "font/regular.ttf"));
        mBinding.drawerFans.setTypeface(Typeface.createFromAsset(getAssets(), "font/regular.ttf"));
        mBinding.drawerLlSwitch.setOnClickListener(it -> {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            // Shows the alias picker dialog. commitAllowingStateLoss lets the transaction go
            // through even if the activity state has already been saved.
            beginTransaction.add(new SelectAliasDialog(), "");
            beginTransaction.commitAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        });
        mBinding.drawerLlSetting.setOnClickListener(it -> {
            JumpUtil.jump(this, "cc.velnomex.kymeditation.business.profile.SettingActivity");
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        });
        mBinding.drawerLlKefu.setOnClickListener(it -> {
            JumpUtil.jumpWeb(this, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.Companion.getKEFU_URL());
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        });
        ToolsAdapter adapter = new ToolsAdapter(new ArrayList<>());
        mBinding.drawerRv.setAdapter(adapter);
        // Locked closed, so the user cannot swipe the drawer open. It opens only when DrawerEvent
        // calls open(), which DrawerLayout still allows while locked.
        mBinding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mBinding.drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                UMUtils.event(new RecordUtils.MineHomeView());
                // A clickable drawer view consumes touches, so taps on empty drawer space do not
                // reach the content behind it.
                drawerView.setClickable(true);
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                // Items built with 0 carry only a name. Items built with 2 also get a drawable id.
                // The fixed list begins with "心理频道" followed by two entries.
                UserHomeToolsBeanResultItem chatItem = new UserHomeToolsBeanResultItem(0);
                chatItem.setName("心理频道");
                adapter.getData().add(chatItem);
                UserHomeToolsBeanResultItem meditationItem = new UserHomeToolsBeanResultItem(2);
                meditationItem.setId(R.drawable.ic_psy_practice);
                meditationItem.setName("心理练习");
                adapter.getData().add(meditationItem);
                UserHomeToolsBeanResultItem musicItem = new UserHomeToolsBeanResultItem(2);
                musicItem.setId(R.drawable.ic_meditate);
                musicItem.setName("冥想&白噪音");
                adapter.getData().add(musicItem);
                UserAlias userAlias = LoginModule.INSTANCE.currentAccount();
                if (userAlias != null) {
                    // For a talent alias, three entries are inserted at positions 0, 1 and 2. The
                    // list then reads 主理人中心, 问答广场, 收益中心, 心理频道, 心理练习, 冥想&白噪音.
                    if (NewDomainLoginDataKt.userAliasIsTalent(userAlias)) {
                        UserHomeToolsBeanResultItem lecturerItem = new UserHomeToolsBeanResultItem(0);
                        lecturerItem.setName("主理人中心");
                        adapter.getData().add(0, lecturerItem);
                        UserHomeToolsBeanResultItem qaItem = new UserHomeToolsBeanResultItem(2);
                        qaItem.setId(R.drawable.ic_qa);
                        qaItem.setName("问答广场");
                        adapter.getData().add(1, qaItem);
                        UserHomeToolsBeanResultItem incomeItem = new UserHomeToolsBeanResultItem(2);
                        incomeItem.setId(R.drawable.ic_incomeing);
                        incomeItem.setName("收益中心");
                        adapter.getData().add(2, incomeItem);
                    }
                    Glide.with(HomeActivity.this).asBitmap().load(userAlias.getAvatar()).into(mBinding.drawerIcon);
                    mBinding.drawerName.setText(userAlias.getName());
                    mBinding.drawerNo.setText("月食号: " + userAlias.getShortId());
                    // Long-press copy of the short id. The popup is shifted left by the pixel
                    // width of the label prefix. For "月食号: 123", indexOf(": ") is 3, so index
                    // becomes 5, dx is minus the width of "月食号: ", and the copy takes "123" only.
                    mBinding.drawerNo.setOnLongClickListener(it -> {
                        ShowCopyPop showCopyPop = new ShowCopyPop(HomeActivity.this, mBinding.drawerNo);
                        int index = mBinding.drawerNo.getText().toString().indexOf(": ") + 2;
                        int dx = -(int) mBinding.drawerNo.getPaint().measureText(mBinding.drawerNo.getText().subSequence(0, index).toString());
                        List<String> items = new ArrayList<>();
                        items.add("复制");
                        showCopyPop.showAtLocation(items, mBinding.drawerNo, dx, v -> {
                            ClipboardUtils.copyText(mBinding.drawerNo.getText().subSequence(index, mBinding.drawerNo.getText().length()));
                            ToastUtils.showShort("复制成功");
                        });
                        return true;
                    });
                    // The profile, follow and fans click targets are wired only when the alias has
                    // an id, because every one of them passes that id on.
                    if (userAlias.getId() != null) {
                        mBinding.layer.setOnClickListener(it -> {
                            UserUtils.INSTANCE.toUserDetail(userAlias.getId());
                            SensorsDataAutoTrackHelper.trackViewOnClick(it);
                        });
                        mBinding.drawerLlDynamic.setOnClickListener(it -> {
                            UserUtils.INSTANCE.toUserDetail(userAlias.getId());
                            SensorsDataAutoTrackHelper.trackViewOnClick(it);
                        });
                        mBinding.drawerLlFollow.setOnClickListener(it -> {
                            JumpTargetUtil.INSTANCE.toUserFocusAct(HomeActivity.this, userAlias.getId());
                            SensorsDataAutoTrackHelper.trackViewOnClick(it);
                        });
                        mBinding.drawerLlFans.setOnClickListener(it -> {
                            // Opening the fans list hides the "+N" new-fans badge set in
                            // onMessageNumUpdate.
                            mBinding.drawerTvFan.setVisibility(View.GONE);
                            Bundle bundle = new Bundle();
                            bundle.putString(MyFansActivity.Companion.getKEY_USER_ID(), userAlias.getId());
                            JumpUtil.jump(HomeActivity.this, MyFansActivity.class, bundle);
                            SensorsDataAutoTrackHelper.trackViewOnClick(it);
                        });
                    }
                }
                new HttpUserHomeApiImpl().requestBindActivity(new HttpCallBack(null) {
                    @Override
                    public void onRequestSuccess(String result) {
                        Gson gson = new Gson();
                        UserHomeBean bean = gson.fromJson(result, UserHomeBean.class);
                        UserHomeBeanResult data = bean.getResult();
                        // A count of zero is shown as "0" directly. Any other count goes through
                        // NumberTools for display.
                        mBinding.drawerDynamic.setText(data.getTopic_count() == 0 ? "0" : NumberTools.INSTANCE.parseNumKContain0(data.getTopic_count()));
                        mBinding.drawerFollow.setText(data.getStar_user_count() == 0 ? "0" : NumberTools.INSTANCE.parseNumKContain0(data.getStar_user_count()));
                        mBinding.drawerFans.setText(data.getFans_count() == 0 ? "0" : NumberTools.INSTANCE.parseNumKContain0(data.getFans_count()));
                    }
                }, HomeActivity.this);
                new HttpUserHomeToolsApiImpl().requestBindActivity(new HttpCallBack(null) {
                    @Override
                    public void onRequestSuccess(String result) {
                        Gson gson = new Gson();
                        UserHomeToolsBean bean = gson.fromJson(result, UserHomeToolsBean.class);
                        // A link containing "create/voice/room" is kept only when the alias is a
                        // talent, and a null link counts as empty, so it passes. Talent is checked
                        // against the alias captured when the drawer opened.
                        List<UserHomeToolsBeanResultItem> list = bean.getResult().getList().stream().filter(it -> {
                            String link = Optional.ofNullable(it.getLink_url()).orElse("");
                            return !link.contains("create/voice/room") || NewDomainLoginDataKt.userAliasIsTalent(userAlias);
                        }).collect(Collectors.toList());
                        // With no tools, no "常用工具" header is added.
                        if (list.isEmpty()) {
                            return;
                        }
                        UserHomeToolsBeanResultItem toolsItem = new UserHomeToolsBeanResultItem(0);
                        toolsItem.setName("常用工具");
                        // The header and tools are appended after the fixed items, and only then
                        // is the adapter notified. This call is what refreshes the list after the
                        // additions made in onDrawerOpened.
                        adapter.getData().add(toolsItem);
                        adapter.getData().addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onRequestError(int code, String msg) {
                        // On failure the adapter is still notified, so the fixed items added at
                        // open time are displayed.
                        adapter.notifyDataSetChanged();
                    }
                }, HomeActivity.this);
                SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
            }
        });
    }

    //清空已保存的Fragments
    private void clearSavedFragments() {
        // Every fragment currently known to the manager is removed in a single transaction.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    // 监听切换首页tab的通知
    private void initNotification() {
        // Jump requests from other modules: type 1 opens the consult tab and type 3 passes "plan",
        // which setCurrentItem has no case for, so it lands on the moon tab. Any other type is
        // ignored.
        KYNotificationUtil.Companion.getInstance().register("notification_jump_home_tab",this, type -> {
            int nType = (int) type;
            if (nType==1) {
                setCurrentItem("consult", 0);
            } else if(nType==3) {
                setCurrentItem("plan", 0);
            }
            return Unit.INSTANCE;
        });
    }

    private void initBottomTab() {
        // Clears existing tabs first so that a repeated call does not add duplicates.
        mBinding.customTabContainer.removeAllViews();
        // The tabs are added in the order moon, consult, message, moon back. Each has unchecked
        // and checked colors plus an image for the normal style and for the "Black" style.
        CustomTabView.Tab tab = new CustomTabView.Tab()
                .setText(EHomeTabStatus.MOON.getValue())
                .setColor(getResources().getColor(R.color.c9D9D9D))
                .setCheckedColor(getResources().getColor(R.color.c000000))
                .setSelectedImage(R.raw.yuemian)
                .setBlackColor(getResources().getColor(R.color.c80ADADAD))
                .setCheckedBlackColor(getResources().getColor(R.color.white))
                .setSelectedBlackImage(R.raw.yuemian2);
        mBinding.customTabContainer.addTab(tab);
        CustomTabView.Tab tab2 = new CustomTabView.Tab()
                .setText(EHomeTabStatus.CONSULT.getValue())
                .setColor(getResources().getColor(R.color.c9D9D9D))
                .setCheckedColor(getResources().getColor(R.color.c000000))
                .setSelectedImage(R.raw.zixun)
                .setBlackColor(getResources().getColor(R.color.c80ADADAD))
                .setCheckedBlackColor(getResources().getColor(R.color.white))
                .setSelectedBlackImage(R.raw.zixun2);
        mBinding.customTabContainer.addTab(tab2);
        CustomTabView.Tab tab3 = new CustomTabView.Tab()
                .setText(EHomeTabStatus.MESSAGE.getValue())
                .setColor(getResources().getColor(R.color.c9D9D9D))
                .setCheckedColor(getResources().getColor(R.color.c000000))
                .setSelectedImage(R.raw.xiaoxi)
                .setBlackColor(getResources().getColor(R.color.c80ADADAD))
                .setCheckedBlackColor(getResources().getColor(R.color.white))
                .setSelectedBlackImage(R.raw.xiaoxi2);
        mBinding.customTabContainer.addTab(tab3);
        CustomTabView.Tab tab4 = new CustomTabView.Tab()
                .setText(EHomeTabStatus.MOONBACK.getValue())
                .setColor(getResources().getColor(R.color.c9D9D9D))
                .setCheckedColor(getResources().getColor(R.color.c000000))
                .setSelectedImage(R.raw.yuebei)
                .setBlackColor(getResources().getColor(R.color.c80ADADAD))
                .setCheckedBlackColor(getResources().getColor(R.color.white))
                .setSelectedBlackImage(R.raw.yuebei);
        mBinding.customTabContainer.addTab(tab4);
        mBinding.customTabContainer.setOnTabCheckListener(this);
    }

    /**
     * Null until the download service connects. startDownloadAdTemplate does nothing while it is
     * null.
     */
    private DownloadController.AdsDownloadEngine mAdsDownloadEngine;
    private DownloadController mDownloadController;
    private IServiceConn mServiceConn;

    protected void initDownloadService() {
        try {
            // The connection field doubles as a flag, so the service is started and bound only
            // once per activity.
            if (mServiceConn == null) {
                Intent intent = new Intent(this, DownloadService.class);
                startService(intent);
                mServiceConn = new IServiceConn();
                bindService(intent, mServiceConn, BIND_AUTO_CREATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads a zip through the ads engine and unpacks it into filePath. The version is used
     * only for "web.zip". A call made before the service connects is dropped.
     */
    public void startDownloadAdTemplate(final String version, String downUrl, final String fileName, final String filePath) {
        LogUtils.e("downloadUrl :" + downUrl);
        DownloadUtil.OnDownloadListener listener = new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                try {
                    File out = new File(filePath);
                    // Unpacks into the target directory. An IOException here is only printed, so
                    // neither success event is posted.
                    List<File> list = ZipUtils.unzipInternalFile(file.getAbsolutePath(), out.getAbsolutePath());
                    LogUtils.e("result : " + list.size());
                    PrintUtils.printFileList(list);
                    // When "web.zip" finishes, the version is stored and a sticky finish event
                    // with true is posted, so subscribers that register later still see it.
                    if (TextUtils.equals("web.zip", fileName)) {
                        SPreferencesUtils.putString(Params.WEB_VERSION, version);
                        EventBus.getDefault().postSticky(new Event.IsJsDownloadDataFinishEvent(true));
                    }
                    // A finished "template.zip" asks for the ad to be shown.
                    if (TextUtils.equals("template.zip", fileName)) {
                        EventBus.getDefault().post(new Event.ShowADEvent());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDownloading(int progress) {
                LogUtils.e("progress : " + progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                LogUtils.e("e : " + e.getMessage());
                // A failure posts the sticky false event for any file, not only for "web.zip".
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
            // The binder is cast to the download service's own binder type, which only works for
            // this in-process service.
            DownloadService mDownloadService = ((DownloadService.IServiceBinder) service).getDownloadService();
            mAdsDownloadEngine = mDownloadController.initAdsDownloadEngine(mDownloadService);
            LogUtils.e("onServiceConnected ");
            // Templates are requested only once the engine exists, because the download they start
            // needs mAdsDownloadEngine.
            if (null != homePresenter) {
                homePresenter.onGetAdsTemplate();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    // 消息未读数
    @Override
    public void onGetUnreadNum(long num) {
        // 有未读消息 显示红点
        if (num > 0) {
            if (LoginModule.INSTANCE.getMIsConsult()) {
                mBinding.customTabContainer.showPoint(EHomeTabStatus.CONSULT.getKey());
            } else {
                mBinding.customTabContainer.showPoint(EHomeTabStatus.MESSAGE.getKey());
            }
        }
    }

    @Override
    public void onMessageNumUpdate(int sys, int reply, int fansNum, int at, int zan, int forward, int privateLetter, LatestMessage latestMessage) {
        // A system count above zero marks the message tab. Reply, at, like and the other counts
        // are not used here.
        if (sys > 0) {
            mBinding.customTabContainer.showPoint(EHomeTabStatus.MESSAGE.getKey());
        }
        // The fan badge is shown only for a count above zero. The text is set either way, for
        // example "+3".
        mBinding.drawerTvFan.setVisibility(fansNum > 0 ? View.VISIBLE : View.GONE);
        mBinding.drawerTvFan.setText("+" + fansNum);
    }

    /**
     * 网络状态变化
     */
    private void onRegisterNetStatusReceiver() {
        // Only the WIFI case triggers a reload. The no-network and mobile cases only log, and a
        // null type is ignored.
        netStatusReceiver = type -> {
            if (type != null) {
                switch (type) {
                    case NO_NET:
                        LogUtils.e("网络未连接～");
                        break;
                    case NET_WIFI:
                        LogUtils.e("网络环境：WIFI");
                        onNetReconnected();
                        break;
                    case NET_3G_4G:
                        LogUtils.e("网络环境：4G");
                        break;
                }
            }
        };
        // The receiver is kept in a field so that onDestroy can unregister the same instance.
        NetObserver.getInstance().register(netStatusReceiver);
    }

    private void onNetReconnected() {
        // Reloads only when another part of the app has flagged that data must be refreshed. The
        // flag is cleared afterwards, so one reconnect reloads only once.
        if (KYMemoryCache.getInstance().isShouldReloadData()) {
            onRequestData();
            KYMemoryCache.getInstance().setShouldReloadData(false);
        }
    }


    private HomePresenter homePresenter;
    //判断只处理一次路由
    private boolean hasHandle = false;

    private void onHandleIntent(Intent intent) {
        JLog.d("onHandleIntent >> ");
        // A null intent or one that has already been handled is ignored.
        if (intent == null || hasHandle) {
            return;
        }
        LogUtils.e("action >> " + intent.getAction());
        onReceiveIntent(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JLog.d("onNewIntent >> ");
        // Resets the flag so that the new intent can be routed even though an earlier one was.
        hasHandle = false;
        if (null == intent) {
            return;
        }
        // setIntent makes getIntent return the new intent, which the tab selection below reads.
        setIntent(intent);
        onReceiveIntent(intent);
        // The "type" extra selects the tab, and an empty or missing one leaves the tab unchanged.
        // "type2" is read with a default of 0 and passed along.
        setCurrentItem(getIntent().getStringExtra("type"), getIntent().getIntExtra("type2", 0));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPushEvent(com.dalnotra.kotlin.commom.eventbus.Event.PushEvent event) {
        // Only tag 189 is acted on. The stored push link is cleared before jumping, so it is
        // followed only once.
        if (null != event && event.getTag() == 189) {
            linkUrl = SPUtils.INSTANCE.getString("push_url");
            if (!TextUtils.isEmpty(linkUrl)) {
                SPUtils.INSTANCE.clear("push_url");
                onNotificationJump(linkUrl);
            }
        }
        // The sticky copy is always removed, so the event is not delivered again when the
        // subscriber registers later.
        EventBus.getDefault().removeStickyEvent(event);
    }

    private void onReceiveIntent(Intent intent) {
        if (intent == null || hasHandle) {
            return;
        }
        // Only ACTION_VIEW intents, such as shared links, are routed. The intent's data URI string
        // goes to the router.
        if (StringUtils.equals(intent.getAction(), Intent.ACTION_VIEW)) {
            Uri data = intent.getData();
            LogUtils.e("分享跳转");
            if (null != data) {
                String route =data.toString();
                KYRouter.getInstance().onUniversityRouterJump(mActivity, route);
            }
            // Set even when the data is null, so the intent is treated as handled.
            hasHandle = true;
        }
    }

    public void onNotificationJump(String route) {
        JLog.d("onNotificationJump >> ");
        // Without an activity or a non-empty route, nothing happens.
        if (mActivity == null || StringUtils.isEmpty(route)) {
            return;
        }
        // The callback is empty, so the jump's outcome is not used.
        KYRouter.getInstance().onUniverseJumpWithCallback(mActivity, route, pages -> {
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter is created here, which is why later callers check homePresenter for null
        // before using it.
        rxTimerHelper = RxTimerHelper.getInstance();
        homePresenter = new HomePresenter();
        InstallApkUtil installApkUtil = new InstallApkUtil(mActivity);
        homePresenter.init(this, this, installApkUtil);
        homePresenter.initData();
        LogUtils.e(TAG, "initData >> ");
    }

    private void h5Act() {
        // Does nothing while the activity dialog is already showing.
        if (null != ch5ActDialog && ch5ActDialog.isShow()) {
            return;
        }
        model.activityAlert().subscribe(new KYBaseObserver<H5ActBean>() {
            @Override
            public void onNext(H5ActBean h5ActBean) {
                if (h5ActBean.isSuc()) {
                    h5ResultBean = h5ActBean.getResult();
                    if (h5ResultBean != null) {
                        // The dialog is created once and reused with each new result.
                        if (null == ch5ActDialog) {
                            ch5ActDialog = new CH5ActDialog(act, shake);
                        }
                        // The dialog appears 4000 ms after the response. It is posted on the topic
                        // hint container and built from the result cached in h5ResultBean.
                        mBinding.llTopicHint.postDelayed(() -> ch5ActDialog.builder(h5ResultBean.getPopup().getImage(), h5ResultBean.getPopup().getUrl(), h5ResultBean.getId() + "").show(), 4000);
                    }
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {

            }
        });
    }

    public void onGetTokenErrorOrIncorrect(String msg) {
        // bool gates the toast. After the first call it becomes false, so repeated token errors
        // stay silent until onLoginSucc sets it back to true.
        if (!TextUtils.isEmpty(msg) && bool) {
            ToastUtils.showShort(msg);
        }
        bool = false;
        // Retries after 3 s, and only if the user is still logged in at that moment.
        rxTimerHelper.scheduleOnce(3, number -> {
            if (UserCache.getInstance().isLogin()) {
                JLog.d("onGetTokenErrorOrIncorrect");
                onGetTokenFromServer();  // 延迟 3 秒 从服务器获取 token
            }
        });
    }

    public void onRequestPubUserSuccess(PubUser pubUser) {
        DBManager.getInstance().addPubUser(pubUser);
    }

    private void onCheckNewVersion() {
        if (null != homePresenter) {
            homePresenter.onCheckNewVersion();
        }
    }

    private void onGetDeviceId() {
        // A non-empty device id is cached, added to the headers of both network stacks and the
        // HTTP config, and then used for push registration. An empty one stops the chain here.
        String deviceId = DeviceIdUtils.getDeviceId(this);
        JLog.e("deviceId >> " + deviceId);
        if (!StringUtils.isEmpty(deviceId)) {
            KYCache.getInstance().onCacheDeviceId(deviceId);    // 缓存在本地
            ServiceGenerator.getInstance().addDeviceId(deviceId);   // 给每个 headers 添加 deviceId
            RawHeaderInterceptor.getInstance().addDeviceId(deviceId);
            HttpConfig.INSTANCE.setDeviceId(deviceId);
            JLog.d("onGetDeviceId");
            onPhoneRegister();
        }
    }

    /**
     * Runs push registration again when a device token arrives, so registration happens after both
     * the device id and the token are available.
     */
    private final OnGetDeviceTokenListener onGetDeviceTokenListener = deviceToken -> onPhoneRegister();
    OnNotificationListener onNotificationListener = new OnNotificationListener() {

        @Override
        public void onNotificationClicked(String route) {
            onNotificationJump(route);
        }

        @Override
        public void onReceiveNotifyMsg() {

        }

        @Override
        public void onUMessage(UMessage uMessage) {
            // Every push message refreshes the unread counts, whether or not it has extras.
            updateMsg();
            if (null == uMessage.extra) {
                return;
            }
            uMessage.extra.get("url");
        }
    };

    public void onPhoneRegister() {
        // Registration happens only for a logged-in user. The user id becomes the push alias of
        // type "kycc", and the presenter registers the cached device id and user id with the
        // server.
        PushAgent mPushAgent = PushAgent.getInstance(mContext);
        if (null == mPushAgent) {
            return;
        }
        if (UserCache.getInstance().isLogin()) {
            String deviceId = KYCache.getInstance().getCacheDeviceId();
            String userId = UserCache.getInstance().getCurrUid();

            mPushAgent.setAlias(userId, "kycc", (isSuccess, message) -> {

                Log.e("HOME_PUSH", userId + "   boolean " + isSuccess + "\n" + "s" + message + "");
                // The alias callback sends the token to the server only after
                // onUmengPushAgentEvent has stored one. Until then deviceTokenPush is the empty
                // string, and the send is skipped.
                if (!TextUtils.isEmpty(deviceTokenPush)) {
                    //推送
                    new HttpPushSetAliasApi(userId, deviceTokenPush, "kycc").request(new HttpCallBack(null) {

                        @Override
                        public void onRequestSuccess(String result) {
                        }


                    });
                }


            });
            if (null != homePresenter) {
                homePresenter.doPhoneRegister(deviceId, userId);
            }
        }
    }

    // 缓存推送 deviceToken
    private String deviceTokenPush = "";

    /**
     * The starting value is replaced as soon as initView selects the default tab. After that it
     * always holds the last key passed to switchFragment.
     */
    private int mCurrSelection = 1;

    private void switchFragment(int fragment) {
        // Recorded before the transaction, so toCurrentItem can restore the same tab after a login
        // state change.
        mCurrSelection = fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every fragment that already exists is hidden first. Only the chosen one is then shown,
        // or added if this is its first selection.
        hideFragment(transaction);
        // The divider is "#f0f0f0" on every tab except moon back, which switches it to black
        // below.
        mBinding.styleDividerHor.setBackgroundColor(Color.parseColor("#f0f0f0"));
        //导航到月背
        if (fragment == EHomeTabStatus.MOONBACK.getKey()) {
            mBinding.styleDividerHor.setBackgroundColor(Color.BLACK);
            // Only the message tab pads the container top by the top bar height. The other three
            // draw from the top edge with zero padding.
            mBinding.fl.setPadding(0, 0, 0, 0);
            if (null == moonBackTabFragment) {
                moonBackTabFragment = new MoonBackTabFragment();
                transaction.add(R.id.fl_fragment_container, moonBackTabFragment);
            } else {
                transaction.show(moonBackTabFragment);
            }
        } else if (fragment == EHomeTabStatus.MESSAGE.getKey()) {
            mBinding.fl.setPadding(0, DeviceTools.INSTANCE.getOnlyTopBarHeight(), 0, 0);
            if (null == mMessageFragment) {
                mMessageFragment = new MessageFragment();
                transaction.add(R.id.fl_fragment_container, mMessageFragment);
            } else {
                transaction.show(mMessageFragment);
            }
            UMUtils.event(new RecordUtils.V3ClkTea());
        } else if (fragment == EHomeTabStatus.CONSULT.getKey()) {
            mBinding.fl.setPadding(0, 0, 0, 0);
            if (null == mConsultHomeFragment) {
                mConsultHomeFragment = new ConsultTabFragment();
                transaction.add(R.id.fl_fragment_container, mConsultHomeFragment);
            } else {
                transaction.show(mConsultHomeFragment);
            }
        } else if (fragment == EHomeTabStatus.MOON.getKey()) {
            mBinding.fl.setPadding(0, 0, 0, 0);
            if (null == homeTabFragment) {
                homeTabFragment = new HomeTabFragment();
                transaction.add(R.id.fl_fragment_container, homeTabFragment);
            } else {
                transaction.show(homeTabFragment);
            }
        }
        // One commit applies the hide, add and show steps together. It is allowed after the state
        // has been saved, so tab jumps from events do not throw.
        transaction.commitAllowingStateLoss();
    }

    private MoonBackTabFragment moonBackTabFragment;
    private HomeTabFragment homeTabFragment;
    private MessageFragment mMessageFragment;
    private ConsultTabFragment mConsultHomeFragment;

    private void hideFragment(FragmentTransaction transaction) {
        if (null != moonBackTabFragment) {
            transaction.hide(moonBackTabFragment);
        }
        if (null != mMessageFragment) {
            transaction.hide(mMessageFragment);
        }
        if (null != mConsultHomeFragment) {
            transaction.hide(mConsultHomeFragment);
        }
        if (null != homeTabFragment) {
            transaction.hide(homeTabFragment);
        }
    }

    private void refreshMsgApi() {
        // Skips the refresh when shake.check returns true for this view id.
        if (shake.check(mBinding.sdvp.getId())) {
            return;
        }
        if (CUtils.isLogin()) {
            updateMsg();
        }
    }

    private void onRequestData() {
        // The version check runs whether or not the user is logged in. User info and the IM
        // connection run only for a logged-in user once the presenter exists.
        onCheckNewVersion();
        if (CUtils.isLogin()) {
            if (null != homePresenter) {
                homePresenter.onRequestUserInfo();
                SPreferencesUtils.putBoolean("ConnectRongYunSuccess", false);   // 初始化融云，缓存是否成功
                onGetCacheTokenAndConnectRongYun();
            }
        }
        matchModel.kyHtmlConfig(this);
    }

    private void onGetCacheTokenAndConnectRongYun() {
        String cacheToken = UserCache.getInstance().getIMToken();
        // Uses the cached IM token. This path expects homePresenter to be set, which onRequestData
        // guarantees before calling it.
        homePresenter.onRongYunConnect(cacheToken);
        JLog.d("onGetCacheTokenAndConnectRongYun");
    }

    @Override
    public void initListener() {
        // Both listeners are removed in onDestroy with the same instances.
        KYNotificationManager.getInstance().addOnGetDeviceTokenListener(onGetDeviceTokenListener);
        KYNotificationManager.getInstance().addOnNotificationListener(onNotificationListener);

        mBinding.audioView.setOnCompletionListener((iMediaPlayer, isError) -> {
            // On completion, the duration is stored as the current play time. AUDIO_PLAY_FINISH is
            // set only when playback ended without error, and the completion event carries the
            // error flag either way.
            SPUtils.INSTANCE.putLong("AUDIO_CUR_PlAY_TIME", mBinding.audioView.getDuration());
            if (!isError) {
                SPreferencesUtils.putBoolean(Params.AUDIO_PLAY_FINISH, true);
            }
            EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.AudioCompletionListenerEvent(isError));
        });

        mBinding.audioView.setOnPreparedListener(mp -> EventBus.getDefault().post(new Event.AudioPreparedListenerEvent()));
    }

    //每秒更新时间、进度条
    private Disposable disposable;

    private void runPlayInterval() {
        // Disposes any previous ticker so that only one runs. Otherwise each new track would add
        // another one-second timer.
        if (null != disposable) {
            disposable.dispose();
        }
        // The seconds counter restarts from zero for each track.
        SPreferencesUtils.removeByKey(Params.AUDIO_PLAY_TIME);
        Observable.interval(1, TimeUnit.SECONDS)
                .compose(CUtils.schedulersTransformer)
                .subscribe(new SimpleObserver<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long tick) {
                        // Also marks the track finished when a tick finds the position equal to
                        // the duration.
                        if (mBinding.audioView.getCurrentPosition() == mBinding.audioView.getDuration()) {
                            SPreferencesUtils.putBoolean(Params.AUDIO_PLAY_FINISH, true);
                        }
                        // 当前是否是在播放可供给hht页面获取是否播放 正,暂停
                        SPUtils.INSTANCE.putBoolean("audio_is_play", mBinding.audioView.isPlaying());
                        if (mBinding.audioView.isPlaying()) {
                            int playTime = mBinding.audioView.getCurrentPosition();
                            SPreferencesUtils.putLong(Params.PLAY_TIME, playTime);
                            EventBus.getDefault().post(new Event.PlayStatusEvent(mBinding.audioView)); //更新时间、进度条
                            // Counts seconds of actual playback, since it only advances on ticks
                            // while playing. Forty ticks with ten paused leave the counter at 30.
                            long countTime = SPreferencesUtils.getLong(Params.AUDIO_PLAY_TIME, 0);
                            SPreferencesUtils.putLong(Params.AUDIO_PLAY_TIME, countTime + 1);
                            // 给 hht 方法时间缓存,每秒缓存赋值
                            SPUtils.INSTANCE.putLong("AUDIO_CUR_PlAY_TIME", mBinding.audioView.getCurrentPosition());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private final int RECORD_PERMISSION_STORAGE_CAMERA = 9;

    @AfterPermissionGranted(RECORD_PERMISSION_STORAGE_CAMERA)
    private void onRequestPermission() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // If storage permission is already held, it only logs; otherwise it asks.
        // @AfterPermissionGranted makes EasyPermissions call this method again once request 9 is
        // fully granted.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            LogUtils.e("已经获取权限");
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RECORD_PERMISSION_STORAGE_CAMERA, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches to onPermissionsGranted, onPermissionsDenied and the
        // annotated method. Request code 100 additionally records the app install.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (requestCode == 100) {
            UMUtils.trackAppInstall(this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissionsList) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> permissionsList) {
        // A denial that includes READ_PHONE_STATE is remembered as false.
        if (!CollectionUtil.isEmpty(permissionsList) && permissionsList.contains(Manifest.permission.READ_PHONE_STATE)) {
            SPUtils.INSTANCE.putBoolean(Params.READ_PHONE_STATE, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. Result 333, result 222 and every other result each post
        // a different event.
        if (requestCode == 1) {
            if (resultCode == 333) {
                EventBus.getDefault().post(new Event.ArchivesSuccessEvent());
            } else if (resultCode == 222) {
                EventBus.getDefault().post(new Event.ChatAgreementEvent());
            } else {
                EventBus.getDefault().post(new Event.setChatMsgEvent());
            }
        }
    }

    @Override
    public void onRefreshClick(View v, int position) {
        // The moon back tab has no refresh. Consult and moon refresh their fragments, which exist
        // once switchFragment has shown those tabs.
        if (position == EHomeTabStatus.MOONBACK.getKey()) {
        } else if (position == EHomeTabStatus.CONSULT.getKey()) {
            mConsultHomeFragment.refresh();
        } else if (position == EHomeTabStatus.MOON.getKey()) {
            homeTabFragment.refresh();
        }
    }

    @Override
    public void onTabSelected(View v, int position) {
        onTabItemSelected(position);

    }

    private void onTabItemSelected(int position) {
        // newTabbg is hidden on every tab except consult.
        if (position == EHomeTabStatus.MESSAGE.getKey()) {
            mBinding.newTabbg.setVisibility(View.GONE);
        } else if (position == EHomeTabStatus.MOONBACK.getKey()) {
            mBinding.newTabbg.setVisibility(View.GONE);
        } else if (position == EHomeTabStatus.MOON.getKey()) {
            mBinding.newTabbg.setVisibility(View.GONE);
        }
        // Entering moon back posts whether either floating play window is visible.
        // onPlayMinStatusEvent then moves the talk float window accordingly.
        if (position == EHomeTabStatus.MOONBACK.getKey()) {
            if (!PlayAudioWindowManager.getInstance().isShow() && !PlayWindowManager.getInstance().isShow()) {
                EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.PlayMinStatusEvent(false));
            } else {
                EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.PlayMinStatusEvent(true));
            }
        }
        switchFragment(position);
        // boolReturn is true right after a login or logout event. While it is set, tab changes
        // skip CUtils.pushOpen, until onResume clears it.
        if (boolReturn) {
        } else {
            CUtils.pushOpen(mActivity);
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (null == event) {
            return;
        }
        switch (event.eventType) {
            case TOKEN_ERROR: {
                UserCache.getInstance().logout();
                // Re-selects the current tab only when this activity is on top.
                if (ActivityManager.getInstance().currentActivity() == this) {
                    toCurrentItem();
                }
                break;
            }
            case MODIFY_PROFILE_SUCCESS:
                if (null != homePresenter) {
                    homePresenter.onReQuestUserHome();
                }
                // Both profile outcomes end by clearing the should-update-profile flag.
                onJumpAfterLogin();
                break;
            case MODIFY_PROFILE_CANCEL:
                onJumpAfterLogin();
                break;
            case LOGIN_SUCCESS: {
                // Keeps the next tab change from calling pushOpen.
                boolReturn = true;
                onLoginSucc();
            }
            break;
            case LOG_OUT: {
                // Logout zeroes the launcher badge and the moon back count, reselects the current
                // tab, tells Flutter, and closes the drawer if it is open.
                BadgeNumberManager.from(this).setBadgeNumber(0);
                boolReturn = true;
                mBinding.customTabContainer.updateMsgCount(EHomeTabStatus.MOONBACK.getKey(), 0);
                toCurrentItem();
                FlutterNotification.INSTANCE.postToFlutter("Logout","");
                if (mBinding.drawer.isOpen()) {
                    mBinding.drawer.close();
                }
                break;
            }
            case RESET_PASSWORD_SUCCESS: {
                UserCache.getInstance().logout();
            }
            default:
                break;
        }
    }

    private void onJumpAfterLogin() {

        // Clears the flag only when it is set.
        if (UserCache.getInstance().isShouldUpdateProfile()) {
            UserCache.getInstance().setShouldUpdateProfile(false);
        }
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back is handled in this order of priority: a visible bg view swallows the press,
            // then the more-label panel is dismissed, then the topic hint is cleared. Only when
            // none of them applies does the exit check run.
            if (mBinding.bg.isShown()) {

            } else if (mBinding.cMoreLabel.isShow()) {
                mBinding.cMoreLabel.dismiss();
            } else if (mBinding.llTopicHint.isShown()) {
                mBinding.llTopicHint.removeAllViews();
                mBinding.llTopicHint.setVisibility(View.GONE);
            } else {
                // The exit needs two presses within 2000 ms. A press at T shows the hint, a press
                // at T+1500 exits, and a press at T+2500 shows the hint again.
                if ((System.currentTimeMillis() - firstTime) > 2000) {
                    com.dalnotra.kotlin.utils.ToastUtils.showShort("再按一次退出程序");
                    firstTime = System.currentTimeMillis();
                } else {
                    // Before killing the process, it logs the exit, flushes analytics records,
                    // ends any open page exposure, stops the socket service, stops playback and
                    // both float windows, and finishes every activity.
                    UMUtils.event(new RecordUtils.Append(Records.PTEndType.ZhengChangTuiChu, "home"));
                    UMUtils.onEvent(act, UMParams.AppEnd);
                    onRecord();
                    String exposure = SPUtils.INSTANCE.getString(UMParams.UMExposure);
                    if (!TextUtils.isEmpty(exposure)) {
                        UMUtils.onPageEnd(exposure);
                        SPUtils.INSTANCE.clear(UMParams.UMExposure);
                    }
                    SocketBinder.Companion.getInstance().stopService(this);

                    EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.AudioStopPlayBackEvent(true));
                    PlayWindowManager.getInstance().destroyFloatWindow();
                    PlayAudioWindowManager.getInstance().destroyFloatWindow();
                    ActivityManager.getInstance().finishAllActivity();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
            // Every back ACTION_DOWN is consumed here, so the base class never receives it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set by login and logout events, and cleared in onResume.
     */
    private boolean boolReturn = false;

    public void onLoginSucc() {
        bool = true;//允许重连设置为true
        onRequestInfo();
    }

    private void onRequestInfo() {
        if (null != homePresenter) {
            homePresenter.onReQuestUserHome();
        }
    }

    /**
     * Allows one token-error toast. Cleared after a token error and set again on login success.
     */
    boolean bool = true;

    /**
     * 从服务器获取 token
     */
    private void onGetTokenFromServer() {
        if (null != homePresenter) {
            homePresenter.getIMTokenFromServer();
        }
    }

    private RxTimerHelper rxTimerHelper;

    public void onRequestUserHomeSuccess(UserInfoModel infoModel) {
        // Only the phone number is taken from the user home info.
        if (null != infoModel) {
            CUtils.setUserPhone(infoModel.getMobile());
        }
    }

    public void onLogOutSuccess() {
        ToastUtils.showShort("账号在其他设备登录～");    // 未登录去登录界面
        LoginManager.getInstance().onLogout();
        LoginManager.getInstance().isLogin(mActivity);
    }

    public void onLogOutError(Throwable t) {
        LogUtils.e("登出失败 " + t.getMessage());
    }

    public void onRequestUserInfoSuccess(UserInfoModel userInfoModel) {
        if (null == userInfoModel) {
            return;
        }
        // Stores the admin flag, then starts the device id, push registration chain.
        KYCache.getInstance().setNewsAdmin(userInfoModel.isNewsAdmin());

        onGetDeviceId();    // 获取 deviceId
    }

    MediaPlayer bgMusicPlayer;
    MediaPlayer callPlayer;
    /**
     * True only between the prepared callback and a stop. Stop requests need both this flag and
     * isPlaying.
     */
    private boolean bgMusicPrepared = false;

    private void callRelease() {
        // Stops, releases and nulls the player, so callRelease can run any number of times.
        if (null != callPlayer) {
            callPlayer.stop();
            callPlayer.release();
            callPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made during setup: the listener singletons, media players, play
        // ticker, receivers and notification listeners, then releases the play helper and the
        // Flutter config.
        super.onDestroy();
        MessageModule.INSTANCE.removeMessageCallBackListener(this);
        FlutterNotification.INSTANCE.remove();
        IMManager.INSTANCE.removeIMUnReadListener(this);
        if (null != bgMusicPlayer) {
            bgMusicPlayer.stop();
            bgMusicPlayer.release();
            bgMusicPlayer = null;
        }
        callRelease();
        if (null != disposable) {
            disposable.dispose();
        }
        if (null != headsetPlugReceiver) {
            // Unregisters only when the receiver was registered, which registerHeadsetPlugReceiver
            // does in onCreate.
            unregisterReceiver(headsetPlugReceiver);
        }
        if (null != onGetDeviceTokenListener) {
            KYNotificationManager.getInstance().removeChatMsgListener(onGetDeviceTokenListener);
        }
        if (null != onNotificationListener) {
            KYNotificationManager.getInstance().removeNotificationListener(onNotificationListener);
        }
        KYNetStatusHelper.getInstance().unGlobalReceiver();
        NetObserver.getInstance().unregister(netStatusReceiver);
        PlayHelper.INSTANCE.release();
        FlutterConfig.getInstance().release();
    }

    @Override
    public void finish() {
        super.finish();
    }

    private HeadsetPlugReceiver headsetPlugReceiver;
    private NetStatusReceiver netStatusReceiver;

    // 注册耳机插拔广播
    private void registerHeadsetPlugReceiver() {
        // Listens only for ACTION_HEADSET_PLUG. The receiver is kept in a field for unregistering
        // in onDestroy.
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, filter);
    }

    @Override
    public void onScreenShot(Uri path) {
        // Opens the share dialog with the screenshot's URI in place of any image.
        ScreenShotShareDialog dialog = new ScreenShotShareDialog(this, null, null);
        dialog.replaceImageUri(path);
        dialog.show();
    }

    @Override
    protected void onSettingToolbar() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatReplyEvent(Event.ChatReplyEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 13) {
            EventBus.getDefault().post(new Event.setChatMsgEvent());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With a stored user id, this refreshes the alias. A doctor alias marks the account as
        // consult, which sends unread dots to the consult tab.
        if (!TextUtils.isEmpty(AppCache.getInstance().getUserId())) {
            LoginModule.INSTANCE.getUserInfo(AppCache.getInstance().getUserId(), new UserAliasListener() {
                @Override
                public void onGetUserAlias(UserAlias alias) {
                    LoginModule.INSTANCE.setMIsConsult(NewDomainLoginDataKt.userAliasIsDoctor(alias));
                    LoginModule.INSTANCE.setUserAlias(alias);
                }
            }, false);
        }
        // The login prompt is shown only once per install, 500 ms after the first resume. The flag
        // is written before the delayed call.
        boolean isShowAlertLogin = KYCache.getInstance().getHasShowLoginView();
        //判断是否首次弹出登录界面
        if (!isShowAlertLogin) {
            LogUtils.i("首次 弹出登录界面");
            KYCache.getInstance().cacheHasShowLoginView(true);
            mBinding.customTabContainer.postDelayed(() -> LoginHelper.checkLoginFirst(mActivity), 500);
        } else {
            LogUtils.i("打开app，不弹出登录界面");
        }

        // Sends the socket user-init message 1200 ms after resume. Any exception from send is only
        // printed.
        mBinding.flFragmentContainer.postDelayed(() -> {
            try {
                SocketUtils.INSTANCE.send(WebSApiKt.userInit());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 1200);

        //保存Token
        SPUtils.INSTANCE.putString("token", CUtils.getToken());
        SPUtils.INSTANCE.putString("user_id", CUtils.getUserId());
        // The user JSON is stored under CACHE_USER_JSON followed by the user id, one entry per
        // user.
        SPUtils.INSTANCE.putString(SPConstants.CACHE_USER_JSON + CUtils.getUserId(), UserCache.getInstance().getUserInfoStr());

        if (boolReturn) {
            boolReturn = false;
        }
        // If a shared link was routed and the stored link's path is non-empty and lacks "/home",
        // the link is cleared and the rest of resume is skipped, including push links and the
        // unread refresh. For example, a path "/topic/1" returns early, while "/home" continues.
        if (hasHandle) {
            boolean isFromShare = false;
            if (!TextUtils.isEmpty(linkUrl)) {
                String urlPath = KYStringUtils.getPathFromUri(Uri.parse(linkUrl));    // path
                isFromShare = !TextUtils.isEmpty(urlPath) && !urlPath.contains("/home");
            }
            if (isFromShare) {
                SPreferencesUtils.putBoolean(Params.LINKURL, false);
                linkUrl = "";
                return;
            }
        }
        // Clears the handled flag, so the next resume runs the full path.
        hasHandle = false;
        CUtils.pushOpen(mActivity);
        updateMsg();

        // Follows a push link saved while the app was in the background. The key is cleared first,
        // so the link is followed once.
        linkUrl = SPUtils.INSTANCE.getString("push_url");
        if (!TextUtils.isEmpty(linkUrl)) {
            SPUtils.INSTANCE.clear("push_url");
            onNotificationJump(linkUrl);
        }

        // The VIP config, company info and user home are fetched only for a logged-in user.
        if (AppCache.getInstance().isLogin()) {
            matchModel.configVip(this);
            userModel.getCompanyMine(this);
            onReQuestInfo();
        }
    }

    public void onReQuestInfo() {
        h5Act();
        // The user home response is turned into a PubUser and cached as the login user. A null
        // entity wrapper is skipped.
        ApiTransformer.getUserHome(new HashMap<String, String>(), UserInfoModel.class)
                .subscribe(new MyObserver<BaseEntity<UserInfoModel>>() {
                    @Override
                    public void onNext(BaseEntity<UserInfoModel> baseEntity) {
                        super.onNext(baseEntity);
                        if (null != baseEntity) {
                            PubUser pubUser = BeanTransUtils.toPubUserModel(baseEntity.getEntity());
                            UserCache.getInstance().cacheLoginUser(pubUser);
                        }
                    }
                });
    }

    private void toCurrentItem() {
        // Highlights and shows the tab last passed to switchFragment.
        mBinding.customTabContainer.setCurrentItem(mCurrSelection);
        switchFragment(mCurrSelection);
    }


    /**
     * 更新消息
     */
    private synchronized void updateMsg() {
        // Logged out: the badge is set to 0, the second top dot is hidden, and no request is made.
        if (!LoginModule.INSTANCE.isLogin()) {
            set0Msg();
            return;
        }
        if (null != mMessageFragment) {
            mMessageFragment.hideTopRed(0);
            mMessageFragment.hideTopRed(1);
        }
        // Dots are hidden first and re-shown only when the server still reports unread items.
        mBinding.customTabContainer.hidePoint(EHomeTabStatus.MESSAGE.getKey());    // 隐藏消息红点提示
        new NewDomainMessageUnReadNumApiImpl().requestBindActivityNewDomain(new NewDomainHttpCallBack<UnReadMsgNumBean>(UnReadMsgNumBean.class, null) {
            @Override
            public void onRequestSuccess(UnReadMsgNumBean result) {
                if (result != null) {
                    // An unread flag or a pending ask shows the message tab dot.
                    if (result.getUnreadData().hasUnReadData() || result.getMyAsk()) {
                        needShow = true;
                        mBinding.customTabContainer.showPoint(EHomeTabStatus.MESSAGE.getKey());    // 显示有消息列表红点提示
                    }
                }
                // Runs after any response, so the IM total count is asked for even when the server
                // result is null.
                IMManager.INSTANCE.getTotalUnreadMessageCount();
            }
        }, this);
        MessageModule.INSTANCE.getMessageCount(null);
    }

    private boolean needShow = false;

    private void set0Msg() {
        BadgeNumberManager.from(this).setBadgeNumber(0);
        if (null != mMessageFragment) {
            mMessageFragment.hideTopRed(1);
        }
    }

    private Event.TimeStart timeStart;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowADEvent(Event.hideStatusHeight event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 24) {
            StatusBarUtil.translucentStatus(mActivity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToRecommendTopicFragmentEvent(com.dalnotra.kotlin.commom.eventbus.Event.ToRecommendTopicFragment event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 32) {
            EventBus.getDefault().postSticky(new Event.SetCurrentItemEvent(3));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMoreLabelFragmentEvent(Event.showMoreLabelFragment event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 29) {
            mBinding.cMoreLabel.show(event.newsLabelBean, event.pos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToLoginActEvent(Event.ToLoginAct event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 62) {
            UserCache.getInstance().logout();
            ActivityBridge.toLoginActivity(mActivity, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraiseEvent(com.dalnotra.kotlin.commom.eventbus.Event.PraiseEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 30) {
            DbUtils.setChatMsgPraise(event.uuid, event.heart);
            EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.ChatRefreshEvent(event.uuid));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToLoginActEvent(com.dalnotra.kotlin.commom.eventbus.Event.ToLoginActEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 35) {
            SPUtils.INSTANCE.clear("user_id");
            SocketBinder.Companion.getInstance().stopService(this);
            ActivityBridge.toLoginActivity(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowTopicHintEvent(Event.ShowTopicHintEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 212) {
            TopicHintView.show(mBinding.llTopicHint, act);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallConnectEvent(Event.CallConnect event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 48) {
            // Marks a call in progress and restarts the seconds counter at 0.
            SPreferencesUtils.putBoolean("CALLING", true);
            //计时：时分秒
            SPreferencesUtils.putInteger("timeCall", 0);
            // The helper and the TimeStart event are created on the first call. Later calls
            // dispose the running interval first, so only one counter ticks.
            if (timeHelper == null) {
                timeHelper = RxScheduledHelper.getInstance();
                timeStart = new Event.TimeStart();
            } else {
                timeHelper.dispose();
            }
            timeHelper.interval(1000, l -> {
                if (shakeTime == null) {
                    shakeTime = new AntiShakeTime();
                }
                // A tick is skipped when shakeTime.check() returns true.
                if (shakeTime.check()) {
                    return;
                }
                // The value read now is written back plus one 100 ms later, with the same
                // TimeStart instance posted each time. From 0, three counted ticks leave
                // "timeCall" at 3.
                int tc = SPreferencesUtils.getInteger("timeCall", 0);
                mBinding.btn.postDelayed(() -> {
                    SPreferencesUtils.putInteger("timeCall", tc + 1);
                    EventBus.getDefault().post(timeStart);
                }, 100);
            });
        }
    }

    private RxScheduledHelper timeHelper;
    protected AntiShakeTime shakeTime;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEndEvent(Event.CallEnd event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 50) {
            // Stops the seconds counter before clearing the CALLING flag.
            if (timeHelper != null) {
                timeHelper.dispose();
            }
            callEnd();
        }
    }

    private void callEnd() {
        SPreferencesUtils.putBoolean("CALLING", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddUserInfoEvent(com.dalnotra.kotlin.commom.eventbus.Event.AddUserInfoEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 24) {
            if (null != homePresenter) {
                homePresenter.onReceiveMessage(event.id);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSysEvent(Event.RefreshSysEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 100) {
            updateMsg();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChatEvent(com.dalnotra.kotlin.commom.eventbus.Event.RefreshChatEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 101) {
            updateMsg();
        }
    }

    private final MatchModel matchModel = new MatchModel();
    private final UserModel userModel = new UserModel();
    private final Model model = new Model();
    private final PlanModel planModel = new PlanModel();


    @Override
    public void doBusiness() {
        String filesDir = Storage.getInstance().getWebHtmlFile();    //从asset中拷贝到私有目录
        // The web and ads asset folders are copied to private storage only when the target is
        // missing, so existing files are never overwritten here.
        if (!FileUtils.isFileExists(new File(filesDir))) {
            CUtils.copyFilesFassets(mContext, "web", filesDir);
        }
        String adPath = Storage.getInstance().getADHtmlFile();
        if (!FileUtils.isFileExists(new File(adPath))) {
            CUtils.copyFilesFassets(mContext, "ads", adPath);
        }

        // The JS-download flag is set to false at every start. It becomes true only through the
        // web.zip path in startDownloadAdTemplate.
        SPreferencesUtils.putBoolean(Params.IS_JS_DOWNLOAD_DATA_FINISH, false);

        initDownloadService();
        onRequestData();
        ApiHelper.getInstance().onCheckTimeDiff();
        // One second after setup, posts HideBgEvent.
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(tick -> EventBus.getDefault().post(new Event.HideBgEvent()));
    }

    private String linkUrl;

    private void setCurrentItem(String type, int type2) {
        if (TextUtils.isEmpty(type)) {
            return;
        } else {
            // "community" selects moon back and "consult" selects consult. Every other non-empty
            // value, "plan" included, selects moon. Both the fragment and the tab highlight
            // change.
            switch (type) {
                case "community"://社区
                    switchFragment(EHomeTabStatus.MOONBACK.getKey());
                    mBinding.customTabContainer.setCurrentItem(EHomeTabStatus.MOONBACK.getKey());
                    break;
                case "consult"://咨询
                    switchFragment(EHomeTabStatus.CONSULT.getKey());
                    mBinding.customTabContainer.setCurrentItem(EHomeTabStatus.CONSULT.getKey());
                    break;
                default:
                    switchFragment(EHomeTabStatus.MOON.getKey());
                    mBinding.customTabContainer.setCurrentItem(EHomeTabStatus.MOON.getKey());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowBg(com.dalnotra.kotlin.commom.eventbus.Event.ShowBg event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 47) {
            mBinding.bg.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideBg(com.dalnotra.kotlin.commom.eventbus.Event.HideBg event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 48) {
            mBinding.bg.setVisibility(View.GONE);
        }
    }


    private MeditationModel meditationModel;

    private void postMeditationStudy(String id) {
        // Every exit path posts SaveIsShowCard, whether or not a report is sent.
        if (!CUtils.isLogin()) {
            EventBus.getDefault().post(new Event.SaveIsShowCard());
            return;
        }
        String playId = SPreferencesUtils.getString(Params.AUDIO_PLAY_ID);
        // Starting the track that is already stored sends no report.
        if (!TextUtils.isEmpty(id) && TextUtils.equals(id, playId)) {
            EventBus.getDefault().post(new Event.SaveIsShowCard());
            return;
        }
        if (null == meditationModel) {
            meditationModel = new MeditationModel();
        }
        // With no stored track, there is nothing to report.
        if (TextUtils.isEmpty(playId)) {
            EventBus.getDefault().post(new Event.SaveIsShowCard());
            return;
        }

        // Reports the previous track with its seconds counter, current position and finished flag.
        // AudioStartEvent calls this before runPlayInterval clears the counter and 300 ms before
        // the new id is stored, so the values read here still belong to the old track.
        long countTime = SPreferencesUtils.getLong(Params.AUDIO_PLAY_TIME, 0);
        meditationModel.postMeditationStudy(playId, countTime, mBinding.audioView.getCurrentPosition(), SPreferencesUtils.getBoolean(Params.AUDIO_PLAY_FINISH, false)).subscribe(new cc.velnomex.kymeditation.fennotra.http.NetObserver<MeditationStudyBean>(this, false) {
            @Override
            public void onError(Throwable e) {
                // On error the seconds counter is cleared, but the play id is kept.
                super.onError(e);
                EventBus.getDefault().post(new Event.SaveIsShowCard());
                SPreferencesUtils.removeByKey(Params.AUDIO_PLAY_TIME);
            }

            @Override
            public void onComplete(MeditationStudyBean kyResult) {
                super.onComplete(kyResult);
                try {
                    if (kyResult.isSuc()) {
                        MeditationStudyBean.ResultBean.CardBean card = kyResult.getResult().getCard();
                        if (card == null) {

                        } else {
                            // The card page opens only when show-card is enabled (default true),
                            // no play window is showing, and shake.check() returns false.
                            if (SPreferencesUtils.getBoolean(Params.IS_SHOW_CARD, true)) {//默认显示打卡页面
                                if (!PlayWindowManager.getInstance().isShow()) {//如果播放窗口显示则不进入打卡页面
                                    if (!shake.check()) {
                                        Intent intent = new Intent(getApplicationContext(), MeditationCardAct.class);
                                        intent.putExtra("id", playId);
                                        intent.putExtra("Parcelable", card);
                                        ToActUtils.toAct(HomeActivity.this, intent);
                                    }
                                }
                            }
                        }
                        // After a successful report, all stored play keys are removed, so the next
                        // start does not report this track again.
                        SPreferencesUtils.removeByKey(Params.AUDIO_PLAY_ID);
                        SPreferencesUtils.removeByKey(Params.AUDIO_PLAY_TIME);
                        SPreferencesUtils.removeByKey(Params.AUDIO_PLAY_FINISH);

                        SPreferencesUtils.removeByKey(Params.PLAY_TIME);
                        SPreferencesUtils.removeByKey(Params.PLAY_TIME_ALL);

                    }
                    EventBus.getDefault().post(new Event.SaveIsShowCard());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToHomeActEvent(Event.ToHomeActEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 125) {
            setCurrentItem(event.homeType, event.type);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAvatarFrameHintEvent(Event.ShowAvatarFrameHintEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 140) {
            ToActUtils.toActPutJson(mActivity, TraHintAct.class, event.str);
            act.overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AudioSeekToEvent(Event.AudioSeekToEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 143) {
            mBinding.audioView.seekTo(event.progress);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AudioTo15Event(Event.AudioTo15Event event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 152) {
            // Skips forward by 15000 ms. From 40000 the target is 55000.
            mBinding.audioView.seekTo(mBinding.audioView.getCurrentPosition() + 15000);
        }
    }

    private H5ActBean.ResultBean h5ResultBean;
    private CH5ActDialog ch5ActDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowH5ActEvent(Event.ShowH5ActEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 224) {
            // Re-shows the last activity popup only when the dialog and a result exist and the
            // dialog is not already showing.
            if (null != ch5ActDialog && h5ResultBean != null && !ch5ActDialog.isShow()) {
                ch5ActDialog.builder(h5ResultBean.getPopup().getImage(), h5ResultBean.getPopup().getUrl(), h5ResultBean.getId() + "").show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AudioBack15Event(Event.AudioBack15Event event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 153) {
            // Skips back by 15000 ms. From 40000 the target is 25000.
            mBinding.audioView.seekTo(mBinding.audioView.getCurrentPosition() - 15000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToVideoActEvent(Event.ToVideoActEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 219) {
            Intent intent = new Intent(mContext, VideoAct.class);
            intent.putExtra("url", event.url);
            intent.putExtra("progress", event.progress);
            intent.putExtra("status", event.isPlay ? 1 : 0);
            ToActUtils.toAct(act, intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AudioStopPlayBackEvent(com.dalnotra.kotlin.commom.eventbus.Event.AudioStopPlayBackEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 0x9a) {
            // Stopping reports the current track, since a null id never matches the stored one.
            // Playback and the ticker stop only when stopPlay is set.
            postMeditationStudy(null);
            if (event.stopPlay) {
                mBinding.audioView.stopPlayback();
                if (null != disposable) {
                    disposable.dispose();
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AudioStartEvent(com.dalnotra.kotlin.commom.eventbus.Event.AudioStartEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 0x9b) {
            // The order matters. The old track is reported first, then playback and the ticker
            // start, and the new id is stored 300 ms later so the report still sees the previous
            // id.
            postMeditationStudy(event.id);
            mBinding.audioView.start();
            runPlayInterval();
            mBinding.audioView.postDelayed(() -> {
                SPreferencesUtils.putString(Params.AUDIO_PLAY_ID, event.id);
            }, 300);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ToPlanIngActEvent(Event.ToPlanIngActEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 201) {
            String id = event.id;
            String childId = event.childId;
            planModel.getPlanDetail(id, null)
                    .subscribe(new cc.velnomex.kymeditation.fennotra.http.NetObserver<PlanDetailBean>(this) {
                        @Override
                        public void onComplete(PlanDetailBean kyResult) {
                            super.onComplete(kyResult);
                            PlanDetailBean.Result result = kyResult.getResult();
                            if (result != null) {
                                List<PlanDetailBean.Result.SubPlansBean> subPlans = result.getSub_plans();
                                int size = subPlans.size();
                                for (int x = 0; x < size; x++) {
                                    List<PlanDetailBean.Result.SubPlansBean.ListBean> list = subPlans.get(x).getList();
                                    int listSize = list.size();
                                    for (int y = 0; y < listSize; y++) {
                                        PlanDetailBean.Result.SubPlansBean.ListBean listBean = list.get(y);
                                        // With childId null, the first item of the first sub-plan
                                        // matches. Otherwise the first item whose id equals
                                        // childId does, and the loop returns after one jump.
                                        if (listBean.getId().equals(childId) || childId == null) {
                                            Intent intent = new Intent();
                                            // Builds the practice path from the order id and item
                                            // index. Order 7 with index 2 gives
                                            // "practice?order_id=7&index=2".
                                            intent.putExtra(Params.URL, "practice" + String.format("?order_id=%s&index=%s", result.getOrder_id(), listBean.getIndex()));
                                            CUtils.toWebAct(act, intent);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 播放/停止 bg 背景音频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AudioStopPlayBgMusicEvent(com.dalnotra.kotlin.commom.eventbus.Event.AudioStopPlayBgMusicEvent event) {
        String bgUrl = event.bgUrl;
        // An empty URL stops the music, but only if it is both playing and prepared.
        if (TextUtils.isEmpty(bgUrl)) {
            if (null != bgMusicPlayer && bgMusicPlayer.isPlaying() && bgMusicPrepared) {
                bgMusicPlayer.stop();
                bgMusicPlayer.release();
                bgMusicPlayer = null;
                bgMusicPrepared = false;
                EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.AudioStopPlayBgMusicStatusEvent(false));
            }
        } else {
            // A non-empty URL starts looping playback when no player exists. Playback begins in
            // the prepared callback, which also posts status true.
            if (null == bgMusicPlayer) {
                bgMusicPlayer = new MediaPlayer();
                try {
                    bgMusicPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
                    bgMusicPlayer.setDataSource(bgUrl);
                    bgMusicPlayer.setLooping(true);
                    bgMusicPlayer.setOnPreparedListener(mp -> {
                        bgMusicPrepared = true;
                        mp.start();
                        EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.AudioStopPlayBgMusicStatusEvent(true));
                    });
                    bgMusicPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // With a player already present, a non-empty URL stops it. Two events with a
                    // URL therefore start and then stop the music. While the player is still
                    // preparing, neither check passes and nothing happens.
                    if (bgMusicPlayer.isPlaying() && bgMusicPrepared) {
                        bgMusicPlayer.stop();
                        bgMusicPlayer.release();
                        bgMusicPlayer = null;
                        bgMusicPrepared = false;
                        EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.AudioStopPlayBgMusicStatusEvent(false));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AudioStartEvent(Event.AudioURIEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 0x9c) {
            SPUtils.INSTANCE.putString("play_id", event.id);
            // The play id is stored and the URL is passed through the app's proxy before playback.
            mBinding.audioView.setVideoURI(Uri.parse(App.getProxy().getProxyUrl(event.url)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioCallEvent(Event.AudioCallEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 204) {
            // Releases any earlier ringtone, then plays the "call.mp3" asset once it is prepared.
            // A failure to open or set it up is only printed.
            callRelease();
            AssetManager assets = getApplication().getAssets();
            try {
                AssetFileDescriptor fileDescriptor = assets.openFd("call.mp3");
                callPlayer = new MediaPlayer();
                try {
                    callPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
                    callPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    callPlayer.setOnPreparedListener(mp -> {
                        mp.start();
                        mp.setVolume(1, 1);
                    });
                    callPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioCallEndEvent(Event.AudioCallEndEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 205) {
            callRelease();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AudioPauseEvent(com.dalnotra.kotlin.commom.eventbus.Event.AudioPauseEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 0x9d) {
            mBinding.audioView.pause();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RequestAudioPlayBtnClickEvent(Event.RequestAudioPlayBtnClickEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 0x9e) {
            EventBus.getDefault().post(new Event.GetAudioPlayBtnClickEvent(mBinding.audioView.isPlaying()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayMinStatusEvent(com.dalnotra.kotlin.commom.eventbus.Event.PlayMinStatusEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 29) {
            // Moves the talk float window only when it exists and is showing.
            TalkFloatWindowManager talkFloatWindowManager = TalkFloatWindowManager.getInstance(act);
            if (talkFloatWindowManager != null && talkFloatWindowManager.isShow()) {
                talkFloatWindowManager.updateY(event.isShow);
            }
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFortuneCardUpdated(FortuneCardUpdated event) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlutterKYCC(com.dalnotra.kotlin.commom.eventbus.Event.RouterEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 38) {
            KYRouter.getInstance().onUniversityRouterJump(this, event.str);
        }
    }

    private Disposable disposableMatchCall;

    /**
     * Disposes any pending subscription and always nulls the field.
     */
    private void closeDisposableMatchCall() {
        if (null != disposableMatchCall) {
            disposableMatchCall.dispose();
        }
        disposableMatchCall = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecord(com.dalnotra.kotlin.commom.eventbus.Event.Record event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 42) {
            onRecord();
        }
    }

    public void onRecord() {
        RecordBean record = new RecordBean();
        // The OS string is "Android", the SDK version name, brand and model joined with "_".
        // System "2" and platform 1 are sent as they stand.
        record.setOs("Android" + DeviceUtils.getSDKVersionName() + "_" + SystemUtil.getDeviceBrand() + "_" + SystemUtil.getSystemModel());
        record.setDevice_id(DeviceIdUtils.getDeviceId(cxt));
        record.setSystem("2");
        record.setPlatform(1);
        List<RecordBean.RecordsBean> records = new ArrayList<>();
        record.setRecords(records);
        List<RecordsDB> list = DbUtils.getRecords();
        // Returns before any upload when no records are stored.
        if (CollectionUtil.isEmpty(list)) return;
        Observable.fromIterable(list)
                .compose(CUtils.applySchedulers())
                .subscribe(new KYBaseObserver<RecordsDB>() {
                    @Override
                    public void onNext(RecordsDB db) {
                        // Each stored row holds one JSON record. Rows that parse to null are
                        // skipped.
                        RecordBean.RecordsBean bean = GsonUtils.getInstance().gson().fromJson(db.getRecord(), RecordBean.RecordsBean.class);
                        if (bean != null) {
                            records.add(bean);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        model.postRecord(record).subscribe(new cc.velnomex.kymeditation.fennotra.http.NetObserver<BaseBean>(null) {
                            @Override
                            public void onComplete(BaseBean kyResult) {
                                super.onComplete(kyResult);
                                // Stored records are deleted only after the server accepts the
                                // upload. A failed post keeps them for the next call.
                                if (kyResult.isSuc()) {
                                    DbUtils.delRecords();
                                }
                            }
                        });
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecBannerJumpEvent(com.dalnotra.kotlin.commom.eventbus.Event.RecBannerJumpEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 61) {
            KYRouter.getInstance().onUniversityRouterJump(act, event.url, event.urlType);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUmengPushAgentEvent(com.dalnotra.kotlin.commom.eventbus.Event.UmengPushAgentEvent event) {
        // Sticky, so a token posted before this activity registered still arrives. It is stored
        // for the push alias, cached, passed to KYNotificationManager's token listeners, and then
        // removed.
        JLog.d("deviceToken : " + event.token);
        deviceTokenPush = event.token;
        KYCache.getInstance().onCacheDeviceToken(event.token);
        KYNotificationManager.getInstance().notifyDeviceTokenReceived(event.token);
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onADClickEvent(com.dalnotra.kotlin.commom.eventbus.Event.ADClickEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 62) {
            UMUtils.event(new RecordUtils.V3ClkComBanner(event.id));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshMsgEvent(com.dalnotra.kotlin.commom.eventbus.Event.RefreshMsgEvent event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 87) {
            refreshMsgApi();
        }
    }

    /**
     * 登出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOut(com.dalnotra.kotlin.commom.eventbus.Event.LoginOut event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 41) {
            // 清除Flutter用户信息，清除当前用户缓存数据，清除内存中的缓存数据
            FlutterNotification.INSTANCE.postToFlutter("Logout","");
            // Clears Flutter's user, the stored token, the user cache and the memory cache.
            SPUtils.INSTANCE.clear("token");
            UserCache.getInstance().logout();
            UserCache.getInstance().clear();
            KYCache.getInstance().clearMemoryCache();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelVoteEvent(com.dalnotra.kotlin.commom.eventbus.Event.Share event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 105) {
            // isPYQ picks the first share flag. Title, subtitle, image and URL are passed
            // unchanged.
            if (event.isPYQ) {
                ShareUtils.doShare(act, true, event.shareTitle, event.shareSub, event.shareImage, event.shareUrl);
            } else {
                ShareUtils.doShare(act, false, event.shareTitle, event.shareSub, event.shareImage, event.shareUrl);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKYRouterEvent(com.dalnotra.kotlin.commom.eventbus.Event.KYRouter event) {
        if (null == event) {
            return;
        }
        if (event.getTag() == 105) {
            onNotificationJump(event.router);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpLoadSDKLog(com.dalnotra.kotlin.commom.eventbus.Event.UpLoadSDKLog event) {
        FeedbackPresenter feedbackPresenter = new FeedbackPresenter();
        feedbackPresenter.initOssService();
        // After the SDK log uploads, its URL is sent as automatic feedback of type 5.
        feedbackPresenter.uploadAgoraSDKLog(url -> {
            feedbackPresenter.onFeedback(5, "",
                    "自动上传声网日志URL ：" + url, null);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(com.dalnotra.kotlin.commom.eventbus.Event.PayEvent event) {

        String defend = event.id;
        String type = event.type;
        TeaPartyUtil.INSTANCE.orderPay(this,defend,type);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(com.dalnotra.kotlin.commom.eventbus.Event.ToWriteExamH5 event) {
        SPreferencesH5Utils.putUserString("app-plan-writing-info", event.json);
        ToActUtils.toWebAct(act, WebViewAct.class, NetApi.H5_WRITING);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDrawerStatus(com.dalnotra.kotlin.commom.eventbus.Event.DrawerEvent event) {
        // Opens or closes the drawer in code, the only way to open it while it is locked closed.
        if (event.isOpen()) {
            mBinding.drawer.open();
        } else {
            mBinding.drawer.close();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDrawerStatus(ProfileUpdatedEvent event) {
        UserAlias userAlias = LoginModule.INSTANCE.currentAccount();
        if (userAlias == null) {
            return;
        }
        // Reloads only the avatar after a profile change. Name and id refresh the next time the
        // drawer opens.
        Glide.with(this).asBitmap().load(userAlias.getAvatar()).into(mBinding.drawerIcon);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFlSearch(FlutterSearch event) {
        // Opens the Flutter search page "fl/search" with no arguments.
        FlutterRouter.toPage(this,"fl/search",null, MFlutterAct.class);
    }

}
