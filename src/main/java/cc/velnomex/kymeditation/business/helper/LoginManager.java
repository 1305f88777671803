/*
 * Tracks login state and fans out its effects. Checks ask UserCache and, when the user is not
 * logged in, clear the stored login intent and open the login screen. A successful login installs
 * the token, caches the user, then either sends new registrations to the profile screen or fires
 * the one-shot callback stored by with. Logout posts an event, clears user and memory caches and
 * HTTP tokens, and notifies Flutter. The callback is a single shared slot: with replaces it, and
 * loginSuccess or onLoginFail consume and clear it.
 */
package cc.velnomex.kymeditation.business.helper;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.ky.flutter.FlutterNotification;
import cc.velnomex.kymeditation.bean.profile.LoginResult;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.interfaces.OnLoginResultCallback;
import cc.velnomex.kymeditation.network.ServiceGenerator;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.dalnotra.kotlin.commom.eventbus.EventType;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import com.dalnotra.kotlin.user.UserUtils;
import com.kotlin.net.HttpConfig;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class LoginManager {
    private LoginManager() {}

    private static LoginManager mInstance = null;

    public static LoginManager getInstance() {
        if (mInstance == null) {
            synchronized (LoginManager.class) {
                if (mInstance == null) {
                    mInstance = new LoginManager();
                }
            }
        }
        return mInstance;
    }

    private OnLoginResultCallback onLoginResultCallback;

    /**
     * @param context 未登录时用于跳转登录页
     * @return 是否已登录
     */
    public Observable<Boolean> onCheckLogin(Context context) {
        // A null context produces onError; the following onComplete is ignored, because RxJava
        // drops events after a terminal one.
        return Observable.create(emitter -> {
            if (context == null) {
                emitter.onError(new Throwable("Oops,context is null"));
                emitter.onComplete();
            } else {
                emitter.onNext(isLogin(context));
                emitter.onComplete();
            }
        });
    }

    /**
     * Has a side effect when the user is not logged in: it opens the login activity with 1 before
     * returning false.
     */
    public boolean isLogin(Context context) {
        boolean isLogin = UserCache.getInstance().isLogin();
        if (!isLogin) {
            KYCache.getInstance().setLoginIntent(null);

            ActivityBridge.toLoginActivity(context, 1);
        }
        return isLogin;
    }

    /**
     * Passes only true through; when not logged in, the stream completes empty, so downstream work
     * runs only for a logged-in user.
     */
    public Observable<Boolean> hasLogin(Context context) {
        return onCheckLogin(context).filter(isLogin -> {
            LogUtils.e("hasLogin >> " + isLogin);
            return isLogin;
        });
    }

    /**
     * Overwrites any pending callback without notifying it, and returns this so a call can follow.
     */
    public LoginManager with(OnLoginResultCallback onLoginResultCallback) {
        this.onLoginResultCallback = onLoginResultCallback;
        return this;
    }

    /**
     * Does nothing when the activity or result is null. The token is installed before the user is
     * cached. When registration is 1, the callback stays pending while the profile screen opens
     * with 33.
     */
    public void onLoginSuccess(FragmentActivity mContext, LoginResult loginResult) {
        if (mContext != null) {
            if (loginResult != null) {
                String token = loginResult.getToken();
                long user_id = loginResult.getUser_id();
                int registration = loginResult.getRegistration();
                LogUtils.e("user_id >> " + user_id);

                ServiceGenerator.getInstance().updateToken(token);
                UserCache.getInstance().onLoginSuccess(loginResult);

                // 新注册用户先去完善资料
                if (registration == 1) {
                    UserCache.getInstance().setShouldUpdateProfile(true);
                    ActivityBridge.toProfileActivity(mContext, null, 33);
                } else {
                    loginSuccess();
                }
            }
        }
    }

    /**
     * Only stores the result's token for the requests that follow; the user is not logged in.
     */
    public void updateToken(LoginResult loginResult) {
        ServiceGenerator.getInstance().updateToken(loginResult.getToken());
    }

    /**
     * Reinstalls the token from UserUtils.getOldToken before broadcasting LOGIN_SUCCESS, so
     * handlers' requests carry it.
     */
    public void notifyLoginSuccess() {
        ServiceGenerator.getInstance().updateToken(UserUtils.INSTANCE.getOldToken());

        MessageEvent messageEvent = new MessageEvent();
        messageEvent.eventType = EventType.LOGIN_SUCCESS;
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * The LOG_OUT event is posted before the caches are cleared, so handlers running on the
     * posting thread still see the cached user.
     */
    public void onLogout() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.eventType = EventType.LOG_OUT;
        EventBus.getDefault().post(messageEvent);

        UserCache.getInstance().logout();
        UserCache.getInstance().clear();
        KYCache.getInstance().clearMemoryCache();

        HttpConfig.INSTANCE.setToken("", "");

        FlutterNotification.INSTANCE.postToFlutter("Logout", "");
    }

    /**
     * Fires at most once per with call, because the slot is cleared right after the callback runs.
     */
    public void loginSuccess() {
        if (onLoginResultCallback != null) {
            onLoginResultCallback.onLoginSuccess();
            onLoginResultCallback = null;
        }
    }

    public void onLoginFail() {
        if (onLoginResultCallback != null) {
            onLoginResultCallback.onLoginFail();
            onLoginResultCallback = null;
        }
    }
}
