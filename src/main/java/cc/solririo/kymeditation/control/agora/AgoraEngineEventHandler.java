/*
 * Bridges Agora engine callbacks to the app's RTCEventHandler listeners. Listeners are kept as
 * keys of a ConcurrentHashMap used as a set and are added or removed through the IObtainCallBack
 * methods. AgoraControl passes mRtcEventHandler to RtcEngine.create, and each overridden callback
 * loops over the current keys, calling either the matching listener method or onExtraCallback with
 * an event type constant and its data. Iterating a ConcurrentHashMap key set does not throw
 * ConcurrentModificationException, so listeners may be added or removed while events are being
 * delivered.
 */
package cc.solririo.kymeditation.control.agora;

import android.content.Context;
import android.util.Log;

import cc.solririo.kymeditation.control.IObtainCallBack;
import cc.solririo.kymeditation.control.RTCEventHandler;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

//声网回调管理类
public class AgoraEngineEventHandler implements IObtainCallBack {
    //使用一个ConCurrentHashMap集合来接受IObtainCallBack 中对应的回调
    private final ConcurrentHashMap<RTCEventHandler, Integer> mEventHandlerList = new ConcurrentHashMap<>();
    private Context mContext;
    public AgoraEngineEventHandler(Context context) {
        mContext = context;
    }
    @Override
    public void addEventHandler(RTCEventHandler handler) {
        // The value 0 is a placeholder. Adding the same handler twice keeps one entry, so it gets
        // each event once.
        mEventHandlerList.put(handler,0);
    }

    @Override
    public void removeEventHandler(RTCEventHandler handler) {
        // Removing a handler that was never added does nothing.
        mEventHandlerList.remove(handler);
    }

    //定义一个回调接口对象，从而向外暴露
    final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        // This anonymous field is package-private so that AgoraControl, in the same package, can
        // pass it to the engine.
        @Override
        public void onUserOffline(int uid, int reason) {
            for (RTCEventHandler rTCEventHandler : mEventHandlerList.keySet()){
                rTCEventHandler.onUserOffline(uid,reason);
                System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+uid);
            }
        }

        // Leave-channel and statistics events are not forwarded to listeners.
        @Override
        public void onLeaveChannel(RtcStats rtcStats) {

        }

        @Override
        public void onRtcStats(RtcStats rtcStats) {

        }

        @Override
        public void onNetworkQuality(int uid,int txQuality,int rxQuality){
            for(RTCEventHandler rTCEventHandler: mEventHandlerList.keySet()){
              rTCEventHandler.onNetworkQuality(uid,txQuality,rxQuality);
          }
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] audioVolumeInfos,int totalVolume) {
            // A null volume array returns at once.
            if(audioVolumeInfos ==null)return;
            for(RTCEventHandler rTCEventHandler: mEventHandlerList.keySet()){

            }
        }

        @Override
        public void onError(int err) {
            // Logs the code with its engine description, then sends
            // EVENT_TYPE_ON_AGORA_MEDIA_ERROR with data (int err, String description).
            Iterator<RTCEventHandler> iterator = mEventHandlerList.keySet().iterator();
            Log.d("AgorEngineError", err+"  "+RtcEngine.getErrorDescription(err));
            while (iterator.hasNext()) {
                RTCEventHandler rTCEventHandler = iterator.next();
                rTCEventHandler.onExtraCallback(RTCEventHandler.EVENT_TYPE_ON_AGORA_MEDIA_ERROR, err,RtcEngine.getErrorDescription(err));
            }
        }

        @Override
        public void onConnectionLost() {
            for(RTCEventHandler rTCEventHandler: mEventHandlerList.keySet()){
                // A lost connection is reported as an app error carrying one fixed message string,
                // not as a media error.
                rTCEventHandler.onExtraCallback(RTCEventHandler.EVENT_TYPE_ON_APP_ERROR,"网络连接中断");
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

            for(RTCEventHandler rTCEventHandler: mEventHandlerList.keySet()){
                rTCEventHandler.onJoinChannelSuccess(channel, uid, elapsed);
            }

        }

        @Override
        public void onAudioRouteChanged(int routing) {
            for(RTCEventHandler rTCEventHandler: mEventHandlerList.keySet()){
                // The route code is the single data item.
                rTCEventHandler.onExtraCallback(RTCEventHandler.EVENT_TYPE_ON_AUDIO_ROUTE_CHANGED, routing);
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            for(RTCEventHandler rTCEventHandler: mEventHandlerList.keySet()){
                rTCEventHandler.onUserJoined(uid,elapsed);
            }
        }

        // Rejoins are not forwarded, so listeners hear nothing here.
        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        }

        @Override
        public void onAudioMixingStateChanged(int state, int error_code) {
            for(RTCEventHandler rTCEventHandler: mEventHandlerList.keySet()){
                // The data items are state, then error_code.
                rTCEventHandler.onExtraCallback(RTCEventHandler.EVENT_TYPE_ON_MIXING_STATE_CHANGED,state,error_code);//带有标识符的回调接口
            }
        }

    };
}
