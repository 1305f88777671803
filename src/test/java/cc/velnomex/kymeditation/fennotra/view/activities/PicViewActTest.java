// An image opened for preview (JumpUtil.jumpPic) shows in the pager and a tap on it closes the preview.
package cc.velnomex.kymeditation.fennotra.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalnotra.kotlin.utils.JumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;

/**
 * The image URL points at port 1 on this machine, so the check covers the pager and the click, not
 * a loaded bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicViewActTest {

    @Test
    public void previewShowsTheImageAndATapCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // jumpPic only starts an activity; its intent is taken from the caller's shadow and then
        // used to build PicViewAct itself.
        JumpUtil.jumpPic(caller, "http://127.0.0.1:1/pic---1080x1920.jpg");
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PicViewAct.class.getName(), next.getComponent().getClassName());

        PicViewAct act = Robolectric.buildActivity(PicViewAct.class, next).setup().get();
        // Runs what setup posted so the pager has its adapter and first page.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = act.findViewById(R.id.viewPager);
        // One URL gives exactly one page.
        assertEquals(1, pager.getAdapter().getCount());
        Shots.save(act, "PicViewActTest");
        View page = pager.getChildAt(0);
        assertNotNull(page);
        // No idle follows the click, so the preview must already be finishing when the click
        // returns.
        page.findViewById(R.id.imageView).performClick();
        assertTrue(act.isFinishing());
    }
}
