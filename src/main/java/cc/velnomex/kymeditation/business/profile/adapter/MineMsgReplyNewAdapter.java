/*
 * Binds a list of MineReply items into rows of view_mine_reply_new. Each row shows the replying
 * user's name and avatar, the reply text, the related topic's image and title, a relative time and
 * a praise count. onCreateViewHolder inflates a row and sets its praise icon once, and
 * onBindViewHolder fills the row for a position. onBindViewHolder also attaches click handlers
 * that pass the bound MineReply to the OnItemClickListener. When a reply has an image URL,
 * setImageLinkSpan adds an icon and a tappable link to the reply text, and the link hands that URL
 * to the OnPreviewPhotoListener.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.users.MineReply;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.interfaces.OnPreviewPhotoListener;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.KyFontImageView;
import cc.velnomex.kymeditation.widgets.CenteredImageSpan;
import cc.velnomex.kymeditation.widgets.KYRichTextView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.lang3.StringUtils;

/**
 * Rows come from the inherited datas list, read by position in onBindViewHolder.
 */
public class MineMsgReplyNewAdapter extends KYBaseRecyclerAdapter<MineReply, MineMsgReplyNewAdapter.MineTopicViewHolder>{

    /**
     * Colour for the picture link's text and draw state. It is read from resources once per
     * adapter, and field initializers run only after the superclass constructor has returned.
     */
    private final int mClickColor = mContext.getResources().getColor(R.color.c_FF665EFF);

    /**
     * Receives topic-block taps through onItemClick and user-info or reply-text taps through
     * onReplyClick. It stays null until a non-null listener is set.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Receives image-preview requests from the link span. While it is null, a link tap only
     * records the click for analytics.
     */
    private OnPreviewPhotoListener onPreviewImageListener;

    public MineMsgReplyNewAdapter(Context context) {
        super(context);
    }

    /**
     * The two callbacks split a row by area: onItemClick for the topic block, and onReplyClick for
     * the user block and the reply text.
     */
    public interface OnItemClickListener {
        void onItemClick(MineReply topic);

        void onReplyClick(MineReply topic);
    }

    public interface OnPreviewImageListener {
        void onPreviewImage(String url);
    }

    @Override
    public MineTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MineTopicViewHolder holder = new MineTopicViewHolder(mInflater.inflate(R.layout.view_mine_reply_new, parent, false));
        // The praise icon is the same for every row, so it is configured once per created holder
        // rather than on each bind.
        holder.kyFontPraise.setFontIcon(KYFontEclipse.Icon.ky_icon_light_nor)
                .setSizeDp(14, 14)
                .update();
        return holder;
    }

    @Override
    public void onBindViewHolder(MineMsgReplyNewAdapter.MineTopicViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The click handlers below capture this item. They are replaced on every bind, so a
        // recycled holder reports its current row.
        MineReply mineReply = datas.get(position);
        holder.mTvReplyDesc.setText(mineReply.getDesc());
        holder.mTvReplyDesc.setClickColor(mContext.getResources().getColor(R.color.c_FF665EFF));
        UserBean user = mineReply.getUser();
        if (user != null) {
            holder.tvName.setEllipseText(user.getName());
            ImageLoaderV4.getInstance().displayCircleImage(mContext, KYStringUtils.getAvatarUrl(user.getAvatar()), holder.rivAvatar, R.mipmap.icon_avatar_null);
        }
        Topic topic = mineReply.getTopic();
        if (topic != null) {
            // A null or empty image hides the thumbnail. Otherwise the URL is passed through
            // KYStringUtils.getBigImage before loading.
            if (StringUtils.isEmpty(topic.getImage())) {
                holder.rivTopicImage.setVisibility(View.GONE);
            } else {
                holder.rivTopicImage.setVisibility(View.VISIBLE);
                ImageLoaderV4.getInstance().displayImage(mContext, KYStringUtils.getBigImage(topic.getImage()), holder.rivTopicImage);
            }
            // The title is used when present, and a null or empty title falls back to the topic
            // description.
            if (!StringUtils.isEmpty(topic.getTitle())) {
                holder.tvTopicDesc.setText(topic.getTitle());
            } else {
                holder.tvTopicDesc.setText(topic.getDesc());
            }
        } else {
            // With no topic, the thumbnail is hidden and the description cleared, so a recycled
            // row keeps nothing from its previous topic.
            holder.rivTopicImage.setVisibility(View.GONE);
            holder.tvTopicDesc.setText("");
        }
        holder.tvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(mineReply.getCreate_time()));
        holder.tvPraiseNum.setText(String.format("亮了 %d ", mineReply.getPraise_count()));
        // Rebuilds the reply text with the picture link added when an image URL exists, and the
        // result replaces the plain text set above. Example: desc "hi" with a URL gives "hi <K>
        // 查看图片 ", with the icon over 3–6 and the link over 7–11.
        SpannableStringBuilder builder = setImageLinkSpan(holder.mTvReplyDesc, mineReply.getDesc(), mineReply.getImage());
        holder.mTvReplyDesc.setText(builder);
        // A tap on the topic block opens the item, and it does nothing while no listener is set.
        holder.mLayTopic.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mineReply);
                }
            }
        });
        holder.mLayUserInfo.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onReplyClick(mineReply);
                }
            }
        });
        // A tap on the reply text outside the picture link reports onReplyClick, the same as the
        // user block.
        holder.mTvReplyDesc.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onReplyClick(mineReply);
                }
            }
        });
    }

    /**
     * Looks up the row's views by id once per inflated row, and the binder writes to these fields
     * directly.
     */
    public static class MineTopicViewHolder extends BaseViewHolder {

        public ConstraintLayout mLayItem;
        public ConstraintLayout mLayUserInfo;
        public ConstraintLayout mLayTopic;
        public RoundedImageView rivAvatar;
        public KYRichTextView mTvReplyDesc;
        public RoundedImageView rivTopicImage;
        public AppCompatTextView tvTopicDesc;
        public KyFontImageView kyFontPraise;
        public EllipseTextView tvName;
        public AppCompatTextView tvTime;
        public AppCompatTextView tvPraiseNum;
        public View viewDivider;

        public MineTopicViewHolder(View itemView) {
            super(itemView);
            mLayItem = itemView.findViewById(R.id.lay_item);
            mLayUserInfo = itemView.findViewById(R.id.cl_user_info);
            mLayTopic = itemView.findViewById(R.id.cl_topic);
            rivAvatar = itemView.findViewById(R.id.riv_avatar);
            mTvReplyDesc = itemView.findViewById(R.id.tv_reply_desc);
            rivTopicImage = itemView.findViewById(R.id.riv_image);
            tvTopicDesc = itemView.findViewById(R.id.tv_topic_desc);
            kyFontPraise = itemView.findViewById(R.id.iv_prise);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPraiseNum = itemView.findViewById(R.id.tv_prise_num);
            viewDivider = itemView.findViewById(R.id.view_divider);
        }
    }

    /**
     * Returns text as a spannable. When url is non-blank, it appends a space, a three-character
     * placeholder drawn as a picture icon, a space, the four-character link text and a trailing
     * space. The movement method is set on textView in every case, because a ClickableSpan only
     * receives taps through LinkMovementMethod.
     */
    public SpannableStringBuilder setImageLinkSpan(final TextView textView, String text, String url) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // trimToEmpty followed by isEmpty treats null, empty and whitespace-only URLs alike, and
        // no link is added for any of them.
        if (!StringUtils.isEmpty(StringUtils.trimToEmpty(url))) {

            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Drops the TextView's pending click, so a link tap opens only the preview.
                    widget.cancelPendingInputEvents();
                    if (onPreviewImageListener != null) {
                        // Passes the single URL, with the reply TextView as its source view, at
                        // index 0.
                        onPreviewImageListener.onPreviewPhoto(new String[]{url}, new View[]{textView}, 0);
                    }
                    // Reports the click to the analytics auto-tracker after the callback.
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the link in the click colour without the default underline.
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }
            };

            ForegroundColorSpan fcs = new ForegroundColorSpan(mClickColor);

            CenteredImageSpan imgSpan = new CenteredImageSpan(mContext, R.drawable.icon_pic_holder);
            // The icon is scaled to the TextView's text size so it lines up with the glyphs.
            imgSpan.setImageSize(textView.getTextSize());
            builder.append(" ");
            // placeholder text drawn as the picture icon
            int startK = builder.length();
            builder.append("<K>");
            // endK is startK plus 3, so the icon and transparent spans cover exactly the
            // placeholder characters and not the spaces around them.
            int endK = startK + "<K>".length();
            builder.append(" ");
            // Transparent text keeps the placeholder characters from showing under the icon.
            builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), startK, endK, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(imgSpan, startK, endK, 1);

            // The link starts after the space that follows the placeholder. With text "hi", startI
            // is 7 and endI is 11.
            int startI = builder.length();
            builder.append("查看图片");
            int endI = builder.length();
            builder.setSpan(clickSpan, startI, endI, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(fcs, startI, endI, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The link spans are exclusive at both ends, so this trailing space is not clickable.
            builder.append(" ");
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return builder;
    }

    /**
     * A null argument is ignored, so an existing listener stays in place and cannot be cleared
     * through this setter.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (onItemClickListener != null)
            this.onItemClickListener = onItemClickListener;
    }

    public void setOnPreviewImageListener(OnPreviewPhotoListener onPreviewImageListener) {
        // Null is accepted here and turns the preview callback off.
        this.onPreviewImageListener = onPreviewImageListener;
    }
}
