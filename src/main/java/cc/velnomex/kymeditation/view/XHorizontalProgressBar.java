package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar: a grey rounded track with the done part, progress of MAX, filled over
 * it from the left.
 */
public class XHorizontalProgressBar extends View {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int MAX = 100;
    private int mProgress;

    public XHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public XHorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgPaint.setColor(Color.parseColor("#EEEEEE"));
        mProgressPaint.setColor(Color.parseColor("#5B8DEF"));
    }

    public void setMAX(int MAX) {
        this.MAX = MAX;
        invalidate();
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (4 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;
        mRect.set(0, 0, width, height);
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        if (MAX <= 0) {
            return;
        }
        float ratio = Math.max(0, Math.min(1f, (float) mProgress / MAX));
        if (ratio > 0) {
            mRect.set(0, 0, width * ratio, height);
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }
}
