/*
 * Contract for a touch-event consumer that reports whether a scale or drag gesture is currently
 * active.
 */
package cc.velnomex.kymeditation.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    boolean isDragging();

    void setOnGestureListener(OnGestureListener listener);

}
