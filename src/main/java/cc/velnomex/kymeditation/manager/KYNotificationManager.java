/*
 * Process-wide hub that fans out push-message events to registered listeners. Two copy-on-write
 * lists hold device-token listeners and notification listeners; the add methods skip nulls and
 * duplicates, and the remove methods skip nulls and absent entries. notifyDeviceTokenReceived
 * passes a token to each token listener, notifyNotificationArrived calls onReceiveNotifyMsg then
 * onUMessage on each notification listener, and notifyNotificationClicked passes a JSON string to
 * each. The two arrival notifiers are synchronized on the instance; the click notifier is not.
 */
package cc.velnomex.kymeditation.manager;

import cc.velnomex.kymeditation.business.chats.listener.OnGetDeviceTokenListener;
import cc.velnomex.kymeditation.business.chats.listener.OnNotificationListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.umeng.message.entity.UMessage;

import java.util.concurrent.CopyOnWriteArrayList;

public class KYNotificationManager {


    /**
     * Created lazily by getInstance, using double-checked locking on the class object.
     */
    private static KYNotificationManager mInstance;

    /**
     * Both lists are copy-on-write, so adds and removes from other threads never block readers.
     */
    private final CopyOnWriteArrayList<OnGetDeviceTokenListener> mOnGetDeviceTokenListenerList;
    private final CopyOnWriteArrayList<OnNotificationListener> mOnNotificationListenerList;

    {
        mOnGetDeviceTokenListenerList = new CopyOnWriteArrayList<>();
        mOnNotificationListenerList = new CopyOnWriteArrayList<>();
    }

    public static KYNotificationManager getInstance() {
        if (mInstance == null) {
            synchronized (KYNotificationManager.class) {
                if (mInstance == null) {
                    mInstance = new KYNotificationManager();
                }
            }
        }
        return mInstance;
    }


    public synchronized void notifyDeviceTokenReceived(final String token) {
        if (CollectionUtil.isEmpty(mOnGetDeviceTokenListenerList)) {
            return;
        }
        OnGetDeviceTokenListener listener;
        // This index loop rereads size() on every pass, so it follows the live list rather than a
        // fixed snapshot.
        for (int i = 0; i < mOnGetDeviceTokenListenerList.size(); i++) {
            listener = mOnGetDeviceTokenListenerList.get(i);
            // Null entries are skipped; the add methods already refuse null, so this is a guard
            // only.
            if (listener != null) {
                listener.onGetClientID(token);
            }
        }
    }


    public void addOnGetDeviceTokenListener(final OnGetDeviceTokenListener onGetDeviceTokenListener) {
        if (mOnGetDeviceTokenListenerList != null && onGetDeviceTokenListener != null) {
            // The contains check keeps each listener registered once, so it gets one callback per
            // token.
            if (!mOnGetDeviceTokenListenerList.contains(onGetDeviceTokenListener)) {
                mOnGetDeviceTokenListenerList.add(onGetDeviceTokenListener);
            }
        }
    }

    public void removeChatMsgListener(final OnGetDeviceTokenListener onGetDeviceTokenListener) {
        if (onGetDeviceTokenListener != null && !CollectionUtil.isEmpty(mOnGetDeviceTokenListenerList)) {
            if (mOnGetDeviceTokenListenerList.contains(onGetDeviceTokenListener)) {
                mOnGetDeviceTokenListenerList.remove(onGetDeviceTokenListener);
            }
        }
    }

    public void addOnNotificationListener(final OnNotificationListener listener) {
        if (mOnNotificationListenerList != null && listener != null) {
            // Duplicates are ignored, so a listener gets one onReceiveNotifyMsg and onUMessage
            // pair per arrival.
            if (!mOnNotificationListenerList.contains(listener)) {
                mOnNotificationListenerList.add(listener);
            }
        }
    }


    public void removeNotificationListener(final OnNotificationListener onGetDeviceTokenListener) {
        if (onGetDeviceTokenListener != null && !CollectionUtil.isEmpty(mOnNotificationListenerList)) {
            if (mOnNotificationListenerList.contains(onGetDeviceTokenListener)) {
                mOnNotificationListenerList.remove(onGetDeviceTokenListener);
            }
        }
    }

    public synchronized void notifyNotificationArrived(final UMessage message) {
        if (CollectionUtil.isEmpty(mOnNotificationListenerList)) {
            return;
        }
        OnNotificationListener listener;
        for (int i = 0; i < mOnNotificationListenerList.size(); i++) {
            listener = mOnNotificationListenerList.get(i);
            if (listener == null) {
                continue;
            }
            // Both hooks run for each listener in this order: the argument-free signal first, then
            // the full UMessage.
            listener.onReceiveNotifyMsg();
            listener.onUMessage(message);
        }
    }

    /**
     * Not synchronized, unlike the two arrival notifiers, so clicks can be dispatched at the same
     * time as they run.
     */
    public void notifyNotificationClicked(final String json) {
        if (CollectionUtil.isEmpty(mOnNotificationListenerList)) {
            return;
        }

        OnNotificationListener listener;
        for (int i = 0; i < mOnNotificationListenerList.size(); i++) {
            listener = mOnNotificationListenerList.get(i);
            if (listener != null) {
                listener.onNotificationClicked(json);

            }
        }
    }

}
