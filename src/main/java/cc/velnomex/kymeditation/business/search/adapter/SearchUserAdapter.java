/*
 * Binds SearchItem entries to user search rows that show a nickname, a header image and a follow
 * button. onBindViewHolder compares each user's id with UserCache's current user id and hides the
 * follow controls on the user's own row. Otherwise it styles the button as followed or not, based
 * on isStar. Taps on the follow button or the fans layout go to the OnClickStarListener with the
 * user and position, and taps on the row go to the OnClickAvatarListener.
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
import cc.velnomex.kymeditation.bean.search.SearchItem;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.widgets.FansLayout;

import com.dalnotra.kotlin.utils.KYClickListener;

public class SearchUserAdapter extends KYBaseRecyclerAdapter<SearchItem, SearchUserAdapter.SearchUserViewHolder> {

    /**
     * Shared by the follow button and the fans layout, which both call onClickStar with the same
     * arguments.
     */
    private  OnClickStarListener listener;
    private OnClickAvatarListener onClickAvatarListener;

    public SearchUserAdapter(Context context) {
        super(context);
    }

    @Override
    public SearchUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SearchUserViewHolder(mInflater.inflate(R.layout.view_item_search_user, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SearchUserViewHolder holder, final int position) {

        SearchItem searchItem = datas.get(position);
        // A null entry returns before any view or click handler is touched.
        if (searchItem == null) {
            return;
        }
        // The item's user is used without a null check, so each non-null SearchItem here must
        // carry a user.
        final UserBean user = searchItem.getUser();
        holder.tvName.setText(user.getNickname());
        // On the current user's own row both the fans layout and the follow button are hidden.
        if (user.getId() == UserCache.getInstance().getCurrUserId()) {
            holder.mLayFans.setVisibility(View.GONE);
            holder.tvStar.setVisibility(View.GONE);
        } else {
            // Each branch sets the background, text colour, selected state, text and both
            // visibilities, so a recycled row never keeps the other state's look; the fans layout
            // stays hidden in both.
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
        // The avatar, vip value and picture frame all go to the header view in one call.
        holder.ivHeader.setData(user.getAvatar(), user.getVip(),user.getPicture_frame());
        // Handlers are replaced on every bind, and the listener fields are read at click time, so
        // listeners set after binding still apply.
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
        // The whole row layout, not only the header view, triggers onClickAvatar.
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

    public interface OnClickStarListener {
        void onClickStar(UserBean user, int position);
    }

    public interface OnClickAvatarListener{
        void onClickAvatar(UserBean userBean);
    }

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
