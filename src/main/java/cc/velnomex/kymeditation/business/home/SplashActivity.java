/*
 * Runs the app's launch screen and decides where the user goes next. initView sets up the token,
 * defaults and status bar, fires the copy, review-switch and custom-config requests, then reads
 * the launch intent. onReceiveIntent records any share parameters and calls checkToken, which
 * waits before calling toHomeActivity. From there the user is sent to the agreement screen, a
 * timed ad, the login screen or home. The isToLogin flag links this flow to onResume and
 * onAgreeEvent, so a user who returns from the agreement or login screen is routed again.
 */
package cc.velnomex.kymeditation.business.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.kymeditation.App;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseActivity;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.caches.KYCache;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.AdAct;
import cc.velnomex.kymeditation.fennotra.view.activities.AgreeAct;
import cc.velnomex.kymeditation.network.ServiceGenerator;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.Rom;
import cc.velnomex.kymeditation.utils.RxTimerHelper;

import com.app.component.app.AppConfigManager;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.IdentityMark;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.google.gson.Gson;
import com.kotlin.login.AppCache;
import com.kotlin.login.LoginModule;
import com.kotlin.login.data.NewDomainLoginDataKt;
import com.kotlin.login.data.UserAlias;
import com.kotlin.login.listener.UserAliasListener;
import com.kotlin.net.HttpConfig;
import com.kotlin.net.bean.NewDomainConfigBean;
import com.kotlin.net.bean.SplashADBean;
import com.kotlin.net.bean.WenAnBean;
import com.kotlin.net.callback.NewDomainHttpCallBack;
import com.kotlin.net.module.AppConfig;
import com.kotlin.net.module.HttpCustomConfigImpl;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class SplashActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }
    @Override
    public void initView(){
        //将token保存到httpConfig中
        HttpConfig.INSTANCE.setToken(AppCache.getInstance().getOldToken(), AppCache.getInstance().getToken());
        SPUtils.INSTANCE.clear("IS_CALL");
        UMUtils.onEvent(act, UMParams.AppStart);

        // Seeds a default ad version only on first run; an existing stored value is never
        // overwritten here.
        if (TextUtils.isEmpty(SPreferencesUtils.getString("AD_VERSION"))) {
            SPreferencesUtils.putString("AD_VERSION", "1.0.58");
        }

        //无数据且是被带到前台时直接结束
        if (getIntent().getData() != null
                || (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0) {
            // mActivity is assigned only on this branch; toHomeActivity checks it for null and
            // does nothing until it is set.
            mActivity = this;
            onPhoneRegister();
        }else{
            finish();
            return;
        }
        StatusBarUtil.darkMode(mActivity);
        StatusBarUtil.immersive(mActivity, 0, 0.0F);

        IdentityMark.INSTANCE.getCustomConfigByConfigId();
        requestWenAnConfig();
        requestReviewSwitch();

        // The intent is handled after the config requests are fired, so those requests run
        // alongside the delayed routing that checkToken schedules.
        onReceiveIntent(getIntent());

        //OPPO 上不是任务栈根时直接结束
        if (Rom.isOppo() && !isTaskRoot()){
            finish();
            return;
        }
    }

    /**
     * Host used by every routing call; it is null until initView accepts the launch intent.
     */
    private AppCompatActivity mActivity;

    /***
     * 请求广告信息
     */
    private void requestADInfo() {
        // Fetches the launch-screen ad config and makes the routing decision inside the callback:
        // timed ad, login or home.
        HttpCustomConfigImpl moonLaunchScreenAd = new HttpCustomConfigImpl(AppConfig.INSTANCE.getMoonLaunchScreenAd());
        moonLaunchScreenAd.requestNewDomain(new NewDomainHttpCallBack<NewDomainConfigBean>(NewDomainConfigBean.class, null){
            @Override
            public void onRequestSuccess(@Nullable NewDomainConfigBean data) {

                // The stored ad config is removed before the new value is written, so a failed or
                // empty response leaves no old config behind.
                SPreferencesUtils.removeByKey(Params.OPEN_SCREEN);
                if (data!=null){
                    try {
                        SPreferencesUtils.putString(Params.OPEN_SCREEN, data.getJsonValue());

                        String jsonValue = data.getJsonValue();

                        Gson gson = getGson();
                        SplashADBean splashADBean = gson.fromJson(jsonValue,SplashADBean.class);

                        long startTime = splashADBean.getStartTime();
                        long endTime = splashADBean.getEndTime();
                        // Start and end are compared in epoch seconds, with the end excluded: for
                        // start 1000 and end 2000, now 1500 shows AdAct and now 2000 does not.
                        long now = System.currentTimeMillis() / 1000;
                        if (now >= startTime && now < endTime) {
                            //在投放时间内,显示启动页广告
                            Intent intent = new Intent(SplashActivity.this, AdAct.class);
                            ToActUtils.toAct(mActivity, intent);
                        } else {
                            // The login screen is offered only while the cached flag says it has
                            // not been shown; toLogin sets that flag.
                            if (!KYCache.getInstance().getHasShowLoginView()) {
                                toLogin();
                            } else {
                                toHomeAct();
                            }
                        }
                    }catch (Exception e){
                        if (!KYCache.getInstance().getHasShowLoginView()) {
                            toLogin();
                        } else {
                            toHomeAct();
                        }
                    }
                }else{
                    // With a null response body the login check is skipped and the user goes
                    // straight to home.
                    toHomeAct();
                }

            }

            @Override
            public void onRequestError(int code, @NonNull String msg) {

                if (!KYCache.getInstance().getHasShowLoginView()) {
                    toLogin();
                } else {
                    toHomeAct();
                }
            }

            @Override
            public void onRequestError(int code, @NonNull String msg, @NonNull String errorMsg) {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JLog.i("onNewIntent >> ");
        if (intent == null) {
            return;
        }
        onReceiveIntent(intent);
    }

    /**
     * Set when routing is handed to another screen (agreement or login), so onResume can resume
     * routing when the user comes back.
     */
    private boolean isToLogin = false;

    private void onReceiveIntent(Intent intent) {
        JLog.i("onReceiveIntent >> ");
        if (intent == null) return;
        JLog.i("action >> " + intent.getAction());
        Uri uri = intent.getData();
        if (uri != null) {
            try {
                // Share parameters from a deep link are passed to the Application. Parse errors
                // are swallowed, and the token check still runs.
                Map<String, String> map = KYStringUtils.getURiParams(uri);
                String shareUserd = map.get("shareUserd");
                String shareId = map.get("shareId");
                App.getApplication().setEventData(shareUserd, shareId);
            } catch (Exception e) {
            }
        }
        checkToken();
    }
    /**
     * 已登录时先拉取用户信息,再延时进入首页
     */
    private void checkToken(){
        // A logged-in user waits for the profile fetch plus 1500 ms. A guest waits a flat 3000 ms
        // before routing.
        if(LoginModule.INSTANCE.isLogin()){
            LoginModule.INSTANCE.getUserInfo(AppCache.getInstance().getUserId(), new UserAliasListener() {
                @Override
                public void onGetUserAlias(@NotNull UserAlias userAlias) {
                    LoginModule.INSTANCE.setMIsConsult(NewDomainLoginDataKt.userAliasIsDoctor(userAlias));
                    LoginModule.INSTANCE.setUserAlias(userAlias);
                    UMUtils.sensorsLoginId(userAlias.getId(), userAlias.getUserId(), App.shareUserd, App.shareId);
                    RxTimerHelper.getInstance().scheduleOnceMillions(1500, tick -> SplashActivity.this.toHomeActivity());
                }

                @Override
                public void onError(int code, @NotNull String msg, @NotNull  String errorType) {
                    // Only a "Base" error with code 2 wipes the token and login data. Any other
                    // error keeps the session and still routes after the delay.
                    if (errorType.equals("Base")&&code==2){
                        HttpConfig.INSTANCE.emptyToken();
                        LoginModule.INSTANCE.releaseLoginData();
                    }
                    RxTimerHelper.getInstance().scheduleOnceMillions(1500, tick -> SplashActivity.this.toHomeActivity());
                }
            }, true);
        }else{
            RxTimerHelper.getInstance().scheduleOnceMillions(3000, tick -> SplashActivity.this.toHomeActivity());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onAgreeEvent clears isToLogin before it routes, so only one path starts routing.
        if (isToLogin) {
            toHomeActivity();
        }
        isToLogin = false;
    }

    public void onPhoneRegister() {
        //注册
        String uuid = KYCache.getInstance().getCacheDeviceId();
        if (!StringUtils.isEmpty(uuid)) {
            ServiceGenerator.getInstance().addDeviceId(uuid);
        }
    }

    /**
     * Checks the stored agreement flag first. Without it, the agreement screen is opened with the
     * original action and data so a deep link survives the detour.
     */
    private void toHomeActivity() {
        if (mActivity == null) {
            return;
        }
        if (SPUtils.INSTANCE.getBoolean("fis_is_agree", false)) {
            requestADInfo();
        } else {
            isToLogin = true;
            ToActUtils.toActAlphaEnter(mActivity, new Intent(mActivity, AgreeAct.class)
                    .setAction(getIntent().getAction()).setData(getIntent().getData()));
        }
    }

    private void toLogin() {
        // The flag is cached before the check, so the login screen is offered at most once across
        // launches.
        KYCache.getInstance().cacheHasShowLoginView(true);
        LogUtils.i("首次 弹出登录界面");
        // If the login helper reports true, the user goes home at once; otherwise routing resumes
        // in onResume after the login screen returns.
        if (LoginHelper.checkLoginFirst(mActivity)) {
            toHomeAct();
        } else {
            isToLogin = true;
        }
    }

    private void toHomeAct() {
        Intent intent = getIntent();
        // An ACTION_VIEW launch forwards its URI through ActivityBridge so home can open the
        // linked content; any other launch opens home directly.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            ActivityBridge.toHomeActivity(mActivity, uri);
        } else {
            //进入首页
            ToActUtils.toHomeAct(mActivity);
        }
    }

    /**
     * 同意按钮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreeEvent(@Nullable Event.AgreeEvent event) {
        if (event == null) return;
        // Only events with this tag trigger routing. The flag is cleared first so the next
        // onResume does not route a second time.
        if (event.getTag() == 69) {
            isToLogin = false;
            toHomeActivity();
        }
    }

    @Override
    public boolean useEventBus() {
        // Enables EventBus registration in the base class, which onAgreeEvent depends on.
        return true;
    }

    @Override
    protected void onSettingToolbar() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the shared timer helper, which holds the delayed routing callbacks scheduled by
        // checkToken.
        if (RxTimerHelper.getInstance() != null) {
            RxTimerHelper.getInstance().cancel();
        }
    }

    /**
     * 请求发版文案配置
     */
    public void  requestWenAnConfig(){
        HttpCustomConfigImpl httpCustomConfig = new HttpCustomConfigImpl(AppConfig.INSTANCE.getFabanwenanconfig());
        httpCustomConfig.requestNewDomain(new NewDomainHttpCallBack<NewDomainConfigBean>(NewDomainConfigBean.class, null){
            @Override
            public void onRequestSuccess(@Nullable NewDomainConfigBean data) {
               if (data!=null){
                   String jsonValue =data.getJsonValue();
                   Gson gson = getGson();
                   // The JSON is parsed before it is stored, so malformed JSON throws here and the
                   // raw string is not saved.
                   WenAnBean wenAnBean = gson.fromJson(jsonValue,WenAnBean.class);
                   AppConfigManager.INSTANCE.setWenAnStrJson(data.getJsonValue());
               }
            }

        });
    }

    public void requestReviewSwitch() {
        HttpCustomConfigImpl httpCustomConfig = new HttpCustomConfigImpl(AppConfig.INSTANCE.getAndroidReviewSwitch());
        httpCustomConfig.requestNewDomain(new NewDomainHttpCallBack<NewDomainConfigBean>(NewDomainConfigBean.class, null) {
            @Override
            public void onRequestSuccess(@Nullable NewDomainConfigBean newDomainConfigBean) {
                if (newDomainConfigBean != null) {
                    try {
                        // 获取 JSON 字符串
                        String jsonValue = newDomainConfigBean.getJsonValue();

                        Gson gson = getGson();
                        // Gson reads into a raw HashMap, so a numeric version such as 2 arrives as
                        // the Double 2.0 and is stored as "2.0". A string value is kept as
                        // written.
                        Map map = gson.fromJson(jsonValue, HashMap.class);

                        // 获取 version 字段
                        if (map != null) {
                            Object version = map.get("version");
                            if (version != null) {
                                AppConfigManager.INSTANCE.setReviewVersion(version.toString());
                            }
                        }
                    } catch (Exception e) {
                        // 捕获解析异常并打印错误信息
                        System.err.println("JSON 解析出错: " + e.getMessage());
                    }
                }
            }
        });
    }
}
