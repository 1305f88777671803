/*
 * Checks the collections screen in two ways. The first routes a kycc URL through KYRouter and
 * builds the activity that was started. The second hosts UserSendDynamicFragment in collect mode
 * against JobServer, which answers topic/stars with pages built by page(). The paging test counts
 * Event.UserListEnd through onEnd on EventBus, so it registers before loading and unregisters in
 * finally. shownPost shows one collected post, lays out the list at 1080 by 1920 and returns the
 * tvExpand text, so the text-shortening rules can be checked.
 */
package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.fragments.UserSendDynamicFragment;

import java.util.Collections;
import java.util.List;

/**
 * My collections: the route /mine/collect opens the collections screen with its pages; a list of the
 * collected posts stops asking for more after a short page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineCommunityCollectActTest {

    @Test
    public void routeOpensTheCollectionsWithTheirPages() {
        // A plain Activity serves as the launching context; Robolectric records the started intent
        // instead of starting it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KYRouter.getInstance().onUniversityRouterJump(host, "kycc://app.example/mine/collect");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("the route started nothing", next);
        assertEquals(MineCommunityCollectAct.class.getName(), next.getComponent().getClassName());

        MineCommunityCollectAct activity = Robolectric.buildActivity(MineCommunityCollectAct.class, next).setup().get();
        // Runs the main-thread tasks queued during setup before the pager's adapter count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The pager is expected to hold two pages.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        Shots.save(activity, "MineCommunityCollectActTest");
    }

    /**
     * Number of UserListEnd events seen; each test gets a new instance, so the count starts at
     * zero.
     */
    private int ends;

    /**
     * Called by EventBus only while this instance is registered.
     */
    @Subscribe
    public void onEnd(Event.UserListEnd end) {
        ends++;
    }

    @Test
    public void aShortLaterPageOfCollectedPostsEndsTheList() throws Exception {
        String post = "{\"id\":\"1\",\"user_id\":3,\"topic_type\":0,\"biz_content\":[{\"type\":0,\"data\":\"晚安\"}]}";
        // Registered before the fragment is added, so an end event raised by the first page is not
        // missed.
        EventBus.getDefault().register(this);
        try (JobServer server = new JobServer()) {
            // Ten posts on the first page, two on the next.
            server.answer("topic/stars", page(Collections.nCopies(10, post)));
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            UserSendDynamicFragment collected = new UserSendDynamicFragment();
            collected.setCollect(true);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, collected).commitNow();
            // Waits for the ten posts of the first answer; no end event is expected yet, because a
            // full page of ten came back.
            JobServer.runUntil(() -> collected.getAdapter().getItemCount() == 10);
            assertEquals(0, ends);
            // The new answer replaces the first one for the same path; two posts is shorter than
            // the ten of a full page.
            server.answer("topic/stars", page(Collections.nCopies(2, post)));
            // Asks for the next page directly; that request must carry offset=10, the number of
            // posts already shown.
            collected.presnenter.getDataCollect(false, false);
            JobServer.runUntil(() -> collected.getAdapter().getItemCount() == 12);
            assertNotNull(server.requests.toString(), server.request("topic/stars?topic_type=0&offset=10"));
            // The short page raised exactly one end event.
            assertEquals(1, ends);
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this instance
            // subscribed during later tests.
            EventBus.getDefault().unregister(this);
        }
    }

    /** A picture link in a collected post shows its whole label, however short, in place of the link. */
    @Test
    public void aPictureLinkWithAShortLabelShowsItsLabel() throws Exception {
        // The whole link markup is dropped and its one-letter label kept, which leaves two spaces
        // between "look" and "a".
        assertEquals("look  a", shownPost("look [a](http://x/p.png)"));
    }

    /** A long collected post, cut after five lines, keeps the character before an English word that wraps. */
    @Test
    public void aWrappedEnglishWordKeepsTheCharacterBeforeIt() throws Exception {
        // Ten CJK characters, then the 26 ASCII letters, then 120 more CJK characters, so the text
        // runs well past five lines at 1080 px.
        String text = "晚安晚安晚安晚安晚安abcdefghijklmnopqrstuvwxyz" + String.join("", Collections.nCopies(60, "晚安"));
        String shown = shownPost(text);
        // The shown text must end with the expand suffix. With line breaks and the suffix removed,
        // it must also be a prefix of the original, so no character before the wrapped word is
        // lost.
        assertTrue(shown, shown.endsWith("...展开") && text.startsWith(shown.replace("\n", "").replace("...展开", "")));
    }

    /** Shows one collected post with the given text and gives the text its list row shows. */
    private static String shownPost(String text) throws Exception {
        // The text is put raw into the JSON string, so it must not contain quotes or backslashes.
        String post = "{\"id\":\"1\",\"user_id\":3,\"topic_type\":0,\"biz_content\":[{\"type\":0,\"data\":\"" + text + "\"}]}";
        // Each call opens its own JobServer, and try-with-resources closes it once the text is
        // returned.
        try (JobServer server = new JobServer()) {
            server.answer("topic/stars", page(Collections.singletonList(post)));
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            UserSendDynamicFragment collected = new UserSendDynamicFragment();
            collected.setCollect(true);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, collected).commitNow();
            JobServer.runUntil(() -> collected.getAdapter().getItemCount() == 1);
            RecyclerView list = host.findViewById(R.id.rv);
            // Raw 1080 and 1920 are read as measure specs of mode UNSPECIFIED with those sizes;
            // layout then fixes the bounds, so rows are bound and their text is set.
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            // Finds the first tvExpand in the list, which is the only row here.
            return ((TextView) list.findViewById(R.id.tvExpand)).getText().toString();
        }
    }

    private static String page(List<String> posts) {
        // The count is fixed at 12, the total of both pages in the paging test, whatever number of
        // posts is passed in.
        return "{\"status\":\"success\",\"result\":{\"count\":12,\"items\":[" + String.join(",", posts) + "]}}";
    }
}
