/*
 * Serves the password-reset screen: it sets a new password, loads the country-code list and
 * requests SMS codes, and reports each result to the PwdResetActivity given to init. The password
 * and SMS requests subscribe a plain RxJava Observer, so their own onError shows a long toast and
 * logs. That toast uses the exception message, or fixed text when the message is null or empty.
 * The country-code request uses KYBaseObserver and shows a toast only for request errors.
 */
package cc.velnomex.kymeditation.business.login.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.profile.CountryModel;
import cc.velnomex.kymeditation.bean.profile.SmsCode;
import cc.velnomex.kymeditation.business.login.PwdResetActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.KYEncryptUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PwdPresenter {
    private int pageType;
    public void init(PwdResetActivity pwdResetActivity, int pageType) {
        this.pwdResetActivity = pwdResetActivity;
        this.pageType = pageType;
    }

    /**
     * The server receives the MD5 digest, while the activity gets the plain password on success.
     */
    public void onSetPwd(final String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("password", KYEncryptUtils.encryptMD5ToString(password));
        ApiTransformer.resetPwd(params, Result.class)
                .subscribe(new Observer<BaseEntity<Result>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<Result> entity) {
                        if (entity != null) {
                            // The toast and the activity callback run before the log. The log
                            // calls toString on the result, so it needs the result to be non-null.
                            Result result = entity.getEntity();
                            ToastUtils.showShort("重置密码成功");
                            pwdResetActivity.onResetPwdSucc(password);
                            LogUtils.e("result.toString() >> " + result.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception with a null or empty message falls back to the fixed
                        // reset-failure text. Any other message is shown as it is.
                        String errStr = StringUtils.isEmpty(e.getMessage()) ? "重置密码失败" : e.getMessage();
                        ToastUtils.showLong(errStr);
                        LogUtils.e(errStr);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    private PwdResetActivity pwdResetActivity;


    public void requestCountryCode() {
        ApiTransformer.getCountryCode(CountryModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<CountryModel>>() {
                    @Override
                    public void onNext(BaseEntity<CountryModel> entity) {
                        // The parsed CountryModel is handed straight to the activity, and nothing
                        // is cached here.
                        if (entity != null) {
                            CountryModel countryModel = entity.getEntity();
                            pwdResetActivity.onRequestCountrySucc(countryModel);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean isRequestError) {
                        if (isRequestError) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }


    /**
     * The code parameter is the country code and is sent as country_code. The type is passed
     * through unchanged.
     */
    public void onSendSmsCode(final String phone, final String code, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", type);
        params.put("country_code", code);
        ApiTransformer.getSmsCode(params, SmsCode.class)
                .subscribe(new Observer<BaseEntity<SmsCode>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseEntity<SmsCode> entity) {
                        if (entity != null) {
                            // The log calls toString on the parsed SmsCode, so the success
                            // callback is reached only when getEntity is non-null.
                            LogUtils.e("entity >>> " + entity.getEntity().toString());
                            if (null != pwdResetActivity) {
                                // The same phone and country code that were sent are handed back,
                                // so the activity does not have to keep its own copy.
                                pwdResetActivity.onGetSmsCodeSuccess(phone, code);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errStr = StringUtils.isEmpty(e.getMessage()) ? "验证码获取失败" : e.getMessage();
                        ToastUtils.showLong(errStr);
                        // After the error toast, the activity is also told that the request
                        // failed, when an activity is set.
                        if (null != pwdResetActivity) {
                            pwdResetActivity.onGetSmsCodeError();
                        }
                        LogUtils.e(errStr);

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
