/*
 * Wraps FitTextView with pass-through constructors and overrides isFocused so that it returns true
 * whether or not the view really holds focus. TextView checks focus before running a marquee
 * animation.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.kotlin.ui.widget.FitTextView;

public class MarqueeTextview extends FitTextView {
    public MarqueeTextview(Context context) {
        super(context);
    }

    public MarqueeTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Always report focus so the marquee keeps scrolling
    @Override
    public boolean isFocused() {
        return true;
    }
}
