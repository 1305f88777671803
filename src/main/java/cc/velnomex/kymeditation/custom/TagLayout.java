/*
 * Arranges child views left to right, or right to left when mRtl is set, and wraps them into rows
 * when flow is on and the width is bounded. onMeasure walks the visible children in order,
 * measures each one and splits them into rows. It records three parallel per-row lists: horizontal
 * spacing, row height and child count. onLayout replays those lists in the same child order, so a
 * measure pass must have run since the last change to the children or settings; each setter calls
 * requestLayout to force one. Spacing is either a fixed pixel value or a sentinel mode that
 * spreads the leftover space evenly.
 */
package cc.velnomex.kymeditation.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import cc.velnomex.kymeditation.R;

import java.util.ArrayList;
import java.util.List;

public class TagLayout extends ViewGroup {
    private static final String LOG_TAG = "FlowLayout";
    /**
     * Sentinel meaning no last-row spacing was set, so the last row uses the same spacing rule as
     * the other rows.
     */
    private static final int SPACING_UNDEFINED = -65538;
    /**
     * Spacing mode that divides a row's free width, or the free height between rows, evenly
     * instead of using a fixed gap.
     */
    public static final int SPACING_AUTO = -65536;
    /**
     * Last-row-only mode: the last row copies the spacing computed for the row above it.
     */
    public static final int SPACING_ALIGN = -65537;
    private static final boolean DEFAULT_FLOW = true;
    private static final int DEFAULT_CHILD_SPACING = 0;
    private static final int DEFAULT_CHILD_SPACING_FOR_LAST_ROW = -65538;
    private static final float DEFAULT_ROW_SPACING = 0.0F;
    private static final boolean DEFAULT_RTL = false;
    private boolean mFlow;
    private int mChildSpacing;
    /**
     * Holds a fixed pixel gap, SPACING_AUTO, SPACING_ALIGN or SPACING_UNDEFINED, and is read only
     * when onMeasure picks the last row's spacing.
     */
    private int mChildSpacingForLastRow;
    private float mRowSpacing;
    /**
     * Row gap that onLayout actually uses; it equals mRowSpacing unless onMeasure resolved
     * SPACING_AUTO to a computed value.
     */
    private float mAdjustedRowSpacing;
    private boolean mRtl;
    /**
     * The three lists are parallel and indexed by row; each onMeasure clears and refills them, and
     * onLayout reads them.
     */
    private final List<Float> mHorizontalSpacingForRow;
    private final List<Integer> mHeightForRow;
    private final List<Integer> mChildNumForRow;

    public TagLayout(Context context) {
        this(context, (AttributeSet)null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mFlow = DEFAULT_FLOW;
        this.mChildSpacing = DEFAULT_CHILD_SPACING;
        this.mChildSpacingForLastRow = DEFAULT_CHILD_SPACING_FOR_LAST_ROW;
        this.mRowSpacing = DEFAULT_ROW_SPACING;
        this.mAdjustedRowSpacing = 0.0F;
        this.mRtl = DEFAULT_RTL;
        this.mHorizontalSpacingForRow = new ArrayList<>();
        this.mHeightForRow = new ArrayList<>();
        this.mChildNumForRow = new ArrayList<>();
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TagLayout, 0, 0);

        try {
            this.mFlow = ta.getBoolean(R.styleable.TagLayout_flow, DEFAULT_FLOW);

            // A spacing attribute may hold an integer, such as a spacing mode, or a dimension;
            // when getInt throws NumberFormatException, the value is read again as a dimension in
            // pixels.
            try {
                this.mChildSpacing = ta.getInt(R.styleable.TagLayout_childSpacing, DEFAULT_CHILD_SPACING);
            } catch (NumberFormatException e) {
                this.mChildSpacing = ta.getDimensionPixelSize(R.styleable.TagLayout_childSpacing, (int)this.dpToPx(DEFAULT_CHILD_SPACING));
            }

            try {
                this.mChildSpacingForLastRow = ta.getInt(R.styleable.TagLayout_childSpacingForLastRow, DEFAULT_CHILD_SPACING_FOR_LAST_ROW);
            } catch (NumberFormatException e) {
                this.mChildSpacingForLastRow = ta.getDimensionPixelSize(R.styleable.TagLayout_childSpacingForLastRow, (int)this.dpToPx(DEFAULT_CHILD_SPACING));
            }

            try {
                this.mRowSpacing = (float)ta.getInt(R.styleable.TagLayout_rowSpacing, 0);
            } catch (NumberFormatException e) {
                this.mRowSpacing = ta.getDimension(R.styleable.TagLayout_rowSpacing, this.dpToPx(DEFAULT_ROW_SPACING));
            }

            this.mRtl = ta.getBoolean(R.styleable.TagLayout_rtl, DEFAULT_RTL);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            ta.recycle();
        }

    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        this.mHorizontalSpacingForRow.clear();
        this.mChildNumForRow.clear();
        this.mHeightForRow.clear();
        int height = 0;
        int width = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        int childNum = 0;
        int childCount = this.getChildCount();
        // Width left for children inside the padding; each row is checked against this limit.
        float horizontalPadding = (float)(sizeWidth - this.getPaddingLeft() - this.getPaddingRight());
        // When the width is UNSPECIFIED or mFlow is off, nothing wraps and every child
        // goes into one row.
        boolean growHeight = modeWidth != MeasureSpec.UNSPECIFIED && this.mFlow;
        // Auto spacing cannot spread space across an unbounded width, so it falls back to 0 there.
        int childHorizontalSpacing = this.mChildSpacing;
        if (this.mChildSpacing == SPACING_AUTO && modeWidth == MeasureSpec.UNSPECIFIED) {
            childHorizontalSpacing = 0;
        }

        // While rows are being filled, auto spacing counts as no gap; the real gap is worked out
        // per row once that row's content width is known.
        float tempChildHorizontalSpacing = (float)(this.mChildSpacing == SPACING_AUTO ? 0 : this.mChildSpacing);

        for (int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            // GONE children take no space and are not counted in any row.
            if (child.getVisibility() != View.GONE) {
                int childWidth = 0;
                int childHeight = 0;
                LayoutParams layoutParams = child.getLayoutParams();
                if (layoutParams instanceof MarginLayoutParams) {
                    // Passing height as heightUsed measures each child against the height already
                    // taken by the completed rows.
                    this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, height);
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams)layoutParams;
                    childWidth = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                    childHeight = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                } else {
                    this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
                }

                childWidth += child.getMeasuredWidth();
                childHeight += child.getMeasuredHeight();
                // A child that would push the row past the available width closes the current row:
                // its spacing, count and height are stored, and the child starts the next row.
                // rowWidth counts one gap after each child, so the new row starts at gap plus
                // child width.
                if (growHeight && (float)rowWidth + (float)childWidth > horizontalPadding) {
                    this.mHorizontalSpacingForRow.add(this.getSpacingForRow(childHorizontalSpacing, (int)horizontalPadding, rowWidth, childNum));
                    this.mChildNumForRow.add(childNum);
                    this.mHeightForRow.add(rowHeight);
                    height += rowHeight;
                    width = this.max(width, rowWidth);
                    rowWidth = (int)tempChildHorizontalSpacing + childWidth;
                    rowHeight = childHeight;
                    childNum = 1;
                } else {
                    ++childNum;
                    rowWidth = (int)((float)rowWidth + ((float)childWidth + tempChildHorizontalSpacing));
                    rowHeight = this.max(rowHeight, childHeight);
                }
            }
        }

        // The row still open after the loop is the last row and gets its spacing here.
        // SPACING_ALIGN reuses the previous row's spacing, or computes it like the other rows when
        // there is no earlier row; any value other than SPACING_UNDEFINED is used as the last
        // row's own spacing mode.
        switch(this.mChildSpacingForLastRow) {
            case SPACING_ALIGN:
                if (this.mHorizontalSpacingForRow.size() < 1) {
                    this.mHorizontalSpacingForRow.add(this.getSpacingForRow(childHorizontalSpacing, (int)horizontalPadding, rowWidth, childNum));
                } else {
                    this.mHorizontalSpacingForRow.add(this.mHorizontalSpacingForRow.get(this.mHorizontalSpacingForRow.size() - 1));
                }
                break;
            case SPACING_UNDEFINED:
                this.mHorizontalSpacingForRow.add(this.getSpacingForRow(childHorizontalSpacing, (int)horizontalPadding, rowWidth, childNum));
                break;
            default:
                this.mHorizontalSpacingForRow.add(this.getSpacingForRow(this.mChildSpacingForLastRow, (int)horizontalPadding, rowWidth, childNum));
        }

        // Appending the last row's count and height keeps all three lists the same length, so
        // rowCount below equals the number of rows.
        this.mChildNumForRow.add(childNum);
        this.mHeightForRow.add(rowHeight);
        int contentHeight = height + rowHeight;
        int contentWidth = this.max(width, rowWidth);
        int measuredWidth;
        // With auto child spacing the layout takes the full offered width. Otherwise it wraps its
        // widest row plus padding, capped at the offered size when the width is bounded.
        if (childHorizontalSpacing == SPACING_AUTO) {
            measuredWidth = sizeWidth;
        } else if (modeWidth == MeasureSpec.UNSPECIFIED) {
            measuredWidth = contentWidth + this.getPaddingLeft() + this.getPaddingRight();
        } else {
            measuredWidth = this.min(contentWidth + this.getPaddingLeft() + this.getPaddingRight(), sizeWidth);
        }

        int totalHeight = contentHeight + (this.getPaddingTop() + this.getPaddingBottom());
        int rowCount = this.mHorizontalSpacingForRow.size();
        float tempRowSpacing = this.mRowSpacing;
        // Auto row spacing needs a bounded height to divide, so an unbounded height falls back to
        // no gap.
        if (this.mRowSpacing == SPACING_AUTO && modeHeight == MeasureSpec.UNSPECIFIED) {
            tempRowSpacing = 0.0F;
        }

        int measuredHeight;
        if (tempRowSpacing == SPACING_AUTO) {
            if (rowCount > 1) {
                // The gaps take the height left after rows and padding, using integer division.
                // For example, an offered height of 500, rows plus padding of 380 and 3 rows give
                // (500 - 380) / 2 = 60 between rows.
                this.mAdjustedRowSpacing = (float)((sizeHeight - totalHeight) / (rowCount - 1));
            } else {
                this.mAdjustedRowSpacing = 0.0F;
            }

            measuredHeight = sizeHeight;
        } else {
            this.mAdjustedRowSpacing = tempRowSpacing;
            if (modeHeight == MeasureSpec.UNSPECIFIED) {
                // Fixed row spacing adds one gap between each pair of rows, so n rows add n - 1
                // gaps.
                measuredHeight = (int)((float)totalHeight + tempRowSpacing * (float)(rowCount - 1));
            } else {
                measuredHeight = this.min((int)((float)totalHeight + tempRowSpacing * (float)(rowCount - 1)), sizeHeight);
            }
        }

        int tempWidth = measuredWidth;
        // An exact spec overrides the computed size.
        if (modeWidth == MeasureSpec.EXACTLY) {
            tempWidth = sizeWidth;
        }

        int temperHeight = measuredHeight;
        if (modeHeight == MeasureSpec.EXACTLY) {
            temperHeight = sizeHeight;
        }

        this.setMeasuredDimension(tempWidth, temperHeight);
    }

    protected void onLayout(boolean changed, int left, int top, int w, int h) {
        int requiredLeft = this.getPaddingLeft();
        int requiredRight = this.getPaddingRight();
        int requiredTop = this.getPaddingTop();
        // Each row starts at the left padding, or at the right edge minus the right padding when
        // mRtl is set, and x moves toward the other side after each child.
        int x = this.mRtl ? this.getWidth() - requiredRight : requiredLeft;
        int y = requiredTop;
        int childIndex = 0;
        int numOfRows = this.mChildNumForRow.size();

        for(int rowIndex = 0; rowIndex < numOfRows; ++rowIndex) {
            int childNumInRow = this.mChildNumForRow.get(rowIndex);
            int rowHeight = this.mHeightForRow.get(rowIndex);
            float horizontalSpacing = this.mHorizontalSpacingForRow.get(rowIndex);

            // childIndex walks every child while j counts only visible ones; decrementing j for a
            // GONE child keeps each row's count equal to the visible children that onMeasure
            // counted.
            for(int j = 0; j < childNumInRow; ++j) {
                View view = this.getChildAt(childIndex);
                ++childIndex;
                if (view.getVisibility() == View.GONE) {
                    --j;
                } else {
                    LayoutParams lp = view.getLayoutParams();
                    int leftMargin = 0;
                    int rightMargin = 0;
                    int topMargin = 0;
                    if (lp instanceof MarginLayoutParams) {
                        MarginLayoutParams mlp = (MarginLayoutParams)lp;
                        leftMargin = mlp.leftMargin;
                        rightMargin = mlp.rightMargin;
                        topMargin = mlp.topMargin;
                    }

                    int childWidth = view.getMeasuredWidth();
                    int childHeight = view.getMeasuredHeight();
                    if (this.mRtl) {
                        // Each child is placed at its measured size and top-aligned in the row
                        // below its top margin. The step to the next child is its width plus both
                        // margins plus the row's horizontal spacing.
                        view.layout(x - rightMargin - childWidth, y + topMargin, x - rightMargin, y + topMargin + childHeight);
                        x = (int)((float)(x - (childWidth + leftMargin + rightMargin)) - horizontalSpacing);
                    } else {
                        view.layout(x + leftMargin, y + topMargin, x + leftMargin + childWidth, y + topMargin + childHeight);
                        x = (int)((float)(x + (childWidth + leftMargin + rightMargin)) + horizontalSpacing);
                    }
                }
            }

            // After each row, x returns to the starting edge and y moves down by that row's height
            // plus the adjusted row spacing.
            x = this.mRtl ? this.getWidth() - requiredRight : requiredLeft;
            y = (int)((float)y + ((float)rowHeight + this.mAdjustedRowSpacing));
        }

    }

    /**
     * Returning MarginLayoutParams lets onMeasure and onLayout read margins for children added
     * from XML or from code.
     */
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(this.getContext(), attrs);
    }

    public boolean isFlow() {
        return this.mFlow;
    }

    public void setFlow(boolean flow) {
        this.mFlow = flow;
        this.requestLayout();
    }

    public int getChildSpacing() {
        return this.mChildSpacing;
    }

    public void setChildSpacing(int childSpacing) {
        this.mChildSpacing = childSpacing;
        this.requestLayout();
    }

    public int getChildSpacingForLastRow() {
        return this.mChildSpacingForLastRow;
    }

    public void setChildSpacingForLastRow(int childSpacingForLastRow) {
        this.mChildSpacingForLastRow = childSpacingForLastRow;
        this.requestLayout();
    }

    public float getRowSpacing() {
        return this.mRowSpacing;
    }

    /**
     * Each setter calls requestLayout so that a fresh measure rebuilds the per-row lists before
     * the next layout.
     */
    public void setRowSpacing(float rowSpacing) {
        this.mRowSpacing = rowSpacing;
        this.requestLayout();
    }

    /**
     * In auto mode the row's free width is split evenly between its gaps with integer division: a
     * padded width of 300 and three children of 80 give (300 - 240) / 2 = 30. An auto row with one
     * child gets 0, and any other mode value is returned as the spacing itself.
     */
    private float getSpacingForRow(int spacingMode, int horizontalPadding, int rowWidth, int childNumInRow) {
        return spacingMode == SPACING_AUTO ? (childNumInRow > 1 ? (float)((horizontalPadding - rowWidth) / (childNumInRow - 1)) : 0.0F) : (float)spacingMode;
    }

    /**
     * Converts density-independent pixels to pixels with the display's density; here it only
     * converts the zero defaults.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
    }

    private int max(int x, int y) {
        return x > y ? x : y;
    }

    private int min(int x, int y) {
        return x < y ? x : y;
    }
}
