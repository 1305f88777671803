/*
 * Binds a list of MineMsg entries into rows that show the sender's avatar, nickname and relative
 * time, the topic (its title or description, plus an optional image) and a message text.
 * onBindViewHolder fills the shared fields, then picks one of three span builders by the message
 * type; each builder appends an inline picture icon and a clickable label when the message has an
 * image. Taps reach four optional listeners, registered through the setters at the bottom of the
 * class. Each listener is checked for null at tap time, so it can be set before or after binding.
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

public class MineReplyAdapter extends KYBaseRecyclerAdapter<MineMsg, MineReplyAdapter.MineReplyViewHolder> {

    private static final String AT = "@";
    private static final String COLON = ": ";
    /**
     * Read once from a color resource in the constructor. It is used both by every ClickableSpan's
     * draw state and by the ForegroundColorSpan on each picture label.
     */
    private final int mClickColor;

    public MineReplyAdapter(Context context) {
        super(context);
        mClickColor = mContext.getResources().getColor(R.color.c_FF665EFF);
    }

    @Override
    public MineReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MineReplyViewHolder(mInflater.inflate(R.layout.view_item_msg_mine_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(MineReplyViewHolder holder, int position) {
        // The click listeners below capture mineMsg and user as locals. Every bind installs fresh
        // listeners, so a recycled holder always reports the message of its current position.
        MineMsg mineMsg = datas.get(position);
        UserBean user = mineMsg.getUser();
        holder.mTvName.setEllipseText(user.getNickname());
        Topic topic = mineMsg.getTopic();
        // This sets the default message text. Types missing from the switch below keep it as is.
        // Types 5, 6 and 10 replace the text but keep the visibility chosen here. Types 1, 2 and 3
        // set the visibility again from their own builder.
        if (!StringUtils.isEmpty(mineMsg.getDesc())) {
            holder.mTvMsg.setVisibility(View.VISIBLE);
            holder.mTvMsg.setContent(mineMsg.getDesc());
        } else {
            holder.mTvMsg.setVisibility(View.GONE);
        }

        // If the topic title is empty, its description is shown instead.
        if (!StringUtils.isEmpty(topic.getTitle())) {
            holder.mTvTopicContent.setText(topic.getTitle());
        } else {
            holder.mTvTopicContent.setText(topic.getDesc());
        }
        holder.mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(mineMsg.getCreate_time()));
        ImageLoaderV4.getInstance().displayImage(mContext, user.getAvatar(), holder.mRivAvatar);

        // Both branches set visibility because holders are recycled; otherwise an image from an
        // earlier row could stay visible.
        if (StringUtils.isEmpty(topic.getImage())) {
            holder.mRivTopic.setVisibility(View.GONE);
        } else {
            holder.mRivTopic.setVisibility(View.VISIBLE);
            ImageLoaderV4.getInstance().displayImage(mContext, topic.getImage(), holder.mRivTopic);
        }
        // A tap on the topic area reports the message url. A tap on the avatar or on the name
        // reports the sender's UserBean to the avatar listener.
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
            public void dealClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(user);
                }
            }
        });
        holder.mTvName.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(user);
                }
            }
        });

        int type = mineMsg.getType();
        // Case 5 picks one of two praise format strings by topic.isNews(). Cases 6 and 10 put desc
        // into the reply praise format with String.format. Cases 1 and 3 may start with an
        // at-user. Case 2 starts from desc alone.
        switch (type) {
            case 5: {
                SpannableStringBuilder builder;
                String praiseTxt = topic.isNews() ? mContext.getString(R.string.mine_txt_news_praise_formatter)
                        : mContext.getString(R.string.mine_txt_topic_praise_formatter);
                builder = setImageLinkSpan(mineMsg, holder.mTvMsg, praiseTxt, mineMsg.getImage());
                holder.mTvMsg.setText(builder);
                break;
            }
            case 1:
            case 3: {
                SpannableStringBuilder builder = setAtImageLinkSpan(mineMsg, holder.mTvMsg, mineMsg.getImage());
                // The builder is empty when there is no at_user, desc is empty and image is blank;
                // the message view is then hidden rather than left as an empty line.
                if (StringUtils.isEmpty(builder.toString())) {
                    holder.mTvMsg.setVisibility(View.GONE);
                } else {
                    holder.mTvMsg.setBuilderContent(builder);
                    holder.mTvMsg.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2: {
                SpannableStringBuilder builder = setReplyImageLinkSpan(mineMsg, holder.mTvMsg, mineMsg.getImage());
                if (StringUtils.isEmpty(builder.toString())) {
                    holder.mTvMsg.setVisibility(View.GONE);
                } else {
                    holder.mTvMsg.setBuilderContent(builder);
                    holder.mTvMsg.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 6:
            case 10: {
                SpannableStringBuilder builder = setImageLinkSpan(mineMsg, holder.mTvMsg, String.format(mContext.getString(R.string.mine_txt_reply_praise_formatter), mineMsg.getDesc()), mineMsg.getImage());
                holder.mTvMsg.setText(builder);
                break;
            }

        }
        // This replaces the previous row's lambda on every bind. The item listener is told first,
        // then the analytics helper records the tap.
        holder.mTvMsg.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onReplyClick(mineMsg.getReply_url());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Builds desc, then the image block, in this order: desc, a space, the three placeholder
     * characters, a space, the label, a space. For example, with desc "Nice" (4 chars), start=5,
     * end=8, labelStart=9, labelEnd=13, and the final length is 14. A null or whitespace-only
     * image leaves only desc.
     */
    public SpannableStringBuilder setReplyImageLinkSpan(MineMsg mineMsg, TextView tvMsg, final String image) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(mineMsg.getDesc());
        if (!StringUtils.isEmpty(StringUtils.trimToEmpty(image))) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    onPreviewPhoto(widget, image);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }
            };
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mClickColor);
            // The icon gets the TextView's current text size in pixels through setImageSize.
            CenteredImageSpan span = new CenteredImageSpan(mContext, R.drawable.icon_pic_holder);
            float textSize = tvMsg.getTextSize();
            span.setImageSize(textSize);
            builder.append(" ");
            // placeholder text, hidden and drawn over by the picture icon
            int start = builder.length();
            builder.append("<K>");
            int end = builder.length();
            builder.append(" ");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The image span and the transparent color span cover exactly the same start..end
            // range, the three placeholder characters.
            builder.setSpan(span, start, end, 1);
            int labelStart = builder.length();
            builder.append("查看图片");
            int labelEnd = builder.length();
            // Only the label range is tappable and tinted. The spaces around it use
            // EXCLUSIVE_EXCLUSIVE boundaries, so they stay plain.
            builder.setSpan(clickableSpan, labelStart, labelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(foregroundColorSpan, labelStart, labelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        // Set on the passed TextView each time a span is built, so the ClickableSpans in the text
        // can receive taps.
        tvMsg.setMovementMethod(KYLinkMovementMethod.getInstance());
        return builder;
    }

    /**
     * Wraps the single image and the tapped view into one-element arrays and opens the preview at
     * index 0. If no preview listener is set, nothing opens.
     */
    private void onPreviewPhoto(View v, String image) {
        // Drops the TextView's pending click, so a link tap opens only the preview.
        v.cancelPendingInputEvents();
        if (onPreviewImageListener != null) {
            String[] images = new String[]{image};
            View[] views = new View[]{v};
            onPreviewImageListener.onPreviewPhoto(images, views, 0);
        }
    }

    /**
     * When at_user is present, the builder first gets a fixed prefix, then "@" plus the shortened
     * nickname and ": ". That run is one clickable span, followed by desc and the optional image
     * block. For example, if the prefix is 4 chars and the shortened nickname is "Ann", the span
     * covers 4..10.
     */
    public SpannableStringBuilder setAtImageLinkSpan(MineMsg mineMsg, TextView tvMsg, final String image) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        UserBean atUser = mineMsg.getAt_user();
        if (atUser != null) {
            String title = "回复了 ";
            builder.append(title);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    if (onUserClickListener != null) {
                        // The user id is turned into a String by concatenating it with an empty
                        // string before it is passed on.
                        onUserClickListener.onUserClick(atUser.getId() + "");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }
            };
            // start is taken after the prefix, so only "@name: " is tinted and tappable, not the
            // prefix text.
            int start = builder.length();
            builder.append(AT + KYStringUtils.getEllipseText(atUser.getNickname()));
            builder.append(COLON);
            builder.setSpan(clickableSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(mineMsg.getDesc());
        if (!StringUtils.isEmpty(StringUtils.trimToEmpty(image))) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    onPreviewPhoto(widget, image);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }
            };
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mClickColor);
            CenteredImageSpan span = new CenteredImageSpan(mContext, R.drawable.icon_pic_holder);
            float textSize = tvMsg.getTextSize();
            span.setImageSize(textSize);
            builder.append(" ");
            // placeholder text, hidden and drawn over by the picture icon
            int start = builder.length();
            builder.append("<K>");
            int end = builder.length();
            builder.append(" ");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(span, start, end, 1);
            int labelStart = builder.length();
            builder.append("查看图片");
            int labelEnd = builder.length();
            builder.setSpan(clickableSpan, labelStart, labelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(foregroundColorSpan, labelStart, labelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        tvMsg.setMovementMethod(KYLinkMovementMethod.getInstance());
        return builder;
    }

    /**
     * Same image block layout as setReplyImageLinkSpan, except the text starts from the given
     * praiseTxt instead of desc. The caller supplies praiseTxt, already formatted.
     */
    public SpannableStringBuilder setImageLinkSpan(MineMsg mineMsg, TextView tvMsg, String praiseTxt, final String image) {
        SpannableStringBuilder builder = new SpannableStringBuilder(praiseTxt);
        if (!StringUtils.isEmpty(StringUtils.trimToEmpty(image))) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    if (onPreviewImageListener != null) {
                        onPreviewPhoto(widget, image);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }
            };
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mClickColor);
            CenteredImageSpan span = new CenteredImageSpan(mContext, R.drawable.icon_pic_holder);
            float textSize = tvMsg.getTextSize();
            span.setImageSize(textSize);
            builder.append(" ");
            // placeholder text, hidden and drawn over by the picture icon
            int start = builder.length();
            builder.append("<K>");
            int end = builder.length();
            builder.append(" ");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(span, start, end, 1);
            int labelStart = builder.length();
            builder.append("查看图片");
            int labelEnd = builder.length();
            builder.setSpan(clickableSpan, labelStart, labelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(foregroundColorSpan, labelStart, labelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        tvMsg.setMovementMethod(KYLinkMovementMethod.getInstance());
        return builder;
    }


    /**
     * Looks up each row view once, when the row is inflated, so binding doesn't search the view
     * tree again.
     */
    public static class MineReplyViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout mLayItem;
        private final RoundedImageView mRivAvatar;
        private final EllipseTextView mTvName;
        private final TextView mTvTime;
        private final KYRichTextView mTvMsg;
        private final LinearLayout mLayTopic;
        private final RoundedImageView mRivTopic;
        private final TextView mTvTopicContent;
        private final View mViewLine;

        public MineReplyViewHolder(View root) {
            super(root);
            mLayItem = root.findViewById(R.id.lay_item);
            mLayTopic = root.findViewById(R.id.ll_topic);
            mRivAvatar = root.findViewById(R.id.riv_avatar);
            mTvName = root.findViewById(R.id.tv_name);
            mTvTime = root.findViewById(R.id.tv_time);
            mTvMsg = root.findViewById(R.id.tv_msg);
            mRivTopic = root.findViewById(R.id.riv_topic);
            mTvTopicContent = root.findViewById(R.id.tv_topic_content);
            mViewLine = root.findViewById(R.id.view_line);

        }
    }

    private OnUserClickListener onUserClickListener;

    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.onUserClickListener = onUserClickListener;
    }

    /**
     * Receives the sender's UserBean when the avatar or the nickname is tapped.
     */
    private OnAvatarClickListener listener;

    public void setOnClickAvatarListener(OnAvatarClickListener listener) {
        this.listener = listener;
    }

    /**
     * onReplyClick gets the message's reply_url when the message text is tapped. onReplyItemClick
     * gets the message's url when the topic area is tapped.
     */
    public interface OnItemClickListener {
        void onReplyClick(String replyUrl);

        void onReplyItemClick(String url);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Used by onPreviewPhoto; while it is null, tapping a picture label only records analytics.
     */
    private OnPreviewPhotoListener onPreviewImageListener;

    public void setOnPreviewImageListener(OnPreviewPhotoListener onPreviewImageListener) {
        this.onPreviewImageListener = onPreviewImageListener;
    }
}
