/*
 * Builds the notice list from RongIMClient's private conversations. It keeps only those whose
 * target id is in the VIP id list from the server, which is the opposite filter to the chat list.
 * onRequestData fetches the VIP ids and then the conversations, and setList walks them one at a
 * time, collecting unique messages and summing their unread counts in shared fields. When the walk
 * ends, the view receives the messages and total through onRequestFinish; an empty or null
 * conversation list sends it to nullData instead.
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
import cc.velnomex.kymeditation.utils.BeanTransUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MsgNoticePre extends BasePresenter<IMsgChatView> {

    private CommunityModel model = new CommunityModel();
    private List<String> soulMates = new ArrayList<>();
    private List<FollowBean.ResultBean.ListBean> mSoulList = new ArrayList<>();
    private List<FollowBean.ResultBean.ListBean> mFriendList = new ArrayList<>();
    private List<FollowBean.ResultBean.ListBean> mAllList = new ArrayList<>();
    private List<FollowBean.ResultBean.ListBean> friendList = new ArrayList<>();
    /**
     * VIP target ids. Conversations are kept only if their id is in this list, so until the server
     * responds the notice list comes out empty.
     */
    private List<String> vipList = new ArrayList<>();
    private NetControl.TaskListener listener;
    private Conversation consultConversation = null;
    private Activity act;
    private List<KYMessage> kyMessageList = new ArrayList<>();
    private List<Conversation> conversationList;
    /**
     * Position of the walk through conversationList. Reaching the list size ends the pass and
     * fires the callback.
     */
    private int count = 0;

    public MsgNoticePre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void onRequestData(boolean isRefresh) {
        // Runs only for a logged-in user on refresh. A missing VIP result keeps the earlier list
        // but still requests messages.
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
     * Running unread total for kept conversations. It is reset per pass and passed to the view
     * from the field rather than from the callback argument.
     */
    private int messageCount = 0;

    public void onRequestConversationList(final boolean isRefresh) {
        requestConversationList(new Back() {
            @Override
            void success(List<Conversation> conversations) {
                super.success(conversations);
                pre.get().finishRefresh();
                // Clears any previous results before the walk. toKYMessagesList clears again for a
                // non-empty list, so both steps empty it before messages are collected.
                kyMessageList.clear();
                toKYMessagesList(conversations, (messages, consultConversation, messageCount) -> {
                    pre.get().onRequestFinish(isRefresh, messages, consultConversation, MsgNoticePre.this.messageCount);
                });
            }

            @Override
            void err() {
                super.err();
                // An error only stops the refresh indicator and leaves the current list in place.
                pre.get().finishRefresh();
            }
        });
    }

    /**
     * Base callback with empty methods, so callers override just success or err.
     */
    abstract class Back {
        void success(List<Conversation> conversations) {
        }

        void err() {
        }
    }

    /**
     * Resets the unread total and stores the list for setList. An empty list calls nullData
     * without walking, and otherwise the walk starts at index 0 with a cleared result list.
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

    // Collects VIP conversations one by one and reports once all have been visited
    private void setList(String soulMates, Conversation conversation, MsgController.OnMessageTransforCallback onMessageTransforCallback) {
        KYMessage message;
        int unreadMessageCount;
        // Conversations without a latest message are not collected, but count still moves past
        // them.
        if (conversation.getLatestMessage() != null) {
            unreadMessageCount = conversation.getUnreadMessageCount();
            message = BeanTransUtils.toKYMessage(conversation);
            if (vipList.contains(conversation.getTargetId())) {
                // KYMessage equality decides duplicates. A repeated message contributes no second
                // entry and no extra unread count.
                if (!kyMessageList.contains(message)) {
                    kyMessageList.add(message);
                    messageCount += unreadMessageCount;
                }
            }
        }
        // Walks conversationList by recursion, one conversation per call. After the last one, the callback gets
        // the VIP messages and their unread sum; for example, 4 and 1 unread give 5.
        count++;
        if (count >= conversationList.size()) {
            if (onMessageTransforCallback != null) {
                onMessageTransforCallback.onMessageTransforSuccess(kyMessageList, consultConversation, messageCount);
            }
        } else {
            setList(soulMates, conversationList.get(count), onMessageTransforCallback);
        }
    }

    /**
     * Requests private conversations only.
     */
    public void requestConversationList(Back back) {
        // 设置私聊
        Conversation.ConversationType[] mConversation = new Conversation.ConversationType[1];
        mConversation[0] = Conversation.ConversationType.PRIVATE;
        // 获取当前会话
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // Results are ignored when there is no activity or it is finishing, so no view
                // call and no back call happen then.
                if (act != null && !act.isFinishing()) {
                    if (conversations == null) {
                        conversations = new ArrayList<>();
                    }
                    // A null list has already been turned into an empty one, so both cases report
                    // nullData.
                    if (CollectionUtil.isEmpty(conversations)) {
                        pre.get().nullData();
                    } else {
                        back.success(conversations);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Any RongIMClient error is passed on as err without looking at the code.
                back.err();
            }
        }, mConversation);
    }


    /**
     * Hands the view the soul-mate, friend and soul lists unchanged; this class adds nothing to
     * them.
     */
    public void apiSoulMate() {
        pre.get().getData(soulMates, friendList, mSoulList);
    }

}
