/*
 * Lists groups as rows with a circular image and a title, and reports a tap on a row as a chosen
 * group. onBindViewHolder reads the group at the given position from the inherited datas and hands
 * it to setItemData. Taps go, with the bound position, to the OnItemClickListener given through
 * setOnItemClickListener.
 */
package cc.velnomex.kymeditation.business.community_new.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.widgets.MaterialCircleImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

public class CircleListAdapter extends KYBaseRecyclerAdapter<Group, CircleListAdapter.GroupListViewHolder> {

    private OnItemClickListener onItemClickListener;

    private int mType;

    public CircleListAdapter( Context context ) {
        super(context);
    }


    public void setType( int mType ) {
        this.mType = mType;
    }

    @Override
    public GroupListViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        View view = mInflater.inflate(R.layout.view_list_circle_item, parent, false);
        return new GroupListViewHolder(view);
    }

    @Override
    public void onBindViewHolder( GroupListViewHolder holder, int position ) {
        final Group group = datas.get(position);
        setItemData(holder, group, position);
    }

    private void setItemData( GroupListViewHolder holder, final Group group, final int position ) {
        // A null entry returns before any view is written or listener attached, so the holder's
        // views and click listener stay as they were.
        if ( group == null ) {
            return;
        }
        holder.mTvTitle.setText(group.getTitle());
        // The image URL goes to the loader as stored on the group, without the
        // KYStringUtils.getBigImage conversion the other group adapters apply.
        ImageLoaderV4.getInstance().displayImage(mContext, group.getCommend_img_show(), holder.mImgGroup);
        // Group and position are captured on each bind; if the listener is null when the row is
        // tapped, nothing happens.
        holder.mLayGroupList.setOnClickListener( new KYClickListener () {
            @Override
            public void dealClick( View v ) {
                if ( onItemClickListener != null ) {
                    onItemClickListener.onChooseGroup( group, position );
                }
            }
        } );
    }

    /**
     * Holds the row container, image and title, found once per inflated view so binding does not
     * repeat the lookups.
     */
    public static class GroupListViewHolder extends BaseViewHolder {

        public LinearLayout mLayGroupList;

        public MaterialCircleImageView mImgGroup;

        public TextView mTvTitle;

        public GroupListViewHolder(View itemView) {
            super(itemView);
            this.mLayGroupList = itemView.findViewById ( R.id.ll_group_list );
            this.mImgGroup = itemView.findViewById ( R.id.civ_group_list );
            this.mTvTitle = itemView.findViewById ( R.id.tv_group_title );
        }
    }

    public void setOnItemClickListener( OnItemClickListener onItemClickListener ) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onChooseGroup( Group group, int position );
    }
}
