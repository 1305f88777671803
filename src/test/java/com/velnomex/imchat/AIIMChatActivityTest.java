// The AI tarot chat, on the stand-in, shows the tarot talent, its welcome and the user's free asks, and
// answers a question, which uses one of them; the cards the answer lays out are drawn, shown and read. With the three
// used, a question is refused and the reader's packages are offered. Pulling down in the chat opened again shows the reading kept.
package com.velnomex.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import com.velnomex.imchat.adapter.AIIMChatAdapter;
import com.velnomex.imchat.bean.AIAnswerBean;
import com.velnomex.imchat.bean.AIPullDownBean;
import com.velnomex.imchat.bean.AIQuestionBean;
import com.velnomex.imchat.bean.ApplyCardBean;
import com.velnomex.imchat.bean.CardArrayImgBean;
import com.velnomex.imchat.bean.WelcomeBean;
import com.velnomex.imchat.dialog.AITimesBuyDialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives AIIMChatActivity end to end through StandInRun, which serves the "jobs/AIIMChat" replies,
 * logs requests and shows activities. One long test asks a first question and follows the answer
 * into AICardActivity to draw and read the cards. It then spends the remaining asks until the
 * package dialog appears, reopens the chat, and pulls down until the history runs out. The steps
 * depend on one another in order: the history check expects the reading made earlier in the same
 * run. Views use a fixed 360x780 dp screen with native graphics so that the saved shots render.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class AIIMChatActivityTest {

    @Test
    public void tarotChatWelcomesAndAnswersAQuestion() throws Exception {
        // try-with-resources closes the run even when an assertion inside it fails.
        try (StandInRun run = new StandInRun("jobs/AIIMChat")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIIMChatActivity.class)
                    .putExtra("appItemKey", "loveTarot").putExtra("talentId", "2101");
            AIIMChatActivity act = (AIIMChatActivity) run.show(intent);
            // Waits for both texts before asserting, since they are filled in after the activity
            // has shown.
            StandInRun.runUntil(() -> act.binding.anotherNickName.getText().toString().equals("Rose Reader")
                    && act.binding.timeNumDesc.getText().toString().equals("3次机会"));
            assertEquals("Rose Reader", act.binding.anotherNickName.getText().toString());
            assertEquals("3次机会", act.binding.timeNumDesc.getText().toString());

            act.binding.inputView.setText("Will we make up?");
            // The question is sent through the editor's done action, the same path the keyboard's
            // send key takes.
            act.binding.inputView.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // The input showing again is taken as the sign that this exchange has finished.
            StandInRun.runUntil(() -> act.binding.inputView.getVisibility() == View.VISIBLE);
            run.shoot(act, "AIIMChatActivity-answered");
            AIIMChatAdapter chat = (AIIMChatAdapter) act.binding.imChatRecycler.getAdapter();
            assertTrue("the AI's answer shows", chat.getDataList().stream().anyMatch(b -> b instanceof ApplyCardBean
                    && ((ApplyCardBean) b).getReply().startsWith("Let us look at this together")));
            // The logged tarot-talk request must carry the question text as typed.
            assertTrue(run.server.lastLogged("POST /moon/webf/tarot-talk").contains("Will we make up?"));

            // the answer's layout opens the card page: the cards are drawn, then read
            tap(act, R.id.toAICardPage);
            AICardActivity cards = run.follow(AICardActivity.class);
            // The first click on the card background draws the cards. After a settle, the second
            // click reads them, and the card page then finishes itself.
            cards.binding.getCardBg.performClick();
            StandInRun.settle(20);
            cards.binding.getCardBg.performClick();
            StandInRun.runUntil(cards::isFinishing);
            // Back on the chat, the reading arrives as an AIAnswerBean, and the drawn cards as a
            // CardArrayImgBean.
            run.back();
            StandInRun.runUntil(() -> chat.getDataList().stream().anyMatch(b -> b instanceof AIAnswerBean));
            run.shoot(act, "AIIMChatActivity-read");
            assertTrue("the cards never showed", chat.getDataList().stream().anyMatch(b -> b instanceof CardArrayImgBean));
            assertTrue("no reading; log: " + run.server.log, chat.getDataList().stream().anyMatch(b -> b instanceof AIAnswerBean
                    && String.valueOf(((AIAnswerBean) b).getReply()).startsWith("The cards show")));
            // The reading's request is told apart from the question's by the time_flow it carries.
            assertTrue(run.server.lastLogged("POST /moon/webf/tarot-talk").contains("time_flow"));

            // two more questions use the other two (重新提问 opens the input after an answer); a fourth is refused with the packages
            for (String q : new String[]{"Is this the right person?", "What do I say first?", "And then?"}) {
                // Only the first loop question starts with "Is", and the input is already open for
                // it. Each later question first taps the restart-question button in a shown answer
                // row.
                if (!q.startsWith("Is")) tap(act, R.id.restartQuestion);
                act.binding.inputView.setText(q);
                act.binding.inputView.onEditorAction(EditorInfo.IME_ACTION_DONE);
                // Each round ends when either an answer card is the last row or the package dialog
                // has appeared. The last of the three questions ends on the dialog.
                StandInRun.runUntil(() -> chat.getDataList().get(chat.getDataList().size() - 1) instanceof ApplyCardBean
                        || ShadowDialog.getLatestDialog() instanceof AITimesBuyDialog);
            }
            assertTrue("no packages offered; log: " + run.server.log, ShadowDialog.getLatestDialog() instanceof AITimesBuyDialog);
            AITimesBuyDialog buy = (AITimesBuyDialog) ShadowDialog.getLatestDialog();
            // The dialog's first and third offers are checked by their title texts.
            assertEquals("3次询问机会", buy.getBinding().timesTitleText0.getText().toString());
            assertEquals("10次询问机会", buy.getBinding().timesTitleText2.getText().toString());

            // the chat opened again: pulling down brings back the reading kept, and then there is no more
            act.finish();
            // The same intent is shown again, so the second chat opens for the same item and the
            // same talent.
            AIIMChatActivity again = (AIIMChatActivity) run.show(intent);
            AIIMChatAdapter history = (AIIMChatAdapter) again.binding.imChatRecycler.getAdapter();
            StandInRun.runUntil(() -> history.getDataList().stream().anyMatch(b -> b instanceof WelcomeBean));
            // autoRefresh starts a pull-down as if the user had dragged the list, which loads
            // earlier history into the adapter.
            again.binding.layoutRefresh.autoRefresh();
            StandInRun.runUntil(() -> history.getDataList().stream().anyMatch(b -> b instanceof AIQuestionBean
                    && "Will we make up?".equals(((AIQuestionBean) b).getQuestion())));
            assertTrue("no reading above; log: " + run.server.log, history.getDataList().stream().anyMatch(b -> b instanceof AIAnswerBean
                    && String.valueOf(((AIAnswerBean) b).getReply()).startsWith("The cards show")));
            run.shoot(again, "AIIMChatActivity-history");
            // Refreshes again each time the top row's pull text is not yet the end-of-history
            // text. The loop therefore stops only when the pages run out or runUntil gives up.
            StandInRun.runUntil(() -> {
                boolean none = "没有更多历史记录".equals(((AIPullDownBean) history.getDataList().get(0)).getPulltext());
                if (!none) again.binding.layoutRefresh.autoRefresh();
                return none;
            });
            assertEquals("没有更多历史记录", ((AIPullDownBean) history.getDataList().get(0)).getPulltext());
        }
    }

    /** Taps the shown view of that id in the chat's rows. */
    private static void tap(AIIMChatActivity act, int id) {
        RecyclerView list = act.binding.imChatRecycler;
        // Lays the list out at a fixed 1080x2340 pixels so that its children exist and isShown can
        // be judged.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2340);
        View shown = null;
        // If several children hold a shown view with that id, the one in the last child wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View b = list.getChildAt(i).findViewById(id);
            if (b != null && b.isShown()) shown = b;
        }
        assertTrue("nothing to tap", shown != null);
        shown.performClick();
    }
}
