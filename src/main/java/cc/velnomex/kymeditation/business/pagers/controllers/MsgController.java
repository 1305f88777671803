/*
 * Drives the message page through the Rong IM client. It loads private conversations and converts
 * them to KYMessage items, reports unread counts, and opens or deletes conversations.
 * requestConversationList and getConversationById wrap the client's callback APIs as Observables,
 * which callers subscribe to on the io scheduler and observe on the Android main thread. A boolean
 * flag stops a second list request while one is in flight. The messageCount field is recomputed by
 * toKYMessagesList on each conversion and then read back by the list callback. The conversation
 * with target id "1000" is handled apart as the personal feedback conversation, outside the normal
 * list and its unread total.
 */
package cc.velnomex.kymeditation.business.pagers.controllers;

import android.app.Activity;

import cc.velnomex.kymeditation.bean.msg.HomeMsg;
import cc.velnomex.kymeditation.bean.msg.KYMessage;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.ChatHelper;
import cc.velnomex.kymeditation.business.pagers.MsgPager;
import cc.velnomex.kymeditation.exception.KYException;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.BeanTransUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Msg消息界面的控制器
 *
 */
public class MsgController {

    /**
     * Used only by toChatActivity, as the starting activity when opening a chat.
     */
    private Activity homeActivity;
    private MsgPager msgPager;

    private MsgController(Activity homeActivity, MsgPager msgPager) {
        this.homeActivity = homeActivity;
        this.msgPager = msgPager;
    }

    // 创建实例
    public static MsgController newInstance(Activity activity, MsgPager msgPager) {
        return new MsgController(activity, msgPager);
    }

    // 融云处理策略 |******************************************************************************************************************************| start
    // 是否正在请求消息列表 .. 目的是为了避免同时重复请求
    private boolean onRequestConversationList = false;
    // 没读消息总数
    private int messageCount;

    /**
     * Goes through onGetChatMsgCount, so it reloads the whole conversation list rather than
     * calling onGetUnReadChatMsgCount.
     */
    public void onGetUnreadMsgs() {
        onGetChatMsgCount();
    }

    /**
     * 方法作用: 请求所有会话列表
     */
    public void onGetChatMsgCount() {
        // Reloads the full list as a refresh, and the unread total arrives through
        // onRequestFinish. The call is dropped if a list request is already running.
        onRequestConversationList(true);
    }


    /**
     * 方法作用: 请求所有未读消息数
     */
    public void onGetUnReadChatMsgCount() {

        ChatHelper.getInstance().getUnReadMsgCountAll(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer unreadCount) {
                if (msgPager != null){
                    msgPager.onGetChatMsgCountFinish(unreadCount);
                }
            }

            // Errors are ignored, so the pager gets no callback and keeps whatever count it last
            // showed.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /*
     * 处理消息
     */
    private void onRequestHomeMsgSuccess(HomeMsg response) {
        if (msgPager != null) {
            msgPager.updateMsgCount(response);
        }
    }
    // 融云处理策略 |******************************************************************************************************************************| end


    // 请求第一条个人反馈消息
    private void onGetConsultConversation() {
        getConversationById("1000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KYBaseObserver<Conversation>() {
                    @Override
                    public void onNext(Conversation conversation) {
                        if (msgPager != null) {
                            msgPager.onGetConsultSuccess(conversation);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback && msgPager != null) {
                            msgPager.onGetConsultError();
                        }
                    }
                });
    }

    // 请求消息
    public void onRequestMsgs(boolean isRefresh) {
        // 获取融云其他消息
        onRequestConversationList(isRefresh);
    }

    // 请求消息列表
    public void onRequestConversationList(final boolean isRefresh) {
        // While a request is running, a new call returns without notifying the pager, so that
        // caller's isRefresh value is lost.
        if (onRequestConversationList) {
            return;
        }
        // Set before subscribing; it is cleared in onNext or onHandleError, which both run on the
        // main thread.
        onRequestConversationList = true;
        // 请求会话列表
        requestConversationList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new KYBaseObserver<List<Conversation>>() {
            @Override
            public void onNext(List<Conversation> data) {
                // 转换
                onRequestConversationList = false;
                // The flag has already been cleared, so a null pager cannot keep later requests
                // blocked.
                if (msgPager != null) {
                    toKYMessagesList(data, new OnMessageTransforCallback() {

                        @Override
                        public void onMessageTransforSuccess(List<KYMessage> kyMessages, Conversation firstConversation,int messageCount) {
                            // Reads the field, which toKYMessagesList set synchronously just
                            // before calling back, so it equals the messageCount argument.
                            msgPager.onRequestFinish(isRefresh, kyMessages, firstConversation, MsgController.this.messageCount);
                        }
                    });
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                // Cleared on failure as well; without this, every later list request would be
                // ignored.
                onRequestConversationList = false;
                if (callback && msgPager != null) {
                    msgPager.onRequestMsgError(isRefresh);
                }
            }
        });
    }

    // 会话类型转换
    public void toKYMessagesList(List<Conversation> targetDatas, OnMessageTransforCallback callback) {
        // Reset so the total covers only this list. Example: normal conversations with 2, 0 and 5
        // unread plus the feedback conversation with 4 give three items and messageCount 7.
        messageCount = 0;
        // 所有消息
        List<KYMessage> re = new ArrayList<>();
        // 第一条消息（个人反馈）
        Conversation firstConversation = null;
        if (!CollectionUtil.isEmpty(targetDatas)) {
            for (Conversation item : targetDatas) {
                // 没有最后一条消息不添加
                if (item.getLatestMessage() == null) {
                    // This check runs before the feedback check, so a feedback conversation with
                    // no latest message leaves firstConversation null.
                    continue;
                }
                // 是否是个人反馈
                if (StringUtils.equals("1000", item.getTargetId())) {
                    // If the feedback target appeared twice, the later entry would replace the
                    // earlier one.
                    firstConversation = item;
                    continue;
                }
                // 普通消息
                int unreadCount = item.getUnreadMessageCount();
                messageCount += unreadCount;
                re.add(BeanTransUtils.toKYMessage(item));
            }
        }
        // Runs synchronously, also for a null or empty list, in which case it passes an empty
        // list, a null first conversation and a count of zero.
        if (callback != null) {
            callback.onMessageTransforSuccess(re, firstConversation,messageCount);
        }
    }

    /**
     * Receives the converted items, the feedback conversation (possibly null) and the unread total
     * of the normal conversations.
     */
    public interface OnMessageTransforCallback {
        void onMessageTransforSuccess(List<KYMessage> kyMessages,Conversation fristConversition,int messageCount);
    }

    // 请求消息列表
    public Observable<List<Conversation>> requestConversationList() {
        return Observable.create(new ObservableOnSubscribe<List<Conversation>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Conversation>> emitter) throws Exception {
                // Only private conversations are requested.
                Conversation.ConversationType _types[] = new Conversation.ConversationType[]{
                        Conversation.ConversationType.PRIVATE
                };
                RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onSuccess(List<Conversation> data) {
                        // RxJava 2 rejects null values, so a null result is emitted as an empty
                        // list.
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        emitter.onNext(data);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // The error code's message is wrapped in a plain Throwable. Once onError
                        // has terminated the emitter, the onComplete that follows has no effect.
                        emitter.onError(new Throwable(errorCode.getMessage()));
                        emitter.onComplete();
                    }
                }, _types);
            }
        });
    }

    // 根据TargetId请求私聊会话
    public Observable<Conversation> getConversationById(final String targetId) {
        return Observable.create(new ObservableOnSubscribe<Conversation>() {
            @Override
            public void subscribe(final ObservableEmitter<Conversation> emitter) throws Exception {
                RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        if (conversation == null) {
                            // A missing conversation becomes an error with code -1 rather than an
                            // empty stream, so subscribers see either one conversation or an
                            // error.
                            emitter.onError(new KYException(-1, "没有与 " + targetId + " 的会话"));
                            emitter.onComplete();
                        } else {
                            emitter.onNext(conversation);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // Keeps the client's numeric error code in the KYException alongside its
                        // message.
                        emitter.onError(new KYException(e.getValue(), e.getMessage()));
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Opens the chat for the clicked item's conversation; toChatActivity does nothing when that
     * conversation or its target id is missing.
     */
    public void dealItemClick(KYMessage item, int position) {
        Conversation conversation = item.getConversation();
        toChatActivity(conversation, position);
    }


    //删除某个会话
    public void delConversation(final Conversation conversation, final int position) {
        if (conversation == null) {
            return;
        }
        // Clearing the messages and removing the conversation are started back to back without
        // waiting. The clear result is ignored, and only the removal result reaches the pager or
        // shows a toast.
        RongIMClient.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onSuccess(Boolean cleared) {

            }
        });
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (msgPager != null) {
                    msgPager.onDelConversationSuccess(conversation, position);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showShort("会话删除失败");
            }
        });
    }

    //删除个人反馈会话
    public void delConsultConversation(final Conversation conversation) {
        // Same steps as delConversation, but success is reported through
        // onDelConsultConversationSuccess with no list position.
        if (conversation == null) {
            return;
        }
        RongIMClient.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onSuccess(Boolean cleared) {

            }
        });
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (msgPager != null) {
                    msgPager.onDelConsultConversationSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showShort("会话删除失败");
            }
        });
    }

    // 处理跳转会话
    private void toChatActivity(Conversation conversation, int position) {
        if (conversation == null) {
            return;
        }
        String userId = conversation.getTargetId();
        // Conversations without a target id cannot be opened, so the click is ignored.
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        // The fixed value 15 is passed through to the chat screen unchanged.
        ActivityBridge.toChatActivity(homeActivity, userId, 15);
    }
}
