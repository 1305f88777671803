/*
 * Checks the plan practice-post list. The first test runs a local JDK HttpServer that records each
 * request's method, path and body and answers with two posts. The second test goes through the app
 * on StandInRun: it joins a plan, finishes a practice, shares the check-in card as a post, then
 * lists that plan's posts. The sort and unpraise tests go through openPosts and a JobServer that
 * records each request. The last test only compares how two CommunityUtils parsers turn the same
 * exercise JSON into SKUs.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.kotlin.entity.bean.community.BizContent;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.fennotra.model.bean.BizBean;
import cc.velnomex.kymeditation.fennotra.utils.CommunityUtils;
import cc.velnomex.kymeditation.fennotra.utils.webview.JSBridge;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.CardAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanCalendarAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanCheckInAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanDetailAct;
import cc.velnomex.kymeditation.network.NetApi;

/**
 * Exercise diary posts: a plan's practice posts come from community/topic/list and are listed with their titles;
 * on the stand-in, a post shared from the plan's check-in card is the plan's one post.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExerciseDynamicActTest {
    /**
     * The server's handler thread writes these lists while the test thread reads them, hence the
     * copy-on-write lists. asked holds "METHOD path" strings and posted holds the matching request
     * bodies, both in arrival order.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private final List<String> posted = new CopyOnWriteArrayList<>();
    /**
     * Only the first test sets this; in the others it stays null, which stop checks for.
     */
    private HttpServer server;

    @After
    public void stop() {
        // A stop delay of 0 frees the port at once, including when the test failed partway.
        if (server != null) server.stop(0);
    }

    @Test
    public void listsThePlansPracticePosts() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A template with two %s slots, id then title. The two posts built below are 71 with
            // "Day 1" and 72 with "Day 2", so count 2 matches the items sent.
            String post = "{\"id\":\"%s\",\"title\":\"%s\",\"desc\":\"felt lighter\",\"reply_count\":0,\"praise_count\":1,"
                    + "\"is_praise\":0,\"user\":{\"nickname\":\"Ann\",\"avatar\":\"\"}}";
            byte[] body = ("{\"status\":\"success\",\"result\":{\"scroll_id\":\"s1\",\"count\":2,\"items\":["
                    + String.format(post, "71", "Day 1") + "," + String.format(post, "72", "Day 2") + "]}}")
                    .getBytes(StandardCharsets.UTF_8);
            // The declared length equals the body's byte count, so the client reads exactly these
            // bytes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        // The host is set before the activity is built, so the list request it sends goes to this
        // server.
        NetApi.UNIVERSAL_HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/universal/";

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseDynamicAct.class).putExtra("id", "9");
        ExerciseDynamicAct activity = Robolectric.buildActivity(ExerciseDynamicAct.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        // Polls at most 50 times, about 5 seconds in all. Each round sleeps so the server thread
        // can answer, then idles the main looper so the response is delivered. The loop stops
        // early once both posts are in the adapter.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(asked.toString(), asked.contains("POST /universal/community/topic/list"));
        // The first recorded body is the list request; its plan_id must be the "9" given as the id
        // extra.
        assertEquals("9", new JSONObject(posted.get(0)).getString("plan_id"));
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out at 1080x1920 creates the view holders that
        // findViewHolderForAdapterPosition looks up.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second post sent, so its title must read "Day 2".
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvTitle);
        assertEquals("Day 2", title.getText().toString());
        Shots.save(activity, "ExerciseDynamicActTest");
    }

    @Test
    public void aPostSentFromAPlansCheckInCardIsThePlansOnlyPost() throws Exception {
        // The run is seeded from jobs/ExerciseDynamic and closed by try-with-resources even if an
        // assertion fails.
        try (StandInRun run = new StandInRun("jobs/ExerciseDynamic")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            StandInRun.failOnCrash();
            run.logIn("13940500001");
            // The user joins plan 701 and does its first task.
            Intent plan = new Intent(RuntimeEnvironment.getApplication(), PlanDetailAct.class).putExtra("id", "701").putExtra("title", "");
            PlanDetailAct detail = (PlanDetailAct) run.show(plan);
            TextView next = detail.findViewById(R.id.tvNext);
            // Once the plan has loaded, the button reads 免费获取 or 立即解锁. Tapping it joins the plan,
            // after which it reads 开始练习.
            StandInRun.runUntil(() -> "免费获取".contentEquals(next.getText()) || "立即解锁".contentEquals(next.getText()));
            next.performClick();
            StandInRun.runUntil(() -> "开始练习".contentEquals(next.getText()));
            // Closing and reopening the detail page makes it load again, so the 继续练习 label comes
            // from the state after joining.
            detail.finish();
            run.back();
            detail = (PlanDetailAct) run.show(plan);
            TextView go = detail.findViewById(R.id.tvNext);
            StandInRun.runUntil(() -> "继续练习".contentEquals(go.getText()));
            go.performClick();
            WebViewAct practice = run.follow(WebViewAct.class);
            // Calls the page bridge's planFinish directly, which leads to the check-in screen that
            // the next line follows and closes.
            new JSBridge(null, practice).planFinish();
            run.follow(PlanCheckInAct.class).finish();
            practice.finish();
            run.back();

            // The calendar's check-in card is shared to the community (社区) as a post.
            PlanCalendarAct calendar = (PlanCalendarAct) run.show(new Intent(RuntimeEnvironment.getApplication(), PlanCalendarAct.class));
            RecyclerView day = calendar.findViewById(R.id.rv);
            // Waits for at least two calendar rows before the list is laid out and searched.
            StandInRun.runUntil(() -> day.getAdapter() != null && day.getAdapter().getItemCount() >= 2);
            day.measure(1080, 1920);
            day.layout(0, 0, 1080, 1920);
            // Taps the ll view of each row titled "Day1・Put the phone away"; rows with no tvTitle
            // are skipped.
            for (int i = 0; i < day.getChildCount(); i++) {
                TextView title = day.getChildAt(i).findViewById(R.id.tvTitle);
                if (title != null && "Day1・Put the phone away".contentEquals(title.getText())) day.getChildAt(i).findViewById(R.id.ll).performClick();
            }
            CardAct card = run.follow(CardAct.class);
            // The camera and storage permissions are granted before the community button is
            // tapped.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            card.findViewById(R.id.ivCommunity).performClick();
            AddDynamicAct editor = run.follow(AddDynamicAct.class);
            ((EditText) editor.findViewById(R.id.etTitle)).setText("Phone away");
            ((EditText) editor.findViewById(R.id.etContent)).setText("An hour without the phone before bed.");
            editor.findViewById(R.id.llSend).performClick();
            // The editor finishing is taken as the post having been sent.
            StandInRun.runUntil(editor::isFinishing);

            // The plan's posts are just that one.
            ExerciseDynamicAct posts = (ExerciseDynamicAct) run.show(new Intent(RuntimeEnvironment.getApplication(), ExerciseDynamicAct.class).putExtra("id", "701"));
            RecyclerView list = posts.findViewById(R.id.rv);
            StandInRun.runUntil(() -> list.getAdapter().getItemCount() > 0);
            // Lets more work settle after the first item appears, so a second item arriving late
            // would still be counted.
            StandInRun.settle(2);
            // The server log is the failure message, showing every request if the count is not
            // one.
            assertEquals(run.server.log.toString(), 1, list.getAdapter().getItemCount());
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            assertEquals("Phone away", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle)).getText().toString());
            run.shoot(posts, "posts");
        }
    }

    /** A sort chosen on the presenter is the sort the reloaded list asks for. */
    @Test
    public void aChosenSortIsSentWithTheReload() throws Exception {
        try (JobServer job = new JobServer()) {
            ExerciseDynamicAct activity = openPosts(job, 0);
            // Sets sort 30 on the activity's presnenter field, then reloads through apiList(true,
            // false), which sends a second list request.
            activity.presnenter.setSortType(30);
            activity.presnenter.apiList(true, false);
            // Request 0 is the first load made in openPosts, so the reload is at index 1.
            JobServer.runUntil(() -> job.requests.size() > 1);
            // Splits the recorded request into at most three parts on spaces; the third part is
            // parsed as the JSON body and its sort must be 30.
            assertEquals(30, new JSONObject(job.requests.get(1).split(" ", 3)[2]).getInt("sort"));
        }
    }

    /** Tapping the praise of a post the user already praised takes the praise back on the server. */
    @Test
    public void tappingAPraisedPostUnpraisesIt() throws Exception {
        try (JobServer job = new JobServer()) {
            // Passing praised 1 makes the one post arrive with is_praise 1.
            RecyclerView list = openPosts(job, 1).findViewById(R.id.rv);
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llPraise).performClick();
            // Waits for any request containing /71/, then checks that it is the unpraise path for
            // post 71.
            JobServer.runUntil(() -> job.request("/71/") != null);
            assertTrue(job.request("/71/"), job.request("/71/").contains("/community/topic/71/unpraise"));
        }
    }

    /**
     * Answers community/topic/list with a single post 71 whose is_praise is the given value, then
     * opens the list for plan 9. It returns once that post is in the adapter.
     */
    private ExerciseDynamicAct openPosts(JobServer job, int praised) throws Exception {
        job.answer("community/topic/list", "{\"status\":\"success\",\"result\":{\"scroll_id\":\"s1\",\"count\":1,\"items\":[{\"id\":\"71\","
                + "\"title\":\"Day 1\",\"praise_count\":1,\"is_praise\":" + praised + ",\"user\":{\"nickname\":\"Ann\",\"avatar\":\"\"}}]}}");
        // The universal host is NetApi.HOST with meditation/ swapped for universal/.
        NetApi.UNIVERSAL_HOST = NetApi.HOST.replace("meditation/", "universal/");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseDynamicAct.class).putExtra("id", "9");
        ExerciseDynamicAct activity = Robolectric.buildActivity(ExerciseDynamicAct.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        JobServer.runUntil(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** A practice post of a single CBT lesson (its plan's type 2) is counted as that lesson (SKU 4), not a series (3). */
    @Test
    public void aSingleLessonsPracticePostCountsAsASingleLesson() {
        // One exercise entry of type 1 whose dp has id 8 and type 2.
        String exercise = "[{\"type\":1,\"dp\":{\"id\":8,\"type\":2}}]";
        Gson gson = new Gson();
        // The same JSON is read into each module's bean type and passed to that module's parser.
        // Both must give the single SKU "4_8"; the second parser gets a mutable ArrayList.
        assertEquals(List.of("4_8"), CommunityUtils.INSTANCE.parseSku(Arrays.asList(gson.fromJson(exercise, BizBean[].class))));
        assertEquals(List.of("4_8"), com.dalnotra.kotlin.utils.CommunityUtils.INSTANCE.parseSku(
                new ArrayList<>(Arrays.asList(gson.fromJson(exercise, BizContent[].class)))));
    }
}
