/*
 * Binds ReplyInfo items from the inherited datas list into reply rows that show the author's name
 * and avatar, a relative creation time, a rich-text body, an optional image and a praise count.
 * setMsg builds the body as a spannable. When an at-user is present, the body starts with a "回复
 * name : " prefix whose name part is colored and clickable, and the description follows it. Each
 * tap target forwards to one of three optional listeners set through the setters. Listener fields
 * are read when the tap happens, not at bind time, so a listener set after binding still receives
 * taps, and a null listener makes the tap do nothing.
 */
package cc.velnomex.kymeditation.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import cc.velnomex.kymeditation.bean.community.ReplyInfo;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.interfaces.OnPreviewPhotoListener;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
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

public class ReplyRecyclerAdapter extends KYBaseRecyclerAdapter<ReplyInfo, ReplyRecyclerAdapter.ReplyRecyclerViewHolder> {

    private OnPreviewPhotoListener onPreviewImageListener;
    private OnMenuClickListener listener;
    private OnOperateMoreClickListener onOperateMoreClickListener;

    /**
     * Highlight color for the at-user name, used both by the clickable span's draw state and by
     * the foreground span. It is resolved once at construction instead of on every bind.
     */
    private final int mClickColor;

    public ReplyRecyclerAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
        mClickColor = context.getResources().getColor(R.color.c_FF665EFF);
    }

    @Override
    public ReplyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it to the parent, because the RecyclerView adds
        // it itself.
        ReplyRecyclerViewHolder holder = new ReplyRecyclerViewHolder(mInflater.inflate(R.layout.view_item_reply, parent, false));
        // The icons do not depend on row data, so each holder sets them once here instead of on
        // every bind.
        holder.kyFontPraise.setFontIcon(KYFontEclipse.Icon.ky_icon_light_nor).update();
        holder.kyFontReply.setFontIcon(KYFontEclipse.Icon.ky_icon_reply_nor).update();
        holder.kyFontMore.setFontIcon(KYFontEclipse.Icon.ky_icon_moree).setSizeDp(20, 20).update();
        return holder;
    }

    @Override
    public void onBindViewHolder(ReplyRecyclerViewHolder holder, final int position) {
        // The position is captured by the click listeners below, so they report the index the row
        // had when it was bound.
        final ReplyInfo replyInfo = datas.get(position);
        // Recycled holders may carry state from an earlier row, so the colors are set again on
        // each bind.
        holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.c_78849E));
        holder.mTvUpdateTime.setTextColor(mContext.getResources().getColor(R.color.c_FFB5BCCA));
        UserBean user = replyInfo.getUser();
        // With no user, the name is blanked and any pending or shown avatar load is cleared, so a
        // recycled row doesn't keep the previous author's picture.
        if (user != null) {
            holder.mTvName.setEllipseText(user.getName());
            Glide.with(mContext).load(user.getAvatar()).into(holder.mMaterialCircleImageView);
        } else {
            holder.mTvName.setEllipseText("");
            Glide.with(mContext).clear(holder.mMaterialCircleImageView);
        }
        // The creation time is turned into a relative span measured from now.
        holder.mTvUpdateTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(replyInfo.getCreate_time()));

        //回复内容处理
        setMsg(holder.mTvCommentContent, replyInfo);
        // The praised flag drives the selected state of both the count text and the icon, and it
        // also picks the label. For example, a praised reply with 3 praises reads "亮了 3 ", and an
        // unpraised one reads "点亮 3 ".
        holder.mTxtPriseNum.setSelected(replyInfo.isPraised());
        holder.kyFontPraise.setSelected(replyInfo.isPraised());
        if (replyInfo.isPraised()) {
            holder.mTxtPriseNum.setText(String.format("亮了 %d ", replyInfo.getPraise_count()));
        } else {
            holder.mTxtPriseNum.setText(String.format("点亮 %d ", replyInfo.getPraise_count()));
        }

        // 是否展示内容FrameLayout
        UserBean at_user = replyInfo.getAt_user();
        // The content frame is hidden only when there is no description and no at-user. An at-user
        // alone still shows the "回复 name : " prefix.
        if (StringUtils.isEmpty(replyInfo.getDesc()) && at_user == null) {
            holder.flContent.setVisibility(View.GONE);
        } else {
            holder.flContent.setVisibility(View.VISIBLE);
        }

        //点击点亮
        holder.mLayPraise.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onClickPraise(holder, position);
            }
        });

        //点击回复
        holder.mLayComment.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onClickReply(holder, position);
            }
        });

        // StringUtils.isEmpty is true for both null and "", so either value hides the thumbnail.
        if (StringUtils.isEmpty(replyInfo.getImage())) {
            holder.mIvComment.setVisibility(View.GONE);
        } else {
            holder.mIvComment.setVisibility(View.VISIBLE);
            ImageLoaderV4.getInstance().displayImage(mContext, replyInfo.getImage(), holder.mIvComment);
        }

        // The preview is sent as one-element arrays of the image URL and the thumbnail view, with
        // type 0.
        holder.mIvComment.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onClickPreviewImage(onPreviewImageListener, holder.mIvComment, replyInfo.getImage(), 0);
            }
        });

        // Taps on the row background and on the body text both report onClickBlank with this reply
        // and its bound position.
        holder.llReplyItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    listener.onClickBlank(replyInfo, position);
                }
            }
        });

        holder.mTvCommentContent.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    listener.onClickBlank(replyInfo, position);
                }
            }
        });

        holder.mMaterialCircleImageView.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    listener.onClickAvatar(replyInfo);
                }
            }
        });

        //点击用户
        holder.llUser.setOnClickListener(new KYClickListener() {
            // Taps on the user area report the same onClickAvatar callback as taps on the avatar.
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    listener.onClickAvatar(replyInfo);
                }
            }
        });
        holder.mMaterialCircleImageView.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    listener.onClickAvatar(replyInfo);
                }
            }
        });

        // The overflow button goes to its own listener, separate from OnMenuClickListener.
        holder.mLayOperateMore.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onOperateMoreClickListener != null) {
                    onOperateMoreClickListener.onOperateMoreClick(replyInfo, position);
                }
            }
        });
    }

    /**
     * Builds the body text and installs it with link handling. pos1 and pos2 mark the start and
     * end of the at-user name. For example, if the shortened name is "Amy", then "回复 " gives pos1
     * = 3, the name gives pos2 = 6, and the text continues as " : " plus the description. With no
     * at-user, both stay 0 and the spans cover an empty range.
     */
    public void setMsg(KYRichTextView mentionTextView, ReplyInfo replyInfo) {

        final UserBean user = replyInfo.getAt_user();
        int pos1 = 0;
        int pos2 = 0;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (user != null) {
            builder.append("回复 ");
            pos1 = builder.length();
            if (!StringUtils.isEmpty(user.getName())) {
                // An empty name appends nothing, so pos1 equals pos2 and the clickable span has
                // zero width.
                builder.append(KYStringUtils.getEllipseText(user.getName()));
            }
            pos2 = builder.length();
            builder.append(" : ");

            // The span covers only the name, not "回复 " or " : ". Its draw state applies the
            // highlight color and removes the default link underline.
            builder.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onClickAtUser(user);
                    }
                    // The tap is also passed to the Sensors Data auto-track helper for analytics.
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mClickColor);
                    ds.setUnderlineText(false);
                }

            }, pos1, pos2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!StringUtils.isEmpty(replyInfo.getDesc())) {
            builder.append(replyInfo.getDesc());
        }

        // The whole assembled text is logged at error level on every bind.
        LogUtils.e("builder : " + builder.toString());
        //设置@高亮
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mClickColor);
        // The same [pos1, pos2) range also gets a foreground color span, so the name is colored
        // independently of the clickable span's draw state.
        builder.setSpan(colorSpan, pos1, pos2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mentionTextView.setBuilderContent(builder);
        // LinkMovementMethod is what lets the ClickableSpan receive taps inside the TextView.
        mentionTextView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Nothing happens when no preview listener is set.
     */
    private void onClickPreviewImage(OnPreviewPhotoListener onPreviewImageListener, View view, String image, int type) {
        if (onPreviewImageListener != null) {
            View[] views = new View[1];
            views[0] = view;
            onPreviewImageListener.onPreviewPhoto(new String[]{image}, views, type);
        }
    }

    /**
     * The reply is looked up in datas by position at tap time, not taken from the value captured
     * at bind.
     */
    private void onClickReply(ReplyRecyclerViewHolder holder, int pos) {
        if (listener != null) {
            ReplyInfo replyInfo = datas.get(pos);
            listener.onCLickReply(replyInfo, pos);
        }
    }

    /**
     * Like onClickReply, this reads datas at tap time and passes both the reply and its position.
     */
    private void onClickPraise(ReplyRecyclerViewHolder holder, int pos) {
        if (listener != null) {
            ReplyInfo replyInfo = datas.get(pos);
            listener.onClickPraise(replyInfo, pos);
        }
    }

    /**
     * Caches the child views of view_item_reply, so binding avoids repeated lookups.
     */
    public static class ReplyRecyclerViewHolder extends RecyclerView.ViewHolder {
        //头像
        public MaterialCircleImageView mMaterialCircleImageView;
        //昵称
        public EllipseTextView mTvName;
        //更新时间
        public TextView mTvUpdateTime;
        //图片
        public RoundedImageView mIvComment;
        //回复点亮数量
        public TextView mTxtPriseNum;
        //回复内容
        public KYRichTextView mTvCommentContent;
        //亮了
        public KyFontImageView kyFontPraise;
        //回复评论
        public KyFontImageView kyFontReply;
        //更多
        public FontImageView kyFontMore;
        //点亮布局
        public LinearLayout mLayPraise;
        //回复布局
        public FrameLayout mLayComment;
        //更多布局
        public FrameLayout mLayOperateMore;
        //内容布局
        public FrameLayout flContent;
        //用户布局
        public LinearLayout llUser;
        //回复条目布局
        public LinearLayout llReplyItem;

        /**
         * Each id is resolved once, when the holder is created.
         */
        public ReplyRecyclerViewHolder(View view) {
            super(view);
            mMaterialCircleImageView = view.findViewById(R.id.civ_avatar);
            mTvName = view.findViewById(R.id.tv_name);
            mTvUpdateTime = view.findViewById(R.id.tv_update_time);
            mTxtPriseNum = view.findViewById(R.id.tv_prise_num);
            kyFontReply = view.findViewById(R.id.iv_reply);
            kyFontPraise = view.findViewById(R.id.iv_prise);
            mIvComment = view.findViewById(R.id.iv_article_image);
            mTvCommentContent = view.findViewById(R.id.tv_comment_content);
            llReplyItem = view.findViewById(R.id.ll_reply_item);
            llUser = view.findViewById(R.id.ll_user);
            flContent = view.findViewById(R.id.fl_content);
            mLayComment = view.findViewById(R.id.fl_comment);
            mLayPraise = view.findViewById(R.id.ll_praise);
            kyFontMore = view.findViewById(R.id.font_operate_more);
            mLayOperateMore = view.findViewById(R.id.fl_operate_more);
        }
    }

    /**
     * Replaces the preview listener. Passing null turns off image previews.
     */
    public void setOnPreviewImageListener(OnPreviewPhotoListener onPreviewImageListener) {
        this.onPreviewImageListener = onPreviewImageListener;
    }

    /**
     * A single listener receives reply, praise, blank-area, at-user and avatar taps. Passing null
     * ignores all of them.
     */
    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passing null makes the overflow button do nothing.
     */
    public void setOnOperateMoreClickListener(OnOperateMoreClickListener onOperateMoreClickListener) {
        this.onOperateMoreClickListener = onOperateMoreClickListener;
    }

    /**
     * The pos arguments are the adapter positions captured when the row was bound.
     */
    public interface OnMenuClickListener {
        void onCLickReply(ReplyInfo info, int pos);

        void onClickPraise(ReplyInfo info, int pos);

        void onClickBlank(ReplyInfo info, int pos);

        void onClickAtUser(UserBean userBean);

        void onClickAvatar(ReplyInfo info);

    }

    public interface OnOperateMoreClickListener {
        void onOperateMoreClick(ReplyInfo info, int position);
    }

}
