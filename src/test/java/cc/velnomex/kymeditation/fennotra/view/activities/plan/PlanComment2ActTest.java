// Rate a plan (/practice/rate?type=1): the stars set the score that comment/create sends with the text; a text under 5 characters is not sent.
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.business.helper.KYRouter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanComment2ActTest {
    @Test
    public void threeStarsAndATextAreSent() throws Exception {
        try (JobServer server = new JobServer()) {
            // A plain host activity only serves as the starting point for the route.
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            // The route's query carries the plan id 12, its name and order_pid 7, which the sent
            // body is checked against below.
            KYRouter.getInstance().onUniversityRouterJump(host, "kycc://app.example/practice/rate?type=1&id=12&name=Calm&order_pid=7");
            Intent next = shadowOf(host).getNextStartedActivity();
            // The route may start the page from the application rather than the host, so both are
            // checked.
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the route started nothing", next);
            assertEquals(PlanComment2Act.class.getName(), next.getComponent().getClassName());

            // Built from the routed intent, so the query values reach the page as extras.
            PlanComment2Act activity = Robolectric.buildActivity(PlanComment2Act.class, next).setup().get();
            TextView hint = activity.findViewById(R.id.tvHint);
            // Before any star is tapped the hint reads 非常满意.
            assertEquals("非常满意", hint.getText().toString());
            assertEquals("Calm", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
            Shots.save(activity, "PlanComment2ActTest");

            // The third star sets the score to 3 and the hint to 一般.
            activity.findViewById(R.id.star3).performClick();
            assertEquals("一般", hint.getText().toString());
            ((EditText) activity.findViewById(R.id.et)).setText("felt a little calmer");
            activity.findViewById(R.id.btnOK).performClick();
            // The page finishes once the comment is sent, so waiting on that covers the request.
            JobServer.runUntil(activity::isFinishing);

            String sent = server.request("/plan/comment/create");
            assertNotNull(server.requests.toString(), sent);
            // The recorded request begins before its JSON body, so parsing starts at the first
            // brace.
            JSONObject body = new JSONObject(sent.substring(sent.indexOf('{')));
            // The score and ids come back as strings: 3 from the star, 12 from id, 7 from
            // order_pid.
            assertEquals("3", body.getString("score"));
            assertEquals("12", body.getString("plan_id"));
            assertEquals("7", body.getString("order_id"));
            assertEquals("felt a little calmer", body.getString("comment"));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void aTextUnderFiveCharactersIsNotSent() throws Exception {
        try (JobServer server = new JobServer()) {
            // Opened straight with id and name extras, without the route.
            PlanComment2Act activity = Robolectric.buildActivity(PlanComment2Act.class,
                    new Intent().putExtra("id", "12").putExtra("name", "Calm")).setup().get();
            ((EditText) activity.findViewById(R.id.et)).setText("ok");
            activity.findViewById(R.id.btnOK).performClick();
            // Idles the main looper so the toast is posted before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("评价至少输入5个字哦~", ShadowToast.getTextOfLatestToast());
            // No comment/create request was made.
            assertNull(server.request("comment/create"));
            // The page stays open for the text to be fixed.
            assertFalse(activity.isFinishing());
        }
    }
}
