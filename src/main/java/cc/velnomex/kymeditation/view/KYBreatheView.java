/*
 * Draws a half-circle image, scaled from three fifths of the screen width, centred horizontally
 * near the top of the view, and turns the whole view around its centre in four 90 degree quarter
 * turns of 5000 ms each. The four rotate animators form a loop. Each start listener stores its own
 * index in mCurrAnimTag and marks the view as running, and each end listener calls startAnim,
 * which starts the next quarter. onAnimStart begins the loop only when it is not already running.
 * onAnimStop just sets a flag that startAnim honours once the current quarter turn ends.
 */
package cc.velnomex.kymeditation.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.AnimHelper;
import com.blankj.utilcode.util.ImageUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

/**
 * @description 自定义呼吸练习绘布View
 */
public class KYBreatheView extends View {
    private static final String TAG = KYBreatheView.class.getSimpleName();

    private Context mContext;

    /**
     * Decoded once in init and rescaled by mScale on every draw.
     */
    private Bitmap mHalfCircle;

    private Paint mBitmapPaint;

    private Paint mTxtPaint;

    private AnimHelper animHelper;

    /**
     * Quarter turns covering 0 to 360 degrees; only one runs at a time.
     */
    private ObjectAnimator rotateAnimOne, rotateAnimTwo, rotateAnimThree, rotateAnimFour;

    private int DEFAULT_SIZE = 170;
    /**
     * Starts as the pixel size of 170 dp, is set in init to three fifths of the screen width, and
     * is finally set in onLayout to the laid-out width.
     */
    private int mWidth = SizeUtils.dp2px(DEFAULT_SIZE);
    private int mHeight = SizeUtils.dp2px(DEFAULT_SIZE);
    /**
     * Raised by onAnimStop and cleared by startAnim when it ends the loop.
     */
    private boolean isNeedStop = false;
    private boolean isAnimRunning = false;

    /**
     * Index of the quarter turn last started: 0 before the first run, then 1 to 4.
     */
    private int mCurrAnimTag = 0;
    float mScale = 1.0f;//显示图片时候需要的缩放值

    /**
     * Applies to each quarter turn, so one full revolution takes 4 x 5000 = 20000 ms.
     */
    private long duration = 5000;//每次动画播放所需时间
    private String mCurrText;

    public KYBreatheView(Context context) {
        this(context, null);
    }

    public KYBreatheView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KYBreatheView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        animHelper = AnimHelper.getInsatance();
        mWidth = (ScreenUtils.getScreenWidth() * 3) / 5;
        // For example, if the screen is 1080 px wide and dp2px(170) returns 510, mWidth is 648 and
        // mScale is 648 / 510, about 1.27.
        mScale = (mWidth * 1.0f) / SizeUtils.dp2px(DEFAULT_SIZE);//资源文件图片与屏幕的比例
        mHalfCircle = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_half_circle);
        initBitmapPaint();
        initTextPaint();
        initRotateAnim();
    }

    private void initBitmapPaint() {
        mBitmapPaint = new Paint();
        // setFlags replaces all flags, so anti-aliasing is the only one left set.
        mBitmapPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mBitmapPaint.setStyle(Paint.Style.FILL);
        mBitmapPaint.setColor(Color.WHITE);
    }

    private void initTextPaint() {
        mTxtPaint = new Paint();
        mTxtPaint.setStrokeWidth(3);
        // Text size is in pixels, not dp, so it does not follow screen density.
        mTxtPaint.setTextSize(40);
        mTxtPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTxtPaint.setColor(Color.RED);
        mTxtPaint.setTextAlign(Paint.Align.LEFT);
    }


    /**
     * With inJustDecodeBounds set, decodeResource only reads the image dimensions into options
     * without allocating pixels, and the returned bitmap is discarded.
     */
    private Point getBitmapSize(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);
        return new Point(options.outWidth, options.outHeight);
    }

    private void initRotateAnim() {
        // The ranges meet at 90, 180 and 270 degrees, and 360 looks the same as 0, so the loop
        // turns without a visible jump.
        rotateAnimOne = animHelper.getRotateAnim(this, 0.0f, 90.0f, duration);
        rotateAnimTwo = animHelper.getRotateAnim(this, 90.0f, 180.0f, duration);
        rotateAnimThree = animHelper.getRotateAnim(this, 180.0f, 270.0f, duration);
        rotateAnimFour = animHelper.getRotateAnim(this, 270.0f, 360.0f, duration);
        initListener();
    }

    private void initListener() {
        rotateAnimOne.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Storing this index lets startAnim pick quarter two when this one ends. The other
                // listeners follow the same pattern with 2, 3 and 4.
                mCurrAnimTag = 1;
                isAnimRunning = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Chains to the next quarter, or ends the loop if a stop is pending.
                startAnim();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        rotateAnimTwo.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mCurrAnimTag = 2;
                isAnimRunning = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                startAnim();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        rotateAnimThree.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mCurrAnimTag = 3;
                isAnimRunning = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                startAnim();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        rotateAnimFour.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mCurrAnimTag = 4;
                isAnimRunning = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                startAnim();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    public void onAnimStop() {
        // Does not cancel the running animator: the current quarter turn finishes, and startAnim
        // then stops the loop.
        isNeedStop = true;
    }


    private void startAnim() {
        // Clears both flags at a quarter boundary. mCurrAnimTag is kept, so a later start
        // continues with the next quarter instead of restarting at 0 degrees.
        if (isNeedStop) {
            isAnimRunning = false;
            isNeedStop = false;
            return;
        }

        // Tag 0 only occurs before the first run. Tag 4 wraps to quarter one, whose listener
        // resets the tag to 1.
        if (mCurrAnimTag == 0) {
            rotateAnimOne.start();
        } else if (mCurrAnimTag == 1) {
            rotateAnimTwo.start();
        } else if (mCurrAnimTag == 2) {
            rotateAnimThree.start();
        } else if (mCurrAnimTag == 3) {
            rotateAnimFour.start();
        } else if (mCurrAnimTag == 4) {
            rotateAnimOne.start();
        }
        // Set here as well as in the start listeners, so the view counts as running as soon as an
        // animator is started.
        isAnimRunning = true;
    }


    public void onAnimStart() {
        // Prevents a second animator from running in parallel. It also ignores a start requested
        // after onAnimStop while the last quarter is still running.
        if (isAnimRunning) {
            return;
        }

        startAnim();
    }


    public boolean isAnimRunning() {
        return isAnimRunning;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The laid-out size replaces the estimate from init, so drawing and the pivot follow the
        // real bounds.
        mWidth = getWidth();
        mHeight = getHeight();

        LogUtils.e("mWidth : " + mWidth);
        LogUtils.e("mHeight : " + mHeight);

        // A centred pivot makes the rotation turn the view in place; for example, a 648 px square
        // gets a pivot of 324, 324.
        setPivotX(mWidth / 2);
        setPivotY(mHeight / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(mWidth / 2, mHeight / 2);//x Y 偏移

        canvas.restore();

        // The translation above has already been reverted by restore, so the half circle is drawn
        // in the view's own coordinates.
        onDrawPoint(canvas);
    }

    private void onDrawPoint(Canvas canvas) {
        // The scaled half circle is drawn 5 dp below the top edge. Its x offset comes from the
        // scaled bitmap width.
        Bitmap bitmap = ImageUtils.scale(mHalfCircle, mScale, mScale);
        // Integer division centres the bitmap: with mWidth 648 and a scaled bitmap 300 px wide, x
        // is (648 - 300) / 2 = 174.
        canvas.drawBitmap(bitmap, (mWidth - bitmap.getWidth()) / 2, SizeUtils.dp2px(5.0f), mBitmapPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
