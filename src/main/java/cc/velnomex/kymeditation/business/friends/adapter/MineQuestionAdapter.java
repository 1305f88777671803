/*
 * Lists the user's own questions in a RecyclerView, each row showing a 1-based number and the
 * question text, in one of two modes chosen by a shared flag. In normal mode a row shows an arrow,
 * and its click and long-click go to OnItemClickListener. In sort mode a drag handle replaces the
 * arrow, handle touches go to OnItemTouchListener together with the row's holder, and long-click
 * is left unconsumed. Both listeners are optional and are checked for null when an event fires.
 */
package cc.velnomex.kymeditation.business.friends.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.friends.Question;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

public class MineQuestionAdapter extends KYBaseRecyclerAdapter<Question, MineQuestionAdapter.MineQuestionViewHolder> {
    /**
     * Read by onBindViewHolder for icon visibility and by the row listeners when an event fires.
     * After setSortMode, the touch and long-click checks change at once, but the icons change only
     * when rows are bound again.
     */
    private boolean mSortMode = false;
    private OnItemTouchListener onTouchListener;
    public OnItemClickListener onItemClickListener;

    public void setSortMode(boolean sortMode) {
        this.mSortMode = sortMode;
    }

    public MineQuestionAdapter(Context context) {
        super(context);
    }

    @Override
    public MineQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MineQuestionViewHolder holder = new MineQuestionViewHolder(
                mInflater.inflate(R.layout.item_mine_question, parent, false));
        // Glyph and size are set once per created holder because every row uses the same two
        // icons; binding only toggles their visibility.
        holder.fontArr.setFontIcon(KYFontApp.Icon.ky_right).setSizeDp(6, 12).update();
        holder.fontSort.setFontIcon(KYFontEclipse.Icon.ky_adjust_order)
                .setSizeDp(16, 16)
                .update();
        return holder;
    }

    @Override
    public void onBindViewHolder(MineQuestionViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Question question = datas.get(position);
        // Numbers are 1-based: the row at position 0 shows "1".
        holder.tvNum.setText(String.valueOf(position + 1));
        holder.tvTitle.setText(question.getContent());
        if (mSortMode) {
            holder.fontSort.setVisibility(View.VISIBLE);
            holder.fontArr.setVisibility(View.GONE);
        } else {
            holder.fontSort.setVisibility(View.GONE);
            holder.fontArr.setVisibility(View.VISIBLE);
        }
        holder.mLayItem.setOnLongClickListener(view -> {
            // Returning false in sort mode leaves the long press unconsumed; in normal mode it is
            // consumed even when no listener is set.
            if (mSortMode) return false;
            if (onItemClickListener != null) {
                onItemClickListener.onItemLongClick(question, position);
            }
            return true;
        });
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(question, position);
                }
            }
        });
        // Touches on the handle are forwarded only in sort mode and only when a touch listener is
        // set, and the listener's return value decides whether the event is consumed. The holder
        // is passed along with the event.
        holder.fontSort.setOnTouchListener((view, event) ->
                onTouchListener != null && mSortMode && onTouchListener.onItemTouch(view, event, holder));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemTouchListener(OnItemTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }


    /**
     * Caches the row views of item_mine_question, looked up once by id.
     */
    public static class MineQuestionViewHolder extends BaseViewHolder {


        AppCompatTextView tvNum;
        ConstraintLayout mLayItem;
        AppCompatTextView tvTitle;
        FontImageView fontSort;
        FontImageView fontArr;

        public MineQuestionViewHolder(View view) {
            super(view);
            mLayItem = view.findViewById(R.id.cl_item);
            tvNum = view.findViewById(R.id.tv_question_num);
            tvTitle = view.findViewById(R.id.tv_title);
            fontSort = view.findViewById(R.id.font_sort);
            fontArr = view.findViewById(R.id.font_right);
        }
    }

    public interface OnItemTouchListener {
        boolean onItemTouch(View view, MotionEvent event, RecyclerView.ViewHolder viewHolder);
    }

    public interface OnItemClickListener {
        void onItemClick(Question question, int pos);

        void onItemLongClick(Question question, int pos);
    }

}
