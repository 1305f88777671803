// Ask for a consult refund (KYConsultModule.toConsultRefundActivity -> ConsultRefundActivity).
package com.velnomex.kyconsult.module.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cc.velnomex.kymeditation.Shots;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.common.util.KYConsultModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsultRefundActivityTest {

    @Test
    public void showsThePaidAmountAndWaitsForAPicture() {
        // The module starts the screen itself; the amount 1999 reappears below as ¥19.99.
        KYConsultModule.INSTANCE.toConsultRefundActivity(42L, 1999, true, false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is resolved through the package manager to check that
        // ConsultRefundActivity is the screen declared to take it.
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no screen takes " + intent.getAction(), screen);
        assertEquals(ConsultRefundActivity.class.getName(), screen.activityInfo.name);

        ConsultRefundActivity activity = Robolectric.buildActivity(ConsultRefundActivity.class, intent).setup().get();
        // The amount is shown divided by 100: 1999 becomes ¥19.99.
        assertEquals("¥19.99", ((TextView) activity.findViewById(R.id.numberViewPrice)).getText().toString());
        assertEquals("元", ((TextView) activity.findViewById(R.id.unit)).getText().toString());
        // No coupon block is shown for this refund.
        assertEquals(View.GONE, activity.findViewById(R.id.couponll).getVisibility());

        ViewGroup reasons = activity.findViewById(R.id.flowLayout);
        assertEquals(5, reasons.getChildCount());
        // The second of the five reasons is picked through its text view.
        reasons.getChildAt(1).findViewById(R.id.text).performClick();
        ((EditText) activity.findViewById(R.id.editContent)).setText("the service did not help me");
        // With a reason and text but no picture, submit stays disabled.
        assertFalse(activity.findViewById(R.id.submit).isEnabled());
        Shots.save(activity, "ConsultRefundActivityTest");
    }
}
