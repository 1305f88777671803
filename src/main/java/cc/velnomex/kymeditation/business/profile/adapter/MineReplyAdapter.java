/*
 * Binds MineReply items into rows of view_item_mine_reply, which show the reply text through a
 * string-resource format, a relative time, and the related topic's title and image.
 * onBindViewHolder fills a row and wires a single whole-row tap to OnItemClickListener.
 * setImageLinkSpan appends a picture icon and a tappable link when the reply has an image URL, and
 * the link hands the raw URL to this class's own OnPreviewImageListener. Both listeners are read
 * from fields at tap time, so setting them after binding still takes effect.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.users.MineReply;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.widgets.CenteredImageSpan;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.lang3.StringUtils;

public class MineReplyAdapter extends KYBaseRecyclerAdapter<MineReply, MineReplyAdapter.MsgCommentViewHolder> {

    /**
     * The link colour is a fixed hex value, parsed once per adapter.
     */
    private final int mClickColor = Color.parseColor("#4C7FFF");

    private OnItemClickListener onItemClickListener;
    /**
     * Preview callback that receives only the URL string. While it is null, a link tap only
     * records the analytics click.
     */
    private OnPreviewImageListener onPreviewImageListener;

    public MineReplyAdapter(Context context) {
        super(context);
    }

    public interface OnItemClickListener {
        void onItemClick(MineReply topic);
    }

    public interface OnPreviewImageListener {
        void onPreviewImage(String url);
    }

    @Override
    public MsgCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgCommentViewHolder(mInflater.inflate(R.layout.view_item_mine_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(final MsgCommentViewHolder holder, int position) {
        // The item is final so the click handler can capture it.
        final MineReply mineReply = datas.get(position);
        // Sets the plain formatted text, which is replaced below by a spannable built from the
        // same formatted string.
        holder.tvCommentContent.setText(String.format(mContext.getString(R.string.mine_reply_formatter), mineReply.getDesc()));
        holder.tvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(mineReply.getCreate_time()));
        Topic topic = mineReply.getTopic();
        if (topic != null) {
            holder.tvTopicTitle.setText(topic.getTitle());
            if (StringUtils.isEmpty(topic.getImage())) {
                holder.rivTopicImg.setVisibility(View.GONE);
            } else {
                holder.rivTopicImg.setVisibility(View.VISIBLE);
                // Loads the topic image URL as given, with no size transform.
                ImageLoaderV4.getInstance().displayImage(mContext, topic.getImage(), holder.rivTopicImg);
            }
        } else {
            // With no topic, the title is cleared and the image hidden, so a recycled row drops
            // its previous content.
            holder.tvTopicTitle.setText("");
            holder.rivTopicImg.setVisibility(View.GONE);
        }
        SpannableStringBuilder builder = setImageLinkSpan(holder.tvCommentContent, String.format(mContext.getString(R.string.mine_reply_formatter), mineReply.getDesc()), mineReply.getImage());
        holder.tvCommentContent.setText(builder);
        // The whole row is the only item click target, and it is rebound with the current item on
        // each bind.
        holder.llItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mineReply);
                }
            }
        });
    }

    /**
     * A non-static inner holder, so each instance refers to its adapter. rivTopicImg is private
     * but still readable from the enclosing adapter.
     */
    public class MsgCommentViewHolder extends BaseViewHolder {

        public TextView tvTime;
        private final RoundedImageView rivTopicImg;
        public TextView tvCommentContent;
        public TextView tvTopicTitle;
        public LinearLayout llItem;

        public MsgCommentViewHolder(View itemView) {
            super(itemView);

            tvTime = itemView.findViewById(R.id.tv_time);
            rivTopicImg = itemView.findViewById(R.id.riv_topic_img);
            tvCommentContent = itemView.findViewById(R.id.tv_comment_content);
            tvTopicTitle = itemView.findViewById(R.id.tv_topic_title);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * When url is non-blank, appends a space, a placeholder drawn as a picture icon, a space and
     * the four-character link, with nothing after the link. For text "ab", the placeholder covers
     * 3–6, the link covers 7–11 and the total length is 11. The movement method is set in every
     * case so that taps on the ClickableSpan reach onClick.
     */
    public SpannableStringBuilder setImageLinkSpan(final TextView textView, String text, String url) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // A null, empty or whitespace-only URL adds no link.
        if (!StringUtils.isEmpty(StringUtils.trimToEmpty(url))) {

            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onPreviewImageListener != null) {
                        // Hands over the captured URL untrimmed.
                        onPreviewImageListener.onPreviewImage(url);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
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
            int endK = startK + "<K>".length();
            builder.append(" ");
            // Transparent text keeps the placeholder characters from showing under the icon.
            builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), startK, endK, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(imgSpan, startK, endK, 1);

            int startI = builder.length();
            builder.append("查看图片");
            int endI = builder.length();
            // The click and colour spans cover exactly the four link characters.
            builder.setSpan(clickSpan, startI, endI, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(fcs, startI, endI, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return builder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // A null argument is ignored, so the current listener cannot be cleared through this
        // setter.
        if (onItemClickListener != null)
            this.onItemClickListener = onItemClickListener;
    }

    public void setOnPreviewImageListener(OnPreviewImageListener onPreviewImageListener) {
        // Null is accepted and turns the preview callback off.
        this.onPreviewImageListener = onPreviewImageListener;
    }
}
