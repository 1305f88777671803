/*
 * Renders topic posts as cards showing author, reply time, optional images, a rich title with tags
 * and top flag, and reply and praise counts. onCreateViewHolder sets up the reply and praise icons
 * once per holder. onBindViewHolder fills everything that depends on the topic at that position in
 * the inherited datas. A tap on the card or on any image passes the Topic to the
 * OnItemClickListener, and the last card's bottom margin is dropped so the list ends flush.
 */
package cc.velnomex.kymeditation.business.community_new.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.ImagesLayout;
import cc.velnomex.kymeditation.view.KyFontImageView;
import cc.velnomex.kymeditation.view.RichTextView;
import cc.velnomex.kymeditation.widgets.MaterialCircleImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

import java.util.List;

public class TopicListAdapter extends KYBaseRecyclerAdapter<Topic, TopicListAdapter.TopicListViewHolder> {

    private OnPreviewImageListener onPreviewImageListener;

    private OnItemClickListener onItemClickListener;


    public TopicListAdapter(Context context) {
        super(context);
    }


    @Override
    public TopicListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_group_topic_list, parent, false);
        TopicListViewHolder holder = new TopicListViewHolder(view);

        // These icons are the same for every topic, so they are configured once per inflated
        // holder instead of on each bind: reply at 12 by 12dp and praise at 13 by 13dp.
        holder.kyFontReply.setFontIcon(KYFontEclipse.Icon.ky_icon_reply_nor_surface)
                .setSizeDp(12, 12)
                .update();

        holder.kyFontPraise.setFontIcon(KYFontEclipse.Icon.ky_icon_fabulous_nor_sur)
                .setSizeDp(13, 13).update();

        return holder;
    }

    @Override
    public void onBindViewHolder(TopicListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final Topic topic = datas.get(position);
        UserBean user = topic.getUser();
        // Name and avatar are only set when the topic has a user. With no user, those views are
        // cleared so a recycled holder does not show an earlier topic's author.
        if (user != null) {
            holder.mTvGroupName.setEllipseText(user.getName());
            String url =  KYStringUtils.getAvatarUrl(user.getAvatar());
            ImageLoaderV4.getInstance().displayImage(mContext, url, holder.mMaterialCircleImageView);
        } else {
            holder.mTvGroupName.setEllipseText("");
            holder.mMaterialCircleImageView.setImageDrawable(null);
        }
        // TimeUtils formats the reply time relative to the current time.
        holder.mTvUpdateTime.setText(TimeUtils
                .getFriendlyTimeSpanByNowSeconds(topic.getReply_time()));
        List<String> images = topic.getImages();

        // The images block is shown with the list when CollectionUtil reports it non-empty;
        // otherwise it is set to GONE so it takes no space. Both branches set visibility, so a
        // recycled holder never keeps the previous topic's state.
        if (!CollectionUtil.isEmpty(images)) {
            holder.mImagesLayout.setVisibility(View.VISIBLE);
            holder.mImagesLayout.setImages(images);
        } else {
            holder.mImagesLayout.setVisibility(View.GONE);
        }

        // The title view takes tags, top flag and title text through chained setters, and update
        // is called once all three are set.
        holder.mTvTopicTitle.setTags(topic.getTags())
                .setTop(topic.isTop()).setTopicTitle(topic.getTitle()).update();
        // Counts go through String.valueOf because setText given an int would treat it as a string
        // resource id.
        holder.tvReplyNum.setText(String.valueOf(topic.getReply_count()));
        holder.tvPraiseNum.setText(String.valueOf(topic.getPraise_count()));
        holder.mLayItems.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(topic);
                }
            }
        });
        // Tapping an image opens the topic as well
        holder.mImagesLayout.setOnImageClickListener((imageList, index) -> {
            if ( onItemClickListener != null ) {
                onItemClickListener.onItemClick( topic );
            }
        });

        // The cast requires ll_items to sit in a LinearLayout. With 5 topics, positions 0 to 3 get
        // a 10dp bottom margin and position 4, the last, gets 0. Both branches write the margin,
        // so a holder moved away from the end of the list gets its gap back.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mLayItems.getLayoutParams();
        if ( position == datas.size() - 1  ) {
            layoutParams.bottomMargin = 0;
        }else {
            layoutParams.bottomMargin = SizeUtils.dp2px ( 10 );
        }
    }


    public void setOnPreviewImageListener(OnPreviewImageListener onPreviewImageListener) {
        this.onPreviewImageListener = onPreviewImageListener;
    }


    /**
     * Holds every view of a topic card, each looked up once when the holder is created.
     */
    public static class TopicListViewHolder extends RecyclerView.ViewHolder {

        public MaterialCircleImageView mMaterialCircleImageView;

        public EllipseTextView mTvGroupName;

        public AppCompatTextView mTvUpdateTime;

        public ImagesLayout mImagesLayout;

        public RichTextView mTvTopicTitle;

        public LinearLayout mLayItems;

        public LinearLayout mLayTopicTitle;

        public LinearLayout mLayComment;

        public LinearLayout mLayPraise;

        public TextView tvReplyNum;

        public TextView tvPraiseNum;

        public KyFontImageView kyFontReply, kyFontPraise;

        public TopicListViewHolder(View itemView) {
            super(itemView);
            this.mMaterialCircleImageView = itemView.findViewById(R.id.civ_avatar);
            this.mTvGroupName = itemView.findViewById(R.id.tv_group_name);
            this.mImagesLayout = itemView.findViewById(R.id.images_layout);
            this.mTvUpdateTime = itemView.findViewById(R.id.tv_time);
            this.mTvTopicTitle = itemView.findViewById(R.id.tv_topic_title);
            this.mLayItems = itemView.findViewById(R.id.ll_items);
            this.mLayTopicTitle = itemView.findViewById(R.id.ll_topic_title);
            this.mLayComment = itemView.findViewById(R.id.ll_reply);
            this.mLayPraise = itemView.findViewById(R.id.ll_praise);

            tvReplyNum = itemView.findViewById(R.id.tv_reply_num);
            tvPraiseNum = itemView.findViewById(R.id.tv_praise_num);
            kyFontReply = itemView.findViewById(R.id.iv_font_reply);
            kyFontPraise = itemView.findViewById(R.id.iv_praise);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Receives the topic of the tapped card or image.
     */
    public interface OnItemClickListener {
        void onItemClick(Topic mHomeTopicListBean);
    }

    public interface OnPreviewImageListener {
        void onPreviewImage(List<String> imgUrls, int positon);
    }
}
