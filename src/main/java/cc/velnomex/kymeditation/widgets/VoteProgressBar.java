/*
 * Draws one vote option as a rounded bar: a white background shape, the option's wrapped title on
 * the left, and on the right either a vote/voted icon (before voting is done) or a result string
 * with a filled progress strip (after). onMeasure formats the result, reserves room for it and
 * splits the title into lines stored in sbs; onLayout then derives the bar size, and onDraw reads
 * both. Progress flows from setProgress, addProgress or setMAX through doProgressAnim or update
 * into mProgressValue, a pixel width. A click is reported to OnVoteChangedListener only after
 * setVoteOption and setOnVoteChangedListener have been called.
 */
package cc.velnomex.kymeditation.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.subject.VoteOptions;
import com.blankj.utilcode.util.ImageUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class VoteProgressBar extends View {
    private static final String TAG = VoteProgressBar.class.getSimpleName();
    private Paint mProgressPaint;
    private boolean mIsRoundRect = true; // 是否是圆角矩形
    // 进度矩形圆角大小
    private float mProgressRadius = 50;
    // 进度左边距
    private float mProgressLeft = 5;
    // 进度上边距
    private float mProgressTop = 5;
    // 画笔颜色
    private int mProgressColor = Color.GRAY;
    private Paint mTextPaint;

    private int mProgressBackgroundColor;
    // 进度总宽度
    private int mProgressWidth;
    // 进度总高度
    private int mProgressHeight;
    // 进度值
    private float mProgressValue;
    // 进度当前值
    private int mProgress;
    // 进度值是否已由 update 或动画设置
    private boolean mProgressValueSet = false;

    private final int mDefaultBgColor = Color.GRAY;
    private final int mDefaultValueColor = Color.BLUE;

    private int mValueColor = mDefaultValueColor;

    private final Context mContext;
    private int mWidth;
    private int mHeight;
    /**
     * isVoteDone switches between result mode (strip plus percentage text) and voting mode (icon);
     * isVoteChecked picks the voted icon and makes clicks return early.
     */
    private boolean isVoteDone = false;
    private boolean isVoteChecked = false;

    private final float DEFAULT_RADIUS = 0;

    // 测量UI时的padding
    private int padding;
    /**
     * Denominator for every progress ratio; it must be non-zero, because update divides by it in
     * int arithmetic and would throw an ArithmeticException.
     */
    private int MAX = 100;
    // 右下文字
    private String mProgressResult = "5688投票 69%";
    private String mProgressDesc = "有点想";
    // 描述边距
    private int mDescStart = 50;
    private int mDescEnd = 32;

    /**
     * Set in onMeasure; viewHeight excludes padding and is reused in onDraw to place the top edge
     * of the strip.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * textHeight is the result string's bound height and serves as the title line height;
     * textWidth is the width left for the title after reserving the result text and 70dp.
     */
    private int textHeight;
    private int textWidth;
    /**
     * Title lines built by getViewHeight; they are rebuilt only when the title is non-empty,
     * otherwise the previous lines stay and are drawn again.
     */
    private ArrayList<StringBuilder> sbs;
    private OnVoteChangedListener onVoteChangedListener;
    private VoteOptions mVoteOption;


    public VoteProgressBar(Context context) {
        this(context, null);
    }

    public VoteProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Only attributes actually set in XML are visited, so unset ones keep their field
        // initializers; the case values are indices into the styleable array.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VoteProgressBar, defStyleAttr, 0);
        for (int i = 0; i < array.getIndexCount(); i++) {
            int attr = array.getIndex(i);
            switch (attr) {
                case 0:
                    isVoteDone =array.getBoolean(attr,false);
                    break;
                case 2:
                    mProgressBackgroundColor = array.getColor(attr, mDefaultBgColor);
                    break;
                case 3:
                    mValueColor = array.getColor(attr, mDefaultValueColor);
                    break;
                case 1:
                    mIsRoundRect = array.getBoolean(attr, true);
                    break;
                case 4:
                    mProgressRadius = array.getDimension(attr, DEFAULT_RADIUS);
                    break;

            }
        }
        array.recycle();
        init();
    }
    /**
     * Replaces the spacing defaults with density-scaled values, sets up both paints and installs
     * the click handler; the constructor runs it after the styled attributes are read.
     */
    public void init() {
        padding = dp2px(30);
        mDescStart = dp2px(25);
        mDescEnd = dp2px(16);
        // 初始化画笔
        mTextPaint = new Paint();
        mProgressPaint = new Paint();
        mProgressColor = Color.parseColor("#4DFF915E");

        initProgressPain(mProgressPaint);
        initTextPaint(mTextPaint);
        // Besides tracking, a click does nothing when the option or listener is missing, voting is
        // done, or the option is already checked. Otherwise isVoteChecked is false here, so the
        // option is marked unselected and the listener receives (option, false); the view never
        // sets isVoteChecked itself on click.
        this.setOnClickListener(v -> {
            if (onVoteChangedListener !=null && mVoteOption !=null){
                if (isVoteDone){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (isVoteChecked){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mVoteOption.setSelected(isVoteChecked);
                onVoteChangedListener.onStatePreChange(mVoteOption,isVoteChecked);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Same effect as setVoteChecked: stores the flag and schedules a redraw, which postInvalidate
     * allows from any thread.
     */
    public void setVoteStatue(boolean isVote){
        isVoteChecked = isVote;
        postInvalidate();
    }

    /**
     * Decodes and scales to 16dp on every call, so each draw in voting mode creates a new bitmap.
     */
    private Bitmap getVoteBitmap(){
        Bitmap vote = ImageUtils.getBitmap(R.drawable.icon_vote);
        return ImageUtils.scale(vote,dp2px(16),dp2px(16));
    }
    private Bitmap getVotedBitmap(){
        Bitmap vote = ImageUtils.getBitmap(R.drawable.icon_voted);
        return ImageUtils.scale(vote,dp2px(16),dp2px(16));
    }


    /**
     * Order matters: the result string is formatted first, its bounds set textWidth and
     * textHeight, and only then does getViewHeight wrap the title against them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        if (isVoteDone){
            // Example: mProgress 30 and MAX 200 give v = 15.0 and the text "30投票  15.00%"; in
            // voting mode the preset mProgressResult is measured instead.
            float v = (mProgress * 100 * 1f) / MAX;
            mProgressResult = mProgress+"投票  "+String.format("%.2f",v)+"%";
        }

        Rect r = new Rect();
        mTextPaint.getTextBounds(mProgressResult,0,mProgressResult.length(),r);
        textWidth = viewWidth-r.width() - dp2px(70);
        textHeight = r.height();

        viewHeight = (int) getViewHeight();
        // Keeps the width given by the parent spec; the height is the wrapped title plus padding
        // (30dp).
        setMeasuredDimension(viewWidth,viewHeight+padding);
    }

    /**
     * Greedy per-character wrap: a character starts a new line when adding its width would pass
     * textWidth. Example: with textWidth 100 and 30px characters, three fit on a line (90) and the
     * fourth (120) moves down. The height is lines × (textHeight + 4dp); an empty title still
     * counts as one line.
     */
    private float getViewHeight() {
        String substring;
        float width = 0;
        int lines = 1;
        StringBuilder sb_tmp = null;
        for (int i = 0; i < mProgressDesc.length(); i++) {
            substring = mProgressDesc.substring(i, i + 1);
            // 测量每个字符的宽度
            float chinese = mTextPaint.measureText(substring);
            if (i == 0) {
                sbs = new ArrayList<>();
                sb_tmp = new StringBuilder();
                sbs.add(sb_tmp);
            }
            if (width + chinese > textWidth) {
                lines++;
                sb_tmp = new StringBuilder();
                sbs.add(sb_tmp);
                width = 0;
            }
            width += chinese;
            sb_tmp.append(substring);
        }
        return lines * (textHeight + dp2px(4));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
       // Runs before super so the bar sizes are ready for the next draw; getWidth and getHeight
       // hold real values only once layout has happened.
       calculateDimension();
       super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * 测量效果图和控件的各部分尺寸信息
     */
    private void calculateDimension() {
        mWidth = getWidth();
        mHeight = getHeight();
        Log.e(TAG, "控件宽度：" + mWidth);
        Log.e(TAG, "控件高度：" + mHeight);

        mProgressLeft = 5;
        mProgressTop = 5;

        // The bar is inset 5px on each side: a 410px-wide view gives mProgressWidth 400.
        mProgressWidth = (int)(mWidth -2 *(mProgressLeft));
        mProgressHeight = (int) (mHeight - 2* mProgressTop);
        // Replaces any radius read from XML with 5dp on every layout.
        mProgressRadius = dp2px(5);
        // Until update or the animation has set a value, the strip defaults to a quarter of the
        // bar width, e.g. 400 / 4 = 100px.
        if (!mProgressValueSet) {
            mProgressValue = mProgressWidth / 4;
        }
    }

    /**
     * 初始化进度画笔
     */
    private void initProgressPain(Paint paint) {
        // 设置Paint 填充模式 和实心模式有关
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
    }

    /**
     * 初始化文字画笔
     */
    private void initTextPaint(Paint paint) {
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(sp2px(13));
        paint.setStrokeWidth(5);
        // This paint draws the title, the result text and the icon bitmap alike.
        paint.setColor(Color.parseColor("#78849E"));
    }


    /**
     * 根据进度值做动画
     */
    public void doProgressAnim() {
        // Animates from 0 to mProgress over 2s; each frame converts the value to pixels as value ×
        // mProgressWidth / MAX, so an animation started before layout works against a width of 0.
        ValueAnimator anim = ValueAnimator.ofFloat(0, mProgress);
        anim.setDuration(2000);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(valueAnimator -> {
            float progress = (float) valueAnimator.getAnimatedValue();
            Log.e(TAG, "mProgressValue : " + mProgressValue);
            mProgressValue = progress * mProgressWidth / MAX;
            mProgressValueSet = true;
            postInvalidate();
        });
        anim.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int saveCount = 0;

        /*==============================绘制进度背景形状  begin===========================*/
        // 画笔颜色：白色
        mProgressPaint.setColor(Color.WHITE);
        // Draws into an offscreen layer so the strip's xfermode combines only with the white
        // background; restoreToCount composites the layer back.
        saveCount = canvas.saveLayer(0, 0, mProgressWidth*2, mProgressHeight*2, mProgressPaint, Canvas.ALL_SAVE_FLAG);
        // 画背景矩形
        drawRect(canvas, mProgressPaint, mProgressLeft-5  , mProgressTop, mProgressLeft + mProgressWidth, mProgressTop + mProgressHeight);
        /*============================== 绘制进度背景形状 end===========================*/
        // 绘制进度
        if (isVoteDone){
            // Result mode needs mVoteOption set, since its selected state picks the strip color
            // that replaces the one set here.
            mProgressPaint.setColor(mProgressColor);
            // SRC_IN keeps a strip shorter than the corner radius inside the background shape
            // already drawn in the layer.
            if (mProgressValue < mProgressRadius) {
                // 使用SRC_IN以原图作为基准
                mProgressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            } else {
                mProgressPaint.setXfermode(null);
            }
            if (mVoteOption.isSelected()){
                mProgressPaint.setColor(Color.parseColor("#4AD0E5"));
            }else {
                mProgressPaint.setColor(Color.parseColor("#B5BCCA"));
            }
            // The strip spans from viewHeight + padding − 7dp to the bar bottom, a thin band along
            // the bottom edge when the view keeps its measured height, and is mProgressValue wide.
            drawRect(canvas, mProgressPaint, mProgressLeft - 3, viewHeight + padding - dp2px(7),mProgressLeft + mProgressValue - 3, mProgressTop + mProgressHeight);
            // Cleared so the background drawn on the next frame is not affected.
            mProgressPaint.setXfermode(null);
        }
        canvas.restoreToCount(saveCount);
        /*============================== 绘制进度 end===========================*/

        /* 描述 */
        onDrawDescLeft(canvas,mTextPaint,mProgressDesc);
        if (isVoteDone){
            onDrawDescRight(canvas,mTextPaint,mProgressResult);
        }else {
            /*右侧图片*/
            onDrawBitmap(canvas,isVoteChecked);
        }
    }
    // 绘制图片
    private void onDrawBitmap(Canvas canvas,Boolean isVote) {
        Bitmap bitmap;
        if (isVote){
            bitmap = getVotedBitmap();
        }else {
            bitmap = getVoteBitmap();
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float y = (mProgressHeight -bitmapHeight)/2;
        canvas.drawBitmap(bitmap,mProgressWidth-mDescEnd-bitmapWidth, y+2,mTextPaint);
    }

    /**
     * 绘制左部描述，按预先拆分好的行逐行绘制
     */
    private void onDrawDescLeft(Canvas canvas, Paint mPaint, String text) {
        // 设置加粗
        mPaint.setFakeBoldText(true);
        // 文字居左
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        float baseline = fontMetrics.bottom;
        float textTop = fontMetrics.top;
        int p1 = (getHeight());
        int p2 = (getHeight());
        float y = fontMetrics.bottom;
        float textX_desc_length = mPaint.measureText(text);
        // Uses the lines from the last onMeasure; line i's baseline is textHeight + padding/2 + i
        // × (textHeight + 4dp), e.g. textHeight 30, padding 90 and 4dp = 12 give 75, then 117.
        if (sbs !=null && sbs.size()>0){
            int size = sbs.size();
            for (int i = 0; i < size; i++) {
                String textTmp = sbs.get(i).toString();
                canvas.drawText(textTmp,dp2px(18),(textHeight+ padding/2 + i*textHeight) +(dp2px(4)*i),mPaint);
            }
        }
    }
    /**
     * 绘制右部描述
     *
     * @param canvas 画布
     * @param mPaint 画笔
     * @param text   显示文字
     */
    private void onDrawDescRight(Canvas canvas, Paint mPaint, String text) {
        // 设置加粗
        mPaint.setFakeBoldText(true);
        // 居右
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // y is the full font height; the baseline centers that height in the view and then moves
        // up by the descent.
        float y = fontMetrics.bottom - fontMetrics.top;
        float baseLine = getHeight() - (( getHeight()- y)/2) - fontMetrics.bottom;
        float textWidth = mPaint.measureText(text);
        // 如果不居中，可以直接使用一个Margin即可
        float x = mProgressWidth-mDescEnd-textWidth -  (textWidth - textWidth)/2;
        canvas.drawText(mProgressResult, x , baseLine, mPaint);
    }

    public int getMAX() {
        return MAX;
    }

    /**
     * Recomputes the strip width at once, without animation.
     */
    public void setMAX(int MAX) {
        this.MAX = MAX;
        update();
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * The animated path; addProgress and setMAX update the strip instantly instead.
     */
    public void setProgress(int progress) {
        this.mProgress = progress;
        doProgressAnim();
    }

    public VoteOptions getVoteOption() {
        return mVoteOption;
    }

    public boolean isVoteDone() {
        return isVoteDone;
    }

    /**
     * Triggers neither re-measure nor redraw; the result text and strip appear after the next
     * measure and draw.
     */
    public void setVoteDone(boolean voteDone) {
        isVoteDone = voteDone;
    }

    public String getProgressResult() {
        return mProgressResult;
    }

    public boolean isVoteChecked() {
        return isVoteChecked;
    }

    public void setVoteChecked(boolean voteChecked) {
        isVoteChecked = voteChecked;
        postInvalidate();
    }

    /**
     * Selected options get the (已选) suffix; the title is rewrapped only at the next onMeasure, and
     * a null option keeps the previous text.
     */
    public void setVoteOption(VoteOptions voteOption) {
        mVoteOption = voteOption;
        if (mVoteOption !=null){
            if (mVoteOption.isSelected()){
                mProgressDesc = getEllipseText(mVoteOption.getTitle())+"(已选)";
            }else {
                mProgressDesc = getEllipseText(mVoteOption.getTitle());
            }
        }
    }

    public VoteProgressBar setProgressResult(String result) {
        this.mProgressResult = result;
        return this;
    }

    /**
     * Clamped at MAX from above only.
     */
    public void addProgress(int p) {
        mProgress += p;
        if (mProgress > MAX) mProgress = MAX;
        update();
    }

    public void update() {
        // Integer arithmetic: width 400, progress 33 and MAX 100 give 13200 / 100 = 132px, with
        // any fraction dropped.
        mProgressValue = mProgressWidth * mProgress / MAX;
        mProgressValueSet = true;
        invalidate();
    }

    /**
     * 绘制矩形（圆角或直角）
     */
    private void drawRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom) {
        RectF rectF = new RectF(left, top, right, bottom);
        // mIsRoundRect (from XML) chooses rounded or square corners for both the background and
        // the strip.
        if (mIsRoundRect) {
            canvas.drawRoundRect(rectF, mProgressRadius, mProgressRadius, paint);
        } else {
            canvas.drawRect(rectF, paint);
        }
    }

    /**
     * The int cast truncates fractional pixels toward zero.
     */
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    protected int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }


    public void setOnVoteChangedListener(OnVoteChangedListener onVoteChangedListener) {
        this.onVoteChangedListener = onVoteChangedListener;
    }

    /**
     * Hook called before a click changes state; isVoteChecked is updated only through
     * setVoteChecked or setVoteStatue.
     */
    public interface OnVoteChangedListener{
        void onStatePreChange(VoteOptions model, boolean isChecked);
    }


    private String getFinalEllipseText(String origin){
        if (origin == null){
            return "";
        }
        CharSequence subSequence = origin.subSequence(0, 9);
       return  subSequence+"...";
    }


    /**
     * Turns null into an empty string; any other title passes through unchanged.
     */
    public String getEllipseText(String origin){
        if (origin == null){
            return "";
        }
        return origin;
    }

}
