// On the stand-in: the search page (route /search) shows the hot keywords (v1/news/keyword-list); one tapped
// opens the results page, where a word typed in its own search box lists the posts and the topics that hold it and then
// the users whose name holds it (community/home/search); a word no post holds opens its 工具 tab, which lists and counts the
// courses and plans that hold it. A vote cast on a post found (the older vote widget) reads back when it is found again.
package cc.velnomex.kymeditation.business.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.dialogs.AddVoteItemDialog;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
import cc.velnomex.kymeditation.fennotra.view.fragments.SearchAllFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The qualifiers give a 360 by 780 dp configuration, while layOut below always measures the window
 * at 1080 by 1920 pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class HomeSearchActivityTest {

    /**
     * Each StandInRun sits in try-with-resources, so its close runs even when an assertion fails.
     */
    @Test
    public void aWordSearchedOnTheResultsPageListsWhatHoldsIt() throws Exception {
        try (StandInRun run = new StandInRun("jobs/HomeSearch")) {
            Application app = RuntimeEnvironment.getApplication();
            // A login may open Home, which binds the services Robolectric doesn't create.
            StartTest.bindTheServicesHomeUses(app);
            run.logIn("13900131018");
            // A bare AppCompatActivity serves only as the context the router starts from.
            Activity from = run.show(new Intent(app, AppCompatActivity.class));
            // Routing /search starts the search page, and run.follow returns it as a
            // SearchHistoryActivity.
            KYRouter.getInstance().onUniversityRouterJump(from, "kycc://app.example/search");
            SearchHistoryActivity history = run.follow(SearchHistoryActivity.class);
            ViewGroup hot = history.findViewById(R.id.flow_layout_hot);
            // The hot keywords arrive from the network, so this waits until one reads night before
            // asserting.
            StandInRun.runUntil(() -> Shots.shows(hot, "night"));
            assertTrue("the hot keywords aren't shown", Shots.shows(hot, "night"));
            run.shoot(history, "SearchHistoryActivity-keywords");
            // tap descends to the TextView reading night and clicks it, which opens the results
            // page.
            tap(hot, "night");

            // The results page searches as it opens; a user searching again types in its box once it is laid out.
            HomeSearchActivity results = run.follow(HomeSearchActivity.class);
            View page = results.getWindow().getDecorView();
            // The page is laid out by hand before typing; settle(10) gives the search the page
            // starts as it opens time to run before a new one is typed.
            layOut(page);
            StandInRun.settle(10);
            search(results, "night");
            // layOut always returns true, so each poll re-lays the page and the real conditions
            // are the post's title and the topic row's count prefix.
            StandInRun.runUntil(() -> layOut(page) && Shots.shows(page, "First night without the phone") && Shots.shows(page, "内容 • "));
            assertTrue("the post found isn't listed", Shots.shows(page, "First night without the phone"));
            // the topic's row, with its count of posts, heads the posts
            assertTrue("the topic found isn't listed", Shots.shows(page, "内容 • 1") && Shots.shows(page, "Sleep stories"));
            assertFalse("a post the word doesn't name is listed", Shots.shows(page, "A breathing trick"));
            run.shoot(results, "HomeSearchActivity-posts");

            // A second word typed into the same box replaces the results; this one matches a
            // user's name and no post.
            search(results, "maple");
            StandInRun.runUntil(() -> layOut(page) && Shots.shows(page, "Maple Light"));
            assertTrue("the user found isn't listed", Shots.shows(page, "Maple Light"));
            assertFalse("a user the word doesn't name is listed", Shots.shows(page, "Quiet Harbor"));
            run.shoot(results, "HomeSearchActivity-users");
        }
    }

    @Test
    public void theToolsTabListsTheCoursesAndPlansAWordFinds() throws Exception {
        try (StandInRun run = new StandInRun("jobs/HomeSearchTools")) {
            Application app = RuntimeEnvironment.getApplication();
            StartTest.bindTheServicesHomeUses(app);
            run.logIn("13939200001");
            StandInRun.failOnCrash();
            Activity from = run.show(new Intent(app, AppCompatActivity.class));
            KYRouter.getInstance().onUniversityRouterJump(from, "kycc://app.example/search");
            SearchHistoryActivity history = run.follow(SearchHistoryActivity.class);
            // The history page is laid out and searched through its own box, so the results page
            // opens without a hot keyword being tapped.
            layOut(history.getWindow().getDecorView());
            search(history, "calm");

            // no post or user holds the word, so the results open on the 工具 tab, which counts what it lists
            HomeSearchActivity results = run.follow(HomeSearchActivity.class);
            View page = results.getWindow().getDecorView();
            // Waits for a plan title and the tab's count together; the count 2 matches the one
            // course and one plan asserted below.
            StandInRun.runUntil(() -> layOut(page) && Shots.shows(page, "Seven calm evenings") && Shots.shows(page, "2条结果"));
            assertTrue("the tab doesn't count what it found", Shots.shows(page, "2条结果"));
            assertTrue("the course found isn't listed", Shots.shows(page, "Morning calm"));
            assertTrue("the plan found isn't listed", Shots.shows(page, "Seven calm evenings"));
            // A course without the word must be left out of the list.
            assertFalse("a course the word doesn't name is listed", Shots.shows(page, "Sleep by the sea"));
            run.shoot(results, "HomeSearchActivity-tools");
        }
    }

    @Test
    public void aVoteCastOnAPostFoundIsKept() throws Exception {
        try (StandInRun run = new StandInRun("jobs/HomeSearchVote")) {
            Application app = RuntimeEnvironment.getApplication();
            StartTest.bindTheServicesHomeUses(app);
            run.logIn("13939200002");
            StandInRun.failOnCrash();
            // a post with a vote, published in the editor
            AddDynamicAct editor = (AddDynamicAct) run.show(new Intent(app, AddDynamicAct.class));
            ((EditText) editor.findViewById(R.id.etTitle)).setText("Bedtime drinks");
            ((EditText) editor.findViewById(R.id.etContent)).setText("What helps you sleep?");
            // Opens the vote sheet; idling runs the fragment transaction so the AddVoteItemDialog
            // can be found among the fragments.
            editor.findViewById(R.id.llVote).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Found by type among the editor's fragments; get throws if no such fragment exists,
            // and requireView throws if its view is not created.
            View sheet = editor.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof AddVoteItemDialog).findFirst().get().requireView();
            // Fills the first two option rows, which assumes the sheet starts with at least two.
            ViewGroup rows = sheet.findViewById(R.id.llItem);
            ((EditText) rows.getChildAt(0).findViewById(R.id.et)).setText("Tea");
            ((EditText) rows.getChildAt(1).findViewById(R.id.et)).setText("Milk");
            // Finish closes the sheet; waiting until its view is detached makes sure the options
            // are back in the editor before the post is sent.
            sheet.findViewById(R.id.tvFinish).performClick();
            StandInRun.runUntil(() -> !sheet.isAttachedToWindow());
            editor.findViewById(R.id.llSend).performClick();
            // The editor finishes once the post is published.
            StandInRun.runUntil(editor::isFinishing);
            run.back();

            // found by a word, the vote is cast in the results (the older vote widget); found again, it reads back
            View page = results(run, "bedtime");
            // find returns only a TextView whose whole text equals Tea, or null; a zero width
            // would mean the poll's rows were never sized.
            View row = find(page, "Tea");
            assertTrue("the poll's rows are laid out with no width", row.getWidth() > 0);
            while (row.getId() != R.id.ll) row = (View) row.getParent();
            row.performClick();
            // Selecting the row and then pressing the vote button casts the vote; the wait is for
            // the row's result text, one vote at 100 percent.
            find(page, "投票").performClick();
            StandInRun.runUntil(() -> layOut(page) && Shots.shows(page, "1票 · 100%"));
            // Finishes the top activity and goes back, so results starts from a fresh host and
            // opens a new search page.
            run.top().get().finish();
            run.back();
            // A fresh search loads the post from the server again, so seeing the count here shows
            // the vote was stored and not only drawn.
            View again = results(run, "bedtime");
            assertTrue("the vote cast from the search isn't kept", Shots.shows(again, "1票 · 100%"));
            assertTrue("the vote's voters aren't counted", find(again, "投票人数：1") != null);
        }
    }

    @Test
    public void aSectionOfFewResultsKeepsItsTitle() throws Exception {
        // A JobServer with one canned answer replaces the full run; the result holds only a news
        // list with a single item.
        try (JobServer server = new JobServer()) {
            server.answer("home/search", "{\"status\":\"success\",\"result\":{\"news\":[{\"id\":1,\"title\":\"Night walk\"}]}}");
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            SearchAllFragment all = new SearchAllFragment();
            // commitNow attaches the fragment synchronously, so refresh can be called on it at
            // once.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, all).commitNow();
            all.refresh("night");
            View page = host.getWindow().getDecorView();
            JobServer.runUntil(() -> layOut(page) && Shots.shows(page, "Night walk"));
            assertTrue("the article found isn't listed", Shots.shows(page, "Night walk"));
            // Even with a single result, the section's vTitle must stay visible.
            assertEquals("the section's title is hidden", View.VISIBLE, page.findViewById(R.id.vTitle).getVisibility());
        }
    }

    @Test
    public void aFailedSearchOnASectionsPageEndsTheRefresh() throws Exception {
        try (JobServer server = new JobServer()) {
            // Every home/search request gets an error envelope.
            server.answer("home/search", "{\"status\":\"error\",\"result\":{\"error_code\":1,\"error_msg\":\"busy\"}}");
            Intent open = new Intent(RuntimeEnvironment.getApplication(), MoreResultActivity.class)
                    .putExtra("ky_page_type", 25).putExtra("ky_search_key_word", "night");
            MoreResultActivity posts = Robolectric.buildActivity(MoreResultActivity.class, open).setup().get();
            SmartRefreshLayout refresh = posts.findViewById(R.id.reLayout);
            // Waits until more than one request has gone out and the layout is back to None, then
            // requires exactly two requests, so the failed search must end the refresh.
            refresh.autoRefresh();
            JobServer.runUntil(() -> server.requests.size() > 1 && refresh.getState() == RefreshState.None);
            assertEquals(server.requests.toString(), 2, server.requests.size());
            assertEquals(RefreshState.None, refresh.getState());
        }
    }

    /** The results page the search page opens for the word, with the word's posts shown. */
    private static View results(StandInRun run, String word) throws Exception {
        Activity from = run.show(new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
        KYRouter.getInstance().onUniversityRouterJump(from, "kycc://app.example/search");
        SearchHistoryActivity history = run.follow(SearchHistoryActivity.class);
        layOut(history.getWindow().getDecorView());
        search(history, word);
        View page = run.follow(HomeSearchActivity.class).getWindow().getDecorView();
        StandInRun.runUntil(() -> layOut(page) && Shots.shows(page, "Milk"));
        return page;
    }

    /**
     * Depth-first, in child order, for the first TextView whose text equals text exactly; returns
     * null if there is none. For a view that is not a group, the loop ends at once because the
     * instanceof check fails.
     */
    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Types the word in the page's search box and presses the keyboard's search key. */
    private static void search(Activity page, String word) {
        EditText box = page.findViewById(R.id.tv_search);
        box.setText(word);
        // onEditorAction with IME_ACTION_SEARCH runs the box's editor action listener, just as the
        // keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Unlike find, this descends only into the first child whose subtree Shots.shows the text,
     * then clicks the exact-match TextView there; if that branch holds no exact match, nothing is
     * clicked.
     */
    private static void tap(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text)) {
            view.performClick();
            return;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (Shots.shows(((ViewGroup) view).getChildAt(i), text)) {
                tap(((ViewGroup) view).getChildAt(i), text);
                return;
            }
        }
    }

    /**
     * Measures the window exactly at 1080 by 1920 pixels and lays it out from the origin, so views
     * get real sizes for the text checks and width assertions. It returns true so it can be
     * chained with && inside wait conditions.
     */
    private static boolean layOut(View decor) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return true;
    }
}
