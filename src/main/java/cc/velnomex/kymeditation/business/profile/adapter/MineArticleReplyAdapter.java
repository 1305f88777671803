/*
 * Lists replies left on the user's articles, and each row shows the replier, a time from
 * TimeUtils, the reply text and a card for the article the reply answers. Binding fills these from
 * the item at the row position and builds the reply text through setImageLinkSpan, which appends a
 * clickable image link when the reply has an image. Taps on the user area or the reply text report
 * the reply through onClickArticleReply, and taps on the article card go to onItemClick. Taps on
 * the image link go to a separate preview listener with the image path.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.users.MineArticleReplyItem;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.widgets.CenteredImageSpan;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.lang3.StringUtils;

/**
 * 我的文章的被评论
 */
public class MineArticleReplyAdapter extends KYBaseRecyclerAdapter<MineArticleReplyItem, MineArticleReplyAdapter.MsgCommentViewHolder> {

    /**
     * Resolved once from the context's resources and used by every link span, both as its text
     * color and as its draw-state color.
     */
    private final int mClickColor;
    private OnItemClickListener onItemClickListener;
    private OnPreviewImageListener onPreviewImageListener;

    public MineArticleReplyAdapter(Context context) {
        super(context);
        mClickColor = mContext.getResources().getColor(R.color.c_FF665EFF);
    }

    @Override
    public MsgCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgCommentViewHolder(mInflater.inflate(R.layout.view_item_mine_article_reply_new, parent, false));
    }

    @Override
    public void onBindViewHolder(MsgCommentViewHolder holder, int position) {
        MineArticleReplyItem mineReply = datas.get(position);

        // This plain text is replaced by the span-built text set below, which is what the row ends
        // up showing.
        holder.tvCommentContent.setText(mineReply.getContent());
        holder.tvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(mineReply.getUpdate_time()));
        holder.tvTopicTitle.setText(mineReply.getNews_title());
        // Both branches set visibility, so a recycled row never keeps the previous item's
        // thumbnail state; with no thumbnail URL the image is hidden.
        if (StringUtils.isEmpty(mineReply.getNews_thumburl())) {
            holder.rivTopicImg.setVisibility(View.GONE);
        } else {
            holder.rivTopicImg.setVisibility(View.VISIBLE);
            ImageLoaderV4.getInstance().displayImage(mContext, mineReply.getNews_thumburl(), holder.rivTopicImg);
        }

        SpannableStringBuilder builder = setImageLinkSpan(holder.tvCommentContent, mineReply.getContent(), mineReply.getImage());
        holder.tvCommentContent.setText(builder);

        holder.clUser.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.onClickArticleReply(mineReply);
                }
            }
        });

        UserBean user = mineReply.getUser();
        // With no user, the name and avatar are cleared rather than left alone, so a recycled
        // holder never shows another replier's details.
        if (user != null) {
            holder.tvName.setEllipseText(user.getName());
            ImageLoaderV4.getInstance().displayImage(mContext, user.getAvatar(), holder.rivAvatar);
        } else {
            holder.tvName.setEllipseText("");
            holder.rivAvatar.setImageDrawable(null);
        }

        // The reply text and the user area share one callback, while taps on the image link inside
        // the text go to the preview listener instead.
        holder.tvCommentContent.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickArticleReply(mineReply);
                }
            }
        });

        holder.clArticle.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mineReply);
                }
            }
        });

    }

    /**
     * When image is null, empty or only whitespace, the content comes back unchanged except that
     * the movement method is set. Otherwise it appends a space, a three-character placeholder
     * drawn as the picture icon at the view's text size, a space, a colored link label and a final
     * space. For content "Nice", the placeholder covers 5 to 8, the label covers 9 to 13 and the
     * total length is 14.
     */
    public SpannableStringBuilder setImageLinkSpan(final TextView view, String content, final String image) {

        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        if (!StringUtils.isEmpty(StringUtils.trimToEmpty(image))) {
            ClickableSpan imageSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Drops the TextView's pending click, so a link tap opens only the preview.
                    widget.cancelPendingInputEvents();
                    if (onPreviewImageListener != null) {
                        onPreviewImageListener.onPreviewImage(image);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // No underline, and the same color that the ForegroundColorSpan applies, so
                    // the link reads as plain colored text.
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }
            };
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mClickColor);
            CenteredImageSpan span = new CenteredImageSpan(mContext, R.drawable.icon_pic_holder);
            span.setImageSize(view.getTextSize());

            spannableString.append(" ");
            int holderStart = spannableString.length();
            spannableString.append("<K>");
            int holderEnd = holderStart + 3;
            spannableString.append(" ");
            // The placeholder characters are made transparent, so only the icon from the image
            // span over the same range is seen.
            spannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), holderStart, holderEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(span, holderStart, holderEnd, 1);

            int start = spannableString.length();
            spannableString.append("查看图片");
            int endPosition = spannableString.length();
            // The clickable span and the color span cover the same label range, so the whole label
            // is both tappable and colored.
            spannableString.setSpan(imageSpan, start, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpan, start, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.append(" ");
        }
        // Set on both paths, because LinkMovementMethod is what lets a ClickableSpan inside a
        // TextView receive taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return spannableString;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // A null argument is ignored, so once a listener is set it can be replaced but not
        // removed.
        if (onItemClickListener != null) {
            this.onItemClickListener = onItemClickListener;
        }
    }

    public void setOnPreviewImageListener(OnPreviewImageListener onPreviewImageListener) {
        // Unlike the item listener, null is accepted here, and it turns off image previews.
        this.onPreviewImageListener = onPreviewImageListener;
    }

    public class MsgCommentViewHolder extends BaseViewHolder {
        private final RoundedImageView rivAvatar;
        public AppCompatTextView tvCommentContent,tvTime, tvTopicTitle;
        public EllipseTextView tvName;
        private final RoundedImageView rivTopicImg;
        public ConstraintLayout clArticle,clUser,llItem;

        public MsgCommentViewHolder(View itemView) {
            super(itemView);
            clArticle = itemView.findViewById(R.id.cl_article);
            clUser = itemView.findViewById(R.id.cl_user);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            rivAvatar = itemView.findViewById(R.id.riv_avatar);
            rivTopicImg = itemView.findViewById(R.id.riv_topic_img);
            tvCommentContent = itemView.findViewById(R.id.tv_comment_content);
            tvTopicTitle = itemView.findViewById(R.id.tv_topic_title);
            llItem = itemView.findViewById(R.id.cl_item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MineArticleReplyItem item);
        void onClickArticleReply(MineArticleReplyItem item);
    }

    public interface OnPreviewImageListener {
        void onPreviewImage(String path);
    }

}
