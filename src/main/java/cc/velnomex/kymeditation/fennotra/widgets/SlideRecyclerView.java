/*
 * Handles row swipes for a vertical list in two steps. onInterceptTouchEvent records where the
 * finger went down, which row it hit and that row's current scroll, then claims the gesture once a
 * sideways move passes the touch slop. onTouchEvent then scrolls that row's content and snaps it
 * open or shut on release. The two methods share the down point, touchItem, startScrollX and
 * sliding, so a drag only works if its down event passed through the intercept first.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖直列表，条目可左滑露出菜单（条目根布局的最后一个子控件，如删除按钮）。
 * 同一时间只开一个条目：按下别的条目或调用 closeMenu 时收起已打开的菜单。
 * 松手时滑过菜单一半就停在打开处，否则收回。
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    private View openItem;
    /**
     * Row under the current gesture, or null when the down lands between rows.
     */
    private View touchItem;
    private float downX, downY;
    /**
     * Lets a drag on an already open row carry on from its open offset.
     */
    private int startScrollX;
    private boolean sliding;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * 收起已打开的菜单
     */
    public void closeMenu() {
        if (openItem != null) {
            openItem.scrollTo(0, 0);
            openItem = null;
        }
    }

    /**
     * Returns 0 for a row that is not a ViewGroup or has no children, and also before layout,
     * since the width is read live; a row with 0 cannot slide.
     */
    private int menuWidth(View item) {
        if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 0) {
            ViewGroup group = (ViewGroup) item;
            return group.getChildAt(group.getChildCount() - 1).getWidth();
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                sliding = false;
                touchItem = findChildViewUnder(downX, downY);
                if (openItem != null && openItem != touchItem) {
                    closeMenu();
                }
                startScrollX = touchItem == null ? 0 : touchItem.getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getX() - downX);
                float dy = Math.abs(e.getY() - downY);
                // For example, with a slop of 8, a move of dx 20 and dy 5 claims the gesture, but
                // dx 20 and dy 30 leaves it to vertical scrolling.
                if (touchItem != null && dx > touchSlop && dx > dy && menuWidth(touchItem) > 0) {
                    sliding = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || touchItem == null) {
            return super.onTouchEvent(e);
        }
        int menu = menuWidth(touchItem);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Dragging left adds to the offset. For example, with menu 200, a row open at 200
                // dragged 50 px right gives 150, and the result is clamped to 0..200.
                int x = startScrollX + (int) (downX - e.getX());
                touchItem.scrollTo(Math.max(0, Math.min(menu, x)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Integer half: with menu 200, an offset of 101 snaps open and 100 snaps shut.
                if (touchItem.getScrollX() > menu / 2) {
                    touchItem.scrollTo(menu, 0);
                    openItem = touchItem;
                } else {
                    touchItem.scrollTo(0, 0);
                    if (openItem == touchItem) {
                        openItem = null;
                    }
                }
                sliding = false;
                return true;
        }
        return true;
    }
}
