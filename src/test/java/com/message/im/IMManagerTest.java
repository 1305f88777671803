// Tencent IM global listeners: a token-expiry event arriving through IM, or being kicked offline, logs the user out and reopens Home.
package com.message.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cc.velnomex.kymeditation.App;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import com.dalnotra.kotlin.utils.SPUtils;
import com.kotlin.login.LoginCacheUtils;
import com.kotlin.login.LoginModule;
import com.velnomex.kyconsult.GlobalConsultIMReceiveMsgListener;
import com.message.im.enums.IMMsgType;
import com.tencent.imsdk.v2.IMExchange;
import com.tencent.imsdk.v2.IMUserSig;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class IMManagerTest {

    /** App's IM listeners, which each App adds to the IMManager singleton when it starts its IM. */
    private static void dropAppListeners() {
        IMManager.INSTANCE.getImReceiveMsgListeners().removeIf(l -> l instanceof GlobalConsultIMReceiveMsgListener
                || l.getClass().getName().startsWith(App.class.getName() + "$"));
    }

    /** The IM listeners live in a singleton: those of an earlier App in this JVM go, and this App's go after. */
    @Before
    public void start() {
        dropAppListeners();
        SPUtils.INSTANCE.putBoolean("fis_is_agree", true);
        App.getApplication().initData();
    }

    @After
    public void stop() {
        IMManager.INSTANCE.imLoginOut();
        dropAppListeners();
        LoginModule.INSTANCE.releaseLoginData();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tokenExpiryMessageLogsOut() {
        Application app = RuntimeEnvironment.getApplication();
        // The socket service was never bound: Android refuses the unbind, as the logout expects.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        // The user is on a screen, from which Home is opened.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LoginCacheUtils.INSTANCE.cacheToken("tk");
        IMManager.INSTANCE.imLogin("u1", IMUserSig.of("u1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoginModule.INSTANCE.isLogin());
        assertTrue(IMManager.INSTANCE.imStatusLogined());

        String custom = "{\"eventId\":" + IMMsgType.SYSTEM_TOKEN_EXPIRE.getValue() + ",\"event\":{}}";
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(custom.getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().sendMessage(msg, "u1", null, 0, false, null, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(LoginModule.INSTANCE.isLogin());
        assertFalse(IMManager.INSTANCE.imStatusLogined());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no screen after the logout", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void beingKickedOfflineLogsOut() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LoginCacheUtils.INSTANCE.cacheToken("tk");
        IMManager.INSTANCE.imLogin("u1", IMUserSig.of("u1"));
        shadowOf(Looper.getMainLooper()).idle();

        // The account logged in on another device.
        IMExchange.kickOffline();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(LoginModule.INSTANCE.isLogin());
        assertFalse(IMManager.INSTANCE.imStatusLogined());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no screen after the logout", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull("the user is not told why", ShadowToast.getLatestToast());
    }
}
