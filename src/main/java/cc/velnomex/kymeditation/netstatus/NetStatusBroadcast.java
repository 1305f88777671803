package cc.velnomex.kymeditation.netstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receives the connectivity broadcasts and tells NetObserver the new network type: no network,
 * Wi-Fi, or mobile (any other connected network).
 */
public class NetStatusBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        NetType netType;
        if (info == null || !info.isConnected()) {
            netType = NetType.NO_NET;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            netType = NetType.NET_WIFI;
        } else {
            netType = NetType.NET_3G_4G;
        }
        NetObserver.getInstance().notifyNetStatusChanged(netType);
    }
}
