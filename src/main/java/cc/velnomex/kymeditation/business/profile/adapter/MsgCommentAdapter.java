/*
 * Binds each MineMsg into a message row: sender nickname, avatar, relative time, topic title and
 * an optional topic image, plus a content line whose text depends on the message type. For most
 * listed types the content line is a SpannableStringBuilder from one of three span helpers, which
 * append an optional at-user link, the description and, when an image URL is present, an inline
 * icon followed by a clickable link to view the image. Taps go to three listener fields filled by
 * the setters; each is read when the tap happens, and a null listener turns that tap into a no-op.
 * Rows are recycled, so binding clears the reply-area click and sets the topic image visibility on
 * both branches.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.kotlin.ui.widget.roundview.RoundLinearLayout;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.users.MineMsg;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.interfaces.OnAvatarClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.view.KYLinkMovementMethod;
import cc.velnomex.kymeditation.widgets.CenteredImageSpan;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.lang3.StringUtils;

public class MsgCommentAdapter extends KYBaseRecyclerAdapter<MineMsg, MsgCommentAdapter.MsgCommentViewHolder> {
    /**
     * Receives taps on the avatar and on the user area, both with the row's UserBean.
     */
    private OnAvatarClickListener listener;
    /**
     * Receives reply-area taps (types 1 and 2) and topic-block taps; because it is read at tap
     * time, setting it after rows are bound still takes effect.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Receives taps on the clickable spans: the at-user nickname link and the view-image link.
     */
    private OnPreviewImageListener onPreviewImageListener;
    private static final String COLON = ": ";
    private static final String REPLY = " 回复 ";
    /**
     * Shared by the at-user link, the image link's draw state and its ForegroundColorSpan; parsed
     * once per adapter instance.
     */
    private final int mClickColor = Color.parseColor("#4C7FFF");

    public MsgCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public MsgCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent (false) so RecyclerView can attach the row
        // itself.
        return new MsgCommentViewHolder(mInflater.inflate(R.layout.view_item_msg_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(MsgCommentViewHolder holder, int position) {
        // The superclass bind runs first; everything after it overwrites this row's views for the
        // item at position.
        super.onBindViewHolder(holder, position);
        MineMsg msg = datas.get(position);
        UserBean user = msg.getUser();
        holder.tvName.setText(user.getNickname());
        Topic topic = msg.getTopic();

        final int viewType = msg.getType();
        // The plain description is set first; types 1, 2, 3, 5, 6 and 10 replace it with styled
        // text below, and any other type keeps this plain text.
        holder.tvCommentContent.setText(msg.getDesc());
        holder.tvTopicTitle.setText(topic.getTitle());
        holder.tvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(msg.getCreate_time()));
        ImageLoaderV4.getInstance().displayImage(mContext, user.getAvatar(), holder.rivAvatar);
        // Both branches set visibility because rows are recycled; a null or empty image hides the
        // view so an earlier row's picture cannot remain.
        if (StringUtils.isEmpty(topic.getImage())) {
            holder.rivTopicImg.setVisibility(View.GONE);
        } else {
            holder.rivTopicImg.setVisibility(View.VISIBLE);
            ImageLoaderV4.getInstance().displayImage(mContext, topic.getImage(), holder.rivTopicImg);
        }
        SpannableStringBuilder span;
        // Clears any reply-area click left from a recycled row; only types 2 and 1 install a new
        // one, so every other type leaves the area without a handler.
        holder.mLayReplyContent.setOnClickListener(null);
        // Each branch picks a span helper and the text it starts from, then puts the result into
        // the content view.
        switch (viewType) {
            case 2:
                // Type 2 gets the at-user text with an optional image link, and its reply area
                // reports msg.getReply_url().
                span = setReplyImageLinkSpan(msg, holder.tvCommentContent, msg.getImage());
                holder.tvCommentContent.setText(span);
                holder.mLayReplyContent.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onReplyClick(msg.getReply_url());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 1:
                // Type 1 builds its text with setAtImageLinkSpan and wires the reply area to the
                // same reply URL as type 2.
                span = setAtImageLinkSpan(msg, holder.tvCommentContent, msg.getImage());
                holder.tvCommentContent.setText(span);
                holder.mLayReplyContent.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onReplyClick(msg.getReply_url());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 3:
                // Type 3 gets the same text as type 1 but no reply-area click, since the handler
                // was cleared above.
                span = setAtImageLinkSpan(msg, holder.tvCommentContent, msg.getImage());
                holder.tvCommentContent.setText(span);
                break;
            case 10:
                // Types 10 and 6 both fill the reply-praise format string with the description
                // before the optional image link is appended.
                span = setImageLinkSpan(msg, holder.tvCommentContent, String.format(
                        mContext.getString(R.string.mine_txt_reply_praise_formatter),
                        msg.getDesc()), msg.getImage());
                holder.tvCommentContent.setText(span);
                break;
            case 5:
                // Type 5 uses the topic-praise string as it is, without formatting the description
                // into it.
                span = setImageLinkSpan(msg, holder.tvCommentContent, mContext.getString(
                        R.string.mine_txt_topic_praise_formatter),
                        msg.getImage());
                holder.tvCommentContent.setText(span);
                break;
            case 6:
                span = setImageLinkSpan(msg, holder.tvCommentContent, String.format(
                        mContext.getString(R.string.mine_txt_reply_praise_formatter),
                        msg.getDesc()), msg.getImage());
                holder.tvCommentContent.setText(span);
                break;
            default:
                break;
        }
        // The topic block reports msg.getUrl(), not the reply URL used by the reply area.
        holder.mLayTopic.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onReplyItemClick(msg.getUrl());
                }
            }
        });

        // The avatar and the user area both report the same UserBean to the avatar listener.
        holder.rivAvatar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (listener != null) {
                    listener.onAvatarClick(user);
                }
            }
        });
        holder.mLayUser.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (listener != null) {
                    listener.onAvatarClick(user);
                }
            }
        });
    }

    /**
     * Builds prefix, optional at-user link, description and optional image link, and also installs
     * a movement method on textView, so calling it changes the view as well as returning text.
     * Example with nickname "Ann", description "hi" and an image URL: the prefix takes indices 0
     * to 3, the link "Ann: " 4 to 8, "hi" 9 and 10, a space at 11, the placeholder 12 to 14 under
     * the icon, a space at 15, the link text 16 to 19 and a final space at 20, length 21.
     */
    public SpannableStringBuilder setReplyImageLinkSpan(MineMsg msg, TextView textView, String image) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        UserBean atUser = msg.getAt_user();
        // With an at-user, the nickname plus ": " becomes one clickable span; without one, a fixed
        // prefix ending in a colon and no space is used.
        if (atUser != null) {
            stringBuilder.append("回复了 ");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onPreviewImageListener != null) {
                        onPreviewImageListener.onClickAtUser(atUser);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }
            };
            // start is taken after the prefix, so the link covers only the nickname and ": ";
            // EXCLUSIVE_EXCLUSIVE keeps the description appended next outside the span.
            int start = stringBuilder.length();
            stringBuilder.append(atUser.getNickname());
            stringBuilder.append(": ");
            stringBuilder.setSpan(clickableSpan,
                    start,
                    stringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            stringBuilder.append("回复了:");
        }
        // The description follows either prefix directly.
        stringBuilder.append(msg.getDesc());

        // trimToEmpty turns a null or whitespace-only image into "", so such values add no image
        // part at all.
        if (!StringUtils.isEmpty(StringUtils.trimToEmpty(image))) {
            // Passes the image URL on tap; updateDrawState gives the link the click colour and
            // removes the underline.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onPreviewImageListener != null) {
                        onPreviewImageListener.onPreviewImage(image);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }
            };
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mClickColor);
            CenteredImageSpan imgSpan = new CenteredImageSpan(mContext, R.drawable.icon_pic_holder);
            // The icon is sized from the TextView's text size so it matches the line it sits in.
            imgSpan.setImageSize(textView.getTextSize());
            stringBuilder.append(" ");
            // picStart is taken after the separating space; picLen must equal the length of the
            // placeholder appended next (3), or both spans below would cover the wrong characters.
            int picStart = stringBuilder.length();
            stringBuilder.append("<K>");
            int picLen = 3; // 长度为3
            stringBuilder.append(" ");
            // The placeholder characters are drawn transparent, and the image span over the same
            // range shows the icon in their place.
            ForegroundColorSpan foregroundBackgroundSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            stringBuilder.setSpan(
                    foregroundBackgroundSpan,
                    picStart,
                    picStart + picLen,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(
                    imgSpan,
                    picStart,
                    picStart + picLen,
                    1);

            // The click and colour spans share the range of the link text only; the space appended
            // after them stays plain.
            int start = stringBuilder.length();
            stringBuilder.append("查看图片");
            stringBuilder.setSpan(clickableSpan,
                    start,
                    stringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(foregroundColorSpan,
                    start,
                    stringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(" ");
        }
        // TextView hands taps to a ClickableSpan only through its movement method; without this
        // line the links would not react.
        textView.setMovementMethod(KYLinkMovementMethod.getInstance());
        return stringBuilder;
    }

    /**
     * Produces the same text and spans as setReplyImageLinkSpan, step for step; onBindViewHolder
     * uses it for types 1 and 3, so keeping the two methods alike keeps those rows looking like
     * type 2 rows.
     */
    public SpannableStringBuilder setAtImageLinkSpan(MineMsg msg, TextView textView, String image) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        UserBean atUser = msg.getAt_user();
        if (atUser != null) {
            stringBuilder.append("回复了 ");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onPreviewImageListener != null) {
                        onPreviewImageListener.onClickAtUser(atUser);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }
            };
            int start = stringBuilder.length();
            stringBuilder.append(atUser.getNickname());
            stringBuilder.append(": ");
            stringBuilder.setSpan(clickableSpan,
                    start,
                    stringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            stringBuilder.append("回复了:");
        }
        // The description is appended after either prefix, before any image part.
        stringBuilder.append(msg.getDesc());

        // A null or whitespace-only image adds nothing after the description.
        if (!StringUtils.isEmpty(StringUtils.trimToEmpty(image))) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onPreviewImageListener != null) {
                        onPreviewImageListener.onPreviewImage(image);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }
            };
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mClickColor);
            CenteredImageSpan imgSpan = new CenteredImageSpan(mContext, R.drawable.icon_pic_holder);
            imgSpan.setImageSize(textView.getTextSize());
            stringBuilder.append(" ");
            // Same index arithmetic as in setReplyImageLinkSpan: the placeholder starts one past
            // the separating space and spans picLen characters.
            int picStart = stringBuilder.length();
            stringBuilder.append("<K>");
            int picLen = 3; // 长度为3
            stringBuilder.append(" ");
            ForegroundColorSpan foregroundBackgroundSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            stringBuilder.setSpan(
                    foregroundBackgroundSpan,
                    picStart,
                    picStart + picLen,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(
                    imgSpan,
                    picStart,
                    picStart + picLen,
                    1);

            int start = stringBuilder.length();
            stringBuilder.append("查看图片");
            stringBuilder.setSpan(clickableSpan,
                    start,
                    stringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(foregroundColorSpan,
                    start,
                    stringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(" ");
        }
        // Installed even when no link was added, so the view always ends up with this movement
        // method.
        textView.setMovementMethod(KYLinkMovementMethod.getInstance());
        return stringBuilder;
    }

    /**
     * Starts from the given text instead of a prefix and at-user link; onBindViewHolder passes a
     * formatted praise string as userName, not a user name. With no image URL the result is just
     * that text.
     */
    public SpannableStringBuilder setImageLinkSpan(MineMsg msg, TextView textView, String userName, String image) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(userName);

        if (!StringUtils.isEmpty(StringUtils.trimToEmpty(image))) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onPreviewImageListener != null) {
                        onPreviewImageListener.onPreviewImage(image);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }
            };
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mClickColor);
            CenteredImageSpan imgSpan = new CenteredImageSpan(mContext, R.drawable.icon_pic_holder);
            imgSpan.setImageSize(textView.getTextSize());
            stringBuilder.append(" ");
            // For a 6-character start text: the space is at 6, the placeholder at 7 to 9, a space
            // at 10, the link at 11 to 14 and a last space at 15.
            int picStart = stringBuilder.length();
            stringBuilder.append("<K>");
            int picLen = 3; // 长度为3
            stringBuilder.append(" ");
            ForegroundColorSpan foregroundBackgroundSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            stringBuilder.setSpan(
                    foregroundBackgroundSpan,
                    picStart,
                    picStart + picLen,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(
                    imgSpan,
                    picStart,
                    picStart + picLen,
                    1);

            int start = stringBuilder.length();
            stringBuilder.append("查看图片");
            stringBuilder.setSpan(clickableSpan,
                    start,
                    stringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(foregroundColorSpan,
                    start,
                    stringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(" ");
        }
        // Also set when no link was added, matching the other two helpers.
        textView.setMovementMethod(KYLinkMovementMethod.getInstance());
        return stringBuilder;
    }

    /**
     * Each setter only stores its listener; passing null turns the matching taps into no-ops.
     */
    public void setOnClickAvatarListener(OnAvatarClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnPreviewImageListener(OnPreviewImageListener onPreviewImageListener) {
        this.onPreviewImageListener = onPreviewImageListener;
    }

    /**
     * Looks up each child view once when the holder is created; mLayReplyContent carries the reply
     * click, mLayTopic the topic click and mLayUser the user click.
     */
    public class MsgCommentViewHolder extends BaseViewHolder {
        public TextView tvName;
        public TextView tvTime;
        private final RoundedImageView rivAvatar;
        public AppCompatTextView tvCommentContent;
        private final RoundedImageView rivTopicImg;
        public TextView tvTopicTitle;
        public FrameLayout mLayReplyContent;
        private final RoundLinearLayout mLayTopic;
        private final LinearLayout mLayUser;
        private final LinearLayout mLayItem;

        public MsgCommentViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            rivAvatar = view.findViewById(R.id.riv_avatar);
            rivTopicImg = view.findViewById(R.id.riv_topic_img);
            tvCommentContent = view.findViewById(R.id.tv_comment_content);
            tvTopicTitle = view.findViewById(R.id.tv_topic_title);
            mLayReplyContent = view.findViewById(R.id.fl_reply_content);
            mLayTopic = view.findViewById(R.id.lay_topic);
            mLayUser = view.findViewById(R.id.ll_user);
            mLayItem = view.findViewById(R.id.ll_item);
        }
    }

    /**
     * Both callbacks get URLs from the MineMsg: the reply URL for reply-area taps and the item URL
     * for topic taps.
     */
    public interface OnItemClickListener {
        void onReplyClick(String replyUrl);

        void onReplyItemClick(String url);
    }

    /**
     * Called from the clickable spans: the image URL string for the view-image link and the
     * at-user for the nickname link.
     */
    public interface OnPreviewImageListener {
        void onPreviewImage(String imgUrl);

        void onClickAtUser(UserBean atUser);
    }
}
