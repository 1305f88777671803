package cc.velnomex.kymeditation.business.pagers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.msg.HomeMsg;
import cc.velnomex.kymeditation.bean.msg.KYMessage;
import cc.velnomex.kymeditation.business.helper.UserHelper;
import cc.velnomex.kymeditation.business.pagers.controllers.MsgController;
import cc.velnomex.kymeditation.datebases.model.CacheUser;
import cc.velnomex.kymeditation.fennotra.router.RouterActivity;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.BeanTransUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.TimeUtils;

import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面：私信会话列表（下拉刷新），个人反馈会话（"1000"）单独放在列表上方。
 * 数据由 MsgController 请求，结果回到下面的 on* 方法。
 * <p>
 * BasePager 的构造器里就会调 initPagerView、initData、initListener，那时子类的字段初始化还没运行，
 * 所以这里的字段都不带初始值，在 initPagerView / initData 里赋值。
 */
public class MsgPager extends BasePager {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvEmpty;
    private TextView mTvSysCount;
    private View mLayConsult;
    private TextView mTvConsultSummery;
    private TextView mTvConsultNum;

    private BaseRecyclerAdapter<KYMessage> mAdapter;
    private List<KYMessage> mDataList;
    private MsgController msgController;
    // 个人反馈会话，没有时为 null
    private Conversation mConsultConversation;

    public MsgPager(RouterActivity activity) {
        super(activity);
    }

    @Override
    protected void initPagerView() {
        mPagerView = LayoutInflater.from(mActivity).inflate(R.layout.ky_pager_msg, mContainer, true);
        mRefreshLayout = mPagerView.findViewById(R.id.refresh_layout);
        mRecyclerView = mPagerView.findViewById(R.id.recycler_view);
        mTvEmpty = mPagerView.findViewById(R.id.tv_empty);
        mTvSysCount = mPagerView.findViewById(R.id.tv_sys_count);
        mLayConsult = mPagerView.findViewById(R.id.ll_consult);
        mTvConsultSummery = mPagerView.findViewById(R.id.tv_consult_summery);
        mTvConsultNum = mPagerView.findViewById(R.id.tv_consult_num);

        mRefreshLayout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mDataList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<KYMessage>(mActivity) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.ky_item_msg_conversation;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                onSetConversationData(holder, mList.get(position));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        msgController = MsgController.newInstance(mActivity, this);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRequestData());
        mAdapter.setOnItemClickListener((parent, view, position, id) -> {
            if (position >= 0 && position < mDataList.size()) {
                msgController.dealItemClick(mDataList.get(position), position);
            }
        });
        mAdapter.setOnItemLongClickListener((parent, view, position, id) -> {
            if (position >= 0 && position < mDataList.size()) {
                msgController.delConversation(mDataList.get(position).getConversation(), position);
            }
            return true;
        });
        mLayConsult.setOnClickListener(view -> {
            if (mConsultConversation != null) {
                msgController.dealItemClick(BeanTransUtils.toKYMessage(mConsultConversation), -1);
            }
        });
        mLayConsult.setOnLongClickListener(view -> {
            msgController.delConsultConversation(mConsultConversation);
            return true;
        });
    }

    /**
     * 刷新会话列表和未读数
     */
    @Override
    public void onRequestData() {
        if (msgController == null) {
            return;
        }
        msgController.onRequestMsgs(true);
        msgController.onGetUnReadChatMsgCount();
    }

    /**
     * 一行会话：对方昵称（取缓存的用户）、最后一条文字、时间和未读数
     */
    private void onSetConversationData(BaseViewHolder holder, KYMessage kyMessage) {
        Conversation conversation = kyMessage.getConversation();
        if (conversation == null) {
            return;
        }
        String targetId = conversation.getTargetId();
        holder.setText(R.id.tv_name, targetId);
        holder.setText(R.id.tv_summery, getSummery(conversation));
        holder.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNowMillions(conversation.getSentTime()));
        int unreadCount = conversation.getUnreadMessageCount();
        holder.setText(R.id.tv_msg_num, unreadCount > 0 ? String.valueOf(unreadCount) : "");
        holder.setVisible(R.id.tv_msg_num, unreadCount > 0);

        TextView tvName = holder.get(R.id.tv_name);
        tvName.setTag(targetId);
        UserHelper.getInstance().getCacheUser(targetId)
                .subscribe(new KYBaseObserver<CacheUser>() {
                    @Override
                    public void onNext(CacheUser cacheUser) {
                        // 行已被别的会话复用时不改
                        if (cacheUser != null && targetId.equals(tvName.getTag())) {
                            tvName.setText(cacheUser.getName());
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean isNetWorkErr) {
                    }
                });
    }

    private String getSummery(Conversation conversation) {
        if (conversation.getLatestMessage() instanceof TextMessage) {
            return ((TextMessage) conversation.getLatestMessage()).getContent();
        }
        return "";
    }

    /**
     * 会话列表请求完成：刷新时替换列表，否则追加；个人反馈会话另放在上方
     */
    public void onRequestFinish(boolean isRefresh, List<KYMessage> kyMessages, Conversation firstConversation, int messageCount) {
        finishRefresh();
        if (isRefresh) {
            mDataList.clear();
        }
        if (!CollectionUtil.isEmpty(kyMessages)) {
            mDataList.addAll(kyMessages);
        }
        mAdapter.replaceList(mDataList);
        mTvEmpty.setVisibility(CollectionUtil.isEmpty(mDataList) ? View.VISIBLE : View.GONE);
        setConsultConversation(firstConversation);
    }

    public void onRequestMsgError(boolean isRefresh) {
        finishRefresh();
        mTvEmpty.setVisibility(CollectionUtil.isEmpty(mDataList) ? View.VISIBLE : View.GONE);
    }

    /**
     * 每行各自显示未读数，这里不显示总数
     */
    public void onGetChatMsgCountFinish(int count) {
    }

    /**
     * 系统消息数，0 时不显示
     */
    public void updateMsgCount(HomeMsg homeMsg) {
        if (homeMsg == null) {
            return;
        }
        int count = homeMsg.getSystem_message_count();
        mTvSysCount.setText(String.valueOf(count));
        mTvSysCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void onGetConsultSuccess(Conversation conversation) {
        setConsultConversation(conversation);
    }

    public void onGetConsultError() {
        setConsultConversation(null);
    }

    public void onDelConversationSuccess(Conversation conversation, int position) {
        if (position >= 0 && position < mDataList.size()) {
            mDataList.remove(position);
        }
        mAdapter.replaceList(mDataList);
        mTvEmpty.setVisibility(CollectionUtil.isEmpty(mDataList) ? View.VISIBLE : View.GONE);
    }

    public void onDelConsultConversationSuccess() {
        setConsultConversation(null);
    }

    private void setConsultConversation(Conversation conversation) {
        mConsultConversation = conversation;
        if (conversation == null) {
            mLayConsult.setVisibility(View.GONE);
            return;
        }
        mLayConsult.setVisibility(View.VISIBLE);
        mTvConsultSummery.setText(getSummery(conversation));
        int unreadCount = conversation.getUnreadMessageCount();
        mTvConsultNum.setText(unreadCount > 0 ? String.valueOf(unreadCount) : "");
    }

    @Override
    public void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void setNoMoreData(boolean hasMoreData) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setNoMoreData(hasMoreData);
        }
    }
}
