/*
 * Draws a full-width rounded track, then a rounded fill from the left in proportion to progress
 * out of max. The setters only store the value and redraw, and onMeasure gives a default height
 * when none is fixed.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar for the answered share of a test: a rounded track, filled from the left by
 * progress out of max (e.g. 3 of 12 fills a quarter).
 */
public class XHorizontalProgressBar extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    /**
     * Stays 100 unless setMAX is called, so progress alone reads as a percent.
     */
    private int mMax = 100;
    private int mProgress;

    public XHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public XHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.parseColor("#F0F0F0"));
        mProgressPaint.setColor(Color.parseColor("#3B3FBD"));
    }

    public void setMAX(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    /**
     * Without an exact height the bar is 4dp high.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 4dp is 12px at density 3; an AT_MOST limit below that wins, and an EXACTLY height
        // replaces it.
        int height = resolveSize((int) (4 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        // The width follows the spec and is the minimum width when the parent leaves it unbounded.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        // Zero or negative max or progress draws only the track, which also avoids dividing by
        // zero.
        if (mMax <= 0 || mProgress <= 0) {
            return;
        }
        // Capped at 1, so progress 15 of max 12 fills the whole bar; 3 of 12 on a 400px bar fills
        // 100px.
        float ratio = Math.min(1f, (float) mProgress / mMax);
        mRect.set(0, 0, getWidth() * ratio, getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
    }
}
