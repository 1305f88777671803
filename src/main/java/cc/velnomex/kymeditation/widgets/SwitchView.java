/*
 * A toggle switch drawn as a pill-shaped track with a circular thumb, where the thumb's x position
 * is the only moving state. onMeasure derives the radius and the two end positions, then places
 * the thumb from isOpen. onDraw turns the thumb position into a 0–1 fraction and blends the track
 * and border colors with it. Drags move the thumb directly, and on release scrollToPoint animates
 * it to an end; isOpen is recomputed and the state listener called only when that animation ends.
 * After setUnClick, touches are checked for a tap and reported to the click listener, and the
 * thumb stays put.
 */
package cc.velnomex.kymeditation.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import cc.velnomex.kymeditation.R;

public class SwitchView extends View {

    /**
     * Duration of a full end-to-end move in ms; scrollToPoint scales it by the share of the travel
     * still to cover, so a half-way move takes 100 ms.
     */
    private static final long timeCount = 200;//时间写死，根据移动的长度，自己算时间

    private int openColor;
    private int closeColor;
    private int pointColor;
    private int boundColor;
    /**
     * Inset between the track edge and the thumb; onMeasure turns 0 into radius/20 and turns any
     * value not below the radius into 0.
     */
    private float gap;

    private float mWidth;
    private float mHeight;
    private PointF centerPoint;
    private Path mPath;
    private Paint mPaint;

    /**
     * Half the smaller padded side, set in onMeasure; it serves as both the track's end radius and
     * the thumb's outer radius.
     */
    private int mRadius;
    private boolean isOpen;
    private RectF bound;

    /**
     * Thumb centre x at the closed (left) and open (right) ends, fixed in onMeasure; drags are
     * clamped to this range.
     */
    private float leftX;
    private float rightX;
    /**
     * Created on the first scrollToPoint and then reused with new values, so its two listeners are
     * attached once.
     */
    private ValueAnimator animator;

    private boolean isWaitUp;//等待up事件，默认是true

    private SwitchStateListener listener;

    /**
     * Once setUnClick sets this, the thumb never moves and touches only produce tap callbacks.
     */
    private boolean unClick=false;
    private SwitchClickListener listenerClick;
    public void setListenerClick(SwitchClickListener listenerClick) {
        this.listenerClick = listenerClick;
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context) {
        this(context, null);
    }

    /**
     * Reads colors, gap and starting state from the SwitchView styleable, with these fallbacks: a
     * green open color, white closed and thumb colors, a light grey border, a 1dp gap and open.
     * The TypedArray is recycled before the paint and the reusable geometry objects are created.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        openColor = obtainStyledAttributes.getColor(R.styleable.SwitchView_openColor, Color.parseColor("#4CD964"));
        closeColor = obtainStyledAttributes.getColor(R.styleable.SwitchView_closeColor, Color.WHITE);
        pointColor = obtainStyledAttributes.getColor(R.styleable.SwitchView_pointColor, Color.WHITE);
        boundColor = obtainStyledAttributes.getColor(R.styleable.SwitchView_boundColor, Color.parseColor("#E5E5EA"));
        gap = obtainStyledAttributes.getDimension(R.styleable.SwitchView_buttonGap, dip2px(1));
        isOpen = obtainStyledAttributes.getBoolean(R.styleable.SwitchView_isOpen, true);
        obtainStyledAttributes.recycle();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPath = new Path();
        centerPoint = new PointF();
        bound = new RectF();
        isWaitUp=true;
        // This 0.5dp stroke is shared by both border rings and by the half-stroke insets in drawBg
        // and onDraw.
        mPaint.setStrokeWidth(dip2px(0.5f));
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int width = specSizeWidth;
        int height = specSizeHeight;
        // For wrap_content or unspecified sizes the wanted size is the diameter plus padding,
        // capped by the spec size under AT_MOST.
        if (specModeWidth != MeasureSpec.EXACTLY) {
            width = mRadius * 2 + getPaddingLeft() + getPaddingRight();
            if (specModeWidth == MeasureSpec.AT_MOST) {
                width = Math.min(width, specSizeWidth);
            }
        }
        if (specModeHeight != MeasureSpec.EXACTLY) {
            height = mRadius * 2 + getPaddingTop() + getPaddingBottom();
            if (specModeHeight == MeasureSpec.AT_MOST) {
                height = Math.min(height, specSizeHeight);
            }
        }
        mWidth = width;
        mHeight = height;
        setMeasuredDimension(width, height);
        // The radius comes from the smaller padded side. A 100x40 view with no padding gets radius
        // 20, leftX 20 and rightX 80.
        int min = Math.min(width - getPaddingLeft() - getPaddingRight(), height - getPaddingTop() - getPaddingBottom());
        mRadius = (int) (min * 1f / 2f);
        if (gap == 0) {
            gap = mRadius / 20;
        } else if (gap >= mRadius) {
            gap = 0;
        }
        leftX = getPaddingLeft() + mRadius;
        rightX = mWidth - getPaddingRight() - mRadius;
        // Each measure snaps the thumb to the end that matches isOpen, so a position left mid-drag
        // is replaced.
        if (!isOpen) {
            centerPoint.x = leftX;
        } else {
            centerPoint.x = rightX;
        }
        centerPoint.y = mHeight / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fraction is 0 at the left end and 1 at the right. With leftX 20 and rightX 80, a
        // thumb at 50 gives 0.5, and every blended color sits half-way.
        float fraction = Math.abs(centerPoint.x - leftX) / (rightX - leftX);
        drawBg(canvas, fraction);
        mPaint.setStyle(Style.FILL);
        mPaint.setColor(pointColor);
        canvas.drawCircle(centerPoint.x, centerPoint.y, mRadius - gap, mPaint);
        // The thumb's border fades from boundColor to fully transparent as the switch opens.
        int evaluate = evaluate(fraction, boundColor, Color.TRANSPARENT);
        mPaint.setStyle(Style.STROKE);
        mPaint.setColor(evaluate);
        // The ring radius is pulled in by half the stroke so the stroke stays within the filled
        // thumb circle.
        canvas.drawCircle(centerPoint.x, centerPoint.y, mRadius - gap - (mPaint.getStrokeWidth() / 2), mPaint);
    }

    /**
     * First fills the padded area as a pill in a color blended from closeColor to openColor; its
     * corner radius is half the shorter side. Then it strokes a border ring, inset by half the
     * stroke, that fades from boundColor to transparent. The shared bound and path are rebuilt on
     * every call.
     */
    private void drawBg(Canvas canvas, float fraction) {
        canvas.save();
        mPath.reset();
        bound.left = getPaddingLeft();
        bound.top = getPaddingTop();
        bound.right = mWidth - getPaddingRight();
        bound.bottom = mHeight - getPaddingBottom();
        float min = Math.min(bound.width(), bound.height()) / 2;
        mPath.addRoundRect(bound, min, min, Direction.CW);
        int color = evaluate(fraction, closeColor, openColor);
        mPaint.setColor(color);
        mPaint.setStyle(Style.FILL);
        canvas.drawPath(mPath, mPaint);
        mPath.reset();
        // left was just set to the padding, so this moves it inward by half the stroke, like the
        // other three edges below.
        bound.left += (mPaint.getStrokeWidth() / 2);
        bound.top = getPaddingTop() + (mPaint.getStrokeWidth() / 2);
        bound.right = mWidth - getPaddingRight() - (mPaint.getStrokeWidth() / 2);
        bound.bottom = mHeight - getPaddingBottom() - (mPaint.getStrokeWidth() / 2);
        float boundRadius = Math.min(bound.width(), bound.height()) / 2 - (mPaint.getStrokeWidth() / 2);
        mPath.addRoundRect(bound, boundRadius, boundRadius, Direction.CW);
        mPaint.setStyle(Style.STROKE);
        int boundColor = evaluate(fraction, this.boundColor, Color.TRANSPARENT);
        mPaint.setColor(boundColor);
        canvas.drawPath(mPath, mPaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In unClick mode the down point is recorded. On up, the click listener fires only if the
        // finger ended within 10px of it on both axes, and every event is consumed.
        if (unClick){
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downx = event.getX();
                    downy = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:

                    break;
                case MotionEvent.ACTION_UP:
                    if (downx >= event.getX() - 10 && downx <= event.getX() + 10 && downy >= event.getY() - 10
                            && downy <= event.getY() + 10) {
                        if (listenerClick != null) {
                            listenerClick.onClick();
                        }
                    }
                    break;
            }
            return true;
        }

        // -1 marks that no gesture is in progress; if a stream arrives without a down event, its
        // first event seeds the last finger position.
        if (downx == -1f){
            downx = event.getX();
            downy = event.getY();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downx = event.getX();
                downy = event.getY();
                // Stopping a running animation lets the user catch the thumb mid-flight.
                // downPointX keeps where the thumb was, so release can tell a tap from a drag.
                cancleAnilotion();
                downPointX = centerPoint.x;
                isWaitUp=true;
                break;
            case MotionEvent.ACTION_MOVE:
                float tempx =event.getX();
                // The thumb moves by the finger's delta since the last event. downx then advances,
                // so the same movement is never added twice.
                centerPoint.x+=tempx-downx;
                downx = tempx;
                if (centerPoint.x < leftX) {
                    centerPoint.x = leftX;
                } else if (centerPoint.x > rightX) {
                    centerPoint.x = rightX;
                }
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
            // Cancel and any other action also end the gesture. A tap sends the thumb to the
            // opposite side; a drag of more than 10px sends it to the side nearer where it is let go.
            default:
                float x = event.getX();
                float y = event.getY();
                isWaitUp=false;
                // This measures how far the thumb moved, not the finger, so a drag pressed against
                // an end where the thumb could not move counts as a tap.
                if (Math.abs(centerPoint.x - downPointX) > 10) {
                    excuAnimotion();
                } else {
                    dealSingleClick();
                }
                // Resets the marker checked at the top, ready for the next gesture.
                downx = -1f;
                break;

        }
        return true;
    }

    public void setListener(SwitchStateListener listener) {
        this.listener = listener;
    }

    public void setUnClick(){
        unClick = true;
    }

    float downx;
    float downy;
    float downPointX;
    /**
     * 处理up事件，滑动到另一侧
     */
    private void dealSingleClick() {
        // The rule is the view's horizontal middle: a thumb right of centre goes to leftX,
        // otherwise to rightX.
        if (centerPoint.x > mWidth / 2) {
            scrollToPoint(centerPoint.x, leftX);
        } else {
            scrollToPoint(centerPoint.x, rightX);
        }
    }



    /**
     * 滑动到较近的一侧
     */
    private void excuAnimotion() {
        // Uses the same midpoint test but keeps the side the thumb is on; a thumb exactly at the
        // middle goes left.
        if (centerPoint.x > mWidth / 2) {
            scrollToPoint(centerPoint.x, rightX);
        } else {
            scrollToPoint(centerPoint.x, leftX);
        }
    }

    private void cancleAnilotion() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Animates centerPoint.x to targeX with a duration proportional to distance: with leftX 20 and
     * rightX 80, a 30px move takes 30*200/60 = 100 ms. Animator.cancel also calls onAnimationEnd,
     * so a cancel here or on a new touch still recomputes isOpen and notifies the listener. A zero
     * distance gives a zero duration, which ends at once and still notifies.
     */
    private void scrollToPoint(float currentX, float targeX) {
        long abs = (long) (Math.abs(targeX - currentX) * timeCount / (rightX - leftX));
        if (animator == null) {
            animator = ValueAnimator.ofFloat(currentX, targeX);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float animatedValue = (Float) animation.getAnimatedValue();
                    centerPoint.x = animatedValue;
                    postInvalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The state comes from where the thumb actually stopped, compared with the
                    // middle of the view's width, not from the requested target.
                    isOpen =  (centerPoint.x > getWidth() / 2);
                    if (listener != null) {
                        listener.onStateChange(isOpen);
                    }
                }
            });
        } else {
            animator.cancel();
            animator.setFloatValues(currentX, targeX);
        }
        animator.setDuration(abs);
        animator.start();
    }

    /**
     * Jumps straight to the end, with no animation and no state callback. Because isOpen is set
     * too, a later onMeasure keeps the same end.
     */
    public void switchStateWithNo(boolean isOPen) {
        this.isOpen = isOPen;
        centerPoint.x = isOPen ? rightX : leftX;
        postInvalidate();
    }

    /**
     * isOpen is set at once, but the listener fires only when the animation ends, and it
     * recomputes isOpen from the final thumb position.
     */
    public void switchState(boolean isOpen) {
        this.isOpen = isOpen;
        scrollToPoint(centerPoint.x, isOpen ? rightX : leftX);
    }


    /**
     * Called after every thumb animation ends, including cancelled ones.
     */
    public static interface SwitchStateListener {
        public void onStateChange(boolean isOpen);
    }
    /**
     * Called for taps only while in unClick mode.
     */
    public static interface SwitchClickListener {
        public void onClick();
    }

    /**
     * Blends two ARGB ints channel by channel as start + fraction*(end-start), truncated to int
     * and shifted back into place. Both arguments must be boxed Integers. Blending 0.5 of the way
     * from 0xFFFFFFFF to 0x00000000 gives 255 + (int)(-127.5) = 128 for every channel.
     */
    public int evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = (Integer) startValue;
        int a = (startInt >> 24) & 0xff;
        int r = (startInt >> 16) & 0xff;
        int g = (startInt >> 8) & 0xff;
        int b = startInt & 0xff;
        int endInt = (Integer) endValue;
        return a + (int) (fraction * ((endInt >> 24 & 0xff) - a)) << 24
                | r + (int) (fraction * ((endInt >> 16 & 0xff) - r)) << 16
                | g + (int) (fraction * ((endInt >> 8 & 0xff) - g)) << 8
                | b + (int) (fraction * ((endInt & 0xff) - b));
    }

    /**
     * Scales by the display density and adds 0.5 before truncating to round; 1dp at density 2.75
     * gives 3.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns x raised to the power y.
     */
    public double qrt(float x, float y) {
        return Math.pow(x, y);
    }

}
