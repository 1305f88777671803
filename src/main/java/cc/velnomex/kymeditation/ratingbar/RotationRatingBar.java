/*
 * Adds no behaviour of its own. Each constructor passes its arguments straight to BaseRatingBar,
 * so the stars, stepping and listener work exactly as they do there.
 */
package cc.velnomex.kymeditation.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rating bar of the evaluation screens.
 */
public class RotationRatingBar extends BaseRatingBar {

    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
