package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The follow/fans area of a user row; the row's adapter shows, hides and clicks it.
 */
public class FansLayout extends LinearLayout {

    public FansLayout(Context context) {
        super(context);
    }

    public FansLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FansLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
