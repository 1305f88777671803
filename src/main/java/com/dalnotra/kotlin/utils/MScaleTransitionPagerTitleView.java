/*
 * Pager tab title that adds scaling on top of its base class's color transition. When selected it
 * grows to 1.22 times its size and turns c000000; when deselected it returns to scale 1 and c40.
 * Selection is tracked through the SPUtils keys "curSpaceNavPos" and "spaceNavPos".
 */
package com.dalnotra.kotlin.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dalnotra.kotlin.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private Context cxt;
    private float scale = 1.22f;
    protected net.lucode.hackware.magicindicator.AntiShake shake = new net.lucode.hackware.magicindicator.AntiShake();

    public MScaleTransitionPagerTitleView(Context context) {
        super(context);
        cxt = context;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // An index of -1 leaves only the base class behaviour.
        if (index==-1){
            return;
        }
        // When the stored current position already equals index, the scale is set at once without
        // animation, and this method does not change the text color.
        if (SPUtils.INSTANCE.getInt("curSpaceNavPos",-1) == index) {
            setScaleX(scale);
            setScaleY(scale);
            return;
        }
        //同步当前选中位置
        SPUtils.INSTANCE.putInt("curSpaceNavPos", SPUtils.INSTANCE.getInt("spaceNavPos",0));

        // By this point curSpaceNavPos has been set from spaceNavPos (default 0). The scale then
        // animates over 100 ms.
        animate().scaleX(scale).scaleY(scale).setDuration(100).start();
        setTextColor(ContextCompat.getColor(cxt, R.color.c000000));

    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScaleX(1f);
        setScaleY(1f);
        setTextColor(ContextCompat.getColor(cxt, R.color.c40));
    }
}
