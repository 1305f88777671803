/*
 * Draws an isosceles triangle that fills the view's bounds, pointing toward the edge chosen by
 * direction (0 top, 1 bottom, 2 left, 3 right), filled when style is 0 and outlined otherwise.
 * Only the two-argument constructor reads XML attributes; the other constructors keep black, top
 * and fill. onDraw rebuilds the shared path from the measured size on each draw, and setColor
 * invalidates so the new colour is drawn.
 */
package com.kotlin.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.kotlin.ui.R;

/**
 * 三角形
 */

public class TriangleView extends View {

    private int color = Color.BLACK;
    private final int top = 0;
    private final int bottom = 1;
    private final int left = 2;
    private final int right = 3;
    /**
     * Read from XML as an int; a value outside 0 to 3 matches no case, so the path stays empty and
     * nothing is drawn.
     */
    private int derection = top;
    private int style = 0;
    private final Paint mPaint = new Paint();
    private final Path mPath = new Path();


    public TriangleView(Context context) {
        super(context);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);
        color = typedArray.getColor(R.styleable.TriangleView_triangleview_color, color);
        derection = typedArray.getInt(R.styleable.TriangleView_triangleview_direction, derection);
        style = typedArray.getInt(R.styleable.TriangleView_triangleview_style, style);
        typedArray.recycle();
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
        if (style == 0) {
            mPaint.setStyle(Paint.Style.FILL);

        } else {
            mPaint.setStyle(Paint.Style.STROKE);
        }
        // The path is reused between draws, so it is cleared first.
        mPath.reset();
        switch (derection) {
            case top:
                // Base along the bottom edge, apex at the top centre; e.g. 20 by 10 gives (0,10),
                // (20,10), (10,0), where >> 1 halves the width.
                mPath.moveTo(0, getMeasuredHeight());
                mPath.lineTo(getMeasuredWidth(), getMeasuredHeight());
                mPath.lineTo(getMeasuredWidth() >> 1, 0);
                break;
            case bottom:
                mPath.moveTo(0, 0);
                mPath.lineTo(getMeasuredWidth() >> 1, getMeasuredHeight());
                mPath.lineTo(getMeasuredWidth(), 0);
                break;
            case right:
                mPath.moveTo(0, 0);
                mPath.lineTo(0, getMeasuredHeight());
                mPath.lineTo(getMeasuredWidth(), getMeasuredHeight() >> 1);
                break;
            case left:
                mPath.moveTo(0, getMeasuredHeight() >> 1);
                mPath.lineTo(getMeasuredWidth(), getMeasuredHeight());
                mPath.lineTo(getMeasuredWidth(), 0);
                break;
        }
        // Closing adds the third side, which the stroked outline needs.
        mPath.close();

        canvas.drawPath(mPath, mPaint);
    }
}
