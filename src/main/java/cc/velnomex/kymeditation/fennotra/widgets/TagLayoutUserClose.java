/*
 * Shows only the tags that fit on one row, and reports how many rows all of them would need.
 * onMeasure measures each visible child at its natural width and counts rows the way a wrapping
 * layout would. It records the first row's width and height, and in shownCount the child index
 * where that row ends. onLayout places the children before that index in one row, collapses the
 * rest to an empty rectangle, then passes lineCount and lineWidth to the Back. The view's own size
 * is the first row plus padding.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The user's tags folded into one line: the children that fit the padded width are shown left to
 * right, the rest are left out. After each layout the Back hears how many lines all the tags
 * would take and the width of the line shown.
 */
public class TagLayoutUserClose extends ViewGroup {

    private Back back;
    /**
     * Rows that all visible children would take; a value above 1 means some are hidden.
     */
    private int lineCount;
    /**
     * Width of the shown row including horizontal padding, as reported to the Back.
     */
    private int lineWidth;
    /**
     * How many children, from the first, the line holds.
     */
    private int shownCount;

    public TagLayoutUserClose(Context context) {
        this(context, null);
    }

    public TagLayoutUserClose(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLayoutUserClose(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBack(Back back) {
        this.back = back;
        // A layout is requested because the Back only hears from onLayout.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean limited = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lines = 0;
        int firstWidth = 0;
        int firstHeight = 0;
        int shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // An UNSPECIFIED width spec lets each child take its natural width, instead of a width
            // squeezed to fit what is left of the row.
            measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                    heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first visible child always opens row 1. Example: with maxWidth 300 and children
            // 120, 100 and 90 wide, x goes to 120 then 220. The third child would reach 310, so it
            // starts row 2, giving lines = 2, firstWidth = 220 and shownCount = 2.
            if (lines == 0) {
                lines = 1;
            } else if (limited && x + childWidth > maxWidth) {
                lines++;
                x = 0;
            }
            x += childWidth;
            // Once lines passes 1 it never falls back, so these values freeze at the end of the
            // first row.
            if (lines == 1) {
                firstWidth = x;
                firstHeight = Math.max(firstHeight, childHeight);
                // shown is a child index plus one, not a count of visible children. GONE children
                // before it are covered too, so onLayout can compare child indexes directly.
                shown = i + 1;
            }
        }
        lineCount = lines;
        lineWidth = firstWidth + getPaddingLeft() + getPaddingRight();
        shownCount = shown;
        // The height covers only the first row's tallest child plus vertical padding.
        setMeasuredDimension(resolveSize(lineWidth, widthMeasureSpec),
                resolveSize(firstHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i >= shownCount) {
                // Past the line: laid out empty, so it doesn't show.
                child.layout(0, 0, 0, 0);
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            // Advances by the full slot, margins included, matching the widths summed in
            // onMeasure.
            x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        // lineWidth is the unresolved content width, which can differ from the view's final width
        // when the spec is EXACTLY or smaller.
        if (back != null) {
            back.getLineCount(lineCount);
            back.getWidth(lineWidth);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * What the layout reports after it is laid out; override what is needed.
     */
    public static class Back {
        public void getLineCount(int lineCount) {
        }

        public void getWidth(int width) {
        }
    }
}
