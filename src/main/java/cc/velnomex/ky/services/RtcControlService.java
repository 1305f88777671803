/*
 * Android bound service that owns the RTC engine thread and routes tea party socket traffic while
 * a session is open. onCreate gets the shared engine work thread and attaches one RTC event
 * handler, either at once or when the engine reports init success. It then starts the thread,
 * begins a 5-second listening heartbeat and registers with EventBus. Socket events arriving on
 * EventBus become Message objects through MessageFactory and go to the handler singletons; the
 * service is itself a listener on those handlers and mostly reacts by muting or unmuting the local
 * audio stream. Clients bind through RtcControlBinder, then set the party id, listeners and join
 * data; onDestroy cancels timers, clears handler data and listeners, leaves the room unless a call
 * is active and logs the session length.
 */
package cc.velnomex.ky.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import cc.velnomex.ky.mvp.ui.activity.breathe.MyCountDownTimer;
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeaParty;
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartyMainActivity;
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyCanCommentImpl;
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyHostOrderVoiceImpl;
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyJoinImpl;
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.JoinData;
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.Music;
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData;
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.FreeTalkHandler;
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.Message;
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.MessageFactory;
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.MessageType;
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler;
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler;
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyActionHandler;
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyChatHandler;
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyFlowHandler;
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyPopMsgHandler;
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ChangeNoticeDataDataContentNotice;
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.FreeTalkSocketDataContent;
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.MusicEndDataDataContent;
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.PopMessageSocketDataDataListData;
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceExchangeMsgDataDataContent;
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceiveMsgScoketDataData;
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyActionSocketDataData;
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyHistoryMsgData;
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceOrderSocketDataDataContent;
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceRecordItem;
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils;
import cc.velnomex.ky.mvp.ui.widget.floatwindow.teaparty.TeaPartyFloatWindow;
import cc.solririo.kymeditation.EngineType;
import cc.solririo.kymeditation.EngineWorkThread;
import cc.solririo.kymeditation.control.RTCEventHandler;

import com.dalnotra.kotlin.commom.AppConfig;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.JLog;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.google.gson.Gson;
import com.kotlin.login.AppCache;
import com.kotlin.net.NetToast;
import com.kotlin.net.callback.HttpCallBack;
import com.live.chat.ICallProvider;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the listener interfaces of the seven tea party handlers; initTeapartyListener
 * registers this instance with all seven and releaseTeapartyListener removes it, and many of the
 * callbacks below do nothing.
 */
public class RtcControlService extends Service implements TeapartyFlowHandler.FlowListener, TeapartyChatHandler.OnReceiveChatMsgListener,
        TeapartyPopMsgHandler.OnReceivePopMsgListener, OnlinePeopleHandler.OnlinePeopleListener, TeapartyActionHandler.OnReceiveActionListener,
        FreeTalkHandler.FreeTalkStatusListener, OrderVoiceHandler.OrderVoiceHandlerListener
{
    /**
     * Only stored and read through the accessors below.
     */
    private Music playingMusic;
    /**
     * Display name of the notification channel; the channel id used with it is the package name.
     */
    private final static String NOTIFICATION_CHANNEL_NAME = "KYRTCbackgroundLocation";
    /**
     * Shared engine thread obtained in onCreate; every mic and room call in this class goes
     * through it.
     */
    private EngineWorkThread engineWorkThread;//rtc初始化
    /**
     * Created once by getListener so the instance added to the engine callback is the same one
     * removed in onDestroy.
     */
    private RTCEventHandler handler;
    private NotificationManager notificationManager = null;
    /**
     * Ensures the notification channel is created at most once per service instance.
     */
    boolean isCreateChannel = false;
    private boolean isHost = false;
    /**
     * Notification id passed to startForeground.
     */
    private final static int NOTIFICATION_FLAG = 1;
    /**
     * Timestamp of the last history message whose time was considered by needShowHistoryTime; its
     * 10-minute bucket is compared with the next message's.
     */
    private long nextHistortyTime;

    /** 最后一次时间展示时间 */
    public long previousNowMsgShowTime = 0;

    public Music getPlayingMusic() {
        return playingMusic;
    }

    public void setPlayingMusic(Music playingMusic) {
        this.playingMusic = playingMusic;
    }

    public boolean isHost() {
        return isHost;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public long joinTime  =0L;

    /**
     * Set by addRoomId.
     */
    private long roomId = 0l;

    /**
     * Set to true only in the deferred init callback; if the engine callback already existed in
     * onCreate this stays false.
     */
    public boolean isRtcInitSuccess = false;

    /**
     * Holds the delayed mute scheduled on socket disconnect so a reconnect can cancel it.
     */
    private android.os.Handler rtcHandler;

    @Override
    public void onCreate() {
        // Gets the engine thread for the Agora engine type with the app's RTC config.
        engineWorkThread = EngineWorkThread.getInstance(this, EngineType.AGORA, AppConfig.INSTANCE.getRTC());
        engineWorkThread.setDefaultAudioRoutetoSpeakerphone(true);
        // If the engine callback is already available the handler is attached now; otherwise
        // attachment waits for initCallBackSuccess, so the handler is added on one path or the
        // other.
        if (engineWorkThread.getCallback() != null)
        {
            engineWorkThread.getCallback().addEventHandler(getListener());
        }else
        {
            engineWorkThread.setInitCallBackListener(new EngineWorkThread.InitCallBackListener() {
                @Override
                public void initCallBackSuccess() {
                    engineWorkThread.getCallback().addEventHandler(getListener());
                    isRtcInitSuccess = true;
                }
            });
        }
        // Starting only when not alive matters because calling start on a thread that was already
        // started throws IllegalThreadStateException.
        if (!engineWorkThread.isAlive()) engineWorkThread.start();

        //友盟统计服务存活5秒事件打点
        postEventPoint();

        //记录服务创建时间
        mCreateServiceTime = System.currentTimeMillis();
        // Registration comes last, so the @Subscribe methods receive events only after the engine
        // and handler are set up; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }
    private android.os.Handler maiDianhandler;

    /**
     * 5秒埋点，用于计算侦听时长
     */
    private void postEventPoint()
    {
        // Created lazily with the no-argument constructor, so it binds to the looper of the
        // calling thread, the main thread in onCreate.
        if (maiDianhandler == null) maiDianhandler = new android.os.Handler();
        // The runnable posts one heartbeat event and reschedules itself every 5000 ms, so a
        // service alive for 60 seconds logs 12 heartbeats until onDestroy clears this handler.
        maiDianhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UMUtils.event(new RecordUtils.ListenHeartbeat("5",null, Records.PTSkuType.ChaHuaHui));

                postEventPoint();
            }
        },5000);
    }


    /**
     * 初始化茶话会模块的所有侦听器
     * @param teapartyId 茶话会id
     */
    public void initTeapartyListener(int teapartyId)
    {
        //流程类
        TeapartyFlowHandler.INSTANCE.addListenerAndPartyId(this,teapartyId);
        //上麦类
        FreeTalkHandler.INSTANCE.addListenerAndPartyId(this, teapartyId);
        //在线人员类
        OnlinePeopleHandler.INSTANCE.addListenerAndPartyId(this, teapartyId);
        //群聊
        TeapartyChatHandler.INSTANCE.addListenerAndPartyId(this, teapartyId);
        //互动
        TeapartyActionHandler.INSTANCE.addListenerAndPartyId(this, teapartyId);
        //飘屏
        TeapartyPopMsgHandler.INSTANCE.addListenerAndPartyId(this, teapartyId);
        //点歌
        OrderVoiceHandler.INSTANCE.addListenerAndPartyId(this, teapartyId);
    }

    /**
     * Runs on the main thread; MessageFactory turns the raw socket event into a typed Message, and
     * the switch picks the handler singleton and method by message type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.SocketEventMessage msg)
    {
        Message message = MessageFactory.INSTANCE.createMessage(msg);

        // Types not listed in the cases are dropped; join and open-id share
        // OnlinePeopleHandler.handleMessage, and close and music-end share
        // TeapartyFlowHandler.handleMessage.
        switch (message.getWhat())
        {
            case TEAPARTY_JOIN://加入
                OnlinePeopleHandler.INSTANCE.handleMessage(message);
                break;
            case TEAPARTY_OPEN_ID://主持人打开耳麦直播
                OnlinePeopleHandler.INSTANCE.handleMessage(message);
                break;
            case TEAPARTY_FREETALK://自由说
                FreeTalkHandler.INSTANCE.handleMessage(message);
                break;
            case TEAPARTY_ACTION://互动行为
                TeapartyActionHandler.INSTANCE.handleMessage(message);
                break;
            case TEAPARTY_OPEN_TALK_POSITION://主持人开关发言坐
                FreeTalkHandler.INSTANCE.handleFreeTalkPosition(message);
                break;
            case TEAPARTY_APPLY_LOOKER_FREE_TALK://嘉宾自动加在线发言员
                OnlinePeopleHandler.INSTANCE.handleMessageForLooker(message);
                break;
            case TEAPARTY_OUT_ONLINE_TO_LOOKER://嘉宾退出直播
                OnlinePeopleHandler.INSTANCE.handleMessageOutOnlineForLooker(message);
                break;
            case TEAPARTY_KICK_OUT://踢出房间
                OnlinePeopleHandler.INSTANCE.handleKickoutMessage(message);
                break;
            case TEAPARTY_USER_EVENT_TLAK_INVITE://邀请上麦
                OnlinePeopleHandler.INSTANCE.handleInviteFreeTalkMessage(message);
                break;
            case TEAPARTY_USER_EVENT_TLAK_INVITE_ANSWER://上麦邀请及申请上麦的回答
                FreeTalkHandler.INSTANCE.handleInviteAnswerMessage(message);
                break;
            case TEAPARTY_LEAVE://暂时离开
                OnlinePeopleHandler.INSTANCE.handleLeaveMessage(message);
                break;
            case TEAPARTY_CANCEL_LEAVE://暂时离开回归直播
                OnlinePeopleHandler.INSTANCE.handleCancleLeaveMessage(message);
                break;
            case CLOSE_TEAPARTY://主持人关闭聊天耳麦
                TeapartyFlowHandler.INSTANCE.handleMessage(message);
                break;
            case EVNEN_CHANGE_NOTICE://会议公告
                TeapartyFlowHandler.INSTANCE.handleNoticeMessage(message);
                break;
            case EVNEN_USER_APPLY_FREE_TALK://观众申请上麦
                FreeTalkHandler.INSTANCE.handleApplyFreeTalkMessage(message);
                break;
            case EVNEN_RECE_EXCHANGE_MSG://赠送打赏消息
                TeapartyFlowHandler.INSTANCE.handleExchangeMessage(message);
                break;
            case EVNEN_NOTICE_HOST_FREETALK://主持人通知被邀请，上麦
                TeapartyFlowHandler.INSTANCE.handleHostNoticeFreeTalkMessage(message);
                break;
            case EVNEN_ORDER_VOICE://点歌
                OrderVoiceHandler.INSTANCE.handleMessage(message);
                break;
            case MUSIC_END://直播歌曲播放结束
                TeapartyFlowHandler.INSTANCE.handleMessage(message);
                break;
        }
    }
    /**
     * Of the received-message socket events, only text messages are forwarded to the chat handler;
     * other types are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.SocketReceiveMessage msg)
    {
        Message message = MessageFactory.INSTANCE.createMessage(msg);

        switch (message.getWhat())
        {
            case TEAPARTY_RECE_MSG://接收文字消息
                TeapartyChatHandler.INSTANCE.handleMessage(message);
                break;
        }
    }

    /**
     * Every pop-up message event is forwarded to the pop message handler without filtering by
     * type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.SocketReceivePopMessage msg)
    {
        Message message = MessageFactory.INSTANCE.createMessage(msg);
        TeapartyPopMsgHandler.INSTANCE.handleMessage(message);
    }

    /**
     *
     * RTC事件回调
     * @return  handler
     */
    private RTCEventHandler getListener() {
        // Lazy creation keeps one handler per service so add and remove in onCreate and onDestroy
        // refer to the same object.
        if (handler == null)
        {
            handler = new RTCEventHandler() {

                @Override
                public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

                    Log.d("onJoinChannelSuccess", channel + "   " + uid  + "   " + elapsed);
                    // Routes audio to the speakerphone once the channel has been joined.
                    engineWorkThread.setEnableSpeakerphone(true);
                }

                @Override
                public void onUserOffline(int uid, int reason) {
                    JLog.d( uid + ">>>>");
                }

                @Override
                public void onUserJoined(int uid, int elapsed) {

                    Log.d("onJoinChannelSuccess", uid + "   " + elapsed);
                }

                @Override
                public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
                    // Volume reports are re-posted on EventBus so UI subscribers can show who is
                    // speaking.
                    EventBus.getDefault().post(new Event.AudioVolumeIndication(speakers));
                }

                @Override
                public void onExtraCallback(int type, Object... data) {

                }

                @Override
                public void onNetworkQuality(int uid, int txQuality, int rxQuality){

                }
            };
        }
        return handler;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reports the start command to the analytics SDK's push auto-tracking before returning.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // START_REDELIVER_INTENT asks the system to restart the service and redeliver the last
        // intent if it is killed.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding hands back the binder created with the service, giving the caller direct access
        // to this instance.
        return rtcBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    private final IBinder rtcBinder = new RtcControlBinder();

    /**
     * Same-process clients cast the IBinder to this type and call getService to reach the running
     * service.
     */
    public class RtcControlBinder extends Binder {
        public RtcControlService getService() {
            return RtcControlService.this;
        }
    }
    public EngineWorkThread getRtcEngine() {
        return engineWorkThread;
    }

    /**
     * All mic changes in this class go through here: true unmutes the local audio stream, false
     * mutes it.
     */
    private void freeTalk(boolean isFreeTalk)
    {
        getRtcEngine().muteLocalAudioStream(!isFreeTalk);
    }

    /**
     * Ignored until a party id has been set. A disconnect shows a toast if the float window is
     * visible and mutes the mic 5 s later. A reconnect cancels that pending mute and, when the
     * main party screen is not open, rejoins over HTTP and restores the mic from the returned
     * identity and ban state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.SocketConnectStatus msg)
    {
        // mTeapartyId stays 0 until addTeapartyId is called.
        if (mTeapartyId == 0) return;

        if (!msg.isLink)
        {
            if (rtcHandler == null) rtcHandler = new android.os.Handler();
            if (TeaPartyFloatWindow.getInstance(this).getHasShowFloat())
            {
                NetToast.Companion.showToast("麦克风及文字消息已断开连接，自动重连中");
            }
            //先延迟5秒再执行断开指令
            rtcHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 5000 ms after the disconnect unless a reconnect event cancels it first.
                    freeTalk(false);
                }
            },5 * 1000);
        }else
        {
            // A reconnect within 5 s removes the pending mute, so a short drop never closes the
            // mic.
            if (rtcHandler != null) rtcHandler.removeCallbacksAndMessages(null);
            // When the main party activity exists this branch does nothing here.
            if (ActivityManager.getInstance().existAct(TeaPartyMainActivity.class))
            {
                //不处理
            }else
            {
                // Rejoins the current party so the server's view of the user's identity and ban
                // state can be applied after the drop.
                new HttpTeapartyJoinImpl(mTeapartyId,false).request(new HttpCallBack(null) {
                    @Override
                    public void onRequestSuccess(String result) {

                        JoinData onlineData = getGson().fromJson(result, JoinData.class);

                        int selfIdentity = onlineData.getResult().getIdentity();
                        // Host and ordinary users get the mic opened only when their ban value
                        // equals FREE_TALK; any other ban value mutes.
                        if (selfIdentity == OnlinePeopleHandler.INSTANCE.getIDENTITY_HOST() ||
                                selfIdentity == OnlinePeopleHandler.INSTANCE.getIDENTITY_USER())
                        {
                            freeTalk(onlineData.getResult().getBan() == FreeTalkHandler.INSTANCE.getFREE_TALK());
                        }
                        // Lookers are always muted after reconnect.
                        if (selfIdentity == OnlinePeopleHandler.INSTANCE.getIDENTITY_LOOKER())
                        {

                            freeTalk(false);
                        }
                        NetToast.Companion.showToast("麦克风及文字消息已重新连接，可正常使用");
                    }

                    @Override
                    public void onRequestError(int errCode, String error) {
                        super.onRequestError(errCode, error);
                        // A failed rejoin stops the service, which leads to the cleanup in
                        // onDestroy.
                        stopSelfService();
                    }
                });
            }
        }
    }

    /**
     * 判断是否需要显示时间
     */
    public boolean needShowTime(long time)
    {
        // The first live message always shows a time and becomes the reference point.
        if (previousNowMsgShowTime == 0)
        {
            previousNowMsgShowTime = time;
            return true;
        }

        // Ten minutes is 600000 ms; a gap of at least that since the last shown time always shows
        // a new one.
        if ((time - previousNowMsgShowTime) >= 10 * 60 * 1000)
        {
            previousNowMsgShowTime = time;
            return true;
        }

        // Otherwise both times are placed into 10-minute buckets counted from the party's
        // begin_time, which is in seconds and scaled by 1000; mJoinData must be assigned before
        // this runs.
        long previousTimeDuration= previousNowMsgShowTime -  mJoinData.getResult().getBegin_time() * 1000L;

        long nowTimeDuration = time - mJoinData.getResult().getBegin_time() * 1000L;

        long previousTimeRunnableChunk = previousTimeDuration / (1000 * 60 * 10);

        long nowTimeRunnableChunk = nowTimeDuration / (1000 * 60 * 10);

        // Example with begin_time 0: last shown at 9 min is bucket 0, a message at 11 min is
        // bucket 1, so the time shows and the reference moves to 11 min; a message at 19 min after
        // a reference at 12 min stays in bucket 1 and shows nothing.
        if (previousTimeRunnableChunk != nowTimeRunnableChunk) previousNowMsgShowTime = time;

        return (previousTimeRunnableChunk != nowTimeRunnableChunk);
    }

    /**
     * 历史消息是否需要显示时间
     * @return
     */
    public boolean needShowHistoryTime(long time)
    {
        // History messages within the first 10 minutes after begin_time never show a time; later
        // ones show it when their 10-minute bucket differs from the bucket of nextHistortyTime.
        if (time  - mJoinData.getResult().getBegin_time() * 1000L >= 10 * 60 * 1000)
        {
            long nextHistortyTimeDuration = nextHistortyTime - mJoinData.getResult().getBegin_time() * 1000L;

            long nextHistoryTimeChunk = nextHistortyTimeDuration / (1000 * 60 * 10);

            long nowHistoryTimeChunk = (time - mJoinData.getResult().getBegin_time() * 1000L) / (1000 * 60 * 10);

            // Example with begin_time 0: with nextHistortyTime at 8 min (bucket 0), a message at
            // 12 min is bucket 1, so it shows and becomes the reference; a following message at 15
            // min is also bucket 1 and shows nothing.
            if (nowHistoryTimeChunk != nextHistoryTimeChunk) nextHistortyTime = time;

            return (nowHistoryTimeChunk != nextHistoryTimeChunk);
        }else
        {
            // Early messages still move the reference so the first message past 10 minutes is
            // compared against them.
            nextHistortyTime = time;
        };
        return false;
    }

    /**
     * 历史消息处理
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateHistortyMsg(Event.UpdateTeaPartyHistortyMsg event)
    {
        // Parse and dispatch are wrapped so malformed history JSON is only logged and does not
        // crash the event thread.
        try {
            String data = event.getMsg();
            TeapartyHistoryMsgData teapartyHistoryMsgData = new Gson().fromJson(data, TeapartyHistoryMsgData.class);
            // The parsed data is wrapped as a history-type Message before the chat handler
            // receives it.
            Message<TeapartyHistoryMsgData> msg = new Message<>(MessageType.TEAPRTY_HISTORY_MSG, teapartyHistoryMsgData);
            TeapartyChatHandler.INSTANCE.handleHistoryMessage(msg);
        }catch (Exception e)
        {
            Log.e("updateHistortyMsg", "updateHistortyMsg", e);
        }
    }

    /**
     * 用户退出监听
     * @param loginOutEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(Event.LogoutEvent loginOutEvent) {
        // On logout the room is left unconditionally, then the service stops and any visible float
        // window is removed.
        engineWorkThread.leaveRoom();
        stopSelfService();
        if (TeaPartyFloatWindow.getInstance(this).getHasShowFloat())
        {
            TeaPartyFloatWindow.getInstance(this).destroyFloatWindow();
        }
    }

    /**
     * token变更监听
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenChanged(Event.OnTokenChanged event) {
        // Token change gets the same teardown as logout: leave the room, stop the service, remove
        // the float window if shown.
        engineWorkThread.leaveRoom();
        stopSelfService();
        if (TeaPartyFloatWindow.getInstance(this).getHasShowFloat())
        {
            TeaPartyFloatWindow.getInstance(this).destroyFloatWindow();
        }
    }

    /**
     * Leaving the party keeps the RTC room when ICallProvider reports an active call, so the
     * call's audio is not cut; the service stops either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveTeaPartyTalk(TeaParty teaparty)
    {
        if(!ICallProvider.INSTANCE.getMIsCalling())
        {
            engineWorkThread.leaveRoom();
        }
        stopSelfService();
        if (TeaPartyFloatWindow.getInstance(this).getHasShowFloat())
        {
            TeaPartyFloatWindow.getInstance(this).destroyFloatWindow();
        }

    }

    /** 上发言席的时间 */
    private long joinPositionTime = -1;

    /**
     * Clears data on all seven handlers and destroys the float window without checking whether it
     * is shown; leaving the room and removing listeners are left to onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(Event.ToLoginActEvent loginOutEvent) {
        TeapartyFlowHandler.INSTANCE.releaseData();
        FreeTalkHandler.INSTANCE.releaseData();
        OnlinePeopleHandler.INSTANCE.releaseData();
        TeapartyChatHandler.INSTANCE.releaseData();
        TeapartyActionHandler.INSTANCE.releaseData();
        TeapartyPopMsgHandler.INSTANCE.releaseData();
        OrderVoiceHandler.INSTANCE.releaseData();
        TeaPartyFloatWindow.getInstance(this).destroyFloatWindow();
        stopSelfService();
    }

    /**
     * Set once the 15-minute timer has sent the comment request, so onTeapartyEnd does not send it
     * again.
     */
    public boolean hasRequestComment = false;

    /**
     * Asks the server for comment eligibility only when the user is in the online list, the party
     * is open, no request was made yet and the identity is an ordinary user; the response is not
     * used.
     */
    @Override
    public void onTeapartyEnd()
    {
        //自己在线、身份为普通用户且尚未请求过时，请求评价资格
        OnlinePeopleData onlineSelf =  TeapartyUtils.INSTANCE.findOnlineSelf();
        if (onlineSelf != null)
        {
            if (TeapartyUtils.INSTANCE.isOpenTeaparty())
            {
                if (!hasRequestComment)
                {
                    if (onlineSelf.getIdentity() == OnlinePeopleHandler.INSTANCE.getIDENTITY_USER())
                    {
                        new HttpTeapartyCanCommentImpl(mTeapartyId).request(new HttpCallBack(null) {
                            @Override
                            public void onRequestSuccess(String result) {

                            }
                        });
                    }
                }
            }

        }

    }

    /**
     * Chat, pop message and several people callbacks below have empty bodies; the service needs
     * only the listener registrations for the mic-related ones.
     */
    @Override
    public void onReceiveImage(ReceiveMsgScoketDataData data, boolean Same)
    {
    }

    @Override
    public void onReceiveText(ReceiveMsgScoketDataData data, boolean Same)
    {

    }

    @Override
    public void onReceivePopMsg(PopMessageSocketDataDataListData data, List<PopMessageSocketDataDataListData> listdata, int postionn, List<PopMessageSocketDataDataListData> listpop) {

    }

    /**
     * When the joining person is the current user and no timer is pending, the join time is
     * recorded and a check is scheduled delayTime (15 minutes) later.
     */
    @Override
    public void onPeopleJoin(OnlinePeopleData data, OnlinePeopleHandler.Status status)
    {
        //自己上发言席后启动15分钟定时器
        long userId = data.getId();
        // Ids are compared as strings because AppCache holds the user id as text; joinPositionTime
        // <= 0 prevents a second timer while one is pending.
        if (AppCache.getInstance().getUserId().equals(userId + "") && joinPositionTime <= 0)
        {
            //记录时间
            joinPositionTime = System.currentTimeMillis();
            if (mHandler == null) mHandler = new android.os.Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //已经下发言席，不再发送
                    if (joinPositionTime <= 0) return;

                     // The check is repeated at fire time: the user must still be online and still
                     // an ordinary user, otherwise nothing is sent.
                     OnlinePeopleData onlineSelf =  TeapartyUtils.INSTANCE.findOnlineSelf();

                     if (onlineSelf == null) return;

                     if (onlineSelf.getIdentity() != OnlinePeopleHandler.INSTANCE.getIDENTITY_USER()) return;

                    new HttpTeapartyCanCommentImpl(mTeapartyId).request(new HttpCallBack(null) {
                        @Override
                        public void onRequestSuccess(String result) {

                        }
                    });

                    // Marked even though the response is ignored, which blocks the duplicate
                    // request in onTeapartyEnd.
                    hasRequestComment = true;
                }
            },delayTime);
        }
    }

    @Override
    public void onOpenId(OnlinePeopleData data)
    {

    }

    /**
     * Reacts only when the person leaving the speaker seat is the current user: mutes the mic,
     * cancels the pending 15-minute task and resets joinPositionTime so a later seat join
     * schedules a new timer.
     */
    @Override
    public void outOnlineFreeTalk(OnlinePeopleData data)
    {
        //只处理自己下麦
        if (String.valueOf(data.getId()).equals(AppCache.getInstance().getUserId()))
        {
            // A leave status at removal time means the user was removed for being away too long,
            // so the user is told why.
            if (data.getUser_status() == OnlinePeopleHandler.INSTANCE.getUSER_STATUS_LEAVE())
            {
                NetToast.Companion.showToast("因暂离时间过长，已被主持人移除发言席");
            }

            freeTalk(false);

            // Nulling the handler after clearing lets onPeopleJoin create a fresh one next time.
            if (mHandler != null)
            {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }

            //立刻更新时间,下麦者不属于发言坐。状态是-1
            joinPositionTime= -1;
        }
    }

    @Override
    public void onPeopleKickout(OnlinePeopleData data)
    {

    }

    @Override
    public void onPeopleExit(OnlinePeopleData data){

    }

    @Override
    public void onPeopleLeave(OnlinePeopleData data)
    {

    }

    @Override
    public void onPeopleLeaveCancel(OnlinePeopleData data)
    {

    }

    @Override
    public void onReceiveAction(String status, TeapartyActionSocketDataData data)
    {

    }

    @Override
    public void onReceiveExchangeMessage(ReceExchangeMsgDataDataContent data){

    }

    @Override
    public void onFreeTalkPositionStatusChange(boolean isOpen) {

    }

    @Override
    public void onReceiveFreeTalkMessage(){

    }

    @Override
    public void onReceiveApplyFreeTalk(OnlinePeopleData data)
    {

    }
    @Override
    public void onChatServiceConnected(RtcControlService service)
    {
    }

    /**
     * Applies a mute change to the current user. For a whole-room change the user's own entry in
     * the users list decides; for a targeted change only the target is affected. If neither path
     * returns, the current online state decides, with order-voice seats left untouched.
     */
    @Override
    public void onFreeTalkStatusChange(FreeTalkSocketDataContent data)
    {
        long talkUserId = data.getTo_user_id();
        // Despite the variable name, true means the ban value equals FREE_TALK, and freeTalk(true)
        // unmutes.
        boolean ban = data.getBan() == FreeTalkHandler.INSTANCE.getFREE_TALK();

        if (talkUserId == FreeTalkHandler.INSTANCE.getWHOLE_USERID())
        {
            //全员禁言或者发言
            List<OnlinePeopleData> users = data.getUser();
            // The first entry matching the current user sets the mic and ends the method.
            for (int i = 0;  i < users.size(); i++)
            {
                if (String.valueOf(users.get(i).getId()).equals(AppCache.getInstance().getUserId()))
                {
                    freeTalk(users.get(i).getBan() == FreeTalkHandler.INSTANCE.getFREE_TALK());
                    return;
                }
            }

        }else
        {
            if (String.valueOf(talkUserId).equals(AppCache.getInstance().getUserId()))
            {
                freeTalk(ban);
                return;
            }
        }

        // Fallback when the user was not in the whole-room list or was not the target: no online
        // entry means muted, otherwise the user's own ban value applies.
        OnlinePeopleData onlineSelf =  TeapartyUtils.INSTANCE.findOnlineSelf();

        if (onlineSelf == null)
        {
            freeTalk(false);
        }else
        {
            //如果这个人不是点歌坐
            if (!onlineSelf.isOrderVoice())
            {
                freeTalk(onlineSelf.getBan() == FreeTalkHandler.INSTANCE.getFREE_TALK());
            }
        }
    }

    @Override
    public void onAnswerFreeTalk(OnlinePeopleData data, boolean isOk)
    {
        // A null answer is ignored; for the current user the mic opens when the answer is yes and
        // closes otherwise.
        if (data == null) return;
        //同意上麦，立刻开启麦克风
        if (String.valueOf(data.getId()).equals(AppCache.getInstance().getUserId()))
        {
            freeTalk(isOk);
        }

    }

    @Override
    public void onNoticeChange(int key, List<ChangeNoticeDataDataContentNotice> text) {

    }

    /**
     * 0 until addTeapartyId; the connection-status handler returns early while it is 0, and the
     * HTTP calls here send it as the party id.
     */
    private int mTeapartyId;

    public void addTeapartyId(int mTeapartyId)
    {
        this.mTeapartyId = mTeapartyId;
    }


    public void addRoomId(long roomId)
    {
        this.roomId = roomId;
    }

    /**
     * Promotes the service to the foreground with the notification built below under id
     * NOTIFICATION_FLAG.
     */
    public void startForeground(){
        startForeground(NOTIFICATION_FLAG, buildNotification());
    }

    public void stopForeground()
    {
        // Passing true also removes the foreground notification.
        stopForeground(true);
    }

    public void stopSelfService()
    {
        // For a service that is also bound, stopSelf leads to onDestroy only after all clients
        // have unbound.
        stopSelf();
    }

    /**
     * Set in onCreate and used by addLeaveEvent to compute how long the service lived.
     */
    private long  mCreateServiceTime;

    private Notification buildNotification() {
        Notification notification = null;
        // Android O and later require a channel: it is created once with the package name as id,
        // default importance, and lights and badge turned off, and the builder is tied to that id;
        // older versions build without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String CHANNEL_ONE_ID = this.getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(false);//如果使用中的设备支持通知灯，则说明此通知通道是否应显示灯
                notificationChannel.setLightColor(Color.RED);//设置通知出现时的闪亮灯的颜色（如果设备支持）
                notificationChannel.setShowBadge(false);//设置是否应在访问者的启动器上显示角标
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel =true;
            }
            Notification.Builder builder = new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID);
            notification = builder.build();
        } else {
            Notification.Builder builder = new Notification.Builder(getApplicationContext());
            notification = builder.build();
        }
        return notification;
    }

    ////////////////////////////////////////点歌计时逻辑////////////////////////////////////////////

    private MyCountDownTimer orderVoiceCountDownTimer;

    /**
     * Elapsed seconds of the current order-voice session; each timer tick adds one, and remaining
     * time is derived from it.
     */
    public int timeSecond =0;

    /**
     * 上麦者开启定时器
     * @param data
     */
    public void startOrderVoiceTimeing(VoiceOrderSocketDataDataContent data)
    {
        // Any running timer is cancelled first so only one countdown posts events.
        if (orderVoiceCountDownTimer != null)
        {
            orderVoiceCountDownTimer.cancel();
            orderVoiceCountDownTimer = null;
        }

        // Total session length in seconds from the config; endTime and localTime are both Unix
        // seconds.
        int totalTim3 = data.getConfig().getParty_time();
        //服务器的结束时间戳
        int endTime = data.getEnd_time();
        //本地的当前时间戳
        int localTime = (int) (System.currentTimeMillis() / 1000);

        // An end time already in the past starts no timer and leaves timeSecond as it was.
        if (endTime < localTime) return;

        //距结束的剩余秒数
        int errorTime = endTime - localTime;

        // Example: total 300 s with the end 120 s away gives timeSecond 180 and a 120-second
        // timer; when the end equals now the timer runs the full 300 s and timeSecond is not reset
        // here.
        if (errorTime != 0)
        {
            //总时间 - 剩余时间 = 当前加在timeSecond的值
            timeSecond = totalTim3 - errorTime;
        }else
        {
            errorTime = totalTim3;
        }

        // Countdown length is the remaining seconds in milliseconds with a 1000 ms interval.
        orderVoiceCountDownTimer = new MyCountDownTimer(errorTime * 1000L,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed time is counted per tick rather than computed from millisUntilFinished.
                timeSecond = timeSecond + 1;
                // Posts elapsed as m:ss, not finished, total as m:ss, and remaining seconds as
                // total minus elapsed.
                EventBus.getDefault().post(new Event.OrderVoiceCountDownEvent(getCountTimeStr(timeSecond) , false , getCountTimeStr(totalTim3),totalTim3 - timeSecond));
            }

            @Override
            public void onFinish() {
                this.cancel();
                // The final event has the finished flag set and 0 seconds remaining; timeSecond is
                // then reset for the next session.
                EventBus.getDefault().post(new Event.OrderVoiceCountDownEvent(getCountTimeStr(timeSecond) , true , getCountTimeStr(totalTim3),0));
                timeSecond = 0;

                // Only the admin of the order-voice session reports the timeout, sending the party
                // id, total time, user ids and song records.
                if ((data.getAdmin_id() + "").equals(AppCache.getInstance().getUserId()))
                {
                    List<Long> users = data.getUser_ids();

                    List<VoiceRecordItem> songs=  data.getRecords();

                    new HttpTeapartyHostOrderVoiceImpl(mTeapartyId,totalTim3,users,HttpTeapartyHostOrderVoiceImpl.Companion.getTIMEOUT(),songs,null)
                            .request(new HttpCallBack(null) {
                                @Override
                                public void onRequestSuccess(String result) {

                                }
                            });
                }
            }
        };
        orderVoiceCountDownTimer.start();

    }

    /**
     * 把秒数时长转化为分钟时长的字符串
     * @param time
     * @return
     */
    private String getCountTimeStr(int time)
    {
        // Minutes are not padded and seconds are padded to two digits: 125 gives "2:05", 3600
        // gives "60:00".
        String formatTime = time/60 +"";
        int secondTime = time % 60;
        String formatSecondTime = "" + (secondTime < 10 ? "0" + secondTime : secondTime);
        return formatTime + ":" + formatSecondTime;
    }


    /**
     * Resets elapsed seconds and cancels and drops any running countdown; used on host wait and in
     * onDestroy.
     */
    public void realseCountDownTimeTask()
    {
        timeSecond = 0;
        if (orderVoiceCountDownTimer != null)
        {
            orderVoiceCountDownTimer.cancel();
            orderVoiceCountDownTimer = null;
        }
    }

    /**
     * Undoes the registrations made by initTeapartyListener on all seven handlers.
     */
    private void releaseTeapartyListener()
    {
        TeapartyFlowHandler.INSTANCE.removeListener(this);
        FreeTalkHandler.INSTANCE.removeListener(this);
        OnlinePeopleHandler.INSTANCE.removeListener(this);
        TeapartyChatHandler.INSTANCE.removeListener(this);
        TeapartyActionHandler.INSTANCE.removeListener(this);
        TeapartyPopMsgHandler.INSTANCE.removeListener(this);
        OrderVoiceHandler.INSTANCE.removeListener(this);
    }

    /**
     * Clears cached data on every handler and resets MessageFactory's current room id to 0.
     */
    private void releaseTeapartyData()
    {
        TeapartyFlowHandler.INSTANCE.releaseData();
        FreeTalkHandler.INSTANCE.releaseData();
        OnlinePeopleHandler.INSTANCE.releaseData();
        TeapartyChatHandler.INSTANCE.releaseData();
        TeapartyActionHandler.INSTANCE.releaseData();
        TeapartyPopMsgHandler.INSTANCE.releaseData();

        MessageFactory.INSTANCE.addCurrentRoomId(0);

        OrderVoiceHandler.INSTANCE.releaseData();
    }

    private android.os.Handler  mHandler;
    /**
     * 15 minutes, 900000 ms, between taking a speaker seat and the comment eligibility request.
     */
    private final long delayTime = 15 * 60 * 1000;
    private final String KEY_COMMENT= AppCache.getInstance().getUserId()+"KEY_COMMENT";

    /**
     * Join response used by needShowTime and needShowHistoryTime for the party begin_time; it must
     * be assigned before either is called.
     */
    public JoinData mJoinData;

    /**
     * Teardown cancels all handlers and the countdown, asks for SDK logs to be uploaded, clears
     * handler data before removing listeners, detaches the RTC handler, leaves the room unless a
     * call is active, shuts down the engine, unregisters from EventBus and logs the leave event.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playingMusic == null)
        {
            playingMusic = null;
        }
        if (rtcHandler != null)
        {
            rtcHandler.removeCallbacksAndMessages(null);
            rtcHandler = null;
        }
        if (mHandler != null)
        {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (maiDianhandler != null)
        {
            maiDianhandler.removeCallbacksAndMessages(null);
            maiDianhandler = null;
        }
        realseCountDownTimeTask();
        EventBus.getDefault().post(new Event.UpLoadSDKLog());
        releaseTeapartyData();
        releaseTeapartyListener();
        // Removes the same handler instance that onCreate attached.
        if (getRtcEngine().getCallback() != null)
        {
            getRtcEngine().getCallback().removeEventHandler(handler);
        }
        if(!ICallProvider.INSTANCE.getMIsCalling()) {
            engineWorkThread.leaveRoom();
        }
        getRtcEngine().exit();
        EventBus.getDefault().unregister(this);
        getRtcEngine().exit();

        addLeaveEvent();
    }


    /**
     * 销毁服务，记录打点
     */
    private void addLeaveEvent()
    {
        String time = TimeUtil.getTimeString();
        // Lifetime is reported in whole seconds: 90500 ms since onCreate becomes 90.
        long elapsedMillis = System.currentTimeMillis() - mCreateServiceTime;

        // The leave event takes the party id, record type, title and host id from the handler and
        // util singletons, read before or after releaseTeapartyData as the call order above
        // dictates.
        UMUtils.event( new RecordUtils.PartyLeave(time,"" + OnlinePeopleHandler.INSTANCE.getTeapartyId(),
                TeapartyUtils.INSTANCE.getRecordType(),
                TeapartyUtils.INSTANCE.getTeapartyTitle(),
                TeapartyUtils.INSTANCE.getHostIdString(),(int)(elapsedMillis / 1000)));
    }

    /**
     * Host wait resets the countdown; pause mutes the current user if listed first in user_ids;
     * end mutes the current user if present in the records or user ids. Records and user ids must
     * be non-null for the loops below.
     */
    @Override
    public void onReceiveOrderVoiceMsg(VoiceOrderSocketDataDataContent content, boolean isMyOperation)
    {

        //主持人等待状态时重置计时
        if (OrderVoiceHandler.INSTANCE.getHOST_WAIT() == content.getStatus()){
            realseCountDownTimeTask();
        }

        if (OrderVoiceHandler.INSTANCE.getPAUSE() == content.getStatus())
        {
            List<Long> userIds = content.getUser_ids();
            // Only the first user id is checked in the pause case.
            if (userIds != null && userIds.size() > 0)
            {
                if ((userIds.get(0) + "").equals(AppCache.getInstance().getUserId()))
                {
                    freeTalk(false);
                }
            }
        }

        List<VoiceRecordItem> records = content.getRecords();
        List<Long> userIds = content.getUser_ids();

        if (OrderVoiceHandler.INSTANCE.getEND() == content.getStatus())
        {
            for (int i = 0; i < records.size(); i++)
            {
                if ((records.get(i).getUser_id() + "").equals(AppCache.getInstance().getUserId()))
                {
                    freeTalk(false);
                }
            }

            for (int i = 0; i < userIds.size(); i ++)
            {
                if ((userIds.get(i) + "").equals(AppCache.getInstance().getUserId()))
                {
                    freeTalk(false);
                }
            }
        }

        // Regardless of status, any record belonging to the current user mutes the mic.
        for (int i = 0; i < records.size(); i++)
        {
            if ((records.get(i).getUser_id() + "").equals(AppCache.getInstance().getUserId()))
            {
                freeTalk(false);
            }
        }



    }

    /**
     * Music end is handled elsewhere; nothing is done here.
     */
    @Override
    public void onTeapartyEndMusic(MusicEndDataDataContent data) {

    }

    /**
     * No action after history paging completes.
     */
    @Override
    public void onHistortyFinish(int currentPage) {

    }
}
