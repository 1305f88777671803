/*
 * Sets up the application process. onCreate configures shared singletons, the HTTP layer, the
 * socket callback and the consult modules, then calls initData, which does nothing until the
 * stored agreement flag is set; after that it starts device id, analytics, push, crash reporting
 * and the IM and login wiring. A started-activity counter, read by getCount and updated by a
 * lifecycle callback, turns the first start and the last stop into foreground and background
 * events. Login spreads the tokens to caches, request configs, the socket and IM;
 * clearOutLoginData tears them down before startNewActivity relaunches HomeActivity as a fresh
 * task.
 */
package cc.velnomex.kymeditation;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import cc.velnomex.ky.KYAppModule;
import cc.velnomex.ky.base.KYAppConfig;
import cc.velnomex.ky.flutter.FlutterConfig;
import cc.velnomex.ky.flutter.FlutterNotification;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.helper.LoginManager;
import cc.velnomex.kymeditation.business.helper.MatisseKyAppHelper;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.BaseApp;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.UrlProxy;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.dialogs.NewUserRechargeDialog;
import cc.velnomex.kymeditation.lifecircle.ActivityLifeCircleCallbackImpl;
import cc.velnomex.kymeditation.network.ServiceGenerator;
import cc.velnomex.kymeditation.umeng.KYMessageHandler;
import cc.velnomex.kymeditation.umeng.KYUmengNotificationClickHandler;
import cc.velnomex.kymeditation.utils.AppUtils;
import com.blankj.utilcode.util.Utils;

import com.app.component.app.AppManager;
import com.dalnotra.kotlin.commom.AppConfig;
import com.dalnotra.kotlin.commom.Constant;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.notice.AddToIMBlackList;
import com.dalnotra.kotlin.user.UserUtils;
import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.DeviceIdUtils;
import com.dalnotra.kotlin.utils.IdentityMark;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.ServerUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.websocket.WebSApiKt;
import com.dalnotra.kotlin.websocket.WebSEvent;
import com.dalnotra.kotlin.widget.refreshlayout.RecycleFooter;
import com.dalnotra.kotlin.widget.refreshlayout.RecycleHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.danikula.videocache.HttpProxyCacheServer;
import com.velnomex.kyconsult.GlobalConsultIMReceiveMsgListener;
import com.velnomex.kyconsult.api.HttpFeedbackApi;
import com.velnomex.kyconsult.common.util.KYConsultModule;
import com.velnomex.kyconsult.module.chat.helper.IVoiceCallManager;
import com.velnomex.kyconsult.module.message.AgreeUseDialogActivity;
import com.velnomex.lib_base.socket.SocketBinder;
import com.velnomex.lib_base.socket.SocketCallBack;
import com.velnomex.lib_base.socket.SocketUtils;
import com.velnomex.lib_base.util.BaseModule;
import com.bralevex.biz_kit.GlobalConfig;
import com.bralevex.biz_kit.request.KYRequestConfig;
import com.kotlin.login.AppCache;
import com.kotlin.login.LoginCacheUtils;
import com.kotlin.login.LoginModule;
import com.kotlin.login.LoginModuleListener;
import com.kotlin.login.data.NewDomainLoginDataKt;
import com.kotlin.login.data.UserAlias;
import com.kotlin.login.listener.UserAliasListener;
import com.kotlin.net.HttpConfig;
import com.kotlin.net.NetToast;
import com.kotlin.net.TokenStatusListener;
import com.kotlin.net.Urls;
import com.kotlin.net.callback.RequestFailListener;
import com.kotlin.ui.widget.utils.ToolsManager;
import com.live.chat.VoiceLoginOutReceiver;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.message.im.IMManager;
import com.message.im.bean.MsgBean;
import com.message.im.enums.IMMsgType;
import com.message.im.listener.IMFilterEventIdListener;
import com.message.im.listener.IMManagerListener;
import com.message.im.listener.IMReceiveMsgListenerImpl;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.helper.PushHelper;
import com.umeng.message.PushAgent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import qa.view.QASquareFloatView;

public class App extends BaseApp {

    public static String appId;

    /**
     * Both share values are passed to the analytics login-id calls in initLogin and login;
     * setEventData writes them.
     */
    public static String shareUserd;
    public static String shareId;
    private static App mApp;
    public String cache = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ky" + File.separator + "cache";

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // This creator runs for every SmartRefreshLayout that has no header of its own.
            // Because it sits in a static initializer, it is registered before any layout can be
            // built.
            return new RecycleHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // The footer creator follows the same rule as the header creator above.
            return new RecycleFooter(context);
        });
    }

    /**
     * Returns the number of activities that are started and not yet stopped; zero means the app is
     * in the background.
     */
    public int getCount() {
        return count;
    }

    /**
     * getProxy reaches the application through this accessor, which returns the instance stored by
     * onCreate.
     */
    public static App getApplication() {
        if (mApp == null) {
            mApp = new App();
        }
        return mApp;
    }

    /**
     * Creates the file only when ret is true and the file does not exist yet; any exception is
     * printed and then swallowed.
     */
    private static void createFile(File f, boolean ret) {
        try {
            if (!ret) {
                return;
            }
            if (!f.exists()) {
                f.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Stored right after super.onCreate so getApplication and getProxy return this instance
        // during the rest of startup.
        mApp = this;
        AppManager.INSTANCE.setIS_DEBUG(ServerUtil.INSTANCE.isDebug());
        AppManager.INSTANCE.setBuildChannel("huawei");
        // From Android P a WebView data directory cannot be shared between processes. Each process
        // therefore gets its own suffix built from its name, for example a process name with dots
        // becomes the same text with underscores. This must run before any WebView is created in
        // the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            WebView.setDataDirectorySuffix(processName.replace('.', '_'));
        }
        GlobalConfig.INSTANCE.init(this);
        KYRequestConfig.INSTANCE.initData(this);
        BaseModule.INSTANCE.initModule(this);
        ToolsManager.INSTANCE.initApp(this);
        com.kotlin.tools.ToolsManager.INSTANCE.initApp(this);
        // Assigned before initHttp so the HTTP layer already has the application when its
        // listeners are installed.
        HttpConfig.application = this;
        // Runs before initData, so the request-failure and token-expiry listeners exist before
        // initLogin can restore a cached session.
        initHttp();
        initSocket();
        initConsultModuleApp();
        KYAppConfig.INSTANCE.init(this);
        AppConfig.INSTANCE.init(this);
        Utils.init(this);
        // Does nothing until the user has agreed; see the flag check in initData.
        initData();
        // Two lifecycle callbacks are registered. This one comes from elsewhere; the anonymous one
        // below keeps ActivityManager's activity list and the foreground counter.
        registerActivityLifecycleCallbacks(new ActivityLifeCircleCallbackImpl());
        LoginModule.INSTANCE.setApp(this);
        ImageSelectorUtils.getInstance().setHelper(new MatisseKyAppHelper());
        new UrlProxy().initProxy(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityManager.getInstance().addActivity(activity);
            }

            public void onActivityStarted(Activity activity) {
                // The test runs before the increment, so only the first started activity fires the
                // foreground events. Example: A starts (0 to 1, events fire); A opens B, B starts
                // (1 to 2) and A stops (2 to 1), and no events fire.
                if (count == 0) {
                    UMUtils.onEvent(activity, UMParams.AppStart);
                    JLog.d("--->切到前台  lifecycle");
                    SPUtils.INSTANCE.putBoolean("isBackground", false);
                    EventBus.getDefault().post(new Event.EnterForegroundEvent());
                    UMUtils.event(new RecordUtils.Appstart());
                }
                count++;
            }

            public void onActivityResumed(Activity activity) {

            }

            public void onActivityPaused(Activity activity) {

            }

            public void onActivityStopped(Activity activity) {
                // The decrement comes before the test, so the background events fire only when the
                // last started activity stops. Rotation or switching between activities never lets
                // the count reach zero in between.
                count--;
                if (count == 0) {
                    UMUtils.onEvent(activity, UMParams.AppEnd);
                    JLog.d("--->切到后台  lifecycle");
                    SPUtils.INSTANCE.putBoolean("isBackground", true);
                    UMUtils.event(new RecordUtils.Append(Records.PTEndType.ZhengChangTuiChu, ""));
                    EventBus.getDefault().post(new Event.EnterBackgroundEvent());
                    // The record event is posted after the background event and the end-of-session
                    // analytics entry.
                    EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.Record());
                }
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            public void onActivityDestroyed(Activity activity) {
                // Removes the destroyed activity from ActivityManager, which currentActivity and
                // existAct read.
                ActivityManager.getInstance().finishActivity(activity);
            }
        });
        // Called after every other init step and both lifecycle registrations, so AppManager sees
        // a configured app.
        AppManager.INSTANCE.onAppCreate(this);
        AppManager.INSTANCE.setVersionName(AppUtils.getAppVersionName(this));
    }

    private void initSocket() {
        // One WebSEvent instance handles every incoming message for the life of the process.
        WebSEvent webSEvent = new WebSEvent();
        SocketUtils.INSTANCE.addSocketCallBack(new SocketCallBack() {
            @Override
            public void onOpen() {
                // The connected status is posted first. The user-init message is then sent before
                // the heartbeat starts, so the server sees the user before any heartbeat.
                EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.SocketConnectStatus(true));
                SocketUtils.INSTANCE.send(WebSApiKt.userInit());
                SocketUtils.INSTANCE.sendHeart();
            }

            @Override
            public void onMessage(String message) {
                // Locks the anonymous callback object, so messages reach the shared WebSEvent one
                // at a time even when they arrive on different threads.
                synchronized (this) {
                    webSEvent.handleEvent(message);
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // Posts the same status event as onOpen with false, so subscribers track the
                // connection from a single event type.
                EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.SocketConnectStatus(false));
            }

            @Override
            public void onError(Exception ex) {

            }
        });
    }

    private void initConsultModuleApp() {
        // Both modules get the application before KYAppConfig and AppConfig are initialised in
        // onCreate.
        KYAppModule.INSTANCE.initApp(this);
        KYConsultModule.INSTANCE.initApp(this);
    }

    private void initLogin() {
        // IM is initialised before any listener is added and before the restore block below, which
        // reads cached tokens.
        IMManager.INSTANCE.initIM(this, Urls.Companion.getIM_APP_KEY());

        // A cached token means a session survived the restart, so it is restored without a new
        // login. KYRequestConfig gets the old token here, matching what login passes to it.
        if (!TextUtils.isEmpty(LoginCacheUtils.INSTANCE.getCacheToken())) {
            String userAliasId = LoginCacheUtils.INSTANCE.getCacheUserAliasId();
            String userId = LoginCacheUtils.INSTANCE.getCacheUserId();
            UserUtils.INSTANCE.setToken(LoginCacheUtils.INSTANCE.getCacheToken());
            UserUtils.INSTANCE.setOldToken(LoginCacheUtils.INSTANCE.getOldCacheToken());
            KYRequestConfig.INSTANCE.setToken(LoginCacheUtils.INSTANCE.getOldCacheToken());
            UMUtils.sensorsLoginId(userAliasId, userId, shareUserd, shareId);
            UserUtils.INSTANCE.setSelfUserId(userAliasId);
        }

        // The consult listener is added before the filtered listener, and both stay registered for
        // the life of the process.
        IMManager.INSTANCE.addIMReceiveMsgListener(new GlobalConsultIMReceiveMsgListener(this));

        // Only the four event ids passed to the constructor reach handleReceiveIMMsg, and the
        // branches below test those same four.
        IMManager.INSTANCE.addIMReceiveMsgListener(new IMFilterEventIdListener(
                IMMsgType.LIAOYU_AI_QUAN.getValue(),
                IMMsgType.SYSTEM_TOKEN_EXPIRE.getValue(),
                IMMsgType.addToBlackList.getValue(),
                IMMsgType.LIAOYU_NEW_USER_RECHARGE.getValue()) {
            @Override
            public void handleReceiveIMMsg(int whatType, MsgBean msgBean) {
                if (whatType == IMMsgType.LIAOYU_AI_QUAN.getValue()) {
                    // existAct keeps a second agreement dialog from opening while one is already
                    // on the stack. NEW_TASK is needed because the start comes from the
                    // application context.
                    if (!ActivityManager.getInstance().existAct(AgreeUseDialogActivity.class)) {
                        startActivity(new Intent(getApplicationContext(), AgreeUseDialogActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                } else if (whatType == IMMsgType.SYSTEM_TOKEN_EXPIRE.getValue()) {
                    outLogin();
                } else if (whatType == IMMsgType.addToBlackList.getValue()) {
                    EventBus.getDefault().post(new AddToIMBlackList());
                } else if (whatType == IMMsgType.LIAOYU_NEW_USER_RECHARGE.getValue()) {
                    try {
                        // The custom data must be JSON with an event object holding imageUrl and
                        // rechargeUrl. A missing key or bad JSON throws JSONException, which is
                        // printed, and no dialog is shown.
                        JSONObject object = new JSONObject(msgBean.getCustomData());
                        JSONObject event = object.getJSONObject("event");
                        String imageUrl = event.getString("imageUrl");
                        // An empty imageUrl ends the handler without a dialog; rechargeUrl is read
                        // only after this check.
                        if (TextUtils.isEmpty(imageUrl)) {

                            return;
                        }
                        String rechargeUrl = event.getString("rechargeUrl");
                        Activity currentActivity = ActivityManager.getInstance().currentActivity();
                        // The dialog is attached to whatever activity ActivityManager reports as
                        // current.
                        new NewUserRechargeDialog(currentActivity, imageUrl, rechargeUrl).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        IMManager.INSTANCE.addIMReceiveMsgListener(new IMReceiveMsgListenerImpl() {
            public void onReceiveIMMsg(MsgBean msg) {
                // Both QA square types share one floating banner tagged QA_SQUARE. It is pinned to
                // the top, cannot be dragged, spans the full width and shows only on the current
                // activity.
                if (msg.getMsgType() == IMMsgType.QA_SQUARE || msg.getMsgType() == IMMsgType.NEW_QA_SQUARE) {
                    Activity currentActivity = ActivityManager.getInstance().currentActivity();
                    EasyFloat.with(currentActivity)
                            .setLayout(new QASquareFloatView(currentActivity))
                            // 设置浮窗显示类型，默认只在当前Activity显示，可选一直显示、仅前台显示、仅后台显示
                            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                            .setSidePattern(SidePattern.TOP)
                            .setDragEnable(false)
                            .setMatchParent(true, false)
                            // 设置浮窗的标签，用于区分多个浮窗
                            .setTag("QA_SQUARE")
                            // 创建浮窗（设置完成后调用）
                            .show();
                }
                // This is a separate if, not an else. BUY_SKILLS gets the same banner with its
                // notice click reset and its own tag, so both banners can exist at once.
                if (msg.getMsgType() == IMMsgType.BUY_SKILLS) {
                    Activity currentActivity = ActivityManager.getInstance().currentActivity();
                    EasyFloat.with(currentActivity)
                            .setLayout(new QASquareFloatView(currentActivity).resetGoQaNoticeClick())
                            // 设置浮窗显示类型，默认只在当前Activity显示，可选一直显示、仅前台显示、仅后台显示
                            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                            .setSidePattern(SidePattern.TOP)
                            .setDragEnable(false)
                            .setMatchParent(true, false)
                            // 设置浮窗的标签，用于区分多个浮窗
                            .setTag("BUY_SKILLS")
                            // 创建浮窗（设置完成后调用）
                            .show();
                }
            }
        });

        IMManager.INSTANCE.setIMManagerListener(new IMManagerListener() {
            @Override
            public void onKickedOffline() {
                // Being kicked offline runs the same teardown and home relaunch as a token expiry,
                // then shows a toast.
                outLogin();
                NetToast.Companion.showToast("你的账号已在其他设备登录，当前设备退出登录");
            }
        });

        // The returned instance is discarded; the call is there only for what getInstance does on
        // first use.
        IVoiceCallManager.Companion.getInstance();

        LoginModule.INSTANCE.initLoginModule(this, new LoginModuleListener() {
            @Override
            public void switchAlias(UserAlias userAlias, String token, String oldToken) {
                clearOutLoginData();
                login(userAlias, token, oldToken);
                startNewActivity();
            }

            @Override
            public void onLoginDataGet(UserAlias userAlias, String token, String oldToken) {
                login(userAlias, token, oldToken);
            }
        });

    }

    /**
     * Shared logout path for token expiry, IM token expiry and being kicked offline.
     */
    public void outLogin() {
        clearOutLoginData();
        startNewActivity();
    }

    /**
     * Teardown order: analytics alias, any active voice call (hung up with the logout reason),
     * socket service, login module data, user data, request token and IM. The voice receiver
     * broadcast and CUtils logout follow. LogoutEvent is posted last, so its subscribers see the
     * cleared state.
     */
    private void clearOutLoginData() {
        UMUtils.sensorsLoginUnSetALaisId();
        IVoiceCallManager.Companion.getInstance().hangUp(HttpFeedbackApi.CallCloseReason.LOG_OUT, false);
        SocketBinder.Companion.getInstance().stopService(this);
        LoginModule.INSTANCE.releaseLoginData();
        UserUtils.INSTANCE.clearAll();
        KYRequestConfig.INSTANCE.setToken("");
        IMManager.INSTANCE.imLoginOut();
        sendBroadcast(new Intent(getApplicationContext(), VoiceLoginOutReceiver.class));
        CUtils.logout(this);
        EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.LogoutEvent());
    }

    private final void startNewActivity() {
        // While the login module reports a login but has no current account yet, the check is
        // retried every 500 ms on the calling thread's looper, with no retry limit. The Handler
        // needs that thread to have a looper.
        if(LoginModule.INSTANCE.isLogin() && LoginModule.INSTANCE.currentAccount() == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startNewActivity();
                }
            }, 500);
            return;
        }
        Intent newIntent = new Intent(this, HomeActivity.class);
        // CLEAR_TASK with NEW_TASK empties the whole back stack, so HomeActivity becomes the only
        // activity. NEW_TASK is also required when starting from the application context.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(newIntent);
    }

    /**
     * Called both for a fresh login and for an alias switch. Everything runs inside one try, so an
     * exception such as a null userAlias skips the remaining steps and prints a stack trace.
     */
    public void login(final UserAlias userAlias, String token, String oldToken) {
        //移除所有用户相关的监听
        LoginModule.INSTANCE.removeAllListener();
        try {
            // A null alias id or IM signature becomes an empty string, so later caches and the IM
            // login never receive null.
            String userAliasId = userAlias.getId() != null ? userAlias.getId() : "";
            LoginModule.INSTANCE.setMUserAliasId(userAliasId);
            // The consult flag comes from userAliasIsDoctor and is set before any listener or page
            // reads it.
            LoginModule.INSTANCE.setMIsConsult(NewDomainLoginDataKt.userAliasIsDoctor(userAlias));
            String imSigValue = userAlias.getImSig() != null ? userAlias.getImSig() : "";
            UMUtils.sensorsLogin(userAlias.getDistinctId());
            UMUtils.sensorsLoginId(userAliasId, userAlias.getUserId(), shareUserd, shareId);
            //做缓存
            if (!TextUtils.isEmpty(userAlias.getDistinctId())) {
                LoginCacheUtils.INSTANCE.cacheDistanctId(userAlias.getDistinctId());
            }
            if (!TextUtils.isEmpty(userAlias.getUserId())) {
                LoginCacheUtils.INSTANCE.cacheUserId(userAlias.getUserId());
            }
            LoginCacheUtils.INSTANCE.cacheToken(token);
            LoginCacheUtils.INSTANCE.cacheIMSig(imSigValue);
            LoginCacheUtils.INSTANCE.cacheOldToken(oldToken);
            LoginCacheUtils.INSTANCE.cacheUserAliasId(userAliasId);

            UserUtils.INSTANCE.setToken(token);
            UserUtils.INSTANCE.setSelfUserId(userAliasId);
            UserUtils.INSTANCE.setOldToken(oldToken);

            // HttpConfig receives both tokens. KYRequestConfig, Flutter, the socket URL and
            // ServiceGenerator receive only oldToken.
            HttpConfig.INSTANCE.setToken(oldToken, token);
            KYRequestConfig.INSTANCE.setToken(oldToken);
            FlutterNotification.INSTANCE.postToFlutter("getAuthToken", oldToken);
            // The socket URL is built from the configured ws base and oldToken. Starting the
            // service leads to the onOpen callback in initSocket.
            String wssBaseUrl = SocketUtils.INSTANCE.createSocketUrl(AppConfig.INSTANCE.getWs(), oldToken);
            SocketBinder.Companion.getInstance().startJWebSClientService(this, wssBaseUrl);
            IMManager.INSTANCE.imLogin(userAliasId, imSigValue);
            IdentityMark.INSTANCE.getCustomConfigByConfigId();
            ServiceGenerator.getInstance().updateToken(oldToken);
            // The user info arrives in a callback. The refresh events, login-page exit and cached
            // PubUser therefore follow the synchronous steps above.
            LoginModule.INSTANCE.getUserInfo(userAliasId, new UserAliasListener() {
                @Override
                public void onGetUserAlias(UserAlias userAlias) {
                    LoginModule.INSTANCE.setUserAlias(userAlias);
                    EventBus.getDefault().post(new Event.RefreshPlanEvent());
                    EventBus.getDefault().post(new Event.RefreshFollowFragment());
                    EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.LoginEvent());
                    //退出登录页
                    LoginManager.getInstance().notifyLoginSuccess();
                    LoginModule.INSTANCE.quitPage();
                    // The login user, as the pages read it through CUtils.getUser.
                    PubUser user = new PubUser();
                    // Long.parseLong needs a numeric alias id; a null or non-numeric id throws
                    // NumberFormatException.
                    user.setId(Long.parseLong(userAlias.getId()));
                    user.setNickname(userAlias.getName());
                    user.setAvatar(userAlias.getAvatar());
                    UserCache.getInstance().cacheLoginUser(user);
                }

            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initHttp() {
        HttpConfig.INSTANCE.setRequestFailListener(new RequestFailListener() {
            @Override
            public void onRequestError(Throwable throwable) {
                // Every failed request is reported to crash reporting as a caught exception and is
                // not rethrown.
                CrashReport.postCatchedException(throwable);
            }

        });
        HttpConfig.INSTANCE.initApp(this, new TokenStatusListener() {
            @Override
            public void onTokenExpire() {
                // Token expiry reported by the HTTP layer logs out and relaunches home.
                outLogin();
            }
        }, "huawei");
    }

    public void onLowMemory() {
        super.onLowMemory();
        Log.e(App.TAG, " onLowMemory ");
    }

    public void onTerminate() {
        super.onTerminate();
        Log.e(App.TAG, " onTerminate ");
    }

    private HttpProxyCacheServer proxy;
    /**
     * Builds the proxy on first use and keeps it in the instance field, so later calls share one
     * cache server.
     */
    public static HttpProxyCacheServer getProxy() {
        App app = App.getApplication();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // Creates the cache directory if it is missing. The server keeps at most ten cached files
        // in it.
        File videoCacheFile = new File(CUtils.getDiskCachePath(this));
        if (!videoCacheFile.exists()) {
            videoCacheFile.mkdirs();
        }
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheFilesCount(10)
                .cacheDirectory(videoCacheFile)
                .build();

    }
    /**
     * Incremented and decremented only by the anonymous lifecycle callback in onCreate; getCount
     * exposes it.
     */
    private int count = 0;
    public void initData() {
        // Until the stored agreement flag is true, this returns before any device id, analytics,
        // push, crash or login setup. In that case no cached session is restored at launch.
        if (!SPreferencesUtils.getBoolean("fis_is_agree", false)) {
            return;
        }
        // The device id is read twice, once for AppManager and once with the cached tokens for
        // HttpConfig.
        AppManager.INSTANCE.setDeviceId(DeviceIdUtils.getDeviceId(this));
        HttpConfig.INSTANCE.initConfig(DeviceIdUtils.getDeviceId(this), AppCache.getInstance().getOldToken(), AppCache.getInstance().getToken());
        CutilsKt.initSensorsData(this);
        UMUtils.sensorsLogin(LoginCacheUtils.INSTANCE.getCacheDistanctId());
        //请求权限
        UMUtils.sensorsRequestPermissions(this);
        initUmengSDK();
        AppPresenter.getInstance().onAppInit(mApp.getApplicationContext());
        CrashReport.initCrashReport(getApplicationContext(), Constant.APP_ID_BUGLY, false);
        FlutterConfig.getInstance().init(this);
        // initLogin runs last, after analytics, push and crash reporting exist, because the
        // restore and login paths call into them.
        initLogin();
    }

    public void initUmengSDK() {
        UMConfigure.setLogEnabled(true);
        PushHelper.preInit(this);
        // In the main process push initialisation moves to a new thread so onCreate is not
        // blocked; other processes run it synchronously.
        if (com.umeng.commonsdk.utils.UMUtils.isMainProgress(this)) {
            //主进程中在新线程里初始化推送
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.init(getApplicationContext());
                }
            }).start();
        } else {
            PushHelper.init(getApplicationContext());
        }
        // The push handlers are set right after init has been started, not after it finishes.
        initUMListener();
    }

    /***
     * 接受到推送或者打开推送时触发的回调
     */
    private void initUMListener() {
        // The message handler receives incoming pushes and the click handler receives taps on push
        // notifications; both are set on the shared PushAgent.
        KYMessageHandler messageHandler = new KYMessageHandler();
        // 获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(this.getApplication());
        // 设置消息推送回调
        mPushAgent.setMessageHandler(messageHandler);
        KYUmengNotificationClickHandler notificationClickHandler = new KYUmengNotificationClickHandler();
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * The fields are static, so the values are shared by the whole process and used by the next
     * analytics login-id call.
     */
    public void setEventData(String shareUserd, String shareId) {
        this.shareUserd = shareUserd;
        this.shareId = shareId;
    }

    /**
     * Log tag used by onLowMemory and onTerminate.
     */
    private static final String TAG = "App";
}
