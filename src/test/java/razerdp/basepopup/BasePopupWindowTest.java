package razerdp.basepopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BasePopupWindowTest {

    static class TextPopup extends BasePopupWindow {
        TextPopup(Context context) {
            super(context);
            setPopupGravity(Gravity.CENTER);
        }

        @Override
        public View onCreateContentView() {
            TextView text = new TextView(getContext());
            text.setId(android.R.id.text1);
            text.setText("hello");
            return text;
        }
    }

    @Test
    public void showsItsContentViewAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextPopup popup = new TextPopup(activity);
        TextView text = popup.findViewById(android.R.id.text1);
        assertNotNull(text);
        assertEquals(activity, popup.getContext());

        popup.showPopupWindow();
        ShadowLooper.idleMainLooper();
        assertTrue(popup.isShowing());
        assertTrue(text.isAttachedToWindow());

        popup.dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(popup.isShowing());
    }
}
