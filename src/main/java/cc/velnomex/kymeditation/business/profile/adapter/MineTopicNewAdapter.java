/*
 * Shows a list of topics with richer rows: a tagged title, an image grid, the author's name and
 * avatar, the creation time, an optional group label, and the reply and praise counts. Each bind
 * reads one Topic from the base class's datas list and fills the reused holder, hiding the grid or
 * the group label when there is nothing to show. Tapping the row or any image in the grid sends
 * the Topic to onItemClick, and tapping the group label sends its Group to onGroupClick. Listeners
 * come from setters and are null-checked before each call.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.interfaces.OnAvatarClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.ImagesLayout;
import cc.velnomex.kymeditation.view.KyFontImageView;
import cc.velnomex.kymeditation.view.RichTextView;

import com.dalnotra.kotlin.utils.KYClickListener;

import java.util.List;

public class MineTopicNewAdapter extends KYBaseRecyclerAdapter<Topic, MineTopicNewAdapter.MineTopicViewHolder> {
    private OnItemClickListener onItemClickListener;
    private OnGroupClickListener onGroupClickListener;
    private OnAvatarClickListener onAvatarClickListener;

    public MineTopicNewAdapter(Context context) {
        super(context);
    }

    @Override
    public MineTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MineTopicViewHolder holder = new MineTopicViewHolder(mInflater.inflate(R.layout.view_mine_topic_new, parent, false));
        // The reply and praise icons are identical on every row, so each is configured once per
        // created holder at its own size.
        holder.kyFontReply.setFontIcon(KYFontEclipse.Icon.ky_icon_reply_nor_surface).setSizeDp(12,12).update();
        holder.kyFontPraise.setFontIcon(KYFontEclipse.Icon.ky_icon_fabulous_nor_sur).setSizeDp(13,13).update();
        return holder;
    }

    @Override
    public void onBindViewHolder(MineTopicViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final Topic topic = datas.get(position);
        // The tags, a false top flag and the title are set through the chain, with update() called
        // last.
        holder.mTvTopicTitle.setTags(topic.getTags())
                .setTop(false)
                .setTopicTitle(topic.getTitle())
                .update();
        List<String> images = topic.getImages();
        // Visibility is set in both branches because holders are reused; a topic without images
        // must hide a grid that an earlier row filled.
        if(!CollectionUtil.isEmpty(images)){
            holder.imagesLayout.setVisibility(View.VISIBLE);
            holder.imagesLayout.setImages(images);
        }else{
            holder.imagesLayout.setVisibility(View.GONE);
        }
        UserBean user = topic.getUser();
        if (user != null){
            holder.tvName.setEllipseText(user.getName());
            ImageLoaderV4.getInstance().displayCircleImage(mContext, KYStringUtils.getAvatarUrl(user.getAvatar()), holder.rivAvatar, R.mipmap.icon_avatar_null);
        }
        // Uses the creation time in seconds, whereas MineTopicAdapter shows the reply time.
        holder.tvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(topic.getCreate_time()));
        Group group = topic.getGroup();
        // The group listener is attached only when a group exists. In the other branch the label
        // is hidden, so a listener left from an earlier row on a reused holder cannot be tapped.
        if(group != null){
            holder.tvGroupName.setVisibility(View.VISIBLE);
            holder.tvGroupName.setText(group.getTitle());
            holder.tvGroupName.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if(onGroupClickListener != null){
                        // The listener captures this row's group, which is effectively final.
                        onGroupClickListener.onGroupClick(group);
                    }
                }
            });
        }else{
            holder.tvGroupName.setVisibility(View.GONE);
        }
        // Both counts go through String.valueOf so that setText does not treat the int as a
        // resource id.
        holder.tvReplyNum.setText(String.valueOf(topic.getReply_count()));
        holder.tvPraiseNum.setText(String.valueOf(topic.getPraise_count()));
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(topic);
                }
            }
        });
        // Any image tap opens the whole topic, the same as a row tap; the tapped position is not
        // used.
        holder.imagesLayout.setOnImageClickListener((v,position1)-> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(topic);
            }
        });
    }

    /**
     * Until this runs, taps on the group label are ignored.
     */
    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener){
        this.onGroupClickListener = onGroupClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        this.onAvatarClickListener = onAvatarClickListener;
    }

    /**
     * Receives the topic for both row taps and image-grid taps.
     */
    public interface OnItemClickListener {
        void onItemClick(Topic topic);
    }

    /**
     * Receives the Group shown on the tapped label.
     */
    public interface OnGroupClickListener{
        void onGroupClick(Group group);
    }
    public static class MineTopicViewHolder extends BaseViewHolder {
        public ConstraintLayout mLayUserInfo;
        public RoundedImageView rivAvatar;
        public RichTextView mTvTopicTitle;
        public ImagesLayout imagesLayout;
        public KyFontImageView kyFontReply;
        public KyFontImageView kyFontPraise;
        public AppCompatTextView tvReplyNum;
        public AppCompatTextView tvPraiseNum;
        public EllipseTextView tvName;
        public AppCompatTextView tvTime;
        public AppCompatTextView tvGroupName;
        public ConstraintLayout mLayItem;

        /**
         * Each child view is looked up once when the holder is created; lay_item is the row
         * container that takes the row click.
         */
        public MineTopicViewHolder(View itemView) {
            super(itemView);
            mLayItem = (ConstraintLayout) itemView.findViewById(R.id.lay_item);
            mLayUserInfo = (ConstraintLayout) itemView.findViewById(R.id.cl_user_info);
            rivAvatar = itemView.findViewById(R.id.riv_avatar);
            mTvTopicTitle = (RichTextView) itemView.findViewById(R.id.tv_topic_title);
            imagesLayout = (ImagesLayout) itemView.findViewById(R.id.images_layout);
            kyFontReply = itemView.findViewById(R.id.iv_font_reply);
            kyFontPraise = itemView.findViewById(R.id.iv_praise);
            tvReplyNum = (AppCompatTextView) itemView.findViewById(R.id.tv_reply_num);
            tvPraiseNum = (AppCompatTextView) itemView.findViewById(R.id.tv_praise_num);
            tvName = (EllipseTextView) itemView.findViewById(R.id.tv_name);
            tvTime = (AppCompatTextView) itemView.findViewById(R.id.tv_time);
            tvGroupName = (AppCompatTextView) itemView.findViewById(R.id.tv_group_name);
        }
    }
}
