/*
 * Process-wide registry of ForegroundListener objects plus the last known foreground state.
 * notifyForeground and notifyBackground set the flag first and then call every registered listener
 * in registration order. Because the flag is set before the empty-list check, isForeground stays
 * accurate even when no listener is registered.
 */
package cc.velnomex.kymeditation.lifecircle;

import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.concurrent.CopyOnWriteArrayList;

public class LifeCircleHelper {

    private static LifeCircleHelper mInstance;

    private boolean isForeground = false;
    /**
     * Copy-on-write, so a listener may add or remove itself during a notify loop without a
     * ConcurrentModificationException; the loop walks the snapshot taken when it began.
     */
    private final CopyOnWriteArrayList<ForegroundListener> foregroundListeners;

    {
        foregroundListeners = new CopyOnWriteArrayList<>();
    }

    private LifeCircleHelper() {
    }

    /**
     * The outer null check skips locking once the instance exists; the inner one stops two threads
     * that both saw null from each creating one.
     */
    public static LifeCircleHelper getInstance() {
        if (mInstance == null) {
            synchronized (LifeCircleHelper.class) {
                if (mInstance == null) {
                    mInstance = new LifeCircleHelper();
                }
            }
        }
        return mInstance;
    }

    public void addLifeCircleListener(ForegroundListener foregroundListener) {
        if (foregroundListeners != null && foregroundListener != null) {
            // Duplicate registrations are ignored, so each listener is called at most once per
            // notification.
            if (!foregroundListeners.contains(foregroundListener)) {
                foregroundListeners.add(foregroundListener);
            }
        }
    }

    public void removeLifeCircleListener(ForegroundListener foregroundListener) {
        if (!CollectionUtil.isEmpty(foregroundListeners) && foregroundListener != null) {
            foregroundListeners.remove(foregroundListener);
        }
    }

    public void clearAllListeners() {
        if (foregroundListeners != null) {
            foregroundListeners.clear();
        }
    }


    public void notifyForeground() {
        isForeground = true;
        if (CollectionUtil.isEmpty(foregroundListeners)) {
            return;
        }
        for (ForegroundListener listener : foregroundListeners) {
            listener.onForeground();
        }
    }

    public void notifyBackground() {
        isForeground = false;
        if (CollectionUtil.isEmpty(foregroundListeners)) {
            return;
        }
        for (ForegroundListener listener : foregroundListeners) {
            listener.onBackground();
        }
    }

    public boolean isForeground() {
        return isForeground;
    }
}
