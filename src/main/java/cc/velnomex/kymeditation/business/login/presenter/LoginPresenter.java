/*
 * Runs the login screen's phone-password login and third-party login, sending requests through
 * ApiTransformer and reporting results to the LoginActivity given to init. The callbacks read
 * loginActivity, so init has to run before any request method. Password login sends a digest of
 * the password, records an analytics event, tells the activity and then posts two EventBus refresh
 * events. Third-party login turns the platform string into a branch and stores the login type in
 * UserCache. For WeChat it asks the server to log in, and the reply either opens the phone-binding
 * path or goes to the activity.
 */
package cc.velnomex.kymeditation.business.login.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.profile.LoginResult;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.login.LoginActivity;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.QQInfoEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ThirdInfoEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.WBInfoEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.WXInfoEntity;
import cc.velnomex.kymeditation.enmus.LoginType;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.KYEncryptUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class LoginPresenter {
    private Object countryCode;
    private LoginActivity loginActivity;
    private int mLoginType;

    /**
     * Keeps the activity that receives every result and error callback in this presenter.
     */
    public void init(LoginActivity loginActivity, int mLoginType) {
        this.loginActivity = loginActivity;
        this.mLoginType = mLoginType;

    }

    /**
     * Only the phone is checked: a null or empty phone shows a prompt toast and nothing is cached
     * or opened. The country code is passed on as given.
     */
    public void onClickSendSmsCode(String countryCode, String phone) {
        if (StringUtils.isEmpty(phone)){
            ToastUtils.showShort("请填写手机号");
            return;
        }
        // Phone and country code go into KYCache before the SMS screen opens, so later steps can
        // read them from there. SmsCodePresenter.doAuthUpdate, for example, takes country_code
        // from KYCache.
        KYCache.getInstance().setPhoneNum(phone);
        KYCache.getInstance().setCountryCode(countryCode);
        ActivityBridge.toSmsCodeActivityForResult(loginActivity, 6, countryCode, phone, 101);
    }

    /**
     * The server gets only the MD5 digest of pwd. The plain pwd, phone and countryCode go
     * unchanged to the activity's onLoginSuccess.
     */
    public void doLoginPwd(final String phone, final String countryCode, final String pwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("country_code", countryCode);
        params.put("password", KYEncryptUtils.encryptMD5ToString(pwd));
        ApiTransformer.doLoginPwd(params, LoginResult.class)
                .subscribe(new KYBaseObserver<BaseEntity<LoginResult>>() {
                    @Override
                    public void onNext(BaseEntity<LoginResult> entity) {
                        // A null entity skips the analytics, the toast, the activity call and both
                        // refresh events.
                        if (entity != null) {
                            LoginResult loginResult = entity.getEntity();
                            // The is_new value is "是" when the result reports a new user and "否"
                            // otherwise.
                            Map<String,String> umeng = UMUtils.getInstance().getMap(UMParams.is_new,
                                    loginResult.isNewUser()?"是":"否");
                            // The analytics type marks the login route: this password path sends
                            // "2", WeChat login sends "3" and SMS login in SmsCodePresenter sends
                            // "1".
                            umeng.put("type", "2");
                            UMUtils.getInstance().onEvent(loginActivity, UMParams.v1_clk_login_login,umeng);
                            LogUtils.e("entity.toString() >> " + loginResult.toString());
                            ToastUtils.showShort("登录成功");
                            loginActivity.onLoginSuccess(loginResult, phone, countryCode, pwd);
                            // The refresh events are posted only after the activity has been told
                            // about the login.
                            EventBus.getDefault().post(new Event.RefreshPlanEvent());
                            EventBus.getDefault().post(new Event.RefreshFollowFragment());
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean isRequestError) {
                        // Errors are forwarded to the activity when one is set. No toast is shown
                        // here.
                        if (null != loginActivity) {
                            loginActivity.onHandleError(e, isRequestError);
                        }
                    }
                });
    }

    /**
     * Two switches pick the branch. The first maps the platform string to 0, 1 or 2, and any other
     * string leaves -1, so no branch runs. A null platform makes the string switch throw
     * NullPointerException.
     */
    public void onThirdLoginSuccess(ThirdInfoEntity thirdInfoEntity) {
        int num=-1;
        // This local shadows the field of the same name, so the field keeps the value from init.
        String  mLoginType = thirdInfoEntity.getPlatform();
        switch (mLoginType){
            case "QQ":
                num= 0;
                break;
            case "WECHAT":
                num= 1;
                break;
            case "WEIBO":
                num= 2;
                break;
        }
            switch (num) {
                case 0: {
                    UserCache.getInstance().setLoginType(LoginType.QQ);
                    QQInfoEntity qqInfoEntity = thirdInfoEntity.getQqInfo();
                    doThirdLoginServerQQ(qqInfoEntity);
                    break;
                }
                case 1: {
                    UserCache.getInstance().setLoginType(LoginType.WX);
                    WXInfoEntity wxInfoEntity = thirdInfoEntity.getWxInfo();
                    doThirdLoginServerWX(wxInfoEntity);
                    // The WeChat info is cached after the request is started. It is cached even
                    // when doThirdLoginServerWX returned early on null info.
                    UserCache.getInstance().cacheWxInfoEntity(wxInfoEntity);
                    break;
                }
                case 2: {
                    UserCache.getInstance().setLoginType(LoginType.WB);
                    WBInfoEntity wbInfoEntity = thirdInfoEntity.getWbInfo();
                    doThirdLoginServerWB(wbInfoEntity);
                    break;
                }
        }
    }

    /**
     * Null info returns without a request. Otherwise openid and unionid are sent with type "0".
     */
    private void doThirdLoginServerWX(WXInfoEntity wxInfoEntity) {

        if (null == wxInfoEntity) return;

        String openId = wxInfoEntity.getOpenid();
        String unionid = wxInfoEntity.getUnionid();

        Map<String, Object> params = new HashMap<>();
        params.put("openid", openId);
        params.put("unionid", unionid);
        params.put("type", "0");
        ApiTransformer.doLoginThird(params, LoginResult.class)
                .subscribe(new KYBaseObserver<BaseEntity<LoginResult>>() {
                    @Override
                    public void onNext(BaseEntity<LoginResult> entity) {
                        if (entity != null) {
                            // The token check and activity routing run first, then the analytics
                            // event is sent, and only when the result is non-null.
                            onLoginServerSuccess(entity);
                            LoginResult loginResult = entity.getEntity();
                            if (loginResult != null) {
                                Map<String, String> umeng = UMUtils.getInstance().getMap(UMParams.is_new,
                                        loginResult.isNewUser() ? "是" : "否");
                                umeng.put("type", "3");
                                UMUtils.getInstance().onEvent(loginActivity, UMParams.v1_clk_login_login, umeng);
                            }
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean isRequestError) {
                        // Only request errors show a toast. Other errors pass silently.
                        if (isRequestError) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    /**
     * The token decides the route. A null or empty token sets needBindPhone and opens the
     * password-reset screen with an empty phone and code. Any other token clears the flag and goes
     * to the activity's onThirdLoginSuccess. For example, a token of "" takes the binding route.
     */
    private void onLoginServerSuccess(BaseEntity<LoginResult> loginResultBaseEntity) {
        LoginResult loginResult = loginResultBaseEntity.getEntity();
        LogUtils.e("loginResult >> " + loginResult);
        if (StringUtils.isEmpty(loginResult.getToken())) {
            LogUtils.e("还没有绑定手机号 >> ");
            KYCache.getInstance().setNeedBindPhone(true);
            ActivityBridge.toPwdResetActivity(loginActivity, 7, "","");

        } else {//有手机号直接进入登录状态
            LogUtils.e("已绑手机号 >> ");
            KYCache.getInstance().setNeedBindPhone(false);

            if (null != loginActivity) {
                loginActivity.onThirdLoginSuccess(loginResult);
            }
        }
    }

    private void doThirdLoginServerQQ(QQInfoEntity qqInfoEntity) {
    }

    private void doThirdLoginServerWB(WBInfoEntity wbInfoEntity) {
    }

    private void onLoginSuccess(LoginResult loginResult) {
    }

}
