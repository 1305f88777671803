// The user's letters on the stand-in (ConsultUserMailActivity): the list, a letter opened with its reply and its
// counsellor's letters (ConsultLetterHistoryWithUserActivity, by doctor_id), a new reply read, which is then no longer new, and
// a letter deleted, which goes from the list.
package com.velnomex.kyconsult.module.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.module.letter.ConsultLetterHistoryWithUserActivity;
import com.velnomex.kyconsult.module.letter.ConsultLookLetterActivity;
import com.velnomex.kyconsult.module.letter.widget.LetterInputView;
import com.velnomex.kyconsult.module.mailbox.data.ConsultMailDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Both tests open the user's mailbox for the same job, whose list holds two letters: the newer one
 * first, the answered older one second.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class ConsultUserMailActivityTest {

    /**
     * Opening, selection, a counsellor's letter history, reading a new reply and deleting run in
     * one flow; the reply step reuses the list screen opened first.
     */
    @Test
    public void aLetterOpensAndOneIsDeleted() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ConsultUserMail")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            Activity mail = run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultUserMailActivity.class));
            RecyclerView list = mail.findViewById(R.id.mailListRecycleView);
            // Waits for exactly the two rows the job serves.
            StandInRun.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            assertEquals(2, list.getAdapter().getItemCount());
            // Rows exist as children only after layout, so getChildAt below depends on this.
            lay(list);

            // The letter answered (the older one, second) opens with the counsellor's reply.
            list.getChildAt(1).findViewById(R.id.itemConsultMailContainer).performClick();
            // follow returns the activity that the click started.
            Activity letter = run.follow(ConsultLookLetterActivity.class);
            // Searches the whole window for the reply text, not only the letter's own view.
            StandInRun.runUntil(() -> Shots.shows(letter.getWindow().getDecorView(), "Start with what you both want"));
            run.shoot(letter, "ConsultLookLetterActivity");
            assertTrue("the letter shows its reply", Shots.shows(letter.getWindow().getDecorView(), "Start with what you both want"));
            // A long press on the letter's text starts a selection.
            LetterInputView text = letter.findViewById(R.id.consultLookLetterContent1);
            // The down event gives the long press its touch point at 5, 5 inside the view.
            text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            text.performLongClick();
            assertEquals(LetterInputView.TouchMode.Select, text.getNowMode());
            // Its top-right icon lists the letters to that counsellor (Quiet Harbor) only.
            letter.findViewById(R.id.consultLookLetterRightTop).performClick();
            Activity history = run.follow(ConsultLetterHistoryWithUserActivity.class);
            RecyclerView letters = history.findViewById(R.id.letterHistoryWithUserRecycleView);
            // Waits for any row, then settles so that later loads can still change the count
            // before it is asserted as exactly 1.
            StandInRun.runUntil(() -> letters.getAdapter().getItemCount() > 0);
            StandInRun.settle(3);
            assertEquals("the letter to Maple Light is listed with Quiet Harbor", 1, letters.getAdapter().getItemCount());
            history.finish();
            run.back();
            // Closing both screens returns to the mailbox, still held as list.
            letter.finish();
            run.back();

            // Maple Light's reply to the newer letter comes in unread; once opened it reads as read, on the list opened again too.
            assertTrue(Shots.shows(list.getChildAt(0), "未读新回信"));
            // Row 0 is the newer letter, whose reply carried the unread label just checked.
            list.getChildAt(0).findViewById(R.id.itemConsultMailContainer).performClick();
            Activity reply = run.follow(ConsultLookLetterActivity.class);
            StandInRun.runUntil(() -> Shots.shows(reply.getWindow().getDecorView(), "Waking early is common after a move"));
            reply.finish();
            run.back();
            // Lays out the list again on each poll, because rows rebind only on layout, and waits
            // for the read label.
            StandInRun.runUntil(() -> { lay(list); return Shots.shows(list.getChildAt(0), "已读"); });
            // A new mailbox instance loads the list again, so its read state must come from what
            // was kept, not from the first screen's rows.
            RecyclerView again = run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultUserMailActivity.class))
                    .findViewById(R.id.mailListRecycleView);
            StandInRun.runUntil(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 2);
            lay(again);
            assertFalse("the reply read is no longer new", Shots.shows(again.getChildAt(0), "未读新回信"));

            // The newer letter is deleted once confirmed, and the list holds the other one.
            again.getChildAt(0).findViewById(R.id.itemConsultMailDelete).performClick();
            // The delete tap opens a confirm dialog; settling lets it show.
            StandInRun.settle(5);
            // The right button of the most recent dialog confirms the delete.
            ShadowDialog.getLatestDialog().findViewById(R.id.iosDoubleButtonRight).performClick();
            StandInRun.runUntil(() -> again.getAdapter().getItemCount() == 1);
            assertEquals(1, again.getAdapter().getItemCount());
            // The logged delete request body must hold the quoted id "1722".
            assertTrue(run.server.lastLogged("POST /api/consult_api/letter/del").contains("\"1722\""));
        }
    }

    /**
     * Checks how the letter's text is drawn and selected, on the answered letter opened as in the
     * first test.
     */
    @Test
    public void aLetterDrawsAHighlightWholeAndSelectsToItsLastCharacter() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ConsultUserMail")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            Activity mail = run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultUserMailActivity.class));
            RecyclerView list = mail.findViewById(R.id.mailListRecycleView);
            StandInRun.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            lay(list);
            list.getChildAt(1).findViewById(R.id.itemConsultMailContainer).performClick();
            Activity letter = run.follow(ConsultLookLetterActivity.class);
            StandInRun.runUntil(() -> Shots.shows(letter.getWindow().getDecorView(), "Start with what you both want"));
            LetterInputView text = letter.findViewById(R.id.consultLookLetterContent1);

            // A stored highlight of characters 14 to 17 ("t yo") is drawn under the space at 15 too.
            text.setHighlightList(Collections.singletonList(new ConsultMailDetail.HighlightPos(14, 17)));
            // Draws the view into a bitmap of its own size, so that pixels can be read back.
            Bitmap drawn = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
            text.draw(new Canvas(drawn));
            String line = text.getText().toString();
            // The column halfway between the widths of the first 15 and first 16 characters is the
            // middle of character 15, the space; for example, widths 150 and 160 give column 155.
            int space = (int) ((text.getPaint().measureText(line, 0, 15) + text.getPaint().measureText(line, 0, 16)) / 2);
            int blue = 0;
            // Scans every row of the first line's height in that column.
            for (int y = 0; y < text.getLineHeight(); y++) {
                int pixel = drawn.getPixel(space, y);
                // A pixel counts as highlight when its blue exceeds its red by more than 50.
                if (Color.blue(pixel) - Color.red(pixel) > 50) blue++;
            }
            assertTrue("the space inside the highlight is highlighted", blue > 0);

            // A selection's end handle dragged past the last character takes that character in.
            List<LetterInputView.HighlightItem> offered = new ArrayList<>();
            // Replaces the popup with one that records each item offered, so the test reads the
            // selection's range and handle rects from the last one.
            text.setOptPopupWindow(new LetterInputView.IOptPopupWindow() {
                @Override
                public void showAsDropDown(LetterInputView anchor, LetterInputView.HighlightItem itemData, boolean nowIsHighlight) {
                    offered.add(itemData);
                }

                @Override
                public void dismiss() {
                }
            });
            text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            text.performLongClick();
            assertEquals(LetterInputView.TouchMode.Select, text.getNowMode());
            // The last item offered is the selection started by the long press.
            RectF end = offered.get(offered.size() - 1).getPointGroup().getEndGuiderRect();
            // Adds the canvas offset to the handle's y, giving the touch point in the view's
            // coordinates.
            float endY = end.centerY() + text.getCanvasOffsetY();
            text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, end.centerX(), endY, 0));
            // Moves far past the text, to 10000 by 100000, so the handle can only stop at the end
            // of the text.
            text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10000, 100000, 0));
            text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10000, 100000, 0));
            // The selection's end must equal the text length, so the last character is taken in.
            assertEquals(text.length(), offered.get(offered.size() - 1).getEnd());
        }
    }

    /**
     * Exact 1080 by 1920 specs give the view a fixed size, so a list lays out and creates its
     * rows.
     */
    private static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
