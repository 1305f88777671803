package cc.velnomex.kymeditation.business.pagers.adapter;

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
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.helper.UserHelper;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.datebases.model.CacheUser;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;

import com.dalnotra.kotlin.commom.bean.VipBean;
import com.dalnotra.kotlin.dao.DbUtils;
import com.dalnotra.kotlin.dao.db.ChatMsgDB;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.websocket.bean.chat.MessageSendBean;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能： 消息列表适配器
 */
public class MsgPagerAdapter extends KYBaseRecyclerAdapter<ChatMsgDB, MsgPagerAdapter.MsgPagerViewHolder> {
    private static final String TAG = "MsgPagerAdapter";
    /**
     * Layout params are created on the first bind and the same two instances are shared by every
     * row. vglpw is for normal rows and vglp0 collapses a row.
     */
    private ViewGroup.LayoutParams vglp0, vglpw;
    private OnItemClickListener listener;
    private List<String> soulMates;
    /**
     * Maps a message uuid to the summary text shown in the row. A uuid with no entry leaves the
     * summary empty.
     */
    private HashMap<String, String> hashMap = new HashMap<>();

    public MsgPagerAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the map without notifying the adapter. Rows already bound keep their old summary
     * until the list is refreshed.
     */
    public void setHashMap(HashMap<String, String> hashMap) {
        this.hashMap = hashMap;
    }

    /**
     * Unlike setHashMap, this rebinds every row so the label updates at once.
     */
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
        // Skips binding when the data is empty or shorter than the requested position.
        if (!CollectionUtil.isEmpty(datas) && datas.size() > position) {
            final ChatMsgDB kyMessage = datas.get(position);
            onSetConversationData(holder, kyMessage, position);
        }
    }

    private void onSetConversationData(MsgPagerViewHolder holder, final ChatMsgDB kyMessage, int position) {
        if (null == vglp0) {
            vglp0 = new ViewGroup.LayoutParams(0, 0);
        }
        if (null == vglpw) {
            vglpw = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Full-width params are applied first because a recycled holder may still carry the
        // collapsed ones.
        holder.mConstraintLayout.setLayoutParams(vglpw);
        // conversation "1000" is collapsed to zero size
        if (TextUtils.equals("1000", kyMessage.getId())) {
            holder.mConstraintLayout.setLayoutParams(vglp0);
        }

        // The badge text and visibility are reset on every bind because holders are recycled.
        holder.mTvMsgNum.setText("");
        int unReadCount = DbUtils.getChatMsgUnRead(kyMessage.getId());
        if (unReadCount > 0) {
            holder.mTvMsgNum.setVisibility(View.VISIBLE);
            holder.mTvMsgNum.setText(unReadCount + "");
        } else {
            holder.mTvMsgNum.setVisibility(View.GONE);
        }

        holder.mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNowMillions(kyMessage.getTime()));

        String str = kyMessage.getStr();
        // The stored string is the JSON of a MessageSendBean. Its data uuid keys both the summary
        // lookup and the voice-match check at the end of this method.
        MessageSendBean mMessageSendBean = GsonUtils.getInstance().gson().fromJson(str, MessageSendBean.class);
        String uuid = mMessageSendBean.getData().getUuid();
        holder.mTvSummery.setText(hashMap.get(uuid));

        // The user is looked up by conversation id and arrives through the observer, so avatar and
        // name are filled in after the rest of the row.
        UserHelper.getInstance().getCacheUser(kyMessage.getId())
                .subscribe(new KYBaseObserver<CacheUser>() {
                    @Override
                    public void onNext(CacheUser cacheUser) {
                        if (null != cacheUser) {
                            String uId = cacheUser.getUserId() + "";
                            // Avatar, VIP level and frame are set only when the returned user's id
                            // equals the conversation id.
                            if (StringUtils.equals(uId, kyMessage.getId())) {
                                VipBean vipBean = new VipBean();
                                vipBean.setLevel(cacheUser.getVipLevel());
                                vipBean.setIcon(cacheUser.getVipIcon());
                                holder.mRivImg.setData(cacheUser.getAvatar(), vipBean, cacheUser.getPicture_frame());
                            }
                            // The label starts hidden and is shown only when the user id is in
                            // soulMates. A null or empty list means no label.
                            holder.tvLabel.setVisibility(View.GONE);
                            if (!CollectionUtil.isEmpty(soulMates) && soulMates.contains(uId)) {
                                holder.tvLabel.setVisibility(View.VISIBLE);
                            }
                            String nick = cacheUser.getName();
                            // a stored status of "0" marks the account as deregistered
                            String isAdd = SPreferencesUtils.getString(uId + Params.ADD_USER_STATUS);
                            if (TextUtils.equals("0",isAdd)) {
                                nick = "已注销";
                            }
                            holder.mTvName.setEllipseText(nick);
                        } else {
                            // With no cached user, only the avatar falls back to the default
                            // image; the name is left unchanged.
                            if (null == holder.mRivImg) return;
                            LogUtils.e(TAG, "cacheUser >> " + cacheUser);
                            holder.mRivImg.setData(R.mipmap.icon_avatar_null, null);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // Only errors not handled centrally reset the avatar. Other errors leave
                        // the row as it is.
                        if (!callback) return;
                        if (null == holder.mRivImg) return;
                        LogUtils.e(TAG, "onHandleError:" + e.getMessage());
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
        // The tag carries the conversation id. The long-click handler reads it back as the user id
        // for a fresh lookup.
        holder.mConstraintLayout.setTag(kyMessage.getId());

        holder.mConstraintLayout.setOnLongClickListener(view -> {
            if (listener != null) {
                String userId = view.getTag() + "";
                // onItemLongClick fires only once a non-null cached user arrives. Lookup errors
                // are ignored.
                UserHelper.getInstance().getCacheUser(userId).subscribe(new KYBaseObserver<CacheUser>() {
                    @Override
                    public void onNext(CacheUser cacheUser) {
                        if (cacheUser != null)
                            listener.onItemLongClick(cacheUser.getName(), cacheUser.getUserId(), position);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                    }
                });
            }
            // Returning true consumes the long press so no click follows it.
            return true;
        });
        // This runs after the badge was set, so for the first message of a voice match it hides
        // both the summary and an unread badge shown above.
        holder.mTvSummery.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(uuid) && uuid.contains("语音匹配首条消息")) {
            holder.mTvSummery.setVisibility(View.GONE);
            holder.mTvMsgNum.setVisibility(View.GONE);
        }

    }

    public void requestUserInfo(String uid, Observer<BaseEntity<PubUser>> observer) {
        // Does nothing when uid is empty or observer is null.
        if (StringUtils.isEmpty(uid) || null == observer) return;
        ApiTransformer.getBaseUserInfo(uid, PubUser.class).subscribe(observer);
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
        // The id is the adapter position, so it identifies the slot rather than the conversation.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(ChatMsgDB kyMessage, int position);

        void onItemLongClick(String userNick, String userId, int position);
    }
}
