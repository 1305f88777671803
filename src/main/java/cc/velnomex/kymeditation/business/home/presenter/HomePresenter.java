/*
 * Presenter for the home screen: it runs network and database requests and sends the results to
 * HomeActivity, the caches or EventBus. init must run first, because it sets the activity, task
 * listener, plan model and install helper that the later methods use. Each request method
 * subscribes on its own, and most callbacks check homeActivity for null before calling back. The
 * server time offset, IM token, login user and ad version are written to caches for other screens.
 * The ad-template and web-bundle checks either ask the activity to download a zip or post an event
 * that the current content is ready.
 */
package cc.velnomex.kymeditation.business.home.presenter;

import android.text.TextUtils;

import cc.velnomex.kymeditation.bean.AdTemplate;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.profile.TokenEntity;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.helper.AdHelper;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.business.pagers.model.UserInfoModel;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.WebConfigBean;
import cc.velnomex.kymeditation.fennotra.utils.InstallApkUtil;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.datebases.DBManager;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.BeanTransUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.Storage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class HomePresenter  {

    private HomeActivity homeActivity;
    /**
     * Progress and error listener passed to NetObserver subscriptions and to the version check.
     */
    private NetControl.TaskListener listener;
    private PlanModel model;
    private UserInfoModel mUserInfoModel;
    private InstallApkUtil apkUtil;

    /**
     * Must be called before any request method, since model, listener and apkUtil are dereferenced
     * without null checks.
     */
    public void init(HomeActivity homeActivity, NetControl.TaskListener listener, InstallApkUtil apkUtil) {
        this.homeActivity = homeActivity;
        this.listener = listener;
        model = new PlanModel();
        this.apkUtil = apkUtil;
    }

    //检测最新版本
    public void onCheckNewVersion() {
        apkUtil.onCheckNewVersion(listener);
    }

    /**
     * A usable token is cached through onRongYunConnect; reported errors are sent to the activity
     * only when it is set.
     */
    public void getIMTokenFromServer() {
        ApiTransformer.getRongYunToken(TokenEntity.class)
                .subscribe(new KYBaseObserver<BaseEntity<TokenEntity>>() {
                    @Override
                    public void onNext(BaseEntity<TokenEntity> tokenEntityBaseEntity) {
                        if (tokenEntityBaseEntity != null && tokenEntityBaseEntity.getEntity() != null) {
                            TokenEntity tokenEntity = tokenEntityBaseEntity.getEntity();
                            String token = tokenEntity.getToken();
                            JLog.d("getIMTokenFromServer:" + token);
                            onRongYunConnect(token);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean isReportError) {
                        if (isReportError) {
                            if (homeActivity != null) {
                                homeActivity.onGetTokenErrorOrIncorrect(e.getMessage());
                            }
                        }
                    }
                });
    }

    //缓存IM token
    public void onRongYunConnect(String token) {
        // An empty or null token is ignored, so a blank token never replaces a cached one.
        if (StringUtils.isEmpty(token)) {
            return;
        }
        UserCache.getInstance().cacheIMToken(token);
    }

    public void initData(){
        ApiTransformer.getTimeStamp("https://time-check.example/")
                .subscribe(new KYBaseObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody data) {
                        if (data != null) {
                            try {
                                String timeStamp = data.string();
                                LogUtils.i("timeStamp >> " + timeStamp);
                                if (TextUtils.isEmpty(timeStamp)) {
                                    return;
                                }
                                // The offset is the parsed server value minus local
                                // currentTimeMillis: a server value of 1000500 against a local
                                // 1000000 stores 500. It is kept both in memory and in SPUtils.
                                long timeDiff = Long.parseLong(timeStamp) - System.currentTimeMillis();
                                //初始化服务器时间差
                                KYCache.getInstance().cacheTimeDiff(timeDiff);
                                SPUtils.INSTANCE.putLong("TimeDiff", timeDiff);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean isReportError) {
                        LogUtils.e("" + e.getMessage());
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void onReQuestUserHome() {
        // The request is sent with an empty parameter map.
        Map<String, String> params = new HashMap<>();
        ApiTransformer.getUserHome(params, UserInfoModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<UserInfoModel>>() {
                    @Override
                    public void onNext(BaseEntity<UserInfoModel> userInfoModelBaseEntity) {
                        if (userInfoModelBaseEntity != null) {
                            // The entity may be null; onRequestUserHomeSuccess then returns before
                            // caching or posting anything.
                            mUserInfoModel = userInfoModelBaseEntity.getEntity();
                            onRequestUserHomeSuccess(mUserInfoModel);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean isReportError) {
                        if (isReportError) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取用户信息成功
     *
     * @param userHomeModel userHomeModel
     */
    public void onRequestUserHomeSuccess(UserInfoModel userHomeModel) {
        if (userHomeModel == null) return;
        // Converts the profile to a PubUser and caches it as the login user before notifying the
        // activity and posting FillOtherInfoSucEvent.
        PubUser pubUser = BeanTransUtils.toPubUserModel(userHomeModel);
        UserCache.getInstance().cacheLoginUser(pubUser);
        if (null != homeActivity) {
            homeActivity.onRequestUserHomeSuccess(userHomeModel);
        }
        EventBus.getDefault().post(new Event.FillOtherInfoSucEvent());
    }

    public void onRequestUserInfo() {
        ApiTransformer.getUserInfo(UserInfoModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<UserInfoModel>>() {
                    @Override
                    public void onNext(BaseEntity<UserInfoModel> userInfoModelBaseEntity) {
                        // Only a response with an entity reaches the activity; an empty response
                        // is dropped silently.
                        if (userInfoModelBaseEntity != null && userInfoModelBaseEntity.getEntity() != null) {
                            UserInfoModel userInfoModel = userInfoModelBaseEntity.getEntity();
                            if (null != homeActivity) {
                                homeActivity.onRequestUserInfoSuccess(userInfoModel);
                            }
                            LogUtils.e(userInfoModel.toString());
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean isReportError) {
                        if (isReportError) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    public void doPhoneRegister(String uuid, String cuid) {
        // uuid is required, while cuid is sent only when non-empty; the request does nothing
        // without a uuid.
        if (StringUtils.isEmpty(uuid)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        if (!StringUtils.isEmpty(cuid)) {
            params.put("cuid", cuid);
        }
        ApiTransformer.doPhoneRegister(params)
                .subscribe(new NetObserver<BaseBean>(listener, false) {
                    @Override
                    public void onComplete(BaseBean data) {
                        super.onComplete(data);
                        JLog.i("doPhoneRegister 成功>> uuid:" + uuid + "   cuid:" + cuid);
                    }
                });
    }

    /**
     * Starts two independent requests: the ad template check and the web bundle config check.
     */
    public void onGetAdsTemplate() {
        ApiTransformer.getAdTemplate(AdTemplate.class)
                .subscribe(new KYBaseObserver<BaseEntity<AdTemplate>>() {

                    @Override
                    public void onNext(BaseEntity<AdTemplate> data) {
                        onRequestAdsComplete(data.getEntity());
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean isReportError) {
                        if (isReportError) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });

        //获取js
        model.webConfig().subscribe(new NetObserver<WebConfigBean>(listener) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed web config request still posts the sticky finished event, so
                // subscribers waiting on it go on with what is already stored.
                EventBus.getDefault().postSticky(new Event.IsJsDownloadDataFinishEvent(true));
            }

            @Override
            public void onComplete(WebConfigBean result) {
                super.onComplete(result);
                WebConfigBean.ResultBean resultBean = result.getResult();
                if (resultBean != null) {
                    String jsVer = SPreferencesUtils.getString(Params.WEB_VERSION);
                    String dir = Storage.getInstance().getWebDir();
                    File jsDir = new File(dir);
                    // If the web directory is gone, the stored web version is removed and the
                    // directory is recreated before the version comparison.
                    if (!jsDir.exists()) {
                        SPreferencesUtils.removeByKey(Params.WEB_VERSION);
                        jsDir.mkdirs();
                    }
                    // A download starts when no version is stored or the server version differs;
                    // for stored "3" and server "4" it downloads web.zip. In that case the
                    // finished event is not posted here.
                    if (TextUtils.isEmpty(jsVer) || !TextUtils.equals(jsVer, resultBean.getVersion())) {
                        JLog.d("jsVer:" + resultBean.getVersion());
                        JLog.d("jsUrl:" + resultBean.getUrl());
                        homeActivity.startDownloadAdTemplate(resultBean.getVersion(), resultBean.getUrl(), 
                                "web.zip", Storage.getInstance().getWebDir());
                        return;
                    }
                }
                EventBus.getDefault().postSticky(new Event.IsJsDownloadDataFinishEvent(true));
            }
        });
    }

    private void onRequestAdsComplete(AdTemplate data) {
        // With no activity attached, nothing is downloaded, posted or cached.
        if (homeActivity == null) {
            return;
        }
        if (data != null) {
            String version = data.getVersion();
            String url = data.getUrl();
            // A newer template downloads template.zip into the ads directory; otherwise
            // ShowADEvent lets the current template be shown. The server version is cached in both
            // cases.
            if (AdHelper.getInstance().hasNewVersion(version)) {
                homeActivity.startDownloadAdTemplate(version, url, "template.zip", Storage.getInstance().getAdsDir());
            } else {
                EventBus.getDefault().post(new Event.ShowADEvent());
            }
            KYCache.getInstance().onCacheAdsVersion(version);
        }
    }

    public void onReceiveMessage(final String id) {
        Observable<Boolean> has = DBManager.getInstance().has(id);
        // The lookup runs on the IO thread. The filter lets through only ids that are not already
        // stored, so a stored id triggers no user request.
        has.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(b -> !b)
                .subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean stored) {
                        requestUserInfo(id);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean isReportError) {
                        if (isReportError) {
                            LogUtils.e("" + e.getMessage());
                        }
                    }
                });
    }

    public void requestUserInfo(String user_id) {
        if (StringUtils.isEmpty(user_id)) {
            return;
        }
        ApiTransformer.getBaseUserInfo(user_id, PubUser.class)
                .subscribe(new KYBaseObserver<BaseEntity<PubUser>>() {
                    @Override
                    public void onNext(BaseEntity<PubUser> pubUserBaseEntity) {
                        // The entity may be null and is passed to the activity as is.
                        if (pubUserBaseEntity != null) {
                            PubUser pubUser = pubUserBaseEntity.getEntity();
                            if (null != homeActivity) {
                                homeActivity.onRequestPubUserSuccess(pubUser);
                            }
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean isReportError) {
                        if (isReportError) {
                            LogUtils.e("" + e.getMessage());
                        }
                    }
                });
    }


}
