/*
 * Shows Group entries as cards with an image, title, member count, summary and a join button, and
 * routes two kinds of taps back to the owner. onBindViewHolder takes the group at the position
 * from the inherited datas and passes it to setItemData, which fills the views and attaches one
 * listener to the join button and another to the whole card. The owner receives the group and its
 * position through OnAddGroupListener and OnItemCLickListener, each set on its own and each
 * optional.
 */
package cc.velnomex.kymeditation.business.community_new.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class CircleGroupAdapter extends KYBaseRecyclerAdapter<Group, CircleGroupAdapter.CircleGroupViewHOlder> {

    private OnAddGroupListener onAddGroupListener;

    private OnItemCLickListener onItemClickListener;

    public CircleGroupAdapter( Context context ) {
        super(context);
    }


    @Override
    public CircleGroupViewHOlder onCreateViewHolder( ViewGroup parent, int viewType ) {
        View view = mInflater.inflate(R.layout.item_circle_group, parent, false);
        return new CircleGroupViewHOlder(view);
    }

    @Override
    public void onBindViewHolder( CircleGroupViewHOlder holder, int position ) {
        super.onBindViewHolder(holder, position);
        final Group group = datas.get(position);
        setItemData(holder, group, position);
    }

    /**
     * Fills every view on each call, so a recycled holder shows nothing from its previous group.
     * Both callbacks report the position captured here, which is the one at bind time.
     */
    private void setItemData( final CircleGroupViewHOlder holder, final Group group, final int position ) {
        holder.mTvTitle.setText(group.getTitle());
        // The member count is passed as the single argument to the group_member_formatter string
        // resource.
        holder.mTvMember.setText(String.format(mContext.getString(R.string.group_member_formatter), group.getUser_count()));
        holder.mTvDesc.setText(group.getSummary());
        ImageLoaderV4.getInstance().displayImage(mContext, KYStringUtils.getBigImage(group.getCommend_img_show()), holder.mRivGroup);
        // Only a follow value of exactly 1 counts as joined: the button is selected and shows the
        // joined text. Any other value, including 0, leaves it unselected with the join text, and
        // both branches reset the selection so recycled holders stay correct.
        if ( group.getFollow() == 1 ) {
            holder.mTvAdd.setSelected ( true );
            holder.mTvAdd.setText ( R.string.text_has_add );
        }else {
            holder.mTvAdd.setSelected ( false );
            holder.mTvAdd.setText ( mContext.getString ( R.string.text_add_group ) );
        }
        // The join button and the card get separate listeners, so tapping the button reports
        // onAddGroup rather than onItemClick; a listener that is null at tap time makes the tap do
        // nothing.
        holder.mTvAdd.setOnClickListener ( new KYClickListener () {
            @Override
            public void dealClick( View v ) {
                if ( onAddGroupListener != null ) {
                    onAddGroupListener.onAddGroup ( group, position );
                }
            }
        } );
        holder.mLayItem.setOnClickListener ( new KYClickListener () {
            @Override
            public void dealClick( View v ) {
                if ( onItemClickListener != null ) {
                    onItemClickListener.onItemClick ( group, position );
                }
            }
        } );
    }

    public static class CircleGroupViewHOlder extends RecyclerView.ViewHolder {


        public LinearLayout mLayItem;

        public RoundedImageView mRivGroup;

        public AppCompatTextView mTvTitle;

        public AppCompatTextView mTvMember;

        public AppCompatTextView mTvDesc;

        public AppCompatTextView mTvAdd;

        public CircleGroupViewHOlder(View itemView) {
            super(itemView);
            this.mLayItem = itemView.findViewById(R.id.ll_item);
            this.mRivGroup = itemView.findViewById(R.id.riv_circle_group);
            this.mTvTitle = itemView.findViewById(R.id.tv_group_title);
            this.mTvMember = itemView.findViewById(R.id.tv_member_num);
            this.mTvDesc = itemView.findViewById(R.id.tv_desc);
            this.mTvAdd = itemView.findViewById(R.id.tv_add);
        }
    }

    public void setOnAddGroupListener( OnAddGroupListener onAddGroupListener ) {
        this.onAddGroupListener = onAddGroupListener;
    }

    public void setOnItemClickListener( OnItemCLickListener onItemClickListener ) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 加入小组的回调
     */
    public interface OnAddGroupListener {
        void onAddGroup( Group group, int position );
    }

    /**
     * item 的点击回调
     */
    public interface OnItemCLickListener {
        void onItemClick( Group group, int position );
    }

}
