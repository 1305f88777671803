// Stand-in for RongCloud Call SDK (io.rong.calllib): the listener that hears of incoming calls.
package io.rong.calllib;

public interface IRongReceivedCallListener {
    void onReceivedCall(RongCallSession callSession);

    void onCheckPermission(RongCallSession callSession);
}
