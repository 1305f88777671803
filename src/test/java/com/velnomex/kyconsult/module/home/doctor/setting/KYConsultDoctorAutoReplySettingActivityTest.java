// A counsellor's auto-reply on the stand-in: the one kept shows, an edited one is saved and shows next time; so
// do their common words (ConsultCommonTermActivity: a tab's words, one added); their consult history lists their
// sessions by the user's pen name, a past one opening with its room's messages (KYDoctorChatActivity: chat/info, the
// rooms of its order, message.history), and their mailbox (from there) lists the letter a user wrote them.
package com.velnomex.kyconsult.module.home.doctor.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import com.dalnotra.kotlin.widget.dialog.common.KYCommonDialog;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.common.util.KYConsultModule;
import com.velnomex.kyconsult.history.ConsultHistoryActivity;
import com.velnomex.kyconsult.module.chat.activity.KYDoctorChatActivity;
import com.velnomex.kyconsult.module.mailbox.ConsultDoctorMailActivity;
import com.velnomex.kyconsult.module.setting.ConsultSettingInputActivity;
import com.velnomex.kyconsult.module.terms.ConsultCommonTermActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each test runs the app's activities under Robolectric with native graphics on a 360 by 780 dp
 * screen, so layouts and screenshots take that size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class KYConsultDoctorAutoReplySettingActivityTest {

    /**
     * One flow in order: auto-reply setting, common words, consult history, a past session and the
     * mailbox; each "kept" check reopens a screen and reads back what an earlier step saved.
     */
    @Test
    public void theCounsellorsWordsAreKeptAndTheirMailboxListsALetter() throws Exception {
        // The run serves the job named here, and try-with-resources closes it when the test ends,
        // even after a failed assertion.
        try (StandInRun run = new StandInRun("jobs/AutoReply")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000002");
            StandInRun.failOnCrash();
            Intent open = new Intent(RuntimeEnvironment.getApplication(), KYConsultDoctorAutoReplySettingActivity.class);
            Activity setting = run.show(open);
            TextView first = setting.findViewById(R.id.tv1);
            // The fields start empty and fill only once the setting has loaded, so waiting for a
            // non-empty first field keeps the assertion from reading the blank layout.
            StandInRun.runUntil(() -> first.getText().length() > 0);
            assertEquals("Hello, I am here. Tell me what brings you today.", first.getText().toString());

            // Setting the text directly stands for typing; the save button then sends what the two
            // fields hold.
            first.setText("Good evening, I read every word. Take your time.");
            ((TextView) setting.findViewById(R.id.tv2)).setText("I am seeing someone now and will answer within the hour.");
            setting.findViewById(R.id.tvSave).performClick();
            // Save closes the screen once it is done, so isFinishing is the signal that saving has
            // finished.
            StandInRun.runUntil(setting::isFinishing);
            assertTrue("saved and closed", setting.isFinishing());
            run.back();

            // The same Intent opens a fresh instance, whose fields can hold the new texts only if
            // they were kept and loaded again.
            Activity again = run.show(open);
            TextView rest = again.findViewById(R.id.tv2);
            StandInRun.runUntil(() -> rest.getText().length() > 0);
            run.shoot(again, "KYConsultDoctorAutoReplySettingActivity-kept");
            assertEquals("Good evening, I read every word. Take your time.", ((TextView) again.findViewById(R.id.tv1)).getText().toString());
            assertEquals("I am seeing someone now and will answer within the hour.", rest.getText().toString());

            Intent words = new Intent(RuntimeEnvironment.getApplication(), ConsultCommonTermActivity.class);
            // The words sit in the pager's pages, so the checks search the pager, and the add
            // button is found inside its current page.
            ViewPager2 tabs = run.show(words).findViewById(R.id.consultCommonTermViewPager);
            // Waits for one word to know the tab has loaded, then asserts another word of the same
            // tab.
            StandInRun.runUntil(() -> shows(tabs, "How did you sleep last night?"));
            assertTrue("the tab lists its words", shows(tabs, "Hello, I am here. Take your time."));
            tabs.findViewById(R.id.fragmentCommonTermAdd).performClick();
            ConsultSettingInputActivity input = run.follow(ConsultSettingInputActivity.class);
            ((EditText) input.findViewById(R.id.consultSettingInput)).setText("Shall we go on tomorrow?");
            input.findViewById(R.id.consultSettingInputConfirm).performClick();
            // The input screen closes after confirming, which marks the word as sent.
            StandInRun.runUntil(input::isFinishing);
            run.back();
            // Reopening lists the words from a fresh load, so the added word shows only if it was
            // kept.
            Activity kept = run.show(words);
            ViewPager2 keptTabs = kept.findViewById(R.id.consultCommonTermViewPager);
            StandInRun.runUntil(() -> shows(keptTabs, "Shall we go on tomorrow?"));
            run.shoot(kept, "ConsultCommonTermActivity-kept");
            assertTrue("the word added is kept", shows(keptTabs, "Shall we go on tomorrow?"));
            // Switches tabs and adds a category on this reopened screen before moving on to the
            // history.
            addACategory(kept, keptTabs);

            Activity history = run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultHistoryActivity.class));
            RecyclerView sessions = history.findViewById(R.id.historyConsultRecycler);
            StandInRun.runUntil(() -> shows(sessions, "Night Owl"));
            // A session row must show both the user's pen name and the text of its last message.
            assertTrue("the counsellor's session is listed", shows(sessions, "Night Owl") && shows(sessions, "Try the phone-free hour tonight"));
            // Home has the consult module listen to the socket, which is up before a past session is opened
            KYConsultModule.INSTANCE.initData();
            // Waits for the logged socket open, so the chat opened next finds the socket already
            // up.
            StandInRun.runUntil(() -> run.server.lastLogged("WS open") != null);
            // The first row is the session found above; its content area opens the chat.
            sessions.getChildAt(0).findViewById(R.id.contentLayout).performClick();
            Activity chat = run.follow(KYDoctorChatActivity.class);
            RecyclerView messages = chat.findViewById(R.id.recylerView);
            // Waits on the last message, then checks the user's earlier message too, so the room's
            // history has loaded whole.
            StandInRun.runUntil(() -> shows(messages, "Try the phone-free hour tonight"));
            run.shoot(chat, "KYDoctorChatActivity-past");
            assertTrue("the session's messages show", shows(messages, "I lie awake until three most nights.")
                    && shows(messages, "Try the phone-free hour tonight and tell me how it went."));
            chat.finish();
            run.back();
            // The mailbox is opened from the history screen rather than on its own.
            history.findViewById(R.id.historyMail).performClick();
            RecyclerView letters = run.follow(ConsultDoctorMailActivity.class).findViewById(R.id.mailListRecycleView);
            StandInRun.runUntil(() -> shows(letters, "Night Owl"));
            assertTrue("the user's letter is listed", shows(letters, "Since the move I wake at four every night."));
        }
    }

    /** A tap on the second tab shows its words; one on the add cell adds a category, named in the dialog it opens. */
    private static void addACategory(Activity page, ViewPager2 pages) throws Exception {
        // The strip of cells above the pager: one cell per category, then the add cell.
        RecyclerView strip = page.findViewById(R.id.consultCommonTermTab);
        // Called only for its layout; laying the window out creates the strip's view holders,
        // without which findViewHolderForAdapterPosition returns null. The result is ignored.
        shows(strip, "Closing");
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 is the second tab, so the pager must move to page 1.
        assertEquals("the tab tapped shows", 1, pages.getCurrentItem());
        // With two categories, the add cell sits at position 2.
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        StandInRun.settle(5);
        android.app.Dialog add = null;
        // KYCommonDialog is looked up among the activity's platform android.app fragments, not
        // AndroidX ones, and its Dialog holds the input views.
        for (android.app.Fragment f : page.getFragmentManager().getFragments()) {
            if (f instanceof KYCommonDialog) add = ((KYCommonDialog) f).getDialog();
        }
        assertTrue("no dialog to name the category", add != null);
        ((EditText) add.findViewById(R.id.iosDoubleButtonInput)).setText("Sleep");
        // The right button confirms the name typed into the input.
        add.findViewById(R.id.iosDoubleButtonRight).performClick();
        StandInRun.runUntil(() -> shows(strip, "Sleep"));
        assertTrue("the category added is listed", shows(strip, "Sleep"));
    }

    /** Whether the view shows the text once its window is laid out again, as the next frame would. */
    private static boolean shows(View view, String text) {
        // Lays out the whole window rather than the view alone, so the parents place the view and
        // its siblings as a real frame would.
        View root = view.getRootView();
        // Measures at the root's current size, so the window keeps its size; before the first
        // layout that size is zero.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        return Shots.shows(view, text);
    }
}
