// A talent opening a Q&A-square question to answer, on the stand-in, sees the question held for that order,
// and a typed answer, once confirmed, is kept and closes the page; the question opened from the talent's own list
// (route talent/question/reply) shows with its cards. A recreated page's view model lets the destroyed page go.
package qa.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import com.velnomex.bridge.router.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import qa.vm.AnswerVM;

/**
 * Gives a fixed 360 by 780 dp screen, and native graphics makes views draw for real.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class AnswerActivityTest {

    @Test
    public void questionIsShownAndTheAnswerKept() throws Exception {
        // StandInRun is opened on jobs/Answer and closed when the block ends, even when an
        // assertion fails.
        try (StandInRun run = new StandInRun("jobs/Answer")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000002");
            StandInRun.failOnCrash();
            AnswerActivity act = (AnswerActivity) run.show(new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class)
                    .putExtra("id", "2201"));
            // Waits until the question has filled the title; the body text is read only after
            // that.
            StandInRun.runUntil(() -> act.getBinding().tvTitle.getText().length() > 0);
            assertEquals("How do I stop checking my phone at night?", act.getBinding().tvTitle.getText().toString());
            assertEquals("I put it away and pick it up again ten minutes later.", act.getBinding().tvContent.getText().toString());

            // A typed answer of more than 100 characters goes out as a text answer once confirmed; kept, it closes the page.
            act.getBinding().et.setText("Leave the phone to charge in another room. ".repeat(3));
            // The typed text is 43 characters repeated three times, 129 in all, past the
            // 100-character mark; publishing opens a dialog whose right button confirms.
            act.getBinding().tvPublish.performClick();
            ShadowDialog.getLatestDialog().findViewById(com.kotlin.ui.R.id.rightBtn).performClick();
            StandInRun.runUntil(act::isFinishing);
            assertTrue("the answer was taken", act.isFinishing());
            // The last logged POST to /chat-room/ask/answer is the body sent; it must be a text
            // answer carrying the order id 2201.
            String sent = run.server.lastLogged("POST /chat-room/ask/answer");
            assertTrue(sent, sent.contains("\"type\":\"text\"") && sent.contains("2201"));
            run.back();

            // The talent's own route, with the same order id, opens TalentAnswerActivity, which
            // follow picks up as the next page.
            RouterUtils.INSTANCE.route("talent/question/reply?orderId=2201");
            TalentAnswerActivity talent = run.follow(TalentAnswerActivity.class);
            TextView title = talent.getBinding().tvTitle;
            StandInRun.runUntil(() -> title.getText().length() > 0);
            assertEquals("How do I stop checking my phone at night?", title.getText().toString());
            // The label joins the card names with 、, the second marked (逆).
            assertEquals("The Moon、The Star(逆)", talent.getBinding().tvLabel.getText().toString());
            // The first argument is the failure message.
            assertEquals("a single reading shows no order notice", View.GONE, talent.getBinding().noticeText.getVisibility());
        }
    }

    @Test
    public void aRecreatedAnswerPageLeavesItsViewModelNoHoldOfTheDestroyedOne() throws Exception {
        try (JobServer server = new JobServer()) {
            ActivityController<AnswerActivity> page = Robolectric.buildActivity(AnswerActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class).putExtra("id", "2201")).setup();
            AnswerActivity first = page.get();
            // Taking the view model from the first page ties it to that page's ViewModelStore.
            AnswerVM kept = new ViewModelProvider(first).get(AnswerVM.class);
            // recreate destroys the first page and builds a new one, as on a configuration change;
            // the ViewModelStore carries over, so the same AnswerVM comes back.
            page.recreate();
            assertSame(kept, new ViewModelProvider(page.get()).get(AnswerVM.class));
            // The kept view model's owner must no longer be the destroyed first page once the new
            // one is built.
            assertNotSame(first, kept.getOwner());
        }
    }
}
