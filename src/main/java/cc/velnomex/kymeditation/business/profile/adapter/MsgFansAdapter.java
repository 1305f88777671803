/*
 * Binds each MsgFans into a row with the user's nickname, avatar and a relative time computed from
 * the item's create time in seconds. Taps and long presses on the row container go to two optional
 * listeners stored by the setters and read when the event happens. A long press passes the whole
 * MsgFans, a tap passes only its UserBean, and both pass the position captured at bind time.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.users.MsgFans;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.TimeUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

/**
 * @描述  新增粉丝
 */
public class MsgFansAdapter extends KYBaseRecyclerAdapter<MsgFans, MsgFansAdapter.FansViewHolder> {
    /**
     * Receives long presses with the full MsgFans; null means the press is still consumed but
     * nothing is reported.
     */
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemClickListener onItemClickListener;

    public MsgFansAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public FansViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates without attaching to the parent so RecyclerView can attach the row itself.
        return new FansViewHolder(mInflater.inflate(R.layout.view_item_msg_fans, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FansViewHolder holder, int position) {
        MsgFans msgFans = datas.get(position);
        UserBean user = msgFans.getUser();
        holder.tvName.setText(user.getNickname());
        ImageLoaderV4.getInstance().displayImage(mContext, user.getAvatar(),
                holder.rivAvatar);
        // The create time is in seconds and is turned into text relative to now by TimeUtils.
        holder.tvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(msgFans.getCreate_time()));
        // Returns true whether or not a listener is set, so the long press is always consumed and
        // no ordinary click fires after it.
        holder.mLayItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    // position is the value captured when this row was bound.
                    onItemLongClickListener.onItemLongClick(msgFans, position);
                }
                return true;
            }
        });
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onItemClickListener != null) {
                    // Only the UserBean is passed here, unlike the long press, which passes the
                    // whole MsgFans.
                    onItemClickListener.onItemClick(user, position);
                }
            }
        });
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the four child views once so binding does not search the view tree.
     */
    public class FansViewHolder extends BaseViewHolder {

        public TextView tvName;
        public TextView tvTime;
        public RoundedImageView rivAvatar;
        public LinearLayout mLayItem;

        public FansViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            rivAvatar = itemView.findViewById(R.id.riv_avatar);
            mLayItem = itemView.findViewById(R.id.lay_item);
        }
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(MsgFans msgFans, int position);
    }

    public interface OnItemClickListener {

        void onItemClick(UserBean user, int position);
    }
}
