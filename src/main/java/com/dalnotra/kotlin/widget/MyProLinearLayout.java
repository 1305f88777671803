/*
 * Draws a rounded progress fill inside a LinearLayout whose width grows to a given percentage over
 * one second. setProgress stores the percentage and runs a view animator whose update listener
 * recomputes the fill width w and invalidates. onDraw paints w-wide in the current color, inset
 * half a dp top, left and bottom, with 2dp corners.
 */
package com.dalnotra.kotlin.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalnotra.kotlin.R;

public class MyProLinearLayout extends LinearLayout {

    int x;
    private float w;
    Paint paint = new Paint();

    private int color = Color.parseColor("#99E6E8ED");

    /**
     * Takes effect on the next draw; this call does not invalidate.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public MyProLinearLayout(Context context) {
        super(context);
        initView();
    }

    public MyProLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyProLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    Rect rect;

    public void initView() {
        rect = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRect(rect, paint);

        paint.setColor(color);
        canvas.drawRoundRect(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_0_5),
                getContext().getResources().getDimensionPixelOffset(R.dimen.dp_0_5),
                w, getMeasuredHeight() - getContext().getResources().getDimensionPixelOffset(R.dimen.dp_0_5),
                getContext().getResources().getDimensionPixelOffset(R.dimen.dp_2), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_2), paint);
    }

    /**
     * x is a percent; the animator runs no property change and is only used for its fraction from
     * 0 to 1 over 1000 ms.
     */
    public void setProgress(final int x) {
        this.x = x;
        animate().setDuration(1000).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float res = (float) animation.getAnimatedValue();
                // The integer division drops the fraction before scaling: width 333 and x 50 give
                // 16650/100 = 166, then 83 at fraction 0.5.
                w = getMeasuredWidth() * x / 100 * res;
                invalidate();
            }
        }).start();
    }
}
