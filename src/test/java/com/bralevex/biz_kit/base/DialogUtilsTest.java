/*
 * DialogUtils shows a caller's view as a dialog by routing to DialogActivity with a tag, keeps the
 * view under that tag, and finishes the activity when the tag is dismissed. showWithTag only
 * starts the activity, so each test takes the recorded intent from the application's shadow and
 * builds DialogActivity from it; the view becomes the content at that point. The tests cover the
 * round trip, an activity with no view for its tag, a tag shown again while its first activity is
 * still alive, and the router's error for an unknown path.
 */
package com.bralevex.biz_kit.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.velnomex.kymeditation.Shots;
import com.velnomex.bridge.ModuleManager;
import com.velnomex.bridge.exception.ErrorRouterPathException;
import com.velnomex.bridge.router.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A dialog shown as an activity through the annotation router (route "dialog/activity"). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogUtilsTest {

    @Test
    public void showWithTagRoutesToTheDialogActivityWhichShowsTheViewUntilDismissed() {
        Application app = RuntimeEnvironment.getApplication();
        ModuleManager.INSTANCE.initApp(app);
        TextView content = new TextView(app);

        DialogUtils.INSTANCE.showWithTag("gift", content, android.view.Gravity.TOP);

        // Robolectric records started activities instead of launching them. The intent must name
        // DialogActivity and carry the tag and route path as extras. It must also carry
        // FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from a
        // non-activity context such as the application.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("gift", started.getStringExtra("DIALOG_TAG"));
        assertEquals("dialog/activity", started.getStringExtra("path"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // setup() runs create, start and resume. After it, the kept view must be the first child
        // of the content frame, and getDialog must return this activity for the tag.
        ActivityController<DialogActivity> controller = Robolectric.buildActivity(DialogActivity.class, started).setup();
        DialogActivity dialog = controller.get();
        View shown = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(content, shown);
        assertSame(dialog, DialogUtils.INSTANCE.getDialog("gift"));
        Shots.save(dialog, "DialogUtilsTest");

        // Dismissing finishes the activity and drops the tag, so findDialogViews has nothing for
        // it afterwards.
        DialogUtils.INSTANCE.dismiss("gift");
        assertTrue(dialog.isFinishing());
        assertNull(DialogUtils.INSTANCE.findDialogViews("gift"));
    }

    @Test
    public void aDialogRecreatedWithoutItsViewFinishes() {
        // No view was shown under this tag, so the activity has nothing to display and must finish
        // during setup.
        Intent lost = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class).putExtra("DIALOG_TAG", "lost");
        assertTrue(Robolectric.buildActivity(DialogActivity.class, lost).setup().get().isFinishing());
    }

    @Test
    public void aDialogShownAgainBeforeTheFirstIsDestroyedCanStillBeDismissed() {
        Application app = RuntimeEnvironment.getApplication();
        ModuleManager.INSTANCE.initApp(app);
        DialogUtils.INSTANCE.showWithTag("again", new TextView(app), android.view.Gravity.BOTTOM);
        // The second show under the same tag is created before the first activity is destroyed.
        // The first activity's destroy must not take the tag from the second, or the last dismiss
        // would leave the second open.
        ActivityController<DialogActivity> first = Robolectric.buildActivity(DialogActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        DialogUtils.INSTANCE.dismiss("again");
        DialogUtils.INSTANCE.showWithTag("again", new TextView(app), android.view.Gravity.BOTTOM);
        DialogActivity second = Robolectric.buildActivity(DialogActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        first.pause().stop().destroy();

        DialogUtils.INSTANCE.dismiss("again");
        assertTrue(second.isFinishing());
    }

    @Test(expected = ErrorRouterPathException.class)
    public void anUnregisteredPathThrows() {
        ModuleManager.INSTANCE.initApp(RuntimeEnvironment.getApplication());
        // This path has no registered route, so route throws ErrorRouterPathException, which the
        // test annotation expects.
        RouterUtils.INSTANCE.route("no/such/page");
    }
}
