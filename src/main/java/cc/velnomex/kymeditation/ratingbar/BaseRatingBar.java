/*
 * initStars builds the stars as TextViews, one per numStars, each with equal weight so the row
 * splits its width evenly. updateStars colours them from the rating. A touch maps its x position
 * to a rating and snaps it up to the step size. It then goes through the private setRating, which
 * clamps the value, skips unchanged values and notifies the listener with fromUser true. The
 * public setRating takes the same path with fromUser false.
 */
package cc.velnomex.kymeditation.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of stars; a touch sets the rating in steps of the step size and reports it to the listener.
 */
public class BaseRatingBar extends LinearLayout {

    private static final int FILLED_COLOR = Color.rgb(255, 184, 0);
    private static final int EMPTY_COLOR = Color.rgb(221, 221, 221);

    private int numStars = 5;
    private float rating;
    private float stepSize = 1f;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        initStars();
    }

    public void setNumStars(int numStars) {
        // A count of zero or less is ignored, and the current stars stay.
        if (numStars <= 0) {
            return;
        }
        this.numStars = numStars;
        initStars();
    }

    public int getNumStars() {
        return numStars;
    }

    public void setStepSize(float stepSize) {
        // A step of zero or less turns off snapping in onTouchEvent, so touched ratings become
        // continuous.
        this.stepSize = stepSize;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A width of zero would divide by zero when the fraction below is computed.
        if (!isEnabled() || !isClickable() || getWidth() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Clamped to 0–1, so a drag past either end gives 0 or the full star count.
            float fraction = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
            float value = fraction * numStars;
            if (stepSize > 0) {
                // Rounds up to the next step. With 5 stars, a touch at 0.37 of the width gives
                // 1.85. With step 0.5 that is ceil(3.7) × 0.5 = 2.0, and with step 1 it is 2.
                value = (float) Math.ceil(value / stepSize) * stepSize;
            }
            setRating(value, true);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void setRating(float rating, boolean fromUser) {
        float value = Math.max(0f, Math.min(numStars, rating));
        // An unchanged value returns early unless the child count no longer matches numStars. Move
        // events that stay within one step therefore do not notify the listener again.
        if (value == this.rating && getChildCount() == numStars) {
            return;
        }
        this.rating = value;
        updateStars();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, value, fromUser);
        }
    }

    private void initStars() {
        removeAllViews();
        for (int i = 0; i < numStars; i++) {
            TextView star = new TextView(getContext());
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            star.setGravity(Gravity.CENTER);
            // Zero width with weight 1 gives each star an equal share of the row.
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        updateStars();
    }

    private void updateStars() {
        // A star is filled when its index is below the rounded rating: 2.5 rounds to 3 and fills
        // three stars, while 2.4 fills two.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < Math.round(rating) ? FILLED_COLOR : EMPTY_COLOR);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }
}
