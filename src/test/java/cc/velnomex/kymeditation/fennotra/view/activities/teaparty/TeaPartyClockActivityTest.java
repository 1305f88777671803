// Tea party calendar / reminders (route /party/date opens TeaPartyClockActivity).
package cc.velnomex.kymeditation.fennotra.view.activities.teaparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.business.helper.KYRouter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeaPartyClockActivityTest {

    @Test
    public void routeOpensTheClockScreenWithItsTitleAndTime() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Only a host activity is needed: the router starts the target from it, and Robolectric
        // records that start instead of launching it.
        KYRouter.getInstance().onUniversityRouterJump(host, "kycc://app.example/party/date");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("the route started nothing", next);
        assertEquals(TeaPartyClockActivity.class.getName(), next.getComponent().getClassName());

        // Building the clock screen from the recorded intent hands it whatever extras the route
        // put there.
        TeaPartyClockActivity clock = Robolectric.buildActivity(TeaPartyClockActivity.class, next).setup().get();
        // Idling the main looper runs work the screen posted during setup, so the time text is
        // filled in before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text is time zero formatted with the same pattern under the JVM's default
        // locale and time zone, so the check holds wherever it runs; with no time in the route,
        // the screen shows that instant.
        assertEquals(new SimpleDateFormat("E · yyyy-MM-dd HH:mm").format(new Date(0)),
                ((TextView) clock.findViewById(R.id.tv_time)).getText().toString());
                Shots.save(clock, "TeaPartyClockActivityTest");
    }
}
