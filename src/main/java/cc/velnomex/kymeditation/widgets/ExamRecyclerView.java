package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of an exam's questions. setTargetPosition scrolls smoothly until that item's top meets
 * the top of the list.
 */
public class ExamRecyclerView extends RecyclerView {

    public ExamRecyclerView(Context context) {
        super(context);
    }

    public ExamRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTargetPosition(int position) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || position < 0) {
            return;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
            scroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(scroller);
        } else {
            smoothScrollToPosition(position);
        }
    }
}
