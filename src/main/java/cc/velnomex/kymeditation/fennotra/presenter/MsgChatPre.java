/*
 * Builds the chat message list from RongIMClient's private conversations, keeping only those whose
 * target id is not in the VIP id list fetched from the server. onRequestData loads that VIP list
 * first and then requests conversations. Each conversation with a latest message becomes a
 * KYMessage, duplicates are skipped, and its unread count is added to a running total. The pass
 * uses the shared fields count, kyMessageList, conversationList and messageCount, which
 * toKYMessagesList resets before each pass. The collected messages and total reach the view
 * through onRequestFinish, and an empty conversation list reaches it through nullData.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.bean.msg.KYMessage;
import cc.velnomex.kymeditation.business.pagers.controllers.MsgController;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IMsgChatView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.FollowBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VipBean;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.utils.BeanTransUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MsgChatPre extends BasePresenter<IMsgChatView> {

    private CommunityModel model = new CommunityModel();
    private List<String> soulMates = new ArrayList<>();
    private List<FollowBean.ResultBean.ListBean> mSoulList = new ArrayList<>();
    private List<FollowBean.ResultBean.ListBean> mFriendList = new ArrayList<>();
    private List<FollowBean.ResultBean.ListBean> mAllList = new ArrayList<>();
    private List<FollowBean.ResultBean.ListBean> friendList = new ArrayList<>();
    /**
     * Target ids whose conversations are left out of this list. It is replaced whole by the
     * server's list and stays empty until that response arrives.
     */
    private List<String> vipList = new ArrayList<>();
    private NetControl.TaskListener listener;
    private Conversation consultConversation = null;
    private Activity act;
    /**
     * Index of the next conversation setList will visit; it also decides when the pass is
     * finished.
     */
    private int count = 0;
    private List<KYMessage> kyMessageList = new ArrayList<>();
    private List<Conversation> conversationList;

    public MsgChatPre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void onRequestData(boolean isRefresh) {
        // Nothing happens unless the user is logged in and this is a refresh. A VIP response
        // without a result still goes on to load messages, using whatever VIP list was held
        // before.
        if (UserCache.getInstance().isLogin() && isRefresh) {
            model.configVip().subscribe(new NetObserver<VipBean>(listener, false) {
                @Override
                public void onComplete(VipBean vipBean) {
                    super.onComplete(vipBean);
                    if (vipBean != null && vipBean.getResult() != null) {
                        vipList = vipBean.getResult().getVip();
                    }
                    onRequestMsgs(true);
                }
            });
        }
    }

    public void onRequestMsgs(boolean isRefresh) {
        onRequestConversationList(isRefresh);

    }

    /**
     * Sum of unread counts over the kept conversations. toKYMessagesList resets it, and the finish
     * callback reads the field directly.
     */
    private int messageCount = 0;

    public void onRequestConversationList(final boolean isRefresh) {
        requestConversationList(new Back() {
            @Override
            void success(List<Conversation> conversations) {
                super.success(conversations);
                pre.get().finishRefresh();
                // The count handed to the view is the messageCount field. It equals the callback's
                // own argument, because setList passes that same field.
                toKYMessagesList(conversations, (messages, consultConversation, messageCount) -> {
                    pre.get().onRequestFinish(isRefresh, messages, consultConversation, MsgChatPre.this.messageCount);
                });
            }

            @Override
            void err() {
                super.err();
                // On error only the refresh indicator is ended; the previous list stays on screen.
                pre.get().finishRefresh();
            }
        });
    }

    /**
     * Callback holder whose methods are empty by default, so an anonymous subclass overrides only
     * the cases it needs.
     */
    abstract class Back {
        void success(List<Conversation> conversations) {
        }

        void err() {
        }
    }

    /**
     * A null or empty list skips the walk and calls nullData. Otherwise the index and collected
     * list are reset and setList starts at the first conversation.
     */
    public void toKYMessagesList(List<Conversation> l, MsgController.OnMessageTransforCallback onMessageTransforCallback) {
        messageCount = 0;
        conversationList = l;
        if (!CollectionUtil.isEmpty(l)) {
            count = 0;
            kyMessageList.clear();
            Conversation conversation = l.get(count);
            setList(conversation.getTargetId(), conversation, onMessageTransforCallback);
        } else {
            pre.get().nullData();
        }
    }

    // Collects non-VIP conversations one by one and reports once all have been visited
    private void setList(String soulMates, Conversation conversation, MsgController.OnMessageTransforCallback onMessageTransforCallback) {
        KYMessage message;
        int unreadMessageCount;
        // A conversation with no latest message adds nothing, but it still advances count toward
        // the end of the walk.
        if (conversation.getLatestMessage() != null) {
            unreadMessageCount=conversation.getUnreadMessageCount();
            message = BeanTransUtils.toKYMessage(conversation);
            if (!vipList.contains(conversation.getTargetId())) {
                // The duplicate check relies on KYMessage equality. A duplicate adds neither a
                // message nor its unread count.
                if (!kyMessageList.contains(message)) {
                    messageCount += unreadMessageCount;
                    kyMessageList.add(message);
                }
            }
        }

        // One call per conversation. When count reaches conversationList.size(), the collected messages and
        // summed unread count go to the callback; for example, non-VIP chats with 2, 0 and 3
        // unread give 5.
        count++;
        if (count >= conversationList.size()) {
            if (onMessageTransforCallback != null) {
                onMessageTransforCallback.onMessageTransforSuccess(kyMessageList, consultConversation,messageCount);
            }
        } else {
            setList(soulMates, conversationList.get(count), onMessageTransforCallback);
        }
    }

    /**
     * Only private conversations are requested from RongIMClient.
     */
    public void requestConversationList(Back back) {
        // 设置私聊
        Conversation.ConversationType[] mConversation = new Conversation.ConversationType[1];
        mConversation[0] = Conversation.ConversationType.PRIVATE;
        // 获取当前会话
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // A result that arrives after the activity is finishing, or when no activity was
                // given, is dropped. In that case neither the view nor back is notified.
                if (act != null && !act.isFinishing()) {
                    if (conversations == null) {
                        conversations = new ArrayList<>();
                    }
                    // A null list is replaced by an empty one first, so both null and empty go to
                    // nullData rather than to success.
                    if (CollectionUtil.isEmpty(conversations)) {
                        pre.get().nullData();
                    } else {
                        back.success(conversations);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                JLog.d("IPC is not connected");
                // The error code is not examined; back.err only ends the refresh.
                back.err();
            }
        }, mConversation);
    }


    /**
     * Passes the view the three lists exactly as they are; within this class they are never
     * filled.
     */
    public void apiSoulMate() {
        pre.get().getData(soulMates, friendList, mSoulList);
    }
}
