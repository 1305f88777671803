// Stand-in for MagicIndicator with the project's additions (net.lucode.hackware.magicindicator): a title whose colour flips half way through paging; the fork adds bold on selection.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;

public class ColorFlipPagerTitleView extends SimplePagerTitleView {
    private boolean mBoldOnSelected;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (mBoldOnSelected) {
            setTypeface(null, Typeface.BOLD);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (mBoldOnSelected) {
            setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The flip point is fixed at 0.5 here; MagicIndicator's class keeps it in a field that
        // setChangePercent can move.
        setTextColor(leavePercent >= 0.5f ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= 0.5f ? mSelectedColor : mNormalColor);
    }

    public boolean getBoldOnSelected() {
        return mBoldOnSelected;
    }

    public void setBoldOnSelected(boolean boldOnSelected) {
        mBoldOnSelected = boldOnSelected;
    }
}
