// On the stand-in: the wallet shows the balance and the coin products; a WeChat top-up creates the order and
// hands its WeChat payment (built from the order) to the WeChat SDK, then checks the order, which WeChat Pay leaves
// unpaid, so the balance stays as it was; a payment WeChat reports failed ends the checks and the loading dialog.
package cc.velnomex.kymeditation.fennotra.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.enmus.DialogStatus;
import cc.velnomex.pay.WXPayEntryActivity;
import cc.velnomex.pay.utils.PayUtils;

import com.kotlin.ui.widget.common.number.KYNumberView;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class RechargeActTest {

    @Test
    public void walletListsProductsAndAWeChatTopUpReachesWeChatAndStaysUnpaid() throws Exception {
        // The run is opened in try-with-resources, so it is closed when the test ends, whether it
        // passes or fails.
        try (StandInRun run = new StandInRun("jobs/RechargeAct")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            StandInRun.failOnCrash();
            run.logIn("13900132001");
            RechargeAct act = (RechargeAct) run.show(new Intent(RuntimeEnvironment.getApplication(), RechargeAct.class));
            RecyclerView rv = act.findViewById(R.id.recyclerView);
            KYNumberView balance = act.findViewById(R.id.numberViewMoonCoin);
            // The wait ends on both loads together: the two products listed and some balance text
            // shown. The asserts below then fix the exact values, 2 items and a balance of "0".
            StandInRun.runUntil(() -> rv.getAdapter().getItemCount() == 2 && !balance.getNumValue().isEmpty());
            assertEquals(2, rv.getAdapter().getItemCount());
            assertEquals("0", balance.getNumValue());

            // A RecyclerView creates its row views only during layout, so without this measure and
            // layout getChildAt(0) below would find no row.
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 1920);
            // Chooses the first product before paying, so the WeChat click below has a product to
            // order.
            rv.getChildAt(0).findViewById(R.id.ll).performClick();
            // The API object is kept from before the click, so the assert below can tell that
            // paying put a different one in place.
            Object wechatBefore = PayUtils.INSTANCE.getWxApi();
            act.findViewById(R.id.tvWX).performClick();
            // Waiting for the first order check also means the order was created, since the check
            // only follows the create call; the create body is read only after this wait.
            StandInRun.runUntil(() -> run.server.lastLogged("GET /order/user/getInfo") != null);
            String order = run.server.lastLogged("POST /order/create");
            assertNotNull(run.server.log.toString(), order);
            assertTrue(order, order.contains("1911"));
            // The payment's parameters reached the WeChat SDK, and the order it pays is checked: still unpaid.
            assertNotSame(wechatBefore, PayUtils.INSTANCE.getWxApi());
            assertNotNull(PayUtils.INSTANCE.getWxApi());
            // Time is let run on so the order is checked again; the assert below needs at least
            // two getInfo calls, so a single check would fail it.
            StandInRun.settle(35);
            assertTrue(run.server.log.toString(), run.server.log.stream().filter(l -> l.startsWith("GET /order/user/getInfo")).count() >= 2);
            assertEquals("0", balance.getNumValue());
            run.shoot(act, "unpaid");
        }
    }

    @Test
    public void aFailedWeChatPaymentStopsCheckingTheOrderAndFreesTheScreen() throws Exception {
        try (StandInRun run = new StandInRun("jobs/RechargeActFailed")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            StandInRun.failOnCrash();
            run.logIn("13900132002");
            RechargeAct act = (RechargeAct) run.show(new Intent(RuntimeEnvironment.getApplication(), RechargeAct.class));
            RecyclerView rv = act.findViewById(R.id.recyclerView);
            // Only the two products are waited for here; this test does not check the balance.
            StandInRun.runUntil(() -> rv.getAdapter().getItemCount() == 2);
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 1920);
            rv.getChildAt(0).findViewById(R.id.ll).performClick();
            act.findViewById(R.id.tvWX).performClick();
            StandInRun.runUntil(() -> run.server.lastLogged("GET /order/user/getInfo") != null);
            // The loading dialog is expected to be showing while the order is still being checked,
            // before WeChat answers.
            StandInRun.settle(5);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // WeChat answers that the payment failed (its error code -1).
            PayResp failed = new PayResp();
            failed.errCode = -1;
            // The entry activity is only created (get() without setup), enough to call onResp
            // directly with the failed answer.
            Robolectric.buildActivity(WXPayEntryActivity.class).get().onResp(failed);
            // The checks made so far are counted right after the failure. After a long settle (70,
            // against 35 in the paying test), the count must be the same, which shows that
            // checking stopped.
            long checks = run.server.log.stream().filter(l -> l.startsWith("GET /order/user/getInfo")).count();
            StandInRun.settle(70);
            assertEquals(run.server.log.toString(), checks, run.server.log.stream().filter(l -> l.startsWith("GET /order/user/getInfo")).count());
            // The loading dialog the payment left open must now be closed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void aTopUpsDialogStatusIsFoundByItsKey() {
        // Key 0 maps to RECHARGE_SUCCESS.
        assertEquals(DialogStatus.RECHARGE_SUCCESS, DialogStatus.getValueByKey(0));
    }
}
