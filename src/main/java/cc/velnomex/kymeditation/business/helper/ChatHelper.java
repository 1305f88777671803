package cc.velnomex.kymeditation.business.helper;

import android.content.Context;
import android.net.Uri;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.caches.KYMemoryCache;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.eventbus.EventType;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;

import io.reactivex.Observable;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class ChatHelper {

    private static ChatHelper mInstance;

    private ChatHelper() {

    }

    public static ChatHelper getInstance() {
        if (mInstance == null) {
            synchronized (ChatHelper.class) {
                if (mInstance == null) {
                    mInstance = new ChatHelper();
                }
            }
        }
        return mInstance;
    }


    /**
     * A null context gives "". Otherwise the pushed first message is used when non-empty, else the
     * local chat default text.
     */
    public String getFirstChatMsg(Context context){
        if(context==null){
            return "";
        }
        String firstPush = KYMemoryCache.getInstance().getFirstPush();
        return StringUtils.isEmpty(firstPush)?context.getString(R.string.ky_chat_text):firstPush;
    }

    /**
     * Same rule as getFirstChatMsg, but the default is the audio text.
     */
    public String getFirstAudioMsg(Context context){
        if(context==null){
            return "";
        }
        String firstPush = KYMemoryCache.getInstance().getFirstPush();
        return StringUtils.isEmpty(firstPush)?context.getString(R.string.ky_audio_text):firstPush;
    }


    /**
     * Overwrites the caller's event type before posting, so that event object keeps CHAT_MSG_READ
     * afterwards.
     */
    public void notifyChatMsgRead(EventBus eventBus,MessageEvent messageEvent){
        if(eventBus==null || messageEvent==null){
            return;
        }
        messageEvent.eventType = EventType.CHAT_MSG_READ;
        eventBus.post(messageEvent);
    }

    /**
     * A null or empty list shows a toast and stops. Otherwise scanning starts at index 0.
     */
    public void onSendImageMsgWithUrl(String userId,List<String> photoUrls){
        if(CollectionUtil.isEmpty(photoUrls)){
            ToastUtils.showShort("图片列表为空～");
            return;
        }

       onSenImageSingle(userId, photoUrls, 0);

    }

    // 跳过空地址，处理第一张有效图片
    private void onSenImageSingle(String userId,List<String> photoUrls,int position){
        // Past the end of the list it returns quietly. Recursion depth grows with the number of
        // leading empty URLs.
        if(position>=photoUrls.size()){
            return;
        }
        String photoUrl = photoUrls.get(position);
        if(!StringUtils.isEmpty(photoUrl)){
            String photoStr = KYStringUtils.getImageByObjectKey(photoUrl);
        }else{
            onSenImageSingle(userId,photoUrls,position+1);
        }
    }

    public Observable<Boolean> onSetBlackRongYun(String userId){
        // An empty userId ends the stream with an error. RxJava ignores the onComplete that
        // follows a terminal onError.
        return Observable.create(emitter -> {
            if(StringUtils.isEmpty(userId)){
                emitter.onError(new Exception("userId is null"));
                emitter.onComplete();
            }else{
                RongIMClient.getInstance().addToBlacklist(userId, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onNext(true);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        emitter.onError(new Throwable(errorCode.getMessage()));
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    public Observable<Boolean> onRemoveBlackRongYun(String userId){
        return Observable.create(emitter -> {
            if(StringUtils.isEmpty(userId)){
                emitter.onError(new Exception("userId is null"));
                emitter.onComplete();
            }else{
                RongIMClient.getInstance().removeFromBlacklist(userId, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onNext(true);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        emitter.onError(new Throwable(errorCode.getMessage()));
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    public Observable<Boolean> onCheckIsInWhiteList(String userId){
       return onCheckBlackStatus(userId).map(isInBlack -> !isInBlack);
    }

    /**
     * true when userId is in the blacklist of the chat SDK.
     */
    public Observable<Boolean> onCheckBlackStatus(String userId){
        return Observable.create(emitter -> {
            if(StringUtils.isEmpty(userId)){
                emitter.onError(new Exception("userId is null"));
                emitter.onComplete();
                return;
            }
            RongIMClient.getInstance().getBlacklistStatus(userId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
                @Override
                public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                    emitter.onNext(blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST);
                    emitter.onComplete();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    emitter.onError(new Throwable(errorCode.getMessage()));
                    emitter.onComplete();
                }
            });
        });
    }

    // 所有会话的未读消息总数
    public void getUnReadMsgCountAll(RongIMClient.ResultCallback<Integer> callback){
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }

    /**
     * Up to 20 private messages older than oldestMessageId (-1: the newest), newest first.
     */
    public Observable<List<Message>> onQueryHistoryMessage(String targetId, int oldestMessageId){
        return Observable.create(emitter -> {
            RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, oldestMessageId, 20, new RongIMClient.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> messages) {
                    emitter.onNext(messages);
                    emitter.onComplete();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    emitter.onError(new Throwable(errorCode.getMessage()));
                    emitter.onComplete();
                }
            });
        });
    }

    // 标记私聊消息已读
    public void onSetMsgUnreadStatus(String targetId){
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId, null);
    }

    // 标记聊天室消息已读
    public void onSetRoomMsgUnreadStatus(String targetId){
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.CHATROOM, targetId, null);
    }

    public void onSendTextMsg(String targetId, String content, OnPreSendMessageCallback callback){
        onSendMsg(targetId, Conversation.ConversationType.PRIVATE, TextMessage.obtain(content), callback);
    }

    /**
     * The content ("KY_HEART#...") also goes as the extra, which is where the chat screens look for
     * the heart marker.
     */
    public void onSendHeartTextMsg(String targetId, String content, OnPreSendMessageCallback callback){
        TextMessage textMessage = TextMessage.obtain(content);
        textMessage.setExtra(content);
        onSendMsg(targetId, Conversation.ConversationType.PRIVATE, textMessage, callback);
    }

    public void onSendRoomTextMsg(String targetId, String content, OnPreSendMessageCallback callback){
        onSendMsg(targetId, Conversation.ConversationType.CHATROOM, TextMessage.obtain(content), callback);
    }

    // 聊天室发送单张图片，photoUrl为上传后的objectKey
    public void onSendRoomImageSingle(String targetId, OnPreSendMessageCallback callback, String photoUrl, boolean isFull){
        Uri photoUri = Uri.parse(KYStringUtils.getImageByObjectKey(photoUrl));
        onSendMsg(targetId, Conversation.ConversationType.CHATROOM, ImageMessage.obtain(photoUri, photoUri, isFull), callback);
    }

    /**
     * Each image is sent after the one before it went through: onSuccess for each, onComplete with
     * the last one.
     */
    public void onSendImageMsgWithUrl(String userId, List<String> photoUrls, OnPreSendMessageCallback callback){
        if(CollectionUtil.isEmpty(photoUrls)){
            ToastUtils.showShort("图片列表为空～");
            return;
        }
        onSenImageSingle(userId, photoUrls, 0, false, callback);
    }

    /**
     * Like onSendImageMsgWithUrl, but the images are only written to the local conversation.
     */
    public void onInsertImageMsgWithUrl(String userId, List<String> photoUrls, OnPreSendMessageCallback callback){
        if(CollectionUtil.isEmpty(photoUrls)){
            ToastUtils.showShort("图片列表为空～");
            return;
        }
        onSenImageSingle(userId, photoUrls, 0, true, callback);
    }

    private void onSenImageSingle(String userId, List<String> photoUrls, int position, boolean isInsert, OnPreSendMessageCallback callback){
        if(position>=photoUrls.size()){
            return;
        }
        String photoUrl = photoUrls.get(position);
        if(!StringUtils.isEmpty(photoUrl)){
            Uri photoUri = Uri.parse(KYStringUtils.getImageByObjectKey(photoUrl));
            ImageMessage imageMessage = ImageMessage.obtain(photoUri, photoUri);
            OnPreSendMessageCallback next = new OnPreSendMessageCallback() {
                @Override
                public void onSuccess(Message message) {
                    callback.onSuccess(message);
                    if(position == photoUrls.size()-1){
                        callback.onComplete(message);
                    }else{
                        onSenImageSingle(userId, photoUrls, position+1, isInsert, callback);
                    }
                }

                @Override
                public void onComplete(Message message) {

                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    callback.onError(message, errorCode);
                }
            };
            if(isInsert){
                onInsertMsg(userId, imageMessage, next);
            }else{
                onSendMsg(userId, Conversation.ConversationType.PRIVATE, imageMessage, next);
            }
        }else{
            onSenImageSingle(userId, photoUrls, position+1, isInsert, callback);
        }
    }

    /**
     * Writes a text message of one's own to the local conversation only; nothing is sent.
     */
    public void onInsertTextMsg(String targetId, String content, OnPreSendMessageCallback callback){
        onInsertMsg(targetId, TextMessage.obtain(content), callback);
    }

    private void onInsertMsg(String targetId, MessageContent content, OnPreSendMessageCallback callback){
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT, content, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                callback.onSuccess(message);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(null, errorCode);
            }
        });
    }

    private void onSendMsg(String targetId, Conversation.ConversationType type, MessageContent content, OnPreSendMessageCallback callback){
        Message message = Message.obtain(targetId, type, content);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                LogUtils.e("onAttached >> " + message.getTargetId());
            }

            @Override
            public void onSuccess(Message message) {
                callback.onSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                callback.onError(message, errorCode);
            }
        });
    }

    /**
     * onSuccess: a message went through (sent, or written locally for the insert methods);
     * onComplete: the last of a list of images went through; onError: a message failed.
     */
    public interface OnPreSendMessageCallback {
        void onSuccess(Message message);

        void onComplete(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

}
