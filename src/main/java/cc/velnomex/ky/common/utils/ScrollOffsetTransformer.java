/*
 * Slides each page to the right of the current one leftward in proportion to its offset, so
 * following pages overlap toward the visible page.
 */
package cc.velnomex.ky.common.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cc.velnomex.ky.R;

public class ScrollOffsetTransformer implements ViewPager.PageTransformer{
    @Override
    public void transformPage(View page, float position) {

        if(position>0){
            int size = page.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_90);
            // For position 0.5 the page moves left by half of the dp_90 dimension; pages at or
            // left of centre keep whatever translation they had.
            page.setTranslationX(-size*position);
        }

    }

}
