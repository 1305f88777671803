// On the stand-in: a tea party seat paid for is listed and its sign-up form goes out with the
// name and anonymous avatar 换一个 gave; the waitlist tab lists; a refund and a rating are kept and show in My tea parties;
// the waitlist comes back after a rotation.
package cc.velnomex.ky.mvp.ui.activity.teaparty.myteaparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartyRefundActivity;
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartySignUpSucActivity;
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeapartyConfirmActivity;
import cc.velnomex.ky.mvp.ui.activity.teaparty.pay.TeaPartyUtil;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.fennotra.view.activities.teaparty.TeaPartyEvaluateActivity;

/**
 * Each test opens a StandInRun on a named job and logs a user in. It shows a bare Activity, so
 * run.top() has a page to route from, then drives the app through KYRouter routes and clicks. The
 * fixed w360dp-h780dp qualifier and native graphics give the lists a real screen to lay out on and
 * give run.shoot pages to draw.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class MyTeapartyStandInTest {
    /**
     * Indexes into both the four tab ids in open and the four fragments of MyTeapartyActivity.
     * SIGNED = 1 picks R.id.tab2 and fragment 1, for example. Index 0, the first tab, is not used
     * by these tests.
     */
    private static final int SIGNED = 1, ENDED = 2, WAITLIST = 3;

    /** My tea parties from its route, on the tab at that index, once its list shows; the page stays open. */
    private static MyTeapartyListFragment open(StandInRun run, int tab) throws Exception {
        KYRouter.getInstance().onUniversityRouterJump(run.top().get(), "kycc://app.example/party/order");
        MyTeapartyActivity mine = run.follow(MyTeapartyActivity.class);
        // The tab index below reads from this list, so it must hold all four pages before a tab is
        // picked.
        StandInRun.runUntil(() -> mine.getMFragmentList().size() == 4);
        // the first pages' lists come in before another tab is chosen, as a person would wait for them
        StandInRun.settle(20);
        // Maps the tab index to its view id; an index outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException here.
        mine.findViewById(new int[]{R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4}[tab]).performClick();
        MyTeapartyListFragment page = (MyTeapartyListFragment) mine.getMFragmentList().get(tab);
        // The list only gets child views once the window is measured and laid out, so each poll
        // lays it out before counting children.
        StandInRun.runUntil(() -> {
            layOut(mine);
            // getView() stays null until the fragment's view is created, so it is checked before
            // the list is looked up.
            RecyclerView list = page.getView() == null ? null : page.getView().findViewById(R.id.mRecylerView);
            return list != null && list.getChildCount() > 0;
        });
        StandInRun.settle(10);
        return page;
    }

    /** The tab's rows as "title|button", the page closed again. */
    private static List<String> rows(StandInRun run, int tab) throws Exception {
        MyTeapartyListFragment page = open(run, tab);
        RecyclerView list = page.getView().findViewById(R.id.mRecylerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView btn = row.findViewById(R.id.tvBtn);
            // A hidden button adds nothing after the bar, so a row without a button reads as
            // "title|".
            rows.add(((TextView) row.findViewById(R.id.tvName)).getText() + "|" + (btn.getVisibility() == View.VISIBLE ? btn.getText() : ""));
        }
        // Taken while the page is still shown, under the activity's name.
        run.shoot(page.requireActivity(), "MyTeapartyActivity");
        page.requireActivity().finish();
        run.back();
        return rows;
    }

    /** Lays the window out as its next frame would. */
    private static void layOut(Activity activity) {
        // 1080 by 2340 pixels is the w360dp-h780dp screen at three pixels per dp (360 × 3, 780 ×
        // 3). With EXACTLY specs the window gets that size whatever its content asks for.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2340);
    }

    /**
     * Orders a seat for party 802 and finds it on the signed-up tab. It opens the sign-up form for
     * that order, changes the name and avatar, submits, and checks what the server received.
     */
    @Test
    public void aPaidSeatIsListedAndItsFormGoesOutWithTheAnonymousAvatar() throws Exception {
        StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
        try (StandInRun run = new StandInRun("jobs/TeaPartySignUp")) {
            StandInRun.failOnCrash();
            run.logIn("13900000015");
            // A plain Activity, shown only so orderPay and the route jumps have a page to start
            // from.
            run.show(new Intent(RuntimeEnvironment.getApplication(), Activity.class));
            // what the party page does for a seat: the order, free here, so it is taken at once
            TeaPartyUtil.INSTANCE.orderPay(run.top().get(), "802", "1");
            // The list is opened only after the order POST reaches the server, so the signed-up
            // tab can include the new order.
            StandInRun.runUntil(() -> run.server.log.toString().contains("POST /api/order/order"));
            MyTeapartyListFragment signed = open(run, SIGNED);
            assertEquals(1, signed.getData().size());
            assertEquals("Morning tea: small plans", signed.getData().get(0).getParty().getTitle());
            // The order id is taken from the listed row and put into the form's route, so the form
            // works on the same order the list shows.
            int order = signed.getData().get(0).getId();
            // The list is closed first, so run.top() is the bare page again for the next route.
            signed.requireActivity().finish();
            run.back();

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            KYRouter.getInstance().onUniversityRouterJump(run.top().get(), "kycc://app.example/tparty/id?party_id=802&order_id=" + order + "&from=1");
            TeaPartySignUpSucActivity form = run.follow(TeaPartySignUpSucActivity.class);
            TextView name = form.findViewById(R.id.et);
            // Both the default avatar (ending in cup.png) and a prefilled name must arrive before
            // the name is checked. "User 0015" matches the last four digits of the number logged
            // in.
            StandInRun.runUntil(() -> form.getHeadUrl().endsWith("cup.png") && name.length() > 0);
            assertEquals("User 0015", name.getText().toString());
            // 换一个, for the name and for the avatar: another than the user's own and the first
            form.findViewById(R.id.ivChange).performClick();
            form.findViewById(R.id.llRefresh).performClick();
            // Waits until both changes have landed: the avatar now ends in leaf.png and the name
            // no longer starts with "User".
            StandInRun.runUntil(() -> form.getHeadUrl().endsWith("leaf.png") && !name.getText().toString().startsWith("User"));
            form.findViewById(R.id.tvBottomRightBtn).performClick();
            run.follow(TeapartyConfirmActivity.class);
            // Reads the last request logged to party 802's user-info; the submit is checked only
            // after the confirm page has opened.
            String sent = run.server.lastLogged("POST /api/match_api/party-list/802/user-info");
            // On failure the message is the whole server log.
            assertTrue(run.server.log.toString(), sent.contains("avatar/anonymous-leaf.png") && sent.contains("Drifting Cloud"));
        }
    }

    /**
     * Within one run on the refund-and-rating job, it reads the waitlist tab and refunds order
     * 1501 with the second reason. It then reads the ended tab and rates order 1502 (party 802)
     * with the fourth option on all five rows. Finally it reads the ended tab again, expecting the
     * rated row's button to change.
     */
    @Test
    public void theWaitlistListsAndARefundAndARatingAreKept() throws Exception {
        StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
        try (StandInRun run = new StandInRun("jobs/TeaPartyRefundAndRating")) {
            StandInRun.failOnCrash();
            run.logIn("13900000001");
            run.show(new Intent(RuntimeEnvironment.getApplication(), Activity.class));
            // The list's toString is "[row, row, ...]", so this also checks that exactly one
            // waitlist row shows.
            assertEquals("[Weekend tea: slow mornings|取消候补]", rows(run, WAITLIST).toString());

            KYRouter.getInstance().onUniversityRouterJump(run.top().get(), "kycc://app.example/party/refund?order_id=1501");
            TeaPartyRefundActivity refund = run.follow(TeaPartyRefundActivity.class);
            RecyclerView reasons = refund.findViewById(R.id.mrvReportReason);
            // The reasons list has no child views until it is laid out; getChildAt(1) is then the
            // second reason.
            layOut(refund);
            reasons.getChildAt(1).findViewById(R.id.cbSelect).performClick();
            refund.findViewById(R.id.btnConfirm).performClick();
            // The refund page finishes itself after the confirm; the test goes back only once it
            // does.
            StandInRun.runUntil(refund::isFinishing);
            run.back();

            List<String> ended = rows(run, ENDED);
            assertTrue(ended.toString(), ended.contains("Evening tea: letting the day go|已取消") && ended.contains("Morning tea: small plans|立即评价"));
            KYRouter.getInstance().onUniversityRouterJump(run.top().get(), "kycc://app.example/party/evaluation?order_id=1502&party_id=802");
            TeaPartyEvaluateActivity eva = run.follow(TeaPartyEvaluateActivity.class);
            // Each of the five rating rows has its own child with id R.id.four, looked up inside
            // that row.
            for (int id : new int[]{R.id.eva_one, R.id.eva_two, R.id.eva_three, R.id.eva_four, R.id.eva_five}) {
                eva.findViewById(id).findViewById(R.id.four).performClick();
            }
            ((RadioButton) eva.findViewById(R.id.radio_yes)).setChecked(true);
            eva.findViewById(R.id.tvSave).performClick();
            // The ended tab is read again only after the run is drained following the save.
            run.drain();
            assertTrue(rows(run, ENDED).contains("Morning tea: small plans|查看评价"));
        }
    }

    /**
     * Opens the waitlist tab and then recreates MyTeapartyActivity. The page is found again by its
     * list type rather than by tab index, since after recreation the fragments come from the
     * fragment manager's restored state.
     */
    @Test
    public void theWaitlistComesBackWithItsRowsAfterARotation() throws Exception {
        StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
        try (StandInRun run = new StandInRun("jobs/TeaPartyRefundAndRating")) {
            StandInRun.failOnCrash();
            run.logIn("13900000001");
            run.show(new Intent(RuntimeEnvironment.getApplication(), Activity.class));
            open(run, WAITLIST);
            // Android rebuilds the pages from the saved state; the waitlist page lists the waitlist again.
            MyTeapartyActivity mine = (MyTeapartyActivity) run.top().recreate().get();
            // Waits for a restored page of type ALTERNATE that has loaded rows again, not just for
            // the page to exist.
            StandInRun.runUntil(() -> mine.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyTeapartyListFragment
                    && ((MyTeapartyListFragment) f).getMyTeapartyListType() == MyTeapartyListType.ALTERNATE && !((MyTeapartyListFragment) f).getData().isEmpty()));
            // The wait above has already seen such a page, so findFirst() has one to return here.
            MyTeapartyListFragment waitlist = (MyTeapartyListFragment) mine.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MyTeapartyListFragment && ((MyTeapartyListFragment) f).getMyTeapartyListType() == MyTeapartyListType.ALTERNATE)
                    .findFirst().get();
            assertEquals("Weekend tea: slow mornings", waitlist.getData().get(0).getParty().getTitle());
        }
    }
}
