// Job 109: the message tab opens on "my consults" and switches to "my messages", each list in its own page.
package com.velnomex.kyconsult.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.Shots;
import com.kotlin.net.Urls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageFragmentTest {

    @Before
    public void pointAtThisMachine() {
        Urls.Companion.setBASE_URL("http://127.0.0.1:1/");
        Urls.Companion.setNEW_DOMAIN_BASE_URL("http://127.0.0.1:1/");
        Urls.Companion.setHYBRID_BASE_URL("http://127.0.0.1:1");
    }

    private static Fragment shown(MessageFragment tab) {
        Fragment visible = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) visible = f;
        }
        return visible;
    }

    @Test
    public void tabShowsConsultsThenMessages() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment tab = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(String.valueOf(shown(tab)), shown(tab) instanceof ConsultMyMessageFragment);
        assertEquals(View.GONE, tab.getBinding().redPoint0.getVisibility());

        tab.getBinding().rlMyMsg.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(shown(tab)), shown(tab) instanceof ConsultSysMessageFragment);
        assertTrue(tab.getBinding().tvMyMsg.isSelected());
        Shots.save(host, "MessageFragmentTest");
    }
}
