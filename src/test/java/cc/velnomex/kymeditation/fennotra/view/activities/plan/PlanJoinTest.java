// On the stand-in: a new user joins a free plan (its order is paid when made), 继续练习 opens the task
// the user's plan is at, and the task done is checked in under its title and celebrated; each task finished moves the
// plan on to the next, the last finishes it, and the calendar's day lists each task's check-in card and the plan's
// certificate; a task's check-in card reads when it was made, the minutes of that day's tasks and of the plan's, and
// the plan's check-ins. A plan's history reads each check-in on its day (River Stone's of 12-14), 最近 the newest
// first and 最早 the earliest.
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.mvp.ui.activity.plan.PlanHistoryActivity;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.webview.JSBridge;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class PlanJoinTest {
    private static Intent plan(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), PlanDetailAct.class).putExtra("id", id).putExtra("title", "");
    }

    /** The texts of that view in the list's rows, in order. */
    private static List<String> shown(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView v = list.getChildAt(i).findViewById(id);
            if (v != null) texts.add(v.getText().toString());
        }
        return texts;
    }

    /** A call of the practice page's script through the app's bridge (BridgeWebView's KYBridgeNative). */
    private static void pageCalls(WebViewAct page, String handler, JSONObject data) throws Exception {
        Object bridge = shadowOf((WebView) page.findViewById(R.id.wv)).getJavascriptInterface("KYBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(bridge, new JSONObject().put("handlerName", handler).put("data", data.toString()).toString());
    }

    @Test
    public void newUserJoinsAFreePlanPractisesEachTaskInTurnAndTheDayListsThem() throws Exception {
        try (StandInRun run = new StandInRun("jobs/PlanJoin")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            StandInRun.failOnCrash();
            run.logIn("13900000061");
            PlanDetailAct detail = (PlanDetailAct) run.show(plan("701"));
            TextView next = detail.findViewById(R.id.tvNext);
            StandInRun.runUntil(() -> "免费获取".contentEquals(next.getText()) || "立即解锁".contentEquals(next.getText()));
            next.performClick();
            StandInRun.runUntil(() -> run.server.lastLogged("POST /api/universal/order/order/pay") != null && "开始练习".contentEquals(next.getText()));
            assertEquals(run.server.log.toString(), "开始练习", next.getText().toString());
            run.shoot(detail, "joined");
            detail.finish();
            run.back();

            // Back on the plan: the user's plan is at its first task, which 继续练习 opens.
            detail = (PlanDetailAct) run.show(plan("701"));
            TextView again = detail.findViewById(R.id.tvNext);
            StandInRun.runUntil(() -> "继续练习".contentEquals(again.getText()));
            assertEquals("继续练习", again.getText().toString());
            again.performClick();
            WebViewAct practice = run.follow(WebViewAct.class);
            String paid = run.server.lastLogged("POST /api/universal/order/order/pay");
            assertNotNull(paid);
            assertEquals("practice?order_id=" + paid.replaceAll(".*\"order_id\":\"?(\\d+).*", "$1") + "&index=0&type=1",
                    practice.getIntent().getStringExtra(Params.URL));

            // The practice page tells the app its task is done: it is checked in (the card names the plan's
            // kind and the task), and 完成 celebrates it under the plan's title.
            new JSBridge(null, practice).planFinish();
            PlanCheckInAct checkIn = run.follow(PlanCheckInAct.class);
            assertEquals("Evening practice ｜Put the phone away", ((TextView) checkIn.findViewById(R.id.tvPlanSub)).getText().toString());
            checkIn.findViewById(R.id.tvFinish).performClick();
            Dialog celebrate = ShadowDialog.getLatestDialog();
            assertEquals("Seven calm evenings", ((TextView) celebrate.findViewById(R.id.tvTitle)).getText().toString());
            celebrate.findViewById(R.id.tvFinish).performClick();
            practice.finish();
            run.back();

            // The plan moves on: the task done counts (1/3) and 继续练习 opens the next one; after the last the plan is
            // finished. The last practice page opens the plan's celebration page (/plan/celebrate) with its data.
            for (int index = 1; index <= 3; index++) {
                detail.finish();
                run.back();
                detail = (PlanDetailAct) run.show(plan("701"));
                TextView button = detail.findViewById(R.id.tvNext);
                String label = index < 3 ? "继续练习" : "重新练习";
                StandInRun.runUntil(() -> label.contentEquals(button.getText()));
                assertEquals(label, button.getText().toString());
                StandInRun.settle(2);
                assertTrue(Shots.shows(detail.findViewById(R.id.progressView), index + "/3"));
                if (index == 3) break;
                button.performClick();
                practice = run.follow(WebViewAct.class);
                assertTrue(practice.getIntent().getStringExtra(Params.URL), practice.getIntent().getStringExtra(Params.URL).contains("&index=" + index + "&"));
                new JSBridge(null, practice).planFinish();
                run.follow(PlanCheckInAct.class).finish();
                if (index == 2) {
                    pageCalls(practice, "pushRouter", new JSONObject().put("name", "/plan/celebrate").put("data",
                            new JSONObject().put("title", "Seven calm evenings").put("index", 2).put("sub_plan_title", "Three good things")));
                    PlanCheckInAchieveAct achieved = run.follow(PlanCheckInAchieveAct.class);
                    assertEquals("Day3 ｜Three good things", ((TextView) achieved.findViewById(R.id.tvPlanSub)).getText().toString());
                    run.shoot(achieved, "celebrated");
                    achieved.finish();
                }
                practice.finish();
                run.back();
            }

            // The calendar's day lists the plan once, with each task's check-in card by its day and title, and the certificate.
            PlanCalendarAct calendar = (PlanCalendarAct) run.show(new Intent(RuntimeEnvironment.getApplication(), PlanCalendarAct.class));
            RecyclerView day = calendar.findViewById(R.id.rv);
            StandInRun.runUntil(() -> day.getAdapter() != null && day.getAdapter().getItemCount() >= 5);
            day.measure(1080, 1920);
            day.layout(0, 0, 1080, 1920);
            assertEquals(List.of("Seven calm evenings"), shown(day, R.id.tv));
            assertEquals(List.of("Day1・Put the phone away", "Day2・A warm drink", "Day3・Three good things", "完成「Seven calm evenings」"),
                    shown(day, R.id.tvTitle));
            assertEquals(List.of("打卡", "打卡", "打卡", "证书"), shown(day, R.id.tvSub));
            run.shoot(calendar, "day");
        }
    }

    @Test
    public void aCheckInCardShowsWhenItWasMadeTheMinutesOfTheDayAndOfThePlanAndTheCount() throws Exception {
        try (StandInRun run = new StandInRun("jobs/PlanCard")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            StandInRun.failOnCrash();
            run.logIn("13939300001");
            PlanDetailAct detail = (PlanDetailAct) run.show(plan("701"));
            TextView next = detail.findViewById(R.id.tvNext);
            StandInRun.runUntil(() -> "免费获取".contentEquals(next.getText()) || "立即解锁".contentEquals(next.getText()));
            next.performClick();
            StandInRun.runUntil(() -> "开始练习".contentEquals(next.getText()));

            // Today the first two tasks are done, five and three minutes long.
            long before = System.currentTimeMillis();
            for (int index = 0; index < 2; index++) {
                detail.finish();
                run.back();
                detail = (PlanDetailAct) run.show(plan("701"));
                TextView button = detail.findViewById(R.id.tvNext);
                StandInRun.runUntil(() -> "继续练习".contentEquals(button.getText()));
                button.performClick();
                WebViewAct practice = run.follow(WebViewAct.class);
                new JSBridge(null, practice).planFinish();
                run.follow(PlanCheckInAct.class).finish();
                practice.finish();
                run.back();
            }
            long after = System.currentTimeMillis();

            // The calendar's second 打卡 row opens its card: made just now, 8 minutes that day and on the plan, and 2
            // check-ins.
            PlanCalendarAct calendar = (PlanCalendarAct) run.show(new Intent(RuntimeEnvironment.getApplication(), PlanCalendarAct.class));
            RecyclerView day = calendar.findViewById(R.id.rv);
            StandInRun.runUntil(() -> day.getAdapter() != null && day.getAdapter().getItemCount() >= 3);
            day.measure(1080, 1920);
            day.layout(0, 0, 1080, 1920);
            for (int i = 0; i < day.getChildCount(); i++) {
                TextView title = day.getChildAt(i).findViewById(R.id.tvTitle);
                if (title != null && "Day2・A warm drink".contentEquals(title.getText())) {
                    day.getChildAt(i).findViewById(R.id.ll).performClick();
                }
            }
            CardAct card = run.follow(CardAct.class);
            String date = ((TextView) card.findViewById(R.id.cardDate)).getText().toString();
            long made = new SimpleDateFormat("yyyy.MM.dd HH:mm").parse(date).getTime();
            assertTrue(date, made > before - 60_000 && made <= after);
            assertEquals("8", ((TextView) card.findViewById(R.id.tvCount1)).getText().toString());
            assertEquals("8", ((TextView) card.findViewById(R.id.tvCount2)).getText().toString());
            assertEquals("2", ((TextView) card.findViewById(R.id.tvCount3)).getText().toString());
            run.shoot(card, "card");
        }
    }

    /** The days the history's headings show, all its rows laid out. */
    private static List<String> days(RecyclerView rows) {
        rows.measure(1080, 9000);
        rows.layout(0, 0, 1080, 9000);
        return shown(rows, R.id.showtime);
    }

    @Test
    public void aPlansHistoryReadsEachCheckInOnItsDayTheNewestOrTheEarliestFirst() throws Exception {
        try (StandInRun run = new StandInRun("jobs/PlanHistory")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            // River Stone checks in his plan's next task today
            PlanDetailAct detail = (PlanDetailAct) run.show(plan("701"));
            TextView next = detail.findViewById(R.id.tvNext);
            StandInRun.runUntil(() -> "继续练习".contentEquals(next.getText()));
            next.performClick();
            WebViewAct practice = run.follow(WebViewAct.class);
            new JSBridge(null, practice).planFinish();
            run.follow(PlanCheckInAct.class).finish();
            practice.finish();
            run.back();
            PlanHistoryActivity history = (PlanHistoryActivity) run.show(new Intent(RuntimeEnvironment.getApplication(), PlanHistoryActivity.class)
                    .putExtra(PlanHistoryActivity.Companion.getKEY_HISTORY_ID(), "7101"));
            RecyclerView rows = history.findViewById(R.id.planRecordRecycler);
            StandInRun.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
            // 最近: today's check-in first, then River's earlier days, the newest first
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
            assertEquals(List.of(today, "2026-12-14", "2026-12-13", "2026-12-12"), days(rows));
            // each check-in made on its day: today's card, then 12-14's card and checklist
            List<String> made = shown(rows, R.id.cardDate);
            made.addAll(shown(rows, R.id.checklistTime));
            assertEquals(made.toString(), 3, made.size());
            assertTrue(made.get(0), made.get(0).startsWith(today.replace('-', '.') + " "));
            for (String date : made.subList(1, 3)) assertTrue(date, date.startsWith("2026.12.14 "));
            run.shoot(history, "history");

            // 最早: the earliest day first, today's check-in last
            history.findViewById(R.id.recentgroup).performClick();
            ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popRoot))
                    .getChildAt(1).performClick();
            StandInRun.runUntil(() -> "2026-12-12".equals(days(rows).get(0)));
            assertEquals(List.of("2026-12-12", "2026-12-13", "2026-12-14", today), days(rows));
        }
    }
}
