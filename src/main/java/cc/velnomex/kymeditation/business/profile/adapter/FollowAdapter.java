/*
 * Shows followed users as rows with an avatar, a nickname and a follow-state toggle, and reports
 * toggle taps and row taps to separate listeners. Binding runs the base adapter's bind first, then
 * sets the name, the toggle's look and visibility, the avatar and the click handlers. The toggle
 * listener gets the user and the bind-time position; the row listener gets only the user. Either
 * listener may be null, and then its taps are ignored.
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
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

public class FollowAdapter extends KYBaseRecyclerAdapter<UserBean, FollowAdapter.FansViewHolder> {

    private OnClickStarListener listener;
    private OnClickItemListener onClickItemListener;

    public FollowAdapter(Context context) {
        super(context);
    }

    @Override
    public FansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.view_item_follows_new, parent, false);
        return new FansViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FansViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        UserBean item = datas.get(position);
        holder.tvName.setText(item.getNickname());

        // The selected state and text follow isStar: has_follow when true, text_add_follow when
        // false.
        if (item.isStar()) {
            holder.tvStar.setSelected(true);
            holder.tvStar.setText(mContext.getString(R.string.has_follow));
            holder.tvStar.setVisibility(View.VISIBLE);
        } else {
            holder.tvStar.setSelected(false);
            holder.tvStar.setText(mContext.getString(R.string.text_add_follow));
            holder.tvStar.setVisibility(View.VISIBLE);
        }

        // Overrides the visibility set just above, hiding the toggle on the current user's own
        // row.
        holder.tvStar.setVisibility(item.isSelf() ? View.GONE : View.VISIBLE);
        // The avatar value goes to the loader as it is, without the KYStringUtils.getAvatarUrl
        // step that FansAdapter applies, so it must already be a loadable address.
        ImageLoaderV4.getInstance().displayCircleImage(mContext, item.getAvatar(), holder.rivAvatar, R.mipmap.icon_avatar_null);
        holder.tvStar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    listener.onClickStar(item, position);
                }
            }
        });

        // Row taps go to onClickItem with only the user; the listener field is read at tap time.
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(item);
                }
            }
        });
    }

    public void setOnClickStarListener(OnClickStarListener listener) {
        this.listener = listener;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }


    public class FansViewHolder extends BaseViewHolder {
        public androidx.appcompat.widget.AppCompatTextView tvName;
        public androidx.appcompat.widget.AppCompatTextView tvStar;

        public RoundedImageView rivAvatar;
        public ConstraintLayout mLayItem;


        public FansViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvStar = view.findViewById(R.id.tv_star);

            rivAvatar = view.findViewById(R.id.riv_avatar);
            mLayItem = view.findViewById(R.id.lay_item);
        }

    }

    /**
     * Host hook for toggle taps; it receives the user and the index the row had when it was bound.
     */
    public interface OnClickStarListener {
        void onClickStar(UserBean item, int position);
    }

    public interface OnClickItemListener {
        void onClickItem(UserBean item);
    }
}
