/*
 * Lazily created, process-wide singleton that answers login questions by reading the cached token
 * and user id from LoginCacheUtils and the current account from LoginModule; it holds no state
 * besides the instance itself.
 */
package com.kotlin.login;

import android.text.TextUtils;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.JLog;
import com.kotlin.login.data.UserAlias;

import org.greenrobot.eventbus.EventBus;

public class AppCache {


    private static volatile AppCache instance;

    public static AppCache getInstance() {
        // Double-checked locking: the volatile field makes the constructed instance visible to
        // other threads, and the second check inside the lock stops two threads that both saw null
        // from creating two instances.
        if (instance == null) {
            synchronized (AppCache.class) {
                if (instance == null) {
                    instance = new AppCache();
                }
            }
        }
        return instance;
    }


    /**
     * 是否登录
     */
    public boolean isLogin(){
        // A null or empty token counts as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 显示登录界面
     */
    public boolean isLoginToHome(){
        if (!isLogin()){
            JLog.d("isLoginToHome");
            // When logged out, posts a ToLoginActEvent on the default EventBus for its subscribers
            // and returns false.
            EventBus.getDefault().post(new Event.ToLoginActEvent());
            return false;
        }
        return true;
    }


    public String getUserId() {
        return LoginCacheUtils.INSTANCE.getCacheUserAliasId();
    }

    /**
     * 获取用户token
     */
    public String getToken(){
        return LoginCacheUtils.INSTANCE.getCacheToken();
    }

    public String getOldToken() {
        return LoginCacheUtils.INSTANCE.getOldCacheToken();
    }

    public UserAlias getCurUser() {
        return LoginModule.INSTANCE.currentAccount();
    }

}
