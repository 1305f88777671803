/*
 * Binds user search results into rows that show a nickname, an avatar and a follow control, and
 * hands taps to two listeners set from outside. Each bind compares the row's user id with the
 * cached current user id. A match hides both follow views; any other user gets tvStar styled as
 * followed or not followed, while the fans layout stays hidden. Taps on tvStar or the fans layout
 * both reach the star listener with the user and the bind-time position, and a tap anywhere on the
 * row reaches the avatar listener. Both listener fields are read at tap time, so setting them
 * after binding still works.
 */
package cc.velnomex.kymeditation.business.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.widgets.FansLayout;

import com.dalnotra.kotlin.utils.KYClickListener;

/**
 * Description：搜索result for user adapter2
 */
public class SearchUserAdapter2 extends KYBaseRecyclerAdapter<UserBean, SearchUserAdapter2.SearchUserViewHolder> {
    /**
     * Receives taps on the follow controls; while null, those taps do nothing.
     */
    private OnClickStarListener listener;
    /**
     * Receives row taps; while null, row taps do nothing.
     */
    private OnClickAvatarListener onClickAvatarListener;
    
    public SearchUserAdapter2(Context context) {
        super(context);
    }
    
    @Override
    public SearchUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchUserViewHolder(mInflater.inflate(R.layout.view_item_search_user, parent, false));
    }
    
    @Override
    public void onBindViewHolder(SearchUserViewHolder holder, int position) {
        final UserBean user = datas.get(position);
        holder.tvName.setText(user.getNickname());
        // the current user gets no follow button
        if (user.getId() == UserCache.getInstance().getCurrUserId()) {
            holder.mLayFans.setVisibility(View.GONE);
            holder.tvStar.setVisibility(View.GONE);
        } else {
            // Both branches set background, text colour, selected state, text and visibility,
            // because holders are recycled and a row could otherwise keep the styling of the user
            // bound to it before.
            if (user.isStar()) {
                holder.tvStar.setBackgroundResource(R.drawable.rect_r_e5e8ee);
                holder.tvStar.setTextColor(ContextCompat.getColor(mContext, R.color.c606166));
                holder.tvStar.setSelected(true);
                holder.tvStar.setText(mContext.getString(R.string.has_follow));
                holder.mLayFans.setVisibility(View.GONE);
                holder.tvStar.setVisibility(View.VISIBLE);
            } else {
                holder.tvStar.setBackgroundResource(R.drawable.rect_r_c5c5c5_tra);
                holder.tvStar.setTextColor(ContextCompat.getColor(mContext, R.color.c95B4E2));
                holder.tvStar.setSelected(false);
                holder.tvStar.setText(mContext.getString(R.string.text_add_follow));
                holder.mLayFans.setVisibility(View.GONE);
                holder.tvStar.setVisibility(View.VISIBLE);
            }
        }
        holder.ivHeader.setData(user.getAvatar(), user.getVip(), user.getPicture_frame());
        // New click listeners are attached on every bind so the captured user and position always
        // belong to the row's current data.
        holder.tvStar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    listener.onClickStar(user, position);
                }
            }
        });
        holder.mLayFans.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    listener.onClickStar(user, position);
                }
            }
        });

        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onClickAvatarListener != null) {
                    onClickAvatarListener.onClickAvatar(user);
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
    
    /**
     * Called with the tapped user and the adapter position captured when that row was last bound.
     */
    public interface OnClickStarListener {
        void onClickStar(UserBean user, int position);
    }
    
    /**
     * Called with the user of the tapped row.
     */
    public interface OnClickAvatarListener {
        void onClickAvatar(UserBean user);
    }
    
    /**
     * Looks up its five views once, when the holder is created, so binds do not repeat the
     * searches.
     */
    public class SearchUserViewHolder extends BaseViewHolder {
        public TextView tvName;
        public TextView tvStar;
        public CHeaderView ivHeader;
        public LinearLayout mLayItem;
        public FansLayout mLayFans;
        
        public SearchUserViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStar = itemView.findViewById(R.id.tv_star);
            ivHeader = itemView.findViewById(R.id.ivHeader);
            mLayItem = itemView.findViewById(R.id.lay_item);
            mLayFans = itemView.findViewById(R.id.fans_layout);
        }
    }
}
