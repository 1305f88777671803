/*
 * Callback handed each new network type.
 */
package cc.velnomex.kymeditation.netstatus;

/**
 * 监听网络状态的接口
 */

public interface NetStatusReceiver {

    void netStatusChanged(NetType netType);
}
