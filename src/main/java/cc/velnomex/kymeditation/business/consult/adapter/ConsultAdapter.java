/*
 * Shows a consult chat as a RecyclerView list of instant-messaging messages held in the inherited
 * datas list. Each message is classified by direction and by the consult type in its extra JSON:
 * sent rows use the right-hand bubble, received rows the left-hand bubble, and received system
 * messages a link row. A time label appears on the first row and wherever more than five minutes
 * passed since the previous message. Avatar, image and link taps are forwarded to listeners set
 * from outside; a listener that is not set makes its tap do nothing.
 */
package cc.velnomex.kymeditation.business.consult.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.consult.Moon;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.consult.helper.JsonHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.dalnotra.kotlin.utils.KYClickListener;
import cc.velnomex.kymeditation.interfaces.OnLinkTabListener;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import cc.velnomex.kymeditation.widgets.KYRichTextView;
import cc.velnomex.kymeditation.widgets.LinkTextView;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import org.apache.commons.lang3.StringUtils;

public class ConsultAdapter extends KYBaseRecyclerAdapter<Message, BaseViewHolder> {

    /**
     * Supplies the avatar for received messages; sent messages use mPubUser.
     */
    private Moon                 targetUser;
    private OnClickAvatarListener onClickAvatarListener;
    /**
     * Read from the user cache once, when the adapter is built, so later cache updates do not
     * reach this adapter.
     */
    private PubUser               mPubUser = UserCache.getInstance().getCacheUserInfo();
    private OnPreviewImageListener onPreviewImageListener;
    private OnLinkTabListener     onLinkTabListener;

    /**
     * Receives the full media URL of the tapped image and its adapter position.
     */
    public interface OnPreviewImageListener {

        void onPreviewImage(String url, int position);
    }

    public interface OnClickAvatarListener {
        void onAvatarClick(String id);
    }

    public ConsultAdapter(Context context) {
        super(context);
    }

    /**
     * Rebinds every row so received messages redraw with the new user's avatar.
     */
    public void setTargetUser(Moon targetUser) {
        this.targetUser = targetUser;
        notifyDataSetChanged();
    }

    /**
     * Returns 0 for sent messages, 2 for received messages whose extra has consult type "2", and 1
     * for everything else. A received message without that type falls through to the default case.
     */
    @Override
    public int getItemViewType(int position) {
        Message message = datas.get(position);
        Message.MessageDirection messageDirection = message.getMessageDirection();
        MessageContent messageContent = message.getContent();

        // Stays 0 only for SEND, which breaks out of the switch without changing it.
        int type = 0;
        String extra = "";

        // Only text and image messages are checked for extra; any other content type keeps an
        // empty extra and becomes type 1 when received.
        if (messageContent instanceof TextMessage) {
            extra = ((TextMessage) messageContent).getExtra();
        } else if (messageContent instanceof ImageMessage) {
            extra = ((ImageMessage) messageContent).getExtra();
        }

        switch (messageDirection) {
            case SEND:
                break;
            case RECEIVE:
                if (!StringUtils.isEmpty(extra)) {
                    String consultMsgType = JsonHelper.getConsultMsgType(extra);
                    // only system messages get their own type, other received messages fall through
                    if (consultMsgType.equals("2")) {
                        type = 2;
                        break;
                    }
                }
            default:
                type = 1;
                break;
        }
        return type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The left-hand layout is kept for any view type outside 0 to 2.
        BaseViewHolder holder = new ConsultViewHolder(mInflater.inflate(R.layout.view_consult_chat_item_left, parent, false));
        switch (viewType) {
            case 0:
                holder = new ConsultViewHolder(mInflater.inflate(R.layout.view_consult_chat_item_right, parent, false));
                break;
            case 1:
                holder = new ConsultViewHolder(mInflater.inflate(R.layout.view_consult_chat_item_left, parent, false));
                break;
            case 2:
                holder = new SystemViewHolder(mInflater.inflate(R.layout.view_item_consult_system, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Message message = datas.get(position);
        Message.MessageDirection messageDirection = message.getMessageDirection();

        // The view type is worked out again from the message, and each instanceof check skips
        // binding when the holder is not the expected kind.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 2) {
            if (holder instanceof SystemViewHolder) {
                onSetSysData((SystemViewHolder) holder, message, position);
            }
        } else {
            if (holder instanceof ConsultViewHolder) {
                onSetItemData((ConsultViewHolder) holder, message, position);
            }
        }

        switch (messageDirection) {
            case SEND:
                break;
            case RECEIVE:
                break;
            default:
                break;
        }
    }

    /**
     * Binds a system row: its time label, then link text for text content; other content types
     * leave mTvLink as it was.
     */
    private void onSetSysData(SystemViewHolder helper, Message message, int position) {
        MessageContent messageContent = message.getContent();
        if (position > 0) {
            long sentTime = datas.get(position - 1).getSentTime();
            // Sent times are in milliseconds, so 300000 is five minutes. A previous message at
            // 1,000,000 and this one at 1,400,000 differ by 400,000, so the label is shown.
            if (message.getSentTime() - sentTime > 300000L) {
                helper.mTvTime.setVisibility(View.VISIBLE);
                helper.mTvTime.setText(KYTimeUtils.getConsultChatTimeShow(message.getSentTime()));
            } else {
                helper.mTvTime.setVisibility(View.GONE);
            }
        } else {
            helper.mTvTime.setVisibility(View.VISIBLE);
            helper.mTvTime.setText(KYTimeUtils.getConsultChatTimeShow(message.getSentTime()));
        }
        if (messageContent instanceof TextMessage) {
            if (helper.mTvLink == null) {
                return;
            }
            helper.mTvLink.setVisibility(View.VISIBLE);
            helper.mTvLink.setLinkText(((TextMessage) messageContent).getContent());
            // The adapter's listener is read at tap time, so a listener set after binding still
            // receives the link.
            helper.mTvLink.setOnLinkTabListener(url -> {
                if (onLinkTabListener != null) {
                    onLinkTabListener.onLinkTab(url);
                }
            });
        }
    }

    /**
     * Binds a chat bubble: picks the avatar by direction, then sets the time label, the avatar
     * tap, and the text or image body.
     */
    private void onSetItemData(ConsultViewHolder helper, final Message message, final int position) {
        MessageContent messageContent = message.getContent();

        // Stays empty when the user object for this direction is null.
        String avatar = "";
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            if (mPubUser != null) {
                avatar = mPubUser.getAvatar();
            }
        } else {
            if (targetUser != null) {
                avatar = targetUser.getAvatar();
            }
        }

        if (position > 0) {
            long sentTime = datas.get(position - 1).getSentTime();
            if (message.getSentTime() - sentTime > 300000L) {
                helper.mTVTime.setVisibility(View.VISIBLE);
                helper.mTVTime.setText(KYTimeUtils.getConsultChatTimeShow(message.getSentTime()));
            } else {
                helper.mTVTime.setVisibility(View.GONE);
            }
        } else {
            helper.mTVTime.setVisibility(View.VISIBLE);
            helper.mTVTime.setText(KYTimeUtils.getConsultChatTimeShow(message.getSentTime()));
        }

        // The listener is replaced on every bind so it captures the sender id of the message now
        // in this recycled row.
        helper.mRivAvatar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onClickAvatarListener != null) {
                    onClickAvatarListener.onAvatarClick(message.getSenderUserId());
                }
            }
        });

        // The image_tag holds the avatar URL last loaded into this view. Rebinding with the same
        // URL skips a reload, while a recycled row that showed another user loads again.
        if (!StringUtils.equals((String) helper.mRivAvatar.getTag(R.id.image_tag), avatar)) {
            ImageLoaderV4.getInstance().displayImage(mContext, avatar, helper.mRivAvatar);
            helper.mRivAvatar.setTag(R.id.image_tag, avatar);
        }
        // Both bodies are toggled on every bind because one recycled holder can switch between
        // text and image messages.
        if (messageContent instanceof TextMessage) {
            if (helper.mTVContent == null) return;
            helper.mTVContent.setVisibility(View.VISIBLE);
            helper.mRivImg.setVisibility(View.GONE);
            helper.mTVContent.setContent(((TextMessage) messageContent).getContent());
        } else if (messageContent instanceof ImageMessage) {
            if (helper.mRivImg == null) return;
            helper.mRivImg.setVisibility(View.VISIBLE);
            helper.mTVContent.setVisibility(View.GONE);
            ImageMessage imageMessage = (ImageMessage) messageContent;
            Uri thumUri = imageMessage.getThumUri();
            Uri mediaUrl = imageMessage.getMediaUrl();
            // An image without a media URL gets no click listener and no image load, so the view
            // is cleared.
            if (mediaUrl == null || StringUtils.isEmpty(mediaUrl.toString())) {
                helper.mRivImg.setOnClickListener(null);
                helper.mRivImg.setImageDrawable(null);
                return;
            }
            // The tap passes the media URL, not the thumbnail, together with this row's position.
            helper.mRivImg.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    if (onPreviewImageListener != null) {
                        onPreviewImageListener.onPreviewImage(mediaUrl.toString(), position);
                    }
                }
            });
            ImageLoaderV4.getInstance().displayImage(mContext, mediaUrl.toString(), helper.mRivImg);
        }
    }

    /**
     * One holder class serves both left and right layouts, so both must define these view ids.
     */
    public static class ConsultViewHolder extends BaseViewHolder {
        public RoundedImageView mRivAvatar;
        public KYRichTextView mTVContent;
        public AppCompatTextView mTVTime;
        public RoundedImageView mRivImg;

        public ConsultViewHolder(View itemView) {
            super(itemView);
            mTVTime = (AppCompatTextView) itemView.findViewById(R.id.tv_time);
            mRivImg = (RoundedImageView) itemView.findViewById(R.id.riv_img);
            mTVContent = (KYRichTextView) itemView.findViewById(R.id.tv_item_chat);
            mRivAvatar = (RoundedImageView) itemView.findViewById(R.id.riv_avatar);
        }
    }

    /**
     * Looks up the time label and the link view in the system item layout.
     */
    public static class SystemViewHolder extends BaseViewHolder {

        public LinkTextView mTvLink;
        public AppCompatTextView mTvTime;

        public SystemViewHolder(View itemView) {
            super(itemView);
            mTvTime = (AppCompatTextView) itemView.findViewById(R.id.tv_time);
            mTvLink = (LinkTextView) itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Passing null clears the listener, and avatar taps then do nothing.
     */
    public void setOnClickAvatarListener(OnClickAvatarListener listener) {
        this.onClickAvatarListener = listener;
    }

    /**
     * Passing null clears the listener, and image taps then do nothing.
     */
    public void setOnPreviewImageListener(OnPreviewImageListener imageListener) {
        this.onPreviewImageListener = imageListener;
    }

    /**
     * Passing null clears the listener, and link taps in system rows then do nothing.
     */
    public void setOnLinkTabListener(OnLinkTabListener onLinkTabListener) {
        this.onLinkTabListener = onLinkTabListener;
    }

}
