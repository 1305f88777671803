// On the stand-in: the cashier of a text talk shows the user's best coupon, takes it off the price and
// lists their coupons; Alipay is handed the order's order string and leaves it unpaid, which keeps the coupon, and
// moon coins then pay the reduced price while the balance covers it (the cashier closes paid); the coupon is then
// used, and once the balance doesn't cover the talk, the payment is refused (MONEY_NOT_ENOUGH) and the cashier closes
// unpaid. Maple Light's chat stays on the free messages, its order button showing, while the order is unpaid, opens
// in service once it is paid, and 结束服务 ends that service (counselling/service/close), its order button back.
package cc.velnomex.pay.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;

import com.alipay.sdk.interior.Log;
import com.bralevex.biz_kit.pay.coupon.KYCounponDialog;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.module.chat.activity.ConsultChatActivity;
import com.velnomex.kyconsult.module.chat.activity.ConsultChatActivityTest;
import com.velnomex.kyconsult.module.order.CreateConsultOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class CashierCoinsTest {
    /** The order page of Maple Light's text talk, its rules confirmed: the cashier it opens, coins picked. */
    private static CashierActivity cashier(StandInRun run) throws Exception {
        CreateConsultOrderActivity order = (CreateConsultOrderActivity) run.show(new Intent(RuntimeEnvironment.getApplication(),
                CreateConsultOrderActivity.class).putExtra("USER_ALIAS_ID", "2002"));
        StandInRun.runUntil(() -> ((ViewGroup) order.findViewById(R.id.flowLayoutProduct)).getChildCount() > 0);
        order.findViewById(R.id.submitOrder).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertNotNull(run.server.log.toString(), rules);
        rules.findViewById(R.id.confirm).performClick();
        CashierActivity cashier = run.follow(CashierActivity.class);
        cashier.binding.payView.databing.layoutPayMethodMoon.performClick();
        cashier.binding.payView.databing.ivTermSwitch.setSelected(true);
        return cashier;
    }

    /** Maple Light's chat, shown once its chat info is in. */
    private static ConsultChatActivity chat(StandInRun run) throws Exception {
        int asked = run.server.log.toString().split("/counselling/chatInfo").length;
        ConsultChatActivity chat = (ConsultChatActivity) run.show(new Intent(RuntimeEnvironment.getApplication(), ConsultChatActivity.class)
                .putExtra("ANOTHER_ALIAS_ID", "2002"));
        StandInRun.runUntil(() -> run.server.log.toString().split("/counselling/chatInfo").length > asked);
        StandInRun.settle(10);
        return chat;
    }

    /** The text of the last toast shown, or null. */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.kotlin.net.R.id.textview)).getText().toString();
    }

    @Test
    public void coinsPayWhileTheBalanceCoversTheTalkThenAreRefused() throws Exception {
        try (StandInRun run = new StandInRun("jobs/CashierCoins")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            StandInRun.failOnCrash();
            run.logIn("13900000001");
            CashierActivity first = cashier(run);
            StandInRun.runUntil(() -> first.binding.payView.databing.tvCounponInfo.getText().toString().startsWith("减"));
            assertEquals("减 ¥5.00", first.binding.payView.databing.tvCounponInfo.getText().toString());
            StandInRun.runUntil(() -> "¥25.00".contentEquals(first.binding.payView.databing.tvPayPrice.getText()));
            assertEquals("¥25.00", first.binding.payView.databing.tvPayPrice.getText().toString());
            assertEquals("33", first.binding.payView.databing.tvUserMoonCoin.getText().toString());
            run.shoot(first, "coupon");
            // The coupon row lists the user's coupons: the text-talk one usable, the used call one not.
            first.binding.payView.databing.layoutDiscount.performClick();
            KYCounponDialog coupons = run.follow(KYCounponDialog.class);
            StandInRun.runUntil(() -> "不可用 1".contentEquals(coupons.databinding.tab2.getText()));
            assertEquals("可用 1", coupons.databinding.tab1.getText().toString());
            assertEquals("不可用 1", coupons.databinding.tab2.getText().toString());
            coupons.finish();
            run.back();
            // Paid by Alipay, the talk's order is handed to Alipay as its order string; Alipay answers unpaid (here it
            // reaches no server) and the cashier stays open.
            List<String> alipay = new CopyOnWriteArrayList<>();
            Log.setupLogCallback(alipay::add);
            try {
                first.binding.payView.databing.layoutAliPay.performClick();
                first.binding.payView.databing.tvPayBtn.performClick();
                StandInRun.runUntil(() -> alipay.stream().anyMatch(l -> l.contains("pay prepared:")));
            } finally {
                Log.setupLogCallback(null);
            }
            String order = run.server.lastLogged("POST /payment/create").replaceAll(".*\"orderId\":\"?(\\w+).*", "$1");
            String handed = alipay.stream().filter(l -> l.contains("pay prepared:")).findFirst().orElse(run.server.log.toString());
            assertTrue(handed, handed.contains("method=alipay.trade.app.pay")
                    && handed.contains(URLEncoder.encode("\"out_trade_no\":\"" + order + "\"", StandardCharsets.UTF_8)));
            StandInRun.runUntil(() -> "支付失败".equals(toast()));
            assertEquals("支付失败", toast());
            assertFalse(first.isFinishing());
            ConsultChatActivity unpaid = chat(run);
            assertTrue("an unpaid order leaves the chat's order button", unpaid.findViewById(R.id.tvOrderBtn).isShown());
            unpaid.finish();
            run.back();
            // The unpaid order keeps its coupon: paid again by moon coins, the talk still costs ¥25.
            int calculated = run.server.log.toString().split("/order/calculate").length;
            first.binding.payView.databing.layoutPayMethodMoon.performClick();
            StandInRun.runUntil(() -> run.server.log.toString().split("/order/calculate").length > calculated);
            StandInRun.settle(10);
            assertEquals("减 ¥5.00", first.binding.payView.databing.tvCounponInfo.getText().toString());
            assertEquals("¥25.00", first.binding.payView.databing.tvPayPrice.getText().toString());
            first.binding.payView.databing.tvPayBtn.performClick();
            StandInRun.runUntil(first::isFinishing);
            assertTrue(run.server.log.toString(), first.isFinishing());
            assertNotNull(run.server.lastLogged("GET /counselling/doctor/orderDetail"));
            run.back();
            ConsultChatActivity paid = chat(run);
            run.shoot(paid, "ConsultChatActivity-paid");
            assertTrue("the paid talk opens in service", paid.findViewById(R.id.layoutService).isShown());
            assertFalse(paid.findViewById(R.id.tvOrderBtn).isShown());
            assertEquals("点击输入与聊愈师交流", String.valueOf(((EditText) paid.findViewById(R.id.widgetRecordInput)).getHint()));
            // 结束服务 ends the talk: told over IM, the chat drops its countdown and shows the order button again, also
            // when opened again.
            ConsultChatActivityTest.closeService(paid);
            StandInRun.runUntil(() -> paid.findViewById(R.id.tvOrderBtn).isShown());
            assertFalse(paid.findViewById(R.id.layoutService).isShown());
            assertTrue(paid.findViewById(R.id.tvOrderBtn).isShown());
            paid.finish();
            run.back();
            ConsultChatActivity closed = chat(run);
            assertFalse(closed.findViewById(R.id.layoutService).isShown());
            assertTrue(closed.findViewById(R.id.tvOrderBtn).isShown());
            closed.finish();
            run.back();

            // ¥25 paid, eight coins are left and the coupon is used: the same talk costs ¥30, which is refused, and the
            // cashier closes without paying.
            CashierActivity second = cashier(run);
            StandInRun.runUntil(() -> "8".contentEquals(second.binding.payView.databing.tvUserMoonCoin.getText())
                    && "¥30.00".contentEquals(second.binding.payView.databing.tvPayPrice.getText()));
            assertEquals("8", second.binding.payView.databing.tvUserMoonCoin.getText().toString());
            assertEquals("暂无可用优惠券", second.binding.payView.databing.tvCounponInfo.getText().toString());
            int details = run.server.log.toString().split("orderDetail").length;
            second.binding.payView.databing.tvPayBtn.performClick();
            StandInRun.runUntil(second::isFinishing);
            assertTrue(second.isFinishing());
            assertEquals(details, run.server.log.toString().split("orderDetail").length);
        }
    }
}
