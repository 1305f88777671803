// Liking a post and a comment, and a space's admin pinning the post in its topic and hiding it from the square,
// on the stand-in with its own data: Maple Light is Night owls' admin and opens River Stone's post there. The square,
// opened again, leaves the hidden post out, and the post, opened again, reads its comment back liked; an answer to that
// comment lists under it.
package cc.velnomex.ky.mvp.ui.activity.community.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;

import com.dalnotra.kotlin.view.activity.commonInput.view.activity.KYCommonInputAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The qualifiers give the screen a phone size of 360 × 780 dp, so layouts and screenshots are
 * measured the same way every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class KYDynamicActivityStandInTest {

    /**
     * Runs one story from end to end in a single test, because each step depends on the state left
     * by the step before it: the like, the pin, the hide, the comment's like and the answer.
     */
    @Test
    public void aLikeCountsAndTheSpaceAdminPinsAndHidesThePost() throws Exception {
        // StandInRun serves its data from "jobs/KYDynamicActivity" and is closed when the block
        // ends.
        try (StandInRun run = new StandInRun("jobs/KYDynamicActivity")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000002");
            // From here on a crash in the app fails the test.
            StandInRun.failOnCrash();
            KYDynamicActivity post = (KYDynamicActivity) run.show(new Intent(RuntimeEnvironment.getApplication(),
                    KYDynamicActivity.class).putExtra("KEY_DYNAMIC_ID", 101));
            // The post has loaded once getDetailResult is set. The like count is read only after
            // that.
            StandInRun.runUntil(() -> post.getDetailResult() != null);
            // The post starts with 2 likes, and one tap should move the count to 3.
            assertEquals("2", post.binding.likeCount.getText().toString());

            post.binding.likeView.performClick();
            StandInRun.runUntil(() -> "3".contentEquals(post.binding.likeCount.getText()));
            assertTrue(post.getDetailResult().isPraise());
            assertEquals("3", post.binding.likeCount.getText().toString());

            RecyclerView comments = post.binding.bottomRecycler;
            StandInRun.runUntil(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() > 0);
            // The RecyclerView has no child rows until it is laid out, so layOut comes before
            // getChildAt.
            layOut(comments).getChildAt(0).findViewById(R.id.praiseCommentImg).performClick();
            // layOut is called again on each poll so the row is rebound and its count is read
            // fresh.
            StandInRun.runUntil(() -> "1".equals(commentLikes(layOut(comments))));
            assertEquals("1", commentLikes(comments));

            // The admin's menu pins the post; opened again, it offers to unpin it.
            choose(post, "话题内置顶");
            StandInRun.runUntil(() -> "操作成功".equals(toast()));
            assertEquals("操作成功", toast());
            // openMenu waits for a new dialog, so this is the menu as the page now builds it after
            // the pin.
            Dialog menu = openMenu(post);
            assertNotNull("the pin was not kept", find(menu.getWindow().getDecorView(), "取消话题内置顶"));
            // Closing it before the next choose keeps that call from finding this dialog still
            // open.
            menu.dismiss();

            // Hiding asks for a confirmation first, and its positive button is pressed next.
            choose(post, "广场隐藏");
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
            StandInRun.runUntil(() -> "已在广场隐藏".equals(toast()));
            assertEquals("已在广场隐藏", toast());
            assertTrue(run.server.log.toString(), run.server.log.stream().anyMatch(l -> l.startsWith("POST /api/community/topic/change-ban-status")));
            // The post is finished and the run goes back, so the square opens as a fresh screen.
            post.finish();
            run.back();

            // The square, opened again, lists the other posts but not the hidden one.
            NewCommunityActivity square = (NewCommunityActivity) run.show(new Intent(RuntimeEnvironment.getApplication(),
                    NewCommunityActivity.class));
            View page = square.getWindow().getDecorView();
            // Waits for another post's text to show, which means the list has loaded, before
            // checking that the hidden post is absent.
            StandInRun.runUntil(() -> Shots.shows(layOut(page), "Four in, seven hold"));
            assertTrue("the square lists no post", Shots.shows(page, "Four in, seven hold"));
            assertFalse("the hidden post is back in the square", Shots.shows(page, "I left the phone in the kitchen"));
            run.shoot(square, "NewCommunityActivity-without-the-hidden-post");
            square.finish();
            run.back();

            // Opened again, the page reads everything from the server, so the like shown below
            // must have been kept there.
            KYDynamicActivity again = (KYDynamicActivity) run.show(new Intent(RuntimeEnvironment.getApplication(),
                    KYDynamicActivity.class).putExtra("KEY_DYNAMIC_ID", 101));
            RecyclerView read = again.binding.bottomRecycler;
            // The wait needs the list to have rows and the first comment to show 1 like.
            StandInRun.runUntil(() -> read.getAdapter() != null && read.getAdapter().getItemCount() > 0 && "1".equals(commentLikes(layOut(read))));
            assertEquals("the comment's like is not kept", "1", commentLikes(read));

            // Tapped, the comment takes an answer, which lists under it and not as a comment of its own.
            read.getChildAt(0).findViewById(R.id.contentGroup).performClick();
            // The tap on the comment opens the input screen, which follow picks up.
            KYCommonInputAct input = run.follow(KYCommonInputAct.class);
            ((EditText) input.findViewById(com.kotlin.ui.R.id.widgetRecordInput)).setText("It helps me too, most nights.");
            input.findViewById(com.kotlin.ui.R.id.widgetRecordButtonSend).performClick();
            StandInRun.runUntil(() -> run.server.lastLogged("POST /api/community/reply/publish") != null);
            input.finish();
            run.back();
            StandInRun.runUntil(() -> Shots.shows(layOut(read), "It helps me too, most nights."));
            // One item still means the answer did not become a second top-level comment.
            assertEquals("the answer lists as a comment of its own", 1, read.getAdapter().getItemCount());
            RecyclerView answers = read.getChildAt(0).findViewById(R.id.subCommentRecycler);
            assertEquals(View.VISIBLE, answers.getVisibility());
            assertTrue("the answer isn't under the comment", Shots.shows(answers, "It helps me too, most nights."));
        }
    }

    /** The likes the first comment shows. */
    private static String commentLikes(RecyclerView comments) {
        // Returns null when the list has no laid-out row yet, so polling callers can keep waiting.
        View row = comments.getChildAt(0);
        return row == null ? null : ((TextView) row.findViewById(R.id.praiseCount)).getText().toString();
    }

    /**
     * Measures exactly 1080 × 1920 px and lays the view out at the origin, so a RecyclerView binds
     * and attaches its rows. It returns the same view so it can be used inline in lambdas.
     */
    private static <V extends View> V layOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /**
     * The dialog open before the tap is kept, so the wait ends only when a different dialog is
     * showing.
     */
    private static Dialog openMenu(KYDynamicActivity post) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        // the menu button drops a tap within 800 ms of the last one; a person's taps are further apart
        Thread.sleep(1000);
        post.binding.moreImg.performClick();
        StandInRun.runUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The menu's text is found in the open dialog, and the test then climbs to the enclosing row
     * with id ll and clicks that row instead of the text.
     */
    private static void choose(KYDynamicActivity post, String operation) throws InterruptedException {
        // Fails with a message naming the operation when the menu does not offer it.
        View item = find(openMenu(post).getWindow().getDecorView(), operation);
        assertNotNull("the menu offers no " + operation, item);
        while (item.getId() != com.dalnotra.kotlin.R.id.ll) item = (View) item.getParent();
        item.performClick();
        // Idling runs what the click posted, such as the request or a confirmation dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast, which the app shows in its own view. */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Returns null when there is no toast yet or it has no view, so the waits keep polling.
        return toast == null || toast.getView() == null ? null : text(toast.getView());
    }

    /**
     * Depth-first search: the first TextView in child order gives the text, and the result is null
     * when there is no TextView at all.
     */
    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String t = text(((ViewGroup) view).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly. It returns the
     * first match in child order, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
