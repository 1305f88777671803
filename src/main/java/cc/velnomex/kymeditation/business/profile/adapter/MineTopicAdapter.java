/*
 * Shows a list of topics, one row per Topic, with its title, an optional image, the reply count
 * and the relative time of the latest reply. Tapping a row hands its Topic to the item listener,
 * which stays null, and the tap is ignored, until setOnItemClickListener runs.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

import org.apache.commons.lang3.StringUtils;

public class MineTopicAdapter extends KYBaseRecyclerAdapter<Topic, MineTopicAdapter.MineTopicViewHolder> {

    private OnItemClickListener onItemClickListener;

    public MineTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public MineTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MineTopicViewHolder holder = new MineTopicViewHolder(mInflater.inflate(R.layout.view_item_mine_topic, parent, false));
        // The reply icon is the same on every row, so it is set once per created holder.
        holder.fontReply.setFontIcon(KYFontApp.Icon.ky_chat).setSizeDp(14,14).update();
        return holder;
    }

    @Override
    public void onBindViewHolder(MineTopicViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final Topic topic = datas.get(position);
        holder.tvTitle.setText(topic.getTitle());
        // Both branches set visibility because holders are reused; a topic without an image must
        // hide an image shown for an earlier row.
        if (StringUtils.isEmpty(topic.getImage())) {
            holder.rivAvatar.setVisibility(View.GONE);
        } else {
            holder.rivAvatar.setVisibility(View.VISIBLE);
            ImageLoaderV4.getInstance().displayImage(mContext, KYStringUtils.getBigImage(topic.getImage()), holder.rivAvatar);
        }
        // String.valueOf keeps the count from reaching setText(int), which would read it as a
        // string resource id.
        holder.tvReplyNum.setText(String.valueOf(topic.getReply_count()));
        // Uses the reply time in seconds, not the creation time, for the relative label.
        holder.tvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(topic.getReply_time()));
        // Each bind installs a new listener that captures this row's final topic.
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(topic);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(Topic topic);
    }
    public static class MineTopicViewHolder extends BaseViewHolder {
        public ViewGroup mLayItem;
        public RoundedImageView rivAvatar;
        public TextView tvTitle;
        public FontImageView fontReply;
        public TextView tvTime;
        public TextView tvReplyNum;

        /**
         * Child views are found once per holder; ll_mine_topic_item is the row container that
         * takes the click.
         */
        public MineTopicViewHolder(View itemView) {
            super(itemView);
            rivAvatar = (RoundedImageView) itemView.findViewById(R.id.riv_avatar);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            fontReply = (FontImageView) itemView.findViewById(R.id.font_reply);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvReplyNum = (TextView) itemView.findViewById(R.id.tv_reply_num);
            mLayItem = (ViewGroup) itemView.findViewById(R.id.ll_mine_topic_item);
        }
    }
}
