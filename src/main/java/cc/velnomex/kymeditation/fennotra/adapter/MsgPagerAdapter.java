package cc.velnomex.kymeditation.fennotra.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.msg.KYMessage;
import cc.velnomex.kymeditation.business.helper.UserHelper;
import cc.velnomex.kymeditation.datebases.model.CacheUser;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;

import com.dalnotra.kotlin.commom.bean.VipBean;
import com.dalnotra.kotlin.utils.KYClickListener;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能： 私信会话列表适配器（融云会话，KYMessage 行）
 */
public class MsgPagerAdapter extends KYBaseRecyclerAdapter<KYMessage, MsgPagerAdapter.MsgPagerViewHolder> {
    private OnItemClickListener listener;
    private List<String> soulMates;

    public MsgPagerAdapter(Context context) {
        super(context);
    }

    public void setSoulMates(List<String> soulMates) {
        this.soulMates = soulMates;
        notifyDataSetChanged();
    }

    @Override
    public MsgPagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MsgPagerViewHolder(mInflater.inflate(R.layout.ky_item_chat_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MsgPagerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (!CollectionUtil.isEmpty(datas) && datas.size() > position) {
            final KYMessage kyMessage = datas.get(position);
            onSetConversationData(holder, kyMessage, position);
        }
    }

    private void onSetConversationData(MsgPagerViewHolder holder, final KYMessage kyMessage, int position) {
        Conversation conversation = kyMessage.getConversation();
        String targetId = conversation.getTargetId();

        holder.mTvMsgNum.setText("");
        int unReadCount = conversation.getUnreadMessageCount();
        if (unReadCount > 0) {
            holder.mTvMsgNum.setVisibility(View.VISIBLE);
            holder.mTvMsgNum.setText(unReadCount + "");
        } else {
            holder.mTvMsgNum.setVisibility(View.GONE);
        }

        holder.mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNowMillions(conversation.getSentTime()));
        holder.mTvSummery.setText(getSummary(conversation.getLatestMessage()));

        holder.tvLabel.setVisibility(View.GONE);
        if (!CollectionUtil.isEmpty(soulMates) && soulMates.contains(targetId)) {
            holder.tvLabel.setVisibility(View.VISIBLE);
        }

        holder.mTvName.setEllipseText(StringUtils.defaultString(conversation.getSenderUserName()));
        UserHelper.getInstance().getCacheUser(targetId)
                .subscribe(new KYBaseObserver<CacheUser>() {
                    @Override
                    public void onNext(CacheUser cacheUser) {
                        if (null != cacheUser && StringUtils.equals(cacheUser.getUserId() + "", targetId)) {
                            VipBean vipBean = new VipBean();
                            vipBean.setLevel(cacheUser.getVipLevel());
                            vipBean.setIcon(cacheUser.getVipIcon());
                            holder.mRivImg.setData(cacheUser.getAvatar(), vipBean, cacheUser.getPicture_frame());
                            String nick = cacheUser.getName();
                            // a stored status of "0" marks the account as deregistered
                            if (TextUtils.equals("0", SPreferencesUtils.getString(targetId + Params.ADD_USER_STATUS))) {
                                nick = "已注销";
                            }
                            holder.mTvName.setEllipseText(nick);
                        } else {
                            holder.mRivImg.setData(R.mipmap.icon_avatar_null, null);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        holder.mRivImg.setData(R.mipmap.icon_avatar_null, null);
                    }
                });

        holder.mConstraintLayout.setOnClickListener(new KYClickListener() {

            @Override
            public void dealClick(View v) {
                if (null != listener) {
                    listener.onItemClick(kyMessage, position);
                }
            }
        });
        holder.mConstraintLayout.setOnLongClickListener(view -> {
            if (listener != null) {
                listener.onItemLongClick(kyMessage, position);
            }
            return true;
        });
    }

    private String getSummary(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof ImageMessage) {
            return "[图片]";
        } else if (content instanceof VoiceMessage) {
            return "[语音]";
        }
        return "";
    }

    public static class MsgPagerViewHolder extends BaseViewHolder {
        private final EllipseTextView mTvName;
        private final CHeaderView mRivImg;
        private final TextView mTvTime, mTvSummery, mTvMsgNum, tvLabel;
        private final ConstraintLayout mConstraintLayout;

        public MsgPagerViewHolder(View v) {
            super(v);
            mConstraintLayout = v.findViewById(R.id.constraint_layout);
            mRivImg = v.findViewById(R.id.riv_avatar);
            mTvName = v.findViewById(R.id.tv_sys_notify);
            mTvTime = v.findViewById(R.id.tv_time);
            mTvSummery = v.findViewById(R.id.tv_summery);
            mTvMsgNum = v.findViewById(R.id.tv_msg_num);
            tvLabel = v.findViewById(R.id.tvLabel);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Stable per conversation, so a row keeps its id when setData reorders the list.
        return datas.get(position).getConversation().getTargetId().hashCode();
    }

    public interface OnItemClickListener {
        void onItemClick(KYMessage kyMessage, int position);

        void onItemLongClick(KYMessage kyMessage, int position);
    }
}
