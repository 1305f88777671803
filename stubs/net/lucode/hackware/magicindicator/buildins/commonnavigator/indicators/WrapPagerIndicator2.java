// Stand-in for the project's MagicIndicator fork (net.lucode.hackware.magicindicator): WrapPagerIndicator2, a rounded fill around the selected title's text with a float radius.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;

public class WrapPagerIndicator2 extends BaseWrapIndicator {

    public WrapPagerIndicator2(Context context) {
        super(context);
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }
}
