/*
 * Binds each ShieldListBean.ResultBean.ListBean into a row with nickname, circular avatar and a
 * remove button. The avatar URL passes through KYStringUtils.getAvatarUrl before loading, with
 * R.mipmap.icon_avatar_null also handed to the loader. Taps on the remove button go to the remove
 * listener with the item and its bound position; taps on the row or the avatar both go to the
 * avatar listener with the item. Both listeners are optional and read at tap time.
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
import cc.velnomex.kymeditation.fennotra.model.bean.ShieldListBean;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class ShieldAdapter extends KYBaseRecyclerAdapter<ShieldListBean.ResultBean.ListBean, ShieldAdapter.FansViewHolder> {
    /**
     * Receives remove-button taps; null makes the button do nothing.
     */
    private OnClickRemoveBlackListener listener;
    /**
     * Receives taps on both the row and the avatar.
     */
    private OnClickAvatarListener onClickAvatarListener;

    public ShieldAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public FansViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates without attaching to the parent so RecyclerView can attach the row itself.
        return new FansViewHolder(mInflater.inflate(R.layout.view_item_black, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FansViewHolder holder, int position) {
        ShieldListBean.ResultBean.ListBean user = datas.get(position);
        holder.tvName.setText(user.getNickname());
        // The button label is set in code on every bind.
        holder.tvRemove.setText("移除");
        ImageLoaderV4.getInstance().displayCircleImage(mContext,
                KYStringUtils.getAvatarUrl(user.getAvatar()),
                holder.rivAvatar, R.mipmap.icon_avatar_null);
        holder.tvRemove.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    // position is the value captured when this row was bound, passed along with
                    // the item.
                    listener.onClickRemove(user, position);
                }
            }
        });
        // The row and the avatar below both report the same item to the same callback.
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onClickAvatarListener != null) {
                    onClickAvatarListener.onClickAvatar(user);
                }
            }
        });

        holder.rivAvatar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onClickAvatarListener != null) {
                    onClickAvatarListener.onClickAvatar(user);
                }
            }
        });
    }

    public void setOnClickRemoveBlackListener(OnClickRemoveBlackListener listener) {
        this.listener = listener;
    }

    public void setOnClickAvatarListener(OnClickAvatarListener onClickAvatarListener) {
        this.onClickAvatarListener = onClickAvatarListener;
    }

    /**
     * Keeps the name FansViewHolder; it caches the name, remove button, avatar and row container
     * once at creation.
     */
    public class FansViewHolder extends BaseViewHolder {

        public TextView tvName;
        public TextView tvRemove;
        public RoundedImageView rivAvatar;
        public LinearLayout mLayItem;

        public FansViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvRemove = itemView.findViewById(R.id.tv_remove);
            rivAvatar = itemView.findViewById(R.id.riv_avatar);
            mLayItem = itemView.findViewById(R.id.lay_item);
        }
    }

    /**
     * Called with the item and its bound position when the remove button is tapped.
     */
    public interface OnClickRemoveBlackListener {
        void onClickRemove(ShieldListBean.ResultBean.ListBean blackListBean, int position);
    }

    /**
     * Called with the item for row and avatar taps alike.
     */
    public interface OnClickAvatarListener {
        void onClickAvatar(ShieldListBean.ResultBean.ListBean user);
    }
}
