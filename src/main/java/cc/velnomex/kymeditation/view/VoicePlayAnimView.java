/*
 * Draws a voice-playback icon: a small dot with concentric arcs that fan out to one side depending
 * on orientation. setLevel sets how many arcs show and requests a redraw. play starts a 300 ms
 * timer that hands each tick to a caller's consumer on the main thread, and stop disposes it. Only
 * setLevel changes the level, so the consumer drives the animation.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntDef;

import cc.velnomex.kymeditation.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class VoicePlayAnimView extends View {
    /**
     * With LEFT, the arcs open to the right of the dot and the canvas shifts 12 px left. RIGHT
     * mirrors both.
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    private Disposable disposable;
    @IntDef({LEFT, RIGHT})
    public @interface Orientation {}
    private final Context mContext;
    //统一的尺寸
    private int mDistance = 8;
    private Paint mBgPaint;
    private Paint mStrokePaint;
    private Paint mFillPaint;
    private int dp1;//右边圆点的半径
    private int dp2;//右边圆点的水平偏移
    private final int mIconWidth = 25;
    /**
     * These initializers run before init, so they use the starting mDistance of 8: left and top
     * are 8, right and bottom are 33. onDraw recomputes rectF from the view size anyway.
     */
    private final int left = 0 + mDistance;
    private final int top = 0 + mDistance;
    private final int bottom = left + mIconWidth;
    private final int right = top + mIconWidth;
    private long mLevel;
    private RectF rectF;
    public @Orientation
    int mOrientation = LEFT;

    private int mPaintColor = 0xFFFFFFFF;

    public VoicePlayAnimView(Context context) {
        this(context, null);
    }

    public VoicePlayAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoicePlayAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    private void init() {
        mDistance = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        dp1 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_1_5);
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

    public void setColor(final int color) {
        mPaintColor = color;
        mFillPaint.setColor(color);
        mStrokePaint.setColor(color);
    }

    /**
     * @param level 控制显示的弧的个数
     */
    public void setLevel(final int level) {
        // onDraw compares this against the arc index, so level N draws N - 1 arcs, and levels 0
        // and 1 draw only the dot.
        mLevel = level;
        //postInvalidate 可在子线程调用
        postInvalidate();
    }

    public void setOrientation(final @Orientation int orientation) {
        mOrientation = orientation;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Centers a 25 px square using integer division; a 100 px wide view gives left 37 and
        // right 62.
        rectF.left = (getWidth() - mIconWidth) / 2;
        rectF.top = (getHeight() - mIconWidth) / 2;
        rectF.right = rectF.left + mIconWidth;
        rectF.bottom = rectF.top + mIconWidth;
        int start = -35;
        // Arcs sweep 70 degrees centered on 0° (pointing right) for LEFT or on 180° for RIGHT. Any
        // other value keeps the LEFT angle and applies no translation.
        switch (mOrientation) {
            case LEFT:
                start = -35;
                //将画布向坐标轴负方向平移12个单位
                canvas.translate(-12, 0);
                break;
            case RIGHT:
                start = 145;
                canvas.translate(12, 0);
                break;
        }

        //画小圆圈
        canvas.drawCircle(rectF.centerX() + dp2, rectF.centerY(), dp1, mFillPaint);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(5);
        for (int i = 1; i < mLevel; i++) {
            // Arc i widens the square by mDistance * i on each side, with the left edge moved in
            // by 10 px. If mDistance is 4, arc 2 spans from left - 8 + 10 to right + 8.
            canvas.drawArc(rectF.left - mDistance * i + 10, rectF.top - mDistance * i, rectF.right + mDistance * i, rectF.bottom + mDistance * i, start, 70, false, mStrokePaint);

        }
    }

    public void play(Consumer<Long> consumer) {
        // interval emits 0, 1, 2, … every 300 ms, and observeOn delivers each tick on the main
        // thread before the consumer runs.
        disposable = Observable.interval(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * Does nothing if play was never called.
     */
    public void stop() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching leaves the play() subscription running; only stop ends the ticks.
        super.onDetachedFromWindow();
    }
}
