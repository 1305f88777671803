// Publish a post into a topic; the publish request carries the title, text and topic, and a text of 1-4 characters is refused;
// a user who follows nobody finds another by name in the @ picker and mentions them, and the post names them; the one
// named finds the post in 我的消息's @我 tab. Her notices read, Home's MESSAGE point and 我的消息's point show
// for the mention until the @我 tab has been read. A post with a vote shows its options in the square, where two
// users vote, and the square, opened again, reads their votes back; a vote with no options is refused. A vote taken back
// (取消投票) and cast for the other option reads back as the second. Choosing no space clears the space chosen.
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cc.velnomex.ky.mvp.model.space.data.SpaceCategoryDetailItem;
import cc.velnomex.ky.mvp.ui.activity.community.view.activity.NewCommunityActivity;
import cc.velnomex.ky.mvp.ui.activity.space.activity.SpaceCategorySelectActivity;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.dialogs.AddVoteItemDialog;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationLogsBean;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.message.MessageActivity;
import cc.velnomex.message.fragment.MessageReplyFragment;
import com.velnomex.kyconsult.module.message.MessageFragment;
import com.velnomex.kyconsult.notice.ConsultNoticeActivity;
import com.dalnotra.kotlin.widget.dialog.CancelVoteDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddDynamicActTest {
    /**
     * Recorded request bodies, keyed by method and path; a repeated request replaces the earlier
     * body. It is a concurrent map because the server's thread writes it while the test thread
     * reads.
     */
    private final Map<String, String> posted = new ConcurrentHashMap<>();
    private HttpServer server;
    /**
     * The hosts as they were before the test, kept so stop() can put them back.
     */
    private String universal;
    private String community;
    /** The editors a test opened; they go when it ends, as Android would end them, and hear no later test's events. */
    private final List<ActivityController<AddDynamicAct>> editors = new ArrayList<>();

    @Before
    public void serve() throws Exception {
        // editors earlier test classes left open still hear the bus, as no process of Android's would keep them
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied first, because unregister changes the map, and iterating over it
        // while it changes would throw.
        for (Object s : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            // Only left-over editors are unregistered; other subscribers keep their registration.
            if (s instanceof AddDynamicAct) EventBus.getDefault().unregister(s);
        }
        // Port 0 lets the system pick a free port; the port actually used is read back below to
        // build the hosts.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The body is read fully before the answer is sent, so the recorded body is whole.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A publish is answered with a topic_id string, "88"; any other path gets a numeric
            // id, 88.
            byte[] answer = (path.endsWith("topic/publish") ? "{\"status\":\"success\",\"result\":{\"topic_id\":\"88\"}}"
                    : "{\"status\":\"success\",\"result\":{\"id\":88}}").getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent as the content length, so the client knows where the
            // answer ends.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
            // Each request is recorded under "METHOD /path"; the tests look requests up by that
            // key.
            posted.put(exchange.getRequestMethod() + " " + path, body);
        });
        server.start();
        universal = NetApi.UNIVERSAL_HOST;
        community = NetApi.COMMUNITY_HOST;
        String here = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Both hosts point at this one server, under different prefixes, so the recorded path
        // shows which host was used, e.g. "/universal/community/topic/publish".
        NetApi.UNIVERSAL_HOST = here + "universal/";
        NetApi.COMMUNITY_HOST = here + "community/";
    }

    @After
    public void stop() {
        // Editors are taken down in lifecycle order, pause, stop, then destroy, before the server
        // they talk to is stopped.
        for (ActivityController<AddDynamicAct> editor : editors) editor.pause().stop().destroy();
        // stop(0) does not wait for exchanges still open.
        server.stop(0);
        NetApi.UNIVERSAL_HOST = universal;
        NetApi.COMMUNITY_HOST = community;
    }

    @Test
    public void sendPublishesTheTextIntoTheTopicAndCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDynamicAct.class)
                .putExtra("subjectId", "21").putExtra("name", "失眠互助");
        AddDynamicAct act = open(intent);
        ((EditText) act.findViewById(R.id.etTitle)).setText("第一次冥想");
        ((EditText) act.findViewById(R.id.etContent)).setText("今晚睡得很好，谢谢大家");
        Shots.save(act, "AddDynamicActTest");
        act.findViewById(R.id.llSend).performClick();
        // The publish answer comes back on another thread, so each pass sleeps for real and then
        // idles the looper. After at most 100 passes, about 5 s of real time, the loop gives up;
        // it ends early once the editor closes.
        for (int i = 0; i < 100 && !act.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        String sent = posted.get("POST /universal/community/topic/publish");
        // The failure message lists every recorded key, which shows what was sent instead.
        assertTrue(posted.keySet().toString(), sent != null);
        JSONObject body = new JSONObject(sent);
        assertEquals("第一次冥想", body.getString("title"));
        // The subject id goes out as the string "21", not as a number.
        assertEquals("21", body.getString("subject_id"));
        assertEquals(0, body.getInt("topic_type"));
        assertEquals(1, body.getInt("show_type"));
        // The text is the first entry of biz_content, with type 0 and the text as its data.
        JSONObject text = body.getJSONArray("biz_content").getJSONObject(0);
        assertEquals(0, text.getInt("type"));
        assertEquals("今晚睡得很好，谢谢大家", text.getString("data"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void aPictureHandedToTheEditorShowsWithTheAddTileAfterIt() throws Exception {
        // A check-in card shared to the community opens the editor with its picture.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDynamicAct.class)
                .putExtra(Params.IMAGE, "/sdcard/Pictures/card.jpg");
        AddDynamicAct act = open(intent);
        // Idling lets the picture grid's updates run before its children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = act.findViewById(R.id.rv);
        // The two children are the handed picture and, after it, the add tile.
        assertEquals(2, grid.getChildCount());
        assertTrue(grid.getChildAt(0).findViewById(R.id.ivClose) != null);
        // The add tile has a click listener on llPic, so more pictures can be added after the
        // handed one.
        assertTrue(grid.getChildAt(1).findViewById(R.id.llPic).hasOnClickListeners());
    }

    @Test
    public void aTextOfFewerThanFiveCharactersIsNotSent() throws Exception {
        // A null intent opens the editor without extras.
        AddDynamicAct act = open(null);
        ((EditText) act.findViewById(R.id.etContent)).setText("好困");
        act.findViewById(R.id.llSend).performClick();
        // Real time is let pass, so a publish sent anyway would have reached the server before the
        // check below.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // No publish of any kind may be recorded, and the editor stays open.
        assertTrue(posted.keySet().toString(), posted.keySet().stream().noneMatch(k -> k.endsWith("topic/publish")));
        assertFalse(act.isFinishing());
    }

    @Test
    public void aMeditationLogWithoutACourseIsAttached() throws Exception {
        AddDynamicAct act = open(null);
        MeditationLogsBean.ResultBean.ListBean log = new MeditationLogsBean.ResultBean.ListBean();
        log.setId(7);
        log.setTitle("晨间冥想");
        // The log is handed in through onActivityResult under the "Parcelable" extra; it has an id
        // and a title but no course.
        act.onActivityResult(2, android.app.Activity.RESULT_OK, new Intent().putExtra("Parcelable", log));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Shots.shows(act.findViewById(R.id.llAddExam), "晨间冥想"));
    }

    @Test
    public void choosingNoSpaceClearsTheSpaceChosen() throws Exception {
        AddDynamicAct act = open(new Intent(RuntimeEnvironment.getApplication(), AddDynamicAct.class)
                .putExtra("spaceBean", new SpaceCategoryDetailItem(1201, "Night owls", "", 1, 2, true)));
        TextView space = act.findViewById(R.id.tvSpace);
        // The label puts "Space" and the name on either side of a full-width colon.
        assertEquals("Space：Night owls", space.getText().toString());
        act.findViewById(R.id.llSpace).performClick();
        // The chooser is built from the intent the editor's click started, so it runs as the
        // editor opened it.
        ActivityController<SpaceCategorySelectActivity> chooser = Robolectric.buildActivity(SpaceCategorySelectActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        chooser.get().findViewById(cc.velnomex.ky.R.id.notSelectCategoryLayout).performClick();
        // Only after the chooser is closed must the editor's label show the hint again, which
        // shows the space was cleared.
        chooser.pause().stop().destroy();
        assertEquals(act.getString(R.string.space_str_hint), space.getText().toString());
    }

    @Test
    public void aUserWhoFollowsNobodyFindsAnotherByNameAndMentionsThem() throws Exception {
        try (StandInRun run = new StandInRun("jobs/AddDynamicActMention")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13940100001");
            StandInRun.failOnCrash();
            AddDynamicAct editor = (AddDynamicAct) run.show(new Intent(RuntimeEnvironment.getApplication(), AddDynamicAct.class));
            ((EditText) editor.findViewById(R.id.etTitle)).setText("A good night");
            EditText content = editor.findViewById(R.id.etContent);
            content.setText("Slept through, thanks to ");
            // The cursor is moved to the end, so the "@" goes in after the text, as if typed
            // there.
            content.setSelection(content.length());
            // Typing "@" is what opens the picker that follow hands back.
            content.getText().insert(content.getSelectionStart(), "@");
            SearchFollowUserAct picker = run.follow(SearchFollowUserAct.class);
            ((EditText) picker.findViewById(R.id.etSearch)).setText("Maple");
            RecyclerView list = picker.findViewById(R.id.rv);
            StandInRun.runUntil(() -> Shots.shows(list, "Maple Light"));
            run.shoot(picker, "SearchFollowUserAct-found");
            assertEquals(View.VISIBLE, list.getVisibility());
            list.getChildAt(0).findViewById(R.id.ll).performClick();
            // The picker's result is handed to the editor by hand, with the picker's result code
            // and intent, as the editor would get it on return.
            shadowOf(editor).receiveResult(new Intent(editor, SearchFollowUserAct.class), shadowOf(picker).getResultCode(),
                    shadowOf(picker).getResultIntent());
            run.back();
            // The chosen name is put in after the "@" that was typed.
            assertEquals("Slept through, thanks to @Maple Light", content.getText().toString());
            editor.findViewById(R.id.llSend).performClick();
            StandInRun.runUntil(editor::isFinishing);
            // The published text carries the mention in bracketed form, with a number and the
            // name, rather than as plain "@Maple Light".
            assertTrue(run.server.lastLogged("POST /api/universal/community/topic/publish").contains("@[2002,Maple Light]"));
            run.back();

            // Maple Light, named in the post, reads her notices (系统通知 in the MESSAGE tab); the mention still points.
            run.switchTo("13900000002");
            HomeActivity home = (HomeActivity) run.show(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
            // Home is given time to load its tabs and counts before the started-activity queue is
            // cleared.
            StandInRun.settle(20);
            // Intents Home started while loading are dropped, so the next activity taken from the
            // queue is the one the notices click starts.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            ViewGroup tabs = home.findViewById(R.id.custom_tab_container);
            // The third tab is MESSAGE; its point is checked below.
            tabs.getChildAt(2).findViewById(R.id.ll).performClick();
            StandInRun.settle(5);
            MessageFragment messageTab = (MessageFragment) home.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MessageFragment).findFirst().get();
            messageTab.requireView().findViewById(com.velnomex.kyconsult.R.id.clSys).performClick();
            ConsultNoticeActivity notices = run.follow(ConsultNoticeActivity.class);
            // Reading the notices must send the read request; the test waits for it before
            // leaving.
            StandInRun.runUntil(() -> run.server.log.stream().anyMatch(l -> l.startsWith("POST /notification/message/read")));
            notices.finish();
            run.back();
            View point = tabs.getChildAt(2).findViewById(R.id.point);
            View myMessagesPoint = messageTab.getBinding().redPoint1;
            // Both points must still show after the notices are read, because the unread mention
            // counts apart from the notices.
            StandInRun.runUntil(() -> point.getVisibility() == View.VISIBLE && myMessagesPoint.getVisibility() == View.VISIBLE);
            assertEquals("Home's MESSAGE point", View.VISIBLE, point.getVisibility());
            assertEquals("我的消息's point", View.VISIBLE, myMessagesPoint.getVisibility());

            // She finds the post in 我的消息's @我 tab; back on Home, neither point shows.
            MessageActivity messages = (MessageActivity) run.show(new Intent(RuntimeEnvironment.getApplication(),
                    MessageActivity.class).putExtra("index", "4"));
            // MessageActivity holds several MessageReplyFragment instances; isAtMe picks the @我
            // one.
            RecyclerView mentions = messages.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MessageReplyFragment && ((MessageReplyFragment) f).isAtMe()).findFirst().get()
                    .requireView().findViewById(cc.velnomex.message.R.id.recylerView);
            StandInRun.runUntil(() -> mentions.getAdapter() != null && mentions.getAdapter().getItemCount() == 1);
            assertEquals("the @我 tab lists no mention", 1, mentions.getAdapter().getItemCount());
            // Measure and layout create the row, so getChildAt(0) can be read.
            mentions.measure(0, 0);
            mentions.layout(0, 0, 1080, 1920);
            View row = mentions.getChildAt(0);
            // The row names the poster, "User 0001", the first user of this test.
            assertEquals("User 0001", ((TextView) row.findViewById(cc.velnomex.message.R.id.tvNickName)).getText().toString());
            assertTrue(Shots.shows(row, "Slept through, thanks to"));
            run.shoot(messages, "MessageActivity-mentioned");
            // The unread-count requests made so far are counted before leaving. The wait below
            // needs at least two more after going back to Home, so the points are set from counts
            // asked after the @我 tab was read.
            long asked = unreadAsked(run);
            messages.finish();
            run.back();
            StandInRun.runUntil(() -> unreadAsked(run) >= asked + 2);
            // After the new counts arrive, time is let run so the points are updated before they
            // are checked.
            StandInRun.settle(5);
            assertEquals("Home's MESSAGE point once read", View.GONE, point.getVisibility());
            assertEquals("我的消息's point once read", View.GONE, myMessagesPoint.getVisibility());
        }
    }

    /** How often the app has asked for the unread counts the message points show. */
    private static long unreadAsked(StandInRun run) {
        // Counts every unread-count request in the server log, since the run began.
        return run.server.log.stream().filter(l -> l.startsWith("GET /notification/message/unread/count")).count();
    }

    @Test
    public void aVoteGoesOutWithItsOptionsAndCountsEachVoterOnce() throws Exception {
        try (StandInRun run = new StandInRun("jobs/AddDynamicActVote")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13940800001");
            StandInRun.failOnCrash();
            AddDynamicAct editor = (AddDynamicAct) run.show(new Intent(RuntimeEnvironment.getApplication(), AddDynamicAct.class));
            ((EditText) editor.findViewById(R.id.etTitle)).setText("Before bed");
            ((EditText) editor.findViewById(R.id.etContent)).setText("What do you drink before bed?");
            editor.findViewById(R.id.llVote).performClick();
            // The sheet is a fragment, so the looper is idled before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            View sheet = editor.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof AddVoteItemDialog).findFirst().get().requireView();
            // Finishing with no option filled in must be refused, with the 请添加选项 toast.
            sheet.findViewById(R.id.tvFinish).performClick();
            StandInRun.settle(2);
            assertEquals("请添加选项", ShadowToast.getTextOfLatestToast());
            ViewGroup rows = sheet.findViewById(R.id.llItem);
            ((EditText) rows.getChildAt(0).findViewById(R.id.et)).setText("Tea");
            ((EditText) rows.getChildAt(1).findViewById(R.id.et)).setText("Milk");
            sheet.findViewById(R.id.tvFinish).performClick();
            // The sheet leaves the window once the vote is accepted, which marks the two options
            // as taken.
            StandInRun.runUntil(() -> !sheet.isAttachedToWindow());
            editor.findViewById(R.id.llSend).performClick();
            StandInRun.runUntil(editor::isFinishing);
            assertTrue("the post's vote part names no vote",
                    run.server.lastLogged("POST /api/universal/community/topic/publish").matches(".*\\{\"type\":5,\"data\":\"\\d+\"}.*"));
            run.back();

            View square = openSquare(run);
            // A new vote shows 投票人数:0.
            assertTrue("the vote shows no voters", Shots.shows(square, "投票人数:0"));
            // Each voter votes once, so the option that voter chose shows 1票.
            vote(run, square, "Tea", "1票");
            run.switchTo("13940800002");
            vote(run, openSquare(run), "Milk", "1票");

            // Opened again, the square reads both votes back, and the caller's among them.
            View voted = openSquare(run);
            run.shoot(run.top().get(), "NewCommunityActivity-voted");
            assertTrue("the voters are not counted", Shots.shows(voted, "投票人数:2"));
            // Each option counts one vote, so "1票" must show exactly twice, once for Tea and once
            // for Milk.
            assertEquals("the options are not counted", 2, texts(voted, "1票"));

            // The second voter takes hers back (取消投票) and votes the other option; opened again, the square keeps that.
            row(voted, "Milk").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog is looked for in the activity on top, the square, not in the editor.
            View cancel = ((androidx.fragment.app.FragmentActivity) run.top().get()).getSupportFragmentManager().getFragments()
                    .stream().filter(f -> f instanceof CancelVoteDialog).findFirst().get().requireView();
            cancel.findViewById(com.dalnotra.kotlin.R.id.tvCancel).performClick();
            // Taking the vote back must post to the vote path and leave one voter; the square is
            // laid out on each poll so the new count has been drawn.
            StandInRun.runUntil(() -> run.server.lastLogged("POST /api/community/vote/") != null && Shots.shows(layOut(voted), "投票人数:1"));
            // Voting Tea again now makes it 2票, both voters on Tea.
            vote(run, voted, "Tea", "2票");
            View again = openSquare(run);
            run.shoot(run.top().get(), "NewCommunityActivity-voted-again");
            // The square opened again must still show 2票, so the change was kept.
            assertTrue("the vote taken back and cast again isn't kept", Shots.shows(again, "2票"));
        }
    }

    private AddDynamicAct open(Intent intent) {
        // Each editor is kept in editors, so stop() takes it down when the test ends; setup takes
        // it through create, start and resume.
        editors.add(Robolectric.buildActivity(AddDynamicAct.class, intent).setup());
        return editors.get(editors.size() - 1).get();
    }

    /** One of the options of the vote the square shows is voted for, till it shows the count, and the square closed. */
    private static void vote(StandInRun run, View square, String option, String count) throws Exception {
        row(square, option).performClick();
        // The wait ends once a vote request has been logged and the count shows; the square is
        // laid out on each poll so new counts are drawn.
        StandInRun.runUntil(() -> run.server.lastLogged("POST /api/community/vote") != null && Shots.shows(layOut(square), count));
        // The square is closed, so the next openSquare starts a new one that reads the votes
        // again.
        run.top().get().finish();
        run.back();
    }

    /** The row of one of the options of the vote the square shows. */
    private static View row(View square, String option) {
        // The option's text view is found first, then its parents are climbed to the view with id
        // ll, the row that takes the click.
        View row = find(square, option);
        while (row.getId() != com.dalnotra.kotlin.R.id.ll) row = (View) row.getParent();
        return row;
    }

    /** The square, with the newest post, the vote, shown. */
    private static View openSquare(StandInRun run) throws Exception {
        // The whole window's decor view is used, so checks see everything the square shows, not
        // one list.
        View square = run.show(new Intent(RuntimeEnvironment.getApplication(), NewCommunityActivity.class)).getWindow().getDecorView();
        // "Milk" is the vote's second option; once it shows, the vote post has loaded and been
        // drawn.
        StandInRun.runUntil(() -> Shots.shows(layOut(square), "Milk"));
        return square;
    }

    /**
     * The search goes depth-first, in child order, and returns the first view whose text is
     * exactly the given text; it returns null when none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static int texts(View view, String text) {
        // Counts every exact match in the subtree, the view itself and all children, unlike find,
        // which stops at the first.
        int n = view instanceof TextView && ((TextView) view).getText().toString().equals(text) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) n += texts(((ViewGroup) view).getChildAt(i), text);
        return n;
    }

    /**
     * Measures exactly 1080 by 1920 and lays the view out, then returns it so the waits above can
     * use it inline.
     */
    private static <V extends View> V layOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }
}
