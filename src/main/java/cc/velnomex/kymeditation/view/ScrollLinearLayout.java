/*
 * Does nothing extra until both the EditText and the parent NestedScrollView are set. Before each
 * touch is dispatched as usual, it decides whether the parent may intercept the gesture, from
 * whether the text has more to scroll.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

/**
 * Holds a multi-line EditText inside a NestedScrollView: while the text can still scroll, a touch on the
 * layout keeps the parent from taking the scroll.
 */
public class ScrollLinearLayout extends LinearLayout {

    private EditText editText;
    private NestedScrollView parentScrollview;

    public ScrollLinearLayout(Context context) {
        super(context);
    }

    public ScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEditeText(EditText editText) {
        this.editText = editText;
    }

    public void setParentScrollview(NestedScrollView parentScrollview) {
        this.parentScrollview = parentScrollview;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With either one missing it behaves as a plain LinearLayout.
        if (parentScrollview != null && editText != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                // True when the text overflows in either direction, so the parent stays blocked
                // for the whole gesture even at the top or bottom of the text.
                boolean textCanScroll = editText.canScrollVertically(1) || editText.canScrollVertically(-1);
                // Checked again on every move, so text that grows or shrinks while typing changes
                // the result at once.
                parentScrollview.requestDisallowInterceptTouchEvent(textCanScroll);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Cleared when the gesture ends so the next gesture starts with the parent free to
                // scroll.
                parentScrollview.requestDisallowInterceptTouchEvent(false);
            }
        }
        // The touch is always passed on as usual; only the parent's interception changes.
        return super.dispatchTouchEvent(ev);
    }
}
