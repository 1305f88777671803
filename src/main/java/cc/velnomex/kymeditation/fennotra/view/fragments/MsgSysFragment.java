/*
 * Shows a system-notice header card above a list of private chat conversations and keeps both in
 * step through EventBus and the MsgNoticePre presenter. Pull-to-refresh and the first load post
 * RefreshSysEvent. An UpdateSysEvent tagged 102 fills the header and calls apiSoulMate. The
 * getData callback then stores the soul-mate list and asks for conversations, which arrive in
 * onRequestFinish and are reordered so soul-mate chats come first. Long-pressing a row deletes
 * that conversation's messages and then the conversation itself, and a RefreshSysEvent reloads the
 * list afterwards.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.msg.HomeMsg;
import cc.velnomex.kymeditation.bean.msg.KYMessage;
import cc.velnomex.kymeditation.bean.users.Row;
import cc.velnomex.kymeditation.bean.users.SysMsg;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.DialogHelper;
import cc.velnomex.kymeditation.business.pagers.BasePager;
import cc.velnomex.kymeditation.fennotra.adapter.MsgPagerAdapter;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.iview.IMsgChatView;
import cc.velnomex.kymeditation.fennotra.model.bean.FollowBean;
import cc.velnomex.kymeditation.fennotra.presenter.MsgNoticePre;
import cc.velnomex.kymeditation.fennotra.router.RouterActivity;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.community.SysNoticeAct;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.KYCoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 翻阅私信的
 */
public class MsgSysFragment extends CBaseFragment<IMsgChatView, MsgNoticePre> implements IMsgChatView {


    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.riv_avatar)
    CHeaderView rivAvatar;
    @BindView(R.id.tv_sys_notify)
    EllipseTextView tvSysNotify;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.ll_sys_notify)
    LinearLayout llSysNotify;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.tv_summery)
    TextView tvSummery;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.coordinator)
    CollapsingToolbarLayout coordinator;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.kyCoordinatorLayout)
    KYCoordinatorLayout kyCoordinatorLayout;

    // 所有数据
    private List<KYMessage> mDataList;
    // 灵魂搭子数据
    private List<KYMessage> mSoulData = new ArrayList<>();
    // 好友数据
    private List<KYMessage> mFriendData = new ArrayList<>();
    // 全部数据
    private List<KYMessage> mAllData = new ArrayList<>();
    // 灵魂搭子Uid
    private List<FollowBean.ResultBean.ListBean> mSoulList = new ArrayList<>();
    // 好友Uid
    private List<FollowBean.ResultBean.ListBean> mFriendList = new ArrayList<>();

    /**
     * Declared here but not read anywhere in this class.
     */
    private List<BasePager> mPagers = new ArrayList<>();
    /**
     * Set by the sticky LoadMsgChatEvent handler.
     */
    private RouterActivity activity;// 通过eventBus获取Activity
    private MsgPagerAdapter msgPagerAdapter;
    Unbinder unbinder;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment, so
     * nullData's posted work runs on that thread.
     */
    private Handler handler = new Handler();

    @Override
    protected int bindLayout() {
        return R.layout.act_message;
    }

    @Override
    protected void initView() {
        // The header row is fixed to the system-notice entry, so its label tag is hidden and the
        // avatar is a local system icon.
        tvSysNotify.setText("系统通知");
        tvLabel.setVisibility(View.GONE);
        rivAvatar.setDataVip(R.mipmap.ic_sys);
        // Only pull-to-refresh is enabled; every reload replaces the whole list through
        // onRequestFinish with isRefresh true.
        reLayout.setEnableLoadMore(false);
        // mDataList is created here rather than at its declaration, so initView must run before
        // any callback that touches it.
        mDataList = new ArrayList<>();
        mAllData = new ArrayList<>();
        msgPagerAdapter = new MsgPagerAdapter(getActivity());
        // Stable ids let the RecyclerView keep row identity across the full notifyDataSetChanged
        // reloads below.
        msgPagerAdapter.setHasStableIds(true);
        rv.setAdapter(msgPagerAdapter);
    }

    @Override
    public void initData() {
        try {
            // Returning to the fragment with rows already loaded skips the request; any exception
            // is only printed.
            if (CollectionUtil.isEmpty(mDataList)) {
                // 没有数据的时候 才请求数据
                EventBus.getDefault().post(new Event.RefreshSysEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        constraintLayout.setOnClickListener(v -> {
            ToActUtils.toActTitle(act, SysNoticeAct.class, "系统通知");
            // The unread badge is hidden locally at once; the real count returns on the next
            // setSysUI call.
            tvMsgNum.setVisibility(View.GONE);
        });
        reLayout.setOnRefreshListener(refreshLayout -> {
            EventBus.getDefault().post(new Event.RefreshSysEvent());
        });
        msgPagerAdapter.setOnItemClickListener(new MsgPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(KYMessage msg, int position) {
                toChatActivity(msg);
            }

            @Override
            public void onItemLongClick(KYMessage msg, int position) {
                onDelConversation(msg, position);
            }
        });
    }

    /**
     * 刷新结束
     */
    @Override
    public void finishRefresh() {
        // The null check matters because unbind clears reLayout after onDestroyView while refresh
        // callbacks can still arrive.
        if (reLayout != null) {
            reLayout.finishRefresh();
        }
    }

    @Override
    protected MsgNoticePre createPresenter() {
        return new MsgNoticePre(act, this);
    }

    /**
     * isRefresh 是否下拉加载  conversationList 列表信息
     */
    @Override
    public void onRequestFinish(boolean isRefresh, List<KYMessage> conversationList, Conversation defaultConversation, int unreadMsgNumber) {
        dismissProgressDialog();
        // The unread count and the refresh-done signal are broadcast before the list is checked,
        // so they go out even when no conversations came back.
        EventBus.getDefault().post(new Event.VipSysMsgCountEvent(unreadMsgNumber));
        EventBus.getDefault().post(new Event.RefreshFinishEvent());// 发送刷新完毕EventBus
        // An empty or null result clears the list and redraws it, so deleting the last chat
        // empties the screen.
        if (CollectionUtil.isEmpty(conversationList)) {
            mDataList.clear();
            msgPagerAdapter.notifyDataSetChanged();
            return;
        } else {
            // With isRefresh false the new page is appended and the whole combined list is sorted
            // again below.
            if (isRefresh) {
                mDataList.clear();
            }
            mDataList.addAll(conversationList);
            // Always true here, since a non-empty list was just added.
            if (!CollectionUtil.isEmpty(mDataList)) {
                mSoulData.clear();
                mFriendData.clear();
                mAllData.clear();
                int size = mDataList.size();
                for (int i = 0; i < size; i++) {
                    KYMessage msg = mDataList.get(i);
                    // Set to 1 when the conversation's target id equals the id of any soul-mate
                    // entry; the inner loop stops at the first match.
                    int indexSoul = 0;
                    for (int j = 0, len = mSoulList.size(); j < len; j++) {
                        if (TextUtils.equals(mSoulList.get(j).getId(), msg.getConversation().getTargetId())) {
                            indexSoul = 1;
                            break;
                        }
                    }
                    if (indexSoul != 0) {
                        mSoulData.add(msg);
                    } else {
                        mFriendData.add(msg);
                    }
                }
                // The split is stable: each group keeps its original order. Example: conversations
                // [A, B, C] where only B's target id is in mSoulList give mSoulData [B],
                // mFriendData [A, C], and a final order of [B, A, C].
                mAllData.addAll(0, mSoulData);
                mAllData.addAll(mFriendData);
                // mDataList is rebuilt from mAllData so the reordered list is what the adapter
                // receives and what the next append starts from.
                mDataList.clear();
                mDataList.addAll(mAllData);
                msgPagerAdapter.setData(mDataList);// 传递数据到Adapter
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdataMsgEvent(Event.UpdateSysEvent event) {
        // Only tag 102 is handled. It stops the refresh spinner, asks the presenter for soul-mate
        // data, and fills the header from the event's HomeMsg.
        if (event != null && event.getTag() == 102) {
            reLayout.finishRefresh();
            presnenter.apiSoulMate();
            HomeMsg homeMsg = event.homeMsg;
            int system_message_count = homeMsg.getSystem_message_count();
            SysMsg system = homeMsg.getSystem();
            setSysUI(system, system_message_count);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoadMsgChatEventEvent(Event.LoadMsgChatEvent event) {
        this.activity = event.routerActivity;
        // The sticky event is removed after it is read, so any later subscriber does not receive
        // the same activity again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * 系统通知
     *
     * @param msg   DiscoverBean{@link SysMsg}
     * @param count 系统通知个数
     */
    @Override
    public void setSysUI(SysMsg msg, int count) {
        // A count of 0 shows empty text instead of "0"; a count of 3 shows "3".
        CUtils.setTxt(tvMsgNum, count != 0 ? count + "" : "");
        if (msg != null) {
            Row row = msg.getRow();
            // The summary and time are changed only when both the message and its row exist;
            // otherwise the previous text stays.
            if (row != null) {
                CUtils.setTxt(tvSummery, row.getDesc());
                CUtils.setTxt(tvTime, msg.getCreate_time_show());// 创建时间
            }
        }
    }

    /**
     * @param soulMates      灵魂搭子Uid
     * @param listBeansList  好友Uid
     * @param soulListBeans  灵魂搭子Uid
     */
    @Override
    public void getData(List<String> soulMates, List<FollowBean.ResultBean.ListBean> listBeansList, List<FollowBean.ResultBean.ListBean> soulListBeans) {
        // Each list replaces the stored one only when it is non-empty, so an empty reply keeps the
        // previous soul-mate list and its grouping.
        if (!CollectionUtil.isEmpty(soulListBeans)) {
            mSoulList = soulListBeans;
        }
        if (!CollectionUtil.isEmpty(listBeansList)) {
            mFriendList = listBeansList;
        }
        if (!CollectionUtil.isEmpty(soulMates)) {
            msgPagerAdapter.setSoulMates(soulMates);
        }
        // The conversation request is made only after the soul-mate ids are stored, so
        // onRequestFinish groups rows against fresh data.
        presnenter.onRequestData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFinishEvent(Event.RefreshFinishEvent event) {
        // Tag 67 is the only one acted on; other RefreshFinishEvents are ignored.
        if (event != null && event.getTag() == 67) {
            if (reLayout != null) reLayout.finishRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user closes the host activity, but the unread-list refresh below is still
        // posted.
        if (!CUtils.isLogin()) {
            getActivity().finish();
        }
        EventBus.getDefault().post(new Event.RefreshMsgEvent());// 刷新未读消息列表
    }

    private void toChatActivity(KYMessage msg) {
        Conversation conversation = msg.getConversation();
        // Rows without a conversation or without a target id do nothing when tapped.
        if (conversation == null) return;
        String id = conversation.getTargetId();
        if (StringUtils.isEmpty(id)) return;
        ActivityBridge.toChatActivity(getActivity(), id, 15);
    }

    private void onDelConversation(KYMessage msg, int position) {
        Conversation conversation = msg.getConversation();
        String senderUserName = conversation.getSenderUserName();
        // This fixed prompt is used when the sender name is empty; otherwise the string resource
        // is formatted with that name.
        String content = "确认删除与该用户的所有会话？";
        if (!StringUtils.isEmpty(senderUserName)) {
            content = String.format(getString(R.string.text_dialog_chat), senderUserName);
        }
        // Nothing is deleted until the user confirms the dialog.
        DialogHelper.showOptionDialog(getActivity(), content, () -> onDelConversationSuccess(conversation, position));
    }

    /**
     * 删除会话
     */
    @Override
    public void onDelConversationSuccess(Conversation conversation, int position) {
        // The messages are cleared first; the conversation itself is removed only when that clear
        // succeeds, and a failure at either step shows the same failure toast.
        RongIMClient.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                //融云清除消息记录
                RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, conversation.getTargetId(),
                        new RongIMClient.ResultCallback<Boolean>() {
                            // 删除和好友的会话
                            @Override
                            public void onSuccess(Boolean success) {
                                ToastUtils.showShort("会话删除成功");
                                if (conversation != null) {
                                    // The per-user preference key is the target id followed by
                                    // Params.MATCH_USER. It is deleted along with the UserCache
                                    // entry, so the match data goes when the chat does.
                                    String key = conversation.getTargetId() + Params.MATCH_USER;
                                    SPreferencesUtils.removeByUserKey(key);
                                    UserCache.getInstance().delMatchUser(conversation.getTargetId());
                                    // 更新系统消息数据
                                    EventBus.getDefault().post(new Event.RefreshSysEvent());
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                ToastUtils.showShort("会话删除失败");
                            }
                        });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showShort("会话删除失败");
            }
        });
    }

    @Override
    public void nullData() {
        // The list is cleared at once, but the redraw is posted through the handler instead of run
        // inline.
        mDataList.clear();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (msgPagerAdapter != null) {
                    msgPagerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind a second time throws, so this must pair with exactly one bind in
        // onCreateView.
        unbinder.unbind();
    }
}
