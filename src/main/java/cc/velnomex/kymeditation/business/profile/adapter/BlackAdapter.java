/*
 * Shows a list of UserBean entries as rows with an avatar, a nickname and a remove button, and
 * passes taps to two optional listeners set by the host. A tap on the remove button reports the
 * user and its bind-time position. A tap on the row or the avatar reports only the user. Listener
 * fields are read inside each click handler, so a listener set after binding is still used, and a
 * null listener turns the tap into a no-op.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class BlackAdapter extends KYBaseRecyclerAdapter<UserBean, BlackAdapter.FansViewHolder> {

    private OnClickRemoveBlackListener listener;
    private OnClickAvatarListener onClickAvatarListener;

    public BlackAdapter(Context context) {
        super(context);
    }

    @Override
    public FansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.view_item_black, parent, false);

        return new FansViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FansViewHolder holder, int position) {
        UserBean item = datas.get(position);
        holder.tvName.setText(item.getNickname());
        // The button label is a fixed string literal rather than a resource, and it is set again
        // on every bind.
        holder.tvRemove.setText("移除");
        // The stored avatar value is run through KYStringUtils.getAvatarUrl before the circular
        // load, with icon_avatar_null as the placeholder.
        ImageLoaderV4.getInstance().displayCircleImage(mContext, KYStringUtils.getAvatarUrl(item.getAvatar()), holder.rivAvatar, R.mipmap.icon_avatar_null);
        holder.tvRemove.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    // position is the value captured when this row was bound, and it is passed
                    // together with the user.
                    listener.onClickRemove(item, position);
                }
            }
        });
        // The whole row and the avatar both go to onClickAvatar with the same user, so either tap
        // behaves the same way.
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onClickAvatarListener != null) {
                    onClickAvatarListener.onClickAvatar(item);
                }
            }
        });
        holder.rivAvatar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onClickAvatarListener != null) {
                    onClickAvatarListener.onClickAvatar(item);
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


    public class FansViewHolder extends BaseViewHolder {
        public TextView tvName;
        public TextView tvRemove;

        public RoundedImageView rivAvatar;
        public LinearLayout mLayItem;

        public FansViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvRemove = view.findViewById(R.id.tv_remove);

            rivAvatar = view.findViewById(R.id.riv_avatar);
            mLayItem = view.findViewById(R.id.lay_item);
        }

    }

    /**
     * Implemented by the host to handle a remove tap; it receives the user and the row's index at
     * bind time.
     */
    public interface OnClickRemoveBlackListener {
        void onClickRemove(UserBean item, int position);
    }

    public interface OnClickAvatarListener {
        void onClickAvatar(UserBean item);
    }
}
