/*
 * Callback contract that lets a caller decide whether a touch event is intercepted.
 */
package cc.velnomex.kymeditation.flowlayout.listener;

import android.view.MotionEvent;

public interface OnInterceptTouchEventListener {
    boolean onInterceptTouchEvent(MotionEvent event);
}
