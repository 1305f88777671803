// Job 86 on the stand-in: the consult terms shown before the first use (AgreeUseDialogActivity) are the rulesTexts
// config's liaoyuAI title and text.
package com.velnomex.kyconsult.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import com.velnomex.kyconsult.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class AgreeUseDialogActivityTest {

    @Test
    public void theTermsAreShown() throws Exception {
        try (StandInRun run = new StandInRun("jobs/AgreeUse")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            Activity terms = run.show(new Intent(RuntimeEnvironment.getApplication(), AgreeUseDialogActivity.class));
            TextView title = terms.findViewById(R.id.tv_title);
            StandInRun.runUntil(() -> title.getText().toString().equals("Before you talk"));
            assertEquals("Before you talk", title.getText().toString());
            assertTrue(((TextView) terms.findViewById(R.id.tv_content)).getText().toString().startsWith("What you write stays"));
        }
    }
}
