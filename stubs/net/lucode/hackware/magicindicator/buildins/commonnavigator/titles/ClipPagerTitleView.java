// Stand-in for MagicIndicator with the project's additions (net.lucode.hackware.magicindicator): a title drawn in its text colour, with the selected share drawn in the clip colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class ClipPagerTitleView extends View implements IMeasurablePagerTitleView {
    private String mText;
    private int mTextColor;
    private int mClipColor;
    private boolean mLeftToRight;
    private float mClipPercent;
    /** Measure the title once from its text, so it keeps its bounds while its colour changes. */
    private boolean mFixedBound;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();

    public ClipPagerTitleView(Context context) {
        super(context);
        // The 16 text size is scaled by scaledDensity here, so it follows the user's font scale;
        // MagicIndicator's class sets it through UIUtil.dip2px, which uses density alone.
        mPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    private void measureTextBounds() {
        String text = mText == null ? "" : mText;
        mPaint.getTextBounds(text, 0, text.length(), mTextBounds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureTextBounds();
        int width = (int) mPaint.measureText(mText == null ? "" : mText) + getPaddingLeft() + getPaddingRight();
        int height = mTextBounds.height() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mText == null) {
            return;
        }
        if (!mFixedBound) {
            measureTextBounds();
        }
        float textWidth = mPaint.measureText(mText);
        float x = (getWidth() - textWidth) / 2;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float y = (getHeight() - metrics.bottom - metrics.top) / 2;
        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, y, mPaint);
        canvas.save();
        float clip = getWidth() * mClipPercent;
        if (mLeftToRight) {
            canvas.clipRect(0, 0, clip, getHeight());
        } else {
            canvas.clipRect(getWidth() - clip, 0, getWidth(), getHeight());
        }
        mPaint.setColor(mClipColor);
        canvas.drawText(mText, x, y, mPaint);
        canvas.restore();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // MagicIndicator's onSelected and onDeselected leave the clip untouched and rely on
        // onEnter and onLeave alone; this stub also snaps the clip to all or none.
        mClipPercent = 1;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mClipPercent = 0;
        invalidate();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        mLeftToRight = !leftToRight;
        mClipPercent = 1.0f - leavePercent;
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        mLeftToRight = leftToRight;
        mClipPercent = enterPercent;
        invalidate();
    }

    public void setText(String text) {
        mText = text;
        requestLayout();
    }

    public void setTextSize(float textSize) {
        mPaint.setTextSize(textSize);
        requestLayout();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    public void setFixedBound(boolean fixedBound) {
        mFixedBound = fixedBound;
    }

    @Override
    public int getContentLeft() {
        return getLeft() + getWidth() / 2 - (int) mPaint.measureText(mText == null ? "" : mText) / 2;
    }

    @Override
    public int getContentTop() {
        return getTop() + getHeight() / 2 - mTextBounds.height() / 2;
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + (int) mPaint.measureText(mText == null ? "" : mText) / 2;
    }

    @Override
    public int getContentBottom() {
        return getTop() + getHeight() / 2 + mTextBounds.height() / 2;
    }
}
