/*
 * Checks on Robolectric that two tool-entrance constants handed to ToolsUtil.toActivity each start
 * the expected page. Each test first builds a plain activity and then reads the started intent
 * from that activity's shadow. So toActivity has to launch from that current activity, because it
 * is given no context of its own.
 */
package cc.velnomex.ky.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cc.velnomex.ky.flutter.MFlutterAct;
import cc.velnomex.kymeditation.fennotra.view.activities.chat.ChatListAct;

/**
 * Easy test: the easy-test tool entrance opens the Flutter page fl/exam/easily over the current screen;
 * the consult (聊愈) tool entrance opens the healing chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsUtilTest {

    @Test
    public void easyTestEntranceOpensItsFlutterPage() {
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        ToolsUtil.toActivity(ToolsUtil.TOOL_ENTRANCE_EASY_EXAM, 0);
        Intent next = shadowOf(current).getNextStartedActivity();
        assertNotNull("the entrance opened nothing", next);
        // The target is matched by class name, and the Flutter route travels in the "url" extra.
        assertEquals(MFlutterAct.class.getName(), next.getComponent().getClassName());
        assertEquals("fl/exam/easily", next.getStringExtra("url"));
    }

    @Test
    public void consultEntranceOpensTheHealingChat() {
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        ToolsUtil.toActivity(ToolsUtil.TOOL_ENTRANCE_CONSULT, 0);
        Intent next = shadowOf(current).getNextStartedActivity();
        assertNotNull("the entrance opened nothing", next);
        assertEquals(ChatListAct.class.getName(), next.getComponent().getClassName());
        // The chat is also built from the started intent, and it must still be open after setup,
        // so the intent carries what ChatListAct needs to stay.
        assertFalse(Robolectric.buildActivity(ChatListAct.class, next).setup().get().isFinishing());
    }
}
