/*
 * Shows collected community help topics as swipeable rows. Each row has the author's avatar and
 * nickname, an optional image, the title and a short action label taken from the topic type.
 * onBindViewHolder loads images through ImageLoader. An avatar tap opens the author's page
 * directly, using the Activity given at construction. Row taps and deletions are forwarded to one
 * OnItemClickListener.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.widgets.swipemenu.EasySwipeMenuLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MineHelpCollectAdapter extends KYBaseRecyclerAdapter<TopicDetailModel, MineHelpCollectAdapter.ViewHolder> {
    /**
     * The context is used for image loading and the Activity for navigation; both are supplied by
     * the caller.
     */
    private final Context cxt;
    private final Activity act;

    public MineHelpCollectAdapter(Context cxt, Activity act) {
        super(cxt);
        this.cxt = cxt;
        this.act = act;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One row layout serves every view type.
        return new ViewHolder(mInflater.inflate(R.layout.view_mine_help_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TopicDetailModel bean = datas.get(position);
        // The topic's user is dereferenced for both the avatar and the nickname, so each bean must
        // carry a user.
        ImageLoader.loadHeader(cxt, bean.getUser().getAvatar(), holder.ivHead);
        holder.tvName.setText(bean.getUser().getNickname());
        // A null or empty image hides the view and any other value shows it again, which matters
        // because a recycled row may still be hidden from an earlier bind.
        if (!TextUtils.isEmpty(bean.getImage())) {
            holder.iv.setVisibility(View.VISIBLE);
            ImageLoader.load(cxt, bean.getImage(), holder.iv);
        } else {
            holder.iv.setVisibility(View.GONE);
        }

        // An avatar tap navigates at once, without going through the listener, and hands the whole
        // bean to ToActUtils.
        holder.ivHead.setOnClickListener(v -> {
            ToActUtils.toUserAct(act, bean);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        String titleStr = bean.getTitle();
        holder.tv.setText(titleStr);

        // A tap on the row content goes to the listener with the position captured at bind time.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(bean, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The delete container forwards to onDeleteItem; tracking runs whether or not a listener
        // is set.
        holder.llDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteItem(bean, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        // Type 5 gives "answered a question" and type 4 gives "asked a question"; any other type
        // leaves the label empty, so the row shows only "· ".
        String title = "";
        if (bean.getTopic_type() == 5) {
            //问题回复
            title = "回答了问题";
        } else if (bean.getTopic_type() == 4) {
            //问题提出
            title = "提出了问题";
        }

        holder.tvSub.setText("· " + title);
    }

    /**
     * Finds the row views by id once per inflated row.
     */
    public class ViewHolder extends BaseViewHolder {
        public EasySwipeMenuLayout esMenu;
        public LinearLayout mLayItem;
        public TextView tv;
        public LinearLayout llDel;
        public AppCompatImageView ivHead;
        public TextView tvName;
        public AppCompatImageView iv;
        public LinearLayout content;
        public TextView tvSub;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv = itemView.findViewById(R.id.tv);
            ivHead = itemView.findViewById(R.id.ivHead);
            tvName = itemView.findViewById(R.id.tvName);
            iv = itemView.findViewById(R.id.iv);
            llDel = itemView.findViewById(R.id.llDel);
            content = itemView.findViewById(R.id.content);
            tvSub = itemView.findViewById(R.id.tvSub);
        }
    }

    /**
     * Both callbacks receive the bound topic and its position at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(TopicDetailModel example, int position);

        void onDeleteItem(TopicDetailModel example, int position);
    }

    /**
     * When the listener is null, taps and deletes do nothing beyond tracking.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
