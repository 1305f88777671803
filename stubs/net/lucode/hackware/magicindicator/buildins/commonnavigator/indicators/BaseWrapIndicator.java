// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the rounded fill behind the selected title that WrapPagerIndicator and WrapPagerIndicator2 draw.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

abstract class BaseWrapIndicator extends View implements IPagerIndicator {
    protected int mFillColor;
    protected int mHorizontalPadding;
    protected int mVerticalPadding;
    /** Negative: half the fill's height. */
    protected float mRoundRadius = -1;
    protected int mCustomWidth;
    protected int mCustomHeight;
    protected boolean mAlignBottom;
    private List<PositionData> mPositionDataList;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    BaseWrapIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mHorizontalPadding = (int) (10 * density);
        mVerticalPadding = (int) (6 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mFillColor);
        float r = mRoundRadius < 0 ? mRect.height() / 2 : mRoundRadius;
        canvas.drawRoundRect(mRect, r, r, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // Positions past either end reuse the nearest title in this stub, while the library
        // extrapolates an imitated title beyond the ends, so paging past the last title behaves
        // differently here.
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(position + 1, last)));
        float left = current.mContentLeft - mHorizontalPadding
                + (next.mContentLeft - current.mContentLeft) * positionOffset;
        float right = current.mContentRight + mHorizontalPadding
                + (next.mContentRight - current.mContentRight) * positionOffset;
        float top = current.mContentTop - mVerticalPadding;
        float bottom = current.mContentBottom + mVerticalPadding;
        if (mCustomWidth > 0) {
            float center = (left + right) / 2;
            left = center - mCustomWidth / 2f;
            right = center + mCustomWidth / 2f;
        }
        if (mCustomHeight > 0) {
            float center = (top + bottom) / 2;
            top = center - mCustomHeight / 2f;
            bottom = center + mCustomHeight / 2f;
        }
        if (mAlignBottom) {
            float height = bottom - top;
            bottom = getHeight();
            top = bottom - height;
        }
        mRect.set(left, top, right, bottom);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
    }

    public int getHorizontalPadding() {
        return mHorizontalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
    }
}
