/*
 * Displays UserBean followers as rows with a circular avatar, a nickname and a follow toggle, and
 * hands taps to optional listeners installed by the host. Each bind sets the toggle's selected
 * state and text from isStar, hides the toggle for the current user and loads the avatar. It then
 * attaches click handlers that read the listener fields at click time. A null listener makes the
 * matching tap a no-op.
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
import cc.velnomex.kymeditation.utils.KYStringUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class FansAdapter extends KYBaseRecyclerAdapter<UserBean, FansAdapter.FansViewHolder> {

    private OnClickStarListener listener;
    private OnClickAvatarListener onClickAvatarListener;

    public FansAdapter(Context context) {
        super(context);
    }

    @Override
    public FansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.view_item_fans_new, parent, false);
        return new FansViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FansViewHolder holder, int position) {
        UserBean item = datas.get(position);
        holder.tvName.setText(item.getNickname());

        // isStar sets the toggle's look: selected with has_follow text when true, unselected with
        // text_add_follow text when false.
        if (item.isStar()) {
            holder.tvStar.setSelected(true);
            holder.tvStar.setText(mContext.getString(R.string.has_follow));
            holder.tvStar.setVisibility(View.VISIBLE);
        } else {
            holder.tvStar.setSelected(false);
            holder.tvStar.setText(mContext.getString(R.string.text_add_follow));
            holder.tvStar.setVisibility(View.VISIBLE);
        }

        // This line sets the final visibility and overrides both branches above: rows where isSelf
        // is true hide the toggle, and all other rows show it.
        holder.tvStar.setVisibility(item.isSelf() ? View.GONE : View.VISIBLE);

        // The raw avatar value is turned into a URL by KYStringUtils before the circular load,
        // with icon_avatar_null as the placeholder.
        ImageLoaderV4.getInstance().displayCircleImage(mContext, KYStringUtils.getAvatarUrl(item.getAvatar()), holder.rivAvatar, R.mipmap.icon_avatar_null);
        holder.tvStar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    // Passes the user and the position captured at bind time. The adapter does not
                    // change isStar itself, so the toggle's look only changes when the row is
                    // bound again.
                    listener.onClickStar(item, position);
                }
            }
        });
        // Only the row container opens the user; unlike BlackAdapter, the avatar has no handler of
        // its own.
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

    public interface OnClickStarListener {
        void onClickStar(UserBean item, int position);
    }

    public interface OnClickAvatarListener {
        void onClickAvatar(UserBean item);
    }
}
