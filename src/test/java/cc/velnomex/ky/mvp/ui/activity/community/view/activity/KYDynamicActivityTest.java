// Read a post with its comments and its vote, like it; a space admin features the post from its menu; a community
// admin hides it from the square.
package cc.velnomex.ky.mvp.ui.activity.community.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.R;
import cc.velnomex.kymeditation.Shots;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.view.activity.commonInput.bean.KYCommonInputConfig;
import com.kotlin.net.Urls;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Serves canned JSON from a local HttpServer on a free port and points the app's base URLs at it.
 * Tests then check which requests arrived, what their bodies held and what the page shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KYDynamicActivityTest {
    /**
     * Post 7 answer with 4 likes and 2 replies. Its content is a text block plus a type 5 vote
     * card with two options of one vote each, so the vote count is 2.
     */
    private static final String DETAIL = "{\"status\":\"success\",\"result\":{\"id\":7,\"user_id\":3,\"topic_type\":0,"
            + "\"is_show\":1,\"is_praise\":0,\"reply_count\":2,\"praise_count\":4,\"forward_count\":0,"
            + "\"space_id\":5,\"create_time_show\":\"刚刚\",\"biz_content\":[{\"type\":0,\"data\":\"今天的月亮很圆\"},"
            + "{\"type\":5,\"vote_option\":{\"id\":3,\"question\":\"今晚几点睡\",\"count\":2,\"end_time\":0,\"type\":1,"
            + "\"vote_count\":2,\"user_select\":[],\"def_select\":[],\"options\":[{\"id\":\"1\",\"index\":\"0\","
            + "\"title\":\"十点前\",\"count\":1},{\"id\":\"2\",\"index\":\"1\",\"title\":\"过了十二点\",\"count\":1}]}}],"
            + "\"user\":{\"id\":\"3\",\"nickname\":\"小月\",\"avatar\":\"\"}}}";
    /**
     * Comment template: %d is the comment id and %s its text. Each comment has 0 likes and is
     * written by user 5.
     */
    private static final String COMMENT = "{\"id\":%d,\"topic_id\":7,\"desc\":\"%s\",\"image\":\"\",\"is_praise\":0,"
            + "\"praise_count\":0,\"create_time_show\":\"刚刚\",\"user_id\":5,\"user\":{\"id\":\"5\",\"nickname\":\"阿星\",\"avatar\":\"\"}}";
    /**
     * Two comments, with ids 11 and 12, so the list should have 2 rows with the second being
     * comment 12.
     */
    private static final String COMMENTS = "{\"status\":\"success\",\"result\":{\"count\":2,\"items\":["
            + String.format(COMMENT, 11, "真好看") + "," + String.format(COMMENT, 12, "我也看到了") + "]}}";
    /**
     * A reply by user 6 whose time text is "5分钟前". The reply tests check this time text and the
     * reply hint for this author.
     */
    private static final String REPLY = "{\"id\":21,\"topic_id\":7,\"desc\":\"我也是\",\"image\":\"\",\"is_praise\":0,"
            + "\"praise_count\":0,\"create_time_show\":\"5分钟前\",\"user_id\":6,\"user\":{\"id\":\"6\",\"nickname\":\"阿光\",\"avatar\":\"\"}}";
    /**
     * The regex "\\}$" matches only the closing brace at the end of comment 11. That brace is
     * replaced by a replys object holding REPLY and the comment is closed again, so the reply sits
     * inside the comment.
     */
    private static final String COMMENTS_WITH_REPLY = "{\"status\":\"success\",\"result\":{\"count\":1,\"items\":["
            + String.format(COMMENT, 11, "真好看").replaceFirst("\\}$", ",\"replys\":{\"count\":1,\"id\":11,\"items\":[" + REPLY + "]}}")
            + "]}}";
    /**
     * Settings answer for a space admin who is not a community admin. Its menu is expected to
     * offer to feature the post.
     */
    private static final String SPACE_ADMIN = "{\"status\":\"success\",\"result\":{\"is_admin\":false,"
            + "\"is_space_admin\":true,\"is_top_selected\":false,\"is_ban\":false,\"is_shield\":false}}";
    /**
     * Settings answer for a community admin. Its menu is expected to offer hiding the post from
     * the square.
     */
    private static final String ADMIN = "{\"status\":\"success\",\"result\":{\"is_admin\":true,"
            + "\"is_space_admin\":false,\"is_top_selected\":false,\"is_ban\":false,\"is_shield\":false}}";
    /**
     * The like answer returns 5 likes, so the count shown after a like comes from the server and
     * not from 4 + 1.
     */
    private static final String PRAISED = "{\"status\":\"success\",\"result\":{\"topic\":{\"praise_count\":5}}}";
    private HttpServer server;
    /**
     * Holds "METHOD path" entries. The handler thread adds them and the test thread reads them,
     * hence the copy-on-write list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Holds "path rawQuery body" entries, which are added before the answer is sent.
     */
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    /**
     * Tests replace this answer before the activity starts. volatile makes the new value visible
     * to the server's handler thread.
     */
    private volatile String setting = SPACE_ADMIN;
    private volatile String comments = COMMENTS;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            bodies.add(path + " " + exchange.getRequestURI().getRawQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Ends-with checks pick the answer in order. "/topic/7/praise" does not end with
            // "/topic/7", so it falls through to PRAISED. Any other path gets an empty success.
            String answer = path.endsWith("/topic/7") ? DETAIL : path.endsWith("reply/list") ? comments
                    : path.endsWith("praise") ? PRAISED : path.endsWith("/setting") ? setting : "{\"status\":\"success\",\"result\":{}}";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The response length is given up front, so the body written next must be exactly this
            // many bytes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            // This is recorded only after the body has been written, so a path found in requests
            // means its answer has already been sent.
            requests.add(exchange.getRequestMethod() + " " + path);
        });
        server.start();
        // Every base URL points at this server. The hybrid one is given without its trailing
        // slash.
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Urls.Companion.setBASE_URL(here);
        Urls.Companion.setNEW_DOMAIN_BASE_URL(here);
        Urls.Companion.setHYBRID_BASE_URL(here.substring(0, here.length() - 1));
        // A logged-in user: the like and follow buttons ask for a login first.
        com.kotlin.login.LoginCacheUtils.INSTANCE.cacheUserAliasId("9");
        com.kotlin.login.LoginCacheUtils.INSTANCE.cacheToken("tk");
        com.dalnotra.kotlin.user.UserUtils.INSTANCE.setToken("tk");
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, without waiting for exchanges that are still
        // open.
        server.stop(0);
        com.kotlin.login.LoginModule.INSTANCE.releaseLoginData();
    }

    /**
     * Polls up to 100 times, each with 50 ms of real sleep and 100 ms of looper time, so it gives
     * up after about 5 s of real time. It ends with one more idle, and it never fails itself,
     * leaving that to the assertions after it.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a one-line picture of the view tree: TextViews as "Class:text", and groups as
     * "Class[...]" with their children inside.
     */
    private static String dump(View view) {
        if (view instanceof TextView) return view.getClass().getSimpleName() + ":" + ((TextView) view).getText() + " ";
        StringBuilder b = new StringBuilder(view.getClass().getSimpleName() + "[");
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(dump(((ViewGroup) view).getChildAt(i)));
        return b.append("]").toString();
    }

    @Test
    public void showsThePostAndItsCommentsAndLikesIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KYDynamicActivity.class).putExtra("KEY_DYNAMIC_ID", 7);
        KYDynamicActivity act = Robolectric.buildActivity(KYDynamicActivity.class, intent).setup().get();
        // Both the post and the comment adapter must be ready before the requests and the text are
        // checked.
        await(() -> act.getDetailResult() != null && act.getCommentAdapter() != null);
        // The expected paths have no extra prefix because the base URL is the bare server root.
        assertTrue(requests.toString(), requests.contains("GET /community/topic/7"));
        assertTrue(requests.toString(), requests.contains("GET /community/reply/list"));
        assertTrue(Shots.shows(act.binding.communityContentView, "今天的月亮很圆"));
        // The post's vote card is laid out and drawn with its options (its card once stopped the page at measure).
        assertTrue(Shots.shows(act.binding.communityContentView, "过了十二点"));
        assertTrue(Shots.shows(act.binding.communityContentView, "投票人数:2"));
        // The comment count shown is the post's reply_count of 2.
        assertEquals("2", act.binding.commentCount.getText().toString());
        RecyclerView comments = act.binding.bottomRecycler;
        assertEquals(2, comments.getAdapter().getItemCount());
        Shots.save(act, "KYDynamicActivityTest");
        // measure(0, 0) passes an unspecified size both ways, and the layout then gives the list
        // 1080 × 1920 px so its rows exist to be read.
        comments.measure(0, 0);
        comments.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DBG " + comments.getChildCount() + " " + dump(comments));
        assertTrue(Shots.shows(comments.getChildAt(1), "我也看到了"));

        act.binding.likeView.performClick();
        await(() -> act.getDetailResult().isPraise());
        // The like is sent as a POST to the post's praise path.
        assertTrue(requests.toString(), requests.contains("POST /community/topic/7/praise"));
        // The count 5 is taken from PRAISED.
        assertEquals("5", act.binding.likeCount.getText().toString());
    }

    @Test
    public void aSpaceAdminFeaturesThePostFromItsMenu() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KYDynamicActivity.class).putExtra("KEY_DYNAMIC_ID", 7);
        KYDynamicActivity act = Robolectric.buildActivity(KYDynamicActivity.class, intent).setup().get();
        await(() -> act.getDetailResult() != null);
        // Opening the menu asks the server for the user's settings first, which the request check
        // below confirms.
        act.binding.moreImg.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(requests.toString(), requests.contains("GET /community/setting"));
        Dialog menu = ShadowDialog.getLatestDialog();
        View item = find(menu.getWindow().getDecorView(), "设为精选");
        assertNotNull("the space admin's menu offers 设为精选", item);
        while (item.getId() != com.dalnotra.kotlin.R.id.ll) item = (View) item.getParent();
        // The click goes to the enclosing row with id ll and not to its text.
        item.performClick();
        await(() -> !menu.isShowing());
        assertTrue(requests.toString(), requests.contains("POST /community/topic/7/top-selected"));
        // get() throws if no request reached top-selected, and that exception fails the test as
        // well.
        String sent = bodies.stream().filter(b -> b.startsWith("/community/topic/7/top-selected")).findFirst().get();
        // The check is loose: it only asks that the body mention top_selected and contain a 1
        // somewhere.
        assertTrue(sent, sent.contains("top_selected") && sent.contains("1"));
        assertFalse(menu.isShowing());
    }

    @Test
    public void anAdminHidesThePostFromTheSquare() throws Exception {
        // The settings answer is switched before the activity starts, so its menu is built for a
        // community admin.
        setting = ADMIN;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KYDynamicActivity.class).putExtra("KEY_DYNAMIC_ID", 7);
        KYDynamicActivity act = Robolectric.buildActivity(KYDynamicActivity.class, intent).setup().get();
        await(() -> act.getDetailResult() != null);
        act.binding.moreImg.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog menu = ShadowDialog.getLatestDialog();
        View item = find(menu.getWindow().getDecorView(), "广场隐藏");
        assertNotNull("the admin's menu offers 广场隐藏", item);
        while (item.getId() != com.dalnotra.kotlin.R.id.ll) item = (View) item.getParent();
        item.performClick();
        // Idling lets the click show its confirmation dialog, which then becomes the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no confirmation asked", ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        await(() -> requests.contains("POST /community/topic/change-ban-status"));
        String sent = bodies.stream().filter(b -> b.startsWith("/community/topic/change-ban-status")).findFirst().orElse("");
        // The body is JSON with the topic id sent as the string "7" and type 1.
        assertTrue(sent, sent.contains("\"topic_id\":\"7\"") && sent.contains("\"type\":1"));
        await(() -> !menu.isShowing());
        assertFalse(menu.isShowing());
    }

    /**
     * Lays out the comment list and then the reply list nested in its first row, idling after each
     * step so their adapters attach rows. The method needs a comment that has replies.
     */
    private RecyclerView repliesOfTheFirstComment(KYDynamicActivity act) throws Exception {
        await(() -> act.getDetailResult() != null && act.getCommentAdapter() != null);
        RecyclerView list = act.binding.bottomRecycler;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView replies = list.getChildAt(0).findViewById(R.id.subCommentRecycler);
        replies.measure(0, 0);
        replies.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return replies;
    }

    @Test
    public void aReplyShowsWhenItWasWritten() throws Exception {
        // The comment list now carries one reply under comment 11.
        comments = COMMENTS_WITH_REPLY;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KYDynamicActivity.class).putExtra("KEY_DYNAMIC_ID", 7);
        KYDynamicActivity act = Robolectric.buildActivity(KYDynamicActivity.class, intent).setup().get();
        TextView time = repliesOfTheFirstComment(act).getChildAt(0).findViewById(R.id.timeShow);
        assertEquals("5分钟前", time.getText().toString());
        assertEquals(View.VISIBLE, time.getVisibility());
    }

    @Test
    public void replyingToAReplyOpensTheInputAddressedToItsAuthor() throws Exception {
        comments = COMMENTS_WITH_REPLY;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KYDynamicActivity.class).putExtra("KEY_DYNAMIC_ID", 7);
        KYDynamicActivity act = Robolectric.buildActivity(KYDynamicActivity.class, intent).setup().get();
        RecyclerView replies = repliesOfTheFirstComment(act);
        // Clearing first makes sure the intent read below is the one started by the reply tap.
        shadowOf(act).clearNextStartedActivities();
        replies.getChildAt(0).findViewById(R.id.contentGroup).performClick();
        Intent input = shadowOf(act).getNextStartedActivity();
        assertNotNull(input);
        // JumpUtil reads the KYCommonInputConfig carried in the input intent.
        KYCommonInputConfig config = JumpUtil.getDataFromIntent(input, KYCommonInputConfig.class);
        // The hint names the reply's author, user 6, and not the author of the comment it sits
        // under.
        assertEquals("回复 @阿光", config.getHint());
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly. It returns the
     * first match in child order, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
