/*
 * One test drives the screenshot-share dialog. It is built for type INTJ, shown, given a blank
 * 36×64 bitmap, and its image view must then hold a drawable. After a token is set, the consult
 * button must start WebViewAct with the question-page URL plus ?mbtiType=INTJ, and the dialog must
 * close.
 */
package cc.velnomex.share.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import cc.velnomex.kymeditation.Shots;
import com.dalnotra.kotlin.user.UserUtils;
import com.kotlin.net.Urls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cc.velnomex.share.R;

/** Screenshot-share prompt: the prompt shows the screenshot and its consult button opens the question page for the test type. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenShotShareDialogTest {

    @Test
    public void showsTheShotAndAsksAboutTheType() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The type given here becomes the mbtiType query value of the started page.
        ScreenShotShareDialog dialog = new ScreenShotShareDialog(host, "INTJ", null);
        dialog.show();
        Bitmap shot = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
        dialog.replaceBitmap(shot);
        assertTrue(((ImageView) dialog.findViewById(R.id.shareImage)).getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idle();
        Shots.save(dialog, "ScreenShotShareDialogTest");

        UserUtils.INSTANCE.setToken("tk");
        dialog.findViewById(R.id.shareConsultBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The start is recorded on the host activity, since the dialog starts pages through it.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", next.getComponent().getClassName());
        assertEquals(Urls.Companion.getASK_QUESTION() + "?mbtiType=INTJ", next.getStringExtra("url"));
        assertFalse(dialog.isShowing());
    }
}
