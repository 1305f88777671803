/*
 * Shows the current item with up to visibleItems/2 rows above and below, rebuilding the child
 * views from the adapter after every change. Old children are recycled into two pools, one for
 * real items and one for filler rows at positions outside the data. Dragging shifts the current
 * item one step per item height, and a tap selects the row that was hit. setCurrentItem clamps the
 * index, rebuilds and notifies listeners, and adapter data changes rebuild through the observer.
 */
package cc.velnomex.kymeditation.fennotra.widgets.picker;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import cc.velnomex.kymeditation.fennotra.widgets.picker.adapters.WheelViewAdapter;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 滚轮选择控件
 * 当前条目居中显示，上下各显示visibleItems/2个条目；上下拖动一个条目的高度换一个条目，点击上下条目选中它。
 * 当前条目改变时通知OnWheelChangedListener。
 */
public class WheelView extends LinearLayout {

    // 默认显示的条目数
    private static final int DEF_VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    /**
     * Kept within 0..count-1 only by setCurrentItem.
     */
    private int currentItem = 0;
    /**
     * Only visibleItems/2 rows above and below are built, so 4 shows the same five rows as 5.
     */
    private int visibleItems = DEF_VISIBLE_ITEMS;

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();

    // 回收的条目View和空条目View
    private final LinkedList<View> recycledItems = new LinkedList<>();
    /**
     * Filler views are reused only as filler. emptyItems marks which of the current children are
     * filler, for recycling and for taps.
     */
    private final LinkedList<View> recycledEmptyItems = new LinkedList<>();
    private final Set<View> emptyItems = new HashSet<>();

    /**
     * lastTouchY is where the last whole-item step was taken, downY is where the gesture began,
     * and moved marks a gesture that went past the slop, which is then not a tap.
     */
    private float lastTouchY;
    private float downY;
    private boolean moved;
    private final int touchSlop;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // setCurrentItem clamps the index into the new count but rebuilds only when it
            // changes, so rebuildItems refreshes the rows for an unchanged index.
            setCurrentItem(currentItem);
            rebuildItems();
        }

        @Override
        public void onInvalidated() {
            setCurrentItem(currentItem);
            rebuildItems();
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
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 设置显示的条目数
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuildItems();
    }

    /**
     * 设置适配器
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // The old adapter is unregistered so its changes no longer rebuild this wheel.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Pools from the old adapter are dropped so its views are never handed to the new one.
        recycledItems.clear();
        recycledEmptyItems.clear();
        emptyItems.clear();
        removeAllViews();
        rebuildItems();
    }

    /**
     * 获取当前条目的索引
     */
    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置当前条目，超出范围的索引取最近的条目
     */
    public void setCurrentItem(int index) {
        // With no items there is nothing to select, and currentItem keeps its value.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        if (index < 0) {
            index = 0;
        } else if (index >= count) {
            index = count - 1;
        }
        // No rebuild and no notification happen when clamping lands on the current index.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            rebuildItems();
            // Listeners run after the rebuild, so they see the new rows.
            notifyChangingListeners(old, currentItem);
        }
    }

    /**
     * 添加条目改变监听
     */
    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getHalf() {
        // Negative counts give 0, which shows only the current row.
        return Math.max(0, visibleItems / 2);
    }

    /**
     * 以当前条目为中心重新填充条目View
     */
    private void rebuildItems() {
        // Each child goes back to the pool matching its kind before the rows are rebuilt.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (emptyItems.contains(child)) {
                recycledEmptyItems.add(child);
            } else {
                recycledItems.add(child);
            }
        }
        removeAllViews();
        emptyItems.clear();
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        int half = getHalf();
        // For example, with current 0, half 2 and 10 items, indices -2 and -1 become filler and 0
        // to 2 become items.
        for (int index = currentItem - half; index <= currentItem + half; index++) {
            View view;
            if (index >= 0 && index < count) {
                // An empty pool gives null, and the adapter is then asked for a new view.
                view = viewAdapter.getItem(index, recycledItems.poll(), this);
            } else {
                view = viewAdapter.getEmptyItem(recycledEmptyItems.poll(), this);
                if (view != null) {
                    emptyItems.add(view);
                }
            }
            if (view != null) {
                addView(view);
            }
        }
    }

    /**
     * Uses the first child; the measured height stands in before layout. It returns 0 with no
     * children, which disables dragging.
     */
    private int getItemHeight() {
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            int height = child.getHeight();
            return height > 0 ? height : child.getMeasuredHeight();
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                downY = lastTouchY;
                moved = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                int itemHeight = getItemHeight();
                if (itemHeight > 0) {
                    // For example, with an item height of 100 and a 250 px drag down, the step is
                    // 2, the current index drops by 2 and lastTouchY advances 200. The remaining
                    // 50 px carry over to the next move.
                    int steps = (int) ((event.getY() - lastTouchY) / itemHeight);
                    if (steps != 0) {
                        // 向下拖动显示前面的条目
                        setCurrentItem(currentItem - steps);
                        // The position advances by whole steps, even when setCurrentItem clamped
                        // at an end.
                        lastTouchY += steps * itemHeight;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // 点击上下的条目选中它
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (event.getY() >= child.getTop() && event.getY() < child.getBottom()) {
                            if (!emptyItems.contains(child)) {
                                // Child i sits i - half rows from the current item, so with half 2
                                // a tap on the top row selects current - 2.
                                setCurrentItem(currentItem + i - getHalf());
                            }
                            break;
                        }
                    }
                    // Called only for taps, not for drags.
                    performClick();
                }
                break;
            default:
                break;
        }
        // While enabled and given an adapter, every event is consumed.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
