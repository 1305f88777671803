/*
 * A RecyclerView that can scroll smoothly to an item and bring it to the top. Each call builds a
 * new LinearSmoothScroller and hands it to the current layout manager.
 */
package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Question list of a test: setTargetPosition scrolls smoothly until that item sits at the top.
 */
public class ExamRecyclerView extends RecyclerView {

    public ExamRecyclerView(Context context) {
        super(context);
    }

    public ExamRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTargetPosition(int position) {
        LayoutManager layoutManager = getLayoutManager();
        // Before a layout manager is set the call does nothing.
        if (layoutManager == null) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START puts the item's top at the list's top instead of scrolling only
                // until it shows.
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        // Starting a new smooth scroll stops one still running, so rapid calls end at the last
        // position.
        layoutManager.startSmoothScroll(scroller);
    }
}
