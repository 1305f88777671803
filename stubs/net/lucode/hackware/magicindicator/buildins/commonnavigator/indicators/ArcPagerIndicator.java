// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): an arc under the selected title, placed like the line indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

public class ArcPagerIndicator extends LinePagerIndicator {
    private final RectF mOval = new RectF();

    public ArcPagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mOval.set(mLineRect.left, mLineRect.top, mLineRect.right, mLineRect.bottom + mLineRect.height());
        canvas.drawArc(mOval, 180, 180, true, mPaint);
    }
}
