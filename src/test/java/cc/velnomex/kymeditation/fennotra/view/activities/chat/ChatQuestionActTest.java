// On the stand-in: the consult intake (route /consult/input, ChatQuestionAct then ChatEditInfoAct): a
// demand chosen and a question written make a consult order (order/order, product_type 2), whose price dialog names
// what is bought (the order's context); paid in moon coins, the order is listed in my consult orders (route
// /consult/orders, ChatHistoryAct, consult order/index) under its demand with its question.
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class ChatQuestionActTest {
    /**
     * The same text is typed into the question and later looked for in the order list, which ties
     * the listed order to this question.
     */
    private static final String QUESTION = "Since we moved house in the spring I wake at four every night and cannot fall asleep again.";

    @Test
    public void aQuestionIsOrderedPaidAndListed() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ConsultIntake")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            Activity ask = run.show(new Intent(RuntimeEnvironment.getApplication(), ChatQuestionAct.class));
            ViewGroup demands = ask.findViewById(R.id.llQuestions);
            // The demands load after the screen opens, so the test waits until at least one row is
            // there before choosing the first.
            StandInRun.runUntil(() -> demands.getChildCount() > 0);
            demands.getChildAt(0).findViewById(R.id.llChoose).performClick();
            ask.findViewById(R.id.tvNext).performClick();
            // follow hands back the ChatEditInfoAct that Next started, where the question is
            // written.
            Activity edit = run.follow(ChatEditInfoAct.class);
            ((EditText) edit.findViewById(R.id.et)).setText(QUESTION);
            edit.findViewById(R.id.tvNext).performClick();
            // Time is let run so the dialog opened by Next is up before its right button is
            // clicked.
            StandInRun.settle(5);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();

            // The price dialog names what the order buys.
            StandInRun.runUntil(() -> title(ShadowDialog.getLatestDialog()).equals("A written question"));
            // The dialog is read once the wait has seen its title, so the shot and the asserts
            // look at the price dialog.
            Dialog price = ShadowDialog.getLatestDialog();
            Shots.save(price, "ChatEditInfoAct-price");
            assertEquals("A written question", title(price));
            assertTrue(((TextView) price.findViewById(R.id.tvSub)).getText().toString().startsWith("Write what troubles you"));
            // The OK button is clicked only after its text reads 确认购买.
            StandInRun.runUntil(() -> ((TextView) price.findViewById(R.id.tvOK)).getText().toString().equals("确认购买"));
            price.findViewById(R.id.tvOK).performClick();
            // Paying finishes the edit screen; the assert message carries the server log to show
            // why when it did not.
            StandInRun.runUntil(edit::isFinishing);
            assertTrue("the order was not paid; log: " + run.server.log, edit.isFinishing());
            run.back();

            // The orders screen is opened directly with an intent.
            Activity orders = run.show(new Intent(RuntimeEnvironment.getApplication(), ChatHistoryAct.class));
            RecyclerView list = orders.findViewById(R.id.rv);
            StandInRun.runUntil(() -> shows(list, QUESTION));
            run.shoot(orders, "ChatHistoryAct");
            // The listed order has to show both the question and its demand, "Sleep", which ties
            // the question to the demand chosen in the intake.
            assertTrue("the paid question is not listed", shows(list, QUESTION) && shows(list, "Sleep"));
        }
    }

    /**
     * A null dialog, or a title that is missing or not a TextView, gives "", so the waits above
     * can poll before the price dialog exists without a NullPointerException.
     */
    private static String title(Dialog dialog) {
        View title = dialog == null ? null : dialog.findViewById(R.id.tvTitle);
        return title instanceof TextView ? ((TextView) title).getText().toString() : "";
    }

    private static boolean shows(RecyclerView list, String text) {
        // The list is measured and laid out on each call, so rows that arrived since the last poll
        // get views before Shots.shows looks at them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return Shots.shows(list, text);
    }
}
