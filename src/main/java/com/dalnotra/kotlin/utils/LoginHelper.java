/*
 * Login checks over UserUtils.INSTANCE. hasLogin only reads the state. isLogin, and onCheckLogin
 * which delegates to it, also post Event.ToLoginActEvent on the default EventBus when the user is
 * not logged in.
 */
package com.dalnotra.kotlin.utils;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.user.UserUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginHelper {

    public static Boolean onCheckLogin(){
       return isLogin();
    }

    public static Boolean hasLogin(){
        return UserUtils.INSTANCE.isLogin();
    }

    //登录
    public static boolean isLogin() {
        boolean isLogin = UserUtils.INSTANCE.isLogin();
        if (!isLogin){
            EventBus.getDefault().post(new Event.ToLoginActEvent());
        }
        return isLogin;
    }
}
