// On the stand-in: the consult terms shown before the first use (AgreeUseDialogActivity) are the rulesTexts
// config's liaoyuAI title and text; read to the end and agreed to (user/firstChatService), they send the user the coupon
// the app says was sent, once.
package com.velnomex.kyconsult.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.pay.api.NewDomainAllCouponListImpl;
import cc.velnomex.pay.bean.CouponDetailBean;
import com.kotlin.net.callback.NewDomainArrayHttpCallBack;
import com.velnomex.kyconsult.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Fixes the screen at 360 by 780 dp with native graphics, so the terms' text is laid out at a
 * known size and has a real layout height for readToTheEnd to scroll through.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class AgreeUseDialogActivityTest {

    @Test
    public void theTermsAreShown() throws Exception {
        // The run is built on the path jobs/AgreeUse and closed by try-with-resources, also when
        // an assertion fails before the end.
        try (StandInRun run = new StandInRun("jobs/AgreeUse")) {
            // Services are bound and the account is logged in before the terms are shown, and
            // failOnCrash is called before the activity starts, so it covers its start.
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            Activity terms = run.show(new Intent(RuntimeEnvironment.getApplication(), AgreeUseDialogActivity.class));
            TextView title = terms.findViewById(R.id.tv_title);
            // The title is polled for rather than read at once, because the test only asserts on
            // it once it reads the expected text.
            StandInRun.runUntil(() -> title.getText().toString().equals("Before you talk"));
            assertEquals("Before you talk", title.getText().toString());
            assertTrue(((TextView) terms.findViewById(R.id.tv_content)).getText().toString().startsWith("What you write stays"));

            // Read to the end and agreed to: the coupon the app tells of is in the user's coupons, once.
            TextView agree = terms.findViewById(R.id.tv_agree);
            // Agreeing here follows a scroll to the end; the label is then awaited until it reads
            // 同意 before the click.
            readToTheEnd(terms.findViewById(R.id.tv_content));
            StandInRun.runUntil(() -> agree.getText().toString().equals("同意"));
            agree.performClick();
            // Finishing is awaited, since the click alone does not close the activity in the same
            // step.
            StandInRun.runUntil(terms::isFinishing);
            assertTrue("the agreement was not taken", terms.isFinishing());
            // The terms are shown and agreed to a second time, so the count below checks that two
            // agreements still yield one coupon.
            Activity again = run.show(new Intent(RuntimeEnvironment.getApplication(), AgreeUseDialogActivity.class));
            TextView agreeAgain = again.findViewById(R.id.tv_agree);
            readToTheEnd(again.findViewById(R.id.tv_content));
            StandInRun.runUntil(() -> agreeAgain.getText().toString().equals("同意"));
            agreeAgain.performClick();
            StandInRun.runUntil(again::isFinishing);
            // Filled only by onRequestSuccess, so the wait below holds until a non-empty answer
            // comes back.
            List<CouponDetailBean> coupons = new ArrayList<>();
            new NewDomainAllCouponListImpl(20, 0).requestNewDomain(new NewDomainArrayHttpCallBack<CouponDetailBean>(CouponDetailBean.class, null) {
                @Override
                public void onRequestSuccess(List<? extends CouponDetailBean> datas) {
                    coupons.addAll(datas);
                }
            });
            StandInRun.runUntil(() -> !coupons.isEmpty());
            // equals is called on the constant, so a coupon with a null code counts as no match
            // instead of throwing.
            long first = coupons.stream().filter(c -> "FIRSTTALK5".equals(c.getCouponCode())).count();
            // The server log goes into the message, so a wrong count shows which requests were
            // made.
            assertEquals("the first-talk coupon, once; log: " + run.server.log, 1, first);
        }
    }

    @Test
    public void termsThatFitCanBeAgreedToWithoutScrolling() throws Exception {
        // Same setup as the first test on the same path, but the terms are never scrolled.
        try (StandInRun run = new StandInRun("jobs/AgreeUse")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000001");
            StandInRun.failOnCrash();
            Activity terms = run.show(new Intent(RuntimeEnvironment.getApplication(), AgreeUseDialogActivity.class));
            TextView title = terms.findViewById(R.id.tv_title);
            StandInRun.runUntil(() -> title.getText().toString().equals("Before you talk"));
            TextView agree = terms.findViewById(R.id.tv_agree);
            // Without any scroll the label still reaches 同意, because these terms fit on the 360 by
            // 780 dp screen.
            StandInRun.runUntil(() -> agree.getText().toString().equals("同意"));
            assertEquals("同意", agree.getText().toString());
        }
    }

    /**
     * Scrolls the terms to their end and tells the scroll listeners, as the frame after a scroll does (Robolectric's
     * window has no surface, so its frames tell none).
     */
    private static void readToTheEnd(TextView content) throws ReflectiveOperationException {
        // Scroll target is the layout height less the view height, e.g. 2400 and 900 give 1500;
        // Math.max keeps it at 0 when the text is shorter than the view.
        content.scrollTo(0, Math.max(0, content.getLayout().getHeight() - content.getHeight()));
        // dispatchOnScrollChanged is not public, so it is looked up by reflection and made
        // accessible before being invoked on the content's observer.
        Method scrolled = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        scrolled.setAccessible(true);
        scrolled.invoke(content.getViewTreeObserver());
    }
}
