/*
 * Flow layout that places visible children left to right and starts a new row when the next child
 * is wider than the space left in the current row. onMeasure measures every child and, in some
 * measure modes, sets the height from getDesiredHeight, which applies the same wrapping rule to
 * measured sizes. onLayout repeats that walk to position the children, so the two walks must agree
 * on when to wrap.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoLinefeedLayout extends ViewGroup {

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutHorizontal();
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinefeedLayout(Context context) {
        this(context, null);
    }

    private void layoutHorizontal() {
        // margin and space stay 0, so children sit edge to edge and rows stack with no gap.
        int margin = 0;
        int space = 0;

        int count = getChildCount();

        int lineSpace = 0;
        int left = getPaddingLeft();
        int top = getPaddingTop();

        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int remianingSpace = width;

        View v;
        int right;
        int bottom;

        // layout child
        for (int i = 0; i < count; i++) {
            v = getChildAt(i);
            if (null == v || v.getVisibility() == View.GONE) {
                continue;
            }
            int childWidth = v.getMeasuredWidth();
            int childHeight = v.getMeasuredHeight();
            // Wraps when the child is too wide: with width 300 and children 120, 120 and 120, the
            // third child sees 60 left and starts a new row. A child wider than the whole row is
            // still placed, on a row of its own.
            if (remianingSpace < childWidth) {
                top = top + lineSpace;
                left = getPaddingLeft();
                remianingSpace = width;
                lineSpace = 0;
            }

            right = left + childWidth;
            bottom = top + childHeight;

            setChildFrame(v, left, top, right - left, bottom - top);

            left = right + margin;
            remianingSpace = remianingSpace - childWidth - space;
            // lineSpace holds the tallest child in the current row, and that height is the offset
            // to the next row.
            lineSpace = Math.max(lineSpace, childHeight);
        }
    }

    private void setChildFrame(View child, int left, int top, int width, int height) {
        child.layout(left, top, left + width, top + height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        View child;
        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        if (MeasureSpec.AT_MOST == widthMode || MeasureSpec.UNSPECIFIED == widthMode) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int desiredHeight = getDesiredHeight(widthSize);
            // Fixes the height at exactly the wrapped content height computed for the given width.
            int heightSize = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightSize);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int getDesiredHeight(int parentWidth) {
        int remianingWidth = parentWidth - getPaddingLeft() - getPaddingRight();

        int desiredHeight = getPaddingTop() + getPaddingBottom();
        int lineHeight = 0;
        int count = getChildCount();
        View specView;
        int tempWidth = remianingWidth;
        int width;
        int height;
        for (int i = 0; i < count; i++) {
            specView = getChildAt(i);
            // GONE children are skipped here, as in layoutHorizontal, so they add no width or
            // height.
            if (specView.getVisibility() == View.GONE) {
                continue;
            }
            width = specView.getMeasuredWidth();
            height = specView.getMeasuredHeight();

            if (tempWidth < width) {
                desiredHeight = desiredHeight + lineHeight;
                tempWidth = remianingWidth;
                lineHeight = 0;
            }
            tempWidth = tempWidth - width;
            lineHeight = Math.max(height, lineHeight);
        }
        // Adds the last row, because rows are only summed when a wrap happens; with no visible
        // children the result is just the padding.
        return desiredHeight + lineHeight;
    }

}
