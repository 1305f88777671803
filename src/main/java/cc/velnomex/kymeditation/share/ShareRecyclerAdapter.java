/*
 * Binds a list of OperationItem entries into fixed-size tiles, each showing the operation's value
 * as text and the item's icon resource, and passes a tap on a tile to one registered listener. The
 * tile width is computed once in the constructor from the screen width, and the listener can be
 * set or replaced at any time because clicks read the field only when they happen.
 */
package cc.velnomex.kymeditation.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

public class ShareRecyclerAdapter extends KYBaseRecyclerAdapter<OperationItem, ShareRecyclerAdapter.ShareViewHolder> {

    private OnItemClickListener onItemClickListener;
    private final int layoutId;
    private final Context cxt;
    /**
     * Tile width in pixels, fixed at construction, so a later change in screen width only takes
     * effect in a newly built adapter.
     */
    private final int w;

    public ShareRecyclerAdapter(Context cxt, int layoutId) {
        super(cxt);
        this.layoutId = layoutId;
        // Integer division comes before subtracting the gap: with a 1080px screen, 48px margins
        // and a 15px gap, (1080 - 96) / 5 = 196, minus 15 gives 181px.
        this.cxt = cxt;
        // Item width: five items per row across the screen minus side margins
        w = (CUtils.getScreenWidth(cxt)- cxt.getResources().getDimensionPixelOffset(R.dimen.dp_16)*2)
                /5 - cxt.getResources().getDimensionPixelOffset(R.dimen.dp_5);
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareViewHolder(mInflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // datas and mInflater are inherited from KYBaseRecyclerAdapter; the item needs a non-null
        // Operation or getValue throws NullPointerException.
        final OperationItem operationItem = datas.get(position);
        holder.tvShareChannel.setText(operationItem.getOperation().getValue());
        // A fresh listener on every bind makes a recycled holder report the item at its current
        // position; a null onItemClickListener ignores taps.
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(operationItem);
                }
            }
        });
        holder.llMore.setVisibility(View.VISIBLE);
        holder.ivMore.setImageResource(operationItem.getIconId());
        // The fixed dp_90 height and width w replace whatever size the inflated layout declared.
        holder.mLayItem.setLayoutParams(new ViewGroup.LayoutParams(w, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_90)));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(final OperationItem operationItem);
    }

    public static class ShareViewHolder extends BaseViewHolder {
        AppCompatTextView tvShareChannel;
        LinearLayout mLayItem, llMore;
        ImageView ivMore;

        /**
         * Looks up the views once per holder; the layout must contain these ids, or the fields
         * stay null and binding fails.
         */
        public ShareViewHolder(View view) {
            super(view);
            tvShareChannel = view.findViewById(R.id.tv_share_channel);
            mLayItem = view.findViewById(R.id.ll_item);
            llMore = view.findViewById(R.id.llMore);
            ivMore = view.findViewById(R.id.ivMore);
        }
    }
}
