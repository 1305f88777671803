/*
 * Supplies rows of Topic items to an AdapterView and reuses each row view through a holder stored
 * in its tag. getView inflates or recovers the holder, and initItemData fills it and attaches the
 * tap handler. Two widths are computed once in the constructor from the screen width. The title
 * column takes one or the other, depending on whether the topic has an image.
 */
package cc.velnomex.kymeditation.business.pagers.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.KYBaseAdapter;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.KyFontImageView;
import cc.velnomex.kymeditation.view.RichTextView;
import cc.velnomex.kymeditation.widgets.MaterialCircleImageView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.lang3.StringUtils;

public class DiscussGroupAdapter extends KYBaseAdapter<Topic> {
    private OnItemClickListener onItemClickListener;
    /**
     * Title width when an image is shown: screen width minus 96dp. On a 1080-pixel screen where
     * 96dp is 288px, that gives 792.
     */
    private int mLeftWidth = 0;
    /**
     * Title width without an image: screen width minus 32dp. On that same screen, where 32dp is
     * 96px, that gives 984.
     */
    private int mItemWidth = 0;

    public DiscussGroupAdapter(Context context) {
        super(context);
        mLeftWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96);
        mItemWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiscussGroupViewHolder holder = null;
        // A view is inflated only when there is none to reuse. The icons are set up only on that
        // path, and the praise icon gets separate normal and selected glyphs.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_item_group_list, parent, false);
            holder = new DiscussGroupViewHolder(convertView);
            holder.kyFontReply.setFontIcon(KYFontApp.Icon.ky_chat).setSizeDp(12, 12).update();
            holder.kyFontPraise.setFontIconNormal(KYFontApp.Icon.ky_thumb_up).setFontIconSelected(KYFontApp.Icon.ky_xingzhuang).setSizeDp(13, 13).update();
            convertView.setTag(holder);
        } else {
            // A reused view already carries its holder in its tag, set when it was first inflated.
            holder = (DiscussGroupViewHolder) convertView.getTag();
        }
        Topic topic = datas.get(position);
        initItemData(topic, holder);
        return convertView;
    }

    private void initItemData(Topic topic, DiscussGroupViewHolder holder) {
        UserBean user = topic.getUser();
        Group group = topic.getGroup();
        // With no group, the group name and icon views are not written, so a reused row keeps
        // its earlier values. With no user, the user name is cleared.
        if (group != null) {
            holder.mTvGroupName.setEllipseText(group.getTitle());
            String groupIcon = KYStringUtils.getAvatarUrl(group.getCommend_img());
            ImageLoaderV4.getInstance().displayImage(mContext, groupIcon, holder.mMaterialCircleImageView);
        }
        if (user != null) {
            holder.mTvUserName.setEllipseText(user.getName());
        } else {
            holder.mTvUserName.setEllipseText("");
        }
        holder.mTvTopicTitle.setTags(topic.getTags())
                .setTop(false)
                .setTopicTitle(topic.getTitle())
                .update();

        holder.tvReplyNum.setText(String.valueOf(topic.getReply_count()));
        holder.tvPraiseNum.setText(String.valueOf(topic.getPraise_count()));

        // StringUtils.isEmpty treats null and "" as no image. Both branches set the width and the
        // image visibility, so a reused row never keeps the other layout.
        if (StringUtils.isEmpty(topic.getImage())) {
            holder.mLayTopicTitle.getLayoutParams().width = mItemWidth;
            holder.mLayTopicImg.setVisibility(View.GONE);
        } else {
            holder.mLayTopicTitle.getLayoutParams().width = mLeftWidth;
            holder.mLayTopicImg.setVisibility(View.VISIBLE);
            String image = KYStringUtils.getBigImage(topic.getImage());
            ImageLoaderV4.getInstance().displayImage(mContext, image, holder.mIvTopicImage);
        }

        // A new listener is attached on each bind and captures this row's topic, so a reused view
        // always reports the topic it currently shows.
        holder.mLayItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(topic);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(Topic topic);
    }


    /**
     * Plain holder kept in the row view's tag; the views are looked up once, in its constructor.
     */
    public class DiscussGroupViewHolder {
        public MaterialCircleImageView mMaterialCircleImageView;
        public EllipseTextView mTvGroupName;
        public EllipseTextView mTvUserName;
        public RoundedImageView mIvTopicImage;
        public RichTextView mTvTopicTitle;
        public LinearLayout mLayItems;
        public FrameLayout mLayTopicImg;
        public LinearLayout mLayTopicTitle;
        public View mViewLine;
        //reply
        public LinearLayout mLayComment;
        public LinearLayout mLayPraise;
        public TextView tvReplyNum;
        public TextView tvPraiseNum;
        public KyFontImageView kyFontReply;
        public KyFontImageView kyFontPraise;


        public DiscussGroupViewHolder(View itemView) {
            mMaterialCircleImageView = itemView.findViewById(R.id.civ_avatar);
            mTvGroupName = itemView.findViewById(R.id.tv_group_name);
            mTvUserName = itemView.findViewById(R.id.tv_user_name);
            mTvTopicTitle = itemView.findViewById(R.id.tv_topic_title);
            mIvTopicImage = itemView.findViewById(R.id.iv_topic_image);
            mLayItems = itemView.findViewById(R.id.ll_items);
            mLayTopicImg = itemView.findViewById(R.id.fl_topic_img);
            mLayTopicTitle = itemView.findViewById(R.id.ll_topic_title);
            mLayComment = itemView.findViewById(R.id.ll_reply);
            mLayPraise = itemView.findViewById(R.id.ll_praise);
            tvReplyNum = itemView.findViewById(R.id.tv_reply_num);
            tvPraiseNum = itemView.findViewById(R.id.tv_praise_num);
            kyFontReply = itemView.findViewById(R.id.iv_font_reply);
            kyFontPraise = itemView.findViewById(R.id.iv_praise);

            mViewLine = itemView.findViewById(R.id.view_line);
        }
    }

}
