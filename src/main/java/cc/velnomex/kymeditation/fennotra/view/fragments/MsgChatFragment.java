/*
 * Shows the private-chat conversation list with a system-notice header, pull-to-refresh and an
 * empty-state hint. Refreshing runs through event-bus messages. Resuming or pulling posts a chat
 * refresh event. An update event tagged 103 calls the presenter's apiSoulMate and fills the notice
 * header. getData stores the follow lists and asks the presenter for conversations.
 * onRequestFinish puts conversations with contacts from the single-follow list first and hands
 * them to the adapter. A tap opens a chat, and a long press confirms and then deletes a
 * conversation through the Rong IM client.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import cc.velnomex.kymeditation.fennotra.presenter.MsgChatPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.community.SysNoticeAct;
import cc.velnomex.kymeditation.fennotra.widgets.FriendDialog;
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

public class MsgChatFragment extends CBaseFragment<IMsgChatView, MsgChatPre> implements IMsgChatView {
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.rv)
    MRecyclerView rv;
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
    @BindView(R.id.tvNull)
    TextView tvNull;
    Unbinder unbinder;
    /**
     * mDataList holds the messages in display order and is cleared and refilled in place on each
     * result.
     */
    private MsgPagerAdapter msgPagerAdapter;
    private List<KYMessage> mDataList;
    private FriendDialog dialog;

    /**
     * Scratch partitions that are cleared and rebuilt from mDataList on every non-empty result.
     */
    private List<KYMessage> mSoulData = new ArrayList<>();
    private List<KYMessage> mFriendData = new ArrayList<>();
    private List<KYMessage> mAllData = new ArrayList<>();
    /**
     * mSoulList supplies the target ids that are moved to the top of the list, and mFriendList is
     * what the friend dialog shows.
     */
    private List<FollowBean.ResultBean.ListBean> mSoulList = new ArrayList<>();
    private List<FollowBean.ResultBean.ListBean> mFriendList = new ArrayList<>();
    private List<BasePager> mPagers = new ArrayList<BasePager>();
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler=new Handler();

    @Override
    protected int bindLayout() {
        return R.layout.act_message_chat;
    }

    @Override
    protected void initView() {
        constraintLayout.setVisibility(View.GONE);
        tvSysNotify.setText("系统通知");
        tvLabel.setVisibility(View.GONE);
        // Paging is turned off, so the list only reloads through pull-to-refresh.
        reLayout.setEnableLoadMore(false);

        mDataList = new ArrayList<>();
        mAllData = new ArrayList<>();
        msgPagerAdapter = new MsgPagerAdapter(getActivity());
        msgPagerAdapter.setHasStableIds(true);
        rv.setAdapter(msgPagerAdapter);

        SpannableString msp = new SpannableString("空空如也，快去社区与有趣的小伙伴聊天吧！");
        // Colours the characters at indices 5 to 8 of the hint, because the span end index is
        // exclusive.
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#95B4E2")), 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNull.setText(msp);
    }

    @Override
    protected void initListener() {
        constraintLayout.setOnClickListener(view -> ToActUtils.toActTitle(act, SysNoticeAct.class, "系统通知"));
        // The spinner started here is stopped later by finishRefresh, by the tag-103 update event
        // or by a refresh-finish event tagged 67.
        reLayout.setOnRefreshListener(layout -> EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.RefreshChatEvent()));
        msgPagerAdapter.setOnItemClickListener(new MsgPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(KYMessage kyMessage, int position) {
                toChatActivity(kyMessage);
            }

            @Override
            public void onItemLongClick(KYMessage kyMessage, int position) {
                onDelConversation(kyMessage, position);
            }
        });
        tvNull.setOnClickListener(view -> ToActUtils.toHomeRecommendAct(act));
    }

    @Override
    public void initData() {

    }

    @Override
    public void finishRefresh() {
        // The null check is needed because unbinding sets the view fields to null, and a callback
        // can arrive after the view is destroyed.
        if (reLayout != null) reLayout.finishRefresh();
    }

    @Override
    protected MsgChatPre createPresenter() {
        return new MsgChatPre(act, this);
    }

    @Override
    public void onRequestFinish(boolean showEmpty, List<KYMessage> kyMessages, Conversation conversation, int unreadMessageCount) {
        dismissProgressDialog();
        // The finish event is posted for every result, including an empty one.
        EventBus.getDefault().post(new Event.RefreshFinishEvent());
        // On an empty or null result the list is wiped and the hint is shown. The method returns
        // before the unread-count event is posted.
        if (CollectionUtil.isEmpty(kyMessages)) {
            mDataList.clear();
            msgPagerAdapter.notifyDataSetChanged();
            tvNull.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            return;
        }

        // When showEmpty is true the new messages replace the old ones, and otherwise they are
        // appended to the current list.
        if (showEmpty) mDataList.clear();
        mDataList.addAll(kyMessages);
        if (!CollectionUtil.isEmpty(mDataList)) {
            mSoulData.clear();
            mFriendData.clear();
            mAllData.clear();
            // Each message whose conversation target id matches an id in mSoulList goes to
            // mSoulData. All other messages go to mFriendData, whether or not they are mutual
            // follows.
            for (int i = 0, len = mDataList.size(); i < len; i++) {
                KYMessage kyMessage = mDataList.get(i);
                boolean isSoul = false;
                for (int j = 0, size = mSoulList.size(); j < size; j++) {
                    FollowBean.ResultBean.ListBean l = mSoulList.get(j);
                    if (TextUtils.equals(l.getId(), kyMessage.getConversation().getTargetId())) {
                        isSoul = true;
                        break;
                    }
                }
                if (isSoul) {
                    mSoulData.add(kyMessage);
                } else {
                    mFriendData.add(kyMessage);
                }
            }
            // The soul messages go first and the rest follow, each group keeping its original
            // order. For example, [A, B, C] with only C matching becomes [C, A, B].
            mAllData.addAll(0, mSoulData);
            mAllData.addAll(mFriendData);

            mDataList.clear();
            mDataList.addAll(mAllData);
            msgPagerAdapter.setData(mDataList);
        }
        tvNull.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new Event.ChatMsgCountEvent(unreadMessageCount));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdataMsgEvent(Event.UpdateChatEvent baseEvent) {
        // Only events tagged 103 are handled.
        if (baseEvent != null && baseEvent.getTag() == 103) {
            reLayout.finishRefresh();
            presnenter.apiSoulMate();

            HomeMsg homeMsg = baseEvent.homeMsg;
            setSysUI(homeMsg.getSystem(), homeMsg.getSystem_message_count());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoadMsgChatEventEvent(Event.LoadMsgChatEvent baseEvent) {
        // The sticky event is only removed, so it is not delivered again the next time this
        // fragment registers.
        EventBus.getDefault().removeStickyEvent(baseEvent);
    }


    @Override
    public void setSysUI(SysMsg system, int system_message_count) {
        // A count of zero shows empty text instead of "0".
        CUtils.setTxt(tvMsgNum, system_message_count != 0 ? system_message_count + "" : "");
        if (system != null) {
            Row row = system.getRow();

            // If system or its row is null, the summary and time keep whatever text they showed
            // before.
            if (row != null) {
                CUtils.setTxt(tvSummery, row.getDesc());

                CUtils.setTxt(tvTime, system.getCreate_time_show());
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void getData(List<String> list, List<FollowBean.ResultBean.ListBean> mutualList, List<FollowBean.ResultBean.ListBean> singleList) {
        // A null or empty list keeps the previous value. After that, conversations are always
        // requested with true, so the list is replaced and not appended.
        if (!CollectionUtil.isEmpty(singleList)) {
            mSoulList = singleList;
        }
        if (!CollectionUtil.isEmpty(mutualList)) {
            mFriendList = mutualList;
        }
        if (!CollectionUtil.isEmpty(list)) {
            msgPagerAdapter.setSoulMates(list);
        }
        presnenter.onRequestData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFriendDialogEventEvent(Event.ShowFriendDialogEvent baseEvent) {
        // Only events tagged 64 open the dialog.
        if (baseEvent != null && baseEvent.getTag() == 64) {
            showFriendDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFinishEvent(Event.RefreshFinishEvent baseEvent) {
        if (baseEvent != null && baseEvent.getTag() == 67) {
            if (reLayout != null) reLayout.finishRefresh();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // The refresh event below is posted whether or not the login check finishes the activity.
        if (!CUtils.isLogin())
            getActivity().finish();
        EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.RefreshChatEvent());
    }

    /**
     * 显示好友列表弹窗
     */
    public void showFriendDialog() {
        // The dialog is built once and reused, and each show passes the current mFriendList.
        if (dialog == null) {
            dialog = new FriendDialog(getActivity()).builder();
        }
        dialog.show(mFriendList);
    }

    private void toChatActivity(KYMessage kyMessage) {
        Conversation conversation = kyMessage.getConversation();
        // The method returns without doing anything if there is no conversation or no target id.
        if (conversation == null) return;

        String targetId = conversation.getTargetId();
        if (StringUtils.isEmpty(targetId))
            return;

        ActivityBridge.toChatActivity(getActivity(), targetId, 0x0F);
    }

    private void onDelConversation(KYMessage kyMessage, int position) {
        Conversation conversation = kyMessage.getConversation();
        String senderUserName = conversation.getSenderUserName();
        // Uses a generic confirmation when the sender name is empty, and otherwise formats the
        // name into a string resource.
        String content = StringUtils.isEmpty(senderUserName) ?
                "确认删除与该用户的所有会话？" : String.format(getString(R.string.text_dialog_chat), senderUserName);
        // The deletion only runs if the user confirms in the option dialog.
        DialogHelper.showOptionDialog(getActivity(), content, () -> onDelConversationSuccess(conversation, position));
    }

    /**
     * Deletion runs as two chained asynchronous steps. First the message history is cleared, and
     * only if that succeeds is the conversation removed from the list. A failure at either step
     * only shows a toast.
     */
    @Override
    public void onDelConversationSuccess(Conversation conversation, int position) {
        //清除该会话的所有聊天记录
        RongIMClient.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                //清除该会话的聊天列表
                RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean removed) {
                        ToastUtils.showShort("会话删除成功");
                        if (conversation != null) {
                            // Drops the stored match entry and the cached match user for this
                            // target, then posts a refresh event so the list reloads.
                            SPreferencesUtils.removeByUserKey(conversation.getTargetId() + Params.MATCH_USER);
                            UserCache.getInstance().delMatchUser(conversation.getTargetId());
                            EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.RefreshChatEvent());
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
        mDataList.clear();
        // The adapter refresh is queued on the handler, but the visibility changes below take
        // effect at once.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (msgPagerAdapter != null) {
                    msgPagerAdapter.notifyDataSetChanged();
                }
            }
        });
        tvNull.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The binder is kept so that onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null, which is why the callbacks above check them
        // before use.
        unbinder.unbind();
    }

}
