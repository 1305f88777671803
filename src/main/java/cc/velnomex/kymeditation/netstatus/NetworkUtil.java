/*
 * Reads received-byte counters from TrafficStats and returns kilobytes, or 0 when per-UID counters
 * are unsupported.
 */
package cc.velnomex.kymeditation.netstatus;

import android.content.Context;
import android.net.TrafficStats;

public class NetworkUtil {


    //获取当前手机总流量（单位kb）
    public static long getPhoneTrafficBytes(Context context){
        // Support is tested through this app's UID counter even though the total is returned.
        if(TrafficStats.getUidRxBytes(context.getApplicationInfo().uid)== TrafficStats.UNSUPPORTED){
            return 0;
        }else{
            // Integer division truncates, so 1536 bytes gives 1.
            return TrafficStats.getTotalRxBytes()/1024;
        }
    }


    //获取当前app的总流量
    public static long getCurrAppTrafficBytes(Context context){

        if(TrafficStats.getUidRxBytes(context.getApplicationInfo().uid)== TrafficStats.UNSUPPORTED){
            return 0;
        }else{
            return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid)/1024;
        }
    }
}
