/*
 * Defines the payload classes that are handed to IBus.post and IBus.postSticky, each a static
 * nested class implementing IBus.IEvent. Every class returns a constant from getTag that is fixed
 * in its own code, so the tag depends only on the class and never on field values. Many classes
 * are bare signals with no fields. Others carry a few values that are set in the constructor and
 * read back through public fields or getters. RTCOperationEvent alone is built by chaining setters
 * that return the same instance, after a constructor that fixes its operation type.
 */
package com.dalnotra.kotlin.commom.eventbus;

import android.content.Intent;
import android.os.Bundle;

import com.dalnotra.kotlin.websocket.bean.base.BaseMessage;
import com.dalnotra.kotlin.websocket.bean.chat.MessageSendData;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.List;

/**
 * event集合
 */
public class Event {

    /**
     * RTC操作
     */
    public static class RTCOperationEvent implements IBus.IEvent {

        /**
         * Holds the state for one RTC operation. Every field except type starts at the Java
         * default (null, 0 or false) and stays there unless its setter is called, so a receiver
         * sees null for an unset string and 0 for an unset uid.
         */
        private String roomName;

        private int uid;

        /**
         * 头像地址
         */
        private String headUrl;
        /**
         * 姓名
         */
        private String nickName;
        /**
         * 欢迎语
         */
        private String greetings;

        /**
         * The token is stored exactly as passed to setToken. No field in this class is checked, so
         * an empty or null value reaches the receiver unchanged.
         */
        private String token;

        /**
         * The explicit false matches the default, so a sender that never calls setStatus delivers
         * isStatus() == false.
         */
        private boolean status = false;

        /**
         * type has no setter, so the operation kind chosen in the constructor cannot change after
         * the event is built.
         */
        private int type;

        /**
         * identity is package-private rather than private, so code in this package can read or
         * write it directly as well as through getIdentity and setIdentity.
         */
        int identity;

        public int getIdentity() {
            return identity;
        }

        /**
         * Like every setter in this class, it returns this. One expression such as new
         * RTCOperationEvent(t).setRoomName(r).setUid(u).setToken(k) can therefore build the whole
         * event before posting.
         */
        public RTCOperationEvent setIdentity(int identity) {
            this.identity = identity;
            return this;
        }

        private String callId;

        /**
         * The Bundle reference itself is stored, so any later change the sender makes to that
         * Bundle is visible to whoever reads getBundle.
         */
        private Bundle bundle;

        public String getOtherUserid() {
            return otherUserid;
        }

        public RTCOperationEvent setOtherUserid(String otherUserid) {
            this.otherUserid = otherUserid;
            return this;
        }

        /**
         * The field is declared after its accessors, but field position has no effect in Java, so
         * otherUserid is null until setOtherUserid runs, like the other optional fields.
         */
        private String otherUserid;

        public Bundle getBundle() {
            return bundle;
        }

        public RTCOperationEvent setBundle(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        public String getCallId() {
            return callId;
        }

        public RTCOperationEvent setCallId(String callId) {
            this.callId = callId;
            return this;
        }

        /**
         * The only constructor takes the operation type, so type is the single value every
         * RTCOperationEvent is guaranteed to have.
         */
        public RTCOperationEvent(int type) {
            this.type = type;
        }

        public RTCOperationEvent setStatus(boolean status) {
            this.status = status;
            return this;
        }

        public RTCOperationEvent setToken(String token) {
            this.token = token;
            return this;
        }

        public RTCOperationEvent setRoomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        public RTCOperationEvent setUid(int uid) {
            this.uid = uid;
            return this;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public RTCOperationEvent setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
            return this;
        }

        public String getNickName() {
            return nickName;
        }

        public RTCOperationEvent setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public String getGreetings() {
            return greetings;
        }

        public RTCOperationEvent setGreetings(String greetings) {
            this.greetings = greetings;
            return this;
        }

        public String getToken() {
            return token;
        }

        public String getRoomName() {
            return roomName;
        }

        public int getUid() {
            return uid;
        }

        public boolean isStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns 1 for every RTCOperationEvent whatever its type, so the tag cannot tell
         * operations apart; getType carries that distinction.
         */
        @Override
        public int getTag() {
            return 1;
        }
    }

    /**
     * 更换音频输出
     */
    public static class AudioResourceChange implements IBus.IEvent {
        /**
         * back is public and not final, so any holder of the event can change it after
         * construction.
         */
        public AudioResourceChange(boolean back) {
            this.back = back;
        }

        public boolean back;

        @Override
        public int getTag() {
            return 160;
        }
    }

    /**
     * Carries no data; ShowBg and HideBg differ only by class and by their tags, 47 and 48.
     */
    public static class ShowBg implements IBus.IEvent {
        @Override
        public int getTag() {
            return 47;
        }
    }

    public static class HideBg implements IBus.IEvent {
        @Override
        public int getTag() {
            return 48;
        }
    }

    //    剩余时间
    public static class OrderVoiceCountDownEvent implements IBus.IEvent {

        /**
         * The two time values arrive as text already formatted by the sender. leftSecond is an
         * int, so code that needs arithmetic can read it instead of parsing the text.
         */
        public String countTimetext;//剩余时间
        public String totalTimeText;//总时间
        public int leftSecond;
        public boolean end;//是否结束

        /**
         * The parameter order (countTimetext, end, totalTimeText, leftsecond) differs from the
         * field order, so positional calls put the end flag second and the seconds last, e.g. new
         * OrderVoiceCountDownEvent("01:30", false, "10:00", 90).
         */
        public OrderVoiceCountDownEvent(String countTimetext, boolean end, String totalTimeText, int leftsecond) {
            this.countTimetext = countTimetext;
            this.totalTimeText = totalTimeText;
            this.end = end;
            this.leftSecond = leftsecond;
        }


        @Override
        public int getTag() {
            return 80;
        }
    }

    //     刷新聊天
    public static class RefreshChatEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 101;
        }
    }

    public static class SetImagePathEvent implements IBus.IEvent {
        /**
         * The Intent is kept by reference, so its extras are read from the same object the sender
         * built.
         */
        public Intent intent;

        public SetImagePathEvent(Intent intent) {
            this.intent = intent;
        }

        @Override
        public int getTag() {
            return 101;
        }
    }

    public static class EditEventBusDestroyEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 100;
        }
    }

    public static class RefreshHomeAdapter implements IBus.IEvent {

        @Override
        public int getTag() {
            return 104;
        }
    }

    /**
     * Both values are ints taken in the order (id, pos), so swapped arguments compile silently and
     * would deliver the position as the id.
     */
    public static class DynamicReplyPublishFinish implements IBus.IEvent {
        public int id;
        public int pos;

        public DynamicReplyPublishFinish(int id, int pos) {
            this.id = id;
            this.pos = pos;
        }

        @Override
        public int getTag() {
            return 103;
        }
    }

    public static class DelEvent implements IBus.IEvent {
        /**
         * Single-id carriers such as DelEvent, AddUserInfoEvent and ChatBlackEvent store one
         * string in a public mutable field with no check, so null or empty ids pass through.
         */
        public String id;

        public DelEvent(String id) {
            this.id = id;
        }


        @Override
        public int getTag() {
            return 63;
        }
    }

    public static class AddUserInfoEvent implements IBus.IEvent {
        public String id;

        public AddUserInfoEvent(String id) {
            this.id = id;
        }


        @Override
        public int getTag() {
            return 24;
        }
    }

    //    添加聊天内容事件
    public static class AddChatEvent implements IBus.IEvent {

        /**
         * The MessageSendData reference is stored as given, so edits the sender makes afterward
         * are seen by receivers.
         */
        public AddChatEvent( MessageSendData data) {
            this.data = data;
        }

        public  MessageSendData data;

        @Override
        public int getTag() {
            return 23;
        }
    }

    public static class AddChatAllEvent implements IBus.IEvent {
        /**
         * The list is stored by reference, not copied. An empty list is accepted and a null one is
         * not rejected here; id travels alongside it.
         */
        public List<MessageSendData> data;
        public String id;

        public AddChatAllEvent(List<MessageSendData> data, String id) {
            this.data = data;
            this.id = id;
        }

        @Override
        public int getTag() {
            return 34;
        }
    }

    public static class ChatRefreshEvent implements IBus.IEvent {
        public String uuid;

        public ChatRefreshEvent(String uuid) {
            this.uuid = uuid;
        }

        @Override
        public int getTag() {
            return 33;
        }
    }

    /**
     * Socket连接状态
     */
    public static class SocketConnectStatus implements IBus.IEvent {
        /**
         * The false initializer is always overwritten by either constructor. The one-argument
         * constructor leaves reason null, so readers must allow for a missing reason.
         */
        public boolean isLink = false;
        public String reason;

        public SocketConnectStatus(boolean isLink) {
            this.isLink = isLink;
        }

        public SocketConnectStatus(boolean isLink, String reason) {
            this.isLink = isLink;
            this.reason = reason;
        }

        @Override
        public int getTag() {
            return 32;
        }
    }

    public static class SetCommunityMsgCountEvent implements IBus.IEvent {
        /**
         * count is taken as given, and nothing here rejects a negative value.
         */
        public int count;

        public SetCommunityMsgCountEvent(int count) {
            this.count = count;
        }

        @Override
        public int getTag() {
            return 31;
        }
    }

    public static class PraiseEvent implements IBus.IEvent {
        public boolean heart;
        public String userId;
        public String uuid;

        /**
         * Arguments come in the order (heart, userId, uuid). The two strings share a type, so
         * swapping them compiles without warning.
         */
        public PraiseEvent(boolean heart, String userId, String uuid) {
            this.heart = heart;
            this.userId = userId;
            this.uuid = uuid;
        }

        @Override
        public int getTag() {
            return 30;
        }
    }

    public static class PlayMinStatusEvent implements IBus.IEvent {
        public boolean isShow;

        public PlayMinStatusEvent(boolean isShow) {
            this.isShow = isShow;
        }

        @Override
        public int getTag() {
            return 29;
        }
    }

    public static class ChatReplyEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 27;
        }
    }

    public static class ChatBlackEvent implements IBus.IEvent {
        public String id;

        public ChatBlackEvent(String id) {
            this.id = id;
        }

        @Override
        public int getTag() {
            return 26;
        }
    }

    public static class RefreshChatListEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 22;
        }
    }

    public static class DelTeaPartyEvent implements IBus.IEvent {
        /**
         * Unlike the string ids of DelEvent and ChatBlackEvent, this id is an int, so it can never
         * be null.
         */
        public int id;

        public DelTeaPartyEvent(int id) {
            this.id = id;
        }

        @Override
        public int getTag() {
            return 25;
        }
    }

    // 聊天消息发送成功
    public static class SendChatMsgSucEvent implements IBus.IEvent {

        public String msgUid;

        public SendChatMsgSucEvent(String msgUid) {
            this.msgUid = msgUid;
        }

        @Override
        public int getTag() {
            return 21;
        }
    }

    public static class AudioVolumeIndication implements IBus.IEvent {

        /**
         * The speaker array is stored itself, not copied, and getInfos returns that same array, so
         * a change by the sender or any receiver is shared. A null array is not rejected.
         */
        public AudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakerInfos) {
            this.mInfos = speakerInfos;
        }

        private IRtcEngineEventHandler.AudioVolumeInfo[] mInfos;

        public IRtcEngineEventHandler.AudioVolumeInfo[] getInfos() {
            return mInfos;
        }

        @Override
        public int getTag() {
            return 20;
        }
    }

    public static class RefreshTeaPartyDetailEvent implements IBus.IEvent {


        @Override
        public int getTag() {
            return 19;
        }


    }

    /**
     * LogoutEvent (tag 18) and LoginOut (tag 41) are separate classes with different tags, so
     * posting one is not posting the other.
     */
    public static class LogoutEvent implements IBus.IEvent {


        @Override
        public int getTag() {
            return 18;
        }

    }

    /**
     * 茶话会退款状态变更
     */
    public static class TeaPartyRefund implements IBus.IEvent {


        @Override
        public int getTag() {
            return 17;
        }
    }

    /**
     * 显示消息红点
     */
    public static class ShowTeaPartyMessagePointEvent implements IBus.IEvent {


        @Override
        public int getTag() {
            return 16;
        }
    }

    /**
     * 进入闹钟界面
     */
    public static class ToTeaPartyClockActEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 15;
        }
    }

    /**
     * 茶话会聊天
     */
    public static class TeaPartyChat<T> implements IBus.IEvent {

        /**
         * No constructor sets baseMessage, so it stays null until setBaseMessage is called. T is
         * erased at runtime, so a receiver cannot check the payload type from the event alone.
         */
        private BaseMessage<T> baseMessage;

        public BaseMessage<T> getBaseMessage() {
            return baseMessage;
        }

        public void setBaseMessage(BaseMessage<T> baseMessage) {
            this.baseMessage = baseMessage;
        }

        @Override
        public int getTag() {
            return 9;
        }

    }

    public static class Record implements IBus.IEvent {
        @Override
        public int getTag() {
            return 42;
        }

    }

    /**
     * 登出
     */
    public static class LoginOut implements IBus.IEvent {
        @Override
        public int getTag() {
            return 41;
        }

    }

    /**
     * 通知用户被踢出房间
     */
    public static class PartyKickOut implements IBus.IEvent {
        @Override
        public int getTag() {
            return 43;
        }

    }

    /**
     * 图片保存成功后返回的路径
     */
    public static class SavePicSuccessEvent implements IBus.IEvent {
        public String path;

        public SavePicSuccessEvent(String path) {
            this.path = path;
        }

        @Override
        public int getTag() {
            return 1001;
        }

    }

    //    提交到茶话会群聊天
    public static class CommitToTeaParty implements IBus.IEvent {
        /**
         * The field is final and has only a getter, so the tea party id cannot change after
         * construction.
         */
        private final String teaPartyId;

        public CommitToTeaParty(String teaPartyId) {
            this.teaPartyId = teaPartyId;
        }

        public String getTeaPartyId() {
            return teaPartyId;
        }

        @Override
        public int getTag() {
            return 44;
        }
    }

    //   上传SDK日志
    public static class UpLoadSDKLog implements IBus.IEvent {


        @Override
        public int getTag() {
            return 45;
        }
    }

    public static class UpdateTeaPartyHistortyMsg implements IBus.IEvent {
        /**
         * msg is private but has a setter, so it can be replaced after the event is created and
         * before or after it is posted.
         */
        private String msg;

        public UpdateTeaPartyHistortyMsg(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public int getTag() {
            return 46;
        }
    }


    public static class SocketEventMessage implements IBus.IEvent {
        /**
         * SocketEventMessage, SocketReceiveMessage, SocketReceivePopMessage,
         * SocketGetOfflineRoomMessage and SocketGetHistoryMessage each carry one raw string.
         * Nothing here parses it, so format checks fall to the receiver.
         */
        public String msg;

        public SocketEventMessage(String msg) {
            this.msg = msg;
        }

        @Override
        public int getTag() {
            return 65;
        }
    }


    public static class PlayWindowDestory implements IBus.IEvent {


        @Override
        public int getTag() {
            return 36;
        }
    }

    public static class ToLoginActEvent implements IBus.IEvent {


        @Override
        public int getTag() {
            return 35;
        }
    }

    /**
     * 接通语音聊天 开始录制
     */
    public static class AudioStartEvent implements IBus.IEvent {
        public String id;

        public AudioStartEvent(String id) {
            this.id = id;
        }


        @Override
        public int getTag() {
            return 155;
        }
    }

    /**
     * 停止播放
     */
    public static class AudioStopPlayBackEvent implements IBus.IEvent {
        /**
         * stopPlay is set by the constructor but stays public and writable.
         */
        public boolean stopPlay;

        public AudioStopPlayBackEvent(boolean stopPlay) {
            this.stopPlay = stopPlay;
        }

        @Override
        public int getTag() {
            return 154;
        }
    }

    /**
     * 开启关闭背景音
     */
    public static class AudioStopPlayBgMusicEvent implements IBus.IEvent {
        /**
         * The URL is passed through unchecked, and a null or empty value is not rejected here.
         */
        public String bgUrl;

        public AudioStopPlayBgMusicEvent(String bgUrl) {
            this.bgUrl = bgUrl;
        }

        @Override
        public int getTag() {
            return 158;
        }
    }

    /**
     * 背景音播放状态
     */
    public static class AudioStopPlayBgMusicStatusEvent implements IBus.IEvent {
        /**
         * The constructor appears before the field it sets; declaration order does not matter in
         * Java, and isPlay stays public and writable.
         */
        public AudioStopPlayBgMusicStatusEvent(boolean isPlay) {
            this.isPlay = isPlay;
        }

        public boolean isPlay;

        @Override
        public int getTag() {
            return 159;
        }
    }

    /**
     * 音频暂停
     */
    public static class AudioPauseEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 157;
        }
    }


    /**
     * 播放背景音结束
     */
    public static class AudioCompletionListenerEvent implements IBus.IEvent {
        /**
         * isErr is set once by the constructor but stays public and writable.
         */
        public AudioCompletionListenerEvent(boolean isErr) {
            this.isErr = isErr;
        }

        public boolean isErr;

        @Override
        public int getTag() {
            return 144;
        }
    }


    public static class BreathSoundClose implements IBus.IEvent {
        @Override
        public int getTag() {
            return 40;
        }
    }


    public static class AudioPlayStatus implements IBus.IEvent {
        public AudioPlayStatus(boolean isPlay) {
            this.isPlay = isPlay;
        }

        public boolean isPlay;

        @Override
        public int getTag() {
            return 37;
        }
    }

    /**
     * 路由事件
     */
    public static class RouterEvent implements IBus.IEvent {
        public String str;

        public RouterEvent(String str) {
            this.str = str;
        }

        @Override
        public int getTag() {
            return 38;
        }
    }


    /**
     * 抽屉开关
     */
    public static class DrawerEvent implements IBus.IEvent {

        /**
         * The no-argument constructor means open. mOpen is final, so each DrawerEvent is fixed
         * open or closed for its life; new DrawerEvent() and new DrawerEvent(true) both report
         * isOpen() true.
         */
        public DrawerEvent() {
            mOpen = true;
        }

        public DrawerEvent(boolean isOpen) {
            mOpen = isOpen;
        }

        private final boolean mOpen;

        @Override
        public int getTag() {
            return 116;
        }


        public boolean isOpen() {
            return mOpen;
        }
    }

    /**
     * 刷新用户详情列表
     */
    public static class RefreshUserDetailList implements IBus.IEvent {


        @Override
        public int getTag() {
            return 117;
        }
    }

    /**
     * 分享
     */
    public static class Share implements IBus.IEvent {


        public boolean isPYQ;//是否是朋友圈分享
        public String shareTitle;
        public String shareSub;
        public String shareImage;
        public String shareUrl;


        @Override
        public int getTag() {
            return 105;
        }

        /**
         * The four texts are strings taken in positional order (title, sub, image, url), so a
         * swapped argument compiles. None of them is checked for null.
         */
        public Share(boolean isPYQ, String shareTitle, String shareSub, String shareImage, String shareUrl) {
            this.isPYQ = isPYQ;
            this.shareTitle = shareTitle;
            this.shareSub = shareSub;
            this.shareImage = shareImage;
            this.shareUrl = shareUrl;
        }

    }

    /**
     * 路由
     */
    public static class KYRouter implements IBus.IEvent {
        /**
         * The route string is stored as given, with no parsing or validation here.
         */
        public String router;

        public KYRouter(String router) {
            this.router = router;
        }

        @Override
        public int getTag() {
            return 106;
        }
    }

    /**
     * 去推荐标签那
     */
    public static class ToRecommendTopicFragment implements IBus.IEvent {


        @Override
        public int getTag() {
            return 109;
        }
    }

    /**
     * 更新topic为null
     */
    public static class KYTopicListFraNullData implements IBus.IEvent {

        @Override
        public int getTag() {
            return 110;
        }
    }

    /**
     * 更新topic不为null
     */
    public static class KYTopicListFraShowData implements IBus.IEvent {

        @Override
        public int getTag() {
            return 111;
        }
    }

    /**
     * 更新pick为null
     */
    public static class KYPickListFraNullData implements IBus.IEvent {

        @Override
        public int getTag() {
            return 112;
        }
    }

    /**
     * pick不为null
     */
    public static class KYPickListFraShowData implements IBus.IEvent {

        @Override
        public int getTag() {
            return 113;
        }
    }

    /**
     * 去关注人那
     */
    public static class ToFollowPeople implements IBus.IEvent {


        @Override
        public int getTag() {
            return 114;
        }
    }

    /**
     * 订单已评价
     */
    public static class OrderEvaluated implements IBus.IEvent {


        @Override
        public int getTag() {
            return 115;
        }
    }

    public static class IntoChatWriteEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 58;
        }
    }

    /**
     * 用户关注状态变更
     */
    public static class RefreshUserEvent implements IBus.IEvent {
        public RefreshUserEvent(String id, boolean isFollow) {
            this.id = id;
            this.isFollow = isFollow;
        }

        public String id;
        public boolean isFollow;

        @Override
        public int getTag() {
            return 96;
        }
    }

    public static class RemoveAdapterEvent implements IBus.IEvent {
        public RemoveAdapterEvent(String id) {
            this.id = id;
        }

        public String id;

        @Override
        public int getTag() {
            return 97;
        }
    }

    /**
     * Banner跳转
     */
    public static class RecBannerJumpEvent implements IBus.IEvent {
        /**
         * url and urlType are stored as given, and urlType is not checked against any range here.
         */
        public RecBannerJumpEvent(String url, int urlType) {
            this.url = url;
            this.urlType = urlType;
        }

        public String url;
        public int urlType;

        @Override
        public int getTag() {
            return 61;
        }
    }

    /**
     * 点击广告
     */
    public static class ADClickEvent implements IBus.IEvent {
        public ADClickEvent(String id) {
            this.id = id;
        }

        public String id;

        @Override
        public int getTag() {
            return 62;
        }
    }

    public static class FinishEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 64;
        }
    }

    /**
     * 收到Socket消息
     */
    public static class SocketReceiveMessage implements IBus.IEvent {
        public String msg;

        public SocketReceiveMessage(String msg) {
            this.msg = msg;
        }

        @Override
        public int getTag() {
            return 66;
        }
    }

    /**
     * 收到Socket弹窗消息
     */
    public static class SocketReceivePopMessage implements IBus.IEvent {
        public String msg;

        public SocketReceivePopMessage(String msg) {
            this.msg = msg;
        }

        @Override
        public int getTag() {
            return 67;
        }
    }

    public static class PayEvent implements IBus.IEvent {
        public String id;
        public String type;

        /**
         * id and type are both strings taken in that order, so swapping them compiles silently.
         */
        public PayEvent(String id, String type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public int getTag() {
            return 68;
        }
    }

    /**
     * 同意
     */
    public static class AgreeEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 69;
        }
    }

    /**
     * 加入人员改变
     */
    public static class JoinedPeopleChange implements IBus.IEvent {

        /**
         * json is kept as unparsed text, and type is an int with no range check here.
         */
        public String json;
        public int type;

        public JoinedPeopleChange(String json, int type) {
            this.json = json;
            this.type = type;
        }

        @Override
        public int getTag() {
            return 70;
        }
    }

    /**
     * token改变
     */
    public static class OnTokenChanged implements IBus.IEvent {
        @Override
        public int getTag() {
            return 71;
        }
    }

    /**
     * 打开H5视频
     */
    public static class OpenH5VideoEvent implements IBus.IEvent {
        /**
         * OpenH5VideoEvent, ClosePIPEvent and ApplyPermissionEvent share the (int status, long
         * progress) pair. progress is a long, so callers should not narrow it to int when building
         * the event.
         */
        public OpenH5VideoEvent(int status, long progress) {
            this.status = status;
            this.progress = progress;
        }
        public int status;
        public long progress;
        @Override
        public int getTag() {
            return 72;
        }
    }

    /**
     * h5视频播放完毕
     */
    public static class PlayFinishEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 73;
        }
    }

    /**
     * 关闭画中画
     */
    public static class ClosePIPEvent implements IBus.IEvent {

        public ClosePIPEvent(int status, long progress) {
            this.status = status;
            this.progress = progress;
        }
        public int status;
        public long progress;
        @Override
        public int getTag() {
            return 74;
        }
    }

    /**
     * 询问是否允许开启权限
     */
    public static class ApplyPermissionEvent implements IBus.IEvent {

        /**
         * Takes the same status and progress pair as the video events plus a url, in the
         * constructor order (status, progress, url).
         */
        public ApplyPermissionEvent(int status, long progress, String url) {
            this.status = status;
            this.progress = progress;
            this.url = url;
        }
        public int status;
        public long progress;
        public String url;
        @Override
        public int getTag() {
            return 75;
        }
    }

    /**
     * h5去写试卷
     */
    public static class ToWriteExamH5 implements IBus.IEvent {
        public String json;
        /**
         * jsondata is stored unparsed in json, so invalid JSON is not detected here.
         */
        public ToWriteExamH5 (String jsondata){
            json=jsondata;
        }
        @Override
        public int getTag() {
            return 76;
        }
    }

    /**
     * 友盟推送SDK
     */
    public static class UmengPushAgentEvent implements IBus.IEvent {
        /**
         * token is public and not final; the constructor sets it once, but any holder can
         * overwrite it.
         */
        public String token;
        @Override
        public int getTag() {
            return 77;
        }

        public UmengPushAgentEvent(String token) {
            this.token = token;
        }


    }

    /**
     * 登录成功
     */
    public static class LoginEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 79;
        }


    }

    /**
     * 推送事件
     */
    public static class PushEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 189;
        }

    }

    public static class RefreshMsgEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 87;
        }

    }

    public static class SocketGetOfflineRoomMessage implements IBus.IEvent {
        public String msg;
        public SocketGetOfflineRoomMessage(String msg) {
            this.msg = msg;
        }
        @Override
        public int getTag() {
            return 86;
        }

    }

    public static class RefreshPartyList implements IBus.IEvent {
        /**
         * The 0 initializer is always overwritten by the only constructor, so index holds whatever
         * the caller passed.
         */
        public int index = 0;
        public RefreshPartyList(int index){
            this.index = index;
        }

        @Override
        public int getTag() {
            return 88;
        }

    }

    public static class GetPicPathEvent implements IBus.IEvent {
        /**
         * The url is stored as given and not checked for null or emptiness.
         */
        public String url;

        public GetPicPathEvent(String url) {
            this.url = url;
        }

        @Override
        public int getTag() {
            return 83;
        }

    }

    /**
     * 历史聊天记录
     */
    public static class SocketGetHistoryMessage implements IBus.IEvent {
        public String msg;
        public SocketGetHistoryMessage(String msg) {
            this.msg = msg;
        }
        @Override
        public int getTag() {
            return 81;
        }
    }
}
