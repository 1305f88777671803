/*
 * Keeps the last known network type in a static field and wires up connectivity listening.
 * registerGlobalNetStatusListener installs a callback as NetObserver's global receiver, which
 * stores each non-null type, flags KYMemoryCache to reload data when there is no network, and
 * logs. It then registers one NetStatusBroadcast for connectivity changes. getNetType and isWiFi
 * only read the stored type, so they see null until the callback has run.
 */
package cc.velnomex.kymeditation.netstatus;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import cc.velnomex.kymeditation.caches.KYMemoryCache;
import cc.velnomex.kymeditation.utils.LogUtils;

/**
 * 网络监测工具帮助类
 */

public class KYNetStatusHelper {

    private static KYNetStatusHelper mInstance;
    /**
     * Static, so every caller shares it; null until a non-null type reaches the callback.
     */
    private static NetType mNetType; //记录当前网络状态

    private NetStatusBroadcast mReceiver;

    private KYNetStatusHelper(){

    }

    public static KYNetStatusHelper getInstance() {
        if (mInstance == null) {
            synchronized (KYNetStatusHelper.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (mInstance == null) {

                    mInstance = new KYNetStatusHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 注册广播
     */
    public void registerGlobalNetStatusListener(Context context){
        if(context==null)
            return;
        //设置网络变化状态监听
        NetObserver.getInstance().registerGlobalReceiver(netType -> {
            if (netType != null) {
                mNetType = netType;
                switch (netType) {
                    case NO_NET:
                        //没网络的情况下，将“是否需要刷新数据”设置为true
                        KYMemoryCache.getInstance().setShouldReloadData(true);
                        LogUtils.e("网络未连接～");
                        break;
                    case NET_WIFI:
                        LogUtils.e("网络环境：WIFI");
                        break;
                    case NET_3G_4G:
                        LogUtils.e("网络环境：4G");
                        break;
                }
            }
        });

        IntentFilter filter = new IntentFilter();
        //网络状态变化广播
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // One receiver for the app's life, so registering again adds none.
        if (mReceiver == null) {
            mReceiver = new NetStatusBroadcast();
            // Uses the application context so the receiver is not tied to the lifetime of the
            // Context passed in.
            context.getApplicationContext().registerReceiver(mReceiver, filter);
        }
    }

    //注销广播
    public void unGlobalReceiver(){
        // Clears only the global callback; the broadcast receiver stays registered and mReceiver
        // is kept.
        NetObserver.unGlobalRegister();
    }

    /**
     * 根据广播状态判断返回的网络状态
     */
    public NetType getNetType() {
        return mNetType;
    }

    /*判断是否有wifi*/
    public boolean isWiFi(){
        // False while the type is still null.
        return mNetType==NetType.NET_WIFI;
    };
}
