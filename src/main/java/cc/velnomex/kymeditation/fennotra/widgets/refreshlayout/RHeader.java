/*
 * A SmartRefreshLayout header that shows a circle image coming down from above its top edge as the
 * user drags. The constructor adds the circle and a second, hidden image as children and sizes the
 * circle from a 40dp diameter. It also reads colour, shadow and a wave flag from the
 * MaterialHeader attributes into a fill paint. onMeasure and onLayout place only the circle,
 * centred horizontally and parked just above the top edge. onMoving then slides the circle down
 * with the drag and, when the wave flag is set, records the header and wave heights and requests a
 * redraw.
 */
package cc.velnomex.kymeditation.fennotra.widgets.refreshlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class RHeader extends SimpleComponent implements RefreshHeader {
    protected Path mBezierPath;
    protected Paint mBezierPaint;
    protected boolean mShowBezierWave = false; //普通状态下就显示波浪
    // Set only by onMoving while the wave flag is on: the drag offset capped at the header height,
    // and the overshoot beyond it.
    protected int mHeadHeight;
    protected int mWaveHeight;

    protected RefreshState mState;

    public static final int SIZE_LARGE = 0, SIZE_DEFAULT = 1;

    private final ImageView mCircleView;
    private final ImageView ivLoading;


    protected static final int CIRCLE_BG_LIGHT = 0xfffafafa;
    protected static final int CIRCLE_DIAMETER = 40;
    protected static final int CIRCLE_DIAMETER_LARGE = 56;

    protected static final float MAX_PROGRESS_ANGLE = .8f;
    // The 40dp diameter in pixels. It is both the circle's measured size and how far above the top
    // edge the circle is laid out.
    protected int mCircleDiameter;
    protected boolean mFinished;

    public RHeader(Context context) {
        this(context, null);
    }

    public RHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpinnerStyle = SpinnerStyle.MatchLayout;
        setMinimumHeight(SmartUtil.dp2px(100));

        ivLoading = new ImageView(context);
        ivLoading.setVisibility(GONE);
        mCircleView = new ImageView(context);
        ImageLoader.load(context, R.drawable.loading_00, mCircleView);
        ImageLoader.load(context, R.raw.loading, ivLoading);
        final int size;
        size = cc.velnomex.kymeditation.utils.DensityUtil.dp2px(CIRCLE_DIAMETER);
        // For the circle these layout sizes are overridden by onMeasure, which measures it at
        // exactly mCircleDiameter.
        addView(mCircleView, size, size);
        addView(ivLoading, size, size);

        // For example, 40dp at density 2.75 gives 110 px; the cast drops any fraction.
        mCircleDiameter = (int) (CIRCLE_DIAMETER * getResources().getDisplayMetrics().density);

        mBezierPath = new Path();
        mBezierPaint = new Paint();
        mBezierPaint.setAntiAlias(true);
        mBezierPaint.setStyle(Paint.Style.FILL);

        // 属性索引: 0 背景色, 1 阴影颜色, 2 阴影半径, 3 是否显示贝塞尔波浪
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaterialHeader);
        mShowBezierWave = ta.getBoolean(3, mShowBezierWave);

        mBezierPaint.setColor(ta.getColor(0, 0xff11bbff));

        // The shadow is applied only when a radius attribute is given; its colour then defaults to
        // opaque black.
        if (ta.hasValue(2)) {
            int shadowRadius = ta.getDimensionPixelOffset(2, 0);
            int shadowColor = ta.getColor(1, 0xff000000);
            mBezierPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            //阴影层需使用软件绘制
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        // The TypedArray must be recycled once read, and nothing is read from it after this point.
        ta.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever size the parent offers in both directions, whatever the spec mode, and
        // measures only the circle view.
        this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        mCircleView.measure(MeasureSpec.makeMeasureSpec(mCircleDiameter, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mCircleDiameter, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        final ImageView view = mCircleView;
        final int width = this.getMeasuredWidth();
        final int childWidth = view.getMeasuredWidth();
        final int childHeight = view.getMeasuredHeight();

        // In the layout editor with a known header height, the circle is centred vertically on
        // that height and forced visible so it can be previewed.
        if (isInEditMode() && mHeadHeight > 0) {
            t = mHeadHeight - childHeight / 2;
            l = width / 2 - childWidth / 2;
            view.layout(l, t, width / 2 + childWidth / 2, t + childHeight);
            view.setAlpha(1);
            view.setVisibility(VISIBLE);
            return;
        }

        l = width / 2 - childWidth / 2;
        // A top of minus the diameter, with a height equal to it, puts the circle's bottom edge
        // exactly at the header top, so the circle starts fully out of sight.
        t = -mCircleDiameter;
        view.layout(l, t, width / 2 + childWidth / 2, t + childHeight);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // Asks the kernel not to move the content along with this header by default.
        kernel.requestDefaultTranslationContentFor(this, false);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (mShowBezierWave) {
            // With a height of 100, an offset of 70 gives a head of 70 and a wave of 0, while an
            // offset of 130 gives a head of 100 and a wave of 30.
            mHeadHeight = Math.min(offset, height);
            mWaveHeight = Math.max(0, offset - height);
            postInvalidate();
        }
        if (isDragging) {
            View view = mCircleView;
            // With mCircleDiameter 80, an offset of 60 gives min(60, 30+40) = 60, so the circle
            // tracks the finger. An offset of 200 gives min(200, 100+40) = 140. The switch happens
            // at an offset equal to the diameter, after which the circle moves at half speed;
            // offset/2 is integer division.
            view.setTranslationY(Math.min((float) offset, (float) (offset / 2 + mCircleDiameter / 2)));
        }
    }
}
