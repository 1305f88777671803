/*
 * Implements a press-and-hold record button and reports the gesture to a single onRecordListener.
 * A press starts recording. Moving reports on each event whether the finger is inside the button's
 * vertical bounds. Releasing inside sends and releasing outside cancels, and a system cancel
 * stops. setAutoSend lets the host suppress the release callback for the current press, and
 * isRecording exposes the current state.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.utils.LogUtils;

public class RecordButton extends AppCompatTextView {

    private final Context mContext;
    private boolean isRecording = false;
    private boolean isAutoSend = false;
    private onRecordListener onRecordListener;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
    }

    public boolean isRecording() {
        return isRecording;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setText(mContext.getString(R.string.release_end));
                // Passing false leaves the parent free to intercept later events of this gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                LogUtils.e("ACTION_DOWN");
                isAutoSend = false;
                // isRecording becomes true only when a listener is attached, so without one the
                // button never reports recording.
                if (onRecordListener != null) {
                    isRecording = true;
                    onRecordListener.onRecordStart();
                }
                // Returning true here claims the gesture so that MOVE and UP follow. For DOWN, the
                // superclass handler is not called.
                return true;
            case MotionEvent.ACTION_UP:

                setText(mContext.getString(R.string.hold_speak));
                isRecording = false;
                if (isTouchPointInView(this, event.getRawX(), event.getRawY())) {
                    // When setAutoSend(true) was called during this press, the release sends
                    // nothing and cancels nothing. Each new press resets the flag.
                    if (onRecordListener != null && !isAutoSend) {
                        onRecordListener.onRecordSend();
                    }
                } else {
                    if (onRecordListener != null && !isAutoSend) {
                        onRecordListener.onRecordCancel();
                    }

                }
                break;

            // Fires on every move event, so preSend and preCancel repeat many times per gesture,
            // not only when the finger crosses the edge.
            case MotionEvent.ACTION_MOVE:
                LogUtils.e("ACTION_MOVE");
                if (isTouchPointInView(this, event.getRawX(), event.getRawY())) {
                    LogUtils.e("发送消息");
                    if (onRecordListener != null) {
                        onRecordListener.preSend();
                    }
                } else {
                    LogUtils.e("取消发送");
                    if (onRecordListener != null) {
                        onRecordListener.preCancel();
                    }
                }
                break;
            // The button text is not restored here, unlike on ACTION_UP.
            case MotionEvent.ACTION_CANCEL:
                isRecording = false;
                if (onRecordListener != null) {
                    onRecordListener.onRecordStop();
                }
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setAutoSend(boolean autoSend) {
        isAutoSend = autoSend;
    }


    public void setonRecordListener(onRecordListener android) {
        onRecordListener = android;
    }

    /**
     * 判断手指的位置
     */
    private boolean isTouchPointInView(View v, float x, float y) {
        if (v == null) {
            return false;
        }

        int[] leftTop = new int[2];
        v.getLocationOnScreen(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + v.getMeasuredHeight();
        int right = left + v.getMeasuredWidth();
        // Only the vertical range is compared, so sliding sideways past the edges still counts as
        // inside.
        return y >= top && y <= bottom;

    }

    public interface onRecordListener {
        void onRecordStart();

        void onRecordStop();

        void onRecordCancel();

        void onRecordSend();

        void preCancel();

        void preSend();
    }
}
