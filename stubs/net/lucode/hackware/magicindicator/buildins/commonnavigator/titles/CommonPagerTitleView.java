// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a title that shows a custom content view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class CommonPagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(View contentView) {
        removeAllViews();
        if (contentView != null) {
            addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // In this stub selection only toggles the view's selected state, while the library passes
        // the event to a title-change listener.
        setSelected(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
    }

    /**
     * Empty here, while the library forwards leave and enter progress to its title-change
     * listener.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public int getContentLeft() {
        return getChildCount() == 0 ? getLeft() : getLeft() + getChildAt(0).getLeft();
    }

    @Override
    public int getContentTop() {
        return getChildCount() == 0 ? getTop() : getTop() + getChildAt(0).getTop();
    }

    @Override
    public int getContentRight() {
        return getChildCount() == 0 ? getRight() : getLeft() + getChildAt(0).getRight();
    }

    @Override
    public int getContentBottom() {
        return getChildCount() == 0 ? getBottom() : getTop() + getChildAt(0).getBottom();
    }
}
