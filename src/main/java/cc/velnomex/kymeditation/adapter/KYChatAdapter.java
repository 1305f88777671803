/*
 * Binds IM Message objects from the base adapter's datas list to chat rows, choosing one of six
 * layouts by direction and content type. getView picks or reuses a row view, caches a
 * ChatViewHolder on it, and hands off to onSetItemData to fill time, avatar and content. Sent
 * messages take their avatar from the cached current user and received ones from targetUser.
 * mMessageId is shared between binding and the voice click handler, so the playing indicator
 * survives rebinding.
 */
package cc.velnomex.kymeditation.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.KYBaseAdapter;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.apache.commons.lang3.StringUtils;

/**
 * 会话详情界面会话
 *
 */
public class KYChatAdapter extends KYBaseAdapter<Message> {
    /**
     * Current user read from UserCache at construction; only its avatar is used, for sent
     * messages.
     */
    private PubUser mPubUser;
    /**
     * Supplies the avatar for received messages; stays null until setTargetUser is called.
     */
    private PubUser targetUser;
    private OnClickAvatarListener onClickAvatarListener;
    private OnAudioClickListener listener;
    /**
     * Id of the voice message last tapped for playback; starts at 0 and is compared on every voice
     * bind.
     */
    private int mMessageId;
    /**
     * Widest a voice bubble may grow: screen width less 120dp, fixed when the adapter is built.
     */
    private final int maxAudioWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(120);

    public KYChatAdapter(Context context) {
        super(context);
        mPubUser = UserCache.getInstance().getCacheUserInfo();
    }

    @Override
    public int getViewTypeCount() {
        // Must match the six values 0 to 5 that getItemViewType can return, or recycled rows can
        // get the wrong layout.
        return 6;
    }

    /**
     * Received text, voice and image map to 0, 1 and 2; sent ones map to 3, 4 and 5. Any other
     * content or direction gets 3, matching its fallback view_chat_item_right layout.
     */
    @Override
    public int getItemViewType(int position) {
        Message item = datas.get(position);
        int result = 3;
        Message.MessageDirection messageDirection = item.getMessageDirection();
        MessageContent content = item.getContent();
        switch (messageDirection) {
            case SEND:
                if (content instanceof TextMessage) {
                    LogUtils.e("SEND  TextMessage");
                    result = 3;
                } else if (content instanceof VoiceMessage) {
                    LogUtils.e("SEND  VoiceMessage ");
                    result = 4;
                } else if (content instanceof ImageMessage) {
                    LogUtils.e("SEND  ImageMessage ");
                    result = 5;
                }
                break;
            case RECEIVE:
                if (content instanceof TextMessage) {
                    LogUtils.e("RECEIVE  TextMessage");
                    result = 0;
                } else if (content instanceof VoiceMessage) {
                    LogUtils.e("RECEIVE  VoiceMessage");
                    result = 1;
                } else if (content instanceof ImageMessage) {
                    LogUtils.e("RECEIVE  ImageMessage");
                    result = 2;
                }
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        Message message = datas.get(position);
        LogUtils.e("message.getSenderUserId() >> " + message.getSenderUserId());

        ChatViewHolder viewHolder;
        if (convertView == null) {
            // getViewByMsgType picks the layout with the same branches as getItemViewType, so the
            // layout and the stored type always agree.
            int resid = getViewByMsgType(message);
            convertView = mInflater.inflate(resid, container, false);

            viewHolder = new ChatViewHolder(convertView);

            convertView.setTag(R.id.tag_view_holder, viewHolder);

            // The type is kept in its own tag so a later call can check a recycled view before
            // trusting its holder.
            convertView.setTag(R.id.tag_item_view_type, getItemViewType(position));
        } else {
            Integer tag_item_view_type = (Integer) convertView.getTag(R.id.tag_item_view_type);
            // Every view inflated here gets this tag set, so the unboxed Integer is present for
            // recycled views from this adapter.
            if (tag_item_view_type == getItemViewType(position)) {
                viewHolder = (ChatViewHolder) convertView.getTag(R.id.tag_view_holder);
            } else {
                int resid = getViewByMsgType(message);
                convertView = mInflater.inflate(resid, container, false);

                viewHolder = new ChatViewHolder(convertView);
                convertView.setTag(R.id.tag_view_holder, viewHolder);

                convertView.setTag(R.id.tag_item_view_type, getItemViewType(position));
            }
        }

        onSetItemData(viewHolder, message, position);
        return convertView;

    }

    /**
     * Fills one row: picks the avatar by direction, decides whether to show the time, then binds
     * text, voice or image content. It stops early when the view that content needs is absent from
     * the inflated layout.
     */
    private void onSetItemData(ChatViewHolder vh, Message message, final int position) {
        MessageContent content = message.getContent();
        // Stays empty when the relevant user is null, and the loader is then given an empty
        // address.
        String avatar = "";
        Message.MessageDirection messageDirection = message.getMessageDirection();
        if (messageDirection == Message.MessageDirection.SEND) {
            if (mPubUser != null) {
                avatar = mPubUser.getAvatar();
            }
        } else {
            if (targetUser != null) {
                avatar = targetUser.getAvatar();
            }
        }
        long sentTime = message.getSentTime();

        // The time label shows on the first message and whenever the gap to the previous one
        // exceeds five minutes; for example, a gap of 400,000 ms is above 300,000, so the label
        // shows.
        if (position > 0) {
            if (sentTime - datas.get(position - 1).getSentTime() > 5 * 60 * 1000) {
                vh.mTVTime.setVisibility(View.VISIBLE);
                vh.mTVTime.setText(KYTimeUtils.getConsultChatTimeShow(message.getSentTime()));
            } else {
                vh.mTVTime.setVisibility(View.GONE);
            }
        } else {
            vh.mTVTime.setVisibility(View.VISIBLE);
            vh.mTVTime.setText(KYTimeUtils.getConsultChatTimeShow(message.getSentTime()));
        }


        // A new listener is set on every bind so the captured message always matches the row's
        // current data.
        vh.mRivAvatar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onClickAvatarListener != null) {
                    onClickAvatarListener.onAvatarClick(message.getSenderUserId());
                }
            }
        });

        // The image tag remembers the last avatar loaded into this view, so a rebind with the same
        // address skips reloading. A fresh view has a null tag, which never equals a string, so it
        // always loads once.
        if (!StringUtils.equals((String) vh.mRivAvatar.getTag(R.id.image_tag), avatar)) {
            ImageLoaderV4.getInstance().displayImage(mContext, avatar, vh.mRivAvatar);
            vh.mRivAvatar.setTag(R.id.image_tag, avatar);
        }

        if (content instanceof TextMessage) {
            if (vh.mTVContent != null) {
                vh.mTVContent.setText(((TextMessage) content).getContent());
            } else {
                return;
            }
        } else if (content instanceof VoiceMessage) {
            if (vh.mLayAudio != null ) {
                // Only the message whose id equals mMessageId shows the playing icon; all others
                // show the static audio icon.
                if (message.getMessageId() == mMessageId) {
                    vh.mRivAudioPlaying.setVisibility(View.VISIBLE);
                    vh.mRivAudio.setVisibility(View.GONE);
                } else {
                    vh.mRivAudioPlaying.setVisibility(View.GONE);
                    vh.mRivAudio.setVisibility(View.VISIBLE);
                }
            } else {
                return;
            }

            vh.mTvAudioTime.setText(String.format(mContext.getString(R.string.text_andio_duration_formatter), ((VoiceMessage) content).getDuration()));
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vh.mLayAudio.getLayoutParams();
            // Width grows linearly to the cap at 60 seconds, then is clamped and given a 70dp
            // floor. With maxAudioWidth 600 px: 30 s gives 300, 90 s gives 900 capped to 600, and
            // 5 s gives 50, raised to 70dp. Multiplying before dividing keeps short durations from
            // truncating to zero.
            int contentWidth = ((VoiceMessage) content).getDuration() * maxAudioWidth / 60;
            contentWidth = (contentWidth > maxAudioWidth) ? maxAudioWidth : contentWidth;
            if (contentWidth > SizeUtils.dp2px((float) 70)) {
                layoutParams.width = contentWidth;
            } else {
                layoutParams.width = SizeUtils.dp2px((float) 70);
            }
            // The id is recorded only when a listener is set, so later rebinds keep the playing
            // icon on this message. The icons are switched at once so the tap shows without
            // waiting for a rebind.
            vh.mLayAudio.setOnClickListener(v -> {
                Uri uri = ((VoiceMessage) content).getUri();
                LogUtils.e("uri >> " + uri.toString());
                if (listener != null) {
                    mMessageId = message.getMessageId();
                    vh.mRivAudioPlaying.setVisibility(View.VISIBLE);
                    vh.mRivAudio.setVisibility(View.GONE);
                    listener.onAudioPlay(vh.mRivAudioPlaying, uri);
                }
            });
        } else if (content instanceof ImageMessage) {
            if (vh.mRivImg != null) {
                ImageMessage imageMessage = (ImageMessage) content;
                imageMessage.getThumUri();
                Uri mediaUrl = imageMessage.getMediaUrl();
                // The thumbnail address is derived from the full media address; the full address
                // is still used for the preview click.
                String thumbrUrl = mediaUrl == null ? "" : KYStringUtils.getThumbrUrl(mediaUrl.toString());
                // Click handling and image loading are set up only when the media address is
                // non-empty.
                if (mediaUrl != null && !StringUtils.isEmpty(mediaUrl.toString())) {
                    //点击预览大图
                    vh.mRivImg.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            if (listener != null) {
                                listener.onPreviewImage(mediaUrl.toString(), position);
                            }
                        }
                    });
                    ImageLoaderV4.getInstance().displayImage(mContext, thumbrUrl, vh.mRivImg);
                }
            } else {
                return;
            }
        }
    }

    /**
     * Looks up every possible child once per inflated row. Fields for views that the chosen layout
     * lacks are null, which is why onSetItemData checks the content view before binding.
     */
    public static class ChatViewHolder {
        public TextView mTVTime;                      //消息时间
        public RoundedImageView mRivAvatar;             //消息发送者头像
        public TextView mTVContent;                   //消息内容文本
        public ImageView mRivAudio;                   //音频图标
        public TextView mTvAudioTime;                 //音频时长时长
        public RoundedImageView mRivImg;                //图片消息内容
        public ConstraintLayout mLayAudio;                 //音频布局
        public ImageView mRivAudioPlaying;                 //音频播放动画

        public ChatViewHolder(View convertView) {
            mTVTime = (TextView) convertView.findViewById(R.id.tv_time);
            mRivImg = (RoundedImageView) convertView.findViewById(R.id.riv_img);
            mTVContent = (TextView) convertView.findViewById(R.id.tv_item_chat);
            mRivAvatar = (RoundedImageView) convertView.findViewById(R.id.riv_avatar);
            mTvAudioTime = (TextView) convertView.findViewById(R.id.tv_audio_time);
            mRivAudio = (ImageView) convertView.findViewById(R.id.riv_audio);
            mRivAudioPlaying = (ImageView) convertView.findViewById(R.id.riv_audio_playing);
            mLayAudio = (ConstraintLayout) convertView.findViewById(R.id.cl_audio);
        }
    }

    /**
     * Maps a message to its row layout. Sent rows use the right-side layouts and received rows the
     * left-side ones, and any other case falls back to the right text layout.
     */
    private int getViewByMsgType(Message message) {
        int resid = R.layout.view_chat_item_right;
        Message.MessageDirection messageDirection = message.getMessageDirection();
        MessageContent content = message.getContent();
        switch (messageDirection) {
            case SEND:
                if (content instanceof TextMessage) {
                    resid = R.layout.view_chat_item_right;
                } else if (content instanceof VoiceMessage) {
                    resid = R.layout.view_chat_audio_right;
                } else if (content instanceof ImageMessage) {
                    resid = R.layout.view_chat_img_right;
                }
                break;
            case RECEIVE:
                if (content instanceof TextMessage) {
                    resid = R.layout.view_chat_item_left;
                } else if (content instanceof VoiceMessage) {
                    resid = R.layout.view_chat_audio_left;
                } else if (content instanceof ImageMessage) {
                    resid = R.layout.view_chat_img_left;
                }
                break;
            default:
                break;
        }
        return resid;
    }

    /**
     * This one listener serves both voice playback and image preview clicks.
     */
    public void setOnAudioPlayListener(OnAudioClickListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws all rows so received messages pick up the new avatar.
     */
    public void setTargetUser(PubUser targetUser) {
        this.targetUser = targetUser;
        notifyDataSetChanged();
    }

    public void setOnClickAvatarListener(OnClickAvatarListener onClickAvatarListener) {
        this.onClickAvatarListener = onClickAvatarListener;
    }

    /**
     * onAudioPlay receives the playing indicator view and the voice message URI. onPreviewImage
     * receives the full media address and the adapter position.
     */
    public interface OnAudioClickListener {
        void onAudioPlay(ImageView mRivAudioPlaying, Uri uri);

        void onPreviewImage(String url, int position);
    }


    public interface OnClickAvatarListener {
        /**
         * Receives the sender id of the message whose avatar was tapped.
         */
        void onAvatarClick(String userId);
    }
}
