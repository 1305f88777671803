// On the stand-in: a test the user holds and has begun offers 继续测试 on its detail screen (the
// detail carries the user's order: last_pay_order_id, start and finish) and one he finished its reports, a test paid from its page by WeChat hands
// WeChat the order's payment and stays to buy (立即购买, with no activity's offer while none runs), one bought with
// moon coins opens its questions under the user's new exam order, and a feeling written after a test shows, with its
// text, in that test's feelings.
package cc.velnomex.kymeditation.business.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.profile.MyExamActivityTest;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.CommunityCommentAct;

import com.bralevex.biz_kit.pay.KYPsychoPayDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class ExamOnStandInTest {

    @Test
    public void aHeldTestBegunOffersToContinue() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ExamOnStandIn")) {
            // A login may open Home, which binds the services Robolectric doesn't create.
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            // The stand-in's user holds "What colour is your mood?" (802), begun and not finished.
            Activity detail = run.show(new Intent(RuntimeEnvironment.getApplication(), ExamDetailActivity.class).putExtra("exam_id", "802"));
            TextView next = detail.findViewById(R.id.tvNext);
            StandInRun.runUntil(() -> next.getText().length() > 0);
            assertEquals("继续测试", next.getText().toString());
            run.shoot(detail, "ExamDetailActivity-held");

            // "How well do you sleep?" (801), which he finished twice, offers 查看报告 with both reports.
            Activity finished = run.show(new Intent(RuntimeEnvironment.getApplication(), ExamDetailActivity.class).putExtra("exam_id", "801"));
            TextView again = finished.findViewById(R.id.tvNext);
            StandInRun.runUntil(() -> again.getText().length() > 0);
            View report = finished.findViewById(R.id.layoutReport);
            assertEquals(View.VISIBLE, report.getVisibility());
            assertEquals("2", ((TextView) finished.findViewById(R.id.tvReport)).getText().toString());
            report.performClick();
            assertEquals(2, MyExamActivityTest.reportList((FragmentActivity) finished).getAdapter().getItemCount());
        }
    }

    /** The pay dialog of "What colour is your mood?" (802), bought from its page, once it shows its price of 3. */
    private static KYPsychoPayDialog payDialog(StandInRun run) throws Exception {
        Activity detail = run.show(new Intent(RuntimeEnvironment.getApplication(), ExamDetailActivity.class).putExtra("exam_id", "802"));
        TextView buy = detail.findViewById(R.id.tvNext);
        StandInRun.runUntil(() -> "立即购买".contentEquals(buy.getText()) && run.server.log.toString().contains("order/activity/effective"));
        StandInRun.settle(5);
        assertEquals("立即购买", buy.getText().toString());
        assertEquals(View.VISIBLE, buy.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.llNextAct).getVisibility());
        buy.performClick();
        KYPsychoPayDialog[] pay = new KYPsychoPayDialog[1];
        StandInRun.runUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof KYPsychoPayDialog && d.isShowing()) pay[0] = (KYPsychoPayDialog) d;
            return pay[0] != null && "￥3".contentEquals(pay[0].getDatabing().payView.databing.tvPayPrice.getText());
        });
        assertNotNull(run.server.log.toString(), pay[0]);
        assertEquals("￥3", pay[0].getDatabing().payView.databing.tvPayPrice.getText().toString());
        return pay[0];
    }

    @Test
    public void aTestPaidByWeChatStaysUnboughtAndOneBoughtWithCoinsOpensItsQuestions() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ExamOnStandIn")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            StandInRun.failOnCrash();
            StandInRun.installWeChat();
            // Quiet Harbor holds 5 moon coins and not "What colour is your mood?" (802), which costs 3.
            run.logIn("13900000003");
            KYPsychoPayDialog wechat = payDialog(run);
            wechat.getDatabing().payView.databing.layoutWechatPay.performClick();
            wechat.getDatabing().payView.databing.tvPayBtn.performClick();
            // WeChat is handed the payment of the order, its prepay id, and WeChat Pay leaves it unpaid.
            Intent toWeChat = null;
            for (int i = 0; i < 100 && toWeChat == null; i++) {
                StandInRun.settle(1);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) toWeChat = next;
            }
            assertNotNull(run.server.log.toString(), toWeChat);
            PayReq req = new PayReq();
            req.fromBundle(toWeChat.getExtras());
            String unpaid = run.server.lastLogged("POST /api/order/order/pay").replaceAll(".*\"order_id\":\"?(\\d+).*", "$1");
            assertEquals(unpaid, req.prepayId);

            // The test is still to buy; moon coins pay for it, and it opens its questions under the user's new exam order.
            KYPsychoPayDialog pay = payDialog(run);
            pay.getDatabing().payView.databing.layoutPayMethodMoon.performClick();
            StandInRun.runUntil(() -> "5".contentEquals(pay.getDatabing().payView.databing.tvUserMoonCoin.getText()));
            Shots.save(pay, "ExamOnStandInTest-pay");
            pay.getDatabing().payView.databing.tvPayBtn.performClick();
            WebViewAct questions = run.follow(WebViewAct.class);
            String paid = run.server.lastLogged("POST /api/order/order/pay");
            assertNotNull(run.server.log.toString(), paid);
            String order = paid.replaceAll(".*\"order_id\":\"?(\\d+).*", "$1");
            assertNotEquals(unpaid, order);
            assertTrue(questions.getIntent().getStringExtra(Params.URL), questions.getIntent().getStringExtra(Params.URL).endsWith("orderId=" + order));
            assertNotNull(run.server.lastLogged("GET /api/universal/exam_api/order/" + order + "/apppay"));
        }
    }

    @Test
    public void aFeelingSavedShowsItsText() throws Exception {
        try (StandInRun run = new StandInRun("jobs/ExamOnStandIn")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000044");
            Activity write = run.show(new Intent(RuntimeEnvironment.getApplication(), CommunityCommentAct.class)
                    .putExtra("id", "801").putExtra(Params.ORDER_ID, "8301").putExtra("name", "How well do you sleep?"));
            ((EditText) write.findViewById(R.id.et)).setText("Calmer nights than I thought.");
            write.findViewById(R.id.btnOK).performClick();
            StandInRun.runUntil(write::isFinishing);
            assertTrue("the feeling was not saved", write.isFinishing());
            run.back();

            Activity detail = run.show(new Intent(RuntimeEnvironment.getApplication(), ExamDetailActivity.class).putExtra("exam_id", "801"));
            RecyclerView feelings = detail.findViewById(R.id.rvComment);
            StandInRun.runUntil(() -> feelings.getAdapter() != null && feelings.getAdapter().getItemCount() == 3);
            feelings.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            feelings.layout(0, 0, 1080, 1920);
            assertTrue("the feeling's text is not shown", Shots.shows(feelings, "Calmer nights than I thought."));
        }
    }
}
