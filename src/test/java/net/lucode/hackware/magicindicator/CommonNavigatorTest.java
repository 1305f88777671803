package net.lucode.hackware.magicindicator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonNavigatorTest {

    @Test
    public void showsTheTitlesAndMovesTheSelectionWithThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<ColorTransitionPagerTitleView> titles = new ArrayList<>();
        final int[] clicked = {-1};
        MagicIndicator indicator = new MagicIndicator(activity);
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setText("tab" + index);
                title.setNormalColor(Color.GRAY);
                title.setSelectedColor(Color.BLACK);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clicked[0] = index;
                    }
                });
                titles.add(title);
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new LinePagerIndicator(context);
            }
        });
        indicator.setNavigator(navigator);
        activity.setContentView(indicator, new LinearLayout.LayoutParams(600, 100));

        assertEquals(3, titles.size());
        assertEquals(Color.BLACK, titles.get(0).getCurrentTextColor());
        assertEquals(Color.GRAY, titles.get(1).getCurrentTextColor());

        indicator.onPageSelected(2);
        indicator.onPageScrolled(2, 0, 0);
        assertEquals(Color.GRAY, titles.get(0).getCurrentTextColor());
        assertEquals(Color.BLACK, titles.get(2).getCurrentTextColor());

        titles.get(1).performClick();
        assertEquals(1, clicked[0]);
    }
}
