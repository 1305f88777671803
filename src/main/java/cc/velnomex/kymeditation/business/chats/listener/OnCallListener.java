package cc.velnomex.kymeditation.business.chats.listener;

import io.rong.calllib.RongCallSession;

/**
 * Callbacks for one RongCallSession, from incoming call to call end.
 */
public interface OnCallListener {
    void onCallIn(RongCallSession session);//来电 回调

    void onCallConnected(RongCallSession session);//接通 回调

    void onCallDisconnected(RongCallSession session);//被挂断 回调

    void onCallEnd(RongCallSession session);//通话结束 回调
}
