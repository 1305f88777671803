// Search the chat history with a counsellor (ConsultSearchChatHistoryActivity, IM local search); a word found
// nowhere is said to be found nowhere.
package com.velnomex.kyconsult.module.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.velnomex.kyconsult.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsultSearchChatHistoryActivityTest {

    @Test
    public void findsTheMessagesWithTheWord() {
        V2TIMMessageManager messages = V2TIMManager.getMessageManager();
        // Both outcomes are ignored; whether the messages were stored is checked only through the
        // search's results.
        V2TIMValueCallback<V2TIMMessage> stored = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        // The id u79 is both conversation and sender; of the two messages only this one contains
        // "sleep".
        messages.insertC2CMessageToLocalStorage(messages.createTextMessage("I could not sleep again"), "u79", "u79", stored);
        messages.insertC2CMessageToLocalStorage(messages.createTextMessage("good morning"), "u79", "u79", stored);
        // Runs whatever the inserts posted to the main looper before the screen is opened.
        shadowOf(Looper.getMainLooper()).idle();

        // IM_ID names the conversation the messages were stored under; the other side's nickname,
        // Moon, is the one the row should show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultSearchChatHistoryActivity.class)
                .putExtra("IM_ID", "u79").putExtra("IM_SELF_NICK_NAME", "Me").putExtra("IM_SELF_AVATAR", "")
                .putExtra("IM_OTHER_NICK_NAME", "Moon").putExtra("IM_OTHER_AVATAR", "");
        ConsultSearchChatHistoryActivity activity = Robolectric.buildActivity(ConsultSearchChatHistoryActivity.class, intent).setup().get();
        EditText search = activity.findViewById(R.id.searchEdit);
        search.setText("sleep");
        // Starts the search as the keyboard's search key would, rather than on each change of
        // text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.chatHistoryRecycler);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        // The raw ints are read as MeasureSpecs: 1080 has no mode bits set, so it means
        // UNSPECIFIED with size 1080, letting the list measure its rows freely.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Layout is needed before getChildAt, since a RecyclerView only creates child views for
        // the rows it lays out.
        View row = list.getChildAt(0);
        assertEquals("Moon", ((TextView) row.findViewById(R.id.nickName)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.historyTextKeyword)).getText().toString().contains("sleep"));
        Shots.save(activity, "ConsultSearchChatHistoryActivityTest");
    }

    @Test
    public void aWordEditedAfterTheSearchKeepsTheRows() {
        V2TIMMessageManager messages = V2TIMManager.getMessageManager();
        // The id u79b differs from the first test's u79, so this search sees only the one message
        // stored here.
        messages.insertC2CMessageToLocalStorage(messages.createTextMessage("I could not sleep again"), "u79b", "u79b",
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultSearchChatHistoryActivity.class)
                .putExtra("IM_ID", "u79b").putExtra("IM_SELF_NICK_NAME", "Me").putExtra("IM_SELF_AVATAR", "")
                .putExtra("IM_OTHER_NICK_NAME", "Moon").putExtra("IM_OTHER_AVATAR", "");
        ConsultSearchChatHistoryActivity activity = Robolectric.buildActivity(ConsultSearchChatHistoryActivity.class, intent).setup().get();
        EditText search = activity.findViewById(R.id.searchEdit);
        search.setText("sleep");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        // the word is typed on, and the rows are bound again before a new search
        search.setText("sleepy");
        RecyclerView list = activity.findViewById(R.id.chatHistoryRecycler);
        // Forces every row to be bound again while the input holds the edited word, which is the
        // case under test.
        list.getAdapter().notifyDataSetChanged();
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // The whole message text is expected, unchanged by the edit to the search word.
        assertEquals("I could not sleep again",
                ((TextView) list.getChildAt(0).findViewById(R.id.historyTextKeyword)).getText().toString());
    }

    @Test
    public void aWordFoundNowhereIsSaidSo() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ConsultSearchChatHistory")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            // Opens the user's chat with the counsellor whose alias id is 2002; the search screen
            // is reached from here.
            Activity chat = run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultChatActivity.class)
                    .putExtra("ANOTHER_ALIAS_ID", "2002"));
            StandInRun.runUntil(() -> run.server.lastLogged("GET /counselling/chatInfo") != null);
            StandInRun.settle(5);
            // The search entry sits in the popup that the header's more button opens.
            chat.findViewById(R.id.topView).findViewById(R.id.ivMore).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.getHistoryChat).performClick();
            ConsultSearchChatHistoryActivity search = run.follow(ConsultSearchChatHistoryActivity.class);
            EditText word = search.findViewById(R.id.searchEdit);
            word.setText("lighthouse");
            word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            StandInRun.settle(5);
            run.shoot(search, "ConsultSearchChatHistoryActivity-nothing");
            assertEquals(View.VISIBLE, search.findViewById(R.id.emptyView).getVisibility());
            // The empty message repeats the searched word inside its fixed text.
            assertEquals("没有找到“lighthouse”相关对内容", ((TextView) search.findViewById(R.id.emptyText)).getText().toString());
        }
    }
}
