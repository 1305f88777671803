/*
 * ViewPager transformer that shifts pages right of centre to the left, in proportion to their
 * position; the centre page and pages to its left stay unshifted.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cc.velnomex.kymeditation.R;

/**
 * 右侧页面按位置向左偏移的滑动效果
 */

public class ScrollOffsetTransformer implements ViewPager.PageTransformer {

	public ScrollOffsetTransformer() {
		super();
	}

	@Override
	public void transformPage(View page, float position) {
		if (position > 0) {
			// Example: position 0.5 moves the page left by half the dp_60 offset, and position 1
			// by the whole offset.
			float offset = -page.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_60) * position;
			page.setTranslationX(offset);
		} else {
			page.setTranslationX(0);
		}
	}
}
