/*
 * Reuses the preview screen for images being picked, with a delete button shown. The "add" entry
 * is removed from the received list, and a page listener keeps pos on the visible page. Deleting
 * posts an event with that index, then removes the image locally and rebuilds the pages.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.utils.KYClickListener;

import org.greenrobot.eventbus.EventBus;

public class PicViewAddAct extends PicViewAct {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // remove(Object) drops only the first "add" entry.
        imageUrls.remove("add");
    }

    @Override
    protected void initView() {
        super.initView();

        ivDelBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        super.initListener();

        ivDelBtn.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (CollectionUtil.isEmpty(imageUrls)) {
                    return;
                }

                // Posted before the removal so listeners receive the index the image had. Example:
                // with three images and pos 2, index 2 is removed and pos becomes 1. Deleting at
                // pos 0 keeps pos at 0, and deleting the last image empties the list, so
                // refreshAdapter closes the screen.
                EventBus.getDefault().post(new Event.DelAddPicEvent(pos));

                imageUrls.remove(pos);
                pos--;
                if (pos < 0) {
                    pos = 0;
                }
                refreshAdapter();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
