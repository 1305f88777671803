/*
 * Renders users as friend rows whose right side shows one of two controls: a FansLayout when
 * isFriends is true, or a follow toggle otherwise. Binding picks the control from isFriends and
 * isStar and loads the avatar. It then sends taps on both controls to the same OnClickStarListener
 * and taps on the row to OnClickAvatarListener. Each branch sets the visibility of both controls,
 * so a recycled holder does not keep the previous row's control.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.widgets.FansLayout;

import com.dalnotra.kotlin.utils.KYClickListener;

public class FriendAdapter extends KYBaseRecyclerAdapter<UserBean, FriendAdapter.FansViewHolder> {

    private OnClickStarListener listener;
    private OnClickAvatarListener onClickAvatarListener;

    public FriendAdapter(Context context) {
        super(context);
    }

    @Override
    public FansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.view_item_friends, parent, false);

        return new FansViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FansViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        UserBean item = datas.get(position);
        holder.tvName.setText(item.getNickname());

        // isFriends takes priority over isStar: a friend row shows the FansLayout and hides the
        // toggle whatever isStar holds.
        if (item.isFriends()) {
            holder.mLayFans.setVisibility(View.VISIBLE);
            holder.tvStar.setVisibility(View.GONE);
        } else if (item.isStar()) {
            // A followed user who is not a friend gets a selected toggle reading cancel_follow,
            // unlike the has_follow text that FansAdapter and FollowAdapter use.
            holder.tvStar.setSelected(true);
            holder.tvStar.setText(mContext.getString(R.string.cancel_follow));
            holder.mLayFans.setVisibility(View.GONE);
            holder.tvStar.setVisibility(View.VISIBLE);
        } else {
            // With neither flag set, the row shows an unselected toggle offering text_add_follow.
            holder.tvStar.setSelected(false);
            holder.tvStar.setText(mContext.getString(R.string.text_add_follow));
            holder.mLayFans.setVisibility(View.GONE);
            holder.tvStar.setVisibility(View.VISIBLE);
        }

        // The avatar string is loaded directly, with icon_avatar_null as the placeholder.
        ImageLoaderV4.getInstance().displayCircleImage(mContext, item.getAvatar(), holder.rivAvatar,R.mipmap.icon_avatar_null);
        holder.tvStar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    listener.onClickStar(item, position);
                }
            }
        });
        // A tap on the FansLayout fires the same onClickStar callback as the toggle, so the host
        // gets the same arguments from either control and can only tell them apart by the item's
        // flags.
        holder.mLayFans.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    listener.onClickStar(item, position);
                }
            }
        });
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onClickAvatarListener != null) {
                    onClickAvatarListener.onClickAvatar(item);
                }
            }
        });

    }

    public void setOnClickStarListener(OnClickStarListener listener) {
        this.listener = listener;
    }

    public void setOnClickAvatarListener(OnClickAvatarListener onClickAvatarListener) {
        this.onClickAvatarListener = onClickAvatarListener;
    }


    public class FansViewHolder extends BaseViewHolder {
        public TextView tvName;
        public TextView tvStar;
        public RelativeLayout mLayItem;
        public RoundedImageView rivAvatar;
        /**
         * Shown only on rows where isFriends is true; on other rows it is hidden and tvStar is
         * shown.
         */
        public FansLayout mLayFans;

        public FansViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvStar = view.findViewById(R.id.tv_star);

            mLayItem = view.findViewById(R.id.lay_item);
            rivAvatar = view.findViewById(R.id.riv_avatar);
            mLayFans = view.findViewById(R.id.fans_layout);
        }
    }

    /**
     * Called for taps on either the toggle or the FansLayout, with the user and its bind-time
     * position.
     */
    public interface OnClickStarListener {
        void onClickStar(UserBean item, int position);
    }

    public interface OnClickAvatarListener {
        void onClickAvatar(UserBean item);
    }
}
