package cc.velnomex.kymeditation.netstatus;

/**
 * 网络类型
 */

public enum NetType {
    NO_NET,     //没网络
    NET_WIFI,   //WiFi
    /**
     * 3G and 4G share one value, so mobile generations are not told apart.
     */
    NET_3G_4G;   //移动网络
}
