/*
 * Horizontal pager that lays out fixed-width pages in a LinearLayout and snaps page by page when
 * the finger lifts. Pages go into the scroll view's first child, each sized to the page width and
 * the full screen height. mBaseScrollX holds the scroll offset of the settled page, and on release
 * the distance from it decides whether to move forward, back or not at all. Each move updates a
 * page counter, hands it to the optional CallBack and posts an EventBus event chosen by the tab
 * name.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;

import com.dalnotra.kotlin.commom.enums.Records;

import org.greenrobot.eventbus.EventBus;

public class MHorizontalScrollView extends HorizontalScrollView {
    private int mBaseScrollX;
    private LinearLayout mContainer;
    private int mPageCount;
    private int mScreenWidth;
    /**
     * Minimum drag, in scroll pixels beyond the settled page, that turns a release into a page
     * move.
     */
    private final int mScrollX = 50;
    private final int mScreenHeight;
    private CallBack callBack;
    private String tabname;
    private boolean flag;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setScreenWidth(float v) {
        // Sets the page width as a fraction of screen width, e.g. 0.8 on a 1080px screen gives
        // 864; pages already added keep their old width while later snaps use the new one.
        mScreenWidth = (int) (CUtils.getScreenWidth(getContext()) * v);
    }

    public MHorizontalScrollView(Context context) {
        this(context, null);
    }

    public MHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    private int pos = 0;

    public void setTabname(String tabname) {
        this.tabname = tabname;
    }

    public MHorizontalScrollView(Context context, AttributeSet attrs, int defStyle, int defStyleArr) {
        super(context, attrs, defStyle, defStyleArr);

        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();

        mScreenWidth = (int) (CUtils.getScreenWidth(getContext()) * 0.8f);
        mScreenHeight = displayMetrics.heightPixels;
    }

    public void addPage(final View child) {
        addPage(child, -1);
    }

    public void addPage(final View child, final int index) {
        if (!flag) {
            // The first call takes the existing first child as the container, so the layout must
            // supply a LinearLayout there before any page is added.
            mContainer = (LinearLayout) getChildAt(0);
            flag = true;
        }
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(mScreenWidth, mScreenHeight);
        if (index == -1) {
            mContainer.addView(child, linearParams);
        } else {
            mContainer.addView(child, index, linearParams);
        }
        mPageCount++;
    }

    public void removePage(int index) {
        if (mPageCount < 1) {
            return;
        }
        if (index < 0 || index > mPageCount - 1) {
            return;
        }
        mContainer.removeViewAt(index);
        mPageCount--;
    }

    public void removeAllPages() {
        if (mPageCount > 0) {
            mContainer.removeAllViews();
            mPageCount = 0;
            mBaseScrollX = 0;
            pos = 0;
        }
    }

    public int getPageCount() {
        return mPageCount;
    }

    private int getBaseScrollX() {
        return getScrollX() - mBaseScrollX;
    }

    private void baseSmoothScrollTo(int baseDestination) {
        // Zero means stay put: nothing scrolls, the counter is unchanged and no callback or event
        // is sent.
        if (baseDestination == 0) {
            return;
        }
        if (baseDestination > 0) {
            pos++;
        } else {
            pos--;
        }
        // The target is relative to the settled page, so this must run before the caller shifts
        // mBaseScrollX.
        smoothScrollTo(baseDestination + mBaseScrollX, 0);
        if (null != callBack)
            callBack.getPos(pos);

        // A tab name equal to the recommended-tab value posts RecordRecHotEvent; any other name
        // posts RecordNewHotEvent.
        if (TextUtils.equals(Records.PTMainTabname.TuiJian.getValue(), tabname))
            EventBus.getDefault().post(new Event.RecordRecHotEvent(pos));
        else
            EventBus.getDefault().post(new Event.RecordNewHotEvent(pos));
    }

    int lastX = 0;
    int moveDeltaX = 0;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // lastX is only set on down, so this is the total horizontal travel since the
                // finger went down; negative means leftward.
                moveDeltaX = (int) ev.getRawX() - lastX;
                break;
            case MotionEvent.ACTION_UP:
                // 向左
                int deltaX = getBaseScrollX();
                if (deltaX > mScrollX) {
                    baseSmoothScrollTo(mScreenWidth);
                    mBaseScrollX += mScreenWidth;
                }
                // 向右
                else if (deltaX > 0) {
                    // Passing 0 makes baseSmoothScrollTo return at once, so small drags either way
                    // leave the view where it is.
                    baseSmoothScrollTo(0);
                } else if (deltaX > -mScrollX) {
                    baseSmoothScrollTo(0);
                } else if (deltaX < 0 && moveDeltaX < 0) {
                    // Scrolled back past the threshold while the finger's total travel was
                    // leftward: the release is consumed with no page move.
                    return true;
                } else {
                    baseSmoothScrollTo(-mScreenWidth);
                    mBaseScrollX -= mScreenWidth;
                }
                // Returning true here means the base scroll view's own release handling, such as
                // flinging, does not run.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public interface CallBack {
        void getPos(int pos);
    }
}
