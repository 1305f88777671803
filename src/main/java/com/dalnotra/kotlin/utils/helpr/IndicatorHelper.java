/*
 * Static factories for the home follow tabs. One builds each tab title from a list of names, and
 * the other builds the single line indicator under the selected tab. Both use the same dark color
 * for the selected state.
 */
package com.dalnotra.kotlin.utils.helpr;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnotra.kotlin.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.UserFollowTransitionPagerTitleView;

import java.util.List;

/**
 * Titles and indicators of the pagers in the common library.
 */
public class IndicatorHelper {

    /**
     * A title of the follow tabs on the home page: 15 sp, grey, dark when selected.
     */
    public static SimplePagerTitleView initHomeFollowTitleView(Context context, List<String> mDataList, int position) {
        // Created as the follow-transition subclass but returned as its SimplePagerTitleView base;
        // position must be a valid index into mDataList, or get throws.
        SimplePagerTitleView titleView = new UserFollowTransitionPagerTitleView(context);
        titleView.setText(mDataList.get(position));
        titleView.setTextSize(15);
        titleView.setNormalColor(context.getResources().getColor(R.color.cC5C5C5));
        titleView.setSelectedColor(context.getResources().getColor(R.color.c1A1A1A));
        return titleView;
    }

    /**
     * Line indicator 16 dp wide and 3 dp high, with 1 dp corners.
     */
    public static LinePagerIndicator getHomeFollowPagerIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // Sizes are given in dp and converted to pixels by SizeUtils; for example, 3 dp is 9 px on
        // a 3x-density screen.
        linePagerIndicator.setLineHeight(SizeUtils.dp2px(3));
        linePagerIndicator.setLineWidth(SizeUtils.dp2px(16));
        linePagerIndicator.setRoundRadius(SizeUtils.dp2px(1));
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
        linePagerIndicator.setColors(context.getResources().getColor(R.color.c1A1A1A));
        return linePagerIndicator;
    }

    /**
     * Private, so the class is used only through its static methods.
     */
    private IndicatorHelper() {
    }
}
