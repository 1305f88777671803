/*
 * Shows groups as compact cards with an image, a title and a member count, and reports a tap on a
 * card with the group and its position. onBindViewHolder fetches the group from the inherited
 * datas, and setItemData writes all three views and the card's click listener. The callback comes
 * from setOnItemClickListener and may be absent.
 */
package cc.velnomex.kymeditation.business.community_new.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class MineGroupAdapter extends KYBaseRecyclerAdapter<Group, MineGroupAdapter.MineGroupViewHolder> {

    private OnItemClickListener onItemClickListener;

    public MineGroupAdapter( Context context ) {
        super(context);
    }


    @Override
    public MineGroupViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        View view = mInflater.inflate(R.layout.item_header_circle, parent, false);
        return new MineGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder( MineGroupViewHolder holder, int position ) {
        super.onBindViewHolder(holder, position);
        final Group group = datas.get(position);
        setItemData(holder, group, position);
    }

    /**
     * Every view is written on each bind, so recycled holders keep nothing from an earlier group.
     * The image URL goes through KYStringUtils.getBigImage before loading, as in the full group
     * cards.
     */
    private void setItemData( MineGroupViewHolder holder, final Group group, final int position ) {
        holder.mTvTitle.setText(group.getTitle());
        holder.mTvMember.setText(String.format(mContext.getString(R.string.group_member_formatter), group.getUser_count()));
        ImageLoaderV4.getInstance().displayImage(mContext, KYStringUtils.getBigImage(group.getCommend_img_show()), holder.mRivGroup);
        // Position is fixed when the holder is bound. The listener field is read only when the
        // card is tapped, so it can be set after binding.
        holder.mLayItem.setOnClickListener ( new KYClickListener () {
            @Override
            public void dealClick( View v ) {
                if ( onItemClickListener != null ) {
                    onItemClickListener.onItemClick( group, position );
                }
            }
        } );

    }

    public static class MineGroupViewHolder extends RecyclerView.ViewHolder {

        /**
         * Although private, setItemData in the enclosing adapter can read it, because Java lets an
         * outer class reach the private members of its nested classes.
         */
        private final LinearLayout mLayItem;

        public RoundedImageView mRivGroup;

        public TextView mTvTitle;

        public TextView mTvMember;

        public MineGroupViewHolder(View itemView) {
            super(itemView);
            this.mLayItem = itemView.findViewById ( R.id.ll_item );
            this.mRivGroup = itemView.findViewById ( R.id.riv_circle );
            this.mTvTitle = itemView.findViewById ( R.id.tv_group_title );
            this.mTvMember = itemView.findViewById ( R.id.tv_member_num );
        }
    }

    public void setOnItemClickListener( OnItemClickListener onItemClickListener ) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick( Group group, int position );
    }
}
