/*
 * A linear layout that draws faint vertical segments along its horizontal center, on top of its
 * children. onLayout caches the child count and size. dispatchDraw then draws one segment at the
 * top of each slot, where a slot is the segment length plus a fixed 40 dp child height. The lines
 * therefore assume that spacing rather than reading the children's real positions. onDraw draws
 * one more line from the top, whose length is zero until setSegmentNum sets a count.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.velnomex.kymeditation.utils.SizeUtils;

public class KYPendantLinear extends LinearLayout {


    private static final String TAG = KYPendantLinear.class.getSimpleName();
    private int mSegmentLength = SizeUtils.dp2px(40);
    private int mSegmentNum = 0;
    private Paint mPaint;
    /**
     * Assumed height of each child in pixels, fixed at 40 dp and never measured from the children.
     */
    private int mChildHeight = 0;
    private int mWidth;
    private int mHeight;
    private int childCount;
    private final Context mContext;

    public KYPendantLinear(@NonNull Context context) {
        this(context, null);
    }

    public KYPendantLinear(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KYPendantLinear(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#33FFFFFF"));
        mPaint.setStrokeWidth(3);
        mChildHeight = SizeUtils.dp2px(40);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // dispatchDraw uses these cached values, so the lines follow the last layout, not child
        // changes made since.
        childCount = getChildCount();
        mWidth = getWidth();
        mHeight = getHeight();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        for (int i = 0; i < childCount; i++) {
            // Example at density 2: segment and child height are 80 px each, so child i gets a
            // line from 160·i to 160·i + 80, that is 0–80, 160–240, 320–400.
            canvas.drawLine(mWidth / 2, (mSegmentLength + mChildHeight) * i, mWidth / 2, (mSegmentLength + mChildHeight) * i + mSegmentLength, mPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(mWidth / 2, 0, mWidth / 2, mSegmentLength * mSegmentNum, mPaint);
    }

    /**
     * Takes pixels, not dp, and redraws; both the slot spacing in dispatchDraw and the onDraw line
     * change with it.
     */
    public void setSegmentLength(int segmentLength) {
        mSegmentLength = segmentLength;
        invalidate();
    }

    /**
     * Sets how many segment lengths the onDraw line spans, and redraws.
     */
    public void setSegmentNum(int segmentNum) {
        mSegmentNum = segmentNum;
        invalidate();

    }


}
