/*
 * Drives two settings screens without a test server. SettingActivity is built directly, its
 * cache-size text is polled until filled, and a click on its feedback row is checked against the
 * intent it starts. AboutActivity is reached by routing a kycc link from a bare host Activity and
 * building the intent the router started. The about test checks that each agreement row is laid
 * out and shows its label, and that two of the rows start activities carrying NetApi URLs in the
 * Params.URL extra.
 */
package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.business.other.AboutActivity;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.network.NetApi;

/**
 * Settings hub: the settings screen shows the cache size and its feedback row opens the feedback screen; the
 * about page (/app/about) shows a row for each agreement, named, and the privacy and consult-service rows open their pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivityHubTest {

    @Test
    public void showsTheCacheSizeAndOpensFeedback() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cache = activity.findViewById(R.id.tv_cache_num);
        // Polls for about five seconds, sleeping in real time and advancing the paused looper by
        // the same 100 ms, until the cache text is non-empty; on timeout the assertion after the
        // loop fails.
        for (int i = 0; i < 50 && cache.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertFalse(cache.getText().toString().isEmpty());
        Shots.save(activity, "SettingActivityHubTest");

        activity.findViewById(R.id.rl_feedback).performClick();
        // getNextStartedActivity returns the intent the click started, or null if none, which is
        // why it is null-checked before its component is read.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theAboutPageShowsItsAgreementRows() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric the router's start is only recorded on host; that intent is then
        // built, so AboutActivity gets whatever extras the route set.
        KYRouter.getInstance().onUniversityRouterJump(host, "kycc://app.example/app/about");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Shots.save(about, "SettingActivityHubTest-about");
        // rows and labels are parallel arrays, so index i pairs a row id with the text that row
        // must show.
        int[] rows = {R.id.fl_app_protocol, R.id.fl_user_protocol, R.id.fl_consult_protocol, R.id.flPrivacyPolicy};
        String[] labels = {"社区规范", "用户协议", "咨询服务协议", "隐私政策"};
        for (int i = 0; i < rows.length; i++) {
            View row = about.findViewById(rows[i]);
            // A height above zero shows the row was laid out visible, not just present in the
            // tree; the label doubles as the failure message.
            assertTrue(labels[i], row.getHeight() > 0 && Shots.shows(row, labels[i]));
        }

        about.findViewById(R.id.flPrivacyPolicy).performClick();
        // Each click's intent is popped straight away, so the next getNextStartedActivity sees
        // only the consult row's intent.
        assertEquals(NetApi.USER_PRIVACY, shadowOf(about).getNextStartedActivity().getStringExtra(Params.URL));
        about.findViewById(R.id.fl_consult_protocol).performClick();
        Intent consult = shadowOf(about).getNextStartedActivity();
        // The null check turns a click that starts nothing into an assertion failure naming the
        // row, rather than a NullPointerException.
        assertEquals("咨询服务协议", NetApi.CONSULT_PROTOCOL, consult == null ? null : consult.getStringExtra(Params.URL));
    }
}
