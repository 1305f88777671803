/*
 * Binds the user's message list of praises, replies and mentions to RecyclerView rows. Every row
 * shows the sender's nickname and avatar, a relative time and a topic preview with its title or
 * description and an optional image. The message line below depends on the message type. One of
 * three builders composes it from an optional clickable nickname prefix, the description, and an
 * inline picture icon followed by a clickable "查看图片" link. Taps go out through four null-checked
 * listener fields set by setters, and picture links pass through onPreviewPhoto.
 */
package cc.velnomex.kymeditation.business.msg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.users.MineMsg;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.interfaces.OnAvatarClickListener;
import cc.velnomex.kymeditation.interfaces.OnPreviewPhotoListener;
import cc.velnomex.kymeditation.interfaces.OnUserClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.KYLinkMovementMethod;
import cc.velnomex.kymeditation.widgets.CenteredImageSpan;
import cc.velnomex.kymeditation.widgets.KYRichTextView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.lang3.StringUtils;

public class MinePraiseAdapter extends KYBaseRecyclerAdapter<MineMsg, MinePraiseAdapter.MineReplyViewHolder> {

    /**
     * Follows the replied-to nickname and is covered by the same clickable span as the name.
     */
    private static final String COLON = ": ";
    /**
     * Resolved once from resources; every clickable span draws in this color without an underline.
     */
    private final int mClickColor;
    /**
     * Receives taps on both the avatar and the nickname.
     */
    private OnAvatarClickListener listener;
    private OnItemClickListener onItemClickListener;
    /**
     * Receives the at-user id when the nickname inside a reply line is tapped.
     */
    private OnUserClickListener onUserClickListener;
    /**
     * Receives picture-link taps, wrapped by onPreviewPhoto.
     */
    private OnPreviewPhotoListener onPreviewImageListener;

    public MinePraiseAdapter(Context context) {
        super(context);
        mClickColor = context.getResources().getColor(R.color.c_FF665EFF);
    }


    @Override
    public MineReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MineReplyViewHolder(mInflater.inflate(R.layout.view_item_msg_mine_praise, parent, false));
    }

    @Override
    public void onBindViewHolder(MineReplyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Expects a non-null user and topic on every message; either being null throws when it is
        // read below.
        final MineMsg mineMsg = datas.get(position);
        final UserBean user = mineMsg.getUser();
        holder.mTvName.setEllipseText(user.getNickname());
        final Topic topic = mineMsg.getTopic();
        // Default message text. The switch below replaces the text and visibility for types 1, 2,
        // 3, 5, 6 and 10, so only other types keep this.
        if (!StringUtils.isEmpty(mineMsg.getDesc())) {
            holder.mTvMsg.setVisibility(View.VISIBLE);
            holder.mTvMsg.setContent(mineMsg.getDesc());
        } else {
            holder.mTvMsg.setVisibility(View.GONE);

        }

        // Falls back to the topic description when the title is empty or null.
        if (!StringUtils.isEmpty(topic.getTitle())) {
            holder.mTvTopicContent.setText(topic.getTitle());
        } else {
            holder.mTvTopicContent.setText(topic.getDesc());
        }
        holder.mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(mineMsg.getCreate_time()));
        ImageLoaderV4.getInstance().displayImage(mContext, user.getAvatar(), holder.mRivAvatar);

        // Visibility is set in both branches because holders are reused across rows with and
        // without a topic image.
        if (StringUtils.isEmpty(topic.getImage())) {
            holder.mRivTopic.setVisibility(View.GONE);
        } else {
            holder.mRivTopic.setVisibility(View.VISIBLE);
            ImageLoaderV4.getInstance().displayImage(mContext, topic.getImage(), holder.mRivTopic);
        }
        // Opens the message url; tapping the reply text of types 1 and 2 opens reply_url instead.
        holder.mLayTopic.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onReplyItemClick(mineMsg.getUrl());
                }
            }
        });

        holder.mRivAvatar.setOnClickListener(new KYClickListener() {

            @Override
            public void dealClick(View view) {
                if (listener != null) listener.onAvatarClick(user);
            }
        });
        holder.mTvName.setOnClickListener(new KYClickListener() {

            @Override
            public void dealClick(View view) {
                if (listener != null) listener.onAvatarClick(user);
            }
        });
        // Holders are reused, so any tap handler from an earlier bind is cleared here; only types
        // 1 and 2 set a new one.
        holder.mTvMsg.setOnClickListener(null);
        SpannableStringBuilder spannableString;
        // Types 6 and 10 are praised comments: a fixed label plus the description and picture
        // link. Type 5 is a praised topic or news item, labelled by isNews, whose text is only the
        // picture link. Types 2, 1 and 3 build a reply line with the replied-to nickname, and only
        // 2 and 1 make it tappable. Other types keep the defaults set above.
        switch (mineMsg.getType()) {
            case 6:

                holder.mTvPraiseType.setText("赞了你的评论");
                spannableString = setImageLinkSpan(mineMsg, holder.mTvMsg, mineMsg.getDesc(),
                        mineMsg.getImage());
                // An empty builder means there is neither a description nor an image, and the line
                // is hidden.
                if (StringUtils.isEmpty(spannableString.toString())) {
                    holder.mTvMsg.setVisibility(View.GONE);
                } else {
                    holder.mTvMsg.setText(spannableString);
                    holder.mTvMsg.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                if (topic.isNews()) {
                    // isNews picks between the news and the topic praise strings.
                    holder.mTvPraiseType.setText(mContext.getString(R.string.mine_txt_news_praise_formatter));
                } else {
                    holder.mTvPraiseType.setText(mContext.getString(R.string.mine_txt_topic_praise_formatter));
                }
                // Passing an empty description makes the line just the picture link, or empty when
                // there is no image.
                spannableString = setImageLinkSpan(mineMsg, holder.mTvMsg, "",
                        mineMsg.getImage());
                if (StringUtils.isEmpty(spannableString.toString())) {
                    holder.mTvMsg.setVisibility(View.GONE);
                } else {
                    holder.mTvMsg.setText(spannableString);
                    holder.mTvMsg.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                spannableString = setReplyImageLinkSpan(mineMsg, holder.mTvMsg, mineMsg.getImage());
                if (StringUtils.isEmpty(spannableString.toString())) {
                    holder.mTvMsg.setVisibility(View.GONE);
                } else {
                    holder.mTvMsg.setBuilderContent(spannableString);
                    holder.mTvMsg.setVisibility(View.VISIBLE);
                }
                // Besides opening reply_url, the click is reported to the Sensors Data tracker.
                holder.mTvMsg.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onReplyClick(mineMsg.getReply_url());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 1:
                spannableString = setAtImageLinkSpan(mineMsg, holder.mTvMsg, mineMsg.getImage());
                if (StringUtils.isEmpty(spannableString.toString())) {
                    holder.mTvMsg.setVisibility(View.GONE);
                } else {
                    holder.mTvMsg.setBuilderContent(spannableString);
                    holder.mTvMsg.setVisibility(View.VISIBLE);
                }
                holder.mTvMsg.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onReplyClick(mineMsg.getReply_url());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 3:
                // Same text as type 1, but no tap handler is set, so the line stays untappable
                // after the reset above.
                spannableString = setAtImageLinkSpan(mineMsg, holder.mTvMsg, mineMsg.getImage());
                if (StringUtils.isEmpty(spannableString.toString())) {
                    holder.mTvMsg.setVisibility(View.GONE);
                } else {
                    holder.mTvMsg.setBuilderContent(spannableString);
                    holder.mTvMsg.setVisibility(View.VISIBLE);
                }
                break;
            case 10:
                holder.mTvPraiseType.setText("赞了你的评论");
                spannableString = setImageLinkSpan(mineMsg, holder.mTvMsg, mineMsg.getDesc(),
                        mineMsg.getImage());
                if (StringUtils.isEmpty(spannableString.toString())) {
                    holder.mTvMsg.setVisibility(View.GONE);
                } else {
                    holder.mTvMsg.setText(spannableString);
                    holder.mTvMsg.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds "回复了 " plus a clickable nickname and ": " when an at-user exists, else "回复了:", then
     * the description, then the picture link if the trimmed image URL is non-empty. If the
     * shortened nickname is Ann and desc is hi, the prefix is 4 characters and the name span
     * covers 4 to 9. The text then ends at 11, a space brings it to 12, and the icon covers 12 to
     * 15. One more space gives 16, and the link covers 16 to 20.
     */
    public SpannableStringBuilder setReplyImageLinkSpan(MineMsg mineMsg, final TextView tv, final String image) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        final UserBean atUser = mineMsg.getAt_user();
        if (atUser != null) {
            builder.append("回复了 ");
            ClickableSpan userSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (onUserClickListener != null) {
                        // Sends the at-user's id as a string.
                        onUserClickListener.onUserClick(atUser.getId() + "");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Replaces the default link look with the click color and no underline.
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }
            };
            int atStartIndex = builder.length();
            builder.append(KYStringUtils.getEllipseText(atUser.getNickname()));
            builder.append(COLON);
            builder.setSpan(userSpan, atStartIndex, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//           高亮
        } else {
            builder.append("回复了:");
        }
        // A null description adds nothing.
        builder.append(StringUtils.defaultString(mineMsg.getDesc()));
        // A blank URL counts as no image; the preview still receives the untrimmed value.
        String imageUrl = StringUtils.trimToEmpty(image);
        if (!StringUtils.isEmpty(imageUrl)) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    onPreviewPhoto(view, image);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }
            };
            // Colors the link text; the clickable span's draw state sets the same color.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mClickColor);

            CenteredImageSpan imgSpan = new CenteredImageSpan(mContext, R.drawable.icon_pic_holder);
            imgSpan.setImageSize(tv.getTextSize());
            builder.append(" ");
            int start = builder.length();
            builder.append("<K>");
            // Must equal the length of the placeholder appended just above, or the icon span
            // covers the wrong characters.
            int end = start + 3;
            builder.append(" ");
            // The placeholder characters only reserve room for the icon; the transparent color
            // keeps them from showing as text.
            builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(imgSpan, start, end, 1);

            int mStartIndex = builder.length();
            // Only this link text opens the preview; the icon itself has no click span.
            builder.append("查看图片");
            int mEndIndex = builder.length();

            //增加点击事件
            builder.setSpan(clickableSpan, mStartIndex, mEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置颜色
            builder.setSpan(colorSpan, mStartIndex, mEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A TextView passes taps to ClickableSpans only when a link movement method handles its
        // touches, so one is set on the view on every build.
        tv.setMovementMethod(KYLinkMovementMethod.getInstance());
        return builder;
    }

    /**
     * Same layout as setReplyImageLinkSpan, but the icon placeholder is two spaces, so the icon
     * covers two characters instead of three. Types 1 and 3 use it.
     */
    public SpannableStringBuilder setAtImageLinkSpan(MineMsg mineMsg, final TextView tv, final String image) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        final UserBean atUser = mineMsg.getAt_user();
        if (atUser != null) {
            builder.append("回复了 ");
            ClickableSpan userSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (onUserClickListener != null) {
                        onUserClickListener.onUserClick(atUser.getId() + "");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }
            };
            int atStartIndex = builder.length();
            builder.append(KYStringUtils.getEllipseText(atUser.getNickname()));
            builder.append(COLON);
            builder.setSpan(userSpan, atStartIndex, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//           高亮
        } else {
            builder.append("回复了:");
        }
        builder.append(StringUtils.defaultString(mineMsg.getDesc()));
        String imageUrl = StringUtils.trimToEmpty(image);
        if (!StringUtils.isEmpty(imageUrl)) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    onPreviewPhoto(view, image);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }
            };
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mClickColor);

            CenteredImageSpan imgSpan = new CenteredImageSpan(mContext, R.drawable.icon_pic_holder);
            imgSpan.setImageSize(tv.getTextSize());
            builder.append(" ");
            int start = builder.length();
            builder.append("  ");
            // Two, matching the two spaces appended above.
            int end = start + 2;
            builder.append(" ");
            builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(imgSpan, start, end, 1);

            int mStartIndex = builder.length();
            builder.append("查看图片");
            int mEndIndex = builder.length();

            //增加点击事件
            builder.setSpan(clickableSpan, mStartIndex, mEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置颜色
            builder.setSpan(colorSpan, mStartIndex, mEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setMovementMethod(KYLinkMovementMethod.getInstance());
        return builder;
    }

    /**
     * Starts from desc. Types 6 and 10 pass the message's desc and type 5 passes "". With no image
     * the result is desc unchanged, so an empty or null desc gives an empty result that the caller
     * hides.
     */
    public SpannableStringBuilder setImageLinkSpan(MineMsg mineMsg, final TextView tv, String desc, final String image) {
        SpannableStringBuilder builder = new SpannableStringBuilder(StringUtils.defaultString(desc));
        String imageUrl = StringUtils.trimToEmpty(image);
        if (!StringUtils.isEmpty(imageUrl)) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    onPreviewPhoto(view, image);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }
            };
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mClickColor);

            CenteredImageSpan imgSpan = new CenteredImageSpan(mContext, R.drawable.icon_pic_holder);
            imgSpan.setImageSize(tv.getTextSize());
            builder.append(" ");
            int start = builder.length();
            builder.append("<K>");
            // Three, the placeholder length; with desc hi the icon covers 3 to 6 and the link 7 to
            // 11.
            int end = start + 3;
            builder.append(" ");
            builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(imgSpan, start, end, 1);

            int mStartIndex = builder.length();
            builder.append("查看图片");
            int mEndIndex = builder.length();

            //增加点击事件
            builder.setSpan(clickableSpan, mStartIndex, mEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置颜色
            builder.setSpan(colorSpan, mStartIndex, mEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setMovementMethod(KYLinkMovementMethod.getInstance());
        return builder;
    }

    /**
     * Wraps the single URL and its tapped view into one-element arrays and starts the preview at
     * index 0; without a listener the tap does nothing.
     */
    private void onPreviewPhoto(View view, String image) {
        if (onPreviewImageListener != null) {
            onPreviewImageListener.onPreviewPhoto(new String[]{image}, new View[]{view}, 0);
        }
    }

    public void setOnClickAvatarListener(OnAvatarClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.onUserClickListener = onUserClickListener;
    }

    public void setOnPreviewImageListener(OnPreviewPhotoListener onPreviewImageListener) {
        this.onPreviewImageListener = onPreviewImageListener;
    }

    /**
     * Looks up the row views once per holder; the casts require these ids to have these view types
     * in the inflated layout.
     */
    public static class MineReplyViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout mLayItem;
        private final LinearLayout mLayTopic;
        private final RoundedImageView mRivAvatar;
        private final EllipseTextView mTvName;
        private final TextView mTvTime;
        private final KYRichTextView mTvMsg;
        private final View mItemLine;
        private final TextView mTvPraiseType;
        private final RoundedImageView mRivTopic;
        private final TextView mTvTopicContent;


        public MineReplyViewHolder(View itemView) {
            super(itemView);
            mLayItem = (ConstraintLayout) itemView.findViewById(R.id.lay_item);

            mLayTopic = (LinearLayout) itemView.findViewById(R.id.ll_topic);
            mRivAvatar = (RoundedImageView) itemView.findViewById(R.id.riv_avatar);
            mTvName = (EllipseTextView) itemView.findViewById(R.id.tv_name);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvMsg = (KYRichTextView) itemView.findViewById(R.id.tv_msg);
            mTvPraiseType = (TextView) itemView.findViewById(R.id.tv_praise_type);
            mItemLine = itemView.findViewById(R.id.view_line);
            mRivTopic = (RoundedImageView) itemView.findViewById(R.id.riv_topic);
            mTvTopicContent = (TextView) itemView.findViewById(R.id.tv_topic_content);

        }
    }

    /**
     * onReplyClick gets the reply_url of type 1 and 2 messages when their text is tapped;
     * onReplyItemClick gets the message url when the topic area is tapped.
     */
    public interface OnItemClickListener {
        void onReplyClick(String url);

        void onReplyItemClick(String url);
    }
}
