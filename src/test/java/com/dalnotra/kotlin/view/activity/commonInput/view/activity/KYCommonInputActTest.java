// The common text input page sends the typed text back to the screen that opened it.
package com.dalnotra.kotlin.view.activity.commonInput.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalnotra.kotlin.view.activity.commonInput.bean.KYCommonInputConfig;
import com.dalnotra.kotlin.view.activity.commonInput.callbacks.BottomInputActCallback;
import com.dalnotra.kotlin.view.activity.commonInput.utils.BottomInputActUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import cc.velnomex.kymeditation.Shots;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KYCommonInputActTest {

    @Test
    public void typedTextIsSentToTheCallerAndThePageCloses() {
        Application app = RuntimeEnvironment.getApplication();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback store a value the test reads, since
        // captured locals must be effectively final.
        final String[] sent = new String[1];
        // The second config value becomes the input's hint, as checked after the page opens.
        BottomInputActUtil.INSTANCE.startBottomInput(caller, new KYCommonInputConfig("remark-1", "say something", "", ""),
                new BottomInputActCallback<String>("") {
                    @Override
                    public void onSendClick(String inputText, String imageUrl, Function0<Unit> done) {
                        sent[0] = inputText;
                        // done signals that sending is complete, and the page is finishing
                        // afterwards.
                        done.invoke();
                    }
                });
        // startBottomInput only starts the page from the caller. Robolectric records that intent,
        // and the page is built from it so it reads the config passed in.
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(KYCommonInputAct.class.getName(), next.getComponent().getClassName());

        KYCommonInputAct page = Robolectric.buildActivity(KYCommonInputAct.class, next).setup().get();
        // Idling the main looper runs work the page posted during setup before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = page.findViewById(com.kotlin.ui.R.id.widgetRecordInput);
        assertEquals("say something", input.getHint().toString());
        input.setText("hello there");
        Shots.save(page, "KYCommonInputActTest");
        // Send hands the typed text to onSendClick, and the text is asserted afterwards.
        page.findViewById(com.kotlin.ui.R.id.widgetRecordButtonSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("hello there", sent[0]);
        assertTrue(page.isFinishing());
    }
}
