/*
 * Draws a horizontal divider above every RecyclerView item except the one at adapter position 0.
 * It reserves that gap through getItemOffsets so the line drawn in onDraw fills it. The fluent
 * setters change the divider's height, colour and side inset after construction. The constructor
 * loads a bitmap once, and onDraw stamps it onto the fourth attached child.
 */
package cc.velnomex.kymeditation.business.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;

public class MyDecoration extends RecyclerView.ItemDecoration {

    /**
     * 分割线高度，默认为1px
     */
    private float mDividerHeight = 1;
    /**
     * 分割线画笔
     */
    private Paint mPaint;
    /**
     * 左右两边的位移
     */
    private float margin = 0;

    /**
     * Decoded once in the constructor; the source and destination rects share the same pixel size,
     * read from dimension resources, so the bitmap's top-left region is drawn unscaled.
     */
    private Bitmap mBitmap;
    private Paint mBitPaint;
    private Rect mSrcRect;
    private Rect mDestRect;
    private int mBitWidth;
    private int mBitHeight;

    /**
     * 设置左右两边的距离
     */
    public MyDecoration setMargin(float margin) {
        this.margin = margin;
        return this;
    }

    /**
     * 设置颜色
     */
    public MyDecoration setColor(int color) {
        mPaint.setColor(color);
        return this;
    }

    /**
     * 设置分割线高度
     */
    public MyDecoration setDividerHeight(float mDividerHeight) {
        this.mDividerHeight = mDividerHeight;
        return this;
    }

    public MyDecoration(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.RED);
        mBitPaint = new Paint();
        mBitPaint.setAntiAlias(true);
        mBitWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp_202);
        mBitHeight = context.getResources().getDimensionPixelOffset(R.dimen.dp_47);
        mBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.hint_praise);
        mSrcRect = new Rect(0, 0, mBitWidth, mBitHeight);
        mDestRect = new Rect(0, 0, mBitWidth, mBitHeight);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position 0 gets no top offset, so nothing sits above the first item; the float height is
        // truncated, e.g. 1.5 becomes a 1px gap.
        if (parent.getChildAdapterPosition(view) != 0)
            outRect.top = (int) mDividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(view) != 0) {
                // The rule spans from mDividerHeight above the child's top down to that top,
                // exactly the gap reserved in getItemOffsets.
                final float top = view.getTop() - mDividerHeight;
                final float left = parent.getPaddingLeft() + margin;
                final float bottom = view.getTop();
                // The margin is taken off both sides, so a margin of 16 on a 1080-wide list with
                // no padding draws from 16 to 1064.
                final float right = parent.getWidth() - parent.getPaddingRight() - margin;

                c.drawRect(left, top, right, bottom, mPaint);

                // i counts attached children, not adapter positions, so the bitmap follows
                // whichever view is currently fourth on screen.
                if(i == 3) {
                    // offsetTo moves the rect without resizing it, so redrawing on every frame
                    // does not drift.
                    mDestRect.offsetTo(view.getLeft(), view.getTop());
                    c.drawBitmap(mBitmap, mSrcRect, mDestRect, mBitPaint);
                }
            }
        }
    }
}
