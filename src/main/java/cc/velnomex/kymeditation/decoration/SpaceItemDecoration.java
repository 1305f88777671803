/*
 * Adds spacing between the cells of a RecyclerView grid. Each cell gets space on its right unless
 * it is in the last column, and space below unless it is in the last row. Rows are counted from
 * the adapter's item count and the span count given at construction.
 */
package cc.velnomex.kymeditation.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.utils.LogUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int spanCount;

    public SpaceItemDecoration(int spanCount,int space) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.Adapter adapter = parent.getAdapter();
        if(adapter != null){
            int mItemCount = adapter.getItemCount();
            LogUtils.e("itemCount : " + mItemCount);
            int itemPosition = parent.getChildAdapterPosition(view);
            // This is ceiling division. With 7 items and spanCount 3, rows is 2 + 1 = 3, so items
            // 6 and up (row i = 2) are in the last row.
            int rows = mItemCount / spanCount + (mItemCount % spanCount > 0 ? 1 : 0);
            int i = itemPosition / spanCount;
            if(itemPosition % spanCount == 0){
                outRect.left = 0;
                outRect.right = space;
            }
            // The column check decides the right edge for every cell, including first-column
            // cells.
            if(itemPosition % spanCount == spanCount -1){
                outRect.right = 0;
            }else{
                outRect.right = space;
            }
            // the last row gets no bottom spacing
            if(i < rows - 1){
                outRect.bottom = space;
            }else{
                outRect.bottom = 0;
            }
        }
    }
}
