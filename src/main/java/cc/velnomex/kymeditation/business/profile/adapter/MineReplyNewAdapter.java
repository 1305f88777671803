/*
 * Shows the current user's replies as a list: each row binds one DynamicReply into the author's
 * name and avatar, a relative time, the praise count, the replied topic's image and title, and the
 * reply text. The reply text is built as a SpannableStringBuilder. When the reply carries an
 * image, an inline icon and a tappable label are appended, and tapping the label hands the image
 * URL to the preview listener. Taps on the author row and on the reply text go to onReplyClick,
 * and taps on the topic area go to onItemClick. The listeners come from setters and are checked
 * for null before each call, so taps before a setter runs do nothing.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.profile.DynamicReply;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.interfaces.OnPreviewPhotoListener;
import cc.velnomex.kymeditation.interfaces.OnUserClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.KYLinkMovementMethod;
import cc.velnomex.kymeditation.view.KyFontImageView;
import cc.velnomex.kymeditation.widgets.CenteredImageSpan;
import cc.velnomex.kymeditation.widgets.KYRichTextView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.lang3.StringUtils;

/**
 * Rows are read from the base class's datas list, and each item view is inflated from
 * view_mine_reply_new.
 */
public class MineReplyNewAdapter extends KYBaseRecyclerAdapter<DynamicReply, MineReplyNewAdapter.MineTopicViewHolder> {
    /**
     * Resolved once in the constructor and shared by the ForegroundColorSpan and the
     * ClickableSpan's draw state, so both paint the link label in the same color.
     */
    private final int mClickColor;
    /**
     * Each listener stays null until its setter runs.
     */
    private OnItemClickListener onItemClickListener;
    private OnUserClickListener onUserClickListener;
    private OnPreviewPhotoListener onPreviewPhotoListener;

    public MineReplyNewAdapter(Context context) {
        super(context);
        mClickColor = mContext.getResources().getColor(R.color.c_FF665EFF);
    }

    @Override
    public MineTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MineTopicViewHolder holder = new MineTopicViewHolder(mInflater.inflate(R.layout.view_mine_reply_new, parent, false));
        // The praise icon does not depend on row data, so it is configured once per created holder
        // rather than on every bind.
        holder.kyFontPraise.setFontIcon(KYFontEclipse.Icon.ky_icon_light_nor).setSizeDp(14,14).update();
        return holder;
    }

    @Override
    public void onBindViewHolder(MineTopicViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Final so the click listeners created below capture this row's reply; each bind installs
        // new listeners that replace those of whatever row the reused holder showed before.
        final DynamicReply mineMsg = datas.get(position);
        holder.mTvReplyDesc.setText(mineMsg.getDesc());
        UserBean user = mineMsg.getUser();
        if (user != null) {
            holder.mTvName.setEllipseText(user.getName());
            ImageLoaderV4.getInstance().displayCircleImage(mContext, KYStringUtils.getAvatarUrl(user.getAvatar()), holder.rivAvatar, R.mipmap.icon_avatar_null);
        }
        Topic topic = mineMsg.getTopic();
        // The creation time is taken as seconds and rendered relative to now.
        holder.mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(mineMsg.getCreate_time()));
        // Holders are reused, so every branch sets both the image visibility and the description
        // text; otherwise a row without a topic or image would keep the previous row's values.
        if (topic != null) {
            if (StringUtils.isEmpty(topic.getImage())) {
                holder.rivTopicImage.setVisibility(View.GONE);
            } else {
                holder.rivTopicImage.setVisibility(View.VISIBLE);
                ImageLoaderV4.getInstance().displayImage(mContext, KYStringUtils.getBigImage(topic.getImage()), holder.rivTopicImage);
            }
            // A non-empty title wins; otherwise the description is shown, e.g. title "" with desc
            // "x" shows "x".
            if (!StringUtils.isEmpty(topic.getTitle())) {
                holder.tvTopicDesc.setText(topic.getTitle());
            } else {
                holder.tvTopicDesc.setText(topic.getDesc());
            }
        } else {
            holder.rivTopicImage.setVisibility(View.GONE);
            holder.tvTopicDesc.setText("");
        }
        holder.tvPraiseNum.setText(String.format("亮了 %d ", mineMsg.getPraise_count()));
        // The author row and the reply text both report onReplyClick; only the topic area reports
        // onItemClick.
        holder.mLayUserInfo.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onReplyClick(mineMsg);
                }
            }
        });

        holder.mLayTopic.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mineMsg);
                }
            }
        });

        holder.mTvReplyDesc.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onReplyClick(mineMsg);
                }
            }
        });
        // Passes the reply's own image URL; with no image the builder holds only the description.
        SpannableStringBuilder builder = setReplyImageLinkSpan(mineMsg, holder.mTvReplyDesc, mineMsg.getImage());
        holder.mTvReplyDesc.setBuilderContent(builder);
    }

    /**
     * Builds the reply text for mTextView: the description, then, only for a non-blank image, a
     * space, a three-character placeholder covered by a centered icon sized to the text, a space,
     * the colored clickable label and a trailing space. It also installs KYLinkMovementMethod on
     * mTextView, which the ClickableSpan needs in order to receive taps. It does not set the text
     * itself; the caller applies the returned builder.
     */
    public SpannableStringBuilder setReplyImageLinkSpan(DynamicReply mineMsg, AppCompatTextView mTextView, String image) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(mineMsg.getDesc());
        // trimToEmpty turns null and whitespace-only URLs into an empty string, so both skip the
        // image link.
        if (!StringUtils.isEmpty(StringUtils.trimToEmpty(image))) {
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Drops the TextView's pending click, so a link tap opens only the preview.
                    widget.cancelPendingInputEvents();
                    if (onPreviewPhotoListener != null) {
                        View[] views = new View[1];
                        views[0] = widget;
                        // The preview gets a one-element URL array, the tapped text view as its
                        // only source view, and start index 0.
                        onPreviewPhotoListener.onPreviewPhoto(new String[]{image}, views, 0);
                    }
                    // Reports the tap to the analytics tracker after the preview has been
                    // requested.
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    //去除下划线
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }
            };
            ForegroundColorSpan span = new ForegroundColorSpan(mClickColor);
            CenteredImageSpan imageSpan = new CenteredImageSpan(mContext, R.drawable.icon_pic_holder);
            imageSpan.setImageSize(mTextView.getTextSize()); // image宽高与字体高度等大。
            builder.append(" ");
            // Index trace for desc "abc": after the space the length is 4, so cursorIndex=4. "<K>"
            // fills 4..6 and the next space makes the length 8, while cursorIndexEnd=7, so the
            // icon covers [4,7). Then clickIndex=8, the four-character label ends at
            // clickIndexEnd=12, and the final space brings the length to 13.
            int cursorIndex = builder.length();
            builder.append("<K>"); // "<K>"只为占位，实际不显示
            builder.append(" ");
            // 3 is the length of "<K>"; the two must change together, or the icon and the
            // transparent span would cover the wrong characters.
            int cursorIndexEnd = cursorIndex + 3;
            builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), cursorIndex, cursorIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 占位字符隐身
            builder.setSpan(imageSpan, cursorIndex, cursorIndexEnd, 1); // 添加图片
            int clickIndex = builder.length();
            builder.append("查看图片");
            int clickIndexEnd = builder.length();
            // The click and color spans share the label's exact range; exclusive bounds keep them
            // from spreading onto text inserted at either edge.
            builder.setSpan(clickSpan, clickIndex, clickIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(span, clickIndex, clickIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");

        }
        // Set even when no link was added, so this view always routes its touches through the same
        // movement method.
        mTextView.setMovementMethod(KYLinkMovementMethod.getInstance());
        return builder;
    }

    /**
     * Receives the image-URL taps from the link built in setReplyImageLinkSpan.
     */
    public void setOnPhotoClickListener(OnPreviewPhotoListener onPreviewPhotoListener) {
        this.onPreviewPhotoListener = onPreviewPhotoListener;
    }

    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.onUserClickListener = onUserClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onItemClick comes from the topic area; onReplyClick comes from the author row and the reply
     * text.
     */
    public interface OnItemClickListener {
        void onItemClick(DynamicReply mineMsg);
        void onReplyClick(DynamicReply mineMsg);
    }

    /**
     * Each child view is looked up once when the holder is created, so binds only assign values to
     * these fields.
     */
    public static class MineTopicViewHolder extends BaseViewHolder {
        public ConstraintLayout mLayTopic;
        public ConstraintLayout mLayUserInfo;
        public ConstraintLayout mLayItem;
        public RoundedImageView rivAvatar;
        public EllipseTextView mTvName;
        public AppCompatTextView mTvTime;
        public RoundedImageView rivTopicImage;
        public AppCompatTextView tvTopicDesc;
        public KYRichTextView mTvReplyDesc;
        public View viewDivider;
        public KyFontImageView kyFontPraise;
        public AppCompatTextView tvPraiseNum;

        public MineTopicViewHolder(View itemView) {
            super(itemView);
            mLayItem = (ConstraintLayout) itemView.findViewById(R.id.lay_item);
            mLayTopic = (ConstraintLayout) itemView.findViewById(R.id.cl_topic);
            mLayUserInfo = (ConstraintLayout) itemView.findViewById(R.id.cl_user_info);
            rivAvatar = itemView.findViewById(R.id.riv_avatar);
            mTvName = (EllipseTextView) itemView.findViewById(R.id.tv_name);
            mTvTime = (AppCompatTextView) itemView.findViewById(R.id.tv_time);
            mTvReplyDesc = (KYRichTextView) itemView.findViewById(R.id.tv_reply_desc);
            rivTopicImage = itemView.findViewById(R.id.riv_image);
            tvTopicDesc = (AppCompatTextView) itemView.findViewById(R.id.tv_topic_desc);
            kyFontPraise = itemView.findViewById(R.id.iv_prise);
            tvPraiseNum = (AppCompatTextView) itemView.findViewById(R.id.tv_prise_num);
            viewDivider = itemView.findViewById(R.id.view_divider);
        }
    }

    public interface OnPreviewImageListener {
        void onPreviewImage(String imagePath);
        void onClickAtUser(UserBean atUserBean);
    }


}
