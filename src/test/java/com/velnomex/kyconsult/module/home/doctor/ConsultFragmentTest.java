// Job 85 on the stand-in: a counsellor's CONSULT tab is their workbench (ConsultFragment, counselling/doctorSimpleInfo):
// it shows their name and service status, and a status set in the status dialog (doctor/updateStatus) is kept and read back.
package com.velnomex.kyconsult.module.home.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.module.chat.view.DoctorStatusDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class ConsultFragmentTest {

    @Test
    public void theWorkbenchShowsAndKeepsTheStatus() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ConsultWorkbench")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000002");
            StandInRun.failOnCrash();
            HomeActivity home = (HomeActivity) run.show(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
            StandInRun.settle(10);
            ViewGroup tabs = home.findViewById(cc.velnomex.kymeditation.R.id.custom_tab_container);
            tabs.getChildAt(1).findViewById(cc.velnomex.kymeditation.R.id.ll).performClick();
            StandInRun.runUntil(() -> workbench(home) != null && status(home).equals("可服务"));
            ConsultFragment bench = workbench(home);
            assertNotNull("a counsellor's CONSULT tab is the workbench", bench);
            assertEquals("可服务", status(home));
            assertEquals("Maple Light", ((TextView) bench.requireView().findViewById(R.id.tvNickName)).getText().toString());
            run.shoot(home, "ConsultFragment");

            // Service off in the status dialog: the counsellor rests, and the workbench reads it back.
            bench.requireView().findViewById(R.id.layoutStatusRefresh).performClick();
            StandInRun.settle(5);
            DoctorStatusDialog dialog = null;
            for (Fragment f : bench.getChildFragmentManager().getFragments()) {
                if (f instanceof DoctorStatusDialog) dialog = (DoctorStatusDialog) f;
            }
            assertNotNull("the status dialog opened", dialog);
            dialog.requireView().findViewById(R.id.ivSettingChat).performClick();
            dialog.requireView().findViewById(R.id.tvOk).performClick();
            StandInRun.runUntil(() -> status(home).equals("休息中"));
            assertEquals("休息中", status(home));
            run.shoot(home, "ConsultFragment-resting");
        }
    }

    private static ConsultFragment workbench(HomeActivity home) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (!tab.isAdded()) continue;
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof ConsultFragment && f.getView() != null) return (ConsultFragment) f;
            }
        }
        return null;
    }

    private static String status(HomeActivity home) {
        ConsultFragment bench = workbench(home);
        if (bench == null) return "";
        View status = bench.requireView().findViewById(R.id.tvStatus);
        return status == null ? "" : ((TextView) status).getText().toString();
    }
}
