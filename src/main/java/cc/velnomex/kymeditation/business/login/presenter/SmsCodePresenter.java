/*
 * Drives the SMS-code screen. It sends a code to the phone and country code given at init, logs in
 * with a code, binds a mobile number, and completes a third-party account with a phone, nickname
 * and avatar. Each request goes through ApiTransformer and reports to the SmsCodeActivity. Code
 * login and mobile binding both refuse an empty phone, or a code that is empty or shorter than
 * five characters, before any request is made. doAuthUpdate reads the country code from KYCache
 * and, for WeChat, the openid and unionid from UserCache. LoginPresenter fills that cache, so
 * these values must be in place first.
 */
package cc.velnomex.kymeditation.business.login.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.profile.LoginResult;
import cc.velnomex.kymeditation.bean.profile.SmsCode;
import cc.velnomex.kymeditation.business.login.SmsCodeActivity;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ThirdInfoEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.WXInfoEntity;
import cc.velnomex.kymeditation.enmus.LoginType;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class SmsCodePresenter {
    private SmsCodeActivity smsCodeActivity;
    private String mCountryCode;
    private String mPhoneNum;

    /**
     * These phone and country values are reused by both send methods. The login methods take
     * theirs as arguments instead.
     */
    public void init(SmsCodeActivity smsCodeActivity, String phoneNum, String countryCode) {
        this.smsCodeActivity = smsCodeActivity;
        this.mPhoneNum=phoneNum;
        this.mCountryCode=countryCode;
    }

    /**
     * The reply is parsed as Result and only signals success. Only request errors show a long
     * toast, using the message or fixed fallback text.
     */
    public void onSendSmsCode(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mPhoneNum);
        params.put("type", type);
        params.put("country_code", mCountryCode);
        ApiTransformer.getSmsCode(params, Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> entity) {
                        if (entity != null) {
                            LogUtils.e("entity >>> " + entity.getEntity().toString());
                            smsCodeActivity.onSendSmsCodeSucc();
                        }
                    }
                    @Override
                    public void onHandleError(Throwable e, boolean isRequestError) {
                        if (isRequestError) {
                            String errStr = StringUtils.isEmpty(e.getMessage()) ? "验证码获取失败" : e.getMessage();
                            ToastUtils.showLong(errStr);
                            LogUtils.e(errStr);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                });
    }

    /**
     * The reply is parsed as SmsCode. The activity receives it first, then its getMock value is
     * stored in KYCache, and then the usual send-success callback runs.
     */
    public void onSendSmsCodeTest(final String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mPhoneNum);
        params.put("type", type);
        params.put("country_code", mCountryCode);
        ApiTransformer.getSmsCode(params, SmsCode.class)
                .subscribe(new KYBaseObserver<BaseEntity<SmsCode>>() {
                    @Override
                    public void onNext(BaseEntity<SmsCode> entity) {
                        if (entity != null) {
                            SmsCode smsCode = entity.getEntity();
                            LogUtils.e("entity >>> " + smsCode.toString());
                            smsCodeActivity.onTestSendSmsCodeSucc(smsCode);
                            KYCache.getInstance().setSmsCode(smsCode.getMock());
                            smsCodeActivity.onSendSmsCodeSucc();
                        }
                    }
                    @Override
                    public void onHandleError(Throwable e, boolean isRequestError) {
                        if (isRequestError) {
                            String errStr = StringUtils.isEmpty(e.getMessage()) ? "验证码获取失败" : e.getMessage();
                            ToastUtils.showLong(errStr);
                            LogUtils.e(errStr);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    public void onLoginSms(final String phone,final String countryCode, final String smsCode) {
        // The length check needs at least five characters: "1234" is refused with a toast and no
        // request, while "12345" is sent. The progress dialog is dismissed before returning.
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(smsCode) || smsCode.length() < 5) {
            if (null != smsCodeActivity) {
                smsCodeActivity.dismissProgressDialog();
            }
            ToastUtils.showShort("请填写验证码");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("code", smsCode);
        params.put("country_code", countryCode);
        params.put("mobile", phone);
        ApiTransformer.doLoginSms(params, LoginResult.class)
                .subscribe(new KYBaseObserver<BaseEntity<LoginResult>>() {
                    @Override
                    public void onNext(BaseEntity<LoginResult> entity) {
                        if (entity != null) {
                            LoginResult entityEntity = entity.getEntity();
                            LogUtils.e("entity.toString() >> " + entityEntity.toString());
                            // Analytics type "1" marks this SMS route. is_new is "是" for a new
                            // user and "否" otherwise.
                            Map<String,String> umeng = UMUtils.getInstance().getMap(UMParams.is_new,
                                    entityEntity.isNewUser()?"是":"否");
                            umeng.put("type", "1");
                            UMUtils.getInstance().onEvent(smsCodeActivity, UMParams.v1_clk_login_login,umeng);
                            // The dialog is dismissed before onLoginSuccess, so the activity sees
                            // it closed when handling the result.
                            if (null != smsCodeActivity) {
                                smsCodeActivity.dismissProgressDialog();
                                smsCodeActivity.onLoginSuccess(entityEntity);
                            }
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean isRequestError) {
                        // The dialog is closed on every error. The toast appears only for request
                        // errors, and a null message is shown as the text "null" by the string
                        // concatenation.
                        if (null != smsCodeActivity) {
                            smsCodeActivity.dismissProgressDialog();
                        }
                        if (isRequestError) {
                            String error = e.getMessage();
                            ToastUtils.showShort("" + error);
                        }
                    }
                });
    }


    public void onBindMobile(final String phone, final String code) {
        // This uses the same five-character rule as onLoginSms. Here a refused input only shows a
        // toast and leaves the progress dialog alone.
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(code) || code.length() < 5) {
            ToastUtils.showShort("请填写验证码");
            return;
        }
        Map<String,Object> map =new HashMap<>();
        map.put("code",code);
        map.put("mobile",phone);
        ApiTransformer.doBindMobile(map,LoginResult.class).subscribe(new KYBaseObserver<BaseEntity<LoginResult>>() {
            @Override
            public void onNext(BaseEntity<LoginResult> entity) {
                if (entity != null) {
                    LoginResult entityEntity = entity.getEntity();
                    LogUtils.e("entity.toString() >> " + entityEntity.toString());
                    ToastUtils.showShort("登录成功");
                    // On success the activity gets the result and both EventBus refresh events are
                    // posted, in the same order as password login.
                    smsCodeActivity.onLoginSuccess(entityEntity);
                    EventBus.getDefault().post(new Event.RefreshPlanEvent());
                    EventBus.getDefault().post(new Event.RefreshFollowFragment());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onHandleError(Throwable e, boolean isBusinessError) {
                if (null != smsCodeActivity) {
                    smsCodeActivity.dismissProgressDialog();
                }
                // This flag is the same second argument that the other observers call
                // isRequestError. When it is true, the message is logged and shown, or the fixed
                // bind-failure text when the message is empty.
                if (isBusinessError) {
                    LogUtils.e("绑定手机号失败 "+e.getMessage());
                    ToastUtils.showShort(StringUtils.isEmpty(e.getMessage()) ? "绑定手机号失败" : e.getMessage());

                }
            }
        });

    }

    public void doAuthUpdate(final String mobile,final String code,String nickname, String avatar,int sex, LoginType loginType) {
        // If loginType is null, or the code or mobile is empty, the method returns silently with
        // no toast and no request.
        if (null == loginType||StringUtils.isEmpty(code) || StringUtils.isEmpty(mobile)) return;
        Map<String, Object> params = new HashMap<>();
        params.put("nickname", nickname);
        // An empty avatar is left out of the request, while nickname is always sent, even when
        // null.
        if (!StringUtils.isEmpty(avatar))
            params.put("avatar", avatar);
        // sex is sent as a decimal string, so 1 becomes "1".
        params.put("sex", String.valueOf(sex));

        LogUtils.e("登录类型 >> " + loginType.getValue());
        params.put("type", loginType.getKey());
        params.put("code", code);
        // The country code comes from KYCache, not from an argument. It is whatever value was last
        // cached there, such as the one set when the SMS screen opened.
        params.put("country_code", KYCache.getInstance().getCountryCode());
        switch (loginType) {
            case WX:
                ThirdInfoEntity thirdInfoEntity = UserCache.getInstance().getThirdInfoEntity();
                if (thirdInfoEntity != null) {
                    WXInfoEntity wx = thirdInfoEntity.getWxInfo();
                    if (wx != null) {
                        String openid = wx.getOpenid();
                        String unionid = wx.getUnionid();
                        params.put("openid", openid);
                        params.put("unionid", unionid);
                        // For WeChat with cached info, "type" overwrites the loginType key set
                        // above with "0". Without cached WeChat info, the key stays and no openid
                        // or unionid is sent.
                        params.put("type", "0");
                    }
                }
            break;
        }

        // mobile is added last. No key set before it uses that name.
        params.put("mobile",mobile);
        ApiTransformer.doOauthUpdate(params, LoginResult.class)
                .subscribe(new KYBaseObserver<BaseEntity<LoginResult>>() {
                    @Override
                    public void onNext(BaseEntity<LoginResult> entity) {
                        if (entity != null) {
                            LoginResult loginResult = entity.getEntity();
                            if (null != smsCodeActivity) {
                                // Only the activity is told here: there is no toast, no analytics
                                // event and no EventBus post.
                                smsCodeActivity.onBindPhoneSuccess(loginResult);
                            }
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean isRequestError) {
                        // Only request errors show a toast. Other errors pass without any
                        // feedback.
                        if (isRequestError) {
                            String error = e.getMessage();
                            ToastUtils.showShort("" + error);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                });

    }
}
