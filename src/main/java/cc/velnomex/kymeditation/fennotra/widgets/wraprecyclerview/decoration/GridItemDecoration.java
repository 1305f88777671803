/*
 * Gives each cell of a grid offsets that share the horizontal gap between columns and add the
 * vertical gap below rows, then paints the same gaps under the cells in one colour. getItemOffsets
 * and onDraw both take the span count from the layout manager, using 1 for any other manager. Both
 * use isLastRow, so the last row gets no gap below it unless showLastLine is set. Builder values
 * that are never set stay 0.
 */
package cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid, painted in one colour. The horizontal span lies between the
 * columns, the vertical span between the rows; with showLastLine the last row gets the vertical
 * span below it too. The builder takes dimension and colour resources.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GridItemDecoration(int horizontalSpan, int verticalSpan, int color, boolean showLastLine) {
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
        this.showLastLine = showLastLine;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // Rows are rounded up: 7 items in 3 columns give 3 rows, so positions 6 and above form the
        // last row.
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position get no offsets.
        if (position < 0) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        int column = position % spanCount;
        // Each cell gives up horizontalSpan*(spanCount-1)/spanCount in total, split so that
        // neighbours add up to one full span. With 3 columns and 30 px, the columns get left/right
        // offsets of 0/20, 10/10 and 20/0, and each gap is 20 + 10 = 30.
        outRect.left = column * horizontalSpan / spanCount;
        outRect.right = horizontalSpan - (column + 1) * horizontalSpan / spanCount;
        if (showLastLine || !isLastRow(position, spanCount, itemCount)) {
            outRect.bottom = verticalSpan;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bounds include the child's margins, so the strips start outside the margin box.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // Below the cell, across it and the gap at its right.
            int position = parent.getChildAdapterPosition(child);
            if (showLastLine || (position >= 0
                    && !isLastRow(position, getSpanCount(parent), state.getItemCount()))) {
                // The strip runs on past the right edge by horizontalSpan, so the corner where a
                // row gap meets a column gap is filled too.
                c.drawRect(left, bottom, right + horizontalSpan, bottom + verticalSpan, paint);
            }
            // At the right of the cell.
            c.drawRect(right, top, right + horizontalSpan, bottom, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        private boolean showLastLine;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(int dimenRes) {
            // Each setter resolves its resource at once through the builder's context, and the
            // decoration keeps only the resulting pixel and colour values.
            this.horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setVerticalSpan(int dimenRes) {
            this.verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(horizontalSpan, verticalSpan, color, showLastLine);
        }
    }
}
