/*
 * Defines a page indicator for the preview: attach adds it into a parent FrameLayout, and onShow
 * hands it the ViewPager whose pages it tracks.
 */
package cc.velnomex.kymeditation.diooto.interfaces;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * 预览页的页码指示器
 */
public interface IIndicator {

    void attach(FrameLayout parent);

    void onShow(ViewPager viewPager);
}
