package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The row of a user's labels on the match screens; the labels wrap as in XCFlowLayout.
 */
public class LabelLayout extends XCFlowLayout {

    public LabelLayout(Context context) {
        super(context);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
