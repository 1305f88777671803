/*
 * Shows news tags as a list of titled items and passes a tap on an item, with its tag and bound
 * position, to the listener set through setOnItemClickListener.
 */
package cc.velnomex.kymeditation.business.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.news.NewsTag;

import com.dalnotra.kotlin.utils.KYClickListener;

public class NewsTagAdapter extends KYBaseRecyclerAdapter<NewsTag, NewsTagAdapter.NewsTagViewHolder> {

    private OnItemClickListener onItemClickListener;

    public NewsTagAdapter(Context context) {
        super(context);
    }

    @Override
    public NewsTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsTagViewHolder(mInflater.inflate(R.layout.item_view_news_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsTagViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The tag is read from the base adapter's datas list at this position. The click handler
        // is replaced on each bind, so a recycled view reports its current tag.
        NewsTag newsTag = datas.get(position);
        holder.tvTitle.setText(newsTag.getTitle());
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Taps are ignored while no listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(newsTag, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(NewsTag newsTag, int position);
    }

    /**
     * Caches the item container and title view of item_view_news_tag; the view with id ll_item
     * must be a ConstraintLayout.
     */
    public static class NewsTagViewHolder extends BaseViewHolder {

        private final ConstraintLayout mLayItem;
        private final AppCompatTextView tvTitle;

        public NewsTagViewHolder(View itemView) {
            super(itemView);
            mLayItem = itemView.findViewById(R.id.ll_item);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
