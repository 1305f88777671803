/*
 * Draws a thin horizontal bar split by a percentage label: a filled segment from the left padding
 * up to the current fraction, the label just after it, and a second segment from after the label
 * to the right padding. setProgress and setMax store their values and call invalidate, and onDraw
 * then works out every position again from mCurrent and mMax. A registered listener hears each
 * accepted progress change. The height is measured from the taller of the text line and the bar.
 */
package com.dalnotra.kotlin.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带百分比文字的横向进度条：左边已完成部分，中间百分比，右边未完成部分
 */
public class NumberProgressBar extends View {
    /**
     * Upper bound until setMax is called; with it a progress of 500 shows 50%.
     */
    private static final int DEFAULT_MAX = 1000;

    private long mMax = DEFAULT_MAX;
    private long mCurrent = 0;
    private OnProgressBarListener mListener;

    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bar thickness and the gap on each side of the label, 2dp and 3dp turned into pixels in the
     * constructor.
     */
    private final float mBarHeight;
    private final float mTextOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mBarHeight = 2 * density;
        mTextOffset = 3 * density;
        mReachedPaint.setColor(Color.parseColor("#3B3FBD"));
        mUnreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        mTextPaint.setColor(Color.parseColor("#3B3FBD"));
        // Sized with scaledDensity so the 10sp label follows the user's font scale.
        mTextPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the taller of the text line (descent minus ascent) and the bar, plus
        // vertical padding; resolveSize lets an exact or at-most spec from the parent limit it.
        int height = (int) (Math.max(mTextPaint.descent() - mTextPaint.ascent(), mBarHeight) + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Long division truncates, so 999 of 1000 shows 99%.
        String text = (mMax <= 0 ? 0 : mCurrent * 100 / mMax) + "%";
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // The room left for both segments once the label and its two gaps are taken out. At 100%
        // the label then ends at the right edge. Example: width 300, no padding, text 30, gap 6
        // gives barWidth 258, and at 50% reachedEnd is 129.
        float barWidth = right - left - textWidth - 2 * mTextOffset;
        float reachedEnd = left + (mMax <= 0 ? 0 : barWidth * mCurrent / mMax);
        float centerY = getHeight() / 2f;
        // At zero progress the reached segment would have no width, so it is not drawn.
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - mBarHeight / 2, reachedEnd, centerY + mBarHeight / 2, mReachedPaint);
        }
        float textStart = reachedEnd + mTextOffset;
        // ascent is negative, so subtracting half of descent plus ascent puts the label's middle
        // on centerY.
        canvas.drawText(text, textStart, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        float unreachedStart = textStart + textWidth + mTextOffset;
        // At full progress unreachedStart equals right, so no unreached segment is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - mBarHeight / 2, right, centerY + mBarHeight / 2, mUnreachedPaint);
        }
    }

    public void setProgress(long progress) {
        // Values outside 0..mMax are dropped with no redraw and no callback, so raise the max with
        // setMax before passing a larger progress.
        if (progress < 0 || progress > mMax) {
            return;
        }
        mCurrent = progress;
        invalidate();
        if (mListener != null) {
            mListener.onProgressChange(mCurrent, mMax);
        }
    }

    public long getProgress() {
        return mCurrent;
    }

    public void setMax(long max) {
        // Zero or negative values are ignored.
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    public long getMax() {
        return mMax;
    }

    public void setOnProgressBarListener(OnProgressBarListener listener) {
        mListener = listener;
    }
}
