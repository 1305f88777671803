/*
 * Shows the user's collected community posts as rows with the author's avatar and nickname, an
 * optional picture and a text line. Each bind also logs an exposure event for the row. Taps on the
 * row body or on the delete area go to the one OnItemClickListener, which is read at tap time and
 * may be unset.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BizBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.widgets.swipemenu.EasySwipeMenuLayout;

import com.dalnotra.kotlin.utils.CollectionUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MineCommunityCollectAdapter extends KYBaseRecyclerAdapter<TopicDetailModel, MineCommunityCollectAdapter.ViewHolder> {
    /**
     * Holds the constructor's context for the image loader calls.
     */
    private final Context cxt;
    private OnItemClickListener listener;

    public MineCommunityCollectAdapter(Context context) {
        super(context);
        cxt = context;
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater
            .inflate(R.layout.view_mine_community_collect, parent, false));
    }

    @Override public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TopicDetailModel bean = datas.get(position);

        ImageLoader.loadHeader(cxt, bean.getUser().getAvatar(), holder.ivHead);
        holder.tvName.setText(bean.getUser().getNickname());

        // Sent on every bind, so a row that scrolls away and back is recorded again; the event
        // carries the community type derived from topic_type and the post id.
        UMUtils.event(new RecordUtils.ExpoComCollectpageCell(CUtils.getCommunityType(bean.getTopic_type()), bean.getId()));


        // The picture view is hidden when there is no image URL; both branches set visibility
        // because rows are recycled.
        if (!TextUtils.isEmpty(bean.getImage())) {
            holder.iv.setVisibility(View.VISIBLE);
            ImageLoader.load(cxt,bean.getImage(),holder.iv);
        } else {
            holder.iv.setVisibility(View.GONE);

        }
        String content = "";

        // Text comes from the first biz_content entry's data, falling back to the title when the
        // list is empty or that data is empty. For a post with no biz_content and the title
        // "Morning", the row shows "Morning".
        List<BizBean> biz_content = bean.getBiz_content();
        if (!CollectionUtil.isEmpty(biz_content)) {
            content = biz_content.get(0).getData();
        }
       if(TextUtils.isEmpty(content)){
            content = bean.getTitle();
        }

        holder.tv.setText(content);
        // The body and delete-area listeners capture this bind's bean and position, and report the
        // click to the SensorsData auto-track helper after calling the listener.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(bean, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.llDel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteItem(bean, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends BaseViewHolder {
        public TextView tv;
        public AppCompatImageView ivHead;
        public TextView tvName;
        public AppCompatImageView iv;
        public LinearLayout llDel;
        public LinearLayout content;
        public LinearLayout mLayItem;
        public TextView tvSub;
        public EasySwipeMenuLayout esMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
            ivHead = (AppCompatImageView) itemView.findViewById(R.id.ivHead);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            iv = (AppCompatImageView) itemView.findViewById(R.id.iv);

            llDel = (LinearLayout) itemView.findViewById(R.id.llDel);
            content = (LinearLayout) itemView.findViewById(R.id.content);
            tvSub = (TextView) itemView.findViewById(R.id.tvSub);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * onDeleteItem comes from the llDel area, onItemClick from the content area.
         */
        void onDeleteItem(TopicDetailModel topic, int position);

        void onItemClick(TopicDetailModel topic, int position);

    }

}
