/*
 * Robolectric tests for the blacklist screen, each backed by its own JobServer given a canned JSON
 * answer: one answer lists two users, the other reports an error. The server is kept in a field so
 * the @After hook closes it. Each test then advances real time and main-looper time together until
 * the screen has reacted to the answer, and checks both the requests the server saw and what the
 * screen shows.
 */
package cc.velnomex.kymeditation.business.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.JobServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import cc.velnomex.kymeditation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import cc.velnomex.kymeditation.Shots;

/** Blacklist: the blacklist screen asks user/blacklists and lists the users it gets back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlackListActivityTest {
    /**
     * Held in a field so stop() can close it after each test, even when an assertion fails first.
     */
    private JobServer server;

    @After
    public void stop() {
        // The null check covers a test that failed before it created its server.
        if (server != null) server.close();
    }

    @Test
    public void listsTheBlockedUsers() throws Exception {
        server = new JobServer().answer("", "{\"status\":\"success\",\"result\":{\"count\":2,\"list\":[{\"id\":\"7\",\"nickname\":\"Ann\",\"avatar\":\"\"},"
                + "{\"id\":\"8\",\"nickname\":\"Bo\",\"avatar\":\"\"}]}}");

        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Polls at most 50 rounds of 100 ms sleep plus 100 ms of looper time, about five seconds,
        // so the server thread can answer and the main looper can run what that answer posts.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The failure message is every request the server recorded, so a wrong path shows what was
        // actually asked.
        assertTrue(server.requests.toString(), server.request("GET /community/user/blacklists ") != null);
        assertEquals(2, list.getAdapter().getItemCount());
        Shots.save(activity, "BlackListActivityTest");
    }

    @Test
    public void aFailedRefreshEnds() throws Exception {
        server = new JobServer().answer("", "{\"status\":\"error\",\"result\":{\"error_code\":1,\"error_msg\":\"busy\"}}");
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl);
        refresh.autoRefresh();
        // autoRefresh adds a second request to the one the screen makes on opening, and the wait
        // also needs the error to have ended the refresh, returning it to RefreshState.None.
        JobServer.runUntil(() -> server.requests.size() > 1 && refresh.getState() == RefreshState.None);
        assertEquals(server.requests.toString(), 2, server.requests.size());
        assertEquals(RefreshState.None, refresh.getState());
    }
}
