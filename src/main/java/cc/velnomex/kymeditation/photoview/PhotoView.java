/*
 * Touches pass through two detectors in onTouchEvent: first the scale detector, then the gesture
 * detector, but only when no pinch is in progress, so a pinch is not also read as a drag or a tap.
 * Both detectors end in zoomTo or moveTo. These share the scale field and keep the translation
 * inside bounds worked out from the view's current size. Until enable() runs, touches get
 * ImageView's default handling.
 */
package cc.velnomex.kymeditation.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that, once enable() is called, zooms with a pinch or a double tap (1x to 3x) and is
 * dragged while zoomed. Taps and long presses still reach the click listeners.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    /**
     * Off by default, so the view acts as a plain ImageView until enable() is called.
     */
    private boolean isEnable = false;
    /**
     * Holds the scaleX and scaleY last set on the view. zoomTo is the only place that writes it.
     */
    private float scale = MIN_SCALE;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so it multiplies the current
                // scale. For example, a factor of 1.5 at scale 1.6 asks for 2.4.
                zoomTo(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles the zoom: below 2x it jumps to 2x, and at 2x or more (3x
                // included) it returns to 1x.
                zoomTo(scale < MID_SCALE ? MID_SCALE : MIN_SCALE);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x there is nothing to pan, so the scroll is left unhandled.
                if (scale <= MIN_SCALE) {
                    return false;
                }
                moveTo(getTranslationX() - distanceX, getTranslationY() - distanceY);
                return true;
            }
        });
    }

    /**
     * Turns the zoom and drag gestures on.
     */
    public void enable() {
        isEnable = true;
    }

    private void zoomTo(float target) {
        // Clamped to the range 1 to 3. The translation is then clamped again, because a smaller
        // scale allows a smaller offset; going from 3x to 1x forces it to 0.
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, target));
        setScaleX(scale);
        setScaleY(scale);
        moveTo(getTranslationX(), getTranslationY());
    }

    /**
     * Keeps the zoomed image covering the view: the offset is limited to the part that overflows.
     */
    private void moveTo(float x, float y) {
        // The view scales about its centre. At scale 2 on a 1000px wide view the image overflows
        // by 1000px, half on each side, so the offset stays within ±500.
        float maxX = getWidth() * (scale - 1) / 2f;
        float maxY = getHeight() * (scale - 1) / 2f;
        setTranslationX(Math.max(-maxX, Math.min(maxX, x)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, y)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnable) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // While zoomed, the parent (such as a pager) is asked not to intercept, so a drag pans the
        // image instead of moving the parent.
        if (scale > MIN_SCALE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Every event is consumed while enabled, so the rest of each gesture keeps arriving here.
        return true;
    }
}
