/*
 * Shows the message tab: a fixed system-notice row that updateMsgCount fills, and a
 * pull-to-refresh list of chat conversations. MsgController is created in initData and asked for
 * data through onRequestData. It answers through the public callbacks here, which edit mDataList
 * and then call showList. The feedback conversation, target id "1000", is kept at index 0. Every
 * insertion of it calls removeConsult first, and removeConsult looks only at index 0, so the list
 * holds at most one copy.
 */
package cc.velnomex.kymeditation.business.pagers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.msg.HomeMsg;
import cc.velnomex.kymeditation.bean.msg.KYMessage;
import cc.velnomex.kymeditation.bean.users.Row;
import cc.velnomex.kymeditation.bean.users.SysMsg;
import cc.velnomex.kymeditation.business.helper.UserHelper;
import cc.velnomex.kymeditation.business.pagers.controllers.MsgController;
import cc.velnomex.kymeditation.datebases.model.CacheUser;
import cc.velnomex.kymeditation.fennotra.router.RouterActivity;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.community.SysNoticeAct;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.BeanTransUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import com.dalnotra.kotlin.commom.bean.VipBean;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表: the system-notice row on top, then the private conversations, the personal-feedback
 * one ("1000") first. MsgController loads them from RongCloud and calls back here. A tap opens the
 * chat, a long press deletes the conversation.
 */
public class MsgPager extends BasePager {

    private MRefreshLayout reLayout;
    private MRecyclerView rv;
    private ConstraintLayout constraintLayout;
    private TextView tvSummery;
    private TextView tvTime;
    private TextView tvMsgNum;
    private TextView tvNull;

    /**
     * Null until initData runs; onRequestData and the row tap and long-press handlers all call
     * into it.
     */
    private MsgController msgController;
    /**
     * Its own list (mList) is the copy that showList last handed over, not mDataList.
     */
    private BaseRecyclerAdapter<KYMessage> adapter;
    /**
     * The rows in display order; the callbacks below edit it and showList pushes it to the
     * adapter.
     */
    private final List<KYMessage> mDataList = new ArrayList<>();

    public MsgPager(RouterActivity activity) {
        super(activity);
    }

    @Override
    protected void initPagerView() {
        // With attachToRoot true the layout is added to mContainer at once, and the call returns
        // mContainer, so mPagerView is that container.
        mPagerView = LayoutInflater.from(mActivity).inflate(R.layout.pager_msg, mContainer, true);
        reLayout = mPagerView.findViewById(R.id.reLayout);
        rv = mPagerView.findViewById(R.id.rv);
        constraintLayout = mPagerView.findViewById(R.id.constraint_layout);
        tvSummery = mPagerView.findViewById(R.id.tv_summery);
        tvTime = mPagerView.findViewById(R.id.tv_time);
        tvMsgNum = mPagerView.findViewById(R.id.tv_msg_num);
        tvNull = mPagerView.findViewById(R.id.tvNull);
        ((EllipseTextView) mPagerView.findViewById(R.id.tv_sys_notify)).setEllipseText("系统通知");
        // Only pull-to-refresh is on; the pager itself starts no load-more.
        reLayout.setEnableLoadMore(false);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));

        adapter = new BaseRecyclerAdapter<KYMessage>(mActivity) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.ky_item_chat_new;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // Reads the adapter's own copy, so edits to mDataList show only after the next
                // showList.
                onSetConversationData(holder, mList.get(position), position);
            }
        };
        rv.setAdapter(adapter);
    }

    /**
     * Name and avatar come from the cached user of the conversation, after the rest of the row.
     */
    private void onSetConversationData(BaseViewHolder holder, KYMessage kyMessage, int position) {
        Conversation conversation = kyMessage.getConversation();
        TextView tvNum = holder.get(R.id.tv_msg_num);
        // The badge shows only a positive count: 3 shows "3", while 0 hides the badge and clears
        // its text.
        int unread = conversation.getUnreadMessageCount();
        tvNum.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        tvNum.setText(unread > 0 ? unread + "" : "");
        holder.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNowMillions(conversation.getSentTime()));
        // Only a text message gives a summary; any other kind of latest message leaves it empty.
        holder.setText(R.id.tv_summery, conversation.getLatestMessage() instanceof TextMessage
                ? ((TextMessage) conversation.getLatestMessage()).getContent() : "");
        holder.setVisible(R.id.tvLabel, View.GONE);
        EllipseTextView tvName = holder.get(R.id.tv_sys_notify);
        // The sender name shows at once so the row has a name while the cached user loads; a null
        // name becomes empty text.
        tvName.setEllipseText(conversation.getSenderUserName() == null ? "" : conversation.getSenderUserName());
        CHeaderView rivImg = holder.get(R.id.riv_avatar);
        String targetId = conversation.getTargetId();
        // Tags the recycled row with its target id; both async callbacks compare this tag, so a
        // late result for a row since rebound to another conversation is dropped.
        holder.itemView.setTag(R.id.riv_avatar, targetId);
        UserHelper.getInstance().getCacheUser(targetId)
                .subscribe(new KYBaseObserver<CacheUser>() {
                    @Override
                    public void onNext(CacheUser cacheUser) {
                        // Returns without change for a missing user, a user whose id differs from
                        // the target, or a row now tagged with another target; e.g. a result for
                        // "42" that arrives after the row was rebound to "57" changes nothing.
                        if (cacheUser == null || !TextUtils.equals(cacheUser.getUserId() + "", targetId)
                                || !TextUtils.equals((String) holder.itemView.getTag(R.id.riv_avatar), targetId)) {
                            return;
                        }
                        VipBean vipBean = new VipBean();
                        vipBean.setLevel(cacheUser.getVipLevel());
                        vipBean.setIcon(cacheUser.getVipIcon());
                        rivImg.setData(cacheUser.getAvatar(), vipBean, cacheUser.getPicture_frame());
                        tvName.setEllipseText(cacheUser.getName());
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (!TextUtils.equals((String) holder.itemView.getTag(R.id.riv_avatar), targetId)) {
                            return;
                        }
                        // The empty avatar is set only while the row still belongs to this target.
                        rivImg.setData(R.mipmap.icon_avatar_null, null);
                    }
                });
        View row = holder.get(R.id.constraint_layout);
        // position is the one at bind time and goes to the controller with the message.
        row.setOnClickListener(v -> msgController.dealItemClick(kyMessage, position));
        row.setOnLongClickListener(v -> {
            // The feedback conversation "1000" has its own delete call; every other conversation
            // passes its bound position too.
            if (TextUtils.equals("1000", targetId)) {
                msgController.delConsultConversation(conversation);
            } else {
                msgController.delConversation(conversation, position);
            }
            // Returning true consumes the long press, so Android does not also run the click
            // listener.
            return true;
        });
    }

    @Override
    public void initData() {
        msgController = MsgController.newInstance(mActivity, this);
    }

    @Override
    protected void initListener() {
        // The system-notice row opens SysNoticeAct titled 系统通知.
        constraintLayout.setOnClickListener(v -> ToActUtils.toActTitle(mActivity, SysNoticeAct.class, "系统通知"));
        reLayout.setOnRefreshListener(layout -> onRequestData());
    }

    @Override
    public void onRequestData() {
        // true marks the request as a refresh.
        msgController.onRequestMsgs(true);
    }

    /**
     * The unread total of all chats, kept where the message screen reads it.
     */
    public void onGetChatMsgCountFinish(int count) {
        SPreferencesUtils.putInteger("chatMsgCount", count);
    }

    /**
     * The system-notice row: unread count (empty for none), latest summary and its time.
     */
    public void updateMsgCount(HomeMsg response) {
        // A null response leaves the system row as it was.
        if (response == null) return;
        int count = response.getSystem_message_count();
        // A count of 0 clears the badge text; 5 shows "5".
        tvMsgNum.setText(count != 0 ? count + "" : "");
        SysMsg system = response.getSystem();
        // Summary and time change only when a system row came back; otherwise the previous text
        // stays.
        if (system != null && system.getRow() != null) {
            Row row = system.getRow();
            tvSummery.setText(row.getDesc());
            tvTime.setText(system.getCreate_time_show());
        }
    }

    public void onGetConsultSuccess(Conversation conversation) {
        // Any feedback row already on top is dropped first, so a repeated result leaves one copy.
        removeConsult();
        mDataList.add(0, BeanTransUtils.toKYMessage(conversation));
        showList();
    }

    public void onGetConsultError() {
        // On error the old feedback row is removed as well, and the list is redrawn without it.
        removeConsult();
        showList();
    }

    /**
     * A refresh replaces the list, a later page is added after it; the feedback conversation, when
     * there is one, stays on top.
     */
    public void onRequestFinish(boolean isRefresh, List<KYMessage> kyMessages, Conversation firstConversation, int messageCount) {
        // The refresh spinner is ended for every result, a later page included.
        finishRefresh();
        if (isRefresh) {
            mDataList.clear();
        }
        if (firstConversation != null) {
            // Keeps one feedback row on top: with [1000, A, B], a page with 1000 and [C] gives [A,
            // B], then [1000, A, B], then [1000, A, B, C].
            removeConsult();
            mDataList.add(0, BeanTransUtils.toKYMessage(firstConversation));
        }
        if (kyMessages != null) {
            mDataList.addAll(kyMessages);
        }
        // The unread total is stored with every result.
        onGetChatMsgCountFinish(messageCount);
        showList();
    }

    public void onRequestMsgError(boolean isRefresh) {
        // Stops the indicator that matches the failed request; the list is left unchanged.
        if (isRefresh) {
            finishRefresh();
        } else {
            finishLoadMore();
        }
    }

    public void onDelConversationSuccess(Conversation conversation, int position) {
        for (int i = 0; i < mDataList.size(); i++) {
            // Matches by target id rather than the passed position, so the right row goes even if
            // the list shifted after binding; only the first match is removed.
            if (TextUtils.equals(mDataList.get(i).getConversation().getTargetId(), conversation.getTargetId())) {
                mDataList.remove(i);
                break;
            }
        }
        showList();
    }

    public void onDelConsultConversationSuccess() {
        removeConsult();
        showList();
    }

    private void removeConsult() {
        // Only index 0 is checked, the one place this class inserts the feedback row; an empty
        // list is left as is.
        if (!mDataList.isEmpty() && TextUtils.equals("1000", mDataList.get(0).getConversation().getTargetId())) {
            mDataList.remove(0);
        }
    }

    private void showList() {
        // A new list each time, so later edits to mDataList do not reach the adapter until the
        // next call.
        adapter.replaceList(new ArrayList<>(mDataList));
        boolean isEmpty = CollectionUtil.isEmpty(mDataList);
        // An empty list shows tvNull and hides the list, and a non-empty one does the opposite.
        tvNull.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        rv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void finishRefresh() {
        // Before initPagerView reLayout is null, and each of these calls then does nothing.
        if (reLayout != null) {
            reLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (reLayout != null) {
            reLayout.finishLoadMore();
        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        if (reLayout != null) {
            reLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void setNoMoreData(boolean hasMoreData) {
        if (reLayout != null) {
            // The flag is inverted: hasMoreData true sets no-more-data to false.
            reLayout.setNoMoreData(!hasMoreData);
        }
    }
}
