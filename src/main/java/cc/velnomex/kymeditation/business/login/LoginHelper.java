/*
 * Checks whether a user is logged in and runs a password login request. onCheckLogin wraps isLogin
 * in an Observable that emits once per subscription. hasLogin filters that emission so downstream
 * steps run only when the user is logged in. isLogin and checkLoginFirst both read UserCache and
 * open the login activity through ActivityBridge when the user is not logged in. autoLogin sends
 * the mobile and password through ApiTransformer and reports the outcome to an OnLoginCallBack.
 */
package cc.velnomex.kymeditation.business.login;

import android.content.Context;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.profile.LoginResult;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class LoginHelper {

    /**
    * 直接检查登录和登录的情况
    * */
    public static Observable<Boolean> onCheckLogin(Context context){
        // Observable.create defers the check until subscribe time, so the login-screen side effect
        // in isLogin repeats on every subscription rather than happening when the Observable is
        // built.
        return Observable.create(emitter -> {
            // A null context produces an error instead of calling isLogin, because isLogin needs
            // the context to open the login activity.
            if(context == null){
                emitter.onError(new Throwable("Oops,context is null"));
                emitter.onComplete();
            }else{
                emitter.onNext(isLogin(context));
                emitter.onComplete();
            }
        });
    }

    public static Observable<Boolean> hasLogin(Context context){
        // The filter drops false, so a logged-out user gets a stream that completes with no item;
        // isLogin has already opened the login activity by then.
        return onCheckLogin(context)
                .filter(isLogin -> {
                    LogUtils.e("hasLogin >> " + isLogin);
                    return isLogin;
                });
    }

    /**
     * When the user is not logged in, this clears the login intent held in KYCache before opening
     * the login activity; checkLoginFirst skips that clearing step.
     */
    public static boolean isLogin(Context context){
        boolean isLogin = UserCache.getInstance().isLogin();
        if(!isLogin){
            KYCache.getInstance().setLoginIntent(null);
            ActivityBridge.toLoginActivity(context,1);
        }
        LogUtils.e("checkLogin >> " + isLogin);
        return isLogin;
    }

    /**
     * Same check as isLogin, except the KYCache login intent is left as it was.
     */
    public static boolean checkLoginFirst(Context context){
        boolean isLogin = UserCache.getInstance().isLogin();
        if(!isLogin){
            ActivityBridge.toLoginActivity(context,1);
        }
        LogUtils.e("checkLoginFirst >> " + isLogin);
        return isLogin;
    }


    /**
     * 自动登录
     * */
    public static void autoLogin(String mobile, String code, String password, final OnLoginCallBack callBack) {
        // The request body is a map keyed "mobile" and "password", passed to doLoginPwd with
        // LoginResult as the payload type.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        ApiTransformer.doLoginPwd(map, LoginResult.class)
                .subscribe(new KYBaseObserver<BaseEntity<LoginResult>>() {
                    @Override
                    public void onNext(BaseEntity<LoginResult> entity) {
                        // A null entity yields no toast and no callback, so the caller hears
                        // nothing for that emission.
                        if (entity != null) {
                            LoginResult result = entity.getEntity();
                            ToastUtils.showShort("登录成功");
                            if (callBack != null) {
                                // The same mobile and password strings that were sent are passed
                                // back along with the result.
                                callBack.onLoginSucc(result,mobile,password);
                            }
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        LogUtils.e("登录失败 >> " + e.getMessage());
                        // Only errors not handled centrally reach the callback. All others are just
                        // logged.
                        if (callback && callBack != null) {
                            callBack.onLoginError(e.getMessage());
                        }
                    }
                });
    }

    /**
     * 登录回调
     */
    public interface OnLoginCallBack {
        /**
         *@param name 登录用户名
         *@param pwd 登录密码
         * */

        void onLoginSucc(LoginResult result,String name,String pwd);

        /**
         * Called only when onHandleError receives callback true; errorInfo is
         * Throwable.getMessage(), which can be null.
         */
        void onLoginError(String errorInfo);

    }
}
