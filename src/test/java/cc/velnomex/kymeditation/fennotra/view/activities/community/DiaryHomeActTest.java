/*
 * Starts the diary home screen, saves a screenshot and taps its way-in image. It then checks that
 * an AddDynamicAct start was recorded with addType 2 and that the home is finishing. Finally it
 * builds the editor from that same intent, so the editor must start from what the home sends.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;

/** Diary home: the diary home's way in opens the diary editor for a new diary and leaves the home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiaryHomeActTest {

    @Test
    public void opensTheDiaryEditor() {
        DiaryHomeAct activity = Robolectric.buildActivity(DiaryHomeAct.class).setup().get();
        Shots.save(activity, "DiaryHomeActTest");
        activity.findViewById(R.id.ivInto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Skips any other activity starts the home recorded along the way. next ends up null if no
        // AddDynamicAct start was recorded, and the following assertion reports that.
        while (next != null && !next.getComponent().getClassName().equals(AddDynamicAct.class.getName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the diary editor was not opened", next);
        assertEquals(2, next.getIntExtra("addType", 0));
        assertTrue(activity.isFinishing());
        Robolectric.buildActivity(AddDynamicAct.class, next).setup();
    }
}
