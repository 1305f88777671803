/*
 * Extends the collapsing toolbar so it reports when a touch gesture ends inside it. Each intercept
 * pass logs down, move and up actions, and on an up action it calls the registered listener before
 * the parent class decides interception. The result always comes from the superclass, so watching
 * the touch never changes which view receives it.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class KYCollapsingToolbarLayout extends CollapsingToolbarLayout {

    private final static String TAG = KYCollapsingToolbarLayout.class.getSimpleName();
    /**
     * Null until setOnTrackTouchListener is called; while it is null, an up action is only logged.
     */
    private OnTrackTouchListener onTrackTouchListener;

    public KYCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public KYCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KYCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_CANCEL matches none of these cases, so a cancelled gesture never notifies the
        // listener.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e(TAG,"onInterceptTouchEvent ACTION_DOWN ");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e(TAG,"onInterceptTouchEvent ACTION_MOVE ");
                break;
            case MotionEvent.ACTION_UP:
                Log.e(TAG,"onInterceptTouchEvent ACTION_UP ");
                // The listener runs before super.onInterceptTouchEvent, so it is notified even
                // when this layout goes on to intercept the gesture.
                if (onTrackTouchListener != null) {
                    onTrackTouchListener.onTouchUp();
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnTrackTouchListener(OnTrackTouchListener onTrackTouchListener1){
        this.onTrackTouchListener = onTrackTouchListener1;
    }

    public interface OnTrackTouchListener{
        void onTouchUp();
    }
}
