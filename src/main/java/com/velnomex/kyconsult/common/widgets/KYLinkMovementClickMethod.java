/*
 * Handles touches on text that carries ClickableSpans. ACTION_DOWN over a span selects it and
 * records the time, and ACTION_UP over a span calls its onClick only if it comes within
 * CLICK_DELAY of that recorded press. Touches elsewhere clear the selection and go to
 * LinkMovementMethod. getInstance hands out one shared object, so lastClickTime is shared by every
 * text view that uses it.
 */
package com.velnomex.kyconsult.common.widgets;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class KYLinkMovementClickMethod extends LinkMovementMethod {

    private static KYLinkMovementClickMethod sInstance;

    private static final long CLICK_DELAY = 500;
    private long lastClickTime;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            // The touch point is moved into the layout's coordinates by removing the total padding
            // and adding the scroll offset.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-length range returns every ClickableSpan covering the touched character; only
            // the first one is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                // only a short press counts as a click
                if (action == MotionEvent.ACTION_UP) {
                    // With a press at 1000 ms, a release at 1400 ms clicks because 400 < 500, and
                    // a release at 1600 ms does not, though it is still consumed.
                    if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
                        link[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                    lastClickTime = System.currentTimeMillis();
                }

                // Presses and releases over a link return true here, so LinkMovementMethod never
                // sees them.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * The instance is created lazily without synchronization.
     */
    public static KYLinkMovementClickMethod getInstance() {
        if (sInstance == null)
            sInstance = new KYLinkMovementClickMethod();

        return sInstance;
    }
}
