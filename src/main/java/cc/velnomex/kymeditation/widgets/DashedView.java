/*
 * Draws one dashed line through the centre of the view, spanning its full width or full height.
 * Dash length, gap, thickness, colour and orientation are read once from the DividerView
 * attributes into a stroking Paint with a DashPathEffect, and onDraw only chooses the direction.
 */
package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cc.velnomex.kymeditation.R;

public class DashedView extends View {
    private final Paint mPaint;
    /**
     * Any orientation value other than ORIENTATION_HORIZONTAL is drawn vertically.
     */
    public static int ORIENTATION_HORIZONTAL = 0, ORIENTATION_VERTICAL = 1;
    private final int orientation;

    public DashedView(Context context) {
        this(context, null);
    }

    public DashedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Missing attributes default to a 5px dash, a 5px gap, a 3px stroke, black and horizontal;
        // recycle runs in finally even if a read throws.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);
        int dashWidth, dashGap, dashThickness, dashColor;

        try {
            dashWidth = ta.getDimensionPixelSize(R.styleable.DividerView_dashLength, 5);
            dashGap = ta.getDimensionPixelSize(R.styleable.DividerView_dashSpacing, 5);
            dashThickness = ta.getDimensionPixelSize(R.styleable.DividerView_dashThickness, 3);
            dashColor = ta.getColor(R.styleable.DividerView_dashTint, Color.BLACK);
            orientation = ta.getInt(R.styleable.DividerView_dividerOrientation, ORIENTATION_HORIZONTAL);
        } finally {
            ta.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(dashColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dashThickness);
        // The intervals are dash then gap with phase 0, so the pattern begins with a dash at the
        // line's start.
        mPaint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));

    }

    /**
     * Changes only the dash stroke colour and redraws, leaving the view background as it is.
     */
    public void setBgColor(int bgColor) {
        mPaint.setColor(bgColor);
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            // The stroke is centred on this coordinate, so a 10px-high view draws at y=5.
            float center = getHeight() * 0.5f;
            canvas.drawLine(0, center, getWidth(), center, mPaint);
        } else {
            float center = getWidth() * 0.5f;
            canvas.drawLine(center, 0, center, getHeight(), mPaint);
        }
    }
}
