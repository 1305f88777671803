// Stand-in for MagicIndicator with the project's additions (net.lucode.hackware.magicindicator): a rounded fill around the selected title's text; the fork adds a fixed size and bottom alignment.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;

public class WrapPagerIndicator extends BaseWrapIndicator {

    public enum Align {
        Center, Bottom
    }

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public int getRoundRadius() {
        return (int) mRoundRadius;
    }

    public void setRoundRadius(int roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    /** Height of the fill, from a dimension resource. */
    public void setCustomIndicatorHeight(int dimenRes) {
        mCustomHeight = getResources().getDimensionPixelSize(dimenRes);
    }

    /** Width of the fill, from a dimension resource. */
    public void setCustomIndicatorWidth(int dimenRes) {
        mCustomWidth = getResources().getDimensionPixelSize(dimenRes);
    }

    public void setAlign(Align align) {
        mAlignBottom = align == Align.Bottom;
    }
}
