/*
 * Arranges children in rows that wrap, and reports how many rows there are and how tall the view
 * is. onMeasure measures each visible child with its margins. It starts a new row when the next
 * child would pass the padded width, and stores the row count in lineCount. onLayout places the
 * children on rows again, then passes the measured height and lineCount to the Back. Children must
 * carry MarginLayoutParams, which the layout-params overrides supply.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The user's tags, all of them: children left to right, wrapping into a new line when the next
 * one would pass the padded width. After each layout the Back hears the number of lines and the
 * height they take.
 */
public class TagLayoutUser extends ViewGroup {

    private Back back;
    /**
     * Row count found by the last onMeasure, kept until onLayout reports it.
     */
    private int lineCount;

    public TagLayoutUser(Context context) {
        this(context, null);
    }

    public TagLayoutUser(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLayoutUser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBack(Back back) {
        this.back = back;
        // A layout is requested so the new Back hears the values soon, since reports are sent only
        // from onLayout.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit to wrap against, so every child stays on one
        // row.
        boolean wrap = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first visible child opens row 1 and never wraps, even when wider than maxWidth,
            // so lines stays 0 only when no child is visible. Example: maxWidth 300 and children
            // 120, 100 and 90 wide give rows of 220 and 90, and lines = 2.
            if (lines == 0) {
                lines = 1;
            } else if (wrap && lineWidth + childWidth > maxWidth) {
                // Closing a row: its width counts toward the widest row, and its tallest child
                // counts toward the total height.
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
                lines++;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is still open here, so it is added after the loop.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        lineCount = lines;
        // resolveSize keeps the content size within an AT_MOST limit and takes the given size for
        // EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in the view's own coordinates: its width minus the right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row wraps only when it already holds a child, so a child wider than the row gets
            // its own row rather than an empty row before it.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins stay outside the child's bounds: the slot starts at x and the child starts
            // at x plus its left margin.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Reports come after placement. getHeight receives the whole measured height, padding
        // included.
        if (back != null) {
            back.getHeight(getMeasuredHeight());
            back.getLineCount(lineCount);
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
        public void getHeight(int height) {
        }

        public void getLineCount(int lineCount) {
        }
    }
}
