package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.fragments.UserSendDynamicFragment;
import cc.velnomex.kymeditation.network.NetApi;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job 106 (my collections): the route /mine/collect opens the collections screen with its pages; a list of the
 * collected posts stops asking for more after a short page.
 */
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

    private final List<String> asked = new CopyOnWriteArrayList<>();
    private int ends;

    @Subscribe
    public void onEnd(Event.UserListEnd end) {
        ends++;
    }

    @Test
    public void aShortLaterPageOfCollectedPostsEndsTheList() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            asked.add(ex.getRequestURI().getRawQuery());
            // Ten posts on the first page, two on the next.
            int n = ex.getRequestURI().getRawQuery().contains("offset=0") ? 10 : 2;
            String post = "{\"id\":\"1\",\"user_id\":3,\"topic_type\":0,\"biz_content\":[{\"type\":0,\"data\":\"晚安\"}]}";
            byte[] body = ("{\"status\":\"success\",\"result\":{\"count\":12,\"items\":["
                    + String.join(",", Collections.nCopies(n, post)) + "]}}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        });
        server.start();
        String community = NetApi.COMMUNITY_HOST;
        NetApi.COMMUNITY_HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/community/";
        EventBus.getDefault().register(this);
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            UserSendDynamicFragment collected = new UserSendDynamicFragment();
            collected.setCollect(true);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, collected).commitNow();
            settle(() -> collected.getAdapter().getItemCount() == 10);
            assertEquals(0, ends);
            collected.presnenter.getDataCollect(false, false);
            settle(() -> collected.getAdapter().getItemCount() == 12);
            assertTrue(asked.toString(), asked.size() == 2 && asked.get(1).contains("offset=10"));
            assertEquals(1, ends);
        } finally {
            EventBus.getDefault().unregister(this);
            NetApi.COMMUNITY_HOST = community;
            server.stop(0);
        }
    }

    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
