/*
 * Stores a new login token: it goes to the shared ServiceGenerator and the login cache,
 * HttpConfig.setToken is called with two empty strings, and an OnTokenChanged event is posted
 * last.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import cc.velnomex.kymeditation.network.ServiceGenerator;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.kotlin.login.LoginCacheUtils;
import com.kotlin.net.HttpConfig;

import org.greenrobot.eventbus.EventBus;

public class SaveInfoUtils {


    public static void saveToken(String token) {
        ServiceGenerator.getInstance().updateToken(token);
        HttpConfig.INSTANCE.setToken("","");
        LoginCacheUtils.INSTANCE.cacheToken(token);
        //发送token 更换广播
        EventBus.getDefault().post(new Event.OnTokenChanged());
    }
}
