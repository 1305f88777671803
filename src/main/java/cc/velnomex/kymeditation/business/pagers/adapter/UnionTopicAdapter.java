/*
 * Renders a list of Topic items as RecyclerView rows in two layouts: a news row for topics whose
 * isNews() is true, and a regular topic row for all others. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout into its holder, and onBindViewHolder routes by
 * holder class to onSetNewsData or onSetTopicData. Callers set display flags and up to five
 * optional listeners through setters. Binding reads the flags when a row is bound, while each
 * click handler reads the listener field when the click happens, so a listener set after binding
 * is still used.
 */
package cc.velnomex.kymeditation.business.pagers.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.subject.Subject;
import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.interfaces.OnPreviewPhotoListener;
import cc.velnomex.kymeditation.interfaces.OnSubjectClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.ImagesLayout;
import cc.velnomex.kymeditation.view.KyFontImageView;
import cc.velnomex.kymeditation.view.RichTextView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Items come from the inherited datas list and layouts are inflated with the inherited mInflater
 * and mContext.
 */
public class UnionTopicAdapter extends KYBaseRecyclerAdapter<Topic, BaseViewHolder> {
    private OnUserClickListener onUserClickListener;
    private OnItemClickListener onItemClickListener;
    private OnPreviewPhotoListener onPreviewImageListener;
    private OnCircleClickListener onCircleClickListener;
    private OnSubjectClickListener onSubjectClickListener;
    /**
     * Controls only the top marker inside the title. A topic with isTop() true still shows its
     * title when this is false, just without the marker.
     */
    private boolean isShowTop = false;
    /**
     * Applies only to regular topic rows, because news rows never show a group name.
     */
    private boolean isShowCircle = true;
    /**
     * Used together with the topic's own isSubjectShow(), so the subject label appears only when
     * both are true.
     */
    private boolean isShowSubject = true;
    /**
     * When false, binding does not attach the avatar, name and time click handlers.
     */
    private boolean isUserClickEnable = true;

    public UnionTopicAdapter(Context context) {
        super(context);
    }

    public boolean isShowSubject() {
        return isShowSubject;
    }

    /**
     * None of the flag setters triggers a redraw, so rows that are already bound keep their old
     * look until they are bound again.
     */
    public void setShowSubject(boolean showSubject) {
        isShowSubject = showSubject;
    }

    public void setShowTopTag(boolean showTop) {
        isShowTop = showTop;
    }

    public void setShowCirce(boolean showCirce) {
        isShowCircle = showCirce;
    }

    public boolean isShowCircle() {
        return isShowCircle;
    }

    public boolean isUserClickEnable() {
        return isUserClickEnable;
    }

    public void setUserClickEnable(boolean userClickEnable) {
        isUserClickEnable = userClickEnable;
    }

    /**
     * The returned values must match the cases in onCreateViewHolder. For example, a news topic at
     * position 3 yields 4 and gets a NewsViewHolder, while any other topic yields 0.
     */
    @Override
    public int getItemViewType(int position) {
        Topic topic = datas.get(position);
        if (topic.isNews()) {
            return 4;
        } else {
            return 0;
        }
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than 4 or 0, and getItemViewType returns nothing
        // else.
        BaseViewHolder baseViewHolder = null;
        switch (viewType) {
            case 4:
                baseViewHolder = new NewsViewHolder(mInflater.inflate(R.layout.view_item_mine_news, parent, false));
                break;

            case 0:
                baseViewHolder = new UnionTopicViewHolder(mInflater.inflate(R.layout.view_item_union_topic, parent, false));
                break;
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Dispatch goes by the holder's class, so the holder created for the view type decides
        // which binder fills it.
        Topic topic = datas.get(position);
        if (holder instanceof UnionTopicViewHolder) {
            onSetTopicData(topic, (UnionTopicViewHolder) holder);
        } else if (holder instanceof NewsViewHolder) {
            onSetNewsData(topic, (NewsViewHolder) holder, position);
        }
    }

    /**
     * Fills a news row with the author, relative time, an optional title, read and reply counts,
     * and an optional cover image, then wires the row, image and author click handlers.
     */
    private void onSetNewsData(Topic topic, NewsViewHolder holder, int position) {
        UserBean user = topic.getUser();
        // The placeholder avatar and empty name are set explicitly in the else branch, so a
        // recycled holder does not keep the previous topic's author.
        if (user != null) {
            String avatar = KYStringUtils.getAvatarUrl(user.getAvatar());
            ImageLoaderV4.getInstance().displayCircleImage(mContext, avatar, holder.mCirCircle, R.mipmap.icon_avatar_null);
            holder.mTvUserName.setEllipseText(user.getName());
        } else {
            holder.mCirCircle.setImageResource(R.mipmap.icon_avatar_null);
            holder.mTvUserName.setEllipseText("");
        }
        holder.mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(topic.getCreate_time()));
        // The title shows when the topic asks for it or is pinned. With isTop() true,
        // isShowTitle() false and isShowTop false, the title is visible but has no top marker.
        if (topic.isShowTitle() || topic.isTop()) {
            // The builder calls configure the RichTextView, and update() applies them.
            // isBlankShow(false) is passed the same way in both row types.
            holder.mTvTopicTitle.isBlankShow(false).setTags(topic.getTags()).setTop(topic.isTop() && isShowTop).setTopicTitle(topic.getTitle()).update();
            holder.mTvTopicTitle.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTopicTitle.setVisibility(View.GONE);
        }
        // Both counts go through getSubjectScanNum before being joined into one label for reads
        // and comments.
        String formatDesc = String.format("%s阅读 · %s评论", KYStringUtils.getSubjectScanNum(topic.getRead_count()), KYStringUtils.getSubjectScanNum(topic.getReply_count()));
        holder.mTvReadNum.setText(formatDesc);
        // A click anywhere on the row passes the whole topic to the item listener, if one is set
        // at click time.
        holder.mLayItems.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(topic);
                }
            }
        });
        // Without an image the view becomes INVISIBLE rather than GONE, so it keeps its layout
        // space.
        if (!StringUtils.isEmpty(topic.getImage())) {
            ImageLoaderV4.getInstance().displayImage(mContext, topic.getImage(), holder.mCivNews);
            holder.mCivNews.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    // The single image and its view are wrapped as one-element arrays, and preview
                    // opens at index 0.
                    String[] stringArray = PreviewHelper.toStringArray(topic.getImage());
                    View[] viewArray = PreviewHelper.toViewArray(holder.mCivNews);
                    if (onPreviewImageListener != null) {
                        onPreviewImageListener.onPreviewPhoto(stringArray, viewArray, 0);
                    }
                }
            });
            holder.mCivNews.setVisibility(View.VISIBLE);
        } else {
            holder.mCivNews.setVisibility(View.INVISIBLE);
        }
        // Avatar, name and time all report the same user to one callback. The user may be null
        // here and is passed on as is.
        if (isUserClickEnable) {
            holder.mCirCircle.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    if (onUserClickListener != null) {
                        onUserClickListener.onUserClick(user);
                    }
                }
            });
            holder.mTvUserName.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    if (onUserClickListener != null) {
                        onUserClickListener.onUserClick(user);
                    }
                }
            });
            holder.mTvTime.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    if (onUserClickListener != null) {
                        onUserClickListener.onUserClick(user);
                    }
                }
            });
        }
    }

    /**
     * Fills a regular topic row with the group, author, subject label, time, image grid, title,
     * content and counts, then wires every click target.
     */
    private void onSetTopicData(Topic topic, UnionTopicViewHolder holder) {
        UserBean user = topic.getUser();
        Group group = topic.getGroup();
        // The group name is shown only when the topic has a group and circle display is enabled.
        if (group != null && isShowCircle()) {
            holder.mTvGroupName.setEllipseText(group.getTitle());
            holder.mTvGroupName.setVisibility(View.VISIBLE);
        } else {
            holder.mTvGroupName.setVisibility(View.GONE);
        }
        if (user != null) {
            String icon = KYStringUtils.getAvatarUrl(user.getAvatar());
            ImageLoaderV4.getInstance().displayCircleImage(mContext, icon, holder.mCirCircle, R.mipmap.icon_avatar_null);
            holder.mTvUserName.setEllipseText(user.getName());
        } else {
            holder.mCirCircle.setImageResource(R.mipmap.icon_avatar_null);
            holder.mTvUserName.setEllipseText("");
        }
        // Relies on getSubject() being non-null whenever isSubjectShow() is true, since subject is
        // dereferenced without a check.
        if (topic.isSubjectShow() && isShowSubject()) {
            Subject subject = topic.getSubject();
            // The subject title is wrapped in hash marks, so "Sleep" displays as "#Sleep#".
            holder.mSubjectTitle.setText(String.format("#%s#", subject.getTitle()));
            holder.mSubjectTitle.setVisibility(View.VISIBLE);
            holder.mSubjectTitle.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    if (onSubjectClickListener != null) {
                        // The subject's id and title are captured at bind time and passed on when
                        // the label is clicked.
                        onSubjectClickListener.onSubejctClick(subject.getId(), subject.getTitle());
                    }
                }
            });
        } else {
            holder.mSubjectTitle.setVisibility(View.GONE);
        }
        holder.mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(topic.getCreate_time()));
        List<String> images = topic.getImages();
        // The image grid is shown and filled only when the topic has images, and is collapsed with
        // GONE otherwise.
        if (!CollectionUtil.isEmpty(images)) {
            holder.mImagesLayout.setVisibility(View.VISIBLE);
            holder.mImagesLayout.setImages(images);
        } else {
            holder.mImagesLayout.setVisibility(View.GONE);
        }
        if (topic.isShowTitle() || topic.isTop()) {
            holder.mTvTopicTitle.isBlankShow(false).setTags(topic.getTags()).setTop(topic.isTop() && isShowTop).setTopicTitle(topic.getTitle()).update();
            holder.mTvTopicTitle.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTopicTitle.setVisibility(View.GONE);
        }
        // The description reuses the RichTextView builder through setTopicTitle, but without tags
        // or a top marker.
        holder.mTvTopicContent.isBlankShow(false).setTopicTitle(topic.getDesc()).update();
        // Reply and praise counts are shown as raw numbers, unlike the news row, which formats
        // them with getSubjectScanNum.
        holder.tvReplyNum.setText(String.valueOf(topic.getReply_count()));
        holder.tvPraiseNum.setText(String.valueOf(topic.getPraise_count()));

        // Unlike the other handlers, this is a plain lambda. After the listener runs, it reports
        // the click to Sensors analytics through trackViewOnClick.
        holder.mLayItems.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(topic);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        if (isUserClickEnable) {
            holder.mCirCircle.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    if (onUserClickListener != null) {
                        onUserClickListener.onUserClick(user);
                    }
                }
            });
            holder.mTvUserName.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    if (onUserClickListener != null) {
                        onUserClickListener.onUserClick(user);
                    }
                }
            });
            holder.mTvTime.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    if (onUserClickListener != null) {
                        onUserClickListener.onUserClick(user);
                    }
                }
            });
        }

        // ImagesLayout supplies the URLs, the views and the tapped index, and these are forwarded
        // unchanged to the preview listener.
        holder.mImagesLayout.setOnPhotoClickListener((urls, needPositions, position) -> {
            if (onPreviewImageListener != null) {
                onPreviewImageListener.onPreviewPhoto(urls, needPositions, position);
            }
        });
        // The group name's click handler is attached even when the label is hidden, and it passes
        // the whole topic rather than the group.
        holder.mTvGroupName.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onCircleClickListener != null) {
                    onCircleClickListener.onCircleClick(topic);
                }
            }
        });
    }

    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.onUserClickListener = onUserClickListener;
    }

    public void setOnCircleClickListener(OnCircleClickListener onCircleClickListener) {
        this.onCircleClickListener = onCircleClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnPreviewImageListener(OnPreviewPhotoListener onPreviewImageListener) {
        this.onPreviewImageListener = onPreviewImageListener;
    }

    public void setOnSubjectClickListener(OnSubjectClickListener onSubjectClickListener) {
        this.onSubjectClickListener = onSubjectClickListener;
    }

    /**
     * Holds the views of view_item_union_topic, looked up once when the holder is created so
     * binding does no further lookups.
     */
    public static class UnionTopicViewHolder extends BaseViewHolder {
        public ConstraintLayout mLayItems;
        public LinearLayout mLayComment;
        public LinearLayout mLayPraise;
        public RoundedImageView mCirCircle;
        public EllipseTextView mTvUserName;
        public EllipseTextView mTvGroupName;
        public AppCompatTextView mTvTime;
        public RichTextView mTvTopicTitle;
        public RichTextView mTvTopicContent;
        public TextView tvReplyNum;
        public TextView tvPraiseNum;
        public KyFontImageView kyFontReply;
        public KyFontImageView kyFontPraise;
        public ImagesLayout mImagesLayout;
        public AppCompatTextView mSubjectTitle;

        public UnionTopicViewHolder(View itemView) {
            super(itemView);
            mSubjectTitle = itemView.findViewById(R.id.tv_talk_title);
            mCirCircle = itemView.findViewById(R.id.civ_avatar);
            mTvGroupName = itemView.findViewById(R.id.tv_group_name);
            mImagesLayout = itemView.findViewById(R.id.images_layout);
            mTvUserName = itemView.findViewById(R.id.tv_user_name);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvTopicTitle = itemView.findViewById(R.id.tv_topic_title);
            mTvTopicContent = itemView.findViewById(R.id.tv_topic_content);
            mLayItems = itemView.findViewById(R.id.cl_items);
            mLayComment = itemView.findViewById(R.id.ll_reply);
            mLayPraise = itemView.findViewById(R.id.ll_praise);
            tvReplyNum = itemView.findViewById(R.id.tv_reply_num);
            tvPraiseNum = itemView.findViewById(R.id.tv_praise_num);
            kyFontReply = itemView.findViewById(R.id.iv_font_reply);
            kyFontPraise = itemView.findViewById(R.id.iv_praise);
            // The reply and praise icons are font glyphs sized to 15 by 15 dp. They are set once
            // here because they do not change from item to item.
            kyFontReply.setFontIcon(KYFontEclipse.Icon.ky_icon_reply_nor_surface).setSizeDp(15, 15).update();
            kyFontPraise.setFontIcon(KYFontEclipse.Icon.ky_icon_fabulous_nor_sur).setSizeDp(15, 15).update();
        }
    }

    /**
     * Holds the views of view_item_mine_news. Its IDs overlap with the topic layout, but it adds
     * the cover image and read-count label.
     */
    public static class NewsViewHolder extends BaseViewHolder {
        public ConstraintLayout mLayItems;
        public RoundedImageView mCirCircle;
        public EllipseTextView mTvUserName;
        public AppCompatTextView mTvTime;
        public RichTextView mTvTopicTitle;
        public AppCompatTextView mTvReadNum;
        public RoundedImageView mCivNews;

        public NewsViewHolder(View itemView) {
            super(itemView);
            mLayItems = itemView.findViewById(R.id.cl_items);
            mCirCircle = itemView.findViewById(R.id.civ_avatar);
            mCivNews = itemView.findViewById(R.id.riv_news);
            mTvUserName = itemView.findViewById(R.id.tv_user_name);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvReadNum = itemView.findViewById(R.id.tv_read_num);
            mTvTopicTitle = itemView.findViewById(R.id.tv_topic_title);
        }
    }

    /**
     * Receives the bound topic when the whole row is clicked, in both row types.
     */
    public interface OnItemClickListener {
        void onItemClick(Topic topic);
    }

    /**
     * Receives the author, which may be null, when the avatar, name or time is clicked while user
     * clicks are enabled.
     */
    public interface OnUserClickListener {
        void onUserClick(UserBean user);
    }

    /**
     * Receives the topic, not just its group, when the group name on a regular topic row is
     * clicked.
     */
    public interface OnCircleClickListener {
        void onCircleClick(Topic topic);
    }
}
