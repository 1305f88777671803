// On the stand-in: report a counsellor after a call (KYConsultModule.toConsultReportActivity -> ConsultReportActivity,
// counselling/counsellingUserReport): the report is kept, the page closes.
package com.velnomex.kyconsult.module.report;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.common.util.KYConsultModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class ConsultReportActivityTest {

    @Test
    public void reportOfACallIsKept() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ConsultReport")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            // The module starts the report screen; s9 and c3 are checked in the request body
            // below.
            KYConsultModule.INSTANCE.toConsultReportActivity(true, "o1", "s9", "c3", "2001", "2002");
            // follow returns the activity the module started, once it is shown.
            Activity activity = run.follow(ConsultReportActivity.class);
            ViewGroup reasons = activity.findViewById(R.id.flowLayout);
            reasons.getChildAt(1).findViewById(R.id.text).performClick();
            ((EditText) activity.findViewById(R.id.editContent)).setText("the counsellor was rude to me");
            // A shot of the filled-in form is saved before it is sent.
            run.shoot(activity, "ConsultReportActivity-written");
            activity.findViewById(R.id.submit).performClick();
            // Finishing is awaited, since the page closes only after the report is answered.
            StandInRun.runUntil(activity::isFinishing);
            // The body of the last logged report POST, used both as the check and as its failure
            // message.
            String sent = run.server.lastLogged("POST /counselling/counsellingUserReport");
            // The body must carry s9, c3, reportType 2 and the written text.
            assertTrue(sent, sent.contains("s9") && sent.contains("c3") && sent.contains("\"reportType\":2") && sent.contains("rude"));
            assertTrue("the report was taken and the page closed", activity.isFinishing());
        }
    }
}
