// Job 85: a counsellor's auto-reply on the stand-in: the one kept shows, an edited one is saved and shows next time.
package com.velnomex.kyconsult.module.home.doctor.setting;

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
public class KYConsultDoctorAutoReplySettingActivityTest {

    @Test
    public void theAutoReplyIsKeptAndReadBack() throws Exception {
        try (StandInRun run = new StandInRun("jobs/AutoReply")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000002");
            StandInRun.failOnCrash();
            Intent open = new Intent(RuntimeEnvironment.getApplication(), KYConsultDoctorAutoReplySettingActivity.class);
            Activity setting = run.show(open);
            TextView first = setting.findViewById(R.id.tv1);
            StandInRun.runUntil(() -> first.getText().length() > 0);
            assertEquals("Hello, I am here. Tell me what brings you today.", first.getText().toString());

            first.setText("Good evening, I read every word. Take your time.");
            ((TextView) setting.findViewById(R.id.tv2)).setText("I am seeing someone now and will answer within the hour.");
            setting.findViewById(R.id.tvSave).performClick();
            StandInRun.runUntil(setting::isFinishing);
            assertTrue("saved and closed", setting.isFinishing());
            run.back();

            Activity again = run.show(open);
            TextView rest = again.findViewById(R.id.tv2);
            StandInRun.runUntil(() -> rest.getText().length() > 0);
            run.shoot(again, "KYConsultDoctorAutoReplySettingActivity-kept");
            assertEquals("Good evening, I read every word. Take your time.", ((TextView) again.findViewById(R.id.tv1)).getText().toString());
            assertEquals("I am seeing someone now and will answer within the hour.", rest.getText().toString());
        }
    }
}
