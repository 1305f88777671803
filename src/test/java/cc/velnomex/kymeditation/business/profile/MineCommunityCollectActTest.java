package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.Shots;

/** Job 106 (my collections): the route /mine/collect opens the collections screen with its pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineCommunityCollectActTest {

    @Test
    public void routeOpensTheCollectionsWithTheirPages() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KYRouter.getInstance().onUniversityRouterJump(host, "kycc://app.example/mine/collect");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("the route started nothing", next);
        assertEquals(MineCommunityCollectAct.class.getName(), next.getComponent().getClassName());

        MineCommunityCollectAct activity = Robolectric.buildActivity(MineCommunityCollectAct.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        Shots.save(activity, "MineCommunityCollectActTest");
    }
}
