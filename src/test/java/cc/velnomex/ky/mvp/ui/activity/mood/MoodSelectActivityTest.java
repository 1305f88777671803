/*
 * Serves a list of two moods, opens the picker, polls until both rows load, then lays out the list
 * and taps the second row. The picker must finish with RESULT_OK and hand back that mood's id in
 * the result data. The server field is shared with the cleanup method so the server is closed even
 * when an assertion fails.
 */
package cc.velnomex.ky.mvp.ui.activity.mood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import cc.velnomex.ky.JobServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import cc.velnomex.ky.R;
import cc.velnomex.kymeditation.Shots;

/** Publish a mood, first step: the mood picker lists community/mood and hands the chosen mood back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoodSelectActivityTest {
    /**
     * Set inside the test and closed in stop; it stays null if the test fails before it is made.
     */
    private JobServer server;

    @After
    public void stop() {
        if (server != null) server.close();
    }

    @Test
    public void listsTheMoodsAndReturnsTheOneTapped() throws Exception {
        // Two moods, ids 3 and 4; the tap below picks the second, so 4 is the id to come back.
        server = new JobServer().answer("", "{\"status\":\"success\",\"result\":{\"list\":[{\"id\":3,\"name\":\"calm\",\"image\":\"\"},"
                + "{\"id\":4,\"name\":\"tired\",\"image\":\"\"}]}}");

        MoodSelectActivity activity = Robolectric.buildActivity(MoodSelectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.moodSelectRecycleView);
        // Up to 50 rounds of 100 ms, about 5 s, until both rows are in the adapter.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The failure message lists every request the server recorded.
        assertTrue(server.requests.toString(), server.request("GET /community/mood ") != null);
        assertEquals(2, list.getAdapter().getItemCount());
        Shots.save(activity, "MoodSelectActivityTest");
        // 1080 and 1920 passed as raw measure specs carry no mode bits, so both are unspecified
        // specs; the layout call then fixes the size.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("tired", ((TextView) second.itemView.findViewById(R.id.itemMoodSelectName)).getText().toString());

        second.itemView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result's data holds the chosen mood as JSON, so its id is read by parsing that
        // string.
        assertEquals(4, new JSONObject(shadow.getResultIntent().getData().toString()).getInt("id"));
        assertTrue(activity.isFinishing());
    }
}
