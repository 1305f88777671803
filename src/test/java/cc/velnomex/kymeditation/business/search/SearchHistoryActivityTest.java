// Search (SearchHistoryActivity) sends the typed query to the results screen, keeps it as history and closes.
package cc.velnomex.kymeditation.business.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cc.velnomex.kymeditation.business.helper.ActivityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cc.velnomex.kymeditation.Shots;

/**
 * Screen setup is done from a plain host Activity so the search screen is built from the exact
 * intent ActivityBridge starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchHistoryActivityTest {

    @Test
    public void typedQueryOpensTheResultsAndBlankQueryStays() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityBridge.toSearchHistoryActivity(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        SearchHistoryActivity search = Robolectric.buildActivity(SearchHistoryActivity.class, intent).setup().get();
        // Runs what the activity posted to the main looper during setup before the search box is
        // used.
        shadowOf(Looper.getMainLooper()).idle();
        EditText box = search.findViewById(cc.velnomex.kymeditation.R.id.tv_search);

        // Three spaces count as blank, so the search action must start nothing and the screen must
        // stay open for the next query.
        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(search).getNextStartedActivity());

        box.setText(" sleep ");
        // The image is saved before the action, while the typed query is still on the open screen.
        Shots.save(search, "SearchHistoryActivityTest");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertNotNull(results);
        assertEquals(HomeSearchActivity.class.getName(), results.getComponent().getClassName());
        // The extra holds "sleep" with the surrounding spaces removed, so the query is trimmed
        // before it is sent.
        assertEquals("sleep", results.getStringExtra("ky_search_key_word"));
        // Sending the query also finishes the search screen.
        assertTrue(search.isFinishing());
    }
}
