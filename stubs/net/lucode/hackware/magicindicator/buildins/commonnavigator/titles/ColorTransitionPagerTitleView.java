// Stand-in for MagicIndicator with the project's additions (net.lucode.hackware.magicindicator): a title whose colour blends while paging; the fork adds text sizes, bold and a status callback on selection.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public interface OnStatusChange {
        void onSelected();

        void onDeselected();
    }

    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    /** Text sizes in px for the selected and the other titles; 0 leaves the size alone. */
    private int mSelectTextSize;
    private int mUnSelectTextSize;
    private boolean mBoldOnSelect;
    private OnStatusChange mOnStatusChange;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (mSelectTextSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectTextSize);
        }
        if (mBoldOnSelect) {
            setTypeface(null, Typeface.BOLD);
        }
        if (mOnStatusChange != null) {
            mOnStatusChange.onSelected();
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (mUnSelectTextSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mUnSelectTextSize);
        }
        if (mBoldOnSelect) {
            setTypeface(null, Typeface.NORMAL);
        }
        if (mOnStatusChange != null) {
            mOnStatusChange.onDeselected();
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Colours blend through Android's ArgbEvaluator, which on API 26 and later mixes in linear
        // light, so the midway colours can differ from MagicIndicator's ArgbEvaluatorHolder, which
        // mixes the channel values directly.
        setTextColor((Integer) mArgbEvaluator.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) mArgbEvaluator.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }

    public int getSelectTextSize() {
        return mSelectTextSize;
    }

    public void setSelectTextSize(int selectTextSize) {
        mSelectTextSize = selectTextSize;
    }

    public int getUnSelectTextSize() {
        return mUnSelectTextSize;
    }

    public void setUnSelectTextSize(int unSelectTextSize) {
        mUnSelectTextSize = unSelectTextSize;
    }

    public void setBoldOnSelect(boolean boldOnSelect) {
        mBoldOnSelect = boldOnSelect;
    }

    public void setOnStatusChange(OnStatusChange onStatusChange) {
        mOnStatusChange = onStatusChange;
    }
}
