package cc.velnomex.kymeditation;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.ViewTarget;
import com.message.im.IMManager;

import java.lang.reflect.Field;

/**
 * Robolectric creates this in place of App (its Test-prefixed name) for every test. All tests share one JVM, while
 * Android starts each process afresh: Glide's flag that a view tag was used is cleared first, so that App.onCreate
 * can set Glide's tag id again; the JVM-wide crash handler that an earlier test's App installed (Bugly's, after
 * consent) and the IM listeners that its screens left in the IMManager singleton are dropped, as a new process starts
 * without them.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Thread.setDefaultUncaughtExceptionHandler(null);
        IMManager.INSTANCE.getImReceiveMsgListeners().removeIf(l -> l.getClass().getEnclosingClass() != null
                && (Activity.class.isAssignableFrom(l.getClass().getEnclosingClass())
                || Fragment.class.isAssignableFrom(l.getClass().getEnclosingClass())));
        super.onCreate();
    }
}
