/*
 * Shows a list of exam categories as tappable tags, each row displaying the category title and
 * reporting taps to an optional listener. Rows are built from the adapter's data list, and every
 * bind replaces the row's click handler, so the handler always refers to the category bound last.
 */
package cc.velnomex.kymeditation.business.exams.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.exam.ExamCate;

import com.dalnotra.kotlin.utils.KYClickListener;

/**
 * The item type is ExamCate; rows use the layout item_view_news_tag.
 */
public class ExamTagAdapter extends KYBaseRecyclerAdapter<ExamCate, ExamTagAdapter.NewsTagViewHolder> {

    /**
     * Optional. When it is null, a tap on a row does nothing.
     */
    private OnItemClickListener onItemClickListener;

    public ExamTagAdapter(Context context) {
        super(context);
    }

    @Override
    public NewsTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsTagViewHolder(mInflater.inflate(R.layout.item_view_news_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsTagViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The category is read from the inherited data list at bind time and captured by the click
        // handler below.
        ExamCate tag = datas.get(position);
        holder.tvTitle.setText(tag.getTitle());

        // The position passed to the listener is the one captured when this row was bound. If the
        // list changes without a rebind, it can differ from the row's current adapter position.
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(tag, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped category and the position the row was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(ExamCate newsTag, int position);
    }

    public static class NewsTagViewHolder extends BaseViewHolder {
        private final ConstraintLayout mLayItem;
        private final AppCompatTextView tvTitle;

        public NewsTagViewHolder(View view) {
            super(view);
            // The row's root click target is looked up by the id ll_item as a ConstraintLayout.
            mLayItem = view.findViewById(R.id.ll_item);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }

}
