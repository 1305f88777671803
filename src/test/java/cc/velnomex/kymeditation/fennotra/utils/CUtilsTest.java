/*
 * Renders a mention through CUtils.setSpannableString and checks the span it leaves and where
 * clicking it leads.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Post and comment text: a mention "@[id,name]" shows as "@name", a link to that user's profile. */
@RunWith(RobolectricTestRunner.class)
public class CUtilsTest {

    @Test
    public void aMentionLinksItsNameToTheUsersProfile() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView tv = new TextView(activity);
        SpannableString text = new CUtils().setSpannableString(activity, tv, "@[12,Tom] hi", "#FF0175AC", true, false);
        assertEquals("@Tom hi", text.toString());
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // Start 0 and end 4 cover exactly "@Tom", the at-sign and three letters, so " hi" stays
        // plain text.
        assertEquals(0, text.getSpanStart(links[0]));
        assertEquals(4, text.getSpanEnd(links[0]));
        // The started intent is read from the activity that was passed to setSpannableString and
        // used to create the TextView.
        links[0].onClick(tv);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The "id" extra carries the id from the mention, 12 from "@[12,Tom]", as a string.
        assertEquals("12", next.getStringExtra("id"));
    }
}
