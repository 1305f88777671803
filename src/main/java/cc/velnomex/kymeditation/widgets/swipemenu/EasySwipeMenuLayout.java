/*
 * Turns a horizontal drag into opening or closing a side menu by scrolling the whole layout.
 * onLayout parks the second child just past the right edge. onInterceptTouchEvent takes over a
 * touch once it moves sideways more than the touch slop. onTouchEvent decides on release whether
 * to open or close, and open scrolls by the menu's width. With left swipes disabled or no second
 * child, touches go to FrameLayout's own handling.
 */
package cc.velnomex.kymeditation.widgets.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row whose first child is the content and whose second child is the menu on its right: a left swipe
 * (when allowed) slides the content over to show the menu, a right swipe closes it.
 */
public class EasySwipeMenuLayout extends FrameLayout {

    private final int touchSlop;
    private boolean canLeftSwipe = true;
    private State state = State.CLOSE;
    private float downX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe) {
            close();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = getMenu();
        if (menu != null) {
            int width = right - left;
            // Moves the menu from FrameLayout's spot to just past the right edge and keeps its
            // vertical place. With width 1080 and a 200-wide menu it spans 1080 to 1280, hidden
            // until open scrolls by 200.
            menu.layout(width, menu.getTop(), width + menu.getMeasuredWidth(), menu.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canLeftSwipe || getMenu() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the horizontal distance is tested. Once the slop is passed, the parent is
                // asked not to intercept, so it cannot take the rest of this gesture.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canLeftSwipe || getMenu() == null) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            // Claiming the down keeps later events coming here when no child took the touch.
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            float dx = ev.getX() - downX;
            // Example with slop 24 and down at 300: an up at 220 gives dx -80, which opens. An up
            // at 320 gives 20, inside the slop, so a gesture not flagged as dragging changes
            // nothing. After a drag, any dx of 0 or more closes.
            if (dragging || Math.abs(dx) > touchSlop) {
                if (dx < 0) {
                    open();
                } else {
                    close();
                }
            }
            dragging = false;
            return true;
        }
        return true;
    }

    private void open() {
        View menu = getMenu();
        int distance = menu == null ? 0 : menu.getMeasuredWidth();
        // scrollTo jumps at once, without animation, and brings the parked menu fully into view.
        scrollTo(distance, 0);
        state = State.RIGHTOPEN;
    }

    private void close() {
        scrollTo(0, 0);
        state = State.CLOSE;
    }

    private View getMenu() {
        // Children after the second are not treated as the menu.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }
}
