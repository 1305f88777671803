/*
 * Draws a voice-playing icon: a small dot and a fan of arcs, centred in the view and facing left
 * or right. The number of arcs follows the level given to setLevel, which redraws the view. play
 * starts an Rx interval that hands a tick to the caller's consumer every 300 ms on the main
 * thread, and that consumer can call setLevel. Detaching from the window disposes the ticks but
 * keeps the consumer, so attaching again restarts them. stop also forgets the consumer, so a later
 * attach does not restart anything.
 */
package com.velnomex.kyconsult.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velnomex.kyconsult.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ConsultVoicePlayAnimView extends View {

    /**
     * 定义两个常量
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    /**
     * A raw pixel size, not scaled by density, used as the side of the square the arcs are fitted
     * around.
     */
    private final int mIconWidth = 25;
    private final Context mContext;
    private Paint mFillPaint;
    private Paint mStrokePaint;
    private Paint mBgPaint;
    private RectF rectF;
    /**
     * dp1 is the dot radius and dp2 moves the dot right of the box centre; both are read from
     * dimension resources in init.
     */
    private int dp1; // px
    private int dp2;
    /**
     * The 8 here is replaced in init by the dp_4 dimension; it is how far each further arc is
     * pushed out.
     */
    private int mDistance = 8;
    private long mLevel;
    /**
     * These four values only seed rectF in init, because onDraw recomputes the box from the view
     * size; bottom and right both work out to 8 + 25 = 33.
     */
    private final int left = 0 + 8;
    private final int top = 0 + 8;
    private final int bottom = left + mIconWidth;
    private final int right = top + mIconWidth;

    /**
     * The field is public, so it can be set without setOrientation; a value other than LEFT or
     * RIGHT draws with no shift and a start angle of -35.
     */
    public int mOrientation = LEFT;
    private int mPaintColor = 0xFFFFFFFF;
    private Disposable disposable;
    private Consumer<Long> mOnNext;

    /**
     * The annotation declares no members, so it marks orientation parameters without checking
     * their values.
     */
    public @interface Orientation {
    }

    public ConsultVoicePlayAnimView(Context context) {
        this(context, null);
    }

    public ConsultVoicePlayAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsultVoicePlayAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        // getDimensionPixelOffset truncates the scaled size to a whole number of pixels.
        mDistance = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        dp1 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        dp2 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_2);

        initStrokePaint();
        initFillPaint();

        rectF = new RectF(left, top, right, bottom);
    }

    private void initBgPaint() {
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);
        mBgPaint.setStrokeWidth(6);
        mBgPaint.setColor(0xFFFFFFFF);
    }

    private void initFillPaint() {
        mFillPaint = new Paint();
        mFillPaint.setAntiAlias(true);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setStrokeCap(Paint.Cap.ROUND);
        mFillPaint.setStrokeWidth(5);
        mFillPaint.setColor(0xFF888888);
    }

    private void initStrokePaint() {
        mStrokePaint = new Paint();
        mStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(5);
        mStrokePaint.setColor(0xFF888888);
    }

    /**
     * The paints change at once, but nothing is redrawn until the next invalidate, for example
     * from setLevel.
     */
    public void setColor(int color) {
        this.mPaintColor = color;
        mFillPaint.setColor(color);
        mStrokePaint.setColor(color);
    }

    /**
     * postInvalidate can be called off the main thread. A level of 1 or less draws only the dot,
     * and level 4 draws arcs for n = 1, 2, 3.
     */
    public void setLevel(int level) {
        this.mLevel = level;
        this.postInvalidate();
    }

    public void setOrientation(@Orientation int orientation) {
        this.mOrientation = orientation;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division centres the box; in a 100-pixel-wide view the left edge is (100 - 25) /
        // 2 = 37 and the right edge is 62.
        rectF.left = (getWidth() - mIconWidth) / 2;
        rectF.top = (getHeight() - mIconWidth) / 2;
        rectF.right = rectF.left + mIconWidth;
        rectF.bottom = rectF.top + mIconWidth;

        // Android angles run clockwise from the positive x axis, so -35 with a sweep of 70 gives
        // arcs opening to the right, and 145 gives arcs from 145 to 215, opening to the left.
        float startAngle = -35;
        switch (mOrientation) {
            case LEFT:
                canvas.translate(-12, 0);
                break;

            case RIGHT:
                startAngle = 145;
                canvas.translate(12, 0);
                break;
        }

        // The dot is drawn after the translate, so it moves with the arcs.
        canvas.drawCircle(rectF.centerX() + dp2, rectF.centerY(), dp1, mFillPaint);

        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(5);
        // Arc n grows the box by mDistance * n on every side, except that its left edge is pulled
        // back in by 10. With mDistance 8 and a box at 37..62, n = 2 draws in 31, 21, 78, 78.
        for (int n = 1; n < mLevel; n++) {
            canvas.drawArc(rectF.left - mDistance * n + 10, rectF.top - mDistance * n, rectF.right + mDistance * n, rectF.bottom + mDistance * n, startAngle, 70, false, mStrokePaint);
        }
    }

    /**
     * stop runs first so that only one interval is live; it clears mOnNext, which is why the
     * consumer is stored afterwards.
     */
    public void play(Consumer<Long> onNext) {
        stop();
        mOnNext = onNext;
        // Interval ticks count 0, 1, 2 and so on, starting after the first 300 ms; observeOn
        // delivers them on the main thread so the consumer can touch views.
        disposable = Observable.interval(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }

    public void stop() {
        if (disposable != null) {
            // The disposable is left in the field, which is why onAttachedToWindow checks
            // isDisposed rather than null.
            disposable.dispose();
        }
        mOnNext = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only if a consumer is still held and no live subscription exists; a new
        // interval counts from 0 again.
        if (mOnNext != null && (disposable == null || disposable.isDisposed())) {
            play(mOnNext);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // mOnNext is kept here, unlike in stop, so that reattaching resumes the ticks.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
