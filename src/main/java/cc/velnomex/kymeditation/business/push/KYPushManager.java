/*
 * Process-wide singleton that fans out a device id from the push service to registered init
 * listeners. onGetDeviceId forwards to notifyDeviceIdObtain, which calls each non-null listener in
 * list order while holding the instance lock. Listeners are kept in a copy-on-write list and can
 * be removed by identity or equality.
 */
package cc.velnomex.kymeditation.business.push;

import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 推送服务控制类
 */
public class KYPushManager {

    /**
     * Created lazily by getInstance on first use.
     */
    private static KYPushManager mPushManager;

    /** 初始化回调监听 */
    private CopyOnWriteArrayList<OnPushInitListener> mPushInitListener = new CopyOnWriteArrayList<>();

    private KYPushManager() {

    }

    public static KYPushManager getInstance() {
        if (null == mPushManager) {
            synchronized (KYPushManager.class) {
                // The null test is repeated inside the class lock so a thread that waited on the
                // lock reuses the instance another thread just created.
                if (null == mPushManager)
                    mPushManager = new KYPushManager();
            }
        }
        return mPushManager;
    }

    /**
     * 获取设备 Id
     * @param deviceId Id
     */
    public void onGetDeviceId(String deviceId) {
        // 获取成功通知
        notifyDeviceIdObtain(deviceId);
    }

    /** 获取设备ID通知回调 */
    public synchronized void notifyDeviceIdObtain(String deviceId) {
        // With no listeners, the notification is a no-op.
        if (CollectionUtil.isEmpty(mPushInitListener)) {
            return;
        }

        // Indexing re-reads the size on every pass, and null entries are skipped.
        for (int i = 0; i < mPushInitListener.size(); i++) {
            OnPushInitListener pushMsgListener = mPushInitListener.get(i);
            if (null != pushMsgListener)
                pushMsgListener.onGetDeviceId(deviceId);
        }
    }

    /**
     * 移除推送监听
     * @param pushInitListener Listener
     */
    public void removePushInitListener(OnPushInitListener pushInitListener) {
        // A null or unregistered listener is ignored; remove deletes only the first equal entry.
        if (pushInitListener != null && !CollectionUtil.isEmpty(mPushInitListener)
                && mPushInitListener.contains(pushInitListener)) {
            mPushInitListener.remove(pushInitListener);
        }
    }

    /** 推送消息监听 */
    public interface OnPushMsgListener {}

    /** 推送初始化监听 */
    public interface OnPushInitListener {
        void onGetDeviceId(String deviceId);
    }
}
