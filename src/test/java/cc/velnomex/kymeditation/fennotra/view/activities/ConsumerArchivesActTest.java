// On the stand-in: the consult archive (route /consult/archive, ConsumerArchivesAct, consult user/archives): its
// questions come with their options to choose from, and the answers saved are read back the next time.
package cc.velnomex.kymeditation.fennotra.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The qualifiers fix a 360 by 780 dp screen, so layout and screenshots are the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class ConsumerArchivesActTest {

    @Test
    public void theArchiveIsFilledInSavedAndReadBack() throws Exception {
        // try-with-resources closes the run when the test ends, pass or fail.
        try (StandInRun run = new StandInRun("jobs/ConsumerArchives")) {
            // Services are bound, login done and crash checking armed before the first page is
            // shown.
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900133001");
            StandInRun.failOnCrash();
            ConsumerArchivesAct page = open(run);

            // choose takes each question's first option; the reopened page below must show those
            // firsts as Female and Straight.
            choose(page.csvSex);
            choose(page.csvSexOrientation);
            page.csvDate.performClick();
            StandInRun.settle(3);
            // The date picker is the latest dialog; its OK button is found by the platform's ok
            // string, which follows the configured language.
            Dialog picker = ShadowDialog.getLatestDialog();
            tap(picker.getWindow().getDecorView(), picker.getContext().getString(android.R.string.ok));
            ViewGroup helps = page.ccv.findViewById(R.id.llQuestions);
            helps.getChildAt(1).findViewById(R.id.llChoose).performClick();
            // No date is typed, so the hint is read after OK to learn whatever date the picker
            // gave, and the reopened page is compared with it.
            String birthday = page.csvDate.getHint();
            assertFalse("no birthday was picked", birthday.isEmpty());
            run.shoot(page, "ConsumerArchivesAct-filled");
            // The save button takes the click on its inner ll view; the page finishing is the sign
            // the save succeeded, and the server log goes into the failure message.
            page.btnOK.findViewById(R.id.ll).performClick();
            StandInRun.runUntil(page::isFinishing);
            assertTrue("the archive was not saved; log: " + run.server.log, page.isFinishing());
            // The finished page is left before the same page opens again, so the values checked
            // below can only come from what was saved.
            run.back();

            ConsumerArchivesAct again = open(run);
            assertEquals("Female", again.csvSex.getHint());
            assertEquals("Straight", again.csvSexOrientation.getHint());
            assertEquals(birthday, again.csvDate.getHint());
        }
    }

    /**
     * Shows the page through the run, waits until both csvSex and ccv are visible, then settles
     * three more rounds for what they post.
     */
    private static ConsumerArchivesAct open(StandInRun run) throws Exception {
        ConsumerArchivesAct page = (ConsumerArchivesAct) run.show(new Intent(RuntimeEnvironment.getApplication(), ConsumerArchivesAct.class));
        StandInRun.runUntil(() -> page.csvSex.getVisibility() == View.VISIBLE && page.ccv.getVisibility() == View.VISIBLE);
        StandInRun.settle(3);
        return page;
    }

    /** Clicks the view inside that shows the text. */
    private static void tap(View view, String text) {
        // The search is depth-first over the whole tree, and every matching TextView is clicked,
        // not only the first.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tap(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** Opens the question's choices and takes the first one. */
    private static void choose(View question) throws InterruptedException {
        // After the click settles, the latest dialog must be showing; tvSure confirms the option
        // it has selected.
        question.performClick();
        StandInRun.settle(3);
        Dialog choices = ShadowDialog.getLatestDialog();
        assertTrue("the question has no choices", choices.isShowing());
        choices.findViewById(R.id.tvSure).performClick();
        // the choices' OK button takes one click in 800 ms, as a person's next choice comes later
        StandInRun.settle(10);
    }
}
