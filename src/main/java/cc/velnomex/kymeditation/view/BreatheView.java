/*
 * Draws a fixed, pre-scaled meditation image and, while animating, a small white dot that travels
 * clockwise around a circle of 85dp radius centred in the view, one lap every 20 seconds, while
 * the whole view pulses in scale over the same period. A size change builds the circle path and
 * the progress animator, so startAnim does nothing before the view is sized. Layout stores the
 * size and centre used for drawing and as the scale pivot. startAnim runs both animators;
 * toPauseAnim lets the dot coast to the next quarter of the lap, where onDrawCircle halts
 * everything via pauseAnim, and the next startAnim resumes from that quarter.
 */
package cc.velnomex.kymeditation.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cc.velnomex.kymeditation.R;
import com.blankj.utilcode.util.ImageUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

public class BreatheView extends View {
    private static final String TAG = "BreatheView";
    private final Context mContext;
    private Bitmap mBitmap;
    private float mCenterX, mCenterY;
    private final int mSmallRadius = 50;
    private Paint mPaint;
    private float mBigRadius = 56;
    private float mLength;
    private final int mRingWidth = 2;
    private ValueAnimator mValueAnimator;
    private final int DEFAULT_SIZE = 180;
    private int mWidth = SizeUtils.dp2px(DEFAULT_SIZE), mHeight = SizeUtils.dp2px(DEFAULT_SIZE);
    private final float[] mPos = new float[2];
    private final float[] mTan = new float[2];
    private Path mCirclePath;
    private Path mDstPath;
    private PathMeasure mPathMeasure;
    /**
     * Current lap progress in [0, 1), already shifted by mLastAnimValue; it drives the dot
     * position.
     */
    private float mAnimatedValue;
    /**
     * Quarter boundary (0, 0.25, 0.5, 0.75 or 1) at which a requested pause takes effect, and
     * where the next start resumes.
     */
    private float mStopValue = 0;
    private int mAnimState = -1; // 1  暂停    0  进行中  -1 默认
    /**
     * Progress offset added to the animator fraction so that a restarted lap continues from the
     * last stop point rather than from 0.
     */
    private float mLastAnimValue = 0;
    private final int mEdgePadding = 5;
    private Paint mBitmapPaint;
    private Bitmap mDestBitmap;
    private AnimatorSet animatorSetsuofang;
    /**
     * Nine keyframes over 20 seconds, each step 2.5 s: grow to 1.2, back to 1.0, shrink to 0.8,
     * back to 1.0.
     */
    float[] scaleAnim = new float[]{1.0f, 1.1f, 1.2f, 1.1f, 1.0f, 0.9f, 0.8f, 0.9f, 1.0f};

    public BreatheView(Context context) {
        this(context, null);
    }

    public BreatheView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreatheView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        mBitmapPaint = new Paint();
        mBitmapPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mBitmapPaint.setColor(Color.RED);

        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_meditation);
        // The image is scaled once here; onDraw reuses this copy on every frame.
        mDestBitmap = ImageUtils.scale(mBitmap, SizeUtils.dp2px(170), SizeUtils.dp2px(170), false);
        initScaleAnim();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LogUtils.e("onSizeChanged  mWidth >>>  " + mWidth);
        LogUtils.e("onSizeChanged  mHeight >>>  " + mHeight);
        LogUtils.e("onSizeChanged  SizeUtils.dp2px(DEFAULT_SIZE) >>>  " + SizeUtils.dp2px(DEFAULT_SIZE));
        onAnimInit();
    }

    private void onAnimInit() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);//设置填实
        mPaint.setStrokeWidth(8);
        mPaint.setColor(Color.WHITE);
        mCirclePath = new Path();
        mDstPath = new Path();
        // The circle is centred on the origin, so drawing code must translate the canvas to the
        // view centre before using points from this path.
        mCirclePath.addCircle(0, 0, SizeUtils.dp2px(170) / 2, Path.Direction.CW);
        mPathMeasure = new PathMeasure();
        mPathMeasure.setPath(mCirclePath, true);
        mLength = mPathMeasure.getLength();

        //创建Animator
        mValueAnimator = ValueAnimator.ofFloat(0, 1);
        mValueAnimator.setDuration(20 * 1000);
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // While stopped, updates are ignored so mAnimatedValue keeps the last drawn
                // position.
                if (mAnimState == -1) return;
                // Wraps the shifted fraction back into [0, 1); e.g. with mLastAnimValue 0.5 and
                // fraction 0.7, (0.7 + 0.5 + 1) % 1 = 0.2.
                mAnimatedValue = ((Float) animation.getAnimatedValue() + mLastAnimValue + 1) % 1;
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = getWidth();
        mHeight = getHeight();
        LogUtils.e("mWidth : " + mWidth);
        LogUtils.e("mHeight : " + mHeight);
        mBigRadius = (mWidth - SizeUtils.dp2px(10)) * 1.0f / 2;
        mCenterX = mWidth / 2;
        mCenterY = mHeight / 2;

        // Scaling pivots on the centre, so the pulse grows and shrinks the view around its middle.
        setPivotX(mWidth / 2);
        setPivotY(mHeight / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        canvas.translate(mWidth / 2, mHeight / 2);
        // The canvas translation and the subtraction of the centre cancel out, so the image lands
        // 5dp from the top-left corner of the view.
        canvas.drawBitmap(mDestBitmap, SizeUtils.dp2px(mEdgePadding) - mCenterX, SizeUtils.dp2px(mEdgePadding) - mCenterY, mBitmapPaint);
        canvas.restore();

        onDrawCircle(canvas);
    }

    private void onDrawCircle(Canvas canvas) {
        if (mAnimState == -1) return;
        mDstPath.reset();
        float stop = mLength * mAnimatedValue;

        // In the pausing state the dot keeps moving until it reaches mStopValue; then pauseAnim
        // sets the state to -1 so later frames skip this method.
        if (mAnimState == 1) {
            if (mAnimatedValue >= mStopValue) {
                pauseAnim();
                stop = mLength * mStopValue;
                mLastAnimValue = mStopValue;
            } else if (mStopValue == 1 && (Math.abs(mAnimatedValue - 1.0f) < 0.01 || mAnimatedValue - 0.0f < 0.01)) {
                stop = mLength * 0;
                pauseAnim();
                mAnimatedValue = 0;
                mLastAnimValue = mStopValue;
            }
        }
        mPathMeasure.getSegment(0, stop, mDstPath, true);
        // The dot uses the unclamped progress, so on the frame that pauses it can sit slightly
        // past the stop point.
        mPathMeasure.getPosTan(mAnimatedValue * mLength, mPos, mTan);
        float degree = (float) (Math.atan2(mTan[1], mTan[0]) * 180.0 / Math.PI);
        canvas.save();
        canvas.translate(mWidth / 2, mHeight / 2);
        canvas.drawCircle(mPos[0], mPos[1], 10, mPaint);
        canvas.rotate(degree);
        canvas.restore();

    }

    /**
     * 开始动画
     */
    public void startAnim() {
        if (mValueAnimator != null) {
            // Resuming from a stop: the offset becomes the quarter reached, so the dot continues
            // from there.
            mAnimState = 0;
            mLastAnimValue = mStopValue;
            Log.e(TAG, "mLastAnimValue >>  " + mLastAnimValue);
            Log.e(TAG, "mStopValue >>  " + mStopValue);
            mValueAnimator.start();
            startScaleAnim();
        }
    }

    public void toPauseAnim() {
        // Only a running animator can be asked to pause; otherwise the call is ignored.
        if (mValueAnimator != null && mValueAnimator.isStarted() && mValueAnimator.isRunning()) {
            onPauseAnim();
        }
    }

    private void onPauseAnim() {
        mAnimState = 1;
        Log.w(TAG, "toPauseAnim  mAnimatedValue : " + mAnimatedValue);
        // Rounds progress up to the next quarter; e.g. 0.6 gives 0.75 and 0.8 gives 1, while 0
        // gives 0, which the next frame reaches at once.
        if (mAnimatedValue > 0.75) {
            mStopValue = 1;
        } else if (mAnimatedValue > 0.5) {
            mStopValue = 0.75F;
        } else if (mAnimatedValue > 0.25) {
            mStopValue = 0.5F;
        } else if (mAnimatedValue > 0) {
            mStopValue = 0.25F;
        } else {
            mStopValue = 0;
        }
        Log.w(TAG, "toPauseAnim  mStopValue : " + mStopValue);
    }

    /**
     * 暂停动画
     */
    public void pauseAnim() {
        // The progress animator is only paused when it is running, but the scale animation is
        // paused in every case.
        if (mValueAnimator != null && mValueAnimator.isStarted() && mValueAnimator.isRunning()) {
            mAnimState = -1;
            mValueAnimator.pause();
        }
        pauseScaleAnim();
    }

    /**
     * The pausing state (1) counts as not running, even though the dot is still moving toward its
     * stop.
     */
    public boolean isRunning() {
        return mAnimState == 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // the animator only exists once the view has been sized
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
    }

    public void startScaleAnim() {
        if (animatorSetsuofang != null) {
            // A paused set is resumed so the pulse continues from the same scale instead of
            // jumping back to 1.0.
            if (animatorSetsuofang.isPaused()) {
                animatorSetsuofang.resume();
            } else {
                animatorSetsuofang.start();
            }
        }
    }

    public void pauseScaleAnim() {
        if (animatorSetsuofang != null && animatorSetsuofang.isStarted() && animatorSetsuofang.isRunning()) {
            animatorSetsuofang.pause();
        }
    }

    private void initScaleAnim() {
        animatorSetsuofang = new AnimatorSet();//组合动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", scaleAnim);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", scaleAnim);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        // The duration set here applies to both child animators, and each child repeats on its
        // own.
        animatorSetsuofang.setDuration(20 * 1000);
        animatorSetsuofang.setInterpolator(new LinearInterpolator());
        animatorSetsuofang.play(scaleX).with(scaleY);//两个动画同时开始
    }
}
