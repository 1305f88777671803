/*
 * Keeps one replaceable global NetStatusReceiver in a static field, plus a list of further
 * receivers. register adds a receiver unless it is null or already present, and unregister removes
 * it. notifyNetStatusChanged calls each non-null listed receiver in list order. It never calls the
 * global receiver, which callers fetch through getGlobalReceiver.
 */
package cc.velnomex.kymeditation.netstatus;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络观察者
 */

public class NetObserver {

    private static NetStatusReceiver sGlobalReceiver;
    private static NetObserver mInstance;

    /**
     * Copy-on-write lets notification walk the list while other threads register or unregister;
     * each add or remove copies the array.
     */
    private final CopyOnWriteArrayList<NetStatusReceiver> mNetStatusReceivers = new CopyOnWriteArrayList<>();

    private NetObserver() {

    }

    public static NetObserver getInstance() {
        if (mInstance == null) {
            synchronized (NetObserver.class) {
                if (mInstance == null) {
                    mInstance = new NetObserver();
                }
            }
        }
        return mInstance;
    }


    /**
     * 全局接受网络状态改变广播接受者
     */
    public synchronized void registerGlobalReceiver(NetStatusReceiver receiver) {
        // Overwrites rather than adds, so the previous global receiver is dropped.
        sGlobalReceiver = receiver;
    }

    public NetStatusReceiver getGlobalReceiver() {
        return sGlobalReceiver;
    }

    public static void unGlobalRegister() {
        sGlobalReceiver = null;
    }


    /**
     * 注册网络变化监听
     */
    public synchronized void register(NetStatusReceiver receiver) {
        if (receiver == null || mNetStatusReceivers == null) {
            return;
        }
        // contains compares with equals, so a receiver registered twice is notified once.
        if (!mNetStatusReceivers.contains(receiver)) {
            mNetStatusReceivers.add(receiver);
        }
    }

    /**
     * 反注册
     */
    public void unregister(NetStatusReceiver receiver) {
        if (mNetStatusReceivers == null || receiver == null) {
            return;
        }
        mNetStatusReceivers.remove(receiver);
    }

    /**
     * 改变网络
     */
    public void notifyNetStatusChanged(NetType netType) {
        // A null type is dropped here, so receivers never get null.
        if (mNetStatusReceivers == null || netType == null) {
            return;
        }
        for (int i = 0; i < mNetStatusReceivers.size(); i++) {
            NetStatusReceiver receiver = mNetStatusReceivers.get(i);
            if (receiver != null) {
                receiver.netStatusChanged(netType);
            }
        }
    }


}
