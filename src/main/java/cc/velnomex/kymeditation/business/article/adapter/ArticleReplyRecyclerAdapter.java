/*
 * Shows a list of article replies in a RecyclerView and passes user taps to callbacks set by the
 * host. onCreateViewHolder inflates an item and sets its fixed font icons once. onBindViewHolder
 * fills in the name, avatar, time, praise state, optional attached image and the reply text built
 * by setMsg, then attaches click handlers that capture the bound model and position. Taps go to an
 * OnMenuClickListener or, for the more button, to an OnOperateMoreClickListener; both are
 * optional, and each handler checks for null before calling. Replies are read from the base
 * adapter's datas list.
 */
package cc.velnomex.kymeditation.business.article.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.article.ArticleReplyModel;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.view.KyFontImageView;
import cc.velnomex.kymeditation.widgets.KYRichTextView;
import cc.velnomex.kymeditation.widgets.MaterialCircleImageView;

import com.bumptech.glide.Glide;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.lang3.StringUtils;

public class ArticleReplyRecyclerAdapter extends KYBaseRecyclerAdapter<ArticleReplyModel, ArticleReplyRecyclerAdapter.ReplyRecyclerViewHolder> {

    /**
     * Receives every item tap except the more button; while it is null, those taps do nothing.
     */
    private OnMenuClickListener listener;
    private OnOperateMoreClickListener onOperateMoreClickListener;
    /**
     * Shared by the clickable mention span and the foreground color span in setMsg.
     */
    private final int mClickColor = Color.parseColor("#665EFF");

    public ArticleReplyRecyclerAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    @Override
    public ReplyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These icons do not depend on the reply, so they are set once per holder rather than on
        // every bind; only the more icon gets an explicit 20 by 20 dp size.
        ReplyRecyclerViewHolder holder = new ReplyRecyclerViewHolder(mInflater.inflate(R.layout.view_item_article_reply, parent, false));
        holder.kyFontPraise.setFontIcon(KYFontEclipse.Icon.ky_icon_light_nor).update();
        holder.kyFontReply.setFontIcon(KYFontEclipse.Icon.ky_icon_reply_nor).update();
        holder.kyFontMore.setFontIcon(KYFontEclipse.Icon.ky_icon_moree).setSizeDp(20, 20).update();
        return holder;
    }

    @Override
    public void onBindViewHolder(ReplyRecyclerViewHolder holder, int position) {
        ArticleReplyModel articleReplyModel = datas.get(position);
        // Colors are reset on every bind because a recycled holder is reused for other items.
        holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.c_78849E));
        holder.mTvUpdateTime.setTextColor(mContext.getResources().getColor(R.color.c_FFB5BCCA));
        UserBean user = articleReplyModel.getUser();
        // With no user, the name and avatar are cleared on this bind.
        if (user != null) {
            holder.mTvName.setEllipseText(user.getName());
            Glide.with(mContext)
                    .load(user.getAvatar())
                    .into(holder.mMaterialCircleImageView);

        } else {
            holder.mTvName.setEllipseText("");
            // Clearing cancels any pending Glide load into the avatar, so a recycled holder cannot
            // later show the previous user's picture; the drawable is also set to null.
            Glide.with(mContext).clear(holder.mMaterialCircleImageView);
            holder.mMaterialCircleImageView.setImageDrawable(null);
        }
        holder.mTvUpdateTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(
                articleReplyModel.getCreate_time()));
        setMsg(holder.mTvCommentContent, articleReplyModel);

        // The icon and the count share the selected state, so they switch together. The label also
        // differs by state: zan_count 12 gives "亮了 12 " when isPraise is true and "点亮 12 " when it
        // is false.
        holder.kyFontPraise.setSelected(articleReplyModel.isPraise());
        holder.mTxtPriseNum.setSelected(articleReplyModel.isPraise());
        if(articleReplyModel.isPraise()){
            holder.mTxtPriseNum.setText(String.format("亮了 %d ",articleReplyModel.getZan_count()));
        }else{
            holder.mTxtPriseNum.setText(String.format("点亮 %d ",articleReplyModel.getZan_count()));
        }
        // The praise and reply handlers pass the position from bind time, and the helpers below
        // fetch the model from datas again by that index.
        holder.mLayPraise.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {

                onClickPraise(holder,position);
            }
        });
        holder.mLayComment.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {

                onClickReply(holder,position);
            }
        });
        //设置贴图
        if(StringUtils.isEmpty(articleReplyModel.getImage())){
            // Visibility is set in both branches, so a recycled holder that showed an image hides
            // it for a reply without one.
            holder.mIvComment.setVisibility(View.GONE);
        }else{
            holder.mIvComment.setVisibility(View.VISIBLE);
            ImageLoaderV4.getInstance().displayImage(mContext,articleReplyModel.getImage(),holder.mIvComment);
        }
        // A GONE view gets no taps, so only replies that show an image reach onPreviewImage.
        holder.mIvComment.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {

                if (listener != null) {
                    listener.onPreviewImage(articleReplyModel.getImage());

                }
            }
        });

        // A tap on the whole item or on the text body reports onClickBlank with the same model and
        // position.
        holder.llReplyItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {

                if (listener != null) {
                    listener.onClickBlank(articleReplyModel, position);

                }
            }
        });
        holder.mTvCommentContent.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {

                if (listener != null) {
                    listener.onClickBlank(articleReplyModel, position);
                }
            }
        });
        // A tap on the avatar or on the user row reports onClickAvatar with the whole reply model.
        holder.mMaterialCircleImageView.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {

                if (listener != null) {
                    listener.onClickAvatar(articleReplyModel);
                }
            }
        });
        holder.llUser.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {

                if (listener != null) {
                    listener.onClickAvatar(articleReplyModel);
                }
            }
        });
        holder.mMaterialCircleImageView.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {

                if (listener != null) {
                    listener.onClickAvatar(articleReplyModel);
                }
            }
        });
        // The more button has its own listener, so it works even when no OnMenuClickListener is
        // set.
        holder.mLayOperateMore.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onOperateMoreClickListener != null) {
                    onOperateMoreClickListener.onOperateMoreClick(articleReplyModel,position);
                }
            }
        });
    }

    /**
     * Builds the reply text as an optional mention prefix followed by the content. With an
     * at_user, it appends "回复 ", records where the ellipsized name starts and ends, appends " : ",
     * and makes only the name clickable. For example, if the ellipsized name is "Ann", indexStart
     * is 3, indexEnd is 6 and the content starts at 9. Without an at_user, both indices stay 0.
     */
    public void setMsg(TextView textView, final ArticleReplyModel replyInfo) {
        UserBean at_user = replyInfo.getAt_user();
        SpannableStringBuilder content = new SpannableStringBuilder();
        int indexStart = 0;
        int indexEnd = 0;
        if (at_user != null) {
            content.append("回复 ");
            indexStart = content.length();
            // StringUtils.isEmpty treats null as empty. Then nothing is appended, the name range
            // has zero length, and " : " still follows.
            if (!StringUtils.isEmpty(at_user.getName())) {
                content.append(KYStringUtils.getEllipseText(at_user.getName()));
            }
            indexEnd = content.length();
            content.append(" : ");

            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    // Tapping the mention reports onClickAvatar with the whole reply, not with the
                    // mentioned user, and then passes the click to the analytics tracker.
                    if (listener != null) {
                        listener.onClickAvatar(replyInfo);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }
            };
            content.setSpan(clickSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        content.append(replyInfo.getContent());
        // Repeats the click color over the mention's range. With no at_user the range is 0 to 0,
        // so the content keeps the view's own color.
        ForegroundColorSpan contentClickSpan = new ForegroundColorSpan(mClickColor);
        content.setSpan(contentClickSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(content);
    }

    /**
     * Reads the model again from datas by position instead of using the one captured at bind time;
     * it does nothing when no listener is set.
     */
    private void onClickReply(ReplyRecyclerViewHolder holder, int position) {
        if(listener!=null) {
            ArticleReplyModel model = datas.get(position);
            listener.onCLickReply(model, position);
        }
    }

    /**
     * Same lookup as onClickReply, but it reports onClickPraise.
     */
    private void onClickPraise(ReplyRecyclerViewHolder holder, int position) {
        if(listener!=null) {
            ArticleReplyModel model = datas.get(position);
            listener.onClickPraise(model, position);
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public void setOnOperateMoreClickListener(OnOperateMoreClickListener onOperateMoreClickListener) {
        this.onOperateMoreClickListener = onOperateMoreClickListener;
    }

    public interface OnMenuClickListener {
        void onCLickReply(ArticleReplyModel articleReplyModel, int position);

        void onClickAvatar(ArticleReplyModel articleReplyModel);

        void onClickBlank(ArticleReplyModel articleReplyModel, int position);

        void onClickPraise(ArticleReplyModel articleReplyModel, int position);

        void onClickAtUser(UserBean userBean);

        void onPreviewImage(String url);
    }

    public interface OnOperateMoreClickListener {
        void onOperateMoreClick(ArticleReplyModel articleReplyModel, int position);
    }

    /**
     * Holds the item's views, found once by id in the constructor so that binding does not repeat
     * the lookups.
     */
    public static class ReplyRecyclerViewHolder extends RecyclerView.ViewHolder {
        public MaterialCircleImageView mMaterialCircleImageView;
        public EllipseTextView mTvName;
        public TextView mTvUpdateTime;
        public KYRichTextView mTvCommentContent;
        public KyFontImageView kyFontPraise;
        public KyFontImageView kyFontReply;
        public RoundedImageView mIvComment;
        public FontImageView kyFontMore;

        public LinearLayout llReplyItem;
        public LinearLayout llUser,mLayPraise;
        public FrameLayout mLayComment,flContent,mLayOperateMore;

        public TextView mTxtPriseNum;
        public ReplyRecyclerViewHolder(View itemView) {
            super(itemView);
            mMaterialCircleImageView = (MaterialCircleImageView) itemView.findViewById(R.id.civ_avatar);
            mTvName = (EllipseTextView) itemView.findViewById(R.id.tv_name);
            mTvUpdateTime = (TextView) itemView.findViewById(R.id.tv_update_time);
            // Lines without a cast rely on findViewById's generic return type; the ids must still
            // map to the declared classes, or a ClassCastException is thrown here.
            mTxtPriseNum =  itemView.findViewById(R.id.tv_prise_num);
            kyFontReply = itemView.findViewById(R.id.iv_reply);
            kyFontPraise = itemView.findViewById(R.id.iv_prise);
            mIvComment = (RoundedImageView) itemView.findViewById(R.id.iv_article_image);
            mTvCommentContent = (KYRichTextView) itemView.findViewById(R.id.tv_comment_content);
            llReplyItem = (LinearLayout) itemView.findViewById(R.id.ll_reply_item);
            llUser  = (LinearLayout) itemView.findViewById(R.id.ll_user);
            flContent = (FrameLayout) itemView.findViewById(R.id.fl_content);
            mLayComment = (FrameLayout) itemView.findViewById(R.id.fl_comment);
            mLayPraise = (LinearLayout) itemView.findViewById(R.id.ll_praise);

            kyFontMore = (FontImageView) itemView.findViewById(R.id.font_operate_more);
            mLayOperateMore = (FrameLayout) itemView.findViewById(R.id.fl_operate_more);
        }
    }

}
