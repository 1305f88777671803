/*
 * Binds SearchItem entries to community topic rows. onCreateViewHolder inflates
 * view_item_search_community and sets the reply and praise font icons once per holder.
 * onBindViewHolder delegates to onSetItemData, which reads the item's TopicDetailModel and fills
 * the title, praise and reply counts, group name and avatar, and an optional topic image. A row
 * click passes the topic to the listener from setOnItemClickListener and is then reported to the
 * SensorsData auto-track helper.
 */
package cc.velnomex.kymeditation.business.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.search.SearchItem;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.KyFontImageView;
import cc.velnomex.kymeditation.view.RichTextView;
import cc.velnomex.kymeditation.widgets.MaterialCircleImageView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.lang3.StringUtils;

/**
 * 社群Adapter
 */
public class SearchCommunityAdapter extends KYBaseRecyclerAdapter<SearchItem, SearchCommunityAdapter.SearchCommunityViewHolder> {

    private final int mClickColor = Color.parseColor("#4C7FFF");
    /**
     * Read inside each row's click lambda at click time, so it applies to rows bound before it was
     * set.
     */
    private OnItemClickListener onItemClickListener;

    public SearchCommunityAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SearchCommunityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        SearchCommunityViewHolder itemHolder = new SearchCommunityViewHolder(mInflater.inflate(R.layout.view_item_search_community, viewGroup, false));
        // The icons depend on nothing in the item, so they are configured here once rather than on
        // every bind: the reply icon at 12 by 12 dp, and the praise icon at 13 by 13 dp with one
        // glyph for the normal state and another for the selected state.
        itemHolder.kyFontReply.setFontIcon(KYFontApp.Icon.ky_chat).setSizeDp(12, 12).update();
        itemHolder.kyFontPraise.setFontIconNormal(KYFontApp.Icon.ky_thumb_up).setFontIconSelected(KYFontApp.Icon.ky_xingzhuang).setSizeDp(13, 13).update();
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchCommunityViewHolder holder, int position) {
        onSetItemData(holder, datas.get(position), position);
    }

    /**
     * Items that are null are skipped, and none of the row's views are set. Items that carry no
     * topic get a cleared row with no click action.
     */
    private void onSetItemData(SearchCommunityViewHolder holder, SearchItem item, int position) {
        if (item == null) {
            return;
        }
        TopicDetailModel topicDetailModel = item.getTopic();
        // Every field that the full path sets is reset here, because holders are recycled and
        // would otherwise keep the previous topic's text, image and click handler.
        if (topicDetailModel == null) {
            holder.mTvTopicTitle.setText("");
            holder.tvPraiseNum.setText("");
            holder.tvReplyNum.setText("");
            holder.mTvGroupName.setText("");
            holder.mMaterialCircleImageView.setImageResource(R.mipmap.icon_avatar_null);
            holder.mLayTopicImg.setVisibility(View.GONE);
            holder.mLayItems.setOnClickListener(null);
            return;
        }
        holder.mTvTopicTitle.setText(topicDetailModel.getTitle());
        // The counts are shown as plain decimal numbers through String.valueOf, with no
        // shortening.
        holder.tvPraiseNum.setText(String.valueOf(topicDetailModel.getPraise_count()));
        holder.tvReplyNum.setText(String.valueOf(topicDetailModel.getReply_count()));

        // Without a group, the name is cleared and the avatar shows the placeholder.
        // icon_avatar_null is the placeholder passed to the loader.
        Group group = topicDetailModel.getGroup();
        if (group != null) {
            holder.mTvGroupName.setText(group.getTitle());
            ImageLoaderV4.getInstance().displayCircleImage(mContext, group.getCommend_img(), holder.mMaterialCircleImageView, R.mipmap.icon_avatar_null);
        } else {
            holder.mTvGroupName.setText("");
            holder.mMaterialCircleImageView.setImageResource(R.mipmap.icon_avatar_null);
        }
        // A null or empty image string, as tested by StringUtils.isEmpty, hides the image frame;
        // visibility is set in both branches so a recycled row does not keep the last topic's
        // state.
        if (StringUtils.isEmpty(topicDetailModel.getImage())) {
            holder.mLayTopicImg.setVisibility(View.GONE);
        } else {
            holder.mLayTopicImg.setVisibility(View.VISIBLE);
            // The stored image value is passed through KYStringUtils.getBigImage, and the result
            // is what the loader receives.
            String image = KYStringUtils.getBigImage(topicDetailModel.getImage());
            ImageLoaderV4.getInstance().displayImage(mContext, image, holder.mIvTopicImage);
        }
        // The lambda captures this topic, and the listener field is read at click time; tracking
        // runs after the listener whether or not one is set.
        holder.mLayItems.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(topicDetailModel);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Null is ignored, so passing null cannot clear a listener that was set earlier.
        if (onItemClickListener != null) {
            this.onItemClickListener = onItemClickListener;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TopicDetailModel topicDetailModel);
    }

    /**
     * Holds the row's views, looked up once in the constructor so binding does no view lookups.
     */
    public class SearchCommunityViewHolder extends BaseViewHolder {

        public MaterialCircleImageView mMaterialCircleImageView;
        public EllipseTextView mTvGroupName;
        public RichTextView mTvTopicTitle;
        public FrameLayout mLayTopicImg;
        public RoundedImageView mIvTopicImage;
        public LinearLayout mLayItems;
        public TextView tvPraiseNum;
        public TextView tvReplyNum;
        public KyFontImageView kyFontReply;
        public KyFontImageView kyFontPraise;

        public SearchCommunityViewHolder(@NonNull View itemView) {
            super(itemView);
            mMaterialCircleImageView = itemView.findViewById(R.id.civ_avatar);
            mTvTopicTitle = itemView.findViewById(R.id.tv_topic_title);
            mTvGroupName = itemView.findViewById(R.id.tv_group_name);
            tvReplyNum = itemView.findViewById(R.id.tv_reply_num);
            mLayItems = itemView.findViewById(R.id.ll_items);
            tvPraiseNum = itemView.findViewById(R.id.tv_praise_num);
            kyFontReply = itemView.findViewById(R.id.iv_font_reply);
            kyFontPraise = itemView.findViewById(R.id.iv_praise);
            mLayTopicImg = itemView.findViewById(R.id.fl_topic_img);
            mIvTopicImage = itemView.findViewById(R.id.iv_topic_image);
        }
    }
}
