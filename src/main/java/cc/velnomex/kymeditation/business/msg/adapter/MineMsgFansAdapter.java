/*
 * Shows new followers in a RecyclerView. Each row gets the follower's nickname, avatar and the
 * time since the follow relative to now, and tapping the row reports the follower and the row
 * position to the click listener. Row data, the inflater and the context come from the base
 * adapter, and the listeners are plain fields set through setters that may stay null.
 */
package cc.velnomex.kymeditation.business.msg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.users.MsgFans;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;

import com.dalnotra.kotlin.utils.KYClickListener;

public class MineMsgFansAdapter extends KYBaseRecyclerAdapter<MsgFans, MineMsgFansAdapter.FansViewHolder> {

    private OnItemLongClickListener onItemLongClickListener;
    private OnItemClickListener onItemClickListener;

    public MineMsgFansAdapter(Context context) {
        super(context);
    }


    @Override
    public FansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params without attaching; the RecyclerView
        // attaches the row itself.
        return new FansViewHolder(mInflater.inflate(R.layout.view_item_mine_msg_fans, parent, false));
    }

    @Override
    public void onBindViewHolder(FansViewHolder holder, final int p) {
        // Expects every message to carry a non-null user, since the nickname and avatar are read
        // from it.
        final MsgFans msg = datas.get(p);
        final UserBean user = msg.getUser();

        holder.tvName.setEllipseText(user.getNickname());
        ImageLoaderV4.getInstance().displayImage(mContext, user.getAvatar(), holder.rivAvatar);

        holder.tvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(msg.getCreate_time()));

        // A new listener is set on every bind, so the captured user and position belong to the
        // row's current data. The position stays fixed until the next bind.
        holder.mLayItem.setOnClickListener(new KYClickListener() {

            @Override
            public void dealClick(View view) {
                // With no listener set the tap is ignored.
                if (onItemClickListener != null) onItemClickListener.onItemClick(user, p);
            }
        });
    }

    /**
     * 长按监听
     *
     * @param listener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /**
     * 点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    public class FansViewHolder extends BaseViewHolder {

        public ConstraintLayout mLayItem;
        public EllipseTextView tvName;
        public TextView tvStar, tvTime;
        public RoundedImageView rivAvatar;


        /**
         * Views are looked up once per holder; the casts require these ids to have these view
         * types in the inflated layout.
         */
        public FansViewHolder(View itemView) {

            super(itemView);

            tvName = (EllipseTextView) itemView.findViewById(R.id.tv_name);
            tvStar = (TextView) itemView.findViewById(R.id.tv_star);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            rivAvatar = (RoundedImageView) itemView.findViewById(R.id.riv_avatar);
            mLayItem = (ConstraintLayout) itemView.findViewById(R.id.lay_item);
        }
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(MsgFans msg, int p);
    }

    public interface OnItemClickListener {
        /**
         * Receives the follower rather than the message, plus the adapter position.
         */
        void onItemClick(UserBean user, int p);
    }

}
