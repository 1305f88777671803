// On the stand-in: a user's CONSULT tab lists the counsellors (UserConsultFragment, counselling/doctor/list), and
// the service filter (通话) keeps those who take calls. Its search (SearchActivity, counselling/searchDoctorList)
// finds the counsellors whose name holds the word typed, and a word no name holds finds none and says so.
package com.velnomex.kyconsult.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.bean.DoctorInfo;
import com.velnomex.kyconsult.module.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks a logged-in user through the CONSULT tab, its service filter and the counsellor search,
 * with StandInRun serving the job's data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class UserConsultFragmentTest {

    @Test
    public void theServiceFilterKeepsTheCounsellorsWhoTakeCalls() throws Exception {
        try (StandInRun run = new StandInRun("jobs/UserConsult")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900133002");
            StandInRun.failOnCrash();
            // Home has to show before its tab fragments exist.
            HomeActivity home = (HomeActivity) run.show(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
            StandInRun.settle(10);
            ViewGroup tabs = home.findViewById(cc.velnomex.kymeditation.R.id.custom_tab_container);
            // The tab at index 1 is opened by clicking its ll child; the rest of the test expects
            // this to bring up the consult page.
            tabs.getChildAt(1).findViewById(cc.velnomex.kymeditation.R.id.ll).performClick();
            // Waiting on 2003 makes sure the full list has loaded, not just the fragment.
            StandInRun.runUntil(() -> consult(home) != null && listed(consult(home)).contains("2003"));
            UserConsultFragment page = consult(home);
            assertNotNull("a user's CONSULT tab lists the counsellors", page);
            // Both counsellors, in this order, before any filter is applied.
            assertEquals(List.of("2002", "2003"), listed(page));

            page.requireView().findViewById(R.id.layoutServiceType).performClick();
            StandInRun.settle(3);
            ViewGroup choices = page.requireView().findViewById(R.id.layoutListView);
            View calls = null;
            // Each option is matched by its label; if two show 通话, the last one is kept.
            for (int i = 0; i < choices.getChildCount(); i++) {
                if (Shots.shows(choices.getChildAt(i), "通话")) calls = choices.getChildAt(i);
            }
            assertNotNull("the service filter offers calls", calls);
            calls.performClick();
            // Filtering ends when 2003 drops out of the adapter's list.
            StandInRun.runUntil(() -> !listed(page).contains("2003"));
            run.shoot(home, "UserConsultFragment-calls");
            assertEquals("only Maple Light takes calls", List.of("2002"), listed(page));

            page.requireView().findViewById(R.id.ivSearch).performClick();
            SearchActivity search = run.follow(SearchActivity.class);
            View results = search.findViewById(R.id.rvResult), empty = search.findViewById(R.id.tvEmpty);
            // The lower-case word must still find "Quiet Harbor", as the next wait expects.
            search(search, "harbor");
            // layOut always returns true; it comes first so the results are measured and laid out
            // before their text is checked.
            StandInRun.runUntil(() -> layOut(search) && Shots.shows(results, "Quiet Harbor"));
            assertTrue("the counsellor named isn't found", results.getVisibility() == View.VISIBLE && Shots.shows(results, "Quiet Harbor"));
            assertFalse("a counsellor the word doesn't name is found", Shots.shows(results, "Maple Light"));
            run.shoot(search, "SearchActivity-found");
            search(search, "nobody");
            // The empty state shows in place of the results, so the list must be GONE.
            StandInRun.runUntil(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, results.getVisibility());
            assertTrue("the empty state doesn't say nothing was found", Shots.shows(empty, "没有找到"));
        }
    }

    /** Types the word in the search box and presses the keyboard's search key. */
    private static void search(SearchActivity page, String word) {
        EditText box = page.findViewById(R.id.et);
        box.setText(word);
        // Calling onEditorAction with the search action behaves like pressing the keyboard's
        // search key, so the box's action listener runs.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Measures and lays out the whole window at 1080 by 1920 exactly; it returns true so it can
     * sit inside a wait condition joined by &&.
     */
    private static boolean layOut(Activity page) {
        View decor = page.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return true;
    }

    /** The counsellors the list holds, by alias id. */
    private static List<String> listed(UserConsultFragment page) {
        List<String> ids = new ArrayList<>();
        // It reads the adapter's current list, so it reflects a filter change even before the
        // views are laid out.
        for (DoctorInfo d : page.getMAdapter().getMList()) ids.add(d.getUserAliasId());
        return ids;
    }

    /**
     * Looks two levels deep in the child fragments of each added tab, and returns null until a
     * consult page with a created view exists, which callers treat as not yet loaded.
     */
    private static UserConsultFragment consult(HomeActivity home) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            // getChildFragmentManager throws on a fragment that is not attached, so fragments that
            // are not added are skipped here and at the nested level.
            if (!tab.isAdded()) continue;
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof UserConsultFragment && f.getView() != null) return (UserConsultFragment) f;
                for (Fragment g : f.isAdded() ? f.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                    if (g instanceof UserConsultFragment && g.getView() != null) return (UserConsultFragment) g;
                }
            }
        }
        return null;
    }
}
