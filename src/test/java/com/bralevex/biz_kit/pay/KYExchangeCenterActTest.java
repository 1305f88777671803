// On the stand-in: the exchange centre (wallet → 兑换) asks for the user's moon coins with the login's token, so
// a coupon the coins don't reach is refused with the recharge prompt, and one they reach is confirmed against the balance
// in coins and exchanged, after which the app reads the user's coupons (consult-max-dot, a list) without a crash.
package com.bralevex.biz_kit.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;

import com.bralevex.biz_kit.R;
import com.dalnotra.kotlin.widget.dialog.common.KYCommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class KYExchangeCenterActTest {

    @Test
    public void aCouponBeyondTheUsersCoinsAsksForARecharge() throws Exception {
        try (StandInRun run = new StandInRun("jobs/KYExchangeCenterAct")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            // A new user has no coins yet; the first coupon costs 500.
            run.logIn("13900000031");
            StandInRun.failOnCrash();
            KYExchangeCenterAct centre = (KYExchangeCenterAct) run.show(
                    new Intent(RuntimeEnvironment.getApplication(), KYExchangeCenterAct.class));
            // The list fills asynchronously from the server, so the test waits for at least one
            // item before reading row 0.
            StandInRun.runUntil(() -> centre.recyclerAdapter.getItemCount() > 0);
            run.shoot(centre, "KYExchangeCenterAct-listed");
            // Row 0 is the first coupon, and its exchange button must show its label before it is
            // clicked.
            View exchange = centre.databinding.mRecyclerView.getChildAt(0).findViewById(R.id.tvExchangeBtn);
            assertTrue(Shots.shows(exchange, "立即兑换"));
            // The coin balance must already have been requested, so the prompt after the click
            // follows from a fetched balance.
            assertNotNull(run.server.lastLogged("GET /api/user/user/dot"));

            exchange.performClick();
            StandInRun.settle(5);
            KYCommonDialog prompt = null;
            // The loop keeps the last KYCommonDialog among the activity's fragments. Null
            // afterwards means no prompt was shown.
            for (Fragment f : centre.getFragmentManager().getFragments()) {
                if (f instanceof KYCommonDialog) prompt = (KYCommonDialog) f;
            }
            assertNotNull("no prompt", prompt);
            assertTrue(Shots.shows(prompt.getDialog().getWindow().getDecorView(), "当前月亮币余额不足"));
            Shots.save(prompt.getDialog(), "KYExchangeCenterActTest");
        }
    }

    @Test
    public void aCouponTheCoinsReachIsExchanged() throws Exception {
        try (StandInRun run = new StandInRun("jobs/KYExchangeCenterAct")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            // River Stone holds 33 moon coins; the first coupon costs 5.
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            KYExchangeCenterAct centre = (KYExchangeCenterAct) run.show(
                    new Intent(RuntimeEnvironment.getApplication(), KYExchangeCenterAct.class));
            // Both the list and the balance request must be done, and the settle lets the balance
            // answer be applied, so the click is judged against the coins held.
            StandInRun.runUntil(() -> centre.recyclerAdapter.getItemCount() > 0 && run.server.lastLogged("GET /api/user/user/dot") != null);
            StandInRun.settle(3);
            centre.databinding.mRecyclerView.getChildAt(0).findViewById(R.id.tvExchangeBtn).performClick();
            StandInRun.settle(5);
            KYCommonDialog confirm = null;
            for (Fragment f : centre.getFragmentManager().getFragments()) {
                if (f instanceof KYCommonDialog) confirm = (KYCommonDialog) f;
            }
            assertNotNull("no confirmation", confirm);
            // The subtitle prints the balance as a decimal, so 33 coins read "33.0" after the
            // label and its spacing.
            assertEquals("the balance in coins", "月亮币余额：  33.0",
                    ((TextView) confirm.getDialog().findViewById(com.dalnotra.kotlin.R.id.iosDoubleButtonSubtitle)).getText().toString());
            // The right button of the two-button dialog confirms. The exchange is then posted, and
            // the user's coupons are read afterwards.
            confirm.getDialog().findViewById(com.dalnotra.kotlin.R.id.iosDoubleButtonRight).performClick();
            StandInRun.runUntil(() -> run.server.lastLogged("GET /api/sku/user-coupon/consult-max-dot") != null);
            // The whole server log is the failure message, so a missing request shows what was
            // sent instead.
            assertNotNull(run.server.log.toString(), run.server.lastLogged("POST /api/sku/user/coupon-exchange"));
            assertNotNull(run.server.log.toString(), run.server.lastLogged("GET /api/sku/user-coupon/consult-max-dot"));
            // The coupon list answer is handled here while the run is still open, so a crash while
            // reading it fails the test.
            StandInRun.settle(10);
        }
    }
}
