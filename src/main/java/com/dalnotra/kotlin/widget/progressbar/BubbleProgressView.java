/*
 * Draws a horizontal progress track and a bubble bitmap whose text label rides along the track at
 * the current fraction. onSizeChanged lays the track near the bottom edge and loads it into
 * mPathMeasure. onDraw reads that measure to paint the filled segment and place the bubble, so the
 * geometry is only right once a size has been set. The setProgress overloads change the fraction
 * and label, and setProgressWithAnim drives the float overload through ObjectAnimator.
 */
package com.dalnotra.kotlin.widget.progressbar;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.utils.UIUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 自定义气泡进度条
 */
public class BubbleProgressView extends View {
    private Paint mPaintProgress;
    private Paint mPaintProgressStr;
    private Paint mPaintBubble;
    private Path mPathSrc;
    private Path mPathDst;
    private Path mPathBubble;
    /**
     * Holds mPathSrc once onSizeChanged has run; before that its length is 0, so no filled segment
     * is produced.
     */
    private PathMeasure mPathMeasure;

    //正常的颜色
    private int mColorProgressBg;
    //进度条颜色
    private int mColorProgress;
    //文字颜色
    private int mColorProgressStr = Color.WHITE;

    //进度条高度
    private float mProgressHeight = 5;
    //进度
    private float mProgress = 0;
    //气泡箭头高度
    private float mBubbleTriangleHeight = 5;
    //气泡圆角
    private float mBubbleRectRound = 5;
    //进度的文字
    private String mProgressStr = "0";
    //文字大小
    private float mTextSize = 20;
    //气泡和进度条间距
    private float mProgressStrMargin = 15;

    // 为了获取字体的高度
    private Paint.FontMetricsInt mFontMetricsInt;

    public BubbleProgressView(Context context) {
        this(context, null);
    }

    public BubbleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // These replace the field defaults with dip2px results, and the stroke width below is read
        // from mProgressHeight, so this step must come first.
        mProgressHeight = UIUtil.dip2px(getContext(), 5);
        mBubbleTriangleHeight = UIUtil.dip2px(getContext(), 5);
        mBubbleRectRound = UIUtil.dip2px(getContext(), 5);
        mProgressStrMargin = UIUtil.dip2px(getContext(), 0);

        mPaintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        mPaintProgress.setStrokeWidth(mProgressHeight);

        mPaintBubble = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBubble.setStrokeCap(Paint.Cap.ROUND);
        mPaintBubble.setStyle(Paint.Style.FILL);
        mPaintBubble.setStrokeJoin(Paint.Join.ROUND);

        mPaintProgressStr = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProgressStr.setStrokeWidth(1);
        mPaintProgressStr.setStyle(Paint.Style.FILL);
        mPaintProgressStr.setColor(mColorProgressStr);
        mPaintProgressStr.setTextSize(UIUtil.dip2px(getContext(), 9));
        mPaintProgressStr.setTextAlign(Paint.Align.CENTER);

        mPathSrc = new Path();
        mPathDst = new Path();
        mPathBubble = new Path();
        mPathMeasure = new PathMeasure();

        mColorProgressBg = Color.parseColor("#F2F3F6");
        mColorProgress = Color.parseColor("#646ED9");
        mPaintBubble.setColor(Color.parseColor("#F39B16"));



        mFontMetricsInt = mPaintProgressStr.getFontMetricsInt();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mPathSrc.reset();
        // The track runs between a left and a right inset at h minus the bar height; if the insets
        // come out as 42 and 54 and w is 1080, it spans x 42 to 1026 and is 984 long.
        mPathSrc.moveTo(UIUtils.INSTANCE.dip2px(getContext(),14), h - mProgressHeight);
        mPathSrc.lineTo(w - UIUtils.INSTANCE.dip2px(getContext(),18), h - mProgressHeight);
        // 对mPathSrc初始化 获取path的长度
        mPathMeasure.setPath(mPathSrc, false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
        drawBubblebg(canvas);
    }

    Paint drawBitmap=new Paint();
    private void drawBubblebg(Canvas canvas) {
        float[] pos = new float[2];
        float[] tan = new float[2];
        // getPosTan pins the distance to 0..length, so 0.5 on a 984-long track starting at 42
        // gives pos[0] = 534, and values above 1 stop at the right end.
        float length = mPathMeasure.getLength() * mProgress;
        mPathMeasure.getPosTan(length, pos, tan);
        // Only x follows progress: the bitmap's left edge sits a fixed inset left of the point,
        // and its top is a fixed offset from the view's top.
        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.buddle_bg), pos[0]-UIUtils.INSTANCE.dip2px(getContext(),14),
                UIUtils.INSTANCE.dip2px(getContext(),6),
                drawBitmap
                );
        canvas.drawText(mProgressStr, pos[0]+3, UIUtils.INSTANCE.dip2px(getContext(),17.5f), mPaintProgressStr);
    }

    /**
     * Builds a downward triangle at the progress point with a rounded rectangle above it, fills
     * both, then centers the label in the rectangle.
     */
    private void drawBubble(Canvas canvas) {
        Rect rectText = new Rect();
        mPaintProgressStr.getTextBounds(mProgressStr, 0, mProgressStr.length(), rectText);
        //获取文字的高度
        int textHeight = rectText.height();
        int textWidth = rectText.width();

        //加上提前设定的pad
        textHeight += UIUtil.dip2px(getContext(), 8);

        //重置气泡path 否则矩形会叠加
        mPathBubble.reset();

        float[] pos = new float[2];
        float[] tan = new float[2];
        float length = mPathMeasure.getLength() * mProgress;
        //获取当前点的坐标.
        mPathMeasure.getPosTan(length, pos, tan);
        mPathBubble.moveTo(pos[0], pos[1] - mProgressHeight);
        mPathBubble.lineTo(pos[0] + mBubbleTriangleHeight, pos[1] - mBubbleTriangleHeight - mProgressHeight);
        mPathBubble.lineTo(pos[0] - mBubbleTriangleHeight, pos[1] - mBubbleTriangleHeight - mProgressHeight);
        mPathBubble.close();

        // The text width is split by progress: at 0.25 with a 40 px label, 10 px extends left and
        // 30 px right, so the bubble leans right near the start.
        RectF rectF = new RectF(pos[0] - mBubbleTriangleHeight - mBubbleRectRound / 2 - mProgress * textWidth,
                pos[1] - mBubbleTriangleHeight - mProgressHeight - textHeight,
                pos[0] + mBubbleTriangleHeight + mBubbleRectRound / 2 + (1 - mProgress) * textWidth,
                pos[1] - mBubbleTriangleHeight - mProgressHeight);
        mPathBubble.addRoundRect(rectF, mBubbleRectRound, mBubbleRectRound, Path.Direction.CW);
        canvas.drawPath(mPathBubble, mPaintBubble);

        //画上文字
        int dy = (mFontMetricsInt.bottom - mFontMetricsInt.ascent) / 2 - mFontMetricsInt.bottom;
        canvas.drawText(mProgressStr, rectF.centerX(), rectF.centerY() + dy, mPaintProgressStr);
    }

    private void drawProgress(Canvas canvas) {
        mPathDst.reset();
        // One paint serves both passes: the background color for the full track, then the progress
        // color for the segment from 0 to length times the fraction.
        mPaintProgress.setColor(mColorProgressBg);
        canvas.drawPath(mPathSrc, mPaintProgress);

        float length = mPathMeasure.getLength();
        mPathMeasure.getSegment(0, length * mProgress, mPathDst, true);
        mPaintProgress.setColor(mColorProgress);
        canvas.drawPath(mPathDst, mPaintProgress);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        // Expects a fraction from 0 to 1; the cast truncates, so 0.456 shows 45%.
        mProgressStr = (int) (progress * 100) + "%";
        invalidate();
    }

    public void setProgress(float progress, float total) {
        // This is float division, so 3 of 4 gives 0.75 and the label 3/4, while a total of 0
        // yields Infinity or NaN rather than an exception.
        mProgress = progress / total;
        mProgressStr = (int) progress + "/" + (int) total;
        invalidate();
    }

    public void setProgressWithAnim(float progress) {
        // ObjectAnimator finds setProgress(float) from the property name, so each call restarts at
        // 0, runs 2 seconds and ends with the percent label.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", 0F, progress);
        animator.setDuration(2000).start();
    }
}
