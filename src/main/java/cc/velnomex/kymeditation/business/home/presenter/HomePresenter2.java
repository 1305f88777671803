/*
 * Runs the home screen's network and session work for HomeActivity2. Each public method starts one
 * request through ApiTransformer or PlanModel, and its observer reports back to the activity,
 * writes a cache, or posts an EventBus event. init must run first: it stores the activity, which
 * many callbacks null-check, and creates the model that onGetAdsTemplate needs. Login recovery
 * goes from onTokenError to tryAutoLogin or the login screen, and the IM flow goes from
 * getIMTokenFromServer to onRongYunConnect. Incoming messages start a user lookup only for senders
 * missing from the local database.
 */
package cc.velnomex.kymeditation.business.home.presenter;

import android.text.TextUtils;

import cc.velnomex.kymeditation.bean.AdTemplate;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.other.VersionResult;
import cc.velnomex.kymeditation.bean.profile.LoginResult;
import cc.velnomex.kymeditation.bean.profile.TokenEntity;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.AdHelper;
import cc.velnomex.kymeditation.business.helper.LoginManager;
import cc.velnomex.kymeditation.business.home.HomeActivity2;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.business.pagers.model.UserInfoModel;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.WebConfigBean;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.constants.SPConstants;
import cc.velnomex.kymeditation.constants.Storage;
import cc.velnomex.kymeditation.datebases.DBManager;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.BeanTransUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Main Presenter
 */
public class HomePresenter2 {
    /**
     * Set by init and read inside asynchronous callbacks, which may run long after the request
     * started.
     */
    private HomeActivity2 homeActivity;

    /**
     * Holds the entity from the most recent successful onReQuestUserHome response.
     */
    private UserInfoModel mUserInfoModel;

    /**
     * Created in init. onGetAdsTemplate calls webConfig on it, so that method needs init to have
     * run.
     */
    private PlanModel model;

    public HomePresenter2() {

    }

    public void init(HomeActivity2 homeActivity) {
        this.homeActivity = homeActivity;
        model = new PlanModel();
    }

    /**
     * 检查是否有新版本可用
     */
    public void onCheckNewVersion() {
        ApiTransformer.onCheckNewVersion(VersionResult.class).subscribe(new KYBaseObserver<BaseEntity<VersionResult>>() {
            @Override
            public void onNext(BaseEntity<VersionResult> entity) {
                // The inner entity is passed to the activity as is, even when it is null.
                VersionResult versionResult = entity.getEntity();
                if(homeActivity != null)
                    homeActivity.onCheckNewVersionSuccess(versionResult);
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                // Only errors not handled centrally reach the view; other failures are dropped
                // silently.
                if (callback && homeActivity != null) {
                    homeActivity.onCheckNewVersionError();
                }

            }
        });
    }

    /**
     * 请求融云Token
     */
    public void getIMTokenFromServer() {
        ApiTransformer.getRongYunToken(TokenEntity.class).subscribe(new KYBaseObserver<BaseEntity<TokenEntity>>() {
            @Override
            public void onNext(BaseEntity<TokenEntity> entity) {
                // An empty token is stopped by onRongYunConnect, which returns early without
                // caching or connecting.
                if (entity != null) {
                    TokenEntity tokenEntity = entity.getEntity();
                    String newToken = tokenEntity.getToken();
                    onRongYunConnect(newToken);
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback && homeActivity != null)
                    homeActivity.onGetTokenErrorOrIncorrect();
            }
        });
    }

    /**
     * 开始连接融云
     *
     * @param token token
     */
    public void onRongYunConnect(String token) {
        // Returning before the cache write keeps an empty token from overwriting the cached IM
        // token.
        if (StringUtils.isEmpty(token)) return;
        // 缓存token
        UserCache.getInstance().cacheIMToken(token);
        // The token is cached before connecting, so it stays stored even if the connection fails.
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                // A rejected token goes to the same activity callback as a failed token request,
                // so both lead to one recovery path.
                if (homeActivity != null) homeActivity.onGetTokenErrorOrIncorrect();
            }

            /**
             * 连接融云成功
             * @param userid 当前用户 id
             */
            @Override
            public void onSuccess(String userid) {
                LogUtils.i("--onSuccess 连接融云成功 " + userid);
                if (homeActivity != null) homeActivity.onConnectRongYunSuccess(userid);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Other connection errors are only logged, and the activity is not told.
                LogUtils.e("onError errorCode >> " + errorCode);
            }
        });
    }


    /**
     * 用户在上次的登录保存信息已过期时候, 尝试自动登录
     *
     * @param phoneNum
     * @param pwd
     */
    public void tryAutoLogin(String phoneNum, final String countryCode, String pwd) {
        // On success, LoginManager records the login before the activity is notified. On failure,
        // the cached user is logged out and the login screen opens with request value 1.
        LoginHelper.autoLogin(phoneNum, countryCode, pwd, new LoginHelper.OnLoginCallBack() {
            @Override
            public void onLoginSucc(LoginResult loginResult, String phone, String countryCode) {
                LoginManager.getInstance().onLoginSuccess(homeActivity, loginResult);
                homeActivity.onLoginSucc();
            }

            @Override
            public void onLoginError(String message) {
                LogUtils.e("自动登录失败 >> " + message);
                // Logging out first means the login screen starts with no cached user.
                UserCache.getInstance().logout();
                ActivityBridge.toLoginActivity(homeActivity, 1);
            }
        });
    }


    /**
     * token失效, 获取用户名、密码、手机号获取最新的Token
     */
    public void onTokenError() {
        if (homeActivity == null) return;
        // Reads the phone, password and country code cached at an earlier login.
        Map<String, String> userInfoMap = UserCache.getInstance().getUserPhonePwd();
        final String phone = userInfoMap.get(SPConstants.CACHE_USER_PHONE);
        final String pwd = userInfoMap.get(SPConstants.CACHE_USER_PWD);
        final String countryCode = userInfoMap.get(SPConstants.CACHE_USER_COUNTRY_CODE);
        LogUtils.e("phone >> " + phone);
        // 没有保存用户名以及密码, 直接跳转到登录界面
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(pwd)) {
            LogUtils.e("未保存用户名密码");
            ActivityBridge.toLoginActivity(homeActivity, 1);
        } else {
            // The country code is not checked and is passed on even when empty.
            tryAutoLogin(phone, countryCode, pwd);
        }
    }

    /**
     * 获取当前时间戳, 并和本地的时间比较差值进行存储
     */
    public void initData() {
        // 更新get api 服务器时间
        final String timeUrl = "https://time-check.example/";
        // The response body is read as a server time in milliseconds. The cached value is server
        // time minus local time: a server reading of 10000 against a local 9800 stores 200,
        // meaning the server clock runs 200 ms ahead.
        ApiTransformer.getTimeStamp(timeUrl).subscribe(new KYBaseObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                if (body != null) {
                    try {
                        // Only an IOException from reading the body is caught here, so the body
                        // must be a plain decimal number for parseLong.
                        String timeStamp = body.string();
                        LogUtils.i("timeStamp >> " + timeStamp);
                        long timeDiff = Long.parseLong(timeStamp) - System.currentTimeMillis();
                        KYCache.getInstance().cacheTimeDiff(timeDiff);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                LogUtils.e(e.getMessage() + "");
            }
        });
    }

    /**
     * 请求服务器获取用户当前的进度信息
     */
    public void onReQuestUserHome() {
        // The request is sent with an empty parameter map.
        Map<String, String> params = new HashMap<>();
        ApiTransformer.getUserHome(params, UserInfoModel.class).subscribe(new KYBaseObserver<BaseEntity<UserInfoModel>>() {
            @Override
            public void onNext(BaseEntity<UserInfoModel> entity) {
                if (entity != null) {
                    mUserInfoModel = entity.getEntity();
                    onRequestUserHomeSuccess(mUserInfoModel);
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback)
                    ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 请求用户信息成功, 缓存用户信息并通知界面
     *
     * @param userInfo UserInfoModel
     */
    public void onRequestUserHomeSuccess(UserInfoModel userInfo) {
        // The result is converted to a PubUser and cached before the activity is told, so the
        // activity can already read the cached user.
        if (userInfo == null) return;
        PubUser user = BeanTransUtils.toPubUserModel(userInfo);
        UserCache.getInstance().cacheLoginUser(user);
        if (homeActivity != null) homeActivity.onRequestUserHomeSuccess(userInfo);
    }

    /**
     * 用户信息
     */
    public void onRequestUserInfo() {
        ApiTransformer.getUserInfo(UserInfoModel.class).subscribe(new KYBaseObserver<BaseEntity<UserInfoModel>>() {
            @Override
            public void onNext(BaseEntity<UserInfoModel> entity) {
                if (entity != null) {
                    UserInfoModel result = entity.getEntity();
                    if (homeActivity != null) homeActivity.onRequestUserInfoSuccess(result);
                    LogUtils.e(String.valueOf(result));
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback)
                    ToastUtils.showShort(e.getMessage());
            }
        });
    }


    /**
     * 记录设备信息
     */
    public void doPhoneRegister(String uuid, String cuid) {
        // uuid is required. cuid is added only when it is non-empty, so the server never receives
        // an empty cuid.
        if (StringUtils.isEmpty(uuid)) return;
        final Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("uuid", uuid);
        if (!StringUtils.isEmpty(cuid)) paramsMap.put("cuid", cuid);
        ApiTransformer.doPhoneRegister(paramsMap)
                .subscribe(new NetObserver<BaseBean>(null) {
                    @Override
                    public void onComplete(BaseBean bean) {
                        super.onComplete(bean);
                        JLog.i("doPhoneRegister 成功" + ">> uuid:" + uuid + "   cuid:" + cuid);
                    }
                });
    }

    /**
     * 退出登录操作
     */
    public void onLogOut() {
        ApiTransformer.doLoginOut(cc.velnomex.kymeditation.bean.Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<cc.velnomex.kymeditation.bean.Result>>() {
                    @Override
                    public void onNext(BaseEntity<cc.velnomex.kymeditation.bean.Result> entity) {
                        // The response content is ignored; any successful response counts as
                        // logged out.
                        if (homeActivity != null) homeActivity.onLogOutSuccess();
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // Errors reach the activity whatever the callback flag is, unlike the
                        // other handlers here.
                        if (homeActivity != null) {
                            homeActivity.onLogOutError(e);
                        }
                    }
                });
    }

    /**
     * 获取广告模板
     */
    public void onGetAdsTemplate() {
        // Starts two independent requests, the ad template and the web config, whose callbacks may
        // finish in either order.
        ApiTransformer.getAdTemplate(AdTemplate.class).subscribe(new KYBaseObserver<BaseEntity<AdTemplate>>() {
            @Override
            public void onNext(BaseEntity<AdTemplate> entity) {
                AdTemplate result = entity.getEntity();
                onRequestAdsComplete(result);
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback)
                    ToastUtils.showShort(e.getMessage() + "");
            }
        });

        // 获取 web 配置, 版本有变化时下载 web 资源
        model.webConfig()
                .subscribe(new NetObserver<WebConfigBean>(null) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure, the finish event is still posted as sticky with true, so
                        // listeners do not wait for a web download. Sticky delivery also reaches
                        // subscribers that register later.
                        EventBus.getDefault().postSticky(new Event.IsJsDownloadDataFinishEvent(true));
                    }

                    @Override
                    public void onComplete(WebConfigBean bean) {
                        super.onComplete(bean);
                        WebConfigBean.ResultBean resultBean = bean.getResult();
                        if (resultBean != null) {
                            String currentVersion = SPreferencesUtils.getString(Params.WEB_VERSION);
                            String webDir = Storage.getInstance().getWebDir();
                            File webDirFile = new File(webDir);
                            // When the web directory is missing, the stored version is removed, so
                            // the check below treats the resources as absent and forces a
                            // download.
                            if (!webDirFile.exists()) {
                                SPreferencesUtils.removeByKey(Params.WEB_VERSION);
                                webDirFile.mkdirs();
                            }
                            // A stored "3" against a server "4", or no stored version at all,
                            // starts a web.zip download into the web directory and returns without
                            // posting. A stored "4" against "4" falls through to the finish event.
                            if (TextUtils.isEmpty(currentVersion) ||
                                    !TextUtils.equals(currentVersion, resultBean.getVersion())) {
                                JLog.d("jsVer:" + resultBean.getVersion());
                                JLog.d("jsUrl:" + resultBean.getUrl());
                                homeActivity.startDownloadAdTemplate(resultBean.getVersion(), resultBean.getUrl(), "web.zip", Storage.getInstance().getWebDir());
                                return;
                            }
                        }
                        // Reached when the result is null or the version is unchanged.
                        EventBus.getDefault().postSticky(new Event.IsJsDownloadDataFinishEvent(true));
                    }
                });
    }

    /**
     * 获取广告模板之后开始下载完成
     *
     * @param result {@link AdTemplate}
     */
    private void onRequestAdsComplete(AdTemplate result) {
        if (homeActivity == null) return;
        if (result != null) {
            String version = result.getVersion();
            String url = result.getUrl();
            // AdHelper decides whether the template is new. If so, template.zip is downloaded into
            // the ads directory; if not, a non-sticky ShowADEvent shows the ads at once.
            if (AdHelper.getInstance().hasNewVersion(version))
                homeActivity.startDownloadAdTemplate(version, url, "template.zip", Storage.getInstance().getAdsDir());
            else // 没有新的版本, 直接展示广告
                EventBus.getDefault().post(new Event.ShowADEvent());
            // The version is cached in both branches, including right after a download has only
            // been started.
            KYCache.getInstance().onCacheAdsVersion(version);
        }
    }


    /* ************************  接受融云服务器的消息开始  ************************************* */
    public void onReceiveMessage(Message message) {
        // 先检查本地数据库是否有有关于当前的用户信息
        DBManager.getInstance().has(message.getSenderUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(b -> !b)
                .subscribe(new KYBaseObserver<Boolean>() {
                    // Runs only for senders that the filter let through, that is, those DBManager
                    // reports as absent. The database check runs on the io scheduler, and this
                    // callback runs on the main thread.
                    @Override
                    public void onNext(Boolean bResult) {
                        requestUserInfo(message.getSenderUserId());
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback)
                            LogUtils.e("" + e.getMessage());
                    }
                });
    }

    /**
     * 请求用户信息接口
     *
     * @param userId 用户 Id
     */
    public void requestUserInfo(String userId) {
        // An empty user id returns with no request and no callback.
        if (StringUtils.isEmpty(userId)) return;
        ApiTransformer.getBaseUserInfo(userId, PubUser.class)
                .subscribe(new KYBaseObserver<BaseEntity<PubUser>>() {
                    @Override
                    public void onNext(BaseEntity<PubUser> entity) {
                        if (entity != null) {
                            PubUser result = entity.getEntity();
                            if (homeActivity != null) homeActivity.onRequestPubUserSuccess(result);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback)
                            LogUtils.e("" + e.getMessage());
                    }
                });
    }
    /* ************************  接受融云服务器的消息结束 ************************************** */
}
