package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "more" entry beside a section title; the screen sets what a click opens. Without a text of
 * its own from the layout it shows 更多.
 */
public class MoreView extends AppCompatTextView {

    public MoreView(Context context) {
        this(context, null);
    }

    public MoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (TextUtils.isEmpty(getText())) {
            setText("更多");
        }
    }
}
