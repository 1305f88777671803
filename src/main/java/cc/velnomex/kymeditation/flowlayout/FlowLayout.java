/*
 * Lays out one TextView per tag in rows. onMeasure and onLayout walk the children with the same
 * wrap rule, so the measured height matches the rows actually placed. The spacing, 8 dp converted
 * to pixels, sits between tags in a row and between rows, and it also sets each tag's padding.
 */
package cc.velnomex.kymeditation.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.velnomex.kymeditation.flowlayout.listener.OnTagClickListener;

import java.util.List;

/**
 * Tags laid out left to right, wrapping to a new row when a row is full. A tap on a tag reports
 * it through onTagClick.
 */
public class FlowLayout extends ViewGroup {

    private final int mSpacing;

    private OnTagClickListener mOnTagClickListener;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * Replaces the shown tags with one view per entry, in list order.
     */
    public void setTags(List<TagInfo> tags) {
        removeAllViews();
        int padding = mSpacing;
        for (TagInfo tagInfo : tags) {
            TextView tagView = new TextView(getContext());
            tagView.setText(tagInfo.tagName);
            tagView.setGravity(Gravity.CENTER);
            tagView.setPadding(padding, padding / 2, padding, padding / 2);
            // The listener field is read at click time, so a listener set after setTags still gets
            // the clicks.
            tagView.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tagInfo);
                }
            });
            addView(tagView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // rowWidth already holds each earlier tag plus its spacing. With 200 px free, 10 px
            // spacing and tags of 80, 80 and 50, the row reaches 90, then 180, and since 180 + 50
            // > 200 the third tag starts a new row. The rowWidth > 0 check puts a tag wider than
            // the row on a row of its own instead of wrapping before it.
            if (rowWidth > 0 && rowWidth + childWidth > maxWidth) {
                height += rowHeight + mSpacing;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += childWidth + mSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row is added here because the loop adds a row height only when it wraps. With
        // no tags the height is just the padding.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // The width is always the full size of the spec, whatever its mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // This is the same rule as in onMeasure: x past the left padding means the row already
            // holds a tag.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + mSpacing;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }
}
