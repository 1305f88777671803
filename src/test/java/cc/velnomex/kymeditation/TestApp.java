package cc.velnomex.kymeditation;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.request.target.ViewTarget;
import com.kotlin.login.otherlogin.WeChatLogin;
import com.message.im.IMManager;
import com.velnomex.lib_base.socket.SocketUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Robolectric creates this in place of App (its Test-prefixed name) for every test. All tests share one JVM, while
 * Android starts each process afresh, so what an earlier test's App left is undone first: Glide's flag that a view
 * tag was used (App.onCreate sets Glide's tag id again), ButterKnife's click gate (a test that ends on a click leaves
 * it shut, as the looper task that reopens it goes with the test), the JVM-wide crash handler (Bugly's, after
 * consent), the IM listeners of screens left in the IMManager singleton and the socket callbacks of earlier Apps
 * (App.onCreate adds its own to SocketUtils, and each would hand on every line the socket brings); once App has run,
 * the WeChat login listeners of screens left in the WeChatLogin singleton.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Thread.setDefaultUncaughtExceptionHandler(null);
        IMManager.INSTANCE.getImReceiveMsgListeners().removeIf(l -> l.getClass().getEnclosingClass() != null
                && (Activity.class.isAssignableFrom(l.getClass().getEnclosingClass())
                || Fragment.class.isAssignableFrom(l.getClass().getEnclosingClass())));
        synchronized (SocketUtils.class) {
            SocketUtils.INSTANCE.getSocketCallBacks().clear();
        }
        super.onCreate();
        try {
            Field wechat = WeChatLogin.class.getDeclaredField("loginListeners");
            wechat.setAccessible(true);
            ((List<?>) wechat.get(WeChatLogin.INSTANCE)).removeIf(l -> l instanceof Activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
