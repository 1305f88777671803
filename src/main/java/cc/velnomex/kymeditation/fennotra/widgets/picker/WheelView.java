package cc.velnomex.kymeditation.fennotra.widgets.picker;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cc.velnomex.kymeditation.fennotra.widgets.picker.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮: shows the current item of its adapter in the middle row, with the items before and after it
 * above and below (visibleItems rows in all, at least one on each side). Dragging up or down by a
 * row's height, or tapping a row, moves to the next item; each move is reported to the changing
 * listeners.
 */
public class WheelView extends LinearLayout {
    private static final float DIM_ALPHA = 0.5f;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = 5;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<View> rows = new ArrayList<>();
    private float lastY;
    private float downY;
    private boolean dragged;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildRows();
        }

        @Override
        public void onInvalidated() {
            buildRows();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rows.clear();
        buildRows();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        rows.clear();
        buildRows();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index outside the adapter's items is ignored. The listeners hear of a change only.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        buildRows();
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getHalf() {
        return Math.max(1, visibleItems / 2);
    }

    private void buildRows() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int half = getHalf();
        for (int i = 0; i < half * 2 + 1; i++) {
            int index = currentItem - half + i;
            View cached = i < rows.size() ? rows.get(i) : null;
            View row = index >= 0 && index < viewAdapter.getItemsCount()
                    ? viewAdapter.getItem(index, cached, this)
                    : viewAdapter.getEmptyItem(cached, this);
            if (row == null) {
                continue;
            }
            if (i < rows.size()) {
                rows.set(i, row);
            } else {
                rows.add(row);
            }
            row.setAlpha(index == currentItem ? 1f : DIM_ALPHA);
            addView(row);
        }
    }

    private int getRowHeight() {
        if (getChildCount() > 0 && getChildAt(0).getHeight() > 0) {
            return getChildAt(0).getHeight();
        }
        return Math.max(1, getHeight() / (getHalf() * 2 + 1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                int rowHeight = getRowHeight();
                float dy = event.getY() - lastY;
                if (Math.abs(event.getY() - downY) > rowHeight / 4f) {
                    dragged = true;
                }
                // A drag down shows earlier items, a drag up later ones.
                while (Math.abs(dy) >= rowHeight) {
                    int step = dy > 0 ? -1 : 1;
                    setCurrentItem(currentItem + step);
                    lastY += -step * rowHeight;
                    dy = event.getY() - lastY;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    int row = (int) (event.getY() / getRowHeight());
                    setCurrentItem(currentItem - getHalf() + row);
                }
                return true;
            default:
                return true;
        }
    }
}
