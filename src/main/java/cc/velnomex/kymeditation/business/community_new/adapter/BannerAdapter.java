/*
 * Binds each BannerModel in the inherited datas list to a row holding a single text view, inflated
 * through the inherited mInflater. onBindViewHolder sets the row's start margin by position,
 * formats the title through a string resource and wires a click that hands the model to the
 * OnItemClickListener given to setOnItemClickListener.
 */
package cc.velnomex.kymeditation.business.community_new.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.other.BannerModel;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class BannerAdapter extends KYBaseRecyclerAdapter<BannerModel, BannerAdapter.BannerViewHolder> {

    /**
     * Read when a row is tapped, not when it is bound, so a listener set after binding still
     * receives clicks; while it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public BannerAdapter(Context context) {
        super(context);
    }

    public BannerAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }


    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_ky_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final BannerModel bannerModel = datas.get(position);
        // The first row gets a 16dp start margin and every other row 4dp. Both branches write the
        // margin, so a recycled holder never keeps the value from its last position. The cast
        // requires tv_banner's parent to be a LinearLayout.
        if ( position == 0 ) {
            ( ( LinearLayout.LayoutParams ) holder.mTvBanner.getLayoutParams () ).setMarginStart ( SizeUtils.dp2px ( 16 ) );
        }else {
            ( ( LinearLayout.LayoutParams ) holder.mTvBanner.getLayoutParams () ).setMarginStart ( SizeUtils.dp2px ( 4 ) );
        }
        holder.mTvBanner.setText ( String.format ( mContext.getString ( R.string.banner_title_formatter ), bannerModel.getTitle () ) );
        // The model is captured on each bind, so a click reports the item this holder showed most
        // recently.
        holder.mTvBanner.setOnClickListener ( new KYClickListener () {
            @Override
            public void dealClick( View v ) {
                if ( onItemClickListener != null ) {
                    onItemClickListener.onItemClick ( bannerModel );
                }
            }
        } );
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvBanner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            this.mTvBanner =  itemView.findViewById(R.id.tv_banner);
        }
    }

    public void setOnItemClickListener( OnItemClickListener onItemClickListener ) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick( BannerModel bannerModel );
    }
}
