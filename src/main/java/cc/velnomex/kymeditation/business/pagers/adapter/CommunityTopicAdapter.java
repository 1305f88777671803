/*
 * Fills a RecyclerView from a list of TopicSubject entries and picks one of three row layouts from
 * each entry's type: 0 gives a topic row, 1 a block of hot subjects, and any other value an ad
 * banner. getItemViewType and onCreateViewHolder share that mapping. onBindViewHolder then sends
 * each holder, by its class, to the fill method for its kind. The fill methods copy entry data
 * into views and attach click handlers. Those handlers read the listener fields only when a tap
 * happens, so the setters can be called before or after binding.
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
import cc.velnomex.kymeditation.banners.BannerLayout;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.AdInfo;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.subject.Subject;
import cc.velnomex.kymeditation.bean.subject.TopicSubject;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.interfaces.OnBannerOpeListener;
import cc.velnomex.kymeditation.interfaces.OnPreviewPhotoListener;
import cc.velnomex.kymeditation.interfaces.OnSubjectClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.ImagesLayout;
import cc.velnomex.kymeditation.view.KyFontImageView;
import cc.velnomex.kymeditation.view.RichTextView;
import cc.velnomex.kymeditation.view.TopicView;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.UMUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class CommunityTopicAdapter extends KYBaseRecyclerAdapter<TopicSubject, BaseViewHolder> {
    /**
     * Context used for the analytics events sent when a subject block is bound; it is the same
     * context handed to the base class.
     */
    private final Context cxt;
    private final boolean bannerRefresh = true;
    private OnUserClickListener onUserClickListener;
    private OnHotSubjectClickListener onHotSubjectClickListener;
    private OnItemClickListener onItemClickListener;
    private OnBannerOpeListener onBannerOpeListener;
    private OnCircleClickListener onCircleClickListener;
    private OnPreviewPhotoListener onPreviewImageListener;
    private OnSubjectClickListener onSubjectClickListener;

    public CommunityTopicAdapter(Context context) {
        super(context);
        this.cxt = context;
    }

    /**
     * A null entry maps to 0, so it gets a topic row holder, and onSetTopicData returns early for
     * it. Any other entry reports its own type, so a type such as 2 or -1 ends up in the ad branch
     * of onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        TopicSubject topicSubject = datas.get(position);
        if (topicSubject == null) {
            return 0;
        }
        return topicSubject.getType();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseViewHolder holder = null;
        // These cases must match the values getItemViewType returns; every value other than 0 and
        // 1 is logged and given the ad layout.
        switch (viewType) {
            case 0:
                holder = new HomeTopicViewHolder(mInflater.inflate(R.layout.view_item_union_topic, viewGroup, false));
                break;
            case 1:
                holder = new TalkViewHolder(mInflater.inflate(R.layout.view_item_talk, viewGroup, false));
                break;
            default:
                LogUtils.e("onCreateViewHolder >> AdsViewHolder " + viewType);
                holder = new AdsViewHolder(mInflater.inflate(R.layout.view_item_web_ads, viewGroup, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binding dispatches on the holder's class rather than the view type, so the fill method
        // always matches the layout that was actually inflated.
        TopicSubject topicSubject = datas.get(position);

        if (holder instanceof HomeTopicViewHolder) {
            onSetTopicData((HomeTopicViewHolder) holder, topicSubject);
        } else if (holder instanceof TalkViewHolder) {
            onSetTalkData((TalkViewHolder) holder, topicSubject);
        } else if (holder instanceof AdsViewHolder) {
            // An ad row can only come from a non-null entry, since a null entry maps to type 0, so
            // getAdInfo is not reached with a null entry here.
            AdInfo adInfo = topicSubject.getAdInfo();
            onSetBannerData((AdsViewHolder) holder, position, adInfo);
        }
    }


    /**
     * Hands the ad data to the banner, then reports the adapter position on every bind, so a row
     * that scrolls back into view reports its position again.
     */
    private void onSetBannerData(AdsViewHolder holder, int position, AdInfo adInfo) {
        holder.bannerLayout.setAdsInfo(adInfo);
        if (onBannerOpeListener != null) {
            onBannerOpeListener.onPos(position);
        }
    }

    /**
     * Only a subject entry sets data and sends the analytics event, and the event fires again on
     * each bind. For other entries the holder keeps whatever an earlier bind put in it.
     */
    private void onSetTalkData(TalkViewHolder holder, TopicSubject topicSubject) {
        boolean isSubject = topicSubject.isSubject();
        if (isSubject) {
            UMUtils.onEvent(cxt, UMParams.v1_clk_com_rec_themeblock);
            List<Subject> subject = topicSubject.getSubject();
            holder.mTopicView.setData(subject);
            // The listener is replaced on each bind and reads onHotSubjectClickListener when
            // clicked, so it forwards to whichever listener is set at that moment.
            holder.mTopicView.setOnTopicViewListener(new TopicView.OnTopicViewListener() {
                @Override
                public void onClickHotSubject(Subject subject1) {
                    if (onHotSubjectClickListener != null) {
                        onHotSubjectClickListener.onHotSubjectClick(subject1);
                    }
                }

                @Override
                public void onClickMoreTalk() {
                    if (onHotSubjectClickListener != null) {
                        onHotSubjectClickListener.onMoreSubjectClick();
                    }
                }
            });
        }
    }

    private void onSetTopicData(HomeTopicViewHolder holder, TopicSubject topicSubject) {
        // A null entry is given a topic row holder, so it is skipped here. The topic itself is
        // read without a null check; a topic row expects its entry to carry one.
        if (topicSubject == null) {
            return;
        }
        Topic topic = topicSubject.getTopic();
        Group group = topic.getGroup();
        UserBean user = topic.getUser();

        // With no group the name is hidden, so a recycled row does not show the group of an
        // earlier topic.
        if (group != null) {
            holder.mTvGroupName.setEllipseText(group.getTitle());
            holder.mTvGroupName.setVisibility(View.VISIBLE);
        } else {
            holder.mTvGroupName.setVisibility(View.GONE);
        }

        // With no user the image loader is given a null URL and the placeholder avatar, and the
        // name is cleared. The user click handlers below still pass that null user on.
        if (user != null) {
            String avatar = KYStringUtils.getAvatarUrl(user.getAvatar());
            ImageLoaderV4.getInstance().displayCircleImage(mContext, avatar, holder.mCirCircle, R.mipmap.icon_avatar_null);
            holder.mTvUserName.setEllipseText(user.getName());
        } else {
            ImageLoaderV4.getInstance().displayCircleImage(mContext, null, holder.mCirCircle, R.mipmap.icon_avatar_null);
            holder.mTvUserName.setEllipseText("");
        }
        // The subject is read without a null check once isSubjectShow is true. Its title is
        // wrapped in hashes, so "Sleep" shows as "#Sleep#". The click handler is attached only in
        // this branch, and the hidden view keeps its old one while GONE.
        if (topic.isSubjectShow()){
            Subject subject = topic.getSubject();
            String subjectTitle = String.format("#%s#", subject.getTitle());
            holder.mSubjectTitle.setText(subjectTitle);
            holder.mSubjectTitle.setVisibility(View.VISIBLE);
            holder.mSubjectTitle.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if (onSubjectClickListener != null) {
                        onSubjectClickListener.onSubejctClick(subject.getId(), subject.getTitle());
                    }
                }
            });
        }else {
            holder.mSubjectTitle.setVisibility(View.GONE);
        }
        if (topic.isShowTitle()){
            holder.mTvTopicTitle
                    .setTags(topic.getTags())
                    .setTop(false).isBlankShow(false)
                    .setTopicTitle(topic.getTitle())
                    .update();
            holder.mTvTopicTitle.setVisibility(View.VISIBLE);
        }else {
            holder.mTvTopicTitle.setVisibility(View.GONE);
        }

        // create_time is passed to a converter that counts seconds up to now, so it is treated as
        // a time in seconds.
        holder.mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(topic.getCreate_time()));
        List<String> images = topic.getImages();
        // The image grid is shown and filled only for a non-empty list. Both branches set
        // visibility, so a recycled row never keeps an earlier grid.
        if (!CollectionUtil.isEmpty(images)) {
            holder.mImagesLayout.setVisibility(View.VISIBLE);
            holder.mImagesLayout.setImages(images);
        } else {
            holder.mImagesLayout.setVisibility(View.GONE);
        }

        holder.mTvTopicContent
                .isBlankShow(false)
                .setTopicTitle(topic.getDesc())
                .update();

        // Counts are turned into strings first, because TextView.setText with an int would treat
        // the number as a string resource id; a reply count of 12 shows "12".
        holder.tvReplyNum.setText(String.valueOf(topic.getReply_count()));
        holder.tvPraiseNum.setText(String.valueOf(topic.getPraise_count()));

        // The tap goes to onItemClickListener first and then to the analytics helper with the
        // tapped view.
        holder.mLayItems.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(topic);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The avatar, time and user name all send the same captured user, possibly null, to
        // onUserClickListener.
        holder.mCirCircle.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onUserClickListener != null) {
                    onUserClickListener.onUserClick(user);
                }
            }
        });

        holder.mTvTime.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onUserClickListener != null) {
                    onUserClickListener.onUserClick(user);
                }
            }
        });

        holder.mTvUserName.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onUserClickListener != null) {
                    onUserClickListener.onUserClick(user);
                }
            }
        });

        // Taps in the image grid pass the image list, the views and the tapped index straight to
        // the preview listener.
        holder.mImagesLayout.setOnPhotoClickListener((images1, views, index) -> {
            if (onPreviewImageListener != null) {
                onPreviewImageListener.onPreviewPhoto(images1, views, index);
            }
        });

        // A tap on the group name passes the whole topic, not just its group.
        holder.mTvGroupName.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onCircleClickListener != null) {
                    onCircleClickListener.onCircleClick(topic);
                }
            }
        });


    }

    /**
     * Setters only store the listener; a null value makes the matching taps do nothing.
     */
    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.onUserClickListener = onUserClickListener;
    }

    public void setOnHotSubjectClickListener(OnHotSubjectClickListener onHotSubjectClickListener) {
        this.onHotSubjectClickListener = onHotSubjectClickListener;
    }

    public void setOnBannerOpeListener(OnBannerOpeListener onBannerOpeListener) {
        this.onBannerOpeListener = onBannerOpeListener;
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
     * Receives the topic's user, which is null when the topic has none.
     */
    public interface OnUserClickListener {
        void onUserClick(UserBean user);
    }

    public interface OnCircleClickListener {
        void onCircleClick(Topic topic);
    }

    public interface OnItemClickListener {
        void onItemClick(Topic topic);
    }

    /**
     * Both callbacks come from the subject block: one for a tapped subject and one for its "more"
     * action.
     */
    public interface OnHotSubjectClickListener {
        void onHotSubjectClick(Subject subject);

        void onMoreSubjectClick();
    }

    /**
     * Finds every view once, when the holder is created. Binding then only writes data into these
     * fields.
     */
    public static class HomeTopicViewHolder extends BaseViewHolder {
        public RoundedImageView mCirCircle;
        public EllipseTextView mTvGroupName;
        public ImagesLayout mImagesLayout;
        public AppCompatTextView mSubjectTitle;
        public EllipseTextView mTvUserName;
        public AppCompatTextView mTvTime;
        public RichTextView mTvTopicTitle;
        public ConstraintLayout mLayItems;
        public RichTextView mTvTopicContent;

        //reply
        public LinearLayout mLayComment;
        public LinearLayout mLayPraise;

        public TextView tvReplyNum;
        public TextView tvPraiseNum;
        public KyFontImageView kyFontReply;
        public KyFontImageView kyFontPraise;


        public HomeTopicViewHolder(View itemView) {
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

            //comment
            mLayComment = itemView.findViewById(R.id.ll_reply);
            mLayPraise = itemView.findViewById(R.id.ll_praise);
            tvReplyNum = itemView.findViewById(R.id.tv_reply_num);
            tvPraiseNum = itemView.findViewById(R.id.tv_praise_num);
            kyFontReply = itemView.findViewById(R.id.iv_font_reply);
            kyFontPraise = itemView.findViewById(R.id.iv_praise);
            // The reply and praise icons are the same on every topic row, so they are set up here
            // once rather than on each bind.
            kyFontReply.setFontIcon(KYFontEclipse.Icon.ky_icon_reply_nor_surface).setSizeDp(15, 15).update();
            kyFontPraise.setFontIcon(KYFontEclipse.Icon.ky_icon_fabulous_nor_sur).setSizeDp(15, 15).update();
        }
    }

    public static class TalkViewHolder extends BaseViewHolder {
        /**
         * Package-private so the outer adapter can fill it in onSetTalkData.
         */
        TopicView mTopicView;

        public TalkViewHolder(View itemView) {
            super(itemView);
            mTopicView = itemView.findViewById(R.id.topic_view);
        }
    }

    public static class AdsViewHolder extends BaseViewHolder {
        /**
         * Receives the entry's AdInfo on each bind of an ad row.
         */
        BannerLayout bannerLayout;

        public AdsViewHolder(View itemView) {
            super(itemView);
            bannerLayout = itemView.findViewById(R.id.banner_layout);
        }
    }
}
